/*
 * Shows a heart icon at the touch point that pops, tilts, floats up and fades when two presses
 * land within 200 ms, and reports a single tap only after a 200 ms wait finds no second press.
 * onTouchEvent times touches with lastClickTime and, on a quick second press, adds the icon,
 * starts its animation and calls onDoubleTap. The click listener set in the constructor posts a
 * delayed check of the shared doubleTapPending flag before calling onSingleTap. Subclasses supply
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
 * 双击时在点击位置显示爱心动画的Layout类，单击在延时后回调
 */
public abstract class DoubleLikeLayout extends RelativeLayout {

    private final String TAG = "LoveRelativeLayout";
    /**
     * Candidate tilt angles in degrees; each heart picks one at random.
     */
    float[] rotationAngles = new float[]{-30, -20, 0, 20, 30};
    private Context context;
    /**
     * Side length in pixels of the square heart view; the constructor replaces the 300 default
     * with the x_300 dimension resource.
     */
    private int iconSize = 300;
    /**
     * Time of the most recent touch event seen by onTouchEvent, whatever its action; the next
     * ACTION_DOWN is compared against it.
     */
    private long lastClickTime;
    /**
     * True from a double tap until its animation ends or a delayed click check runs; while true, a
     * pending single-tap callback is skipped.
     */
    private boolean doubleTapPending;

    public DoubleLikeLayout(Context context) {
        this(context, null);
    }

    public DoubleLikeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLikeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        iconSize = getResources().getDimensionPixelOffset(R.dimen.x_300);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits 200 ms before deciding: if a second press came meanwhile, onTouchEvent has
                // set doubleTapPending and the single tap is dropped. The flag is cleared either
                // way.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!doubleTapPending) {
                            onSingleTap();
                        }
                        doubleTapPending = false;
                    }
                }, 200);//单位是ms

            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //检测是否是双击事件，若是，则显示爱心并在动画结束后移除
        long now = System.currentTimeMillis();
        // The gap is measured from the previous event of any action, usually the first tap's
        // ACTION_UP: up at 80 ms and down at 250 ms gives 170 < 200, a double tap. A third quick
        // press also qualifies and adds another heart.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && now - lastClickTime < 200) { //双击的动画
            lastClickTime = now;

            final ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
            // Centres the icon on the touch x with its bottom edge at the touch y; touch (500,
            // 800) with iconSize 300 gives left 350, top 500.
            layoutParams.leftMargin = (int) event.getX() - iconSize / 2;
            layoutParams.topMargin = (int) event.getY() - iconSize;
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_double_like));
            imageView.setLayoutParams(layoutParams);
            addView(imageView);

            final AnimatorSet animatorSet = new AnimatorSet();
            // All animators start together and are sequenced by their delays: shrink to 0.7 over
            // 0–100 ms while snapping to a random tilt, grow back over 100–200 ms, then from 300
            // to 1000 ms rise 600 px, grow to 1.25 and fade out.
            animatorSet.play(createScaleAnimator(imageView, "scaleX", 1.0f, 0.7f, 100, 0))
                    .with(createScaleAnimator(imageView, "scaleY", 1.0f, 0.7f, 100, 0))
                    .with(createRotationAnimator(imageView, 0, 0, rotationAngles[new Random().nextInt(rotationAngles.length)]))
                    .with(createScaleAnimator(imageView, "scaleX", 0.7f, 1.0f, 100, 100))
                    .with(createScaleAnimator(imageView, "scaleY", 0.7f, 1.0f, 100, 100))

                    .with(createTranslationYAnimator(imageView, 0, -600, 700, 300))

                    .with(createScaleAnimator(imageView, "scaleX", 1.0f, 1.25f, 700, 300))
                    .with(createScaleAnimator(imageView, "scaleY", 1.0f, 1.25f, 700, 300))
                    .with(createAlphaAnimator(imageView, 1.0f, 0.0f, 700, 300));
            animatorSet.start();
            // Set so the click runnable already posted for the first tap skips onSingleTap.
            doubleTapPending = true;
            onDoubleTap();
            // onAnimationEnd fires when the 1000 ms run finishes, so a listener added right after
            // start() still receives it; removing the icon there stops finished hearts from
            // accumulating as children.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(imageView);
                    doubleTapPending = false;
                }
            });
            return true;
        } else {
            lastClickTime = now;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 放大xy轴，根据轴的不同，效果也会不同
     *
     * @param targetView
     * @param scaleXy     scaleX 或 scaleY
     * @param startVal    开始值，如1.0
     * @param endVal      结束值，如0.7
     * @param duration    间隔
     * @param delay       延时
     * @return
     */
    private ObjectAnimator createScaleAnimator(View targetView, String scaleXy, float startVal, float endVal, long duration, long delay) {
        // The property name goes straight to ObjectAnimator, so scaleXy must name a float View
        // property such as scaleX or scaleY.
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(targetView, scaleXy, startVal, endVal);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setStartDelay(delay);
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }

    private ObjectAnimator createTranslationXAnimator(View targetView, float startVal, float endVal, long duration, long delay) {
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(targetView, "translationX", startVal, endVal);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setStartDelay(delay);
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }

    private ObjectAnimator createTranslationYAnimator(View targetView, float startVal, float endVal, long duration, long delay) {
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(targetView, "translationY", startVal, endVal);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setStartDelay(delay);
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }

    private ObjectAnimator createAlphaAnimator(View targetView, float startVal, float endVal, long duration, long delay) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", startVal, endVal);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setStartDelay(delay);
        alphaAnimator.setDuration(duration);
        return alphaAnimator;

    }

    /**
     * With one angle, ObjectAnimator animates from the current rotation to that angle; the
     * interpolator returns its input, so timing is linear, and duration 0 applies the tilt at
     * once.
     */
    private ObjectAnimator createRotationAnimator(View targetView, long duration, long delay, float... angle) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(targetView, "rotation", angle);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setStartDelay(delay);
        rotationAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return rotationAnimator;
    }


    /**
     * Called on each detected double tap, right after the heart animation starts.
     */
    public abstract void onDoubleTap();

    /**
     * Called 200 ms after a click when no double tap intervened.
     */
    public abstract void onSingleTap();


}
