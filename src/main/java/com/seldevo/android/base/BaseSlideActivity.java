/*
 * Adds swipe-to-go-back to an activity through SlideBackHelper, which is configured before the
 * base onCreate runs. The back key and the action-bar home button both animate a slide to finish
 * instead of closing at once. Status-bar tinting goes through StatusBarUtil, and the slide
 * callbacks other than finishSlide are left empty for subclasses.
 */
package com.seldevo.android.base;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.seldevo.android.R;
import com.quavifen.library.slide.SlideBackHelper;
import com.quavifen.library.slide.StatusBarUtil;

public abstract class BaseSlideActivity extends BaseActivity implements SlideBackHelper.SlideCallback {

    protected SlideBackHelper slideLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so slideLayout already exists when the base class's onCreate
        // and anything it triggers execute.
        initSlideBack();
        super.onCreate(savedInstanceState);
    }

    private void initSlideBack() {
        //滑动返回
        slideLayout = new SlideBackHelper(this, this);
        slideLayout.setSlideEnabled(true);
        slideLayout.setEdgeSlideOnly(true);
        slideLayout.setShadowEnabled(true);
        slideLayout.setShadowResource(R.drawable.shadow);
        slideLayout.setParallaxEnabled(true);
        slideLayout.setAutoFinishEnabled(true);
        // Swipes start only from the edge with a threshold of 0.3f; full-screen swiping stays off.
        slideLayout.setSlideThreshold(0.3f);
        slideLayout.setFullScreenSlideEnabled(false);
    }

    @Override
    public void finishSlide() {
        // Finishing is delegated to the helper rather than calling finish() directly.
        slideLayout.finishActivity();
    }

    @Override
    public boolean isSlideable() {
        return true;
    }

    @Override
    public void onSlideStateChanged() {
    }

    @Override
    public void onSlideOffset(float offset) {
    }

    @Override
    public void onBackPressed() {
        // While a drag is in progress the back press is swallowed; otherwise back plays the
        // slide-out, and super.onBackPressed is never called.
        if (slideLayout.isSliding()) return;
        slideLayout.slideToFinish();
    }

    protected void setStatusBarColor(@ColorInt int color) {
        // Fixed alpha of 112 out of 255, about 44% opacity.
        applyColorWithAlpha(color, 112);
    }

    public void applyColorWithAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        StatusBarUtil.setColor(this, color, alpha);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home routes into the same slide-out back path.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
