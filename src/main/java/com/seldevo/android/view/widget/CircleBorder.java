/*
 * Draws one anti-aliased stroked circle, centered in the view, in a fixed white colour with a
 * stroke width read from a dimension resource; initPaint builds the shared Paint once during
 * construction and onDraw only reuses it.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class CircleBorder extends View {
    private Context context;
    private Paint paint;
    private int borderColor = Color.parseColor("#ffffff");
    private int borderWidth;

    public CircleBorder(Context context) {
        this(context, null);
    }

    public CircleBorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the circle's path, so the border width is taken off the smaller
        // side to keep the outer edge inside the view: 100x80 with a 6px border gives diameter 74,
        // radius 37, and an outer edge at 37 + 3 = 40, half of 80.
        int diameter = (getWidth() > getHeight() ? getHeight() : getWidth()) - borderWidth;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter / 2, paint);
    }

    private void initPaint() {
        borderWidth = context.getResources().getDimensionPixelOffset(R.dimen.x_3);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
    }
}
