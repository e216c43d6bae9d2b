/*
 * Pull-to-refresh header built on a RelativeLayout-rooted layout that it pins to the bottom of
 * this LinearLayout. Of the RefreshHeader callbacks, it acts only on refreshing, where it hides
 * itself, and on reset, where it shows itself again. It reports its measured height as the header
 * height. It also prepares two flip animations, and it maps a last-refresh timestamp to an
 * elapsed-time bucket.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;

import java.util.Calendar;

import okhttp3.internal.Util;

public class RelativeHeaderView extends LinearLayout implements RefreshHeader {
    private RelativeLayout headerView;
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;
    private final int animationDuration = 180;

    public RelativeHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public RelativeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout's root must be a RelativeLayout for this cast. It is inflated without a
        // parent, so addView supplies default LinearLayout params.
        headerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_member_header, null);
        addView(headerView);
        setGravity(Gravity.BOTTOM);

        // Turns half a turn about its own center over 180 ms, and setFillAfter holds the end
        // angle.
        flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(animationDuration);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With zero duration, the reverse rotation returns to 0 degrees immediately.
        flipDownAnimation.setDuration(0);
        flipDownAnimation.setFillAfter(true);
    }

    @Override
    public void onStartRefresh() {

    }

    @Override
    public void onHeaderMove(double whole, int current, int remain) {

    }

    @Override
    public void onRefreshFinished(boolean result) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onRefreshing() {
        // onStateReset undoes this by making the header visible again.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getHeaderHeight() {
        // Stays 0 until a measure pass has run.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long time) {
        // The milliseconds elapsed are divided down to whole minutes with truncation, so a
        // timestamp in the future yields a negative count and takes the first branch.
        int minutes = (int) ((Calendar.getInstance().getTimeInMillis() - time) / 1000 / 60);
        Resources res = getContext().getResources();
        if (minutes < 1) {
            res.getString(R.string.refresh_view_refresh_justnow);
        } else if (minutes < 60) {
            Util.format(res.getString(R.string.refresh_view_refresh_minutes_ago), minutes);
        } else if (minutes < 1440) {
            // The buckets are minutes below 60, hours below 1440 minutes, and days otherwise. For
            // example, 150 minutes gives 2 hours.
            Util.format(res.getString(R.string.refresh_view_refresh_hours_ago), minutes / 60);
        } else {
            Util.format(res.getString(R.string.refresh_view_refresh_days_ago), minutes / 60 / 24);
        }
    }

    @Override
    public void onStateReset() {
        this.setVisibility(View.VISIBLE);
    }

}
