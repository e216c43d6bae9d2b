/*
 * Builds a vertical pair of an icon above a centred text label, configured entirely from XML
 * attributes. The constructor reads sizes, margins, paddings, colour, text and the icon resource
 * into fields. initViews then creates both child views from those fields, and nothing in the class
 * changes them afterwards.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 上图下文字的控件
 */

public class ImageText extends LinearLayout {

    private Context context;

    //icon图片大小
    private int iconSize;
    //icon边距
    private int iconLeftMargin;
    private int iconRightMargin;
    private int iconTopMargin;
    private int iconBottomMargin;
    //icon图片资源id
    private int iconResId = R.drawable.ic_launcher;
    //icon元素
    private ImageView iconView;

    //文字内容
    private String text;
    //文字大小
    private int textSize = 15;
    //文字颜色
    private int textColor = Color.parseColor("#ffffff");
    //文字Padding属性
    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;
    //文字view
    private TextView textView;

    public ImageText(Context context) {
        this(context, null);
    }

    public ImageText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //设置本容器内部元素为上下水平，默认是左右
        setOrientation(LinearLayout.VERTICAL);

        //获取xml数据
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageText);
        this.iconSize = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextIconSize, this.iconSize);
        this.textSize = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextTextSize, this.textSize);
        this.textColor = array.getColor(R.styleable.ImageText_imageTextTextColor, this.textColor);
        this.text = array.getString(R.styleable.ImageText_imageTextText);
        // getString returns null for a missing attribute; storing empty text keeps setText from
        // receiving null.
        if (this.text == null) {
            this.text = "";
        }
        this.iconResId = array.getResourceId(R.styleable.ImageText_imageTextIcon, this.iconResId);
        this.iconLeftMargin = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextIconLeftMargin, this.iconLeftMargin);
        this.iconRightMargin = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextIconRightMargin, this.iconRightMargin);
        this.iconTopMargin = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextIconTopMargin, this.iconTopMargin);
        this.iconBottomMargin = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextIconBottomMargin, this.iconBottomMargin);
        this.textPaddingLeft = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextPaddingLeft, this.textPaddingLeft);
        this.textPaddingRight = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextPaddingRight, this.textPaddingRight);
        this.textPaddingTop = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextPaddingTop, this.textPaddingTop);
        this.textPaddingBottom = array.getDimensionPixelOffset(R.styleable.ImageText_imageTextPaddingBottom, this.textPaddingBottom);
        array.recycle();

        //初始化本容器内两个元素
        initViews();
    }

    private void initViews() {
        //icon element
        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(
            iconSize,
            iconSize
        );
        iconParams.leftMargin = iconLeftMargin;
        iconParams.rightMargin = iconRightMargin;
        iconParams.topMargin = iconTopMargin;
        iconParams.bottomMargin = iconBottomMargin;
        // CENTER_HORIZONTAL centres each child across the width of the vertical layout.
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconView.setLayoutParams(iconParams);
        // The drawable is set as the background, so it is stretched to fill the iconSize square.
        iconView.setBackgroundResource(iconResId);

        //txt element
        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setTextColor(textColor);
        // COMPLEX_UNIT_PX keeps the pixel value read from XML from being scaled again as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        textView.setGravity(Gravity.CENTER);

        addView(iconView);
        addView(textView);
    }
}
