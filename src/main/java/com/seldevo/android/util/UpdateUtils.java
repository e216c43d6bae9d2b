/*
 * Asks the device service for app update data and opens the update library's prompt when the
 * server offers a newer build. Data go from getAppUpdate through RxHelper into a FailureListener,
 * are checked against the installed versionCode, and then either build an UpdateAgent prompt
 * directly (checkUpdate) or run UpdateManager with a checker and parser that return ready-made
 * values (checkUpdateWithCallback). The callback variant also stores the update type in the static
 * updateMode and tells a VisibilityCallback whether a prompt was shown.
 */
package com.seldevo.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.seldevo.android.callback2.VisibilityCallback;
import com.seldevo.android.entity.UpdateEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.quavifen.library.update.CheckAgent;
import com.quavifen.library.update.OnUpdateListener;
import com.quavifen.library.update.UpdateAgent;
import com.quavifen.library.update.UpdateChecker;
import com.quavifen.library.update.UpdateInfo;
import com.quavifen.library.update.UpdateManager;
import com.quavifen.library.update.UpdateParser;

import io.reactivex.disposables.CompositeDisposable;

public class UpdateUtils {

    /**
     * Holds 1000 until a callback check sees update type 1 or 2, then keeps that value for the
     * rest of the process; getUpdateMode exposes it.
     */
    @SuppressLint("StaticFieldLeak")
    private static int updateMode = 1000;

    public static int getUpdateMode() {
        return updateMode;
    }

    /**
     * The subscription is added to the caller's disposable, so disposing it cancels the request. A
     * prompt appears only when api_version differs from latest_api_version and the server's
     * version code is above the installed one; exceptions, such as a null api_version or data, are
     * printed and ignored, and request failures do nothing.
     */
    public static void checkUpdate(CompositeDisposable disposable, final Context context) {
        disposable.add(RxHelper.subscribe(ApiClient.getDeviceService().getAppUpdate(), new FailureListener<Response<UpdateEntity>>() {
            @Override
            public void onResult(Response<UpdateEntity> response) {
                try {
                    if (response != null) {
                        if (!response.api_version.equals(response.latest_api_version)) {
                            // For example, server code 42 against an installed 41 shows the
                            // prompt; 41 or a null code does not.
                            if (response.data.getApp_version_code() != null &&
                                    response.data.getApp_version_code() > getVersionCode(context)) {
                                // The agent gets the download URL, two false flags and request
                                // code 999; the info has autoInstall on and forceUpdate,
                                // showNotice and onlyWifi off.
                                UpdateAgent agent = new UpdateAgent(context, response.data.getDown_url(), false, false, 999);
                                UpdateInfo info = new UpdateInfo();
                                info.autoInstall = true;
                                info.updateDescribe = response.data.getUpdate_describe();
                                info.appVersion = response.data.getApp_version();
                                info.downUrl = response.data.getDown_url();
                                info.forceUpdate = false;
                                info.showNotice = false;
                                info.onlyWifi = false;
                                agent.showUpdate(info);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Response response) {

            }
        }));
    }

    /**
     * Same checks as checkUpdate, but branches that show no prompt, as well as exceptions and
     * request failures, call onHide when a callback is given, and a shown prompt calls onShow.
     */
    public static void checkUpdateWithCallback(CompositeDisposable disposable, final Context context, final VisibilityCallback callback, final OnUpdateListener listener) {
        disposable.add(RxHelper.subscribe(ApiClient.getDeviceService().getAppUpdate(), new FailureListener<Response<UpdateEntity>>() {
            @Override
            public void onResult(Response<UpdateEntity> response) {
                try {
                    if (response != null) {
                        if (!response.api_version.equals(response.latest_api_version)) {
                            if (response.data.getApp_version_code() != null &&
                                    response.data.getApp_version_code() > getVersionCode(context)) {

                                final String url = response.data.getDown_url();
                                final String describe = response.data.getUpdate_describe();
                                final String version = response.data.getApp_version();

                                // The ignore preferences are cleared whenever the stored ignored
                                // version differs from the offered one, e.g. "2.1" stored and
                                // "2.2" offered; a null version throws here and ends in onHide.
                                final SharedPreferences sharedPreferences = context.getSharedPreferences("wsj.update.ignore", Context.MODE_PRIVATE);
                                String ignoredVersion = sharedPreferences.getString("wsj.update.prefs.ignore", "");
                                if (!version.equals(ignoredVersion)) {
                                    sharedPreferences.edit().clear().apply();
                                }

                                // Types 1 and 2 differ only in forceUpdate, false for 1 and true
                                // for 2; both are not ignorable and use request code 998. Any
                                // other type shows nothing and calls onHide.
                                if (response.data.getUpdate_type() == 1) {
                                    updateMode = 1;
                                    showUpdateDialog(context, listener, ApiUrls.API_BASE_URL, describe, version, url, false, true, false, false, true, 998);

                                    if (callback != null) {
                                        callback.onShow();
                                    }
                                } else if (response.data.getUpdate_type() == 2) {
                                    updateMode = 2;
                                    showUpdateDialog(context, listener, ApiUrls.API_BASE_URL, describe, version, url, false, true, true, false, true, 998);

                                    if (callback != null) {
                                        callback.onShow();
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onHide();
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onHide();
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onHide();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onHide();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onHide();
                    }
                }
            }

            @Override
            public void onFailure(Response response) {
                if (callback != null) {
                    callback.onHide();
                }
            }
        }));
    }

    /**
     * UpdateManager gets a checker that gives the agent an empty string without using its url
     * argument, and a parser that ignores its input and builds UpdateInfo from the values captured
     * here. baseUrl is passed to the library, but the update data all come from this call's
     * arguments.
     */
    private static void showUpdateDialog(Context context, OnUpdateListener listener, String baseUrl, final String describe,
                                         final String version, final String url, boolean isIgnorable,
                                         final boolean autoInstall, final boolean forceUpdate,
                                         final boolean isOnlyWifi, final boolean isShowNotice, int requestCode) {
        UpdateManager.create(context)
                .setOnUpdateListener(listener)
                .setChecker(new UpdateChecker() {
                    @Override
                    public void check(CheckAgent agent, String url) {
                        agent.setInfo("");
                    }
                })
                .setUrl(baseUrl)
                .setIgnorable(isIgnorable)
                .setRequestCode(requestCode)
                .setParser(new UpdateParser() {
                    @Override
                    public UpdateInfo parse(String s) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        info.autoInstall = autoInstall;
                        info.updateDescribe = describe;
                        info.appVersion = version;
                        info.downUrl = url;
                        info.forceUpdate = forceUpdate;
                        info.showNotice = isShowNotice;
                        info.onlyWifi = isOnlyWifi;
                        return info;
                    }
                })
                .check();
    }

    /**
     * Reads the int versionCode of the installed package; if the lookup fails it throws, and the
     * callers' catch blocks handle it.
     */
    private static int getVersionCode(Context context) throws Exception {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionCode;
    }
}
