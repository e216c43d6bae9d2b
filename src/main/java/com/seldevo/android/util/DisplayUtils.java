/*
 * Reads the default display's size from WindowManager into a fresh DisplayMetrics on every call
 * and returns it in pixels or in dp. Nothing is cached, so each result follows the display's
 * current metrics.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * getMetrics
     */
    public void readDisplayMetrics(Context context) {
        // The metrics are read into local variables; the method stores and returns nothing.
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        // 得到DisplayMetrics对象
        DisplayMetrics dm = new DisplayMetrics();
        // 在默认显示中得到大小
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
    }

    /**
     * getScreenWidth
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Raw pixel width of the default display as reported by getMetrics.
        return dm.widthPixels;
    }

    /**
     * getScreenHeight
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * getScreenWidthDp
     */
    public static int getScreenWidthDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // Dividing by density converts pixels to dp, and the cast truncates. For example, 1080 px
        // at density 3.0 gives 360 dp, and 1080 px at 2.75 gives 392.7, returned as 392.
        return (int) (width / density);// 屏幕宽度(dp)
    }

    /**
     * getScreenHeightDp
     */
    public static int getScreenHeightDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // Same conversion for height. For example, 2340 px at density 3.0 gives 780 dp.
        return (int) (height / density);// 屏幕高度(dp)
    }

}
