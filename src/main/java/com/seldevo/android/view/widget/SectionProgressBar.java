/*
 * Draws a horizontal recording timeline made of recorded segments, a fixed start marker, a growing
 * live bar while recording and a blinking indicator. setTotalTime turns the total duration into a
 * pixels-per-unit rate. addSegment records cumulative end times together with the current bar
 * color and speed. onDraw converts those segments into rectangles and invalidates itself on every
 * frame, so the bar animates continuously. The segment list is shared between callers and the
 * drawing code under this object's monitor, while state and runningWidth control the live bar.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

import java.util.LinkedList;

public class SectionProgressBar extends View {
    private Paint indicatorPaint;
    private Paint segmentPaint;
    private Paint cursorPaint;
    private Paint separatorPaint;
    /**
     * Blink period in milliseconds; drawProgress flips the indicator's visibility once at least
     * this long has passed since the last flip.
     */
    private final long blinkInterval = 500;
    private long lastBlinkTime;
    /**
     * Wall-clock time of the previous frame; the START branch of drawProgress advances
     * runningWidth by the milliseconds elapsed since then.
     */
    private long lastDrawTime;
    /**
     * Timeline scale in pixels per time unit, which is milliseconds given the currentTimeMillis
     * deltas used against it; segment widths multiply by this value.
     */
    private float pixelsPerUnit;
    private float indicatorWidth = 0f;
    private float separatorWidth = 5;
    //startPoint和步长显示
    private final long defaultFirstPointTime = 2000;
    private long defaultTotalTime = 30000L;
    private long cachedTotalTime = 30000L;
    /**
     * Pixel width of the live bar drawn after the last segment while recording;
     * setCurrentState(PAUSE) resets it to one unit's width.
     */
    private float runningWidth;
    /**
     * Guarded by this object's monitor. addSegment, removeLastSegment, reset, hasSegments,
     * getVideoTime and the drawing loop all lock on it.
     */
    private final LinkedList<Segment> segments = new LinkedList<>();
    private float basePixelsPerUnit;
    private boolean blinkVisible = true;
    private float firstPointTime = defaultFirstPointTime;
    private float totalTime = defaultTotalTime;
    @SuppressWarnings("FieldCanBeLocal")
    private volatile State state = State.PAUSE;
    private double speed = 1;

    public SectionProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public long getDefaultTotalTime() {
        return defaultTotalTime;
    }

    /**
     * 计算视频真实的时间
     */
    public synchronized double getVideoTime() {
        // Segment times are cumulative end points, so each segment adds the gap since the previous
        // end divided by its own speed; for example, ends at 4000 (speed 1) and 10000 (speed 2)
        // give 4000 + 6000/2 = 7000, and an empty list gives 0.
        if (!segments.isEmpty()) {
            double time = 0;
            double lastSegmentTime = 0;
            for (Segment s : segments) {
                time += (s.getTime() - lastSegmentTime) / s.getSpeed();
                lastSegmentTime = s.getTime();
            }
            return time;
        } else {
            return 0;
        }
    }

    public void setBarColor(@ColorRes int color) {
        segmentPaint.setColor(
                ContextCompat.getColor(getContext(), color));
    }

    /**
     * Builds the four paints and the background, then sizes the timeline for the default total;
     * setTotalTime casts the context to Activity, so this view must be created with an Activity
     * context.
     */
    private void initViews(final Context context) {
        separatorWidth = context.getResources().getDimensionPixelOffset(R.dimen.x_4);
        indicatorPaint = new Paint();
        segmentPaint = new Paint();
        cursorPaint = new Paint();
        separatorPaint = new Paint();
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_82161823));
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.red));
        separatorPaint.setStyle(Paint.Style.FILL);
        separatorPaint.setColor(ContextCompat.getColor(context, R.color.white));
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        segmentPaint.setStyle(Paint.Style.FILL);
        segmentPaint.setColor(ContextCompat.getColor(context, R.color.main_color));

        setTotalTime(context, defaultTotalTime);
    }


    /**
     * Only stores the value; pixelsPerUnit is not rescaled until setTotalTime is called.
     */
    public void setDefaultTotalTime(long defaultTotalTime) {
        this.defaultTotalTime = defaultTotalTime;
    }


    /**
     * 重置状态
     */
    public synchronized void reset() {
        // Going to PAUSE first also resets runningWidth before every recorded segment is dropped.
        setCurrentState(State.PAUSE);
        segments.clear();
    }


    /**
     * The marker is drawn at firstPointTime * pixelsPerUnit, in the same units as segment times
     * and unaffected by any segment's speed.
     */
    public void setFirstPointTime(long firstPointTime) {
        this.firstPointTime = firstPointTime;
    }

    /**
     * 根据总时长计算每单位时间对应的像素宽度
     */
    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = totalTime;

        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = ((Activity) context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Margins are subtracted only when LinearLayout params are already attached, so calling
        // this again once the view sits in a LinearLayout accounts for them.
        int margins = 0;
        if (getLayoutParams() != null && getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            margins = params.leftMargin + params.rightMargin;
        }
        // For example, a 1080 px display with no margins and a total of 30000 gives 0.036 px per
        // unit.
        pixelsPerUnit = (float) (dm.widthPixels - margins) / this.totalTime;
        // Kept separately as the rate for the live bar's growth and for its reset on pause.
        basePixelsPerUnit = pixelsPerUnit;

    }

    /**
     * Copied into every segment added afterwards, and divides the live bar's growth rate while
     * recording.
     */
    public void setRecordSpeed(double speed) {
        this.speed = speed;
    }

    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.PAUSE) {
            // A pause restarts the live bar at one unit's width, so the next START grows it from
            // there.
            runningWidth = basePixelsPerUnit;
        }
    }

    public State getCurrentState() {
        return state;
    }

    public enum State {
        START,
        PAUSE
    }

    public synchronized void addSegment(long time) {
        // The color and speed are captured now, so later setBarColor or setRecordSpeed calls leave
        // recorded segments unchanged; time is the cumulative end point.
        Segment segment = new Segment(time, segmentPaint.getColor(), speed);
        this.segments.add(segment);
    }

    public synchronized void removeLastSegment() {
        if (segments != null) {
            // LinkedList.removeLast throws NoSuchElementException on an empty list, so check
            // hasSegments first.
            this.segments.removeLast();
        }
    }

    public synchronized boolean hasSegments() {
        return !this.segments.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas, System.currentTimeMillis());
        // Updated after drawing so the next frame measures the time elapsed since this one;
        // invalidate then schedules that next frame at once.
        lastDrawTime = System.currentTimeMillis();
        invalidate();
    }

    private void drawProgress(Canvas canvas, long currentTime) {
        // Ends as the x position just past the last separator, where the live bar and indicator
        // begin.
        int left = 0;
        synchronized (this) {
            if (!segments.isEmpty()) {
                double lastSegmentTime = 0;
                // segmentPaint is recolored for each segment and also paints the live bar, so its
                // color is saved here and restored after the loop.
                int barColor = segmentPaint.getColor();
                for (Segment s : segments) {
                    // With 0.036 px per unit, a segment ending at 5000 after one ending at 2000,
                    // recorded at speed 2, spans 3000 / 2 * 0.036 = 54 px.
                    int right = (int) (left + (s.getTime() - lastSegmentTime) / s.getSpeed() * pixelsPerUnit);
                    segmentPaint.setColor(s.getColor());
                    canvas.drawRect(left, 0,
                            right, getMeasuredHeight(), segmentPaint);
                    canvas.drawRect(right, 0,
                            right + separatorWidth, getMeasuredHeight(), separatorPaint);
                    left = (int) (right + separatorWidth);
                    lastSegmentTime = s.getTime();
                }
                segmentPaint.setColor(barColor);

            }

            //画startPoint
            canvas.drawRect(firstPointTime * pixelsPerUnit, 0,
                    firstPointTime * pixelsPerUnit + separatorWidth, getMeasuredHeight(), cursorPaint);

        }

        //画进度
        if (state == State.START) {
            //按录制速度换算进度
            runningWidth += basePixelsPerUnit * ((double) (currentTime - lastDrawTime) / speed);
            // Clamped at the measured width so the live bar stops at the right edge once recording
            // passes the end of the timeline.
            if (runningWidth + left <= getMeasuredWidth()) {
                canvas.drawRect(left, 0, left + runningWidth, getMeasuredHeight(), segmentPaint);
            } else {
                canvas.drawRect(left, 0, getMeasuredWidth(), getMeasuredHeight(), segmentPaint);
            }
        }
        // On the first frame lastBlinkTime is still 0, so the indicator flips at once; because
        // blinkVisible starts true, it starts hidden.
        if (lastBlinkTime == 0 || (currentTime - lastBlinkTime) >= blinkInterval) {
            blinkVisible = !blinkVisible;
            lastBlinkTime = System.currentTimeMillis();
        }
        // While recording, the indicator rides at the tip of the live bar; otherwise it sits right
        // after the last segment.
        if (blinkVisible) {
            if (state == State.START) {
                canvas.drawRect(left + runningWidth, 0,
                        left + indicatorWidth + runningWidth, getMeasuredHeight(), indicatorPaint);
            } else {
                canvas.drawRect(left, 0,
                        left + indicatorWidth, getMeasuredHeight(), indicatorPaint);
            }
        }
    }

    /**
     * Holds one recorded span: its cumulative end time plus the color and speed captured by
     * addSegment.
     */
    private class Segment {
        private long time;
        private int color;
        private double speed;

        public Segment(long time, int color, double speed) {
            this.time = time;
            this.color = color;
            this.speed = speed;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public double getTime() {
            return time;
        }

        public int getColor() {
            return color;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }
    }
}
