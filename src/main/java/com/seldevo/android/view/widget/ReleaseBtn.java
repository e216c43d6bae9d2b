/*
 * Styles a text view as a publish button with two rounded looks that callers switch between:
 * enabled uses the main_color background with black text, and disabled uses grey with white text.
 * The constructor applies the enabled look. The class also stores a release flag and a last-click
 * time for a one-second interval check, but never sets either itself.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class ReleaseBtn extends AppCompatTextView {

    private final String tag = "ReleaseBtn";

    private GradientDrawable enabledBackground;
    private GradientDrawable disabledBackground;
    private Context context;
    private boolean isRelease = false;
    private int enabledTextColor = Color.parseColor("#000000");
    private int disabledTextColor = Color.parseColor("#ffffff");
    /**
     * This 15 is replaced by the x_16 dimension in the constructor before either background is
     * built.
     */
    private int cornerRadius = 15;
    private long clickTimeMillis = 0;

    public boolean isClickIntervalPassed() {
        // True once more than 1000 ms have passed since the stored time; with the default 0 it is
        // true on the first check. If a caller stores t, a check at t + 800 gives false and one at
        // t + 1001 gives true.
        return (System.currentTimeMillis() - clickTimeMillis) > 1000;
    }

    public void setClickTimeMillis(long millis) {
        this.clickTimeMillis = millis;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }

    public boolean getIsRelease() {
        return this.isRelease;
    }

    public ReleaseBtn(Context context) {
        this(context, null);
    }

    public ReleaseBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.cornerRadius = this.context.getResources().getDimensionPixelOffset(R.dimen.x_16);
        applyEnabledStyle();
    }

    public void applyEnabledStyle() {
        // Built once and reused, so its colour and radius are fixed when first applied.
        if (enabledBackground == null) {
            enabledBackground = new GradientDrawable();
            enabledBackground.setColor(getContext().getResources().getColor(R.color.main_color));
            enabledBackground.setCornerRadius(cornerRadius);
        }
        setBackgroundDrawable(enabledBackground);
        setTextColor(enabledTextColor);
    }

    public void applyDisabledStyle() {
        // Created on the first switch to the disabled look, then reused on later switches.
        if (disabledBackground == null) {
            disabledBackground = new GradientDrawable();
            disabledBackground.setColor(Color.parseColor("#b6b6b6"));
            disabledBackground.setCornerRadius(cornerRadius);
        }
        setBackgroundDrawable(disabledBackground);
        setTextColor(disabledTextColor);
    }
}
