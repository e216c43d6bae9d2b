/*
 * Scroll listener that asks a LoadMoreListener for more data once a downward scroll stops with the
 * last item fully in view. onScrolled records the last visible position and the latest dy, and
 * onScrollStateChanged reads them when scrolling goes idle. The loading flag blocks repeat
 * requests until the owner calls setLoading(false), and no request starts while the
 * SwipeRefreshLayout is refreshing.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

/**
 * @description 滚动加载更多的OnScrollListener
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sized to the span count on the first staggered scroll and reused after that.
     */
    private int[] lastPositions = null;
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * dy of the last onScrolled call; a positive value means the last scroll went downward.
     */
    private int lastDy = 0;
    private boolean loading = false;
    private SwipeRecyclerContracts.LoadMoreListener loadMoreListener;
    private View loadingView;

    public LoadMoreScrollListener(final SwipeRefreshLayout refreshView, SwipeRecyclerContracts.LoadMoreListener loadMoreListener) {
        this.swipeRefreshLayout = refreshView;
        this.loadMoreListener = loadMoreListener;

    }

    /**
     * Example: with 20 items, going idle after a downward scroll with lastVisiblePosition 19
     * triggers a load, but 18 does not. loading is set before loadMore, so a second idle event
     * cannot trigger another load.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // 判断是否向下滚动到底部
        if (!swipeRefreshLayout.isRefreshing()
                && lastDy > 0
                && visibleItemCount > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= itemCount - 1 && !loading) {
            if (loadMoreListener != null) {
                loading = true;
                // A LoadingFooterView gets status 0 and any other view is made visible.
                // loadingView is dereferenced here, so setLoadingView must be called before the
                // first load.
                if (loadingView instanceof LoadingFooterView && !swipeRefreshLayout.isRefreshing()) {
                    ((LoadingFooterView) loadingView).setStatus(0);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
                loadMoreListener.loadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            firstVisiblePosition = llm.findFirstCompletelyVisibleItemPosition();
            //获取最后一个可见view的位置
            lastVisiblePosition = llm.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layoutManager;
            //获取第一个可见view的位置
            firstVisiblePosition = glm.findFirstCompletelyVisibleItemPosition();
            //获取最后一个可见view的位置
            lastVisiblePosition = glm.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[sglm.getSpanCount()];
            }
            //获取最后一个可见view的位置
            sglm.findLastVisibleItemPositions(lastPositions);
            // Takes the largest of the per-span last positions, so {7, 9} gives 9.
            // firstVisiblePosition is not updated in this branch and keeps its earlier value.
            lastVisiblePosition = findMaxPosition(lastPositions);
        }
        lastDy = dy;
        onVisibleRangeChanged(firstVisiblePosition, lastVisiblePosition);
    }

    /**
     * Expects a non-empty array; starts from the first element and keeps the largest value.
     */
    private int findMaxPosition(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * The owner clears this when a load finishes, so the next time the list reaches the bottom it
     * can trigger again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Hook called after every scroll with the first and last positions; empty here, for subclasses
     * to override.
     */
    public void onVisibleRangeChanged(int start, int end) {

    }
}
