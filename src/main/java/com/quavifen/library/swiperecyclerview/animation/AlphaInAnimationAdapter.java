/*
 * Fades each animated row in by driving the view's alpha from initialAlpha, 0 unless given, to
 * fully opaque 1. Timing and the first-only rule are left to AnimationAdapter.
 */
package com.quavifen.library.swiperecyclerview.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AlphaInAnimationAdapter extends AnimationAdapter {
    private static final float DEFAULT_ALPHA = 0f;

    private final float initialAlpha;

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, DEFAULT_ALPHA);
    }

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter, float initialAlpha) {
        super(adapter);
        this.initialAlpha = initialAlpha;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Builds a new animator on each call, since the base starts every animator returned.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", initialAlpha, 1f)
        };
    }
}
