/*
 * Wires a SwipeRefreshLayout and a RecyclerView into a paged list with pull-to-refresh and
 * scroll-triggered load-more. A bind method stores the refresh layout and sets up the layout
 * manager, and the builder-style setters adjust options. build then creates the item adapter and
 * the header/footer adapter, attaches the AutoLoadScrollListener and sets the adapter. bind must
 * come before build, and build before any data call. Refresh and load-more requests go to the
 * RefreshLoadMoreListener, which answers with setItems, appendItems or prependData. Each of these
 * ends the loading state, updates the footer and reports empty or non-empty to the
 * EmptyStateListener.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.library.R;
import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

import java.util.List;

@SuppressWarnings("unchecked")
public class SwipeRecycler<T> extends ListContracts.BaseListHelper<T> {
    private SwipeRefreshLayout swipeRefreshLayout;
    private int pageSize = 10;
    private View loadMoreView;
    private AutoLoadScrollListener scrollListener;

    // 配置
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * Makes updateFooterStatus choose status 2 ahead of every other case. setNoMoreData sets it,
     * and a swipe refresh clears it.
     */
    private boolean noMoreData = false;
    @ColorRes
    private int loadingTextColor = R.color.T_99;

    /**
     * Set by both refresh paths and cleared only in appendItems, which replaces the list instead
     * of adding to it while the flag is set; while set, isEmpty reports false.
     */
    private boolean refreshing = false;

    public SwipeRecycler(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemViewBinder) {
        super(loadMoreListener, itemViewBinder);
    }

    public SwipeRecycler(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemViewBinder, EmptyStateListener stateListener) {
        super(loadMoreListener, itemViewBinder, stateListener);
    }

    public static SwipeRecycler create(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemViewBinder) {
        return new SwipeRecycler(loadMoreListener, itemViewBinder);
    }

    public static SwipeRecycler create(ListContracts.RefreshLoadMoreListener loadMoreListener, ListContracts.ListItemBinder itemViewBinder, EmptyStateListener stateListener) {
        return new SwipeRecycler(loadMoreListener, itemViewBinder, stateListener);
    }

    // 线性布局
    public SwipeRecycler bind(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        setupLinearLayout(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }

    private void assignCallback(EmptyStateListener emptyStateListener) {
        this.emptyStateListener = emptyStateListener;
    }

    /**
     * 表格布局
     */
    public SwipeRecycler bind(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int spanCount) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        setupGridLayout(recyclerView, spanCount);
        return this;
    }

    /**
     * 表格布局
     */
    public SwipeRecycler bind(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int spanCount, EmptyStateListener emptyStateListener) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        assignCallback(emptyStateListener);
        setupGridLayout(recyclerView, spanCount);
        return this;
    }

    public SwipeRecycler bindStaggered(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int spanCount) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        setupStaggeredLayout(recyclerView, spanCount, LinearLayoutManager.VERTICAL);
        return this;
    }

    /**
     * 设置加载更加时Item
     */
    public SwipeRecycler setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    /**
     * 设置加载更多时底部颜色
     */
    public SwipeRecycler setLoadingTextColor(@ColorRes int loadingTextColor) {
        this.loadingTextColor = loadingTextColor;
        return this;
    }

    /**
     * 设置头部
     */
    public SwipeRecycler setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    /**
     * 设置尾部布局
     */
    public SwipeRecycler setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    /**
     * 设置特性, refreshable: 下拉刷新, loadMoreable: 上拉加载更多
     */
    public SwipeRecycler<T> setFeatures(boolean refreshable, boolean loadMoreable) {
        this.refreshEnabled = refreshable;
        this.loadMoreEnabled = loadMoreable;
        return this;
    }

    public SwipeRecycler<T> setCallback(EmptyStateListener emptyStateListener) {
        assignCallback(emptyStateListener);
        return this;
    }

    public SwipeRecycler build() {
        // setupRefresh and setupLoadMore read swipeRefreshLayout and the feature flags, so a bind
        // call and setFeatures must come first. setupLoadMore also needs headerFooterAdapter,
        // which is why it runs after the adapters are created.
        setupRefresh();
        itemAdapter = new ListItemAdapter();
        headerFooterAdapter = new HeaderFooterAdapter(itemAdapter);
        if (headerView != null) {
            headerFooterAdapter.addHeaderView(headerView);
        }
        if (footerView != null) {
            headerFooterAdapter.addFooterView(footerView);
        }
        setupLoadMore();
        recyclerView.setAdapter(headerFooterAdapter);
        return this;
    }

    private void setupRefresh() {
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4);
        // With refresh turned off, the layout is disabled so the pull gesture does nothing.
        if (refreshEnabled) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshing = true;
                    updateFooterStatus(true); // mark loading status to prevent loadmore event
                    // A refresh starts paging over, so the end-of-data flag is cleared before the
                    // listener reloads.
                    noMoreData = false;

                    if (loadMoreListener != null) {
                        loadMoreListener.onRefresh();
                    }
                }
            });
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * 设置点击更多
     */
    private void setupLoadMore() {
        if (loadMoreEnabled) {
            // A listener given through setScrollListener before build is kept and used instead of
            // a new one.
            if (scrollListener == null) {
                scrollListener = new AutoLoadScrollListener(swipeRefreshLayout, loadMoreListener);
            }
            recyclerView.addOnScrollListener(scrollListener);

            // Without a custom view, a LoadingFooterView is created with the configured text
            // colour. The same view goes to both the scroll listener and the adapter, so both act
            // on one footer.
            if (loadMoreView == null) {
                loadMoreView = new LoadingFooterView(recyclerView.getContext());
                ((LoadingFooterView) loadMoreView).setLoadingTextColor(loadingTextColor);
            }
            scrollListener.setLoadMoreView(loadMoreView);
            headerFooterAdapter.setLoadMoreView(loadMoreView);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isEmpty() {
        // While a refresh is running the list never counts as empty, even with no items.
        return !refreshing && getItems().size() == 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Starts a refresh from code and shows the spinner here, where a swipe would otherwise show
     * it. Unlike the swipe listener, it leaves the footer and noMoreData as they are.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        swipeRefreshLayout.setRefreshing(true);
        if (loadMoreListener != null) {
            loadMoreListener.onRefresh();
        }
    }

    @Override
    public void setItems(List items) {
        // A null list keeps the current items and only ends loading; an empty list clears
        // everything. refreshing is not cleared here.
        if (items != null) {
            clearAll();
            if (items.size() != 0) {
                getItems().addAll(items);
            }
            itemAdapter.notifyDataSetChanged();
        }
        finishLoading();
    }

    public void prependData(List items) {
        // finishLoading runs before the insert, so its empty-state report reflects the old items;
        // the updateEmptyState call at the end reports the new ones.
        finishLoading();
        if (items != null) {
            getItems().addAll(0, items);
        }
        itemAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * 设置数据
     */
    @Override
    public void appendItems(List items) {
        finishLoading();
        if (items == null) {
            return;
        }
        // During a refresh the reply replaces the old list. Clearing refreshing here is what sends
        // later replies back to appending.
        if (refreshing) {
            clearAll();
            if (items.size() != 0) {
                getItems().addAll(items);
            }
            itemAdapter.notifyDataSetChanged();
            updateEmptyState();
            refreshing = false;
        } else {
            // The insert position counts the header row: 20 items plus a header view give 21.
            int position = getItems().size();
            if (headerView != null) {
                position += 1;
            }
            itemAdapter.addItems(position, items);
            updateEmptyState();
        }
    }

    public void endLoad() {
        finishLoading();
    }

    /**
     * Stops the spinner and clears the listener's loading flag so the next scroll stop can trigger
     * again, then reports the empty state.
     */
    public void finishLoading() {
        swipeRefreshLayout.setRefreshing(false);
        updateFooterStatus(false);
        updateEmptyState();
    }

    /**
     * 更新底部更多
     *
     * @param loading 是否加载
     */
    private void updateFooterStatus(boolean loading) {
        // Does nothing with load-more off, since scrollListener and loadMoreView stay unset then.
        // The footer status follows noMoreData first (2), then refreshing (1), otherwise 0; any
        // other footer view is hidden instead.
        if (loadMoreEnabled) {
            scrollListener.setLoading(loading);
            if (loadMoreView instanceof LoadingFooterView) {
                LoadingFooterView footerView = (LoadingFooterView) loadMoreView;
                if (noMoreData) {
                    footerView.setStatus(2);
                } else if (refreshing) {
                    footerView.setStatus(1);
                } else {
                    footerView.setStatus(0);
                }
            } else {
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置没有更多数据
     */
    public void setNoMoreData(boolean noMoreData) {
        // Takes effect at the next footer update, such as the one in finishLoading, so it has to
        // be set before the last page is handed over.
        this.noMoreData = noMoreData;
    }

    @Override
    public void refreshData() {
        // itemAdapter stays null until build; the check lets this run before build.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    /**
     * Called after build, it changes which listener updateFooterStatus updates but not the one
     * already attached to the RecyclerView.
     */
    public SwipeRecycler setScrollListener(AutoLoadScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    @Override
    public void updateEmptyState() {
        // A null or empty list reports onEmpty, whereas checkEmptyState reports onNoContent for
        // the same case.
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
     * Shows the empty state, even over rows already shown.
     */
    public void showEmpty() {
        if (emptyStateListener != null) {
            emptyStateListener.onEmpty();
        }
    }

    /**
     * Shows the error (no content) state of a failed load.
     */
    public void showError() {
        if (emptyStateListener != null) {
            emptyStateListener.onNoContent();
        }
    }

    public void checkEmptyState() {
        if (emptyStateListener != null) {
            // A null or empty list ends in onNoContent, the same callback that showError uses.
            if (getItems() != null && getItems().size() > 0) {
                emptyStateListener.onNotEmpty();
            } else {
                emptyStateListener.onNoContent();
            }
        }
    }
}
