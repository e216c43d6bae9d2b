/*
 * Base fragment that ties each instance to app-wide login state, loading dialogs, image viewing
 * and optional Wi-Fi monitoring. On the first onCreateView it subscribes to the RxBus for login
 * strings and code events, and keeps the subscriptions in disposables. onDestroy disposes them,
 * unregisters the Wi-Fi receiver and dismisses the shared loading dialog. Login and logout events
 * write the login flag and related values through PrefsHelper in onPositive and onNegative. Image
 * helpers build intents for ImageViewPagerActivity, and every launch passes through the overridden
 * startActivity, which adds task flags.
 */
package com.seldevo.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.App;
import com.seldevo.android.maininterface.ActionView;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.ui.photoview.ImageViewPagerActivity;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PrefsHelper;
import com.baidu.mobstat.StatService;
import com.quavifen.library.dialog.LoadingDialog;
import com.quavifen.library.loadsir.core.LoadService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BaseFragment extends Fragment implements ActionView, LoadingListener {

    /**
     * LoadSir service for subclasses; this class never assigns it.
     */
    protected LoadService loadService;
    /**
     * Holds every RxBus subscription made by bindRxEvents; disposed once in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;
    private WifiStateReceiver wifiReceiver;
    private String className;
    /**
     * Guards against subscribing again when onCreateView runs more than once for the same
     * instance, such as when the view is destroyed and recreated; without it every bus event would
     * be handled twice.
     */
    private boolean rxEventsBound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!rxEventsBound) {
            bindRxEvents();
            rxEventsBound = true;
        }
        // getClass() is dynamic, so this records the runtime subclass's simple name rather than
        // BaseFragment.
        recordClassName(getClass());
        StatService.start(getActivity());
        // Returns the Fragment default view; subclasses that build their own view should still
        // call super so the subscriptions and stats start.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Adds NEW_TASK and EXCLUDE_FROM_RECENTS before launching; the overridden startActivity ORs in
     * the same bits again, so the flags end up the same.
     */
    public void startActivityClearTop(Class clas) {
        Context context = getContext();
        Intent intent = new Intent(context, clas);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch from this fragment gets NEW_TASK and EXCLUDE_FROM_RECENTS, including the
        // image viewers and startActivityClearTop. Callers cannot start an activity without these
        // flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        super.startActivity(intent);
    }

    /**
     * A single URL goes under extra_key_image, while the list variants use extra_key_images, so
     * the viewer must read whichever key was sent.
     */
    public void showImage(String url) {
        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
        intent.putExtra("extra_key_image", url);
        startActivity(intent);
    }

    public void showImageWithTitle(String title, String url) {
        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
        intent.putExtra("extra_key_image", url);
        intent.putExtra("extra_key_title", title);
        startActivity(intent);
    }

    public void showImages(ArrayList<String> urlList) {
        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("extra_key_images", urlList);
        startActivity(intent);
    }

    public void showImagesWithTitle(String title, ArrayList<String> urlList) {
        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("extra_key_images", urlList);
        intent.putExtra("extra_key_title", title);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A disposed CompositeDisposable also disposes anything added later, so bindRxEvents has
        // no effect after this point.
        disposables.dispose();
        // Unregisters only when registerWifiReceiver was called and the fragment is still
        // attached, since getActivity() is null once detached.
        if (wifiReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(wifiReceiver);
        }
        // Dismisses the app-wide dialog held by LoadingDialogManager, which is separate from this
        // fragment's own loadingDialog field.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    public void bindRxEvents() {
        // Every String posted on the bus reaches this consumer; only the two codes below act, and
        // any other string is ignored.
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleLoginEvent((String) o);
            }

            public void handleLoginEvent(String code) throws Exception {
                if (code.equals("login_success")) {
                    onPositive();
                } else if (code.equals("logout_success")) {
                    onNegative();
                    App.getInstance().checkLogin();
                }
            }
        }));
        // Any CodeEvent, whatever it carries, takes the logout path; the event's content is never
        // read.
        disposables.add(RxBus.getInstance().subscribe(CodeEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleCodeEvent((CodeEvent) o);
            }

            public void handleCodeEvent(CodeEvent codeEvent) throws Exception {
                onNegative();
                App.getInstance().checkLogin();
            }
        }));
    }

    @Override
    public void onPositive() {
        // Login only sets extra_key_is_login to true; the values reset by onNegative are not
        // restored.
        PrefsHelper.putBoolean("extra_key_is_login", true);
    }

    @Override
    public void onNegative() {
        // Logout resets three values: the login flag to false, the short-video watch duration to 0
        // and the online award to null.
        PrefsHelper.putBoolean("extra_key_is_login", false);
        PrefsHelper.putInt("extra_key_watch_short_video_duration", 0);
        PrefsHelper.saveOnlineAward(null);
    }

    public void recordClassName(Class cls) {
        className = cls.getSimpleName();
    }

    public String getClassName() {
        return className;
    }

    @Override
    public void showLoading() {
        // A dialog is created and shown only when none is held; a second call while one is held
        // does nothing until hideLoading clears the reference.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false); //设置为false后，点击屏幕或按返回键都不会隐藏
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // Unwraps the dialog's context to reach the hosting Activity and skips dismiss
                // while that activity is finishing; the dialog context must be a ContextWrapper or
                // the cast throws.
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
            // Cleared even when dismiss was skipped, so the next showLoading always builds a fresh
            // dialog.
            loadingDialog = null;
        }
    }

    /**
     * The field holds only the latest receiver, and that is the one onDestroy unregisters, so call
     * this once per fragment instance.
     */
    public void registerWifiReceiver() {
        wifiReceiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Three actions are registered, but onReceive acts only on WIFI_STATE_CHANGED_ACTION;
        // network-state and connectivity broadcasts pass through unhandled.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(wifiReceiver, intentFilter);
    }

    /**
     * Empty hooks for subclasses; the receiver calls them only on a real change between disabled
     * and enabled.
     */
    public void onWifiEnabled() {
    }

    public void onWifiDisabled() {
    }

    public class WifiStateReceiver extends BroadcastReceiver {

        /**
         * Last acted-on state, seeded from preferences so a change is detected across receiver
         * instances; it is updated and persisted only on ENABLED or DISABLED changes.
         */
        private int wifiState = PrefsHelper.getInt("extra_key_wifi_state");

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // This local shadows the field: this.wifiState is the stored value, the local is
                // the broadcast value, and -1 means the extra was absent.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        int oldWifiState = this.wifiState;
                        if (oldWifiState != wifiState) {
                            // Example: stored ENABLED (3) and a DISABLED (1) broadcast differ, and
                            // the old value was enabled, so the state is saved and onWifiDisabled
                            // fires; a repeated DISABLED broadcast then matches the stored value
                            // and is ignored.
                            if (oldWifiState == WifiManager.WIFI_STATE_ENABLED || oldWifiState == -1) {
                                Logger.logWarn("WIFI状态", "oldWifiState==" + this.wifiState + ",wifiState==" + wifiState);
                                this.wifiState = wifiState;
                                PrefsHelper.putInt("extra_key_wifi_state", this.wifiState);
                                onWifiDisabled();
                                Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_DISABLED");
                            }
                        }
                        break;
                    // Transitional and unknown states are only logged and never change the stored
                    // state or call a hook.
                    case WifiManager.WIFI_STATE_DISABLING:
                        Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_DISABLING");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        oldWifiState = this.wifiState;
                        if (oldWifiState != wifiState) {
                            if (oldWifiState == WifiManager.WIFI_STATE_DISABLED || oldWifiState == -1) {
                                this.wifiState = wifiState;
                                PrefsHelper.putInt("extra_key_wifi_state", this.wifiState);
                                onWifiEnabled();
                                Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_ENABLED");
                            }
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_ENABLING");
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_UNKNOWN");
                        break;
                }
            }
        }
    }
}
