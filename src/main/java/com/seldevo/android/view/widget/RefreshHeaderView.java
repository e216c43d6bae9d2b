/*
 * Pull-to-refresh header for a RefreshHeader host. It inflates view_header_xrefreshview into
 * itself, then changes which of the arrow, the check image, the progress bar, the hint and the
 * time text are visible as each state callback arrives. Two rotations turn the arrow: the up
 * rotation turns it -180 degrees over 180 ms and holds the end pose, and the down rotation snaps
 * it back to 0 at once. The whole header is hidden by onRefreshing and shown again by
 * onStateReset.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义下拉刷新的头部布局
 */

public class RefreshHeaderView extends LinearLayout implements RefreshHeader {
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    private final int rotationAngle = 180;

    private ViewGroup headerContainer;

    private ImageView arrowImage;
    private ImageView okImage;
    private TextView hintText;
    private TextView timeText;
    private ProgressBar progressBar;

    public RefreshHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With this as the root, inflate attaches the layout to this LinearLayout and returns this
        // view, so headerContainer is the header itself.
        headerContainer = (ViewGroup) inflater.inflate(R.layout.view_header_xrefreshview, this);

        arrowImage = headerContainer.findViewById(R.id.header_arrow);
        okImage = headerContainer.findViewById(R.id.header_ok);
        hintText = headerContainer.findViewById(R.id.header_hint_textview);
        timeText = headerContainer.findViewById(R.id.header_time);

        progressBar = headerContainer.findViewById(R.id.header_progressbar);

        // Pivoting at the center (0.5 of its own size) spins the arrow in place, and fillAfter
        // keeps the flipped pose after the animation ends.
        rotateUpAnimation = new RotateAnimation(0.0f, -rotationAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-rotationAngle, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // A zero duration makes the arrow jump back instead of turning.
        rotateDownAnimation.setDuration(0);
        rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public void onHeaderMove(double offset, int offsetChange, int state) {

    }

    @Override
    public int getHeaderHeight() {
        // This is the measured height, so it is 0 until the view has been measured.
        return getMeasuredHeight();
    }

    /**
     * 显示上次更新时间, 传入-1时使用当前时间
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setRefreshTime(long time) {
        // The format uses the default locale and time zone, and the trailing spaces in the pattern
        // appear in the text. A value of -1 means now; any other value is read as epoch
        // milliseconds.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
        if (time == -1) {
            String refreshTime = sdf1.format(new Date(System.currentTimeMillis()));
            timeText.setText("上次更新时间：" + refreshTime);
        } else {
            String refreshTime = sdf1.format(new Date(time));
            timeText.setText("上次更新时间：" + refreshTime);
        }
    }

    /**
     * 显示头部
     */
    @Override
    public void onStateReset() {
        // The only effect is to make the whole header visible again after onRefreshing hid it.
        setVisibility(VISIBLE);
    }

    /**
     * 下拉刷新开始状态
     */
    @Override
    public void onStartRefresh() {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        okImage.setVisibility(GONE);

        // Plays the zero-length down rotation, which undoes the flipped pose that onReady's up
        // rotation leaves in place.
        arrowImage.startAnimation(rotateDownAnimation);
        hintText.setText(R.string.refresh_view_header_hint_normal);
    }

    /**
     * 下拉刷新将要开启状态
     */
    @Override
    public void onReady() {
        progressBar.setVisibility(View.GONE);
        okImage.setVisibility(GONE);
        arrowImage.setVisibility(View.VISIBLE);
        // Clearing first makes the up rotation always start from 0, even while an earlier fill is
        // held.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUpAnimation);
        hintText.setText(R.string.refresh_view_header_hint_ready);
        timeText.setVisibility(VISIBLE);
    }

    /**
     * 下拉刷新开始加载数据状态
     */
    @Override
    public void onRelease() {
        // The held rotation is cleared before hiding, so the arrow points down when it is shown
        // again.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        okImage.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
        hintText.setText(R.string.refresh_view_header_hint_loading);
    }

    /**
     * 下拉刷新刷新完毕状态
     */
    @Override
    public void onRefreshFinished(boolean needUpdateTime) {
        // okImage is not touched here and keeps whatever visibility the previous callback gave it.
        // The time text hidden here is shown again by onReady.
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(GONE);
        hintText.setText("");
        timeText.setVisibility(GONE);
    }

    /**
     * 隐藏头部
     */
    @Override
    public void onRefreshing() {
        setVisibility(View.GONE);
    }
}
