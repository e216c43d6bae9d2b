// Stand-in for JPush: the device's registration (an id made once from the device and the app, kept in preferences and announced by the REGISTRATION broadcast) and the stopped/resumed state of push.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "cn.jpush.android.standin";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts push for the app: registers the device (see getRegistrationID). */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** Registers on first use: the id is derived from the device and the package, then broadcast to the app's receivers. */
    public static String getRegistrationID(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("registration_id", null);
        if (id == null) {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = (device != null ? device : Build.FINGERPRINT) + "/" + context.getPackageName();
            id = Long.toHexString(UUID.nameUUIDFromBytes(seed.getBytes()).getMostSignificantBits());
            p.edit().putString("registration_id", id).apply();
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
            intent.setPackage(context.getPackageName());
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
            context.sendBroadcast(intent);
        }
        return id;
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }
}
