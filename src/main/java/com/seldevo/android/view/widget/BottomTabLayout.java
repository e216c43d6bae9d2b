/*
 * Bottom bar of three tabs kept in step with a ViewPager. A tap changes the pager's page, and the
 * pager callbacks redraw the tab icons and notify a listener, so the highlight follows both swipes
 * and taps. setViewPager must be called before the first click or query, since both read the
 * pager; it also swaps the pager's scroller by reflection. Tabs 1 and 2 need a logged-in user and
 * otherwise open the login page.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.BottomTablayoutBinding;
import com.seldevo.android.entity.TabData;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.PrefsHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BottomTabLayout extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private BottomTablayoutBinding binding;


    /**
     * Order matches the click tags and pager positions 0, 1, 2; tab 1 has no text or red-dot
     * views.
     */
    private List<TabData> tabs = new ArrayList<>();

    /**
     * Non-null only when the reflective swap in setViewPager succeeded; taps change pages only
     * then.
     */
    private FixedDurationScroller scroller;

    private ViewPager viewPager;

    private MainTabBar.OnTabClickListener pageListener;

    private Context context;

    // 会员页面是否显示
    private boolean memberPageShown = false;


    public BottomTabLayout(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }


    public BottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }


    public BottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }


    public void initBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_tablayout, BottomTabLayout.this, true);

        addTabs();

        binding.tabLayout0.setTag(0);
        binding.image1.setTag(1);
        binding.tabLayout2.setTag(2);

        binding.tabLayout0.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        binding.tabLayout2.setOnClickListener(this);
    }

    public void addTabs() {
        tabs.add(new TabData(binding.image0, binding.text0, binding.redPoint0, R.drawable.ic_tab_home_selected, R.drawable.ic_tab_home_unselected, true));
        tabs.add(new TabData(binding.image1, null, null, R.drawable.ic_tab_coin, R.drawable.ic_tab_coin, false));
        tabs.add(new TabData(binding.image2, binding.text2, binding.redPoint2, R.drawable.ic_tab_me_selected, R.drawable.ic_tab_me_unselected, false));
    }


    @Override
    public void onClick(View view) {
        // The tag set in initBinding is the target page index. Opening the login page casts the
        // context, so the host must be a BaseActivity.
        Integer tag = (Integer) view.getTag();
        if ((tag == 1 || tag == 2) && !AppPrefs.isLogin(this.getContext())) {
            ((BaseActivity) getContext()).openPage(LoginActivity.class);
            return;
        }
        // Tapping the current tab does nothing, not even clearing the unread flag.
        if (viewPager.getCurrentItem() == tag) {
            return;
        }

        if (scroller != null) {
            viewPager.setCurrentItem(tag);
        }

        // Every tab change started here clears the unread member preference.
        PrefsHelper.putBoolean("extra_key_unread_member", false);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;

        this.viewPager.addOnPageChangeListener(this);
        // If the field is missing or not accessible, the error is printed and scroller stays null.
        try {
            // 速度控制，页面切换速度就是通过mScroller控制的
            // 当ViewPager切换的时候会调用mScroller.startScroll
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            //实例化scroller
            scroller = new FixedDurationScroller(this.viewPager.getContext(), new DecelerateInterpolator());
            //将实例化scroller传给ViewPager
            mScrollerField.set(this.viewPager, scroller);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        }
        // Highlights the first tab without waiting for a pager callback.
        selectTab(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The ViewPager calls this repeatedly during a scroll, so the listener and selectTab only
        // run once the page has settled.
        if (positionOffset != 0) {
            return;
        }
        // This and onPageSelected both call the listener and selectTab, so one page change can
        // report the same position twice.
        if (pageListener != null) {
            pageListener.onTabClick(position);
        }
        selectTab(position);
        // 设置会员页面是否被展示
        if (position == 1) {
            memberPageShown = true;
        } else {
            memberPageShown = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageListener != null) {
            pageListener.onTabClick(position);
        }
        selectTab(position);
        // 设置会员页面是否被展示
        if (position == 1) {
            memberPageShown = true;
        } else {
            memberPageShown = false;
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Indices past the last tab are ignored. The first tab flagged selected is passed through
     * getSelectedReverse and restyled, then the target tab is; applyTabStyle picks images from the
     * isSelected value it receives.
     */
    public void selectTab(int index) {
        if (index >= tabs.size()) {
            return;
        }

        for (TabData tab : tabs) {
            if (tab.isSelected) {
                applyTabStyle(tab.getSelectedReverse());
                break;
            }
        }
        applyTabStyle(tabs.get(index).getSelectedReverse());
    }


    private void applyTabStyle(TabData tab) {
        if (tab.isSelected) {
            if (tab.textView != null) {
                tab.textView.setTextColor(ContextCompat.getColor(context, R.color.home_bottom_tab_text_color));
            }
            tab.imageView.setImageResource(tab.selectedImg);

            // A pending red point is hidden once its tab is styled as selected, and ^= true turns
            // the flag from true to false.
            if (tab.redPoint) {
                if (tab.redPointView != null) {
                    tab.redPointView.setVisibility(GONE);
                }
                tab.redPoint ^= true;
            }
        } else {
            if (tab.textView != null) {
                tab.textView.setTextColor(ContextCompat.getColor(context, R.color.home_bottom_tab_text_color));
            }
            tab.imageView.setImageResource(tab.normalImg);
        }
    }

    /**
     * Marks the last tab as having a pending red point whatever showOrHide is, so a dot shown here
     * is hidden the next time that tab is styled as selected.
     */
    public void setMemberRedDot(boolean showOrHide) {
        this.tabs.get(tabs.size() - 1).redPoint = true;
        binding.redPoint2.setVisibility(showOrHide ? VISIBLE : GONE);
    }

    /**
     * Reads the pager directly, so setViewPager must have been called first.
     */
    public int getTabSelected() {
        return viewPager.getCurrentItem();
    }

    public void setOnClickTabListenter(MainTabBar.OnTabClickListener onClickTabListenter) {
        this.pageListener = onClickTabListenter;
    }
}
