package com.seldevo.android.view.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.HeaderFooterAdapter;
import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;
import com.seldevo.android.view.widget.XRefreshView;

import java.util.List;

/**
 * Paged list in an XRefreshView: a pull refreshes and the end of the list loads the next page,
 * both through the LoadMoreListener. The owner hands each page back (setData for the first page,
 * appendData for the next ones) and calls finishLoading; the state listener is told whether the
 * list is empty, and onNoContent when a load fails with nothing shown.
 *
 * @param <T> row data
 */
public class RefreshListManager<T> extends ListContract.ListManager<T> {
    private final ListContract.LoadMoreListener loadMoreListener;
    private XRefreshView refreshView;
    private int pageIndex = 0;
    private final int pageSize = 10;
    private boolean noMoreData;
    private boolean showFooter = true;
    private boolean loadMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    private boolean autoRefresh;
    private LoadingFooterView footer;

    public RefreshListManager(final ListContract.LoadMoreListener listener, ListContract.ItemBinder<T> itemBinder) {
        super(new AdapterContracts.RefreshCallback() {
            @Override
            public void refresh() {
                listener.onRefresh();
            }

            @Override
            public void loadMore() {
                listener.onLoadMore();
            }
        }, itemBinder);
        loadMoreListener = listener;
    }

    public static <T> RefreshListManager<T> create(ListContract.LoadMoreListener listener, ListContract.ItemBinder<T> itemBinder) {
        return new RefreshListManager<>(listener, itemBinder);
    }

    public RefreshListManager<T> attachLinear(XRefreshView refreshView, RecyclerView recyclerView) {
        this.refreshView = refreshView;
        initLinear(recyclerView, RecyclerView.VERTICAL);
        return this;
    }

    public RefreshListManager<T> attachGrid(XRefreshView refreshView, RecyclerView recyclerView, int columns) {
        this.refreshView = refreshView;
        initGrid(recyclerView, columns);
        return this;
    }

    /**
     * Whether a loading footer row follows the items.
     */
    public RefreshListManager<T> setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        return this;
    }

    public RefreshListManager<T> setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public RefreshListManager<T> setPullEnabled(boolean refresh, boolean loadMore) {
        pullRefreshEnabled = refresh;
        loadMoreEnabled = loadMore;
        return this;
    }

    /**
     * With auto refresh, build() asks for the first page at once.
     */
    public RefreshListManager<T> setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public RefreshListManager<T> setStatusCallback(EmptyStateListener listener) {
        stateListener = listener;
        return this;
    }

    public RefreshListManager<T> setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    public RefreshListManager<T> build() {
        adapter = new DataAdapter<T>();
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        if (headerView != null) {
            headerFooterAdapter.addHeaderView(headerView);
        }
        if (showFooter) {
            footer = new LoadingFooterView(recyclerView.getContext());
            footer.setVisibility(View.GONE);
            headerFooterAdapter.setLoadMoreView(footer);
        }
        recyclerView.setAdapter(headerFooterAdapter);
        refreshView.setPullRefreshEnable(pullRefreshEnabled);
        refreshView.setPullLoadEnable(loadMoreEnabled);
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                if (noMoreData) {
                    refreshView.stopLoadMore();
                } else {
                    setFooterVisible(true);
                    loadMoreListener.onLoadMore();
                    // At its last page the owner switches load-more off: no page comes to end this load.
                    if (!refreshView.getPullLoadEnable()) {
                        finishLoading();
                    }
                }
            }
        });
        if (autoRefresh) {
            refreshData();
        }
        return this;
    }

    public void setFooterVisible(boolean visible) {
        if (footer != null) {
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Increments first, so from 0 the first request is page 1.
     */
    public int nextPage() {
        return ++pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setNoMoreData(boolean noMoreData) {
        if (footer != null && this.noMoreData && !noMoreData) {
            footer.setStatus(0);
            setFooterVisible(false);
        }
        this.noMoreData = noMoreData;
        if (footer != null && noMoreData) {
            footer.setStatus(2);
        }
    }

    public void setHasMore(boolean hasMore) {
        setNoMoreData(!hasMore);
    }

    /**
     * Back to the first page, with more data to come.
     */
    public void reset() {
        pageIndex = 0;
        setNoMoreData(false);
    }

    /**
     * Starts over: page 0, then the listener loads the first page.
     */
    @Override
    public void refreshData() {
        reset();
        loadMoreListener.onRefresh();
    }

    /**
     * Replaces the rows with the first page.
     */
    @Override
    public void setData(List<T> list) {
        finishLoading();
        notifyLoadStatus();
        if (list != null) {
            adapter.addItems(headerView == null ? 0 : 1, list);
        }
        loadMore();
    }

    /**
     * Adds a further page after the rows; an empty page means there is no more data.
     */
    @Override
    public void appendData(List<T> list) {
        finishLoading();
        if (list == null || list.isEmpty()) {
            setNoMoreData(true);
        } else {
            int start = getItemCount() + (headerView == null ? 0 : 1);
            adapter.addItems(start, list);
        }
        loadMore();
    }

    public void clear() {
        notifyLoadStatus();
        loadMore();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
        loadMore();
    }

    /**
     * Tells the state listener whether there are rows.
     */
    @Override
    public void loadMore() {
        if (stateListener != null) {
            if (getItemCount() == 0) {
                stateListener.onEmpty();
            } else {
                stateListener.onNotEmpty();
            }
        }
    }

    public void finishLoading() {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        setFooterVisible(false);
    }

    /**
     * Stops the pull indicators and tells the state listener whether there are rows.
     */
    public void finishWithStatus() {
        finishLoading();
        loadMore();
    }

    public void showEmpty() {
        finishLoading();
        if (stateListener != null) {
            stateListener.onEmpty();
        }
    }

    /**
     * A failed load: a failed further page is asked for again next time, and with no rows the
     * state listener shows its no-content state.
     */
    public void onLoadFailed() {
        finishLoading();
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (stateListener != null && getItemCount() == 0) {
            stateListener.onNoContent();
        }
    }
}
