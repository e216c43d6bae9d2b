/*
 * Abstract layout that tells single taps from double taps and plays a floating animation of the
 * icon_double_like drawable on a double tap. onTouchEvent treats an ACTION_DOWN that comes within
 * 200 ms of the previous touch event as a double tap. It then adds a 300x300 image above the
 * finger, animates it, sets isAnimating and calls onDoubleClick. The click listener runs
 * onSingleClick 200 ms after a click unless isAnimating has been set by then. Subclasses supply
 * both callbacks.
 */
package com.seldevo.android.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldevo.android.R;

import java.util.Random;

/**
 * 能实现双击图片点赞效果的RelativeLayout;
 */

public abstract class DoubleLikeLayout2 extends RelativeLayout {
    private final String tag = "LoveRelativeLayout";
    private Context context;
    /**
     * Each double tap picks one of these five angles at random as the image's tilt.
     */
    float[] angles = new float[]{-30f, -20f, 0f, 20, 30f};
    /**
     * This flag is shared between the touch path and the delayed click runnable. A double tap sets
     * it; the runnable or the animation end clears it.
     */
    private boolean isAnimating;
    /**
     * This holds the time of the last touch event of any action, not only downs, so a double-tap
     * interval is usually measured from the first tap's ACTION_UP.
     */
    private long lastTapTime;
    private float downX;
    private float downY;

    public DoubleLikeLayout2(Context context) {
        this(context, null);
    }

    public DoubleLikeLayout2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLikeLayout2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: down at 0 ms, up at 80 ms, so the click posts this runnable for 280 ms.
                // A second down at 150 ms (70 ms after the up) is a double tap and sets
                // isAnimating. At 280 ms the runnable skips onSingleClick and clears the flag.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAnimating != true) {
                            onSingleClick();
                        }
                        isAnimating = false;
                    }
                }, 200);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Long tempTime = System.currentTimeMillis();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        }

        // 两次按下间隔小于200ms视为双击
        if (event.getAction() == MotionEvent.ACTION_DOWN && tempTime - lastTapTime < 200) {
            // This is refreshed here because this branch returns before the common update further
            // down.
            lastTapTime = tempTime;
            final ImageView star = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
            // The margins center the image horizontally on the touch and put its bottom edge at
            // the touch point. A touch at (400, 500) gives left 250 and top 200.
            params.leftMargin = (int) (event.getX() - 150);
            params.topMargin = (int) (event.getY() - 300);
            star.setImageDrawable(getResources().getDrawable(R.drawable.icon_double_like));
            star.setLayoutParams(params);
            addView(star);

            // Timeline: from 0 to 100 ms the image shrinks to 0.7 and from 100 to 200 ms it
            // returns to 1.0. From 300 to 1000 ms it rises 600 px, grows to 1.25 and fades out.
            // The rotation has zero duration, so the tilt applies at once.
            AnimatorSet set = new AnimatorSet();
            set.play(createScaleAnimator(star, "scaleX", 1.0f, 0.7f, 100, 0)).
                    with(createScaleAnimator(star, "scaleY", 1.0f, 0.7f, 100, 0)).
                    with(createRotationAnimator(star, 0, 0, angles[new Random().nextInt(angles.length)])).
                    with(createScaleAnimator(star, "scaleX", 0.7f, 1.0f, 100, 100)).
                    with(createScaleAnimator(star, "scaleY", 0.7f, 1.0f, 100, 100)).
                    with(createTranslationYAnimator(star, 0, -600, 700, 300)).
                    with(createScaleAnimator(star, "scaleX", 1.0f, 1.25f, 700, 300)).
                    with(createScaleAnimator(star, "scaleY", 1.0f, 1.25f, 700, 300)).
                    with(createAlphaAnimator(star, 1.0f, 0.0f, 700, 300));
            set.start();

            isAnimating = true;
            onDoubleClick();
            // When the set ends, the image is removed from the layout and isAnimating is cleared.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(star);
                    isAnimating = false;
                }
            });
            // The down is consumed without calling super, so the view's own press and click
            // handling never sees this second press.
            return true;
        }

        lastTapTime = tempTime;

        // Once the finger is more than 200 px from its down point on either axis, move events
        // return false without reaching super.
        if (event.getAction() == MotionEvent.ACTION_MOVE && (Math.abs(event.getRawX() - downX) > 200 || Math.abs(event.getRawY() - downY) > 200)) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Each builder returns a linear animator for one property with its own duration and start
     * delay. All are played together in one set, so the delays alone give the sequence.
     */
    private ObjectAnimator createScaleAnimator(View view, String scaleAxis, float start, float end, long duration, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, scaleAxis, start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(startDelay);
        anim.setDuration(duration);
        return anim;
    }

    private ObjectAnimator createTranslationXAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(startDelay);
        anim.setDuration(duration);
        return anim;
    }

    private ObjectAnimator createTranslationYAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(startDelay);
        anim.setDuration(duration);
        return anim;
    }

    private ObjectAnimator createAlphaAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(startDelay);
        anim.setDuration(duration);
        return anim;
    }
    /**
     * Unlike the other builders, the duration and delay come before the values here. The
     * interpolator returns its input, which makes it linear.
     */
    private ObjectAnimator createRotationAnimator(View view, long duration,long delay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", values);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return anim;
    }

    /**
     * Called right away on every detected double tap, just as the animation starts.
     */
    public abstract void onDoubleClick();

    /**
     * Called 200 ms after a click, but only if no double tap set isAnimating in that window.
     */
    public abstract void onSingleClick();
}
