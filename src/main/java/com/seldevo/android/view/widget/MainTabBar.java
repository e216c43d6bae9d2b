package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.LayoutTabBinding;
import com.seldevo.android.entity.TabData;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.PrefsHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 底部导航栏TabBar
 * </pre>
 */
public class MainTabBar extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Five fixed tabs bound from layout_tab. Index i in tabs, the view tag and the ViewPager page
     * all refer to the same tab.
     */
    private List<TabData> tabs = new ArrayList<>();
    private Context context;
    private ViewPager viewPager;
    private OnTabClickListener tabListener;
    private FixedDurationScroller scroller;
    private LayoutTabBinding binding;
    private boolean followTabActive = false;

    public MainTabBar(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }

    private void initBinding() {
        // Inflated with attachToRoot true, so the layout's views become children of this bar.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.layout_tab, this, true);

        initTabs();

        // These tags are the tab positions read back in onClick.
        binding.tabLayout0.setTag(0);
        binding.tabLayout1.setTag(1);
        binding.tabLayout2.setTag(2);
        binding.tabLayout3.setTag(3);
        binding.tabLayout4.setTag(4);

        binding.tabLayout0.setOnClickListener(this);
        binding.tabLayout1.setOnClickListener(this);
        binding.tabLayout2.setOnClickListener(this);
        binding.tabLayout3.setOnClickListener(this);
        binding.tabLayout4.setOnClickListener(this);
    }

    public void initTabs() {
        tabs.add(new TabData(binding.tabImage0, binding.tabText0, binding.tabRedPoint0, R.drawable.ic_home_yellow, R.drawable.ic_home_gray, true));
        tabs.add(new TabData(binding.tabImage1, binding.tabText1, binding.tabRedPoint1, R.drawable.ic_follow_yellow, R.drawable.ic_follow_gray, false));
        tabs.add(new TabData(binding.tabImage2, binding.tabText2, binding.tabRedPoint2, R.drawable.ic_gold_coin_select, R.drawable.ic_gold_coin, false));
        tabs.add(new TabData(binding.tabImage3, binding.tabText3, binding.tabRedPoint3, R.drawable.ic_works_yellow, R.drawable.ic_works_gray, false));
        tabs.add(new TabData(binding.tabImage4, binding.tabText4, binding.tabRedPoint4, R.drawable.ic_member_yellow, R.drawable.ic_member_gray, false));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        // Replaces ViewPager's private mScroller with FixedDurationScroller through reflection. If
        // the field is missing or not accessible, scroller stays null and tab clicks no longer
        // change the page.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FixedDurationScroller(this.viewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(this.viewPager, scroller);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // The bar starts with tab 0 highlighted.
        selectTab(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClick(View v) {
        // Tabs 1, 3 and 4 need a login. Without one, the login page opens and nothing else
        // happens. The context must be a BaseActivity.
        Integer pos = (Integer) v.getTag();
        // 1 = 关注(Follow), 3 = 作品(Works), 4 = 会员(Member)，需要登录
        if (pos == 1 || pos == 3 || pos == 4) {
            if (!AppPrefs.isLogin(getContext())) {
                ((BaseActivity) getContext()).openPage(LoginActivity.class);
                return;
            }
            // Clicking Follow while it is already the current page posts a refresh event; the
            // check below then returns.
            if (pos == 1 && followTabActive) {
                RxBus.getDefault().post("extra_key_refresh_follow");
            }
        }
        // Clicking the current tab returns here, so the member unread flag is left as it is.
        if (viewPager.getCurrentItem() == pos) return;
        if (scroller != null) {
            viewPager.setCurrentItem(pos);
        }
        // 清除(Member)未读消息的红点
        PrefsHelper.putBoolean("extra_key_unread_member", false);
    }

    @Override
    public void onPageSelected(int position) {
        // The listener runs before the tab highlight is updated.
        if (tabListener != null) {
            tabListener.onTabClick(position);
        }
        selectTab(position);
        followTabActive = (position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectTab(int pos) {
        // Positions past the last tab are ignored, and pos must not be negative.
        if (pos >= tabs.size()) {
            return;
        }

        // The tab currently marked selected is updated first, then the target tab.
        for (TabData tabData : tabs) {
            if (tabData.isSelected) {
                updateTab(tabData.getSelectedReverse());
                break;
            }
        }

        updateTab(tabs.get(pos).getSelectedReverse());
    }

    private void updateTab(TabData data) {
        if (data.isSelected) {
            data.textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            data.imageView.setImageResource(data.selectedImg);
            // Selecting a tab whose redPoint is set hides its dot and clears the flag.
            if (data.redPoint) {
                data.redPointView.setVisibility(GONE);
                data.redPoint = !data.redPoint;
            }
        } else {
            data.textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_b6b6b6));
            data.imageView.setImageResource(data.normalImg);
        }
    }

    public int getTabSelected() {
        // Needs setViewPager to have been called first.
        return viewPager.getCurrentItem();
    }

    public void setOnClickTabListenter(OnTabClickListener tabListenter) {
        this.tabListener = tabListenter;
    }

    public void setMemberRedDot(boolean show) {
        // redPoint is set even when show is false. It only makes the next selection of the member
        // tab hide the dot view.
        tabs.get(tabs.size() - 1).redPoint = true;
        binding.tabRedPoint4.setVisibility(show ? VISIBLE : GONE);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
