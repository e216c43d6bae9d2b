/*
 * Reports whether the app may post notifications. Both methods reach AppOpsManager.checkOpNoThrow
 * and the OP_POST_NOTIFICATION constant by reflection, pass the op value, the app's uid and its
 * package, and compare the result with MODE_ALLOWED. They differ on failure: isAllowedByAppOps
 * answers false, while areNotificationsEnabled answers true. From Android 7.0 on,
 * areNotificationsEnabled uses the public NotificationManager call instead.
 */
package com.seldevo.android.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {

    private static final String CHECK_OP_NO_THROW_METHOD =
            "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME =
            "OP_POST_NOTIFICATION";

    @SuppressLint("NewApi")
    public static boolean isAllowedByAppOps(Context context) {
        AppOpsManager ops =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean isAllowed = false;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue =
                    appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
            // The field is static, so the argument to get is ignored and the op's int code is
            // returned.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Any reflection or invocation failure, including a method absent on the device, lands
            // in the catch and reports false.
            int result = (int) checkOpNoThrowMethod.invoke(ops, value, uid, pkg);
            isAllowed = result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            isAllowed = false;
        }
        return isAllowed;
    }


    /**
     * 判断是否有通知栏权限
     *
     * @param notificationManager NotificationManager
     * @param context             Context
     * @return true 开启权限，false未开启
     */

    public static boolean areNotificationsEnabled(NotificationManager notificationManager, Context context) {
        if (context == null) {
            return false;
        }
        boolean value;

        // notificationManager is read only on this branch, so below 7.0 it may be null. Past the
        // first check, context must be non-null on every path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0手机以上
            value = notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到6.0的手机
            AppOpsManager ops =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue =
                        appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
                int value1 = (Integer) opPostNotificationValue.get(Integer.class);
                value = (int) (Integer) checkOpNoThrowMethod.invoke(ops, value1, uid, pkg)==AppOpsManager.MODE_ALLOWED;

            } catch (ClassNotFoundException | NoSuchMethodException
                    | NoSuchFieldException | InvocationTargetException
                    | IllegalAccessException | RuntimeException e) {
                // On failure the check defaults to allowed, the opposite of isAllowedByAppOps.
                value = true;
            }
        } else {
            // Below 4.4 there is no app-op check here, and the answer is always true.
            value = true;
        }
        return value;
    }


}
