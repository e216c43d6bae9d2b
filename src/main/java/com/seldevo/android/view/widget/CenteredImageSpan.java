/*
 * ImageSpan for a bitmap that makes the line tall enough for the image and draws the image centred
 * vertically in that line. getSize rewrites the font metrics to fit the image height. draw moves
 * the canvas so the image sits midway between the line's top and bottom.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //文字的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            //图片的一半高度
            int drHeight = (rect.bottom - rect.top) / 2;
            int centerY = fontHeight / 4;
            int centerY2 = drHeight - centerY;
            // Example: fontHeight 40 and image height 60 give drHeight 30 and centerY 10, so top
            // is -40 and bottom is 20, which spans 60.
            fm.top = fm.ascent = -(drHeight + centerY);
            fm.bottom = fm.descent = centerY2;
        }
        // The width is the drawable's right bound, which equals its width when its left bound is
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top,
                     int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        //文本从x开始绘制的，因为图片不能过长，所以这里不需要考虑X的位置
        //bottom为该行绘制文本的底部，除减去图片的高度
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        //绘制图片位置
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
