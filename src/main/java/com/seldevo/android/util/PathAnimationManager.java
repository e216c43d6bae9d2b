/*
 * Moves a view along a curved path toward another view while spinning and fading it, with an
 * optional third view that rises and fades. preparePath records the views and, 100 ms later,
 * builds the path from their positions. playAnimation then feeds the path's points to an
 * ObjectAnimator that calls setPath, and stopAnimation ends the set and hides the views.
 * playAnimation needs that delayed step to have run, because path stays null until then.
 */
package com.seldevo.android.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.seldevo.android.entity.AnimatorPath;
import com.seldevo.android.entity.PathPoint;
import com.seldevo.android.view.widget.BezierPathEvaluator;

public class PathAnimationManager {
    private static PathAnimationManager instance;
    private AnimatorSet animatorSet;
    private AnimatorPath path;
    private View mainView, secondView, thirdView;

    private PathAnimationManager() {
    }

    /**
     * A single shared instance, so the views passed to preparePath replace those of any earlier
     * call.
     */
    public static PathAnimationManager getInstance() {
        if (instance == null) {
            synchronized (PathAnimationManager.class) {
                if (instance == null) {
                    instance = new PathAnimationManager();
                }
            }
        }
        return instance;
    }

    /**
     * No third view is passed here, so playAnimation and stopAnimation then move and hide the main
     * view alone.
     */
    public void start(View main, View target) {
        preparePath(main, target, null);
    }

    public void preparePath(View main, View target, View third) {
        mainView = main;
        secondView = target;
        thirdView = third;

        // A Handler with no Looper argument uses the calling thread's Looper, so preparePath must
        // be called on a thread that has one. Positions are read 100 ms after the call, not at
        // call time.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int mx = getViewX(mainView), my = getViewY(mainView);
                int tx = getViewX(secondView), ty = getViewY(secondView);

                // The horizontal distance is split into six steps, and offsetY is the vertical
                // offset to the target. Example: main at (100, 1000), target at (700, 400). Steps
                // are 100 px, and offsetY is -600. The line rises to -400, then the curves reach
                // (300, -300) and end at (600, -600).
                int stepX = (tx - mx) / 6;
                int offsetY = 0 - (my - ty);

                // Path coordinates are translations relative to the main view's layout position,
                // starting from its current translation. lineTo keeps x and moves y to offsetY /
                // 1.5.
                float currentX = mainView.getTranslationX();

                path = new AnimatorPath();
                path.moveTo(currentX, mainView.getTranslationY());

                path.lineTo(currentX, (float) (offsetY / 1.5));
                path.thirdBesselCurveTo(stepX, offsetY / 2, stepX * 2, 0, stepX * 3, offsetY / 2);
                path.thirdBesselCurveTo(stepX * 4, offsetY / 2, stepX * 5, 0, stepX * 6, offsetY);
            }
        }, 100);
    }

    public void playAnimation() {
        mainView.setVisibility(View.VISIBLE);
        if (thirdView != null) {
            thirdView.setVisibility(View.VISIBLE);
        }

        // With the property "path", the animator calls setPath on this manager for each PathPoint
        // that BezierPathEvaluator computes between the recorded points.
        ObjectAnimator dropAnimation = ObjectAnimator.ofObject(this, "path", new BezierPathEvaluator(), path.getPoints().toArray());

        ObjectAnimator rotAnimation = ObjectAnimator.ofFloat(mainView, "rotation", 360f, 0f);
        rotAnimation.setDuration(5000);

        // Eleven values give ten equal intervals, so the view stays opaque for 90% of the run and
        // fades out in the last tenth.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mainView, "alpha", 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0);
        alphaAnimation.setDuration(2000);

        ObjectAnimator thirdAnim = ObjectAnimator.ofFloat(thirdView, "translationY", 0f, -300f);
        thirdAnim.setDuration(2000);
        ObjectAnimator thirdAlpha = ObjectAnimator.ofFloat(thirdView, "alpha", 1, 0.9f, 0.8f, 0.6f, 0.4f, 0.3f, 0.1f, 0.0f);
        thirdAlpha.setDuration(3000);

        animatorSet = new AnimatorSet();
        animatorSet.play(dropAnimation).with(rotAnimation).with(alphaAnimation).with(thirdAnim).with(thirdAlpha);

        // The interpolator and duration set on the AnimatorSet apply to every child, so all five
        // animations run 2000 ms with deceleration, replacing the 5000 ms and 3000 ms set above.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(2000);
        animatorSet.start();

    }

    public void stopAnimation() {
        // Returns early if playAnimation never ran or no views were given.
        if (animatorSet == null || mainView == null) {
            return;
        }
        // end() jumps each animation to its final value before the views are hidden.
        animatorSet.end();
        mainView.clearAnimation();
        if (thirdView != null) {
            thirdView.clearAnimation();
        }
        mainView.setVisibility(View.GONE);
        if (thirdView != null) {
            thirdView.setVisibility(View.GONE);
        }
    }

    // Setter for the "path" property animated by ObjectAnimator
    public void setPath(PathPoint point) {
        mainView.setTranslationX(point.mX);
        mainView.setTranslationY(point.mY);
    }

    private static int getViewX(View view) {
        return (int) view.getX();
    }

    private static int getViewY(View view) {
        return (int) view.getY();
    }

}
