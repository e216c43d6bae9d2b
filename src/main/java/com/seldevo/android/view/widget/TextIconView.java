package com.seldevo.android.view.widget;

import android.content.Context;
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

public class TextIconView extends View {

    /**
     * 是否能点击
     */
    private boolean enabled = false;

    /**
     * 未选中颜色
     */
    private int normalColor = Color.parseColor("#b6b6b6");
    /**
     * 选中颜色
     */
    private int selectedColor = Color.parseColor("#ffdb4f");

    /**
     * 未选中文字
     */
    private String normalText = "默认";
    /**
     * 选中文字
     */
    private String selectedText = "选中";

    /**
     * 未选中图片
     */
    private int normalIconRes = R.drawable.ic_launcher;
    /**
     * 选中图片
     */
    private int selectedIconRes = R.drawable.ic_launcher;


    /**
     * 是否被选中
     */
    private boolean selected = false;

    //左边间距
    private int marginLeft = 0;
    //右边间距
    private int marginRight = 0;
    //上边间距
    private int topOffset = 0;
    //下边间距
    private int bottomOffset = 0;
    //文字左边间距
    private int textPaddingLeft = 0;
    //文字右边间距
    private int textPaddingRight = 0;
    //文字上边间距
    private int textPaddingTop = 0;
    //文字下边间距
    private int textPaddingBottom = 0;
    //文字最大尺寸
    private float maxTextSize = 15.0f;

    //图标尺寸
    private int iconSize = 0;

    /**
     * 是否显示小圆点
     */
    private boolean showPoint = false;
    private float pointRadius = 15.0f;
    private int pointColor = Color.RED;
    private Paint pointPaint;

    private Paint textPaint;
    private Paint iconPaint;

    private String displayText;
    private float textSize;

    private Rect textBounds;
    private Bitmap normalIcon;
    private Bitmap selectedIcon;

    public TextIconView(Context context) {
        this(context, null);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        displayText = normalText;
        textSize = maxTextSize;

        initPaints();
    }

    /**
     * 重绘
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is drawn first because fitTextSize updates textBounds, which drawIcon uses to size
        // and place the icon. The dot is drawn last, on top.
        drawText(canvas);
        drawIcon(canvas);
        drawPoint(canvas);
    }

    /**
     * 初始化笔刷
     */
    private void initPaints() {
        textBounds = new Rect();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setDither(true);
        iconPaint.setStyle(Paint.Style.FILL);

        // Measured once at the starting size, so textBounds is valid before the first fit.
        measureText(textPaint, textBounds, displayText);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(pointColor);
    }

    private void measureText(Paint paint, Rect bounds, String text) {
        paint.getTextBounds(text, 0, text.length(), bounds);
    }

    /**
     * 调整文字大小
     */
    private void fitTextSize() {
        //如果文字大于可用区域,逐步缩小文字
        if (textBounds.width() > getWidth() - textPaddingLeft - textPaddingRight
                || textBounds.height() > getHeight() - textPaddingTop - textPaddingBottom) {
            // On overflow, the size restarts from maxTextSize and drops 1 px per step until
            // displayText fits the padded box, stopping at 0. Text that already fits is left
            // alone, so a larger view does not grow it back.
            textSize = maxTextSize;
            while (textBounds.width() > getWidth() - textPaddingLeft - textPaddingRight
                    || textBounds.height() > getHeight() - textPaddingTop - textPaddingBottom) {
                textSize = textSize - 1;
                if (textSize < 0) {
                    textSize = 0;
                    break;
                }
                textPaint.setTextSize(textSize);
                measureText(textPaint, textBounds, displayText);
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        // Bounds come from displayText, not from the selected or normal text that is actually
        // drawn.
        fitTextSize();

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();

        //选中
        if (selected) {
            textPaint.setColor(selectedColor);
            // Baseline y is the height minus text height and bottom padding, minus the negative
            // ascent. Height 100, text 20, padding 5 and ascent -18 give y = 93.
            canvas.drawText(selectedText, (getWidth() - textBounds.width()) / 2,
                    getHeight() - textBounds.height() - textPaddingBottom + (-fontMetrics.ascent),
                    textPaint);
        } else {//未选中
            textPaint.setColor(normalColor);
            canvas.drawText(normalText, (getWidth() - textBounds.width()) / 2,
                    getHeight() - textBounds.height() - textPaddingBottom + (-fontMetrics.ascent),
                    textPaint);
        }
    }

    private void drawPoint(Canvas canvas) {
        if (showPoint) {
            // The dot sits two radii right of center, at a fixed 25 px from the top.
            float cx = getWidth() / 2 + pointRadius * 2;
            float cy = 25;

            // While selected, the dot is painted transparent, and every draw writes false to both
            // unread flags.
            if (selected) {
                pointPaint.setColor(Color.TRANSPARENT);
                canvas.drawCircle(cx, cy, pointRadius, pointPaint);

                PrefsHelper.putBoolean("extra_key_unread_message", false);
                PrefsHelper.putBoolean("extra_key_unread_member", false);
            } else {
                canvas.drawCircle(cx, cy, pointRadius, pointPaint);
            }
        }
    }

    private void drawIcon(Canvas canvas) {
        // Computed once, on the first draw, as the smaller of the height left after text, paddings
        // and offsets and the width inside the margins. For example, 100-20-10-10 = 60 against a
        // width of 80 gives 60. Later size changes do not update it.
        if (iconSize == 0) {
            iconSize = getHeight() - textBounds.height() - textPaddingBottom - textPaddingTop - topOffset - bottomOffset;
            iconSize = (getWidth() - marginLeft - marginRight) < iconSize ? (getWidth() - marginLeft - marginRight) : iconSize;
        }

        if (selected) {
            // Each bitmap is decoded and scaled on first use, then cached at that size.
            if (selectedIcon == null) {
                selectedIcon = BitmapFactory.decodeResource(getResources(), selectedIconRes);
                selectedIcon = scaleBitmap(selectedIcon, iconSize, iconSize);
            }
            // Centered vertically in the space above the text, then shifted down by topOffset.
            canvas.drawBitmap(selectedIcon,
                    (getWidth() - iconSize) / 2,
                    (getHeight() - textBounds.height() - textPaddingTop - textPaddingBottom - topOffset - bottomOffset - iconSize) / 2 + topOffset,
                    iconPaint);
        } else {
            if (normalIcon == null) {
                normalIcon = BitmapFactory.decodeResource(getResources(), normalIconRes);
                normalIcon = scaleBitmap(normalIcon, iconSize, iconSize);
            }
            canvas.drawBitmap(normalIcon,
                    (getWidth() - iconSize) / 2,
                    (getHeight() - textBounds.height() - textPaddingTop - textPaddingBottom - topOffset - bottomOffset - iconSize) / 2 + topOffset,
                    iconPaint);
        }
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept: 120x90 to 60x60 uses sx 0.5
     * and sy about 0.667.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // 计算缩放比例
        float sx = (float) width / bw;
        float sy = (float) height / bh;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        return bitmap;
    }

    public void setDisplayPoint(boolean showPoint) {
        this.showPoint = showPoint;
        // postInvalidate may be called from any thread.
        postInvalidate();
    }

    public void select() {
        // No redraw when the state is already set.
        if (selected) {
            return;
        }

        selected = true;
        postInvalidate();
    }

    public void deselect() {
        if (!selected) {
            return;
        }

        selected = false;
        postInvalidate();
    }

    public boolean isCheckable() {
        return enabled;
    }

    public void testGenericArrays() {
        Integer[] b = asArray(1, 2, 3, 4, 5, 6);
        String[] s = asArray("1", "2");
    }

    public <T> T[] asArray(T... a) {
        return a;
    }
}
