/*
 * Single-line TextView whose text keeps scrolling as a marquee without needing real focus.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 始终处于跑马灯滚动状态的单行TextView
 */
public class MarqueeTextView extends AppCompatTextView {
    private String defaultHint;
    private final int marqueeSpeed=4;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 loops the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    /**
     * Ignores null or empty hints, keeping the previous one.
     */
    public void setDefaultHint (String hint) {
        if (!TextUtils.isEmpty(hint)) {
            defaultHint = hint;
        }
    }

    /**
     * TextView runs its marquee when focused or selected; always reporting focus keeps it
     * scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
