package com.seldevo.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device id and version name sent with the requests.
 */
public class DeviceUtil {

    /**
     * The ANDROID_ID of the device; null where the system has none.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
