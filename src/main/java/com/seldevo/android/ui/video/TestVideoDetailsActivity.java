/*
 * Hosts a two-page ViewPager, with VideoDetailsFragment on page 0 and MemberVideosFragment on page
 * 1, inside a GestureFrameLayout whose lock follows the current page. It also slides the whole
 * decor view in from the intent's start point once the window is attached. Fragments are cached in
 * a map that VideoDetailsActivity.takeRestoredPages seeds from the FragmentManager;
 * getPageFragment creates any missing page for the pager adapter. Page changes, the fragments'
 * callbacks and the back key move between pages, pause or resume page 0 and lock or unlock
 * gestures. Activity results are forwarded to UMShareAPI.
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

public class TestVideoDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GestureFrameLayout.OnGestureListener, VideoDetailsFragment.VideoIdListener, MemberVideosFragment.OnBackListener {

    /**
     * Keyed by page index, 0 or 1.
     */
    private Map<Integer, Fragment> fragments;
    private ViewPager viewPager;
    private FrameLayout videoContainer;
    private GestureFrameLayout gestureLayout;
    private TextView hintText;
    /**
     * Duration in milliseconds of the entry slide.
     */
    private long animDuration = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(R.layout.activity_test_video_details);
        initViews();
        // The decor view has a screen position once the window is attached; the listener removes
        // itself so the slide runs once, and this listener type needs API level 18.
        getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                getWindow().getDecorView().getViewTreeObserver().removeOnWindowAttachListener(this);

                Logger.logWarn(className, System.currentTimeMillis() + "");
                int[] location = new int[2];
                getWindow().getDecorView().getLocationOnScreen(location);

                // Start at the position passed in the intent and slide into place
                getWindow().getDecorView().setPivotX(0);
                getWindow().getDecorView().setPivotY(0);
                getWindow().getDecorView().setTranslationX(getIntent().getIntExtra("startX", 0) - location[0]);
                // The default startY here is 0, not a dimension resource; with the decor at y 0 a
                // missing extra gives no vertical movement.
                getWindow().getDecorView().setTranslationY(getIntent().getIntExtra("startY", 0) - location[1]);

                getWindow().getDecorView().animate().translationX(0)
                        .translationY(0)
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
        // Asks page 0 to scroll to its current item before leaving.
        if (viewPager != null && fragments.get(0) != null && fragments.get(0) instanceof VideoDetailsFragment){
            ((VideoDetailsFragment)fragments.get(0)).postScrollToCurrent();
        }
        // Leaves through ActivityTransitions.exit, with 250 ms and a linear interpolator, instead
        // of calling super.onBackPressed.
        ActivityTransitions.exit(this, 250, new LinearInterpolator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the activity resumes on page 1, page 0's onPause is called directly so it stays
        // paused while hidden.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            fragments.get(0).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Page 0 unlocks gestures only once its fragment reports loaded videos; the cast
                // assumes key 0 holds a VideoDetailsFragment.
                if (((VideoDetailsFragment) fragments.get(0)).hasLoadedVideos())
                    gestureLayout.setLocked(false);
                else
                    gestureLayout.setLocked(true);
                fragments.get(0).onResume();
                break;
            case 1:
                gestureLayout.setLocked(true);
                // Page 1 always locks gestures and pauses page 0 by calling its onPause directly.
                fragments.get(0).onPause();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onHint(final String text) {
        // The text is set on the UI thread, and an empty or unchanged text is skipped.
        if (!isFinishing())
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(text) && !text.equals(hintText.getText().toString()))
                        hintText.setText(text);
                }
            });
    }

    private void initViews() {
        fragments = new HashMap<>();
        // Restored fragments go into the map before the adapter is set, so after recreation
        // getPageFragment reuses them and does not create duplicates.
        VideoDetailsActivity.takeRestoredPages(getSupportFragmentManager(), fragments, this);
        videoContainer = (FrameLayout) findView(R.id.fl_video);
        viewPager = (ViewPager) findView(R.id.viewPager);
        gestureLayout = (GestureFrameLayout) findView(R.id.fl_Gesture);
        hintText = (TextView) findView(R.id.tv_Gesture_hint);
        gestureLayout.setOnGestureListener(this);
        viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps both pages alive off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    /**
     * On a miss it creates the page and registers this activity as its listener; getCount of 2
     * limits the index to 0 and 1.
     */
    private Fragment getPageFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null)
            switch (index) {
                case 0:
                    fragment = new VideoDetailsFragment();
                    ((VideoDetailsFragment) fragment).setVideoIdListener(this);
                    break;
                case 1:
                    fragment = new MemberVideosFragment();
                    ((MemberVideosFragment) fragment).setOnBackListener(this);
                    break;
            }
        fragments.put(index, fragment);
        return fragment;
    }

    @Override
    public void onCurrentVideoChanged(Integer videoId) {
        if (isFinishing())
            return;
        // The gesture lock follows the current page, then page 1 is told to switch user with the
        // new video id.
        if (viewPager.getCurrentItem() == 0)
            gestureLayout.setLocked(false);
        else
            gestureLayout.setLocked(true);
        ((MemberVideosFragment) fragments.get(1)).switchUser(videoId);
    }

    @Override
    public void onBack() {
        if (!isFinishing()) {
            // Scrolls back to page 0 with animation.
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On page 1, back returns to page 0 and consumes the key, so the activity's own back
            // handling does not run.
            if (viewPager != null && viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getItem delegates to getPageFragment, which keeps the pager and the map using the same
     * fragment for each index.
     */
    class DetailsPagerAdapter extends FragmentPagerAdapter {

        public DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            return getPageFragment(index);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
