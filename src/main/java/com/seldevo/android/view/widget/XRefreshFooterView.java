/*
 * Footer for XRefreshView that switches between a progress bar, a hint text and a clickable text
 * as loading changes state. setRefreshView reads the refresh view's second child. If that child is
 * a RecyclerView, it turns on load-more and release-to-load-more only when the list fills the
 * screen, and it makes the click text call notifyLoadMore. setEnableLoadMore shrinks the content
 * to zero height or sets it back to wrap_content. The same expanded flag also answers isLoading.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class XRefreshFooterView extends LinearLayout implements RefreshFooter {

    private View contentView;
    private View progressBar;
    private TextView hintView;
    private TextView clickView;

    /**
     * Starts true, so a first setEnableLoadMore(true) changes nothing and only false shrinks the
     * content.
     */
    private boolean expanded = true;

    public XRefreshFooterView(Context context) {
        super(context);
        initViews(context);
    }

    public XRefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void setRefreshView(final XRefreshView refreshView) {
        // Index 1 is taken as the content; any other type leaves the load-more settings as they
        // are.
        final View content = refreshView.getChildAt(1);
        if (content != null && content instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) content;
            setEnableLoadMore(RecyclerUtils.isFullScreen(recyclerView));
            refreshView.enableReleaseToLoadMore(RecyclerUtils.isFullScreen(recyclerView));
        }

        clickView.setText(R.string.refresh_view_footer_hint_click);
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView.notifyLoadMore();
            }
        });
    }

    @Override
    public void startLoadMore() {
        hintView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        clickView.setText(R.string.refresh_view_footer_hint_click);
        // The click text is reset while hidden, so it reads the click hint when stopLoadMore shows
        // it again.
        clickView.setVisibility(GONE);
    }

    @Override
    public void stopLoadMore() {
        hintView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        clickView.setVisibility(VISIBLE);
        // Shows the content again, even if setRefreshView shrank it.
        setEnableLoadMore(true);
    }

    @Override
    public void onLoadComplete() {
        hintView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        // After a finished load, the click text shows the release hint instead of the click hint.
        clickView.setText(R.string.refresh_view_footer_hint_release);
        clickView.setVisibility(VISIBLE);
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        if (autoLoadMore) {
            // The flag only chooses which hint is shown; it changes no loading behaviour here.
            hintView.setText("加载成功");
        } else {
            hintView.setText("没有更多数据");
        }
        hintView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        clickView.setVisibility(GONE);
    }

    @Override
    public void onLoadError() {
        hintView.setText(R.string.refresh_view_footer_hint_complete);
        hintView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        clickView.setVisibility(GONE);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Equal values return early, which skips a needless layout request.
        if (enable == expanded) return;
        expanded = enable;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // A height of 0 hides the content while the footer stays in the layout.
        lp.height = enable ? LayoutParams.WRAP_CONTENT : 0;
        contentView.setLayoutParams(lp);
    }

    @Override
    public int getFooterHeight() {
        // This is 0 until the view has been measured.
        return getMeasuredHeight();
    }

    @Override
    public boolean isLoading() {
        return expanded;
    }

    private void initViews(Context context) {
        // The layout is inflated straight into this view, so root is this view and the params
        // below replace its own.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_footer_xrefreshview, this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(lp);
        contentView = root.findViewById(R.id.xrefreshview_footer_content);
        progressBar = root.findViewById(R.id.xrefreshview_footer_progressbar);
        hintView = (TextView) root.findViewById(R.id.xrefreshview_footer_hint_textview);
        clickView = (TextView) root.findViewById(R.id.xrefreshview_footer_click_textview);
    }

}
