/*
 * A search results panel with a tab strip over a pager of three fragments: combined results, users
 * and videos. The constructor inflates the bound layout into this view. initData builds the titles
 * and the fragment list before initViews runs. initViews sets the pager adapter first and only
 * then links the tabs, so the tabs exist when their custom views are filled. search passes one
 * keyword to all three fragments, and tab selection switches each tab title between a bold
 * highlighted style and a grey normal style.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.SearchComplexBinding;
import com.seldevo.android.ui.home.SearchResultFragment;
import com.seldevo.android.ui.home.UserFragment;
import com.seldevo.android.ui.home.VideoFragment;
import com.seldevo.android.util.TabLayoutUtils;
import com.seldevo.android.adapter.FragmentPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchComplexLayout extends LinearLayout {

    /**
     * Tab indices, matching the order in which initData adds the titles and the fragments.
     */
    public static int TAB_ALL = 0, TAB_USER = 1, TAB_VIDEO = 2;
    private List<String> tabTitles;
    private ArrayList<BaseFragment> fragments;   //fragment集合
    private FixedDurationScroller viewPagerScroller;

    /**
     * The fragments are created with the view and kept for its lifetime; search() calls them
     * directly, while the pager shows them through the adapter.
     */
    private SearchResultFragment comprehensiveFragment = new SearchResultFragment();
    private UserFragment userFragment = new UserFragment();
    private VideoFragment videoFragment = new VideoFragment();

    private SearchComplexBinding binding;

    public SearchComplexLayout(Context context) {
        this(context, null);
    }

    public SearchComplexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchComplexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_complex, this, true);
        initData();
        initViews();
    }

    /**
     * tabTitles and fragments must stay index-aligned: title i labels the page of fragment i, and
     * setupTabs expects a tab for every title.
     */
    private void initData() {
        tabTitles = new ArrayList<>();
        tabTitles.add("综合");
        tabTitles.add("用户");
        tabTitles.add("视频");
        fragments = new ArrayList<>();
        fragments.add(comprehensiveFragment);
        fragments.add(userFragment);
        fragments.add(videoFragment);
    }

    private void initViews() {
        setupViewPager();
        setupTabs(tabTitles);
    }

    public void search(String keyword) {
        if (comprehensiveFragment != null)
            comprehensiveFragment.search(keyword);
        if (userFragment != null)
            userFragment.search(keyword);
        if (videoFragment != null)
            videoFragment.search(keyword);
    }

    public void onItemClick(View view) {
        Toast.makeText(getContext(), "点击", Toast.LENGTH_SHORT).show();
    }

    public void setupTabs(List<String> titles) {
        // Builds the tabs from the pager's adapter, so setupViewPager must already have set it;
        // with no adapter, getTabAt below returns null.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < titles.size(); i++) {
            //填充自定义样式
            View customView = binding.tabLayout.getTabAt(i).setCustomView(R.layout.item_custom_tabview).getCustomView();

            TextView tv_title = (TextView) customView.findViewById(R.id.tv_tab_title);
            tv_title.setText(titles.get(i));

            // The first tab starts highlighted to match the pager's initial item 0; later changes
            // come from the selection listener.
            if (i == 0) {
                highlightTab(tv_title);
            } else {
                resetTab(tv_title);
            }
        }

        TabLayoutUtils.getInstance();
        TabLayoutUtils.fitTabWidthsWithMargin(binding.tabLayout, 40); //tab动态适配
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left untouched.
                if (tab.getCustomView() != null)
                    highlightTab((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null)
                    resetTab((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 高亮文字
     */
    private void highlightTab(TextView tv) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.home_tab_selected_text_size));
    }

    /**
     * 重置文字
     */
    private void resetTab(TextView tv) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_999999));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.home_tab_unselected_text_size));
    }

    /**
     * 为ViewPager配置适配器
     */
    private void setupViewPager() {
        // A limit of 3 keeps all three pages alive once they are created, so switching tabs does
        // not destroy fragment views.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
        try {
            // Replaces the pager's private mScroller by reflection with a FixedDurationScroller
            // that uses a decelerating curve; if the field cannot be found or set, the stack trace
            // is printed and the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            viewPagerScroller = new FixedDurationScroller(binding.viewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(binding.viewPager, viewPagerScroller);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        // getContext() must be a BaseActivity, because its fragment manager hosts the pages; any
        // other context fails this cast.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(fragments, ((BaseActivity) getContext()).getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
