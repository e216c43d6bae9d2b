/*
 * Main screen: a two-page pager holding the home and member fragments, with a tab bar bound to it
 * and a reflected scroller for page switches. onCreate builds the layout and pager, opens any http
 * URL passed in the launch intent, subscribes to the app event bus, configures update checks and
 * passes push payloads to the push handlers. Bus events switch pages, open the web page activity
 * or start video shooting after a runtime permission check and a login check. Update-dialog
 * callbacks post DialogShowEvent back onto the bus, and a subscriber here reacts by hiding the
 * home page. Page indexes 0 and 1 used throughout follow the order of the fragments list.
 */
package com.seldevo.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;

import cn.jpush.android.api.JPushInterface;

import com.seldevo.android.R;
import com.seldevo.android.adapter.FragmentPagerAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback2.VisibilityCallback;
import com.seldevo.android.databinding.ActivityNewMainBinding;
import com.seldevo.android.entity.AppInit;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.push.PushManager;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.ui.home.HomeFragment;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.me.MemberFragment;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppDataSyncManager;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.DateUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.MainDialogManager;
import com.seldevo.android.util.NetworkState;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.PushIntentHandler;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.util.UpdateUtils;
import com.seldevo.android.view.widget.FixedDurationScroller;
import com.seldevo.android.view.widget.NoticeDialog;
import com.baidu.mobstat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.quavifen.library.update.OnUpdateListener;
import com.quavifen.library.update.UpdateOptions;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements VisibilityCallback, OnUpdateListener {

    /**
     * Public and static so other classes can reach it; this class only sets it, to true at load
     * and again in onDestroy.
     */
    public static boolean needsRefresh = true;
    private static final String TAG = "MainActivity";
    private ActivityNewMainBinding binding;
    /**
     * List order fixes page indexes: 0 is homeFragment, 1 is meFragment, and every setCurrentItem
     * call here relies on that.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment = new HomeFragment();
    private MemberFragment meFragment = new MemberFragment();
    private Context context;
    private int currentPage;
    private NotificationManager notificationManager;

    /**
     * All four are requested together by checkPermissionAndShoot; its denial handler treats
     * RECORD_AUDIO specially.
     */
    @SuppressLint("InlinedApi")
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerTimeTickReceiver();
        StatService.start(getApplicationContext());
        keepScreenOn();
        // binding must be set before initViewPager and registerEventListeners, since both
        // dereference binding.viewPager and binding.tabView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main);
        // The activity itself, used by the bus callbacks and permission actions as the context for
        // new intents and dialogs.
        context = this;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        UpdateOptions.attach(this);
        initViewPager();
        // Only a launch intent whose "extra_key_url" passes AppUtils.isHttpUrl opens the web page.
        handleIntentUrl();
        registerEventListeners();
        AppDataSyncManager.getInstance().attach(this);
        String channel = CommonUtils.getChannel(getBaseContext());
        UpdateOptions.setDebug(true);
        UpdateOptions.setWifiOnly(false);
        UpdateOptions.setServer("https://api.service.example/v1", channel);
        int netWorkState = new NetworkState(this).getType();
        // 1 means a WiFi connection
        if (netWorkState != 1) {
            ToastUtils.getInstance().showNotice("当前为非WiFi环境", false);
        }
        // Extras go to one push handler and a data URI to the other; an intent carrying both runs
        // both handlers in that order.
        if (getIntent().getExtras() != null) {
            PushIntentHandler.handleOppoPush(this, getIntent(), this, TAG);
        }

        if (getIntent().getData() != null) {
            PushIntentHandler.handleHuaweiPush(this, getIntent(), this, TAG);
        }

        Logger.logWarn(TAG, "极光Regid：" + JPushInterface.getRegistrationID(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {

        Logger.logWarn(TAG, "主页不重新创建");
        if (intent.getExtras() != null) {
            PushIntentHandler.handleOppoPush(this, intent, this, TAG);
        }

        String localMtf = Build.MANUFACTURER;
        if (intent.getData() != null) {
            PushIntentHandler.handleHuaweiPush(this, intent, this, TAG);
        }
        super.onNewIntent(intent);
    }

    private void initViewPager() {
        fragments.add(homeFragment);
        fragments.add(meFragment);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setLocked(true);

        // Replaces ViewPager's private mScroller with a FixedDurationScroller so page changes
        // animate through it. This depends on the support library's private field name; if the
        // field is missing or inaccessible, the exception is printed and the default scroller
        // stays.
        try {
            Field mScroller;
            // 获取字段
            // 这里ViewPager.class应该是ViewPager类的字节码文件的表示
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            // 设置字段权限
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(binding.viewPager.getContext(), new
                    DecelerateInterpolator());
            mScroller.set(binding.viewPager, scroller);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        // The adapter receives the already filled fragments list, so page count and order match
        // the list.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(fragments, getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is written only here, so it reflects the last page selected through
                // the pager.
                currentPage = position;

                // Leaving page 0 marks the home fragment hidden. Returning to page 0 refreshes its
                // recommend content first and then marks it visible.
                if (currentPage != 0) {
                    homeFragment.setPageVisible(false);
                } else {
                    homeFragment.refreshRecommend();
                    homeFragment.setPageVisible(true);
                }

                if (currentPage == 1 && meFragment != null) {
                    meFragment.getUserVisibleHint();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabView.setViewPager(binding.viewPager);
        String manufacturer = Build.MANUFACTURER;
    }

    private void handleIntentUrl() {
        String url = getIntent().getStringExtra("extra_key_url");
        if (AppUtils.isHttpUrl(url)) {
            openConcertUrl(url);
        }
    }

    /**
     * Each subscription is added to disposables. Events of any other type, and values matching no
     * case below, are ignored.
     */
    public void registerEventListeners() {
        disposables.add(RxBus.getInstance().subscribe(LoginEvent.class, new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent loginEvent) throws Exception {
                if (loginEvent == null) return;
                // Routing by target name: this activity's TAG goes to home, "CoinFragment" to the
                // member tab, "ShootingActivity" to the permission check with data as the shooting
                // subject, and "ConcertActivity" to the web page with data as its URL.
                switch (loginEvent.getTargetClass()) {
                    case TAG:
                        showHome();
                        break;
                    case "CoinFragment":
                        showUserTab();
                        break;
                    case "ShootingActivity":
                        checkPermissionAndShoot(permissions, loginEvent.data);
                        break;
                    case "ConcertActivity":
                        // Only emptiness and the click throttle are checked here, not isHttpUrl as
                        // in openConcertUrl, so any non-empty data is passed on as the URL.
                        if (TextUtils.isEmpty(loginEvent.data) || !ClickThrottle.isClickAllowed()) {
                            return;
                        }
                        Intent intent = new Intent(context, ConcertActivity.class);
                        intent.putExtra("extra_key_url", loginEvent.data);
                        startActivity(intent);
                        break;
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @SuppressLint("RtlHardcoded")
            @Override
            public void accept(String event) throws Exception {
                // Checks run in order and the first match wins. "User.index" and
                // "release_video_success" jump straight to page 1, while "coin_index" goes through
                // showUserTab, which also opens login when logged out.
                if (event.equals(ShootingActivity.class.getSimpleName())) {
                    // The event equal to ShootingActivity's simple name shows a notice dialog with
                    // its message left-aligned and neither button given a listener.
                    NoticeDialog dialog = new NoticeDialog(context, "已禁止了录制视频权限，请在\"设置-权限隐私-录音拍照权限\"设置为允许状态");
                    dialog.setMessageGravity(Gravity.LEFT);
                    dialog.setConfirmButton("取消", null);
                    dialog.setCancelButton("确定", null);
                    dialog.show();
                } else if (AppUtils.isHttpUrl(event)) {
                    openConcertUrl(event);
                } else if (event.equals("openAppIndex")) {
                    binding.viewPager.setCurrentItem(0);
                } else if (event.equals("coin_index")) {
                    showUserTab();
                } else if (event.equals("User.index")) {
                    binding.viewPager.setCurrentItem(1);
                } else if (event.equals("play_video_id")) {
                    // The video id comes from preferences under the same "play_video_id" key, not
                    // from the event, and is passed on as the "videoId" extra.
                    Integer videoId = PrefsHelper.getInt("play_video_id");
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("videoId", videoId);
                    startActivity(intent);
                } else if (event.equals("release_video_success")) {
                    binding.viewPager.setCurrentItem(1);
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(AppInit.class, new Consumer<AppInit>() {
            @Override
            public void accept(AppInit event) throws Exception {
                if (event != null) {
                    // Any non-null AppInit refreshes the member tab's red dot from the stored
                    // "extra_key_unread_member" flag.
                    binding.tabView.setMemberRedDot(PrefsHelper.getBoolean("extra_key_unread_member"));
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(DialogShowEvent.class, new Consumer<DialogShowEvent>() {
            @Override
            public void accept(DialogShowEvent event) throws Exception {
                // Only show events matter; dismiss events fall through. On page 1 a show event
                // marks the home fragment hidden, and on page 0 it does nothing.
                if (event != null && event.isShow()) {
                    if (binding.viewPager.getCurrentItem() != 0) {
                        homeFragment.setPageVisible(false);
                    }
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both managed dialogs are dismissed if showing before a fresh update check starts, so
        // each resume begins with neither on screen.
        if (MainDialogManager.getInstance().getMainDialog() != null && MainDialogManager.getInstance().getMainDialog().isShowing()) {
            MainDialogManager.getInstance().getMainDialog().dismiss();
        }

        if (MainDialogManager.getInstance().getNewYearDialog() != null && MainDialogManager.getInstance().getNewYearDialog().isShowing()) {
            MainDialogManager.getInstance().getNewYearDialog().dismiss();
        }

        UpdateUtils.checkUpdateWithCallback(disposables, this, this, this);
        // attach is also called in onCreate, so it runs on every resume as well as at creation.
        AppDataSyncManager.getInstance().attach(this);
        AppUtils.hideKeyboard(this);
    }

    public void showHome() {
        binding.viewPager.setCurrentItem(0);
        // homeFragment is set at field initialisation and never reassigned here, so this check
        // only guards against later changes.
        if (homeFragment != null) {
            homeFragment.selectRecommendTab();
        }
    }

    public void showUserTab() {
        // The member page is selected in both branches; when logged out, LoginActivity is also
        // opened on top of it.
        if (!AppPrefs.isLogin(this)) {
            binding.viewPager.setCurrentItem(1);
            openPage(LoginActivity.class);
        } else {
            binding.viewPager.setCurrentItem(1);
        }
    }

    public void startShooting() {
        checkPermissionAndShoot(permissions, null);
    }

    /**
     * The target name travels as a LoginEvent under "extra_key_class"; with a null or empty name
     * the login screen opens with no extra.
     */
    public void openLogin(String targetClassName) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!TextUtils.isEmpty(targetClassName)) {
            intent.putExtra("extra_key_class", new LoginEvent(targetClassName));
        }
        startActivity(intent);
    }

    private void openConcertUrl(String url) {
        // Because && short-circuits, ClickThrottle.isClickAllowed is consulted only for URLs that
        // already pass isHttpUrl.
        if (AppUtils.isHttpUrl(url) && ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(context, ConcertActivity.class);
            intent.putExtra("extra_key_url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onNegative() {
        super.onNegative();
        PushManager.getInstance().unregister(this);
        if (binding.viewPager != null) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onPositive() {
        // Push is resumed and registered only for a logged-in user; logged out, only the base
        // class handling runs.
        super.onPositive();
        if (AppPrefs.isLogin(this)) {
            JPushInterface.resumePush(this);
            PushManager.getInstance().register(this);
        }
    }

    @Override
    public void onHide() {
        // Hiding the visibility callback's view is what triggers the new-year dialog.
        MainDialogManager.getInstance().showNewYearDialog(this, this, notificationManager, disposables);
    }

    @Override
    public boolean isDialogAllowed() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * Requests all four permissions at once. When they are granted, a logged-out user is sent to
     * login with ShootingActivity as the target. Otherwise ShootingActivity opens, carrying
     * subject as "extra_key_subject" only when it is non-empty.
     */
    private void checkPermissionAndShoot(String[] permissions, String subject) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> datas) {
                        if (!AppPrefs.isLogin(context)) {
                            openLogin(ShootingActivity.class.getSimpleName());
                        } else {
                            Intent intent = new Intent(context, ShootingActivity.class);
                            if (!TextUtils.isEmpty(subject)) {
                                intent.putExtra("extra_key_subject", subject);
                            }
                            startActivity(intent);
                        }
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        // A denial that is not permanent for any of the listed permissions ends
                        // here with no dialog and no navigation.
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            // There is one exception: when RECORD_AUDIO is the only permission
                            // left and AndPermission.hasPermissions holds, the flow continues as if all were granted. Any
                            // other denial shows the denial dialog.
                            if (data.size() == 1 && data.get(0).equals(Manifest.permission
                                    .RECORD_AUDIO) && AndPermission.hasPermissions(context, data.get(0))) {
                                if (!AppPrefs.isLogin(context)) {
                                    openLogin(ShootingActivity.class.getSimpleName());
                                } else {
                                    Intent intent = new Intent(context, ShootingActivity.class);
                                    if (!TextUtils.isEmpty(subject)) {
                                        intent.putExtra("extra_key_subject", subject);
                                    }
                                    startActivity(intent);
                                }
                            } else {
                                PermissionDeniedDialog dialog = new PermissionDeniedDialog(context);
                                dialog.show(context, data);
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    @SuppressLint({"InlinedApi", "NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 10005, whatever its resultCode, re-runs the permission check with
        // no subject.
        if (requestCode == 10005) {
            checkPermissionAndShoot(permissions, null);
        }
        // 10007 is the request code used by openUnknownSourcesSettings. Only an OK result for it
        // runs checkUpdate; every other pair, for example requestCode 10005, calls getUpdateMode
        // instead.
        if (resultCode == RESULT_OK && requestCode == 10007){
            Logger.logWarn("IS_OK","requestCode:"+requestCode+"resultCode:"+resultCode);
            UpdateUtils.checkUpdate(disposables,context);
        }else {
            UpdateUtils.getUpdateMode();
        }
        // Every result, whatever its request code, is also forwarded to the share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores today's date as the logout time and sets needsRefresh back to true.
        PrefsHelper.putString("today_logout_time", DateUtils.getCurrentDate());
        needsRefresh = true;
    }

    @RequiresApi(api = 26)
    private void openUnknownSourcesSettings(Context context) {
        // A package URI for this app opens the per-app unknown-sources settings screen; its result
        // comes back to onActivityResult with request code 10007.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        ((Activity) context).startActivityForResult(intent, 10007);
    }

    @Override
    public void onDialogShow() {
        Logger.logWarn("main_update_dialog","onShow");
        // Handled by this activity's DialogShowEvent subscriber, which hides the home fragment
        // when page 1 is showing.
        RxBus.getInstance().post(new DialogShowEvent().show());
    }

    @Override
    public void onDialogDismiss() {
        Logger.logWarn("main_update_dialog","onDismiss");
        RxBus.getInstance().post(new DialogShowEvent().dismiss());
        // The new-year dialog is shown only after the dismiss event is posted, so it follows the
        // update dialog rather than overlapping it.
        MainDialogManager.getInstance().showNewYearDialog(this, this, notificationManager, disposables);
    }

    public void switchToPage(int option) {
        // 0 selects home and 1 selects member, following the fragments list order.
        binding.viewPager.setCurrentItem(option);
    }
}
