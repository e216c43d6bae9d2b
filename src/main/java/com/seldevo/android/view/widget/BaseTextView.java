/*
 * Text view that drops repeated clicks: any click listener set on it is wrapped so it runs only
 * when more than a second has passed since the previous click.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class BaseTextView extends AppCompatTextView implements View.OnClickListener {

    private final long clickInterval = 1000;

    private long lastClickTime;

    private OnClickListener clickListener;

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } else {
            lastClickTime = currentTime;
        }
    }
}
