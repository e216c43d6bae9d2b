/*
 * Limits clicks across the app with one static timestamp shared by all callers.
 */
package com.seldevo.android.util;

public class ClickThrottle {
    private static final int DEBOUNCE_INTERVAL_MS = 1000; //按钮工工作阈值
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = (currentTime - lastClickTime) >= DEBOUNCE_INTERVAL_MS;
        // Refused clicks also move the timestamp, so after an allowed tap, taps 600 ms apart stay
        // refused.
        lastClickTime = currentTime;
        return isAllowed;
    }
}
