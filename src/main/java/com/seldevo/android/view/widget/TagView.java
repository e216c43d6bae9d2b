/*
 * Wraps an inflated data-binding layout and holds a tag's text and an optional theme code. The
 * setters write the text into binding.tagText and apply style to it, and the getters return "" or
 * -1 when no value has been set.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.TagBinding;

/**
 * <pre>
 *     desc   : 标签对象
 * </pre>
 */
public class TagView extends FrameLayout {
    TagBinding binding;
    private View rootView;
    private String tagName;
    private Integer themeId;
    private Context context;
    private boolean isNewTheme = false;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With a null parent the inflated root isn't attached, so addView here is what puts it
        // inside this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_tag, null, true);
        addView(binding.getRoot());
    }

    /**
     * 设置内容
     */
    public void set(String text) {
        // Null is stored as "", so neither the TextView nor getTagName sees null.
        if (text == null) {
            this.tagName = "";
        } else {
            this.tagName = text;
        }
        binding.tagText.setText(tagName);
    }

    /**
     * 设置主题及内容
     */
    public void setTagWithTheme(String text, int theme) {
        if (text == null) {
            this.tagName = "";
        } else {
            this.tagName = text;
        }
        // set(String) leaves themeId alone, so tags made through it report -1.
        this.themeId = theme;
        binding.tagText.setText(tagName);
    }

    /**
     * 设置背景
     */
    public void setItemViewBackground(@android.support.annotation.DrawableRes int background) {
        binding.tagText.setBackgroundResource(background);
    }

    /**
     * 设置tag文字颜色
     */
    public void setItemViewTextColor(@android.support.annotation.DrawableRes int textColor) {
        // The int is used as a colour value, not resolved as a resource id.
        binding.tagText.setTextColor(textColor);
    }

    /**
     * 判断该标签的主题是否是新添加的
     */
    public boolean getIsNewTheme() {
        return isNewTheme;
    }

    /**
     * 返回标签对象名称
     */
    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    /**
     * 返回主题id
     */
    public Integer getThemeId() {
        // -1 stands for "never themed", so a real theme code of -1 looks the same as none.
        return (themeId == null) ? -1 : themeId;
    }
}
