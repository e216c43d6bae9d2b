/*
 * Triggers a load-more callback when the user stops scrolling near the end of a RecyclerView list.
 * onScrolled records the last fully visible position, or for staggered grids the largest
 * last-visible position across the spans, together with the latest vertical delta.
 * onScrollStateChanged then checks those values against the item count, the refresh spinner and
 * its own flags. When the check passes, it marks itself loading, updates the load-more view and
 * calls onLoadMore. setLoading(false) must follow, or no further load fires. setLoadMoreView must
 * be called before the first trigger, since the view is used without a null check.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

public class AutoLoadScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Allocated on the first staggered scroll with one slot per span and then reused, so
     * findLastVisibleItemPositions fills it without a new array on each event.
     */
    private int[] lastPositions = null;
    private int lastVisible;
    private int firstVisible;
    /**
     * Holds dy from the latest onScrolled; only a positive value, a scroll toward the end, lets a
     * load start.
     */
    private int scrollDelta = 0;

    /**
     * Set when a load starts and cleared only through setLoading, so later scroll stops do not
     * call onLoadMore again while a load is pending.
     */
    private boolean loading = false;
    private boolean loadingDisabled = false;
    private View loadMoreView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListContracts.RefreshLoadMoreListener loadListener;

    public AutoLoadScrollListener(SwipeRefreshLayout swipeRefreshLayout, ListContracts.RefreshLoadMoreListener loadListener) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.loadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Loads ahead of the end: with 50 items, a lastVisible of 40 or more (50 - 10) qualifies.
        int offset = 10;
        if (!swipeRefreshLayout.isRefreshing() && scrollDelta > 0 && visibleItemCount > 0
                && lastVisible >= totalItemCount - offset  /* 预加载 */
                && !loading && !loadingDisabled && loadListener != null) {
            loading = true;
            if (loadMoreView instanceof LoadingFooterView && !swipeRefreshLayout.isRefreshing()) {
                ((LoadingFooterView) loadMoreView).setStatus(0);
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
            }
            loadListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisible = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisible = findMaxPosition(lastPositions);
        }

        scrollDelta = dy;
        // In staggered layouts firstVisible is never assigned, so the hook receives its earlier
        // value together with the new lastVisible.
        onVisibleRangeChanged(firstVisible, lastVisible);
    }

    /**
     * Starts from the first entry, so the array needs at least one slot; spans reporting [7, 9, 8]
     * give 9.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int pos : positions) {
            if (pos > maxPosition) {
                maxPosition = pos;
            }
        }
        return maxPosition;
    }

    /**
     * 预留
     */
    public void onVisibleRangeChanged(int first, int last) {
        // does nothing
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadingDisabled(boolean loadingDisabled) {
        this.loadingDisabled = loadingDisabled;
    }
}
