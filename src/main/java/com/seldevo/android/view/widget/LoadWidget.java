/*
 * Shows one of three page-loading states from an inflated layout: a progress spinner, an error
 * with icon, message and reload button, or nothing. showLoading, showError and hideAll each set
 * the visibility of all four child views and the isShown flag that getIsShown reports. Tapping
 * reload switches to loading and calls onReload on the registered listener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 页面加载提示控件
 */

public class LoadWidget extends FrameLayout {

    private Context context;
    private View rootView;
    private ProgressBar progressBar;
    private TextView hintView;
    private TextView reloadView;
    private ImageView iconView;
    private GradientDrawable background;
    private int backgroundColor = Color.parseColor("#ffdb4f");
    /**
     * bindViews replaces this with the x_17 dimension resource before it is used.
     */
    private int cornerRadius = 15;
    /**
     * True in the loading and error states and false only after hideAll; it starts out true.
     */
    private boolean isShown = true;

    private LoadWidget.OnLoadWidgetClickListener clickListener;//重新加载监听器

    public LoadWidget(Context context) {
        this(context, null);
    }

    public LoadWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated without a parent and then added as this layout's child. bindViews
        // runs afterwards and looks up views inside that inflated tree.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_load_widget, null);
        addView(rootView);
        bindViews(rootView);
    }

    /**
     * 设置重新加载监听器
     */
    public void setOnLoadWidgetClickListener(LoadWidget.OnLoadWidgetClickListener l) {
        clickListener = l;
    }

    /**
     * 加载小部件被点击的回调
     */
    public interface OnLoadWidgetClickListener {
        void onReload();
    }

    /**
     * 控件数据初始化
     */
    private void bindViews(View rootView) {
        //获取组件
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        hintView = (TextView) rootView.findViewById(R.id.hint);
        reloadView = (TextView) rootView.findViewById(R.id.reLoad);
        iconView = (ImageView) rootView.findViewById(R.id.icon);

        //组件装饰
        cornerRadius = this.context.getResources().getDimensionPixelOffset(R.dimen.x_17);
        background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        // The rounded drawable becomes the reload button's background.
        reloadView.setBackgroundDrawable(background);

        //重新加载被点击时
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even a state change.
                if (clickListener != null) {
                    // Loading is shown before the callback, so a showError or hideAll made inside
                    // onReload takes precedence.
                    showLoading(); //显示菊花
                    clickListener.onReload();
                }
            }
        });
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        isShown = true;
        iconView.setVisibility(GONE);
        hintView.setVisibility(GONE);
        reloadView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * 是否展示
     */
    public boolean getIsShown() {
        return this.isShown;
    }

    /**
     * 显示错误消息
     *
     * @param msg 消息内容
     */
    public void showError(String msg) {
        isShown = true;
        progressBar.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        reloadView.setVisibility(VISIBLE);

        // A null or empty message falls back to a default retry hint.
        if (msg == null || msg.equals("")) {
            hintView.setText("加载失败，请重试");
        } else {
            hintView.setText(msg);
        }
        hintView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏所有内容
     */
    public void hideAll() {
        isShown = false;
        iconView.setVisibility(GONE);
        hintView.setVisibility(GONE);
        reloadView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

}
