// Stand-in for Baidu statistics (mtj): counts the session start, the user id and events on the device and writes them to the log; nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {
    private static final String TAG = "StatService";
    private static boolean started;
    private static String userId;

    public static synchronized void start(Context context) {
        started = true;
        Log.d(TAG, "start " + context.getPackageName());
    }

    public static synchronized void setUserId(Context context, String id) {
        userId = id;
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " [" + label + "] user=" + userId + (started ? "" : " (not started)"));
    }

    /** Page views of the web view are counted through its chrome client, which stays the app's own. */
    public static void trackWebView(Context context, WebView webView, WebChromeClient chromeClient) {
        if (webView != null && chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
    }
}
