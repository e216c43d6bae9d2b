/*
 * Shrinks the text size one pixel at a time until the text fits. After each onDraw, autoSize
 * measures the text with a copy of the view's paint. If one-line text is wider than the content
 * width, or wrapped text is taller than the view, it lowers the size by 1 px; setTextSize requests
 * a new layout, so the next draw checks again. originalTextSize is restored whenever the text is
 * shorter than at the previous check, so the size can grow back before shrinking again.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 能自动设置字体大小的TextView
 */

public class AutoFitTextView extends AppCompatTextView {
    private Paint paint;
    private float originalTextSize;
    private float currentTextSize;
    private int lastTextLength;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This size, in pixels, from XML or the theme, is the ceiling that autoSize restores when
        // the text gets shorter.
        originalTextSize = this.getTextSize();
    }

    /**
     * 添加绘制事件
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String trim = getText().toString();
        autoSize(trim);
    }

    /**
     * 根据文本长度作出判断
     */
    private void autoSize(String trim) {
        // Before layout gives the view a width there is nothing to measure against, so no size
        // change is made.
        if (trim == null || getWidth() <= 0) {
            return;
        }
        // For example, if the text drops from 12 characters to 8, the size jumps back to the
        // original and later draws shrink it again as needed.
        if (getText().toString().length() < lastTextLength) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        lastTextLength = getText().toString().length();
        // A copy of the view's paint is used so that measuring and resizing here do not alter the
        // paint the view draws with.
        paint = new Paint();
        paint.set(this.getPaint());
        currentTextSize = getTextSize();
        if (exceedsWidthOnSingleLine(paint, trim)) {
            final int approximateWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            if (paint.measureText(trim) > approximateWidth) {
                currentTextSize = currentTextSize - 1;
                paint.setTextSize(currentTextSize);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
            }
        } else {
            // Wrapped text is never checked for width, only for height: it shrinks by 1 px while
            // the computed block height exceeds the view height.
            if (getFontHeight() > getHeight()) {
                this.currentTextSize = currentTextSize - 1;
                paint.setTextSize(currentTextSize);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
            }
        }
    }

    /**
     * 获取字体高度
     */
    @SuppressLint("NewApi")
    private int getFontHeight() {
        int fontHeight;

        // getLineSpacingExtra needs Jelly Bean or later, so older versions leave out the spacing
        // term.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Example: 3 lines, line height 20, extra spacing 4 and padding 8 + 8 give 3*20 + 4*2
            // + 16 = 84. The int cast applies only to the spacing value.
            fontHeight = getLineCount() * getLineHeight() + (int) getLineSpacingExtra() * (getLineCount() - 1) + getPaddingTop() + getPaddingBottom();
        } else {
            fontHeight = getLineCount() * getLineHeight() + getPaddingTop() + getPaddingBottom();
        }

        return fontHeight;
    }

    /**
     * 判断是否超出长度
     */
    private boolean exceedsWidthOnSingleLine(Paint paint, String trim) {
        final int approximateWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        // This is true only while the layout is still one line; once the text wraps it returns
        // false and the height check applies instead.
        return paint.measureText(trim) > approximateWidth && getLineCount() == 1;
    }
}
