/*
 * Draws an "@" text view over one filled shape in a single color: a rectangle whose right end is
 * capped by a circle. The constructors build both paints and set the text. Each onDraw paints the
 * shape first and then lets the text view draw on top, and setGrayBackground recolors both paints.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AtBadgeView extends AppCompatTextView {

    private Paint circlePaint;
    private Paint rectPaint;
    private int backgroundColor = Color.parseColor("#000000");

    public AtBadgeView(Context context) {
        this(context, null);
    }

    public AtBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape must be drawn before super.onDraw, or it would cover the "@" text.
        drawBadge(canvas);
        super.onDraw(canvas);
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(backgroundColor);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setDither(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(backgroundColor);
        setText("@");
    }

    public void drawBadge(Canvas canvas) {
        int radius;
        // The radius is half the smaller side. For example, at 40x20 the radius is 10, so a circle
        // centered at (30,10) and a rectangle from x=0 to 30 give a square left edge and a rounded
        // right end.
        if (getWidth() < getHeight()) {
            radius = getWidth() / 2;
        } else {
            radius = getHeight() / 2;
        }
        canvas.drawCircle(getWidth() - radius, getHeight()/2, radius, circlePaint);
        canvas.drawRect(0, 0, getWidth() - radius, getHeight(),rectPaint);
        
    }

    /**
     * Accepts any color, not only gray, and sets both paints so the two parts stay one color.
     */
    public void setGrayBackground(int shownColor) {
        backgroundColor = shownColor;
        circlePaint.setColor(backgroundColor);
        rectPaint.setColor(backgroundColor);
    }
}
