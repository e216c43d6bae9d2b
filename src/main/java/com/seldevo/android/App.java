package com.seldevo.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the instance for the static helpers, the living activities and the
 * number of started ones, and starts the SDKs the screens use.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    private static App instance;

    private final List<Activity> activities = new ArrayList<>();
    private int startedActivities;
    private Activity resumedActivity;
    private Typeface iconTypeface;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        Fresco.initialize(this);
        JPushInterface.init(this);
        UMConfigure.init(this, null, CommonUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    private static PackageInfo packageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * Called where the server refused the token or the user logged out: a stored login is ended
     * (AppPrefs.logout clears it and posts "logout_success"); without one nothing happens, so the
     * screens that answer "logout_success" with this call stop there.
     */
    public void checkLogin() {
        if (AppPrefs.isLogin(this)) {
            AppPrefs.logout();
        }
    }

    /**
     * True while at least one activity of the app is started.
     */
    public boolean isAppOnForeground() {
        return startedActivities > 0;
    }

    public boolean isResumedActivity(String className) {
        return resumedActivity != null && resumedActivity.getClass().getName().equals(className);
    }

    /**
     * Finishes every living activity of the given class.
     */
    public void finishActivitiesOf(Class<? extends Activity> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The icon font of FontIconView, read once from assets/iconfont.ttf.
     */
    public Typeface getIconTypeface() {
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        }
        return iconTypeface;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
