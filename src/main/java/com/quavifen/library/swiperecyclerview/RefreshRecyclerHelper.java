/*
 * Pull-to-refresh and paged list helper built on BaseListHelper. The caller configures it with a
 * setup method that stores the SwipeRefreshLayout, then optional header, footer, loading view and
 * flags, and finally calls build to wire the refresh listener, the adapters and the load-more
 * scroll listener. pageIndex tracks paging: a refresh resets it to 0, nextPage advances it,
 * appendItems replaces the list for pages 0 and 1 and appends for later pages, and empty results
 * or errors step it back. stopRefreshing ends the spinner and sets the footer status from
 * pageIndex and noMoreData.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.library.R;
import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

import java.util.List;

/**
 * @description 封装刷新加载RecyclerView
 */
public class RefreshRecyclerHelper<T> extends ListContracts.BaseListHelper<T> {

    private SwipeRefreshLayout refreshLayout;
    private View loadingView;
    /**
     * Created by initLoadMore unless one was supplied through setLoadMoreController; stays null
     * when load more is disabled.
     */
    private AutoLoadScrollListener loadMoreController;
    /**
     * 0 before any page is shown; setItems and prependItems set it to 1.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * Set by setNoMoreData and cleared by a pull refresh; while set, the footer gets status 2.
     */
    private boolean noMoreData = false;
    @ColorRes
    private int loadingTextColor = R.color.T_99;

    public RefreshRecyclerHelper(ListContracts.RefreshLoadMoreListener refreshLoadMoreListener, ListContracts.ListItemBinder itemBinder) {
        super(refreshLoadMoreListener, itemBinder);
    }

    public RefreshRecyclerHelper(ListContracts.RefreshLoadMoreListener refreshLoadMoreListener, ListContracts.ListItemBinder itemBinder, EmptyStateListener emptyStateListener) {
        super(refreshLoadMoreListener, itemBinder, emptyStateListener);
    }

    public static RefreshRecyclerHelper create(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemBinder) {
        return new RefreshRecyclerHelper(loadMoreListener, itemBinder);
    }

    public static RefreshRecyclerHelper create(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemBinder, EmptyStateListener emptyStateListener) {
        return new RefreshRecyclerHelper(loadMoreListener, itemBinder, emptyStateListener);
    }

    /**
     * 垂直线性布局，必须传入SwipeRefreshLayout以支持下拉刷新上拉加载
     */
    public RefreshRecyclerHelper setupVertical(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Every setup method needs a non-null refreshLayout, because build and stopRefreshing use
        // it without a check.
        this.refreshLayout = refreshLayout;
        setupLinearLayout(recyclerView, RecyclerView.VERTICAL);
        return this;
    }


    /**
     * 监听空类表状态
     */
    private void setEmptyStateListener(EmptyStateListener emptyStateListener) {
        this.emptyStateListener = emptyStateListener;
    }

    /**
     * 垂直Grid布局，必须传入SwipeRefreshLayout以支持下拉刷新上拉加载
     */
    public RefreshRecyclerHelper setupGrid(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int spanCount) {
        this.refreshLayout = refreshLayout;
        setupGridLayout(recyclerView, spanCount);
        return this;
    }

    /**
     * 垂直Grid布局，必须传入SwipeRefreshLayout以支持下拉刷新上拉加载
     */
    public RefreshRecyclerHelper setupGridWithEmptyListener(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int spanCount, EmptyStateListener emptyStateListener) {
        this.refreshLayout = refreshLayout;
        setEmptyStateListener(emptyStateListener);
        setupGridLayout(recyclerView, spanCount);
        return this;
    }

    /**
     * 垂直瀑布流布局，必须传入SwipeRefreshLayout以支持下拉刷新上拉加载
     */
    public RefreshRecyclerHelper setupStaggered(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int spanCount) {
        this.refreshLayout = refreshLayout;
        setupStaggeredLayout(recyclerView, spanCount, RecyclerView.VERTICAL);
        return this;
    }

    /***
     * 设置自定义LoadMoreView，一般不要设置
     */
    public RefreshRecyclerHelper setLoadingView(View view) {
        // Must be set before build. A view that is not a LoadingFooterView is only shown and
        // hidden.
        this.loadingView = view;
        return this;
    }

    /**
     * 设置上拉加载更多文字的颜色
     */
    public RefreshRecyclerHelper setLoadingTextColor(@ColorRes int loadingTextColor) {
        this.loadingTextColor = loadingTextColor;
        return this;
    }

    /**
     * 设置固定头部
     */
    public RefreshRecyclerHelper setHeaderView(View header) {
        // Read by build, so it must be set before build; it also shifts every item notification by
        // one.
        this.headerView = header;
        return this;
    }

    /**
     * 设置固定尾部
     */
    public RefreshRecyclerHelper setFooterView(View footer) {
        this.footerView = footer;
        return this;
    }

    /**
     * 是否支持刷新或者上拉加载
     */
    public RefreshRecyclerHelper<T> setRefreshLoadMoreEnabled(boolean isRefreshEnabled, boolean isLoadMoreEnabled) {
        // Both flags are read during build. loadMoreEnabled is also checked later by
        // updateLoadingView, so changing it after build only affects that method.
        this.refreshEnabled = isRefreshEnabled;
        this.loadMoreEnabled = isLoadMoreEnabled;

        return this;
    }

    /**
     * 监听空View状态，为空时显示空View，不为空时隐藏空View
     */
    public RefreshRecyclerHelper<T> withEmptyStateListener(EmptyStateListener emptyStateListener) {
        setEmptyStateListener(emptyStateListener);
        return this;
    }


    /**
     * Must follow a setup method, since initRefresh and setAdapter use refreshLayout and
     * recyclerView. The header and footer are added before initLoadMore hands headerFooterAdapter
     * the loading view, and the adapter is attached only once it is fully configured.
     */
    public RefreshRecyclerHelper build() {
        initRefresh();
        itemAdapter = new ListItemAdapter();
        headerFooterAdapter = new HeaderFooterAdapter(itemAdapter);

        if (headerView != null) {
            headerFooterAdapter.addHeaderView(headerView);
        }
        if (footerView != null) {
            headerFooterAdapter.addFooterView(footerView);
        }
        initLoadMore();
        recyclerView.setAdapter(headerFooterAdapter);
        return this;
    }

    private void initRefresh() {
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(R.color.color_1,
                R.color.color_2,
                R.color.color_3,
                R.color.color_4);
        if (refreshEnabled) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull resets paging and re-enables loading before asking the listener to
                    // reload.
                    pageIndex = 0;
                    noMoreData = false;
                    if (loadMoreController != null) {
                        loadMoreController.setLoadingDisabled(false);
                    }
                    // Marks the scroll listener as loading, so no load more starts until
                    // stopRefreshing clears the flag.
                    updateLoadingView(true);
                    if (loadMoreListener != null) {
                        loadMoreListener.onRefresh();
                    }
                }
            });
        } else {
            // With refresh disabled, the layout itself is disabled so no pull gesture starts.
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * 设置支持上拉加载
     */
    private void initLoadMore() {
        if (loadMoreEnabled) {
            // Keeps a controller that was passed to setLoadMoreController earlier.
            if (loadMoreController == null) {
                loadMoreController = new AutoLoadScrollListener(this.refreshLayout, loadMoreListener);
            }
            recyclerView.addOnScrollListener(loadMoreController);

            if (loadingView == null) {
                // Default footer, tinted with loadingTextColor.
                loadingView = new LoadingFooterView(this.recyclerView.getContext());

                ((LoadingFooterView) loadingView).setLoadingTextColor(loadingTextColor);

            }
            loadMoreController.setLoadMoreView(loadingView);
            headerFooterAdapter.setLoadMoreView(loadingView);

        }
    }

    /**
     * Advances and returns the page to request, for example 1 becomes 2 after the first page. A
     * failed or empty page undoes this through onLoadError or appendItems.
     */
    public int nextPage() {
        pageIndex += 1;
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isEmpty() {
        // True only before any page has loaded and while there are no items; pageIndex 1 with an
        // empty list does not count as empty here.
        return pageIndex < 1 && this.getItems().size() == 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Programmatic refresh that shows the spinner and asks the listener to reload. Unlike the
        // pull listener, it leaves noMoreData and the loading flag as they are.
        pageIndex = 0;
        this.refreshLayout.setRefreshing(true);
        if (loadMoreListener != null) {
            this.loadMoreListener.onRefresh();
        }
    }

    @Override
    public void setItems(List items) {
        // Null or empty input keeps the current items and only reports the empty state; any other
        // input replaces the list. In both cases pageIndex becomes 1 and the spinner stops.
        pageIndex = 1;
        if ((items == null || items.size() <= 0)) {
            updateEmptyState();
        } else {
            clearAll();
            if (items.size() != 0) {
                getItems().addAll(items);
            }
            itemAdapter.notifyDataSetChanged();
        }
        stopRefreshing();
    }

    public void prependItems(List items) {
        // Adds the batch to the front and redraws every row; this also sets pageIndex to 1.
        pageIndex = 1;
        if ((items == null || items.size() <= 0)) {
            updateEmptyState();
        } else {
            getItems().addAll(0, items);
            itemAdapter.notifyDataSetChanged();
        }
        stopRefreshing();
    }

    /**
     * 增加数据
     */
    @Override
    public void appendItems(List items) {
        // Stopped first so the spinner ends even when the input is null.
        stopRefreshing();
        if (items == null) return;
        // 第一页，刷新列表数据
        if (pageIndex == 1 || pageIndex == 0) {
            clearAll();
            if (items.size() != 0) {
                getItems().addAll(items);
            }
            itemAdapter.notifyDataSetChanged();
            updateEmptyState();
        } else {
            // Later pages append after the existing items and are notified past the header: 10
            // items plus a header notify from position 11.
            int startIndex = getItems().size();
            if (headerView == null) {
                itemAdapter.addItems(startIndex, items);
            } else {
                itemAdapter.addItems(startIndex + 1, items);
            }
        }
        // 若返回的数据数量为空页数减一
        if (items.size() == 0) {
            // Example: page 3 requested through nextPage comes back empty, so pageIndex drops to 2
            // and the next load asks for 3 again.
            this.pageIndex--;
        }

    }

    /**
     * 加载错误
     */
    public void onLoadError() {
        // Undoes the nextPage of the failed request.
        this.stopRefreshing();
        this.pageIndex--;
    }

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        // refreshLayout must be set. updateLoadingView only acts when load more is enabled.
        this.refreshLayout.setRefreshing(false);
        updateLoadingView(false);
    }

    /**
     * Status follows a fixed order: noMoreData gives 2, otherwise pageIndex 0 or 1 gives 1,
     * otherwise 0. A custom loading view is hidden instead.
     */
    private void updateLoadingView(boolean isLoading) {
        if (loadMoreEnabled) {
            // Requires build to have run, because the controller is created there.
            loadMoreController.setLoading(isLoading);
            if (loadingView instanceof LoadingFooterView) {
                LoadingFooterView loadingFooterView = (LoadingFooterView) loadingView;
                if (noMoreData) {
                    loadingFooterView.setStatus(2);
                } else {
                    if (pageIndex <= 1) {
                        loadingFooterView.setStatus(1);
                    } else {
                        loadingFooterView.setStatus(0);
                    }
                }
            } else {
                loadingView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * 停止加载更多
     */
    public void setNoMoreData(boolean noMoreData) {
        // Uses the controller without a check, so build (or setLoadMoreController) must come
        // first. The footer shows the new flag on the next stopRefreshing.
        this.noMoreData = noMoreData;
        loadMoreController.setLoadingDisabled(noMoreData);
    }

    @Override
    public void refreshData() {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    public RefreshRecyclerHelper setLoadMoreController(AutoLoadScrollListener loadMoreController) {
        // Takes effect only if called before build, where initLoadMore registers the controller.
        this.loadMoreController = loadMoreController;
        return this;
    }

    @Override
    public void updateEmptyState() {
        // Reports onEmpty for null or empty items, and onNotEmpty otherwise.
        if (emptyStateListener != null) {
            if (getItems() != null) {
                if (getItems().size() == 0) {
                    emptyStateListener.onEmpty();
                } else {
                    emptyStateListener.onNotEmpty();
                }
            } else {
                emptyStateListener.onEmpty();
            }

        }
    }

    /**
     * 仅更新空view的状态
     */
    public void updateEmptyView() {
        // Unlike updateEmptyState, reports onNoContent rather than onEmpty when there are no
        // items.
        if (emptyStateListener != null) {
            if (getItems() != null && getItems().size() > 0) {
                emptyStateListener.onNotEmpty();
            } else {
                emptyStateListener.onNoContent();
            }
        }
    }


}
