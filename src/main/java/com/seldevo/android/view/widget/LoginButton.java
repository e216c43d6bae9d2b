/*
 * Gives a text view a filled yellow background with rounded corners. The corner radius comes from
 * the x_15 dimension resource, and the background is applied once from the constructor.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.seldevo.android.R;

/**
 * 登录按钮
 */

public class LoginButton extends android.support.v7.widget.AppCompatTextView {

    private Context context;
    private GradientDrawable background;
    private int backgroundColor = Color.parseColor("#ffdb4f");
    private int cornerRadius = 15;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        applyBackground();
    }

    /**
     * 应用样式
     */
    private void applyBackground() {
        // The dimension replaces the default of 15 before the drawable is built.
        this.cornerRadius = this.context.getResources().getDimensionPixelOffset(R.dimen.x_15);
        // The drawable is built only once, so any later call would reuse the first radius and
        // colour.
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
        }
        setBackgroundDrawable(background);
    }
}
