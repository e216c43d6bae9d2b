/*
 * TextView that switches between two rounded, solid-colour backgrounds with matching text colours,
 * and is clickable only in the enabled style. Each GradientDrawable is built on first use and
 * reused afterwards, and the view starts in the disabled style.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class ShapeStateTextView extends AppCompatTextView {

    private int enabledTextColor = Color.parseColor("#000000");
    private int disabledTextColor = Color.parseColor("#ffffff");

    /**
     * Every constructor chains to the three-argument one, which replaces this with the x_67
     * dimension before any background is built.
     */
    private int cornerRadius = 15;
    private GradientDrawable enabledBackground;
    private GradientDrawable disabledBackground;
    private Context context;
    /**
     * Time in milliseconds of the last listener accepted by setOnClickListener.
     */
    private long lastClickTime;

    public ShapeStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.x_67);
        applyDisabledStyle();
    }

    public ShapeStateTextView(Context context) {
        this(context, null);
    }

    public ShapeStateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A call within 1000 ms of the last accepted one is dropped and the earlier listener
        // stays. View.setOnClickListener also marks the view clickable, so an accepted listener
        // lifts the setClickable(false) of the disabled style.
        if ((System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();
            super.setOnClickListener(l);
        }
    }

    public void applyEnabledStyle() {
        // Built once with the corner radius current at that moment; later calls reuse the same
        // drawable.
        if (enabledBackground == null) {
            enabledBackground = new GradientDrawable();
            enabledBackground.setColor(Color.parseColor("#ffdb4f"));
            enabledBackground.setCornerRadius(cornerRadius);
        }
        setBackgroundDrawable(enabledBackground);
        setTextColor(enabledTextColor);
        setClickable(true);
    }

    public void applyDisabledStyle() {
        if (disabledBackground == null) {
            disabledBackground = new GradientDrawable();
            disabledBackground.setColor(Color.parseColor("#b6b6b6"));
            disabledBackground.setCornerRadius(cornerRadius);
        }
        setBackgroundDrawable(disabledBackground);
        setTextColor(disabledTextColor);
        setClickable(false);
    }
}
