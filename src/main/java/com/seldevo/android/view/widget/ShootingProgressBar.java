/*
 * Draws a progress strip: the view gets a translucent background, and onDraw fills the span from
 * startX to endX across the full measured height with the progress colour. A main-thread Handler
 * re-posts its own empty message after each one it handles, pacing the ticks by speed. state and
 * speed are set from outside through setCurrentState and setSpeed. Width calculations take the
 * display width minus any LinearLayout horizontal margins, which requires the view's context to be
 * an Activity.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;

public class ShootingProgressBar extends View {

    private Paint backPaint;
    private Paint progressPaint;
    private Paint thumbPaint;
    private Paint markPaint;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getViewWidth is called on every tick, so each tick casts the context to Activity.
            if (state == State.START && position < getViewWidth()) {
                handler.sendEmptyMessageDelayed(0, (int) speed * 1000);
            } else {
                handler.sendEmptyMessageDelayed(0, (int) speed * 1000);
            }
        }


    };


    private float position = 0;
    /**
     * Public and mutable, with a value of 18 000 ms.
     */
    public static long DURATION = 18 * 1000;
    /**
     * Holds Segment entries, each pairing a time with a width in pixels.
     */
    private final LinkedList<Segment> segments = new LinkedList<>();

    private int startX;
    private int endX;
    /**
     * Volatile so that a state set from another thread is seen by the Handler's check.
     */
    private volatile State state = State.PAUSE;
    private double speed = 1;

    public ShootingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public ShootingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ShootingProgressBar(Context context) {
        super(context);
        initPaints(context);
    }

    private void initPaints(Context context) {
        backPaint = new Paint();
        progressPaint = new Paint();
        markPaint = new Paint();
        thumbPaint = new Paint();

        setBackgroundColor(Color.parseColor("#82161823"));
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.parseColor("#ffffff"));

        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#ffdb4f"));

        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(Color.parseColor("#ffdb4f"));

        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#ffffff"));


    }


    public void setProgress(long duration) {
        // Gives pixels per second of the given duration: 1040 px over 18 000 ms is 1040 / 18.0, or
        // 57. A duration of 0 divides by 0.0, and the resulting infinity casts to Long.MAX_VALUE.
        long width = (long) (getViewWidth() / (duration / 1000d));

    }


    private void scheduleTick() {
        handler.sendEmptyMessageDelayed(0, (int) speed * 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the measured height, so the bar fills the view's full height between the two x
        // positions.
        canvas.drawRect(startX, 0, endX, getMeasuredHeight(), progressPaint);
    }

    public void setCurrentState(State state) {
        this.state = state;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public enum State {
        START, PAUSE
    }

    private class Segment {

        public Segment(long time, int width) {
            this.time = time;
            this.width = width;
        }

        private long time;
        private int width;

        public void setTime(long time) {
            this.time = time;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public long getTime() {
            return time;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * Takes the screen width, not the view's measured width: 1080 px with left and right margins
     * of 20 gives 1040. Margins from any layout params other than LinearLayout ones are ignored.
     */
    private int getViewWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int margin = 0;
        if (getLayoutParams() != null && getLayoutParams() instanceof LinearLayout.LayoutParams) {
            margin = ((LinearLayout.LayoutParams) getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams) getLayoutParams()).rightMargin;
        }
        return dm.widthPixels - margin;
    }
}
