/*
 * Draws a vertical line down the centre of the view and, if one is set, a square marker drawable
 * centred on that line. The marker is sized again in onDraw on every draw.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical time line: a line through the view's height with the marker drawable
 * centred on it.
 */
public class TimeLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTimeLineMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), linePaint);
        if (marker != null) {
            // The side of the square is the drawable's intrinsic width, at least 1 (a drawable
            // with no intrinsic size reports -1) and at most the view width. A 24px marker in a
            // 40px wide view sits at left 8.
            int size = Math.min(getWidth(), Math.max(marker.getIntrinsicWidth(), 1));
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
