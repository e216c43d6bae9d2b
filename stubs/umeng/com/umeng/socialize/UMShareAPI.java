// Stand-in for Umeng share: sign-in through a platform's app, when that app is installed. The identity is derived from the platform and the device, and the token from the identity and the time of the sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in through the platform: onStart now, then onComplete with the profile (or onError) from the main thread. */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!isInstall(activity, platform)) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " app is not installed"));
                    return;
                }
                listener.onComplete(platform, ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    private Map<String, String> profile(SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) {
            device = Build.FINGERPRINT;
        }
        // QQ and QZONE sign in to the same account, as do WEIXIN and WEIXIN_CIRCLE.
        String account = platform.getAppPackage();
        String uid = digest(account + "/" + device).substring(0, 32);
        long now = System.currentTimeMillis();
        String token = digest(uid + "/" + now);
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("unionid", digest("union/" + uid).substring(0, 28));
        data.put("access_token", token);
        data.put("accessToken", token);
        data.put("refreshToken", digest("refresh/" + token));
        data.put("expires_in", String.valueOf(7200));
        data.put("expiration", String.valueOf(now + 7200 * 1000L));
        data.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
        data.put("screen_name", data.get("name"));
        data.put("gender", "");
        data.put("iconurl", "");
        return data;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Results of the platforms' apps arrive here; the stand-in's calls finish on their own, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
    }
}
