/*
 * Watches a RecyclerView adapter and turns the XRefreshView empty view on or off when the adapter
 * goes from having items to having none, and back again. setup must be called first; until then
 * every callback returns early. Every item-range callback feeds into onChanged. onChanged compares
 * adapter.isEmpty() with the emptyState flag, so enableEmptyView runs only on a change of state
 * and not on every notification.
 */
package com.seldevo.android.view.widget;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerAdapter监听器，检测是否有数据，提供刷新view初始化和更新空视图
 */
public class AdapterEmptyObserver extends RecyclerView.AdapterDataObserver {

    /**
     * True while the empty view has not been turned on. It starts true, so the first time the
     * adapter is empty, the empty view is turned on.
     */
    private boolean emptyState = true;
    private HeaderFooterChecker adapter;
    private XRefreshView refreshView;
    private boolean stopped;

    public void setup(HeaderFooterChecker adapter, XRefreshView refreshView) {
        this.adapter = adapter;
        this.refreshView = refreshView;
    }

    private void notifyEmptyState(boolean empty) {
        if (refreshView == null) return;
        refreshView.enableEmptyView(empty);
    }

    @Override
    public void onChanged() {
        // Before setup the adapter is null, and change notices are ignored.
        if (adapter == null) return;
        if (adapter.isEmpty()) {
            // 是空数据模式
            if (emptyState) {
                // 原本不是空数据模式，需要刷新view
                notifyEmptyState(true);
                emptyState = false;
            }
        } else {
            // 不是空数据模式
            if (!emptyState) {
                // 原本是空数据模式，需要刷新view
                notifyEmptyState(false);
                emptyState = true;
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The range details are ignored; every range callback just checks emptiness again through
        // onChanged.
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
