/*
 * One static list and one lifecycle registration are shared by every caller. Destroyed activities
 * leave the list only once setup() has run for their application, because apply() only adds.
 */
package com.quavifen.library.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities that take part in app-wide events: setup() makes sure
 * destroyed activities leave the list, apply() enters an activity in it.
 */
public class ActivityHelper {
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Compared by identity, so later setup calls from any activity of the same application
     * register nothing more.
     */
    private static Application registered;

    public static void setup(Activity activity) {
        Application application = activity.getApplication();
        if (registered == application) {
            return;
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                // An activity never passed to apply() is not found here, and the list stays as it
                // is.
                activities.remove(a);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }

    public static void apply(Activity activity) {
        // Applying an activity that is already listed changes nothing, so each activity appears
        // once and a single destroy removes it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }
}
