/*
 * An ImageView subclass whose runFloatAnimation drives a one-second ValueAnimator from 0 to 2000
 * and reads each frame's value in an update listener.
 */
package com.seldevo.android.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedImageView extends ImageView{

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds and starts a separate animator, so repeated calls run side by side instead
     * of restarting one. With ValueAnimator's default accelerate-decelerate interpolator, the
     * value is 1000 at the halfway point of the 1000 ms run.
     */
    public void runFloatAnimation(){
        ValueAnimator valueAnimator =
                ValueAnimator.ofFloat(0, 2000);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curValue = (float) animation.getAnimatedValue();
            }
        });
        valueAnimator.start();
    }

}
