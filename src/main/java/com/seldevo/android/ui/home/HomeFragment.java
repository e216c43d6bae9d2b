/*
 * Builds the home screen. It holds a three-page ViewPager (follow, recommend, discover) with
 * custom tab titles, a login bar, an online-award countdown header and a shooting button.
 * onCreateView wires these in a fixed order: child fragments, then pager and tabs, then RxBus
 * subscriptions, click listeners and finally the login bar. Countdown state lives in PrefsHelper
 * keys: requestOnlineAward fills them from the server, and updateCountDown turns them into a
 * remaining duration. RxBus events, onResume and the onPositive/onNegative callbacks all lead into
 * updateCountDown or stopCountDown. The shooting button goes through a runtime permission request
 * that ends at either the login screen or ShootingActivity.
 */
package com.seldevo.android.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.FragmentHomeBinding;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.ZeroTimeEvent;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.event.TabLayoutEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.NetworkState;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.TabLayoutUtils;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.PeriodAwardDialog;
import com.seldevo.android.view.widget.FixedDurationScroller;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的Fragment
 */
public class HomeFragment extends BaseFragment {
    //-----------------------参数-以及private对象--------------------------------------------备注------------------

    private FocusVideoFragment followFragment;
    private DiscoveryFragment discoverFragment;
    private RecommendFragment recommendFragment;
    private FragmentHomeBinding binding;
    /**
     * Maps page index to page fragment. It is handed to HomePagerAdapter as is, so keys must run
     * 0..size-1 or getItem returns null for the missing position.
     */
    private Map<Integer, Fragment> fragments;
    private List<String> tabTitles;
    private FixedDurationScroller scroller;
    /**
     * Starts false, so an unselected tab keeps the selected text size and only turns grey. It
     * becomes true after the first TabLayoutEvent; from then on, deselected tabs shrink to
     * home_tab_unselected_text_size.
     */
    private boolean tabTextSmall = false;
    private Context context;
    private NetworkState networkChecker;
    /**
     * Storage, camera and microphone permissions asked for together before ShootingActivity can be
     * opened.
     */
    @SuppressLint("InlinedApi")
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    //-------------------------------View控件-以及监听---------------------------------------备注------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root is returned as this fragment's
        // view at the end of the method.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_home, null, false);
        context = getContext();
        // Must exist before setupClickListeners, whose header listener checks connectivity through
        // it.
        networkChecker = new NetworkState(context);
        // Must run before setupViewPager, which hands the fragments map to the adapter and passes
        // tabTitles to setupTabs.
        initFragments();
        setupViewPager();
        subscribeEvents();
        setupClickListeners();
        initLoginBar();
        return binding.getRoot();
    }

    /**
     * fragment准备工作
     */
    @SuppressLint("UseSparseArrays")
    public void initFragments() {
        fragments = new HashMap<>();
        PrefsHelper.getVideoCategories();
        tabTitles = new ArrayList<>();
        // Titles are in page order; index i here must match key i in the fragments map below.
        tabTitles.add("关注");
        tabTitles.add("推荐");
        tabTitles.add("发现");
        followFragment = new FocusVideoFragment();
        recommendFragment = new RecommendFragment();
        discoverFragment = new DiscoveryFragment();
        fragments.put(0, followFragment);
        fragments.put(1, recommendFragment);
        fragments.put(2, discoverFragment);
    }

    //-------------------------------调用方法-业务-UI变动---------------------------------------备注------------------

    /**
     * ViewPager的设置
     */
    public void setupViewPager() {
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only three pages keeps every page attached, so switching tabs never
        // tears down the follow or discover fragment.
        binding.viewPager.setOffscreenPageLimit(3);
        // The home screen opens on page 1, the recommend fragment.
        int position = 1;
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setLocked(false);

        // 通过反射替换ViewPager的Scroller
        try {
            Field mScroller;
            // Reflection swaps the pager's private mScroller for a FixedDurationScroller with a
            // decelerating interpolator, which changes how page switches animate. If the field
            // cannot be found or set, the stack trace is printed and the pager keeps its own
            // scroller; tab setup still runs.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FixedDurationScroller(binding.viewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(binding.viewPager, scroller);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Runs after the adapter is attached because setupWithViewPager in setupTabs reads the
        // pages from it.
        setupTabs(tabTitles);
    }

    public void initLoginBar() {
        // Re-evaluated on every call (onPositive and onNegative call it again). The button
        // listener is only set while logged out, and the bar is hidden once logged in.
        if (AppPrefs.isLogin(getContext())) {
            binding.headerLogin.setVisibility(View.GONE);
        } else {
            binding.headerLogin.setVisibility(View.VISIBLE);
            binding.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoginActivity(getClassName());
                }
            });
        }
    }

    /**
     * TAB的设置
     */
    public void setupTabs(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            binding.headerLoginBinding.tabLayout.addTab(binding.headerLoginBinding.tabLayout.newTab());
        }
        //绑定ViewPager，使得选择任何一个TAB，Viewpager都会跟着产生动画并显示指定的内容
        binding.headerLoginBinding.tabLayout.setupWithViewPager(binding.viewPager);
        // Both sizes are whole pixels, which is why every setTextSize below uses COMPLEX_UNIT_PX.
        final int selectedSize = getResources().getDimensionPixelOffset(R.dimen.home_tab_selected_text_size);
        final int unselectedSize = getResources().getDimensionPixelOffset(R.dimen.home_tab_unselected_text_size);
        for (int i = 0; i < titles.size(); i++) {
            //在TabLayout里面设置Tab
            binding.headerLoginBinding.tabLayout.getTabAt(i).setText(titles.get(i));
            TabLayout.Tab tab = binding.headerLoginBinding.tabLayout.getTabAt(i);
            // Each tab is replaced by the item_custom_tabview layout. Every title starts at the
            // selected size, and colours are left to the selection listener.
            tab.setCustomView(R.layout.item_custom_tabview);
            TextView mTitleTV = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            mTitleTV.setText(titles.get(i));
            // With TypedValue.COMPLEX_UNIT_PX, the pixel value from
            // getDimensionPixelOffset is used as-is and not scaled again.
            mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        TabLayoutUtils.getInstance();

        // Passes a margin of 15 to the shared tab-width helper after all custom views exist, so
        // their text is in place when widths are fitted.
        TabLayoutUtils.fitTabWidthsWithMargin(binding.headerLoginBinding.tabLayout, 15);
        // Restyles the tab title when the selection changes; tabs without a custom view are
        // skipped.
        binding.headerLoginBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //自定义view
                if (tab.getCustomView() != null) {
                    TextView mTitleTV = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    mTitleTV.setTextColor(getResources().getColor(R.color.text_color_222222));
                    mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //自定义view
                if (tab.getCustomView() != null) {
                    TextView mTitleTV = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    mTitleTV.setTextColor(getResources().getColor(R.color.text_color_999999));
                    // Example: before any TabLayoutEvent, moving from recommend to follow turns
                    // recommend grey at the selected size. After one event, the same move also
                    // drops it to the unselected size.
                    if (tabTextSmall) {
                        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedSize);
                    } else {
                        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already-selected tab acts on the current page. On page 0 it calls
                // releasePlayer on the follow fragment, and on page 1 reloadVideos scrolls the
                // recommend list to the top. Page 2 does nothing.
                refreshTabAt(binding.viewPager.getCurrentItem());
            }
        });
    }

    /**
     * 二级导航字体大小重新设置,统一同步
     */
    public void refreshTabTextSize() {
        // Resyncs every tab to the current page: the current tab gets the selected size and dark
        // colour, the others get the unselected size. The colour of the other tabs is left
        // unchanged.
        final int selectedSize = getResources().getDimensionPixelOffset(R.dimen.home_tab_selected_text_size);
        final int unselectedSize = getResources().getDimensionPixelOffset(R.dimen.home_tab_unselected_text_size);
        int currentItem = binding.viewPager.getCurrentItem();
        CallerLogger.logLong("currentItem-->" + currentItem);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.headerLoginBinding.tabLayout.getTabAt(i);
            // Assumes setupTabs already gave every tab a custom view; it is called from a
            // TabLayoutEvent after onCreateView.
            TextView mTitleTV = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            if (i == currentItem) {
                mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                mTitleTV.setTextColor(getResources().getColor(R.color.text_color_222222));
            } else {
                mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedSize);
            }
        }
    }

    /**
     * TabLayout里的按钮的监听事件
     */
    public void setupClickListeners() {
        // Header award button. While the countdown runs, it opens the countdown dialog. When idle
        // and logged in, it either jumps to the host's page 1 (day's awards done) or opens the
        // claim dialog. When logged out, it opens login.
        binding.headerLoginBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.headerLoginBinding.awardCountDown.isCounting()) {
                    if (AppPrefs.isLogin(getContext())) {
                        if (PrefsHelper.isOnlineDayComplete()) {
                            ((MainActivity) getActivity()).switchToPage(1);
                        } else {
                            // Both dialogs are only shown with a network connection; otherwise a
                            // network-error toast is shown instead.
                            if (networkChecker.isAvailable(context))
                                PeriodAwardDialog
                                        .newInstance(PeriodAwardDialog.TYPE_GET_AWARD)
                                        .showDialog(getFragmentManager());
                            else
                                ToastUtils.getInstance().showToast("网络异常");
                        }
                    } else {
                        startLoginActivity(getClassName());
                    }
                } else {
                    if (networkChecker.isAvailable(context))
                        PeriodAwardDialog
                                .newInstance(PeriodAwardDialog.TYPE_COUNT_DOWN)
                                .showDialog(getFragmentManager());
                    else
                        ToastUtils.getInstance().showToast("网络异常");
                }
            }
        });
        //拍摄按钮的处理事件
        binding.headerLoginBinding.videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked only after permissions are granted, inside
                // requestShootingPermissions.
                requestShootingPermissions(requiredPermissions);
            }
        });
    }

    public void startLoginActivity(String className) {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // A null or empty class name sends no LoginEvent extra. Callers pass getClassName() or
        // ShootingActivity's simple name.
        if (!TextUtils.isEmpty(className))
            intent.putExtra("extra_key_class", new LoginEvent(className));

        startActivity(intent);
    }

    /**
     * 权限部分
     */
    private void requestShootingPermissions(String... permissions) {
        // Runtime request through AndPermission. PermissionRationaleDialog is shown when a
        // rationale is needed, and exactly one of the two actions below runs with the result.
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Granted path: logged-out users go to login tagged with
                        // ShootingActivity's name, and logged-in users open ShootingActivity with
                        // isLongClick false.
                        if (!AppPrefs.isLogin(context)) {
                            startLoginActivity(ShootingActivity.class.getSimpleName());
                        } else {
                            Intent intent = new Intent(context, ShootingActivity.class);
                            intent.putExtra("isLongClick", false);
                            startActivity(intent);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Denials are only acted on when at least one permission is permanently
                        // denied; an ordinary denial leaves the screen as it is.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            // Special case: the only permanently denied entry is RECORD_AUDIO, yet
                            // hasPermissions reports it held. This is handled like the granted
                            // path; any other combination shows PermissionDeniedDialog listing the
                            // denied permissions.
                            if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.RECORD_AUDIO)
                                    && AndPermission.hasPermissions(context, permissions.get(0))) {
                                if (!AppPrefs.isLogin(context)) {
                                    startLoginActivity(ShootingActivity.class.getSimpleName());
                                } else {
                                    Intent intent = new Intent(context, ShootingActivity.class);
                                    intent.putExtra("isLongClick", false);
                                    startActivity(intent);
                                }
                            } else {
                                new PermissionDeniedDialog(context).show(context, permissions);
                            }
                        }
                    }
                })
                .start();
    }

    public void refreshTabAt(int position) {
        // Positions are the same keys as the fragments map: 0 follow, 1 recommend, 2 discover.
        switch (position) {
            case 0:
                followFragment.releasePlayer();
                break;
            case 1:
                recommendFragment.reloadVideos();
                break;
            case 2:
                break;
        }
    }

    public void subscribeEvents() {
        // All three subscriptions go into the inherited disposables collection along with this
        // fragment's network requests.
        disposables.add(RxBus.getInstance().subscribe(TabLayoutEvent.class, new Consumer<TabLayoutEvent>() {
            @Override
            public void accept(TabLayoutEvent tabLayoutEvent) throws Exception {
                handleTabLayoutEvent(tabLayoutEvent);
            }

            public void handleTabLayoutEvent(TabLayoutEvent tabLayoutEvent) throws Exception {
                // Resizes the tabs first, then sets the flag so later deselections in
                // onTabUnselected also use the smaller size.
                refreshTabTextSize();
                tabTextSmall = true;
            }
        }));
        disposables.add(RxBus.getInstance().subscribe(DialogShowEvent.class, new Consumer<DialogShowEvent>() {
            @Override
            public void accept(DialogShowEvent dialogShowEvent) throws Exception {
                handleDialogShowEvent(dialogShowEvent);
            }

            public void handleDialogShowEvent(DialogShowEvent dialogShowEvent) throws Exception {
                // Reacts only when a dialog was hidden and the header countdown is not already
                // running.
                if (!dialogShowEvent.isShow() && !binding.headerLoginBinding.awardCountDown.isCounting()) {
                    CallerLogger.logLong("onlineTime--" + PrefsHelper.getLong("extra_key_online_time"));
                    CallerLogger.logLong("periodTime--" + PrefsHelper.getLong("extra_key_current_period_time"));
                    // Restarts the countdown unless the day is complete or the online time already
                    // equals the period time, which would give a zero duration.
                    if (!PrefsHelper.isOnlineDayComplete() &&
                            PrefsHelper.getLong("extra_key_online_time") !=
                                    PrefsHelper.getLong("extra_key_current_period_time")) {
                        updateCountDown();
                    }
                }
            }
        }));
        disposables.add(RxBus.getInstance().subscribe(ZeroTimeEvent.class, new Consumer<ZeroTimeEvent>() {
            @Override
            public void accept(ZeroTimeEvent zeroTimeEvent) throws Exception {
                handleZeroTimeEvent(zeroTimeEvent);
            }

            public void handleZeroTimeEvent(ZeroTimeEvent zeroTimeEvent) throws Exception {
                // A non-zero award start restarts the countdown from the saved values; a zero
                // start stops a countdown that is still running.
                if (PrefsHelper.getOnlineAwardStart() != 0) {
                    updateCountDown();
                } else if (binding.headerLoginBinding.awardCountDown.isCounting()) {
                    binding.headerLoginBinding.awardCountDown.stopCountDown();
                }
            }
        }));
    }

    public void updateCountDown() {
        if (AppPrefs.isLogin(getContext())) {
            // A logged-out user or a completed day stops the countdown instead of setting it.
            if (!PrefsHelper.isOnlineDayComplete()) {
                // Remaining time is the current period time minus the online time. Example: 600000
                // and 240000 give a 360000 ms countdown.
                long countDownMs = PrefsHelper.getLong("extra_key_current_period_time") -
                        PrefsHelper.getLong("extra_key_online_time");
                binding.headerLoginBinding.awardCountDown.setCountDown(countDownMs);
            } else {
                binding.headerLoginBinding.awardCountDown.stopCountDown();
            }
        } else {
            binding.headerLoginBinding.awardCountDown.stopCountDown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged in with no saved award start (0) fetches the award from the server; every other
        // case redraws the countdown from saved prefs.
        if (AppPrefs.isLogin(getContext()) && PrefsHelper.getOnlineAwardStart() == 0) {
            requestOnlineAward();
        } else {
            updateCountDown();
        }
    }

    @Override
    public void onNegative() {
        super.onNegative();
        CallerLogger.logLong("onLogoutEvent");
        // Stops the countdown before initLoginBar shows the login bar again.
        binding.headerLoginBinding.awardCountDown.stopCountDown();
        initLoginBar();
    }

    @Override
    public void onPositive() {
        super.onPositive();
        // Restarts the countdown from saved prefs and hides the login bar, both now for a
        // logged-in user.
        updateCountDown();
        initLoginBar();
    }

    public void requestOnlineAward() {
        // Signed with AppUtils.generateAppSign. The subscription goes into disposables so it is
        // tracked with the fragment's other work.
        disposables.add(RxHelper.request(ApiClient.getTokenService().getOnlineAward(AppUtils.generateAppSign()),
                new UnauthorizedListener<Response<OnlineAward>>() {
                    @Override
                    public void onResult(Response<OnlineAward> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // An unauthorized reply clears the saved award and posts a CodeEvent so
                        // other subscribers can react.
                        PrefsHelper.saveOnlineAward(null);
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // A failure only clears the saved award; the countdown header is left as
                        // it is.
                        PrefsHelper.saveOnlineAward(null);
                    }

                    public void handleResponse(Response<OnlineAward> response) {
                        // A reply without data changes nothing. Otherwise the award is saved
                        // first, so updateCountDown reads the new period values.
                        if (response.data != null) {
                            PrefsHelper.saveOnlineAward(response.data);
                            if (!PrefsHelper.isOnlineDayComplete() ||
                                    PrefsHelper.getOnlineAwardStart() == 0) {
                                updateCountDown();
                            }
                        }
                    }
                }));
    }

    public void refreshRecommend() {
        // Only reloads the advertisement when the recommend page is the one showing.
        if (binding.viewPager.getCurrentItem() == 1)
            recommendFragment.loadAdvertisement();
    }

    public void setPageVisible(boolean shown) {
        // binding is null before onCreateView, so early calls are ignored. Page 2 has no
        // visibility handling here.
        if (binding != null) {
            if (binding.viewPager.getCurrentItem() == 0)
                followFragment.setPlayerVisible(shown);
            else if (binding.viewPager.getCurrentItem() == 1)
                recommendFragment.setVisibleToUser(shown);
        }
    }

    public void selectRecommendTab() {
        binding.viewPager.setCurrentItem(1);
    }

    //-----------------------------------内部类或者接口---------------------------------------------------备注------------------

    class HomePagerAdapter extends FragmentPagerAdapter {
        /**
         * setFragments replaces this map with the caller's map instead of copying it, so the
         * adapter and HomeFragment share one map.
         */
        public Map<Integer, Fragment> fragments = new HashMap<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(Map<Integer, Fragment> fragments) {
            this.fragments.clear();
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a position missing from the map.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Page count equals the number of map entries, which is 3 here.
            return fragments.size();
        }
    }
}
