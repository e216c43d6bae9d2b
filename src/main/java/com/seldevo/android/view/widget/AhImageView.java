/*
 * Image view whose measured height follows the drawable's aspect ratio at the width it is given.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 支持高度自适应的ImageView
 */
public class AhImageView extends AppCompatImageView {

    public AhImageView(Context context) {
        this(context, null);
    }

    public AhImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AhImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // The width comes from the spec size whatever its mode. For example, width 1000 with a
            // 300x200 drawable gives ceil(1000 × 200 / 300) = ceil(666.67) = 667.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
