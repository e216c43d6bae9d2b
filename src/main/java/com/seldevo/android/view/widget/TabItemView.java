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
import com.seldevo.android.util.PrefsHelper;

/**
 * <pre>
 *     desc   : 底部导航栏TabItemView提示View
 * </pre>
 */
public class TabItemView extends View {

    /**
     * Custom-drawn tab: label at the bottom, icon centered above it, and an optional dot near the
     * top. All sizes are pixels.
     */
    private Paint textPaint;
    private Paint bitmapPaint;
    private Paint dotPaint;
    private Rect textBounds;


    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each default is the field initializer, which runs before this body.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        normalColor = ta.getColor(R.styleable.TabItem_tabNormalColor, normalColor);
        selectedColor = ta.getColor(R.styleable.TabItem_tabSelectedColor, selectedColor);
        String text = ta.getString(R.styleable.TabItem_tabNormalText);
        if (text != null) {
            normalText = text;
        }
        text = ta.getString(R.styleable.TabItem_tabSelectedText);
        if (text != null) {
            selectedText = text;
        }
        normalIcon = ta.getResourceId(R.styleable.TabItem_tabNormalIcon, normalIcon);
        selectedIcon = ta.getResourceId(R.styleable.TabItem_tabSelectedIcon, selectedIcon);
        selected = ta.getBoolean(R.styleable.TabItem_tabSelected, selected);
        showIcon = ta.getBoolean(R.styleable.TabItem_tabShowIcon, showIcon);
        paddingLeft = ta.getDimensionPixelOffset(R.styleable.TabItem_tabPaddingLeftSize, paddingLeft);
        iconMarginLeft = ta.getDimensionPixelOffset(R.styleable.TabItem_tabIconMarginLeft, iconMarginLeft);
        iconMarginTop = ta.getDimensionPixelOffset(R.styleable.TabItem_tabIconMarginTop, iconMarginTop);
        iconMarginBottom = ta.getDimensionPixelOffset(R.styleable.TabItem_tabIconMarginBottom, iconMarginBottom);
        textMarginLeft = ta.getDimensionPixelOffset(R.styleable.TabItem_tabTextMarginLeft, textMarginLeft);
        textMarginRight = ta.getDimensionPixelOffset(R.styleable.TabItem_tabTextMarginRight, textMarginRight);
        paddingTop = ta.getDimensionPixelOffset(R.styleable.TabItem_tabPaddingTopSize, paddingTop);
        paddingBottom = ta.getDimensionPixelOffset(R.styleable.TabItem_tabPaddingBottomSize, paddingBottom);
        textSize = ta.getDimensionPixelOffset(R.styleable.TabItem_tabTextSizeValue, (int) textSize);
        showDot = ta.getBoolean(R.styleable.TabItem_tabShowDot, showDot);
        dotRadius = ta.getDimensionPixelOffset(R.styleable.TabItem_tabDotRadius, (int) dotRadius);
        dotColor = ta.getColor(R.styleable.TabItem_tabDotColor, dotColor);
        ta.recycle();

        // Drawing starts from the normal label and the configured size; fitTextSize may shrink the
        // size later.
        currentText = normalText;
        currentTextSize = textSize;
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the dot is drawn last so it sits on top of the icon.
        drawText(canvas);
        drawIcon(canvas);
        drawDot(canvas);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setDither(true);// 防抖动
        textPaint.setTextSize(currentTextSize);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);// 抗锯齿
        bitmapPaint.setDither(true);// 防抖动
        bitmapPaint.setStyle(Paint.Style.FILL);

        measureText(textPaint, textBounds, currentText);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(dotColor);
    }

    /**
     * 测量文字尺寸
     */
    private void measureText(Paint textPaint, Rect textBounds, String text) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    // 文字超出可用区域时逐步缩小字号
    private void fitTextSize() {
        // The label must fit in the width minus both text margins and in the height minus the
        // vertical paddings. When it does not, the size restarts from textSize and drops 1 px per
        // step until it fits or reaches 0. For example, a width of 120 with margins of 10 and 10
        // leaves 100 px. The size never grows back.
        if ((textBounds.width() > getWidth() - textMarginLeft - textMarginRight) ||
                textBounds.height() > getHeight() - paddingTop - paddingBottom) {
            currentTextSize = textSize;
            while ((textBounds.width() > getWidth() - textMarginLeft - textMarginRight) ||
                    textBounds.height() > getHeight() - paddingTop - paddingBottom) {
                currentTextSize -= 1;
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
        // Baseline is height - text height - paddingBottom + |ascent|, since ascent is negative.
        // Height 150, text height 30, paddingBottom 10 and ascent -28 give 138.
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        if (selected) {
            textPaint.setColor(selectedColor);
            canvas.drawText(selectedText,
                    (getWidth() - textBounds.width()) / 2,
                    (getHeight() - textBounds.height() - paddingBottom) + (-fm.ascent), textPaint);
        } else {
            textPaint.setColor(normalColor);
            canvas.drawText(normalText,
                    (getWidth() - textBounds.width()) / 2,
                    (getHeight() - textBounds.height() - paddingBottom) + (-fm.ascent), textPaint);
        }
    }

    private boolean showDot = false;        // 小红点是否显示，默认不显示
    private float dotRadius = 15;          // 小红点半径，默认15
    private int dotColor = Color.RED;     // 小红点颜色，默认红色

    private void drawDot(Canvas canvas) {
        if (showDot) {
            // The dot center is two radii right of the horizontal middle and 25 px from the top. A
            // width of 120 and radius 15 give (90, 25).
            float centerX = getWidth() / 2, centerY = 25, x2, y2;
            x2 = centerX + (dotRadius * 2);
            y2 = centerY;

            // While selected, the dot is painted transparent, and every such draw writes false to
            // both unread flags in PrefsHelper.
            if (selected) {
                dotPaint.setColor(Color.TRANSPARENT);
                canvas.drawCircle(x2, y2, dotRadius, dotPaint);
                PrefsHelper.putBoolean("extra_key_unread_message", false);
                PrefsHelper.putBoolean("extra_key_unread_member", false);
            } else {
                canvas.drawCircle(x2, y2, dotRadius, dotPaint);
            }
        }
    }

    private int iconMarginLeft = 0;
    private int iconMarginTop = 0;
    private int iconMarginBottom = 0;

    private int textMarginLeft = 0;
    private int textMarginRight = 0;

    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;

    private int normalColor = Color.parseColor("#b6b6b6");
    private int selectedColor = Color.parseColor("#ffdb4f");
    private String normalText = "默认";
    private String selectedText = "选中";
    private int normalIcon = R.drawable.ic_launcher;
    private int selectedIcon = R.drawable.ic_launcher;
    private boolean selected = false;
    private boolean showIcon = false;
    private int iconSize = 0;
    private String currentText;
    private float currentTextSize;
    private float textSize = 15f;
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    private void drawIcon(Canvas canvas) {
        // iconSize is computed once, on first draw, as the smaller of the free width and the free
        // height; later size changes do not update it. Take width 120, height 150, text 30,
        // paddings 10 and 10, icon margins 5 and 5, with paddingLeft and iconMarginLeft at 0: h =
        // 90, w = 120, so iconSize = 90.
        if (iconSize == 0) {
            int h = getHeight() - textBounds.height() - paddingBottom - paddingTop - iconMarginTop - iconMarginBottom;
            int w = getWidth() - paddingLeft - iconMarginLeft;
            iconSize = (w < h ? w : h);
        }
        if (selected) {
            // Each bitmap is decoded and scaled once and then reused, so it keeps the iconSize
            // from its first draw.
            if (selectedBitmap == null) {
                Bitmap bitmapTemp = BitmapFactory.decodeResource(getResources(), selectedIcon);
                selectedBitmap = scaleBitmap(bitmapTemp, iconSize, iconSize);
            }
            Bitmap bitmap = selectedBitmap;
            // Centered horizontally, and vertically within the space between iconMarginTop and the
            // text area. With the numbers above, the top is 5 + (150-30-10-10-5-5-90)/2 = 5.
            canvas.drawBitmap(bitmap,
                    (getWidth() - iconSize) / 2,
                    iconMarginTop +
                            (getHeight() - textBounds.height() - paddingTop - paddingBottom -
                                    iconMarginTop - iconMarginBottom - iconSize) / 2,
                    bitmapPaint);
        } else {
            if (normalBitmap == null) {
                Bitmap bitmapTemp = BitmapFactory.decodeResource(getResources(), normalIcon);
                normalBitmap = scaleBitmap(bitmapTemp, iconSize, iconSize);
            }
            Bitmap bitmap = normalBitmap;
            canvas.drawBitmap(bitmap,
                    (getWidth() - iconSize) / 2,
                    iconMarginTop +
                            (getHeight() - textBounds.height() - paddingTop - paddingBottom -
                                    iconMarginTop - iconMarginBottom - iconSize) / 2,
                    bitmapPaint);
        }
    }

    /**
     * Scales to exactly w x h with filtering, so a non-square source is stretched.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        Bitmap newbmp = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);          //按照指定宽高缩放，如果是按照指定倍数缩放，这里直接matrix.postScale(a,a)就可以了
        newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    /**
     * 设置是否显示小红点
     *
     * @param display 是否显示
     */
    public void setDisplayPoint(boolean display) {
        this.showDot = display;
        postInvalidate();
    }

    /**
     * 选择
     */
    public void select() {
        // Redraws only when the state changes; postInvalidate also allows calls from outside the
        // UI thread.
        if (!selected) {
            selected = true;
            postInvalidate();
        }
    }

    /**
     * 取消选择
     */
    public void deselect() {
        if (selected) {
            selected = false;
            postInvalidate();
        }
    }
}
