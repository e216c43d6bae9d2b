/*
 * A single option cell: a one-line, ellipsized title stacked above a thin underline. Text size and
 * padding come from dimension resources. A global layout listener resizes the underline to the
 * title's text width each time that width changes. select and deselect switch the text and
 * underline between the normal and highlight colours, and setText resets only the underline to its
 * normal colour.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 选项item的包装器，供LoginOptionsView使用
 */
public class OptionItemView extends LinearLayout
{
    private Context context;
    private TextView titleView;
    private View underline;

    private boolean selected = false;

    private int textColorNormal = Color.parseColor("#ffffff");
    private int textColorSelected = Color.parseColor("#ffdb4f");

    /**
     * Fully transparent, so the underline keeps its space but is invisible when not selected.
     */
    private int underlineColorNormal = Color.parseColor("#00000000");
    private int underlineColorSelected = Color.parseColor("#ffdb4f");

    /**
     * Replaced in initViews by a pixel size, which is why the title uses COMPLEX_UNIT_PX.
     */
    private float textSize = 10.0f;

    public OptionItemView(Context context)
    {
        this(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public OptionItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);

        initViews();
    }

    private void initViews()
    {
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.x_60);

        titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleView.setLayoutParams(titleParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setPadding(
                context.getResources().getDimensionPixelOffset(R.dimen.x_67),
                context.getResources().getDimensionPixelOffset(R.dimen.y_20),
                context.getResources().getDimensionPixelOffset(R.dimen.x_67),
                context.getResources().getDimensionPixelOffset(R.dimen.y_20));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // 在标题下面的一条线
        underline = new View(context);
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Width is the title width minus its horizontal padding; e.g. a 300 px title with
                // 40 px padding on each side gives a 220 px underline.
                LayoutParams params = new LayoutParams(
                        titleView.getWidth() - titleView.getPaddingLeft() - titleView.getPaddingRight(),
                        context.getResources().getDimensionPixelOffset(R.dimen.y_8));
                params.gravity = Gravity.CENTER_HORIZONTAL;
                // Only applied when the width differs, because setLayoutParams requests another
                // layout that would fire this listener again on every pass.
                if (underline.getWidth() != params.width)
                    underline.setLayoutParams(params);
            }
        });

        addView(titleView);
        addView(underline);
    }

    public void setText(String text)
    {
        // Null is shown as empty text.
        if (text == null)
            titleView.setText("");
        else
            titleView.setText(text);

        // The text colour is left unchanged, so select or deselect must follow setText, as
        // buildOptions does.
        underline.setBackgroundColor(underlineColorNormal);
    }

    public void select()
    {
        selected = true;
        titleView.setTextColor(textColorSelected);
        underline.setBackgroundColor(underlineColorSelected);
    }

    public void deselect()
    {
        selected = false;
        titleView.setTextColor(textColorNormal);
        underline.setBackgroundColor(underlineColorNormal);
    }
}
