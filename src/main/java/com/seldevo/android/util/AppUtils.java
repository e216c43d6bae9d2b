/*
 * Static helpers for the screens. MAIN_HANDLER backs both posting methods. generateAppSign builds
 * on md5Utf8. storageDir serves getPicturesDir, getMoviesDir and saveBitmap. The remaining methods
 * forward to DisplayUtils, StatusBarUtils, AppTextUtils and AppPrefs, or wrap system services and
 * Gson.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldevo.android.App;
import com.seldevo.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Small helpers of the screens: main-thread posting, keyboard, clipboard, storage folders,
 * version, the request sign and number and JSON conversions.
 */
public class AppUtils {

    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static int toIntOrZero(Integer value) {
        // Null maps to 0; any other value is unboxed as is.
        return value == null ? 0 : value;
    }

    public static void postToMain(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * The "cs" value of the signed requests: the time in seconds and the MD5 of that time with the
     * device id, joined by a dot.
     */
    public static String generateAppSign() {
        // Seconds, not milliseconds: for a time T it returns "T." followed by the 32-character MD5
        // hex of T joined directly with the device id.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return time + "." + md5Utf8(time + DeviceUtil.getDeviceId(App.getContext()));
    }

    public static boolean isHttpUrl(String url) {
        return AppTextUtils.isHttpUrl(url);
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing for a null activity or when no view has focus.
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Dialog dialog) {
        View view = dialog == null ? null : dialog.getCurrentFocus();
        if (view != null) {
            // Uses the focused view's context, because a Dialog is not a Context.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static Integer getUserId() {
        return AppPrefs.getUserId(App.getContext());
    }

    public static String md5Utf8(String text) {
        try {
            // MD5 gives 16 bytes, hence 32 lowercase hex characters; masking with 0xFF turns byte
            // -1 into 255, so it prints as "ff" and not as a sign-extended int.
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected.
            throw new IllegalStateException(e);
        }
    }

    public static File getPicturesDir(Context context) {
        return storageDir(context, "Pictures");
    }

    public static File getMoviesDir(Context context) {
        return storageDir(context, "Movies");
    }

    /**
     * A folder of the app's storage folder (as FileUtil.getVideoCoverDir uses), made when missing.
     */
    private static File storageDir(Context context, String name) {
        // Resolves to external storage, then the app_name folder, then name; mkdirs runs on each
        // call.
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name) + File.separator + name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Saves the bitmap as a JPEG in the VideoCover folder and returns its path, or null when it
     * could not be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        // Named by the current millisecond; the stream is closed by try-with-resources whether
        // compress succeeds or not.
        File file = new File(storageDir(App.getContext(), "VideoCover"), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 80; a false result from compress also returns null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String listToJson(List<String> list) {
        return new Gson().toJson(list);
    }

    public static List<String> jsonToList(String json) {
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime, so Gson
        // builds a list of strings.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
