/*
 * Lays out a text followed by an icon in one horizontal row, inflated from layout_icon through
 * data binding. The constructor reads the icon width and text padding attributes, and
 * setTextAndIcon stores the icon and applies both text and image. Once an icon has been stored,
 * each measure pass caps the text view to the width left after the icon and padding, so long text
 * cannot push the icon out of the row.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.IconBinding;

/**
 * LinearLayout 扩展，左文右头像
 */

public class IconLayout extends LinearLayout {

    private Context context;
    private IconBinding binding;

    /**
     * Only setTextAndIcon sets this field. onMeasure caps the text width only when it is non-null,
     * so calling setIcon alone does not turn the cap on.
     */
    private Integer icon;
    private int iconWidth = 0;
    private int textPadding = 0;

    public IconLayout(Context context) {
        this(context, null);
    }

    public IconLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        //垂直居中
        this.setGravity(Gravity.CENTER_VERTICAL);

        //获取绑定对象实例
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_icon, this, true);

        //获取xml数据
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconLayout);
        if (array != null) {
            // When the attributes are missing, the defaults come from the x_50 and x_16 dimension
            // resources.
            iconWidth = array.getDimensionPixelOffset(R.styleable.IconLayout_iconLayoutIconWidth, (int) context.getResources().getDimension(R.dimen.x_50));
            textPadding = array.getDimensionPixelOffset(R.styleable.IconLayout_iconLayoutTextPadding, (int) context.getResources().getDimension(R.dimen.x_16));
            array.recycle();
        }
    }

    /**
     * 设置文字和图标资源
     *
     * @param text 文字
     * @param icon 布局文件图标
     */
    public void setTextAndIcon(String text, Integer icon) {
        this.icon = icon;

        //内容赋值
        setText(text);

        //内容赋值
        setIcon(icon);
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        //文本不为空且设置了tag时
        if (!TextUtils.isEmpty(text) && getTag() != null) {
            // The right padding is added only when the text is non-empty and a tag has been set on
            // this view. No later call removes it.
            binding.text.setPadding(0, 0, textPadding, 0);
        }

        //文本赋值
        binding.text.setText(text);
    }

    /**
     * 设置头像
     *
     * @param icon 图标
     */
    public void setIcon(Integer icon) {
        //允许icon时
        if (icon != null) {
            binding.icon.setVisibility(VISIBLE);
            //动态调节icon宽度
            LayoutParams params = (LayoutParams) binding.icon.getLayoutParams();
            params.width = iconWidth;
            binding.icon.setLayoutParams(params);

            //图标资源赋值
            binding.icon.setImageResource(icon);
        } else {
            //不允许icon时
            binding.icon.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取当前容器宽度
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);

        //遍历子view，对TextView进行宽度控制
        for (int i = 0; i < getChildCount(); i++) {
            //获取子view
            View child = getChildAt(i);
            //支持icon时
            if (icon != null) {
                //获取子容器宽度
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                //最大可容纳宽度
                int maxWidth = layoutWidth - iconWidth - textPadding;
                //子容器大于最大可容纳宽度时
                if (childWidth >= maxWidth) {
                    //设置TextView的宽度限制
                    binding.text.setMaxWidth(maxWidth);
                    //同时更新icon
                    setIcon(icon);
                }

            }
        }
    }
}
