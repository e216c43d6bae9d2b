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

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** Binds the alias to this device (6022 while push is stopped) and hands the result to the app's JPushMessageReceiver. */
    public static void setAlias(Context context, int sequence, String alias) {
        int code = isPushStopped(context) ? 6022 : 0;
        if (code == 0) prefs(context).edit().putString("alias", alias).apply();
        sendAliasResult(context, sequence, alias, code);
    }

    public static void deleteAlias(Context context, int sequence) {
        String alias = prefs(context).getString("alias", null);
        prefs(context).edit().remove("alias").apply();
        sendAliasResult(context, sequence, alias, 0);
    }

    private static void sendAliasResult(Context context, int sequence, String alias, int code) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("sequence", sequence);
        intent.putExtra("alias", alias);
        intent.putExtra("code", code);
        context.sendBroadcast(intent);
    }
}
