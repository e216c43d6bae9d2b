/*
 * Shows text with an icon bitmap placed at its start or end, optionally drawn on a red pill-shaped
 * background. Every text change goes through refreshIcon, which picks prependIcon or appendIcon.
 * Each of these strips a placeholder already present, adds a fresh one, scales the icon resource
 * to the text height (or to iconHeight) and covers the placeholder with a CenteredImageSpan.
 * content keeps the plain text given to setContent, while getText also holds the placeholder. With
 * clickableIcon set, an end icon also gets a ClickableSpan that calls the OnIconClickListener.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * 封装TextView显示带图标的文字
 */

public class IconTextView extends android.support.v7.widget.AppCompatTextView {

    private final String tag = "IconTextView";

    private Context context;
    private String content; //文本内容

    /**
     * Makes refreshIcon choose appendIcon over prependIcon. It is read from XML and changed by
     * setIconAndPosition.
     */
    private boolean iconAtEnd = false; //图片是是否在后面
    private int iconResId = R.drawable.ic_app_logo; //图标资源ID

    private boolean clickableIcon = false; //是否允许点击图标
    private IconTextView.OnIconClickListener iconClickListener;//图标点击监听器
    private boolean needRedCornersBg = false;//是否需要是需要红色圆角背景
    private Paint bgPaint;//背景画笔
    /**
     * When above 0, this sets both the icon's height and width in pixels in place of the measured
     * text height.
     */
    private int iconHeight = 0; //图标高度

    //图标占位文字
    private final String iconPrefix = "[图] ";
    private final String iconSuffix = " [图]";

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //获取xml数据
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        // These values must be read before refreshIcon below, which uses them to build the first
        // icon.
        this.iconAtEnd = array.getBoolean(R.styleable.IconTextView_iconTextIconAtEnd, this.iconAtEnd);
        this.iconResId = array.getResourceId(R.styleable.IconTextView_iconTextIcon, this.iconResId);
        this.clickableIcon = array.getBoolean(R.styleable.IconTextView_iconTextClickableIcon, this.clickableIcon);
        array.recycle();

        //ICON创建
        refreshIcon();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is painted before super.onDraw so the text draws on top of it. With
        // height 40 and width 100, circles of radius 20 sit at x 20 and x 80, and a rectangle
        // fills x 20 to 80, giving a pill shape.
        if (needRedCornersBg) {
            // The paint is created on the first draw that needs it and reused afterwards.
            if (bgPaint == null) {
                bgPaint = new Paint();
                bgPaint.setAntiAlias(true);
                bgPaint.setDither(true);
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setColor(Color.parseColor("#e60039"));
            }
            int cornerWidth = this.getHeight() / 2;
            canvas.drawCircle(cornerWidth, cornerWidth, cornerWidth, bgPaint);
            canvas.drawCircle(this.getWidth() - cornerWidth, cornerWidth, cornerWidth, bgPaint);
            canvas.drawRect(cornerWidth, 0, this.getWidth() - cornerWidth, this.getHeight(), bgPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * 设置是否需要背景红色圆角
     */
    public void setNeedRedCornersBg(boolean needRedCornersBg) {
        // Only a real change triggers a redraw, and postInvalidate may be called from any thread.
        if (this.needRedCornersBg != needRedCornersBg) {
            this.needRedCornersBg = needRedCornersBg;
            this.postInvalidate();
        }
    }

    /**
     * 设置是否图标资源
     *
     * @param resId 图标资源ID
     */
    public void setIcon(int resId) {
        this.iconResId = resId;
        refreshIcon();
    }

    /**
     * 设置图标信息，即是否在末尾和图标资源ID
     *
     * @param resId       图标资源ID
     * @param atIconAtEnd 是否在末尾
     */
    public void setIconAndPosition(int resId, boolean atIconAtEnd) {
        this.iconResId = resId;
        this.iconAtEnd = atIconAtEnd;
        refreshIcon();
    }

    /**
     * 获取图标
     */
    public int getIcon() {
        return iconResId;
    }

    /**
     * 刷新显示icon
     */
    public void refreshIcon() {
        //icon在最后
        if (iconAtEnd) {
            appendIcon();
        } else {
            prependIcon();
        }
    }

    /**
     * 设置文本，并更新icon(如果有)
     */
    public void setContent(String content) {
        //记录文本
        if (content == null) {
            // Null is stored and shown as empty text.
            setText("");
            this.content = "";
        } else {
            this.content = content;
            setText(content);
        }

        //显示刷新
        refreshIcon();
    }

    /**
     * 设置ICON和文本
     *
     * @param iconId  ICON RESID
     * @param content 文本内容
     */
    public void setIconAndContent(int iconId, String content) {
        this.iconResId = iconId;
        setContent(content);
    }

    /**
     * 设置ICON和ICON大小和文本
     *
     * @param iconId   ICON RESID
     * @param iconSize  ICON大小
     * @param content 文本内容
     */
    public void setIconSizeAndContent(int iconId, int iconSize, String content) {
        this.iconResId = iconId;
        // The size stays in iconHeight and applies to every later refresh until it is set again.
        this.iconHeight = iconSize;
        setContent(content);
    }

    /**
     * 获取文本内容
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * 在开头添加图标
     */
    private void prependIcon() {
        //添加前缀
        String valueOfTextView = getText().toString();
        // Removes a prefix left by an earlier refresh so repeated calls don't stack icons;
        // substring(4) drops exactly the 4 prefix characters.
        if (!valueOfTextView.equals("") && valueOfTextView.startsWith(iconPrefix)) {
            valueOfTextView = valueOfTextView.substring(4);
        }
        valueOfTextView = this.iconPrefix + valueOfTextView;

        //文本
        SpannableString spannableValue = new SpannableString(valueOfTextView);

        //获取画笔
        Paint paint = getPaint();
        Rect bounds = new Rect();
        int w = 0, h = 0;

        //计算字符尺寸
        if (null != paint) {
            //计算字符尺寸
            paint.getTextBounds(valueOfTextView, 0, valueOfTextView.length(), bounds);
            h = bounds.height();

            // For example, text bounds 30 px high with iconHeight 0 give a 30 by 30 icon, while
            // iconHeight 24 gives 24 by 24.
            h = this.iconHeight > 0 ? this.iconHeight : h;
            w = h;

        }

        //bmp
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds ends up false, so pixels are decoded. inSampleSize 2 decodes at half
        // width and height before scaleBitmap resizes the result to w by h.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        Bitmap icon = scaleBitmap(BitmapFactory.decodeResource(getResources(), this.iconResId, options), w, h);

        // If the resource cannot be decoded, the placeholder text stays visible without an image.
        if (icon != null) {
            // The span 0..3 covers the brackets only, leaving the space as a gap before the text.
            spannableValue.setSpan(
                new CenteredImageSpan(context, icon),
                0,
                3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        //赋值
        setText(spannableValue);
    }

    /**
     * 设置是否允许被点击
     */
    public void setNeedClickIcon(boolean clickable) {
        // Takes effect on the next refreshIcon; spans already set are not changed.
        this.clickableIcon = clickable;
    }

    /**
     * 在末尾添加icon
     */
    private void appendIcon() {
        if (clickableIcon) {
            // LinkMovementMethod routes touches on the text to ClickableSpan.onClick.
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        //添加后缀
        String valueOfTextView = getText().toString();
        // Strips the suffix left by an earlier refresh so it is not added twice.
        if (valueOfTextView.endsWith(this.iconSuffix)) {
            valueOfTextView = valueOfTextView.substring(0, valueOfTextView.length() - this.iconSuffix.length());
        }
        valueOfTextView += this.iconSuffix;

        //文本
        SpannableString spannableValue = new SpannableString(valueOfTextView);

        //获取画笔
        Paint paint = getPaint();
        Rect bounds = new Rect();
        int w = 0, h = 0;

        //计算字符尺寸
        if (null != paint) {
            //计算字符尺寸
            paint.getTextBounds(valueOfTextView, 0, valueOfTextView.length(), bounds);
            h = bounds.height();

            h = this.iconHeight > 0 ? this.iconHeight : h;
            w = h;
        }


        //bmp
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        Bitmap icon = scaleBitmap(BitmapFactory.decodeResource(getResources(), this.iconResId, options), w, h);

        //赋予长文本新属性
        if (icon != null) {
            // The span skips the space of " [图]" and ends after "]". For "abc" the span covers 4..7
            // of "abc [图]".
            int iconStartIndex = valueOfTextView.length() - 3;
            int iconEndIndex = valueOfTextView.length();
            spannableValue.setSpan(
                new CenteredImageSpan(context, icon),
                iconStartIndex,
                iconEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );

            // The click span covers the same range as the image, so only taps on the icon fire it.
            if (clickableIcon) {
                spannableValue.setSpan(
                    new IconTextView.IconClickSpan(),
                    iconStartIndex,
                    iconEndIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        //赋值
        setText(spannableValue);
    }

    /**
     * 图标被点击对象
     */
    private class IconClickSpan extends ClickableSpan {

        @Override
        public void onClick(View v) {
            if (iconClickListener != null) {
                iconClickListener.onIconClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Without this, ClickableSpan's default drawing underlines the icon.
            ds.setUnderlineText(false); //去除下划线
        }
    }

    /**
     * 设置图标点击监听器
     */
    public void setOnIconTextViewIconClickListener(IconTextView.OnIconClickListener l) {
        this.iconClickListener = l;
    }

    /**
     * 图片被点击接口
     */
    public interface OnIconClickListener {
        void onIconClick();
    }

    /**
     * 根据长宽缩放bmp
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        // Returns null for a missing source, which the callers treat as having no icon.
        if (origin == null) {
            return null;
        }

        int height = origin.getHeight();
        int width = origin.getWidth();
        // Each axis is scaled on its own; a 64 by 48 source sized to 24 by 24 gives factors 0.375
        // and 0.5. createBitmap with filter true smooths the result.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

        return newBM;
    }
}
