/*
 * Custom view that draws an icon above one line of text, each switching between a normal and a
 * checked variant. The constructor reads styled attributes, with the field initial values as
 * fallbacks, then picks the text for the starting state and measures it. On each draw, drawText
 * shrinks the font until the text fits the view minus its text padding and draws it centred at the
 * bottom. drawIcon then sizes a square icon from the space left above the text, reading the shared
 * textBounds. check and uncheck swap the text, restore the configured size, remeasure and schedule
 * a redraw.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * text, icon, with select state
 */

public class CheckableTextIconView extends View {
    private int normalColor = Color.parseColor("#b6b6b6");
    private int checkedColor = Color.parseColor("#ffdb4f");
    private String normalText = "默认", checkedText = "选中";
    private float textSize = 15;
    private int normalIconRes = R.drawable.ic_launcher, checkedIconRes = R.drawable.ic_launcher;
    private boolean checked = false;
    private int iconMarginLeft = 0, iconMarginRight = 0, iconMarginTop = 0, iconMarginBottom = 0,
            textPaddingLeft = 0, textPaddingRight = 0, textPaddingTop = 0, textPaddingBottom = 0;

    /**
     * Text for the current state, kept in step with checked by the constructor, check and uncheck.
     */
    private String currentText;
    /**
     * Zero means not yet computed; once drawIcon sets a nonzero side it is kept, together with the
     * cached bitmaps, even if the view is later resized.
     */
    private int iconSize = 0;
    /**
     * Font size after shrink-to-fit; reset to textSize whenever the state changes.
     */
    private float currentTextSize;

    /**
     * Icons decoded and scaled to iconSize on first use, then reused on every later draw.
     */
    private Bitmap normalIcon, checkedIcon;

    private Paint textPaint, iconPaint;
    /**
     * Bounds of currentText at the paint's current size; drawText and drawIcon both read it, so
     * text layout decides the room left for the icon.
     */
    private Rect textBounds;

    public CheckableTextIconView(Context context) {
        this(context, null);
    }

    public CheckableTextIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Shooting);
        normalColor = array.getColor(R.styleable.Shooting_shootingNormalColor, normalColor);   // 正常状态文字按钮颜色
        checkedColor = array.getColor(R.styleable.Shooting_shootingCheckedColor, checkedColor);   // 选中状态文字按钮颜色
        String text = array.getString(R.styleable.Shooting_shootingNormalText);  // 正常状态显示的文本
        if (text != null) normalText = text;
        text = array.getString(R.styleable.Shooting_shootingCheckedText);  // 选中状态显示的文本
        if (text != null) checkedText = text;
        normalIconRes = array.getResourceId(R.styleable.Shooting_shootingNormalIcon, normalIconRes);   // 正常状态图标
        checkedIconRes = array.getResourceId(R.styleable.Shooting_shootingCheckedIcon, checkedIconRes);   // 选中状态图标
        checked = array.getBoolean(R.styleable.Shooting_shootingChecked, checked);   // 是否为选中状态
        iconMarginLeft = array.getDimensionPixelOffset(R.styleable.Shooting_shootingIconMarginLeft, iconMarginLeft);  // 图标padding
        iconMarginRight = array.getDimensionPixelOffset(R.styleable.Shooting_shootingIconMarginRight, iconMarginRight);
        iconMarginTop = array.getDimensionPixelOffset(R.styleable.Shooting_shootingIconMarginTop, iconMarginTop);
        iconMarginBottom = array.getDimensionPixelOffset(R.styleable.Shooting_shootingIconMarginBottom, iconMarginBottom);
        textPaddingLeft = array.getDimensionPixelOffset(R.styleable.Shooting_shootingTextPaddingLeft, textPaddingLeft);  // 文本padding
        textPaddingRight = array.getDimensionPixelOffset(R.styleable.Shooting_shootingTextPaddingRight, textPaddingRight);
        textPaddingTop = array.getDimensionPixelOffset(R.styleable.Shooting_shootingTextPaddingTop, textPaddingTop);
        textPaddingBottom = array.getDimensionPixelOffset(R.styleable.Shooting_shootingTextPaddingBottom, textPaddingBottom);
        // The size is read as whole pixels, and the default 15 is taken as a raw pixel count
        // rather than converted from another unit.
        textSize = array.getDimensionPixelOffset(R.styleable.Shooting_shootingTextSize, (int) textSize);
        array.recycle();

        // Must be set before initPaints, which measures currentText to fill textBounds.
        currentText = checked ? checkedText : normalText;
        currentTextSize = textSize;
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Text goes first because fitTextSize may shrink textBounds, and drawIcon computes the
        // icon area from those shrunk bounds.
        drawText(canvas);
        drawIcon(canvas);
    }

    private void initPaints() {
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(currentTextSize);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setDither(true);
        iconPaint.setStyle(Paint.Style.FILL);
        measureText(textPaint, textBounds, currentText);
    }

    private void measureText(Paint paint, Rect bounds, String string) {
        paint.getTextBounds(string, 0, string.length(), bounds);
    }

    /**
     * 逐步缩小字号，直到文本在扣除padding后的宽高范围内放得下
     */
    private void fitTextSize() {
        // When the text already fits nothing changes; otherwise shrinking restarts from the
        // configured size, so a text that once needed a smaller font is tried again from the top.
        if (textBounds.width() > getWidth() - textPaddingLeft - textPaddingRight || textBounds.height() > getHeight() - textPaddingTop - textPaddingBottom) {   // 文本超过宽或高
            currentTextSize = textSize;
            // Example: size 15 and a 40-pixel-wide view with no padding, text 60 wide; the size
            // drops 14, 13 and so on, remeasuring each time, and stops at the first size whose
            // bounds fit.
            while (textBounds.width() > getWidth() - textPaddingLeft - textPaddingRight || textBounds.height() > getHeight() - textPaddingTop - textPaddingBottom) {
                currentTextSize--;
                // If padding leaves zero or negative room the text never fits, so the size stops
                // at 0 instead of going negative.
                if (currentTextSize < 0) {
                    currentTextSize = 0;
                    break;
                }
                textPaint.setTextSize(currentTextSize);
                measureText(textPaint, textBounds, currentText);
            }
        }
    }

    private void drawText(Canvas canvas) {
        fitTextSize();
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        if (checked) {
            textPaint.setColor(checkedColor);
            // x centres the measured width; y puts the glyph top at the text-bounds height above
            // the bottom padding, since ascent is negative. Example: height 100, bounds height 20,
            // bottom padding 10, ascent -18 gives a baseline of 88.
            canvas.drawText(checkedText, (getWidth() - textBounds.width()) / 2, getHeight() - textBounds.height() - textPaddingBottom + (-fontMetricsInt.ascent), textPaint);
        } else {
            textPaint.setColor(normalColor);
            canvas.drawText(normalText, (getWidth() - textBounds.width()) / 2, getHeight() - textBounds.height() - textPaddingBottom + (-fontMetricsInt.ascent), textPaint);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (iconSize == 0) {
            // Side equals the height above the text minus text paddings and vertical icon margins,
            // capped by the width minus horizontal margins. Example: 80x100 view, text height 20,
            // text paddings 5, margins 0: 100-20-10 gives 70, width allows 80, side 70.
            iconSize = getHeight() - textBounds.height() - textPaddingBottom - textPaddingTop - iconMarginTop - iconMarginBottom;
            int tmpSize = getWidth() - iconMarginLeft - iconMarginRight;
            iconSize = tmpSize < iconSize ? tmpSize : iconSize;
        }
        if (checked) {
            if (checkedIcon == null) {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), checkedIconRes);
                checkedIcon = scaleBitmap(bm, iconSize, iconSize);
            }
            // x centres the icon; y adds half of the leftover vertical band to the top margin,
            // centring the icon in the band above the text.
            canvas.drawBitmap(checkedIcon, (getWidth() - iconSize) / 2, iconMarginTop + (getHeight() - textBounds.height() - textPaddingTop - textPaddingBottom - iconMarginTop - iconMarginBottom - iconSize) / 2, iconPaint);
        } else {
            if (normalIcon == null) {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), normalIconRes);
                normalIcon = scaleBitmap(bm, iconSize, iconSize);
            }
            canvas.drawBitmap(normalIcon, (getWidth() - iconSize) / 2, iconMarginTop + (getHeight() - textBounds.height() - textPaddingTop - textPaddingBottom - iconMarginTop - iconMarginBottom - iconSize) / 2, iconPaint);
        }
    }

    /**
     * Each axis is scaled on its own to the exact target, so a non-square resource is stretched to
     * fill the square icon.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
//        计算缩放比例
        float scaleWidht = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
//        取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
//        得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    /**
     * No effect when already checked; the size goes back to textSize because the fitted size of
     * the other text does not carry over, and postInvalidate lets this be called from any thread.
     */
    public void check() {
        if (!checked) {
            checked = true;
            currentText = checkedText;
            currentTextSize = textSize;
            textPaint.setTextSize(currentTextSize);
            measureText(textPaint, textBounds, currentText);
            postInvalidate();
        }
    }

    /**
     * Mirror of check for the normal state, again restoring the configured size before
     * remeasuring.
     */
    public void uncheck() {
        if (checked) {
            checked = false;
            currentText = normalText;
            currentTextSize = textSize;
            textPaint.setTextSize(currentTextSize);
            measureText(textPaint, textBounds, currentText);
            postInvalidate();
        }
    }
}
