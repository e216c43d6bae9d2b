/*
 * Hosts a two-page pager: page 0 is a VideoDetailsFragment and page 1 a MemberVideosFragment, both
 * kept in a position-keyed map. That map is filled either from fragments the fragment manager
 * restored or lazily by the adapter. Page 0 reports the current video's member through
 * onCurrentVideoChanged, which makes page 1 switch to that member, and page 1 asks to go back
 * through onBack. The gesture layout is locked while page 1 shows and, on page 0, unlocked only
 * once videos have loaded. On first attach the window slides in from the startX/startY extras, and
 * a back key on page 1 returns to page 0 before any exit.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.util.ActivityTransitions;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.GestureFrameLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, VideoDetailsFragment.VideoIdListener,
        MemberVideosFragment.OnBackListener, GestureFrameLayout.OnGestureListener {

    /**
     * Keys are pager positions 0 and 1; only takeRestoredPages and getPageFragment write here, so
     * an entry can be missing until the pager has asked for that page.
     */
    private Map<Integer, Fragment> fragments;
    private ViewPager viewPager;

    private GestureFrameLayout gestureLayout;
    private FrameLayout videoContainer; //视频播放器
    private TextView gestureHint;

    /**
     * 动画
     */
    private long animDuration = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runtime.getRuntime().gc();
        keepScreenOn();

        setContentView(R.layout.activity_test_video_details);
        initViews();

        // Runs when the decor view attaches, since its screen position is only known then: the
        // window is shifted so its top-left corner sits at the startX/startY extras, then slides
        // back to 0 over animDuration ms; with startX 200 and the decor at x 0, translationX
        // starts at 200 and reaches 0 in 300 ms.
        getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                // Removing the listener first keeps a later re-attach from replaying the slide.
                getWindow().getDecorView().getViewTreeObserver().removeOnWindowAttachListener(this);
                int[] location = new int[2];
                getWindow().getDecorView().getLocationOnScreen(location);
                getWindow().getDecorView().setPivotX(0f);
                getWindow().getDecorView().setPivotY(0f);
                getWindow().getDecorView().setTranslationX(getIntent().getIntExtra("startX", 0) - location[0]);
                getWindow().getDecorView().setTranslationY(getIntent().getIntExtra("startY", 0) - location[1]);

                getWindow().getDecorView().animate()
                        .translationX(0).translationY(0)
                        .setDuration(animDuration)
                        .setInterpolator(new LinearInterpolator() {
                        })
                        .setListener(null)
                        .start();
            }

            @Override
            public void onWindowDetached() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Lets page 0 queue a scroll back to its current item before leaving; super.onBackPressed
        // is not called, and leaving is handed to ActivityTransitions.exit with 250 and a linear
        // interpolator.
        if (null != viewPager) {
            if (null != fragments.get(0) && (fragments.get(0) instanceof VideoDetailsFragment)) {
                ((VideoDetailsFragment) fragments.get(0)).postScrollToCurrent();

            }
        }

        ActivityTransitions.exit(VideoDetailsActivity.this, 250, new LinearInterpolator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming the activity also resumes page 0, which is kept alive offscreen, so it is
        // paused again whenever page 1 is the one showing.
        if (null != viewPager && viewPager.getCurrentItem() != 0) {
            fragments.get(0).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logWarn(className, "onDestroy");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 resumes its fragment and unlocks gestures only when it has videos; page 1 locks
        // gestures and pauses page 0 so it stays inactive while hidden.
        switch (position) {
            case 0:
                if (((VideoDetailsFragment) fragments.get(0)).hasLoadedVideos()) {
                    gestureLayout.setLocked(false);
                } else {
                    gestureLayout.setLocked(true);
                }

                fragments.get(0).onResume();
                break;
            case 1:
                gestureLayout.setLocked(true);
                fragments.get(0).onPause();
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onHint(final String hint) {
        // The update is posted to the UI thread so a caller on another thread can use it; empty
        // hints and ones equal to the shown text are skipped.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(hint) && !hint.equals(gestureHint.getText().toString())) {
                        gestureHint.setText(hint);
                    }
                }
            });
        }


    }

    /**
     * Pages the system kept across a recreation come back to the pager without getItem, and the
     * pager can select one before instantiateItem runs, so they are taken from the fragment
     * manager into the page map, with the listeners getPageFragment sets.
     */
    static <T extends VideoDetailsFragment.VideoIdListener & MemberVideosFragment.OnBackListener> void takeRestoredPages(
            FragmentManager manager, Map<Integer, Fragment> pages, T screen) {
        // If the manager holds more than one fragment of a type, the last one in its list ends up
        // in the map.
        for (Fragment restored : manager.getFragments()) {
            if (restored instanceof VideoDetailsFragment) {
                ((VideoDetailsFragment) restored).setVideoIdListener(screen);
                pages.put(0, restored);
            } else if (restored instanceof MemberVideosFragment) {
                ((MemberVideosFragment) restored).setOnBackListener(screen);
                pages.put(1, restored);
            }
        }
    }

    private void initViews() {
        fragments = new HashMap<Integer, Fragment>();
        // Restored pages must be in the map before the adapter is set, since getPageFragment only
        // creates a fragment when its position is missing.
        takeRestoredPages(getSupportFragmentManager(), fragments, this);
        videoContainer = (FrameLayout) findView(R.id.fl_video);
        viewPager = (ViewPager) findView(R.id.viewPager);
        gestureLayout = (GestureFrameLayout) findView(R.id.fl_Gesture);
        gestureHint = (TextView) findView(R.id.tv_Gesture_hint);

        gestureLayout.setOnGestureListener(this);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // With only two pages, an offscreen limit of 2 keeps both fragments alive, so neither is
        // destroyed while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on page 1 returns to page 0 and consumes the key; on any other page the default
            // handling runs.
            if (viewPager == null || viewPager.getCurrentItem() != 1) {
                return super.onKeyDown(keyCode, event);
            } else {
                viewPager.setCurrentItem(0);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getPageFragment(position);
        }


        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Returns the cached page, or creates it, sets this activity as its listener and caches it;
     * getCount limits positions to 0 and 1.
     */
    private Fragment getPageFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new VideoDetailsFragment();
                    ((VideoDetailsFragment) fragment).setVideoIdListener(this);
                    break;
                case 1:
                    fragment = new MemberVideosFragment();
                    ((MemberVideosFragment) fragment).setOnBackListener(this);
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onCurrentVideoChanged(Integer memberId) {
        if (!isFinishing()) {
            // The gesture lock follows the visible page, then page 1 is told to show the new
            // member's videos.
            if (viewPager.getCurrentItem() == 0) {
                gestureLayout.setLocked(false);
            } else {
                gestureLayout.setLocked(true);
            }

            ((MemberVideosFragment) fragments.get(1)).switchUser(memberId);
        }

    }

    @Override
    public void onBack() {
        if (!isFinishing()) {
            // Smooth-scrolls back to page 0, which fires onPageSelected and resumes that page.
            viewPager.setCurrentItem(0, true);
        }
    }
}
