/*
 * Pull-to-refresh header that inflates its own layout and pins it to the bottom of this
 * LinearLayout. It reacts to only some RefreshHeader callbacks: it hides itself while refreshing
 * and shows itself again on reset. It reports its measured height as the header height. It also
 * builds two flip animations, and it turns a last-refresh timestamp into an elapsed-time bucket.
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

import com.seldevo.android.R;

import java.util.Calendar;

import okhttp3.internal.Util;

public class LinearHeaderView extends LinearLayout implements RefreshHeader {
    private LinearLayout headerView;
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;
    private final int animationDuration = 180;

    public LinearHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public LinearHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a null parent, the root's layout attributes in the XML are not applied, so addView
        // gives it default LinearLayout params.
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_member_header2, null);
        addView(headerView);
        setGravity(Gravity.BOTTOM);

        // Rotates half a turn about its own center over 180 ms, and setFillAfter keeps the final
        // angle.
        flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(animationDuration);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With zero duration, the reverse flip snaps back to 0 degrees at once.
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
        // Paired with onStateReset, which makes the header visible again.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getHeaderHeight() {
        // This is 0 until the view has gone through a measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long time) {
        // Elapsed whole minutes are truncated, and a future time gives a negative value that falls
        // into the first bucket.
        int minutes = (int) ((Calendar.getInstance().getTimeInMillis() - time) / 1000 / 60);
        Resources res = getContext().getResources();
        if (minutes < 1) {
            res.getString(R.string.refresh_view_refresh_justnow);
        } else if (minutes < 60) {
            Util.format(res.getString(R.string.refresh_view_refresh_minutes_ago), minutes);
        } else if (minutes < 1440) {
            // For example, 90 minutes gives 1 hour, and 3000 minutes reaches the last branch as
            // 3000/60/24 = 2 days.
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
