/*
 * Drives an endlessly looping image banner on a ViewPager, using itself as the Handler whose
 * delayed message 0 is the timer tick. setData fills the ad list and installs a fresh adapter
 * whose page count is effectively unbounded, each position mapped onto an ad by modulo. Each tick
 * advances one page when auto-play is on and the user is not dragging, then re-posts itself after
 * 5 seconds while the activity is alive. Clicking a page opens its link in ConcertActivity.
 */
package com.seldevo.android.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.view.widget.FixedDurationScroller;
import com.seldevo.android.view.widget.IndicatorView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 轮播图(自己继承handler)
 */
public class BannerCarousel extends Handler {
    private BaseActivity activity;
    private ViewPager viewPager;
    private BannerPagerAdapter pagerAdapter; //广告栏适配器
    private IndicatorView indicatorView;
    /**
     * The caller's list itself; setData clears and refills it in place.
     */
    private List<AdvertisingEntity> advertisements; //广告栏轮播图列表
    private boolean autoPlay;//轮播图是否自动轮播
    /**
     * Cleared while the user drags, so a tick does not move the page out from under a finger.
     */
    private boolean pageIdle = true;//页面是否空闲

    /**
     * Handler's no-argument constructor binds to the calling thread's Looper, so build this on a
     * thread that has one; ticks are handled there.
     */
    public BannerCarousel(BaseActivity activity,
                          List<AdvertisingEntity> advertisements,
                          ViewPager viewPager,
                          IndicatorView indicatorView) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
        this.advertisements = advertisements;
        initViewPager();
    }


    private void initViewPager() {
        // 设置ViewPager
        try {
            // Replaces the pager's private scroller so page changes animate over 500 ms; if the
            // field is missing or inaccessible the error is only printed and the default scroller
            // stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            FixedDurationScroller duration = new FixedDurationScroller(activity);
            // 设置滚动速度
            duration.setDuration(500);
            mField.setAccessible(true);
            mField.set(viewPager, duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Modulo maps the virtual position back to an ad; with 3 ads, position 7 selects
                // indicator 1.
                indicatorView.setSelected(i % advertisements.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        pageIdle = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // 如果正在滚动页面
                        pageIdle = false;
                        // Rescheduling on drag restarts the 5-second wait, so the next automatic
                        // advance comes a full period after the drag starts.
                        scheduleNext();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        pageIdle = true;
                        break;
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (autoPlay) {
            if (pageIdle) {
                int i = viewPager.getCurrentItem();
                i++;
                // Needs setData to have run, as pagerAdapter is null before then. Reaching the
                // last virtual position jumps to 0 without animation.
                if (i == pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(i, true);
                }
            }
        }
        BaseActivity fragmentActivity = activity;
        // The loop ends only when the activity is finishing or cancelScheduled removes the pending
        // tick; stopAutoPlay alone keeps ticks coming without moving the page.
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            scheduleNext();
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        public View createItemView(ViewGroup container, final int position) {
            // A new ImageView is inflated for each instantiated position, and destroyItem removes
            // it again.
            final ImageView item = (ImageView) View.inflate(container.getContext(), R.layout.view_active, null);
            final int index = position % advertisements.size();
            item.setLayoutParams(new ViewPager.LayoutParams());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideHelper.getInstance().loadOriginal(item, advertisements.get(index).getImage());
            container.addView(item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 防止重复点击
                    if (CommonUtils.isUrl(advertisements.get(index).getUrl()) && ClickThrottle.isClickAllowed()) {
                        // Only an ad whose URL passes isUrl, on a click the throttle allows, opens
                        // the page with url and title extras.
                        Intent intent = new Intent(activity, ConcertActivity.class);
                        intent.putExtra("extra_key_url", advertisements.get(index).getUrl());
                        intent.putExtra("extra_key_title", advertisements.get(index).getTitle());
                        activity.startActivity(intent);
                    }
                }
            });
            return item;
        }

        @Override
        //移除一个给定位置的页面。
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE gives a practically endless pager when there is at least one ad,
            // and no pages when there are none.
            return advertisements.isEmpty() ? 0 : Integer.MAX_VALUE;//可以循环轮播
        }

        @Override
        //判断view是不是等于obj
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity is the match.
            return view == object;
        }

    }

    public void setData(List<AdvertisingEntity> data) {
        if (!advertisements.isEmpty()) {
            advertisements.clear();
        }
        // A new adapter on each call makes setAdapter rebuild the pages from the refreshed list.
        pagerAdapter = new BannerPagerAdapter();
        advertisements.addAll(data);
        viewPager.setAdapter(pagerAdapter);
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    public void scheduleNext() {
        cancelScheduled();
        // Removing first keeps at most one tick pending, so repeated calls never speed up the
        // carousel.
        sendEmptyMessageDelayed(0, 5000);
    }

    public void cancelScheduled() {
        removeMessages(0);
    }

    public void stopAutoPlay() {
        autoPlay = false;
    }

}
