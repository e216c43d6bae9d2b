package com.seldevo.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.seldevo.android.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the models and screens: the shared request thread pool, the failure texts of
 * ApiClient, the channel and date texts.
 */
public class CommonUtils {

    /**
     * The failure texts util.ApiClient returns in place of a body.
     */
    private static final String[] NETWORK_ERROR_MESSAGES = {"连接服务器失败", "连接超时", "请求超时", "网络异常"};

    private static ExecutorService threadPool;

    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = new LoggingThreadPool(4, 8, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return threadPool;
    }

    public static boolean isNetworkErrorMessage(String message) {
        for (String error : NETWORK_ERROR_MESSAGES) {
            if (error.equals(message)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isJson(String json) {
        return AppTextUtils.isJson(json);
    }

    public static boolean isUrl(String url) {
        return AppTextUtils.isHttpUrl(url);
    }

    /**
     * True when the resumed activity of the app has the given class name.
     */
    public static boolean isTopActivity(Context context, String className) {
        return App.getInstance().isResumedActivity(className);
    }

    /**
     * The distribution channel from the UMENG_CHANNEL meta-data of the application; "" without it.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isFastDoubleClick() {
        return !ClickThrottle.isClickAllowed();
    }

    /**
     * yyyy-MM-dd of a time in milliseconds, the form DateUtils.parseDate reads.
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeMillis));
    }

    public static String formatDateTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
