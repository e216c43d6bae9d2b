/*
 * Draws an optional drawable and a block of text lines, centred together in the view.
 * setIconAndText stores the drawable, its drawn size and the text, then asks for a redraw. onDraw
 * measures the text block from the paint's line spacing, puts the icon at the top of the combined
 * block and draws the lines right under it.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the round widgets: draws an icon and a text (one or more lines) in the middle of the
 * view; subclasses draw their circles under it and call super.onDraw last.
 */
public class CircleBaseView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable icon;
    private int iconWidth;
    private int iconHeight;
    private String text = "";

    public CircleBaseView(Context context) {
        this(context, null);
    }

    public CircleBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#ff3d44"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the text follows the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIconAndText(int iconRes, int width, int height, String text) {
        icon = ContextCompat.getDrawable(getContext(), iconRes);
        iconWidth = width;
        iconHeight = height;
        // Null becomes empty, which onDraw treats as no text at all.
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    /** The icon is a square of the given side. */
    public void setSquareIconAndText(int iconRes, int size, String text) {
        setIconAndText(iconRes, size, size, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The -1 limit keeps trailing empty strings, so a text ending in a newline still reserves
        // room for its last, blank line.
        String[] lines = text.split("\n", -1);
        float lineHeight = textPaint.getFontSpacing();
        float textHeight = text.isEmpty() ? 0 : lines.length * lineHeight;
        // Icon and text are centred as one block: a 100px tall view with a 40px icon and two 15px
        // lines gives top = (100 - 40 - 30) / 2 = 15.
        float top = (getHeight() - iconHeight - textHeight) / 2;
        if (icon != null) {
            int left = (getWidth() - iconWidth) / 2;
            icon.setBounds(left, (int) top, left + iconWidth, (int) top + iconHeight);
            icon.draw(canvas);
        }
        if (!text.isEmpty()) {
            // ascent() is negative, so subtracting it puts the first baseline one ascent below the
            // icon's bottom, and the tops of the glyphs meet the icon.
            float baseline = top + iconHeight - textPaint.ascent();
            for (String line : lines) {
                canvas.drawText(line, getWidth() / 2f, baseline, textPaint);
                baseline += lineHeight;
            }
        }
    }
}
