/*
 * Watches a RecyclerView's scrolling to track the first and last visible adapter positions, and to
 * fire a single load-more request once the list is scrolled down to its last item. Each onScrolled
 * call works out the layout manager type once, reads the visible range for that type, reports the
 * last position through onLastVisibleChanged, and then checks the load-more condition. The
 * loadingMore flag keeps onLoadMore from firing again until resetLoadMore clears it.
 * onScrollStateChanged reports onScrollIdle with the last position seen by onScrolled. The hook
 * methods are empty, so a subclass overrides only the ones it needs.
 */
package com.seldevo.android.maininterface;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 在上滑过程滑动到最后一个的时候加载更多
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements LoadMoreView, ScrollPositionView {

    private String TAG = getClass().getSimpleName();
    private int firstVisible;
    private int lastVisible;
    /**
     * Set right after onLoadMore fires and cleared only by resetLoadMore; while it is true, no
     * further load-more is triggered.
     */
    private boolean loadingMore = false;
    /**
     * Null until the first onScrolled detects it. A subclass may set it beforehand, which skips
     * detection, and the manager is then cast to the preset type.
     */
    protected LAYOUT_MANAGER_TYPE layoutType;
    /**
     * Per-span buffers for the staggered layout, allocated on first use with the span count and
     * reused on later scrolls.
     */
    private int[] firstVisiblePositions;
    private int[] lastVisiblePositions;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Detection runs only while layoutType is null. Swapping the layout manager afterwards
        // keeps the first type, and any manager other than the three listed fails with a
        // RuntimeException on the first scroll event.
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
             layoutType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                    "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LINEAR:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                break;
            case GRID:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
                lastVisible = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }

                if (firstVisiblePositions == null) {
                    firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }

                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                // A staggered layout has one visible range per span, so the overall last position
                // is the largest span value and the first is the smallest; for spans ending at 7,
                // 9 and 8, lastVisible becomes 9.
                lastVisible = findMaxPosition(lastVisiblePositions);
                firstVisible = findMinPosition(firstVisiblePositions);
                break;
        }
        // Called on every onScrolled with the current value, whether or not it differs from the
        // previous one.
        onLastVisibleChanged(lastVisible);

        int totalItemCount = recyclerView.getAdapter().getItemCount();

        // Load-more needs all four conditions: no load pending, the last visible index at or past
        // the final adapter index, a downward scroll (dy > 0), and the bottom of the last laid-out
        // child exactly on the list's inner bottom edge (height minus bottom padding). With 20
        // items, lastVisible 19 passes 19 >= 19, but the load still waits until that child sits
        // flush with the edge.
        if (!loadingMore && lastVisible >= totalItemCount - 1 && dy > 0 &&
            recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount()
                - 1).getBottom() ==
                recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
            onLoadMore();
            // The flag is set only after onLoadMore returns, so resetLoadMore has to be called
            // after that point to take effect.
            loadingMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        scrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        layoutManager.getItemCount();

        /** when list layout drawn ok and scrolling stopped */
        if (childCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {

             // lastVisible here is the value from the most recent onScrolled, so before any scroll
             // event it is 0.
             onScrollIdle(lastVisible);
        }

        /** fix staggered grid layout items order not change (the type is known after the first onScrolled) */
        if (layoutType != null) switch (layoutType) {
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager)
                    layoutManager);
                staggeredGridLayoutManager.invalidateSpanAssignments();
                break;
        }
    }

    @Override
    public void resetLoadMore() {
        loadingMore = false;
    }

    /**
     * Expects a non-empty array, since it seeds the result with positions[0]; for example, {7, 9,
     * 8} gives 9.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];

        for (int i : positions) {
            if (i > max) {
                max = i;
            }
        }

        return max;
    }

    /**
     * Same scan for the smallest value; for example, {0, 1, 2} gives 0.
     */
    private int findMinPosition(int[] positions) {
        int min = positions[0];

        for (int i : positions) {
            if (i < min) {
                min = i;
            }
        }

        return min;
    }

    /**
     * Empty hook; a subclass overrides it to start loading more items.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onScrollStart(int lastVisible) {

    }

    @Override
    public void onScrollIdle(int lastVisible) {
    }

    @Override
    public void onLastVisibleChanged(int lastVisible) {

    }

    /**
     * Both values come from the latest onScrolled and stay 0 until the first scroll event.
     */
    public int getFirstVisiblePosition() {
        return firstVisible;
    }

    public int getLastVisiblePosition() {
        return lastVisible;
    }

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
}
