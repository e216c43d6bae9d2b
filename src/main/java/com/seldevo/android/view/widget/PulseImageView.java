/*
 * An AppCompatImageView that ignores null bitmaps and can play a short shrink-in pulse. startPulse
 * builds one scale animation on first use and restarts it on each later call.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class PulseImageView extends AppCompatImageView {
    public PulseImageView(Context context) {
        super(context);
    }

    public PulseImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PulseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap leaves the current image in place instead of clearing it.
        if (bm!=null)
        super.setImageBitmap(bm);
    }

    private AnimationSet pulseSet;
    public void startPulse() {
        if (pulseSet == null) {
            pulseSet = new AnimationSet(true);
            // Scales from 120% down to 100% on both axes over 2000 ms. The pivot is at the view's
            // bottom-right corner, since both pivot values are 1 relative to the view itself.
            ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
            scale.setDuration(2000);
            pulseSet.addAnimation(scale);
        }
        // Cancels any run still in progress so the same set starts over from its first frame.
        pulseSet.cancel();
        startAnimation(pulseSet);
    }
}
