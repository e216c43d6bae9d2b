/*
 * Grows each animated row in by scaling the view's width and height together from initialScale,
 * half size unless given, up to full size 1. Timing and the first-only rule come from
 * AnimationAdapter.
 */
package com.quavifen.library.swiperecyclerview.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScaleInAnimationAdapter extends AnimationAdapter {
    private static final float DEFAULT_SCALE_FROM = .5f;

    private final float initialScale;

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, DEFAULT_SCALE_FROM);
    }

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter,
                                   float scaleFrom) {
        super(adapter);
        this.initialScale = scaleFrom;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Both axes share one start value, so rows keep their proportions while growing.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", initialScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", initialScale, 1f)
        };
    }
}
