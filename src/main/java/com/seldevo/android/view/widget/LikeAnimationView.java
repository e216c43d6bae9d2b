/*
 * Draws two kinds of heart animation over this layout's children. A double tap, meaning an
 * ACTION_DOWN reaching onTouchEvent less than 200 ms after the previous event, adds a large heart
 * above the tap point. The heart shrinks, tilts, springs back, then rises 600 px while growing and
 * fading. Subclasses get onLikeStarted when it starts and onLikeFinished once it is removed.
 * Separately, onInterceptTouchEvent keeps the latest touch point, and showBurst launches eight
 * small hearts from it, each flying along its own random cubic Bezier curve toward y 0.
 */
package com.seldevo.android.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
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
 * Abstract so that each subclass supplies onLikeStarted and onLikeFinished for the double-tap
 * heart.
 */
public abstract class LikeAnimationView extends RelativeLayout
{
    private final String label = "Love";
    /**
     * Time in ms of the last event onTouchEvent handled, of any action, so the 200 ms window runs
     * from the previous event (often the first tap's ACTION_UP), not from the previous
     * ACTION_DOWN.
     */
    private long lastTapTime;
    private Context context;
    /**
     * Null until the first intercepted event; showBurst does nothing while it is null.
     */
    private PointF touchPoint;

    /**
     * Candidate tilts in degrees for the double-tap heart; onTouchEvent picks one with nextInt(4),
     * so indices 0 to 3.
     */
    float[] rotationAngles = new float[]
            {-30f, -20f, 0f, 20f, 30f};

    /**
     * Burst hearts are laid out 30x30 px, and horizontalRange bounds the random x of their control
     * and end points to [0, 1000).
     */
    private int heartWidth = 30;
    private int heartHeight = 30;
    private int horizontalRange = 1000;

    public LikeAnimationView(Context context)
    {
        this(context, null);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Kept so new ImageViews can be created for each heart.
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Every event passing through is recorded, even those consumed by children, in this
        // layout's own coordinates, which addHeart uses as margins.
        touchPoint = new PointF(ev.getX(), ev.getY());
        // Returning the superclass result leaves event dispatch to children unchanged; this
        // override only records the point.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        long time = System.currentTimeMillis();
        // Example: first tap's UP at 1000 ms and DOWN at 1150 ms gives 150 < 200, so a heart is
        // shown; a DOWN at 1250 ms would fall through.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && time - lastTapTime < 200)
        {
            // Set on this path too, because the return below skips the update at the end, and a
            // third quick tap must still chain.
            lastTapTime = time;
            final ImageView heart = new ImageView(context);
            // A 300x300 px view centred horizontally on the tap with its bottom edge at the tap;
            // e.g. tap (500, 800) gives left margin 350 and top margin 500.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
            params.leftMargin = (int)event.getX() - 150;
            params.topMargin = (int)event.getY() - 300;
            heart.setImageDrawable(getResources().getDrawable(R.drawable.icon_double_like));
            heart.setLayoutParams(params);
            addView(heart);
            AnimatorSet heartFcuc = new AnimatorSet();
            // Timeline: 0–100 ms shrink to 0.7 while the zero-length rotation snaps to the chosen
            // tilt, 100–200 ms back to 1.0, then 300–1000 ms rise 600 px, scale to 1.25 and fade
            // to 0, so the whole set ends at 1000 ms.
            heartFcuc.play(createPropertyAnimator(heart, "scaleX", 1f, 0.7f, 100, 0))
                    .with(createPropertyAnimator(heart, "scaleY", 1f, 0.7f, 100, 0))
                    .with(createRotationAnimator(heart, 0, 0, rotationAngles[new Random().nextInt(4)]))
                    .with(createPropertyAnimator(heart, "scaleX", 0.7f, 1f, 100, 100))
                    .with(createPropertyAnimator(heart, "scaleY", 0.7f, 1f, 100, 100))
                    .with(createTranslationYAnimator(heart, 0, -600, 700, 300))
                    .with(createPropertyAnimator(heart, "scaleX", 1f, 1.25f, 700, 300))
                    .with(createPropertyAnimator(heart, "scaleY", 1f, 1.25f, 700, 300))
                    .with(createAlphaAnimator(heart, 1, 0, 700, 300));
            heartFcuc.start();
            onLikeStarted();
            heartFcuc.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    // removeViewInLayout drops the heart without requesting a new layout pass, and
                    // onLikeFinished runs only after it is gone.
                    removeViewInLayout(heart);
                    onLikeFinished();
                }
            });
            // Consumes the second tap so RelativeLayout's own handling never sees it.
            return true;
        }
        lastTapTime = time;
        return super.onTouchEvent(event);
    }

    /**
     * All eight hearts start from the same point, but each builds its own random curve, so they
     * spread apart.
     */
    public void showBurst()
    {
        if (touchPoint != null)
        {
            for (int i = 0; i < 8; i++)
                addHeart(touchPoint);
        }
    }

    /**
     * Linear timing makes the value change evenly over duration once startDelay has passed; the
     * three fixed-property builders below work the same way.
     */
    private android.animation.ObjectAnimator createPropertyAnimator(View view, String property, float start, float end, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    private android.animation.ObjectAnimator createTranslationXAnimator(View view, float start, float end, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    private android.animation.ObjectAnimator createTranslationYAnimator(View view, float start, float end, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    private android.animation.ObjectAnimator createAlphaAnimator(View view, float start, float end, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The identity interpolator behaves like a linear one; with a single value the animator runs
     * from the view's current rotation to that value.
     */
    private android.animation.ObjectAnimator createRotationAnimator(View view, long duration, long startDelay, float... rotationValues)
    {
        ObjectAnimator heartRotateAnim = ObjectAnimator.ofFloat(view, "rotation", rotationValues);
        heartRotateAnim.setDuration(duration);
        heartRotateAnim.setStartDelay(startDelay);
        heartRotateAnim.setInterpolator(new TimeInterpolator()
        {
            @Override
            public float getInterpolation(float input)
            {
                return input;
            }
        });
        return heartRotateAnim;
    }

    /**
     * The listener removes each heart when its set ends, so repeated bursts do not pile up views
     * in the layout.
     */
    private void addHeart(PointF touchPoint)
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
        // Integer division gives 15, so a touch at (200, 800) yields margins 185 and 785, centring
        // the heart on the touch.
        params.leftMargin = (int) (touchPoint.x - heartWidth / 2);
        params.topMargin = (int) (touchPoint.y - heartHeight / 2);
        final ImageView heart = new ImageView(context);
        AnimatorSet animatorSet = createHeartAnimatorSet(heart, touchPoint);
        heart.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_like));
        addView(heart, params);
        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                removeView(heart);
            }
        });
        animatorSet.start();
    }

    private AnimatorSet createHeartAnimatorSet(ImageView imageView, PointF touchPoint)
    {
        // The 500 ms grow from scale 0.2 to 2 runs alongside the 2000 ms Bezier flight, so the
        // whole set lasts 2000 ms.
        ObjectAnimator enterAnim1 = ObjectAnimator.ofFloat(imageView, "scaleX", 0.2f, 2f);
        ObjectAnimator enterAnim2 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.2f, 2f);
        ObjectAnimator enterAnim3 = ObjectAnimator.ofFloat(imageView, "alpha", 0.2f, 2f);
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.playTogether(enterAnim1, enterAnim2, enterAnim3);
        enterSet.setDuration(500);
        ValueAnimator bezierValueAnimator = createBezierAnimator(imageView, touchPoint);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(enterSet, bezierValueAnimator);
        animatorSet.setTarget(imageView);
        return animatorSet;
    }

    /**
     * Each frame places the view with setX/setY at the evaluated curve point and sets alpha to 1
     * minus the animated fraction, so it has faded out by the end.
     */
    private ValueAnimator createBezierAnimator(final ImageView targetView, PointF touchPoint)
    {
        PointF pointF0 = new PointF();
        // Same top-left corner as addHeart's margins, so the flight starts where the view was laid
        // out and does not jump.
        pointF0.x = touchPoint.x - heartWidth / 2;
        pointF0.y = touchPoint.y - heartHeight / 2;

        //控制点1和控制点2
        PointF pointF1 = generateControlPoint(1, touchPoint);
        PointF pointF2 = generateControlPoint(2, touchPoint);

        // 结束点
        PointF pointF3 = new PointF(new Random().nextInt(horizontalRange), 0);

        // Start and end come from ofObject; the evaluator holds the two random control points that
        // bend the path.
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), pointF0, pointF3);
        bezierValueAnimator.setDuration(2000);
        bezierValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                PointF p = (PointF) animation.getAnimatedValue();
                targetView.setX(p.x);
                targetView.setY(p.y);
                targetView.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        return bezierValueAnimator;
    }

    /**
     * Control point 1 gets y in [y/2, y) and control point 2 gets y in [0, y/2), so the path
     * climbs. For example, touch y 800 gives 400–799 and 0–399. Below y 2, offSetY is held at 1,
     * which gives y 1 and 0.
     */
    private PointF generateControlPoint(int i, PointF touchPoint)
    {
        PointF pointF = new PointF();
        pointF.x = new Random().nextInt(horizontalRange);
        int offSetY = Math.max(1, (int) (touchPoint.y / 2));
        // Any i other than 1 or 2 leaves y at 0.
        if (i == 1)pointF.y = new Random().nextInt(offSetY) + offSetY;
        if (i == 2)pointF.y = new Random().nextInt(offSetY);
        return pointF;
    }

    public abstract void onLikeStarted();
    public abstract void onLikeFinished();

    /**
     * Raw TypeEvaluator, so evaluate casts both endpoints to PointF; each instance serves one
     * curve with fixed control points.
     */
    public class BezierEvaluator implements TypeEvaluator
    {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue)
        {
            return interpolate(fraction, (PointF) startValue, (PointF) endValue);
        }

        private PointF controlPoint1;//控制点1
        private PointF controlPoint2;//控制点2

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2)
        {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        /**
         * Cubic Bezier per axis: (1-t)^3·p0 + 3t(1-t)^2·c1 + 3t^2(1-t)·c2 + t^3·p3. t=0 returns p0
         * and t=1 returns p3; at t=0.5 the weights are 0.125, 0.375, 0.375, 0.125.
         */
        public PointF interpolate(float t, PointF p0, PointF p3)
        {
            PointF pointF = new PointF();
            pointF.x = p0.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.x * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.x * t * t * (1 - t)
                    + p3.x * t * t * t;

            pointF.y = p0.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.y * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.y * t * t * (1 - t)
                    + p3.y * t * t * t;

            return pointF;
        }
    }
}
