/*
 * Settings screen that reads and writes user preferences, shows cache size, mobile-binding and
 * update status, and drives logout and notification permission. onCreate binds the layout, sets
 * the switches and the cash row from local prefs, then asks the server for the binding status and
 * listens on RxBus for bonus events that can reveal a newly bound mobile. Each onResume re-checks
 * the system notification permission, syncs push with it, reattaches the notification switch
 * listener and, for a logged-in user, checks for an app update whose result feeds about(). Network
 * calls go through RxHelper with an UnauthorizedListener and are registered in the inherited
 * disposables container.
 */
package com.seldevo.android.ui.me;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.SettingBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.DecrEntity;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.entity.UpdateEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.CacheUtil;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NotificationUtils;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.SwitchButton;
import com.baidu.mobstat.StatService;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    private SettingBinding binding;
    private NoticeDialog clearCacheDialog;
    private NoticeDialog logoutDialog;
    /**
     * The update fields are filled only by checkUpdate when the server reports a newer version
     * code. about() reads them, so before the first successful check it sends the installed
     * version and no update.
     */
    private String updateUrl = "";
    private String updateContent = "";
    private String updateVersion;
    private NotificationManager notificationManager;
    /**
     * Each successful update check that gets past the version comparison sets this true or false.
     * It keeps its last value if the check throws.
     */
    private boolean hasUpdate = false;
    /**
     * Created lazily the first time the switch is turned on without permission, and kept so
     * onResume can tell whether it is still on screen.
     */
    private NoticeDialog notificationDialog;
    private Map<String, String> extras = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and the network callbacks, because all of them
        // write through it.
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
        binding.setActivity(this);
        // Kept for the NotificationUtils checks in onResume and in the switch listener.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        initViews();
        // Runs after initViews, so the cash row first shows the locally stored mobile state and is
        // then overwritten by the server answer.
        loadMobileStatus();
        loadBonusListener();
    }

    private void initViews() {
        //设置标题
        binding.setTitle("");
        try {
            // getCacheSize may throw. In that case the label keeps its layout text and the screen
            // still opens.
            String cacheSize = CacheUtil.getCacheSize(this);
            binding.cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //根据保存的参数设置按钮状态
        binding.nonWifiPlaySwitch.setChecked(PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true));

        binding.nonWifiPlaySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.getInstance().showToast("");
                } else {
                    ToastUtils.getInstance().showToast("");
                }
                // Stored on every toggle, after the toast, under the same key that is read above.
                PrefsHelper.putBoolean("extra_key_non_wifi_play", isChecked);
            }
        });
        refreshMobileBinding();
    }

    /**
     * Shows the cash row and its divider only when a mobile number is stored locally. Called at
     * start and whenever a bind-mobile bonus event arrives.
     */
    public void refreshMobileBinding() {

        //手机号绑定状态
        if (TextUtils.isEmpty(AppPrefs.getMobile(this))) {
            binding.cashLayout.setVisibility(View.GONE);
            binding.cashLineView.setVisibility(View.GONE);
        } else {
            binding.cashLayout.setVisibility(View.VISIBLE);
            binding.cashLineView.setVisibility(View.VISIBLE);
        }
    }
    //基本资料

    public void toBaseData(View view) {
        openPage(BaseDataActivity.class);
    }
    //账号管理

    public void accountManagement(View view) {
        openPage(AccountManagementActivity.class);
    }
    //我的二维码

    public void code(View view) {
        openPage(MyCodeActivity.class);
    }
    //意见反馈

    public void feedback(View view) {
        openPage(FeedbackActivity.class);
    }
    //关于

    public void about(View view) {
        // Passes the update details when the last check found one, otherwise the installed version
        // name from getVersionName. The download URL is sent either way.
        Intent intent = new Intent(this, AboutSeldevoActivity.class);
        if (hasUpdate) {
            intent.putExtra("update", updateVersion);
            intent.putExtra("update_content", updateContent);
        } else {
            intent.putExtra("update", getVersionName(this));
            intent.putExtra("update_content", "");
        }
        intent.putExtra("update_url", updateUrl);
        intent.putExtra("has_update", hasUpdate);
        startActivity(intent);
    }
    //收益&提现

    public void getCash(View view) {
        openPage(WithdrawCashActivity.class);
    }
    //黑名单

    public void blackList(View view) {
        openPage(BlackListActivity.class);
    }
    //清理缓存

    public void clearCache(View view) {
        // The dialog is built once and reused, but both button listeners are reassigned on every
        // call.
        if (clearCacheDialog == null) {
            clearCacheDialog = new NoticeDialog(this, "是否清理缓存?");
        }
        // The button set through setCancelButton performs the clearing; the confirm button only
        // dismisses.
        clearCacheDialog.setCancelButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheUtil.clearCache(SettingActivity.this);
                // The label and toast are posted 100 ms later on a Handler bound to the click's
                // thread, not set at once.
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("")
                    @Override
                    public void run() {
                        binding.cacheSizeText.setText("");
                        Toast.makeText(SettingActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                }, 100);
            }
        });
        clearCacheDialog.setConfirmButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    public void logout(View view) {
        if (logoutDialog == null) {
            logoutDialog = new NoticeDialog(this, "确定要退出登录吗?");
        }
        // As with the cache dialog, the setCancelButton action is the one that logs out; the
        // confirm button only closes the dialog.
        logoutDialog.setCancelButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the analytics user id and starts the request whose success writes the
                // logout time again. It then stores the time at once, lets App re-run its login
                // check, and closes this screen.
                StatService.setUserId(SettingActivity.this, null);
                recordLogoutTime();
                PrefsHelper.putLong("setting_logout_time", System.currentTimeMillis());
                App.getInstance().checkLogin();
                finish();
            }
        });
        logoutDialog.setConfirmButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    public void loadBonusListener() {
        // Every BonusCoinEntity posted on RxBus reaches here while the subscription is held. Only
        // the bind-mobile source refreshes the cash row.
        disposables.add(RxBus.getInstance().subscribe(BonusCoinEntity.class, new Consumer() {
            @Override
            public void accept(Object bonusCoinEntity) throws Exception {
                handleBonus((BonusCoinEntity) bonusCoinEntity);
            }

            public void handleBonus(BonusCoinEntity bonusCoinEntity) throws Exception {
                // getBonus_source must be non-null, or equals throws inside the consumer.
                if (bonusCoinEntity.getBonus_source().equals("bonus_source_bind_mobile")) {
                    refreshMobileBinding();
                }
            }
        }));
    }

    public void loadMobileStatus() {
        // Asks the server for the binding status; its answer overrides the row state that
        // refreshMobileBinding set from prefs.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getBindStatus(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                // Unauthorized replies are handed to whoever handles CodeEvent on RxBus instead of
                // being shown here.
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SettingActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<StatusEntity> response) {
                // A mobile value of 1 shows the row and any other value hides it. The method also
                // stores in prefs whether pay_password equals 1.
                if (response.data.getMobile() == 1) {
                    binding.cashLayout.setVisibility(View.VISIBLE);
                    binding.cashLineView.setVisibility(View.VISIBLE);
                } else {
                    binding.cashLayout.setVisibility(View.GONE);
                    binding.cashLineView.setVisibility(View.GONE);
                }
                PrefsHelper.putBoolean("set_pay_pwd_status", response.data.getPay_password() == 1);
            }
        }));
    }

    private void reportNotificationOpen() {
        // Called from onResume only when notifications are enabled and the user earlier chose to
        // open settings from the permission dialog.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().reportNotificationOpened(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SettingActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<FocusEvent> response) {
                // Clearing the flag on success means the report goes out once per trip to system
                // settings. After a failure the flag stays set and the next onResume retries.
                PrefsHelper.putBoolean("extra_key_notification_choose_yes", false);
            }
        }));
    }

    private void recordLogoutTime() {
        // The DecrEntity payload is ignored; success only rewrites the logout timestamp.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getDecrInfo(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SettingActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<DecrEntity> response) {
                PrefsHelper.putLong("setting_logout_time", System.currentTimeMillis());
            }
        }));
    }

    private void checkUpdate() {
        // Runs on every onResume for a logged-in user, so hasUpdate and the update label follow
        // the latest server answer.
        disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getAppUpdate(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                // Unlike the token-service requests here, this CodeEvent is built with true as its
                // second argument.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SettingActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<UpdateEntity> response) {
                //更新
                if (response != null) {
                    // Any exception, such as a null api_version or a failed package lookup in
                    // getVersionCode, is printed and leaves hasUpdate and the label as they were.
                    try {
                        // An update is shown only when api_version differs from latest_api_version
                        // and the server version code is non-null and greater than the installed
                        // one. For example, server code 12 against installed 10 gives an update,
                        // while 10 against 10 does not.
                        if (!response.api_version.equals(response.latest_api_version)) {
                            if ((response.data.getApp_version_code() != null) && ((response.data.getApp_version_code() > getVersionCode()))) {
                                //有更新
                                updateUrl = response.data.getDown_url();
                                updateContent = response.data.getUpdate_describe();
                                updateVersion = response.data.getApp_version();
                                binding.updateText.setText("");
                                binding.updateText.setVisibility(View.VISIBLE);
                                hasUpdate = true;
                            } else {
                                hasUpdate = false;
                                binding.updateText.setVisibility(View.GONE);
                            }
                        } else {
                            hasUpdate = false;
                            binding.updateText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs the UI, prefs and JPush with the system permission on each resume, since the user
        // may have changed it in system settings while away.
        if (NotificationUtils.areNotificationsEnabled(notificationManager, this)) {
            binding.notificationSwitch.setVisibility(View.GONE);
            binding.openNotificationText.setText("");
            binding.openNotificationText.setVisibility(View.VISIBLE);
            binding.notificationSwitch.setChecked(true);
            PrefsHelper.putBoolean("extra_key_notification_coin", true);
            JPushInterface.resumePush(SettingActivity.this);
            // Permission is now granted, so a dialog still open from before leaving for settings
            // is closed.
            if (notificationDialog != null && notificationDialog.isShowing()) {
                notificationDialog.dismiss();
            }
        } else {
            PrefsHelper.putBoolean("extra_key_notification_coin", false);
            // While the permission dialog is showing, the switch, label and push state are left
            // alone so the user's pending choice is not overwritten.
            if (notificationDialog == null || !notificationDialog.isShowing()) {
                binding.notificationSwitch.setChecked(false);
                binding.notificationSwitch.setVisibility(View.VISIBLE);
                binding.openNotificationText.setVisibility(View.GONE);
                JPushInterface.stopPush(SettingActivity.this);
            }
        }
        // Both flags are true only after the user went to settings from the dialog and came back
        // with permission on.
        if (PrefsHelper.getBoolean("extra_key_notification_coin") && PrefsHelper.getBoolean("extra_key_notification_choose_yes")) {
            reportNotificationOpen();
        }
        // Reattached on every resume, after the switch state above has been set.
        binding.notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // Push resumes as soon as the switch is turned on, even if the permission
                    // check below then shows the dialog.
                    JPushInterface.resumePush(SettingActivity.this);
                    if (!NotificationUtils.areNotificationsEnabled(notificationManager, SettingActivity.this)) {
                        if (notificationDialog == null) {
                            notificationDialog = new NoticeDialog(SettingActivity.this, "检测到您没有打开通知权限，是否去打开?");
                            // Not cancelable, so the dialog closes only through its buttons or
                            // when onResume sees the permission granted.
                            notificationDialog.setCancelable(false);
                        }
                        // Listeners are reassigned each time so they act on the switch passed to
                        // this callback.
                        notificationDialog.setCancelButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The setCancelButton action sends the user to the system
                                // app-details page. Setting choose_yes lets the next onResume
                                // report the permission once it is granted, and the time of
                                // opening system settings is recorded alongside.
                                PrefsHelper.putBoolean("extra_key_notification_open", false);
                                PrefsHelper.putBoolean("extra_key_notification_choose_yes", true);
                                PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The two version tests cover every SDK level. From GINGERBREAD
                                // on, the standard app-details action with a package URI is used;
                                // on FROYO or earlier, the settings app's InstalledAppDetails
                                // class is targeted by name.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                                startActivity(intent);
                            }
                        });
                        notificationDialog.setConfirmButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining turns the switch back off and clears choose_yes, so no
                                // report is sent.
                                view.setChecked(false);
                                notificationDialog.dismiss();
                                PrefsHelper.putBoolean("extra_key_notification_open", false);
                                PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                                PrefsHelper.putBoolean("extra_key_notification_choose_yes", false);
                            }
                        });
                        notificationDialog.show();
                    }
                } else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });

        // The update check is skipped while the screen is finishing or when no user is logged in.
        if (!isFinishing() && AppPrefs.isLogin(SettingActivity.this)) {
            checkUpdate();
        }
    }

    /**
     * Throws if the package lookup fails; the catch in checkUpdate absorbs it.
     */
    private int getVersionCode() throws Exception {
        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        return pi.versionCode;
    }

    /**
     * Static, so it works with any Context. It returns an empty string when the version name is
     * null or empty, or when the lookup throws; the exception is swallowed.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
