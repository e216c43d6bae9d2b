package com.seldevo.android.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A class that allows performing transitions on Activity launches.
 *
 * <p>This class allows you to run transitions on the views with the same IDs between
 * 2 {@link Activity} instances, instead of the system default splash transitions.
 */
public class ActivityTransitions {

    /**
     * Bundle name for passing {@link EasyTransitionOptions} to Intent.
     */
    public static final String EXTRA_TRANSITION_OPTIONS = "easy_transition_options";
    /**
     * Default duration of the transition animation.
     */
    public static final long DEFAULT_DURATION = 1000;

    /**
     * Calls options.captureViewAttrs() before reading options.getViewAttrs(), then launches from the
     * activity returned by options.getActivity(). overridePendingTransition(0,0) suppresses the
     * system window animation so only the view animations show.
     */
    public static void start(Intent intent, EasyTransitionOptions options) {
        options.captureViewAttrs();

        intent.putParcelableArrayListExtra(EXTRA_TRANSITION_OPTIONS, options.getViewAttrs());

        Activity activity = options.getActivity();
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    /**
     * Same sequence as start, launched for a result with requestCode.
     */
    public static void startForResult(Intent intent, int requestCode, EasyTransitionOptions options) {
        options.captureViewAttrs();

        intent.putParcelableArrayListExtra(EXTRA_TRANSITION_OPTIONS, options.getViewAttrs());

        Activity activity = options.getActivity();
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0,0);
    }

    /**
     * Reads the list stored by start or startForResult from the launching Intent. Nothing
     * animates if it is absent.
     */
    public static void enter(Activity activity,
                             long duration, TimeInterpolator interpolator,
                             Animator.AnimatorListener listener) {
        ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList =
                activity.getIntent().getParcelableArrayListExtra(EXTRA_TRANSITION_OPTIONS);

        runEnterAnimation(activity, viewAttrsList, duration, interpolator, listener);
    }

    public static void enter(Activity activity, long duration, Animator.AnimatorListener listener) {
        enter(activity, duration, null, listener);
    }

    public static void enter(Activity activity,
                             TimeInterpolator interpolator,
                             Animator.AnimatorListener listener) {
        enter(activity, DEFAULT_DURATION, interpolator, listener);
    }

    public static void enter(Activity activity, Animator.AnimatorListener listener) {
        enter(activity, DEFAULT_DURATION, null, listener);
    }

    public static void enter(Activity activity) {
        enter(activity, DEFAULT_DURATION, null, null);
    }

    private static void runEnterAnimation(final Activity activity,
                                          ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList,
                                          final long duration,
                                          final TimeInterpolator interpolator,
                                          final Animator.AnimatorListener listener) {
        if (viewAttrsList == null || viewAttrsList.size() == 0) {
            return;
        }

        for (final EasyTransitionOptions.ViewAttrs attrs : viewAttrsList) {
            final View view = activity.findViewById(attrs.id);

            /* If no view with the same id is found on the new Activity, ignore it. */
            if (view == null) {
                continue;
            }

            // Waits for pre-draw because width, height and screen location are only known after
            // layout. The listener removes itself first so it runs once per view.
            view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            view.getViewTreeObserver().removeOnPreDrawListener(this);

                            int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            // With the pivot at the top-left, scale and translation share one
                            // origin. The view starts scaled by attrs.width and attrs.height over its size
                            // and offset by attrs.x and attrs.y minus its screen location, then
                            // animates back to its laid-out place.
                            view.setPivotX(0);
                            view.setPivotY(0);
                            view.setScaleX(attrs.width / view.getWidth());
                            view.setScaleY(attrs.height / view.getHeight());
                            view.setTranslationX(attrs.x - location[0]);
                            view.setTranslationY(attrs.y - location[1]);
                            view.animate().
                                    scaleX(1).
                                    scaleY(1).
                                    translationX(0).
                                    translationY(0).
                                    setDuration(duration).
                                    setInterpolator(interpolator).
                                    setListener(listener).
                                    start();

                            // Returning true lets this frame draw.
                            return true;
                        }
                    });
        }
    }

    /**
     * Reverses enter: views animate toward the values stored in the Intent, and the activity
     * finishes after duration.
     */
    public static void exit(final Activity activity, final long duration, final TimeInterpolator interpolator) {
        ArrayList<EasyTransitionOptions.ViewAttrs> attrs =
                activity.getIntent().getParcelableArrayListExtra(EXTRA_TRANSITION_OPTIONS);
        runExitAnimation(activity, attrs, duration, interpolator);
    }

    public static void exit(Activity activity, TimeInterpolator interpolator) {
        exit(activity, DEFAULT_DURATION, interpolator);
    }

    public static void exit(Activity activity, long duration) {
        exit(activity, duration, null);
    }

    public static void exit(Activity activity) {
        exit(activity, DEFAULT_DURATION, null);
    }

    private static void runExitAnimation(final Activity activity,
                                         ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList,
                                         long duration, TimeInterpolator interpolator) {
        // Without stored values, the activity finishes at once with no animation.
        if (viewAttrsList == null || viewAttrsList.size() == 0) {
            Logger.logWarn("exit","attrs null");
            activity.finish();
            activity.overridePendingTransition(0,0);
            return;
        }

        Logger.logWarn("exit","attrs is not null");
        for (EasyTransitionOptions.ViewAttrs attrs : viewAttrsList) {
            final View view = activity.findViewById(attrs.id);

            if (view == null) {
                continue;
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.setPivotX(0);
            view.setPivotY(0);
            view.animate().
                    scaleX(attrs.width / view.getWidth()).
                    scaleY(attrs.height / view.getHeight()).
                    translationX(attrs.x - location[0]).
                    translationY(attrs.y - location[1]).
                    setInterpolator(interpolator).
                    setDuration(duration).
                    start();
        }

        // The delayed finish is posted on the first listed view, or on the window's decor view if
        // that view is absent, so it runs once the animations have had duration to complete.
        View v = activity.findViewById(viewAttrsList.get(0).id);
        if (v == null) {
            v = activity.getWindow().getDecorView();
        }
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(0,0);
            }
        }, duration);
    }
}
