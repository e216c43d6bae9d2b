package com.quavifen.library.update;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * App-wide update settings: debug logging, downloads on Wi-Fi only, the default check server and
 * channel, and the activity on which update dialogs show when the caller has no activity.
 */
public class UpdateOptions {
    static boolean debug;
    static boolean wifiOnly;
    static String url;
    static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void setDebug(boolean debug) {
        UpdateOptions.debug = debug;
    }

    public static void setWifiOnly(boolean wifiOnly) {
        UpdateOptions.wifiOnly = wifiOnly;
    }

    public static void setServer(String url, String channel) {
        UpdateOptions.url = url + "?channel=" + channel;
    }

    public static void attach(Activity activity) {
        UpdateOptions.activity = new WeakReference<>(activity);
    }
}
