/*
 * An IconTextView used as a comment like button that drops clicks that come too quickly.
 * setOnClickListener stores the caller's listener and registers this view in its place, so every
 * click goes through onClick first. A click is passed on only if more than 1000 ms have passed
 * since the previous click, and every click, passed or dropped, restarts that window.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评论的点赞按钮
 */

public class GiveALikeForComment extends IconTextView implements View.OnClickListener {

    private long lastClickTime;
    private final long clickInterval = 1000;

    private OnClickListener clickListener;

    public GiveALikeForComment(Context context) {
        this(context, null);
    }

    public GiveALikeForComment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveALikeForComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        clickListener = listener;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // Example: with clicks 600 ms and then 800 ms apart, the first click passes and both later
        // ones are dropped, because each is measured from the click just before it.
        if (time - lastClickTime > clickInterval) {
            lastClickTime = time;
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else {
            lastClickTime = time;
        }
    }
}
