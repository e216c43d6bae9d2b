/*
 * Text view that paints a filled circle behind its text and measures itself as a square. onMeasure
 * takes each side from the spec when it is EXACTLY, otherwise from the text plus padding, then
 * uses the larger side for both. onDraw paints the circle first, so the text drawn by the
 * superclass lands on top. The circle colour comes from setCircleColor and the typeface is forced
 * to bold at construction.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seldevo.android.util.Logger;

/**
 * text, fitContent, background as circle
 */

public class CircleTextView extends AppCompatTextView {
    /**
     * Log tag for the padding warning written on each draw.
     */
    private final String tag = "SerialNumber";
    private Context context;
    private Paint circlePaint;
    private Rect textBounds;


    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
        super.onDraw(canvas);
        // Logs the four paddings at warning level on every draw.
        Logger.logWarn(tag, "left:" + getPaddingLeft() + ",right:" + getPaddingRight() + ",top:" + getPaddingTop() + ",bottom:" + getPaddingBottom());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widtSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width, height;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widtSpecSize;
        } else {
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            // Width uses the text's advance width, not its tight bounds, so side bearings are
            // included.
            float textWidth = getPaint().measureText(getText().toString());
            width = (int) (getPaddingLeft() + textWidth + getPaddingRight());
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            // Height comes from the font's top-to-bottom line height, so it is the same for any
            // string at that text size, empty text included.
            float textHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);
            height = (int) (getPaddingTop() + textHeight + getPaddingBottom());
        }
        // Example: text needing 120x50 measures 120x120; an EXACTLY width of 200 with a 50 content
        // height measures 200x200.
        if (width > height) {
            setMeasuredDimension(width, width);
        } else {
            setMeasuredDimension(height, height);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    /**
     * Does not invalidate, so the new colour shows on the next draw; until this is called the
     * circle uses the paint's default colour, black.
     */
    public void setCircleColor(int circleColor) {
        if (circlePaint != null) {
            circlePaint.setColor(circleColor);
        }
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        textBounds = new Rect();
        // Runs after the superclass has applied XML attributes, so it replaces any typeface set
        // there.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void drawCircle(Canvas canvas) {
        // Radius is half the shorter side, centred. Example: a 80x60 view gets radius 30 at (40,
        // 30).
        int radius = getWidth() < getHeight() ? getWidth() : getHeight();
        radius /= 2;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, circlePaint);
    }
}
