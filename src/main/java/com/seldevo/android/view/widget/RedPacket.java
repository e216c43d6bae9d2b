/*
 * Draws a circular progress indicator. It paints a white filled disc, then a grey full ring, then
 * a red arc that starts at the top and runs clockwise for sweepAngle degrees. The parent view's
 * own drawing goes on top. All sizes come from the view's shorter side, and the ring is inset by
 * the x_11 padding plus half the x_8 stroke width.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class RedPacket extends CircleBaseView {
    private int bgColor = Color.parseColor("#ffffff");
    private Paint bgPaint;
    /**
     * Worked out on the first draw from the shorter side and then kept, so later size changes do
     * not resize the disc.
     */
    private int radius;

    private Paint progressPaint;
    private Paint ringPaint;

    /**
     * Measured in degrees. A value of 0 or less skips the red arc, leaving only the grey ring.
     */
    private float sweepAngle;

    private int progressColor = Color.parseColor("#ff3d44");
    private int ringColor = Color.parseColor("#DCDCDC");

    private int strokeWidth;
    private int padding;

    public RedPacket(Context context) {
        this(context, null);
    }

    public RedPacket(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacket(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing order sets stacking: the disc goes under the ring, the ring under the progress
        // arc, and super.onDraw comes last so the parent's content ends up on top.
        drawBackground(canvas);
        drawRing(canvas);
        if (sweepAngle > 0) {
            drawProgress(canvas);
        }
        super.onDraw(canvas);
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.x_8);

        progressPaint = new Paint();
        // Round caps extend each end of the arc by half the stroke width past its angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        padding = getResources().getDimensionPixelOffset(R.dimen.x_11);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
    }

    private void drawBackground(Canvas canvas) {
        // Stays 0 if the view had no size on its first draw, so it is computed again on the next
        // draw.
        if (radius == 0) {
            if (getWidth() < getHeight()) {
                radius = getWidth() / 2;
            } else {
                radius = getHeight() / 2;
            }
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, bgPaint);
    }

    public void drawRing(Canvas canvas) {
        int r;
        if (getWidth() < getHeight()) {
            r = getWidth();
        } else {
            r = getHeight();
        }
        // A stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // line inside the padding. Example with a 300 by 200 view, padding 11 and stroke 8: r =
        // 200, so left = 50 + 11 + 4 = 65, top = 15, right = 235 and bottom = 185, a 170-pixel
        // square.
        float left = (getWidth() - r) / 2 + padding + strokeWidth / 2;
        float top = (getHeight() - r) / 2 + padding + strokeWidth / 2;
        float right = getWidth() - (getWidth() - r) / 2 - padding - strokeWidth / 2;
        float bottom = getHeight() - (getHeight() - r) / 2 - padding - strokeWidth / 2;
        // Starting at -90 degrees puts the start at the top; 360 degrees closes the ring.
        canvas.drawArc(new RectF(left, top, right, bottom), -90, 360, false, ringPaint);
    }

    public void drawProgress(Canvas canvas) {
        int r;
        if (getWidth() < getHeight()) {
            r = getWidth();
        } else {
            r = getHeight();
        }
        float left = (getWidth() - r) / 2 + padding + strokeWidth / 2;
        float top = (getHeight() - r) / 2 + padding + strokeWidth / 2;
        float right = getWidth() - (getWidth() - r) / 2 - padding - strokeWidth / 2;
        float bottom = getHeight() - (getHeight() - r) / 2 - padding - strokeWidth / 2;
        // The same box as the ring, so the arc lies exactly over it; a sweep of 90 ends at the
        // right side.
        canvas.drawArc(new RectF(left, top, right, bottom), -90, sweepAngle, false, progressPaint);
    }

    public void setSweepAngle(float sweepAngle) {
        // postInvalidate lets progress be pushed from a non-UI thread.
        this.sweepAngle = sweepAngle;
        postInvalidate();
    }
}
