/*
 * Supplies the shared behaviour its subclasses inherit: login-state handling, runtime permission
 * prompts, loading dialogs, page and image launching, and scheduling of coin reminder alarms. In
 * onCreate it subscribes to RxBus events and registers a login-expiry receiver. All subscriptions
 * are tracked in one CompositeDisposable, which onDestroy disposes along with any receivers that
 * were registered. Each live instance subscribes to the same bus, so most handlers first check
 * that their activity is the top, non-finishing one; only that screen then shows a dialog or asks
 * for permissions. When the app goes to the background, onStop calls loadDecrInfo and the static
 * scheduling helpers, which read and write their state through PrefsHelper.
 */
package com.seldevo.android.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.entity.DecrEntity;
import com.seldevo.android.entity.DecrPlanEntity;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.ZeroTimeEvent;
import com.seldevo.android.maininterface.ActionView;
import com.seldevo.android.maininterface.ShareStatusView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.DownloadPresenter;
import com.seldevo.android.push.GoldCoinCollectionReceiver;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.ItemsEvent;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.photoview.ImageViewPagerActivity;
import com.seldevo.android.util.AppDataSyncManager;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.DateUtils;
import com.seldevo.android.util.GoldPushScheduler;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.LoginPromptDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.baidu.mobstat.StatService;
import com.quavifen.library.dialog.LoadingDialog;
import com.quavifen.library.loadsir.core.LoadService;
import com.quavifen.library.util.ActivityHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 *
 * 通用基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements ActionView, ShareStatusView, LoadingListener,
        LoginPromptDialog.OnConfirmListener {

    /**
     * Created lazily by showLoading and set back to null by hideLoading, so a non-null value means
     * a dialog from this activity may still be on screen.
     */
    private LoadingDialog progressDialog;
    /**
     * Protected so subclasses can hold their load-state service here.
     */
    protected LoadService loadService;
    /**
     * Non-null only after registerWifiReceiver, and onDestroy unregisters it only in that case;
     * timeTickReceiver works the same way.
     */
    private WifiStateReceiver wifiStateReceiver;
    private TimeTickReceiver timeTickReceiver;
    /**
     * Registered in every onCreate, so onDestroy always has one to unregister.
     */
    private LoginOverdueReceiver loginOverdueReceiver;
    /**
     * Filled from getLocalClassName in onCreate and written to the log when a login-expiry
     * broadcast arrives.
     */
    public String className;
    /**
     * Last result passed to onShareSuccess or onShareFailure; both callbacks write the same three
     * fields, so they hold whichever outcome came last.
     */
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
    private String simpleClassName;
    /**
     * Shared by the expiry receiver, showLoginDialog and showMessageDialog; it is created on first
     * need and reused, so each activity holds at most one login prompt.
     */
    private LoginPromptDialog loginDialog;
    /**
     * Permission request carried by the latest ItemsEvent; null together with pendingRequestType
     * -1 means no request is pending.
     */
    private String[] pendingPermissions = null;
    private int pendingRequestType = - 1;
    private String pendingTitle = "";
    /**
     * Holds each RxBus subscription and network call started here so onDestroy can cancel them in
     * one dispose; it is public so subclasses can add their own.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private DownloadPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getLocalClassName();
        registerRxEvents();
        registerLoginOverdueReceiver();
        presenter = new DownloadPresenter(this, this);
        recordSimpleName(getClass());
        // ActivityHelper setup and apply run only for subclasses that return true from
        // isEventBusEnabled.
        if (isEventBusEnabled()) {
            ActivityHelper.setup(this);
            ActivityHelper.apply(this);
        }
        // When the app is in the background at creation, loadDecrInfo(0) refreshes the push plan.
        // The default "1979-01-01" can never match today, so a missing stored day counts as
        // different, and the call runs when either of the two stored days is not today.
        if(! App.getInstance().isAppOnForeground()){
            String logoutTime1=PrefsHelper.getStringOrDefault("extra_key_gold_logout_one", "1979-01-01");
            String logoutTime2=PrefsHelper.getStringOrDefault("extra_key_gold_logout_two", "1979-01-01");
            if(! logoutTime1.equals(DateUtils.getTodayDate()) || ! logoutTime2.equals(DateUtils.getTodayDate()))
                loadDecrInfo(0);
        }
    }

    /**
     * Each subclass decides whether onCreate applies ActivityHelper to it.
     */
    public abstract boolean isEventBusEnabled();

    /**
     * Runs after the subclass onCreate has set its layout, so a toolbar_back view, if the layout
     * has one, exists here and gets a click that finishes the screen; layouts without it are left
     * alone.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        View viewById = findViewById(R.id.toolbar_back);
        if (null != viewById) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Three subscriptions on the shared bus; because each live activity subscribes, an event
     * reaches every instance and the handlers below decide which one acts.
     */
    private void registerRxEvents() {
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                handleEvent((String) event);
            }

            public void handleEvent(String event) throws Exception {
                // Any other string posted on the bus is ignored.
                if (event.equals("login_success")) {
                    onPositive();
                } else if (event.equals("logout_success")) {
                    onNegative();
                    App.getInstance().checkLogin();
                }
            }
        }));
        // Unauthorized replies from fetchUserInfo and login-expiry broadcasts both reach every
        // screen through this subscription.
        disposables.add(RxBus.getInstance().subscribe(CodeEvent.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                handleCodeEvent((CodeEvent) event);
            }

            public void handleCodeEvent(CodeEvent event) throws Exception {
                // A CodeEvent without a response only clears login state. With one, the prompt is
                // told whether an access token is still stored; for example, an empty token passes
                // false as isAlreadyLogin.
                if (event.response != null) {
                    if (TextUtils.isEmpty(AppPrefs.getAccessToken(BaseActivity.this))) {
                        showMessageDialog(event.showDownLine, event.response.getMsg(), false);
                    } else {
                        showMessageDialog(event.showDownLine, event.response.getMsg(), true);
                    }
                }
                // Runs even when the dialog is skipped, so each subscribed activity clears the
                // stored login flags and then asks App to recheck login.
                onNegative();
                App.getInstance().checkLogin();
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(ItemsEvent.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                handleItemsEvent((ItemsEvent) event);
            }

            public void handleItemsEvent(ItemsEvent event) throws Exception {
                // Only the foreground, non-finishing activity keeps the request and prompts; the
                // others reset their pending fields, so a backgrounded screen never raises a
                // second prompt for the same event.
                if (! CommonUtils.isTopActivity(BaseActivity.this, getComponentName().getClassName()) || isFinishing()) {
                    pendingRequestType = - 1;
                    pendingPermissions = null;
                } else {
                    pendingRequestType = event.position;
                    pendingPermissions = event.items;
                    pendingTitle = event.tag;
                    requestPermission(pendingTitle, pendingPermissions);
                }
            }
        }));
    }

    /**
     * Asks for the given runtime permissions through AndPermission with a rationale dialog.
     * Granting needs no action here, and a denial shows a dialog only when at least one permission
     * was denied with don't-ask-again.
     */
    public void requestPermission(String title, String... digits) {
        AndPermission.with(this).runtime().permission(digits).rationale(new PermissionRationaleDialog()).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(BaseActivity.this, permissions)) {
                    showPermissionDeniedDialog(BaseActivity.this, permissions);
                }
            }
        }).start();
    }

    /**
     * Builds a message that lists the denied permissions by readable name, one per line. In this
     * dialog the button set with setCancelButton carries the 确定 label and opens
     * PermissionDeniedDialog, while the 取消 button set through setConfirmButton has no listener.
     */
    public void showPermissionDeniedDialog(Context context, List<String> permissions) {
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
        NoticeDialog dialog = new NoticeDialog(BaseActivity.this, message);
        dialog.setMessageGravity(3);
        dialog.setConfirmButton("取消", null);
        dialog.setCancelButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PermissionDeniedDialog(BaseActivity.this).open();
            }
        });
        dialog.show();
    }

    /**
     * Disposing first stops bus events and network callbacks from reaching this finished activity.
     * Receivers are unregistered only when their field was set, since unregistering one that was
     * never registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (loginOverdueReceiver != null)
            unregisterReceiver(loginOverdueReceiver);
        if (wifiStateReceiver != null)
            unregisterReceiver(wifiStateReceiver);
        if (timeTickReceiver != null)
            unregisterReceiver(timeTickReceiver);
        if (presenter != null) presenter.release();
        // Clears the app-wide loading dialog held by LoadingDialogManager, which is separate from
        // progressDialog.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Acts only when the whole app has left the foreground, not on every screen change.
        if(! App.getInstance().isAppOnForeground()){
            Logger.logWarn("logout_time_one", new Date(System.currentTimeMillis()) + "");
            loadDecrInfo(1);
            long invite=PrefsHelper.getLong("extra_key_gold_push_invite");
            // An invite time of 0 means none is stored, so no delayed alarm is set; a stored value
            // is treated as seconds and passed on with type 111.
            if(invite==0)return;
            scheduleDelayedGoldPush(invite, this, 111);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same refresh as in onCreate, but without comparing the stored days.
        if(! App.getInstance().isAppOnForeground())
            loadDecrInfo(0);
    }

    /**
     * The permission string means only senders holding it can deliver the loginOverdue broadcast
     * here.
     */
    private void registerLoginOverdueReceiver() {
        loginOverdueReceiver = new LoginOverdueReceiver();
        IntentFilter loginOverdueFilter = new IntentFilter();
        loginOverdueFilter.addAction("loginOverdue");
        registerReceiver(loginOverdueReceiver, loginOverdueFilter, "com.seldevo.android.permission.LOGIN_OVERDUE", null);
    }

    /**
     * Subclasses call this to opt in; three actions are registered, but onReceive acts only on
     * WIFI_STATE_CHANGED_ACTION.
     */
    public void registerWifiReceiver() {
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, wifiFilter);
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime, as
     * this one is.
     */
    public void registerTimeTickReceiver() {
        timeTickReceiver = new TimeTickReceiver();
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, timeFilter);
    }

    /**
     * Tracks the Wi-Fi adapter state across screens by persisting it, so only a real transition
     * triggers warnNonWifi or onWifiEnabled.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        private int wifiState;

        public WifiStateReceiver() {
            // Starts from the state saved by any earlier receiver instance, so a new screen does
            // not repeat a warning for a state already seen.
            wifiState = PrefsHelper.getInt("extra_key_wifi_state");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            //如果是wifi连接变化需要做的事情
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                switch (state) {
                    case WifiManager.WIFI_STATE_DISABLED://WIFI网卡不可用
                        // Reacts only to a change into DISABLED from ENABLED or -1. For example,
                        // stored ENABLED followed by a DISABLED broadcast saves DISABLED and warns
                        // once; a repeated DISABLED broadcast then finds wifiState equal to state
                        // and does nothing.
                        if (wifiState != state && (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == -1)) {
                            wifiState = state;
                            PrefsHelper.putInt("extra_key_wifi_state", state);
                            warnNonWifi();
                            Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_DISABLED");
                        }
                        break;

                    case WifiManager.WIFI_STATE_DISABLING://WIFI网卡正在关闭
                        Logger.logWarn("WIFI状态","wifiState:WIFI_STATE_DISABLING");
                        break;

                    case WifiManager.WIFI_STATE_ENABLED://WIFI网卡可用
                        // Mirror of the disabled case: onWifiEnabled fires once when coming from
                        // DISABLED or -1.
                        if (wifiState != state && (wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == -1)) {
                            wifiState = state;
                            PrefsHelper.putInt("extra_key_wifi_state", state);
                            onWifiEnabled();
                            Logger.logWarn("WIFI状态", "wifiState:WIFI_STATE_ENABLED");
                        }
                        break;

                    case WifiManager.WIFI_STATE_ENABLING://WIFI网卡正在打开
                        Logger.logWarn("WIFI状态","wifiState:WIFI_STATE_ENABLING");
                        break;

                    case WifiManager.WIFI_STATE_UNKNOWN://未知网卡状态
                        Logger.logWarn("WIFI状态","wifiState:WIFI_STATE_UNKNOWN");
                        break;
                }
            }
        }

    }

    /**
     * Empty hook for subclasses, called by WifiStateReceiver after a transition to enabled.
     */
    public void onWifiEnabled() {

    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever view holds focus.
     */
    protected void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Every finish, including the toolbar back click set in onPostCreate, closes the soft keyboard
     * first.
     */
    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch surfaces as ClassCastException
     * where the result is assigned, and a missing id yields null.
     */
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * The flag lasts while this window is shown and is not cleared here.
     */
    public void keepScreenOn() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Default listener for the prompt opened by the expiry receiver: confirming opens
     * LoginActivity with the flags added by startActivity.
     */
    @Override
    public void onConfirm() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onShareSuccess(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public void onShareFailure(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /**
     * Creates and shows a non-cancelable dialog only when none is held, so repeated calls do not
     * stack dialogs; a call after hideLoading builds a fresh one.
     */
    @Override
    public void showLoading() {
        if (progressDialog == null) {
            //使用自定义LoadingView
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The dialog's context is unwrapped to its base context. Dismiss is skipped when that base
        // is a finishing activity or is not an activity, yet the field is always cleared so the
        // next showLoading builds a new dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing())
                        progressDialog.dismiss();
                }
            }
            progressDialog = null;
        }
    }

    /**
     * Shows the toast only when this activity is on top and the app is in the foreground;
     * otherwise it returns silently.
     */
    public void warnNonWifi(){
        if (! CommonUtils.isTopActivity(getBaseContext(), getComponentName().getClassName()) || ! App.getInstance().isAppOnForeground())
            return;
        ToastUtils.getInstance().showNotice("当前为非WiFi环境", false);
    }

    /**
     * Marks the user as logged in and closes any open login prompt. Only the top, non-finishing
     * activity then starts the online award load, so a login event sent to all screens causes one
     * load.
     */
    @Override
    public void onPositive() {
        PrefsHelper.putBoolean("extra_key_is_login", true);
        if (loginDialog != null && loginDialog.isShowing()) loginDialog.dismiss();
        if(!CommonUtils.isTopActivity(this, getComponentName().getClassName())||isFinishing())return;
        AppDataSyncManager.getInstance().loadOnlineAward();
    }

    /**
     * Clears login state, resets the stored short-video watch duration to 0 and drops the saved
     * online award; it shows nothing, so every subscribed screen can run it.
     */
    @Override
    public void onNegative() {
        PrefsHelper.putBoolean("extra_key_is_login", false);
        PrefsHelper.putInt("extra_key_watch_short_video_duration", 0);
        PrefsHelper.saveOnlineAward(null);
    }

    /**
     * Active only after registerTimeTickReceiver. On a tick that DateUtils.isMidnight accepts, it
     * refreshes online-award data with the clock-in flag set, so fetchUserInfo also posts a
     * ZeroTimeEvent.
     */
    public class TimeTickReceiver extends BroadcastReceiver {
        String timeTickAction = Intent.ACTION_TIME_TICK;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            long TIME_TICK = System.currentTimeMillis();
            if (timeTickAction.equals(action) && DateUtils.isMidnight(TIME_TICK)) {
                fetchUserInfo(true);
            }
        }

    }

    /**
     * Runs in every activity that registered it in onCreate, but only the top, non-finishing one
     * shows the prompt.
     */
    public class LoginOverdueReceiver extends BroadcastReceiver {

        public LoginOverdueReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loginOverdue")) {
                if (! CommonUtils.isTopActivity(BaseActivity.this, getComponentName().getClassName()) || isFinishing())
                    return;
                Logger.logDebug("收到登录超时通知", "类名为：" + className);
                if (loginDialog == null) {
                    loginDialog = new LoginPromptDialog(BaseActivity.this);
                    loginDialog.setListener(BaseActivity.this);
                }
                // A missing code extra defaults to 1 and a missing msg to null, and both are
                // passed to the dialog as they are.
                int code = intent.getIntExtra("code", 1);
                String msg = intent.getStringExtra("msg");
                loginDialog.showErrorMessage(code, msg);
                // The event carries an empty Response with both flags false, so each activity's
                // CodeEvent subscriber runs onNegative and App.checkLogin.
                RxBus.getInstance().post(new CodeEvent(new Response(), false, false));
            }
        }

    }

    /**
     * Replaces any listener with one that opens LoginActivity and also dismisses the prompt, then
     * shows it for code 106. Nothing happens when showDownLine is false or this screen is not on
     * top.
     */
    private void showLoginDialog(Boolean showDownLine) {

        if (showDownLine) {
            if (! CommonUtils.isTopActivity(this, getComponentName().getClassName())||isFinishing()) return;
            if (loginDialog == null) {
                loginDialog = new LoginPromptDialog(this);
            }
            loginDialog.setListener(new LoginPromptDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                }

            });
            loginDialog.showForCode(106);
        }

    }

    /**
     * The dialog part needs showDownLine and a top, non-finishing screen. The second check applies
     * either way, so the top screen clears the StatService user id even when no dialog is shown.
     */
    private void showMessageDialog(Boolean showDownLine, String msg, Boolean isAlreadyLogin) {
        if (showDownLine) {
            if (! CommonUtils.isTopActivity(this, getComponentName().getClassName())||isFinishing()) return;
            if (loginDialog == null) {
                loginDialog = new LoginPromptDialog(this);
            }
            loginDialog.setListener(new LoginPromptDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                }

            });
            loginDialog.showPrompt(msg, isAlreadyLogin);
        }
        if (! CommonUtils.isTopActivity(this, getComponentName().getClassName())||isFinishing()) return;
        StatService.setUserId(this, null);
    }

    /**
     * Every launch from this activity, including openPage, the image helpers and onConfirm, gets
     * NEW_TASK and EXCLUDE_FROM_RECENTS; setFlags replaces any flags the caller already put on the
     * intent.
     */
    @Override
    public void startActivity(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        super.startActivity(intent);
    }

    public void openPage(Class pageClass) {
        Intent intent = new Intent(this, pageClass);
        startActivity(intent);
    }

    /**
     * A single image goes under extra_key_image; openImages uses extra_key_images instead, and the
     * title variants add extra_key_title.
     */
    public void openImage(String image) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putExtra("extra_key_image", image);
        startActivity(intent);
    }

    public void openImageWithTitle(String title, String image) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putExtra("extra_key_image", image);
        intent.putExtra("extra_key_title", title);
        startActivity(intent);
    }

    public void openImages(ArrayList<String> images) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("extra_key_images", images);
        startActivity(intent);
    }

    public void openImagesWithTitle(String title, ArrayList<String> images) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("extra_key_images", images);
        intent.putExtra("extra_key_title", title);
        startActivity(intent);
    }

    public void startServiceOf(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startService(intent);
    }

    /**
     * Stores only the simple name; for example, a nested class yields its own name without the
     * outer class.
     */
    public void recordSimpleName(Class class1) {
        simpleClassName = class1.getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks five app-ops by name and returns false at the first one in MODE_IGNORED; any other
     * mode, including MODE_ERRORED, counts as allowed. Outside a binder call, Binder.getCallingUid
     * returns this process's own uid, so the checks concern this app.
     */
    public boolean areOpsAllowed() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager.checkOp("android:fine_location", Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (appOpsManager.checkOp("android:camera", Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (appOpsManager.checkOp("android:read_phone_state", Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (appOpsManager.checkOp("android:read_external_storage", Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (appOpsManager.checkOp("android:write_external_storage", Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }

        return true;
    }

    /**
     * Requests online-award data signed by AppUtils.generateAppSign and caches it. Every path
     * clears or replaces the cached award except success with null data, which keeps the old one.
     */
    public void fetchUserInfo(Boolean isClockInNotice) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getOnlineAward(AppUtils.generateAppSign()), new UnauthorizedListener() {
            @Override
            public void onResult(Object response) {
                handleResponse((Response<OnlineAward>) response);
            }

            @Override
            public void onUnauthorized(Response response) {
                PrefsHelper.saveOnlineAward(null);
                // An unauthorized reply is turned into a CodeEvent, so each screen's CodeEvent
                // subscriber clears login state.
                RxBus.getInstance().post(new CodeEvent(response, false, true));
                // isClockInNotice may be null, and null and false both skip the ZeroTimeEvent. The
                // same test appears in onFailure and in the success path, where null data also
                // skips the event.
                if (isClockInNotice != null && isClockInNotice) {
                    RxBus.getInstance().post(new ZeroTimeEvent());
                }
            }

            @Override
            public void onFailure(Response response) {
                PrefsHelper.saveOnlineAward(null);
                if (isClockInNotice != null && isClockInNotice) {
                    RxBus.getInstance().post(new ZeroTimeEvent());
                }
            }

            public void handleResponse(Response<OnlineAward> response) {
                if (response.data != null) {
                    PrefsHelper.saveOnlineAward(response.data);
                    if (isClockInNotice != null && isClockInNotice) {
                        RxBus.getInstance().post(new ZeroTimeEvent());
                    }
                }
            }
        }));
    }

    /**
     * num is 0 when called from onCreate or onRestart and 1 from onStop; it only changes what
     * happens after a non-empty plan arrives.
     */
    private void loadDecrInfo(int num) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getDecrInfo(), new UnauthorizedListener() {

            @Override
            public void onUnauthorized(Response response) {
                // Without a login, an unauthorized reply still records the current time as the
                // logout time; failures are ignored.
                if(! AppPrefs.isLogin(BaseActivity.this)) {
                    PrefsHelper.putLong("extra_key_gold_push_logout", System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(Response response) {
            }

            @Override
            public void onResult(Object response) {
                handleDecrResponse((Response<DecrEntity>) response);
            }


            public void handleDecrResponse(Response<DecrEntity> response) {
                Logger.logWarn("logout_time_two",new Date(System.currentTimeMillis()) + "");
                List<Integer> date = new ArrayList<>();
                // Both push times are stored only when the plan has at least two entries and both
                // are non-null; a single entry leaves the previously stored times in place.
                if (!response.data.getDecr_plan().isEmpty()) {
                    DecrPlanEntity item_one = response.data.getDecr_plan().get(0);
                    DecrPlanEntity item_two = response.data.getDecr_plan().size() > 1 ? response.data.getDecr_plan().get(1) : null;
                    if (item_one != null && item_two != null) {
                        date.add(item_one.getDecr_date());
                        date.add(item_two.getDecr_date());
                        PrefsHelper.putInt("extra_key_gold_push_time_one", item_one.getDecr_date());
                        PrefsHelper.putInt("extra_key_gold_push_time_two", item_two.getDecr_date());
                    }
                    // num 0 with a logged-in user records the current time under
                    // extra_key_gold_push_logout, and num 1 with no login schedules the logout
                    // deduction alarm. The other two combinations do nothing further.
                    if (num == 0) {
                        if(AppPrefs.isLogin(BaseActivity.this))
                            PrefsHelper.putLong("extra_key_gold_push_logout", System.currentTimeMillis());
                    } else {
                        if (! AppPrefs.isLogin(BaseActivity.this))
                            GoldPushScheduler.scheduleLogoutDeduction(BaseActivity.this);
                    }
                } else {
                    // An empty plan schedules the invite push from the returned active time
                    // instead.
                    GoldPushScheduler.scheduleInvitePush(response.data.getActive_time(), BaseActivity.this);
                }

            }

        }));
    }
    /**
     * time is in seconds and is multiplied by 1000 before formatting; 0 means none.
     */
    public static void scheduleGoldPush(Long time,Context context) {
        if(time == 0)
            return;
        Date date1 = DateUtils.parseDate(CommonUtils.formatDate(time * 1000L));

        Logger.logWarn("GoldPush", "绑定日期：" + date1);
        //获得系统时间
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(System.currentTimeMillis());
        Logger.logWarn("GoldPush", "系统日期：" + d);
        //得到两个日期之间的间隔天数
        Integer dayNum = DateUtils.daysBetween(date1, d);
        // Only days 1 to 6 after the bind date qualify; for example, the same day (0) or the
        // seventh day (7) returns without an alarm.
        if(dayNum <= 0 || dayNum > 6){
            Logger.logWarn("GoldPush", "不在推送日期范围内");
            return;
        }

        Logger.logWarn("GoldPush", "间隔天数：" + dayNum);
        //设置calendar对象指向系统时间
        Calendar calendar = Calendar.getInstance();
        //获得一天中的分钟
        int num = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Minutes since midnight on the device clock: 20:00 gives 20*60 = 1200, so the window 1200
        // to 1201 covers 20:00 through 20:01.
        if(num >= 1200 && num <= 1201){
            Logger.logWarn("GoldPush", "推送时间范围内");
            AlarmManager am = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            Intent i = new Intent(context, GoldCoinCollectionReceiver.class);
            i.putExtra("this_time",System.currentTimeMillis());
            i.putExtra("this_type",111);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;

            assert am != null;
            // Request code 1001 with FLAG_UPDATE_CURRENT means a second call in the window updates
            // the same pending broadcast rather than adding another. The alarm fires five seconds
            // from now, and today's date is saved afterwards.
            PendingIntent intent = PendingIntent.getBroadcast(context, 1001, i, flag);
            Calendar calendar1 = Calendar.getInstance();
            //增加5秒
            calendar1.add(Calendar.SECOND, 5);
            am.setExact(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), intent);
            PrefsHelper.putString("extra_key_gold_invite_time", DateUtils.getTodayDate());
        }else {
            Logger.logWarn("GoldPush", "推送时间范围外");


        }

    }

    /**
     * Schedules a GoldCoinCollectionReceiver broadcast one day plus 20 hours after the parsed bind
     * time, carrying num as this_type; time is in seconds and 0 means none.
     */
    public static void scheduleDelayedGoldPush(Long time,Context context,int num) {
        if (time==0)
            return;
        Date date1 = DateUtils.parseDate(CommonUtils.formatDateTime(time * 1000L));

        Logger.logWarn("GoldPush", "绑定日期date1：" + date1);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The GMT+8 zone is set before setTime, so the day and hour additions follow that zone's
        // calendar rather than the device's.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.HOUR_OF_DAY, 20);
        calendar.add(Calendar.MINUTE, 0);
        calendar.add(Calendar.SECOND, 0);
        Logger.logWarn("GoldPush", "添加一天后是：" + simpleDateformat.format(calendar.getTime()));
        // Targets already in the past are skipped, as is a null context. Request code 1011 differs
        // from the 1001 used by scheduleGoldPush, so the two alarms do not replace each other,
        // while repeat calls here replace the earlier one.
        if (System.currentTimeMillis() < calendar.getTimeInMillis() && context!=null){
            Logger.logWarn("GoldPush", "添加一天后的推送");

            AlarmManager am = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            Intent i = new Intent(context, GoldCoinCollectionReceiver.class);
            i.putExtra("this_time",calendar.getTimeInMillis());
            i.putExtra("this_type",num);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;

            assert am != null;
            PendingIntent intent = PendingIntent.getBroadcast(context, 1011, i, flag);
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intent);
        }
    }

}
