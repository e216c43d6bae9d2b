/*
 * Non-paged list helper built on BaseRecyclerHelper, with no refresh layout. A setup method sets
 * the layout manager, an optional header, footer and empty listener come next, and build creates
 * the item adapter, wraps it in a HeaderFooterAdapter and attaches it. setItems then replaces the
 * list and reports the empty state, and loadMore only forwards to the listener.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SimpleRecyclerHelper<T> extends SwipeRecyclerContracts.BaseRecyclerHelper<T> {

    public SimpleRecyclerHelper(SwipeRecyclerContracts.LoadMoreListener loadMoreListener, SwipeRecyclerContracts.ItemBinder itemBinder) {
        super(loadMoreListener, itemBinder);
    }

    public static SimpleRecyclerHelper create(SwipeRecyclerContracts.LoadMoreListener loadMoreListener, SwipeRecyclerContracts.ItemBinder itemBinder) {
        return new SimpleRecyclerHelper(loadMoreListener, itemBinder);
    }

    /**
     * 垂直
     */
    public SimpleRecyclerHelper setupVertical(RecyclerView recyclerView) {
        setupLinearLayout(recyclerView, RecyclerView.VERTICAL);
        return this;
    }

    /**
     * 水平
     */
    public SimpleRecyclerHelper setupHorizontal(RecyclerView recyclerView) {
        // Horizontal lists also get snapping through setupLinearLayout.
        setupLinearLayout(recyclerView, RecyclerView.HORIZONTAL);
        return this;
    }

    /**
     * 垂直
     */
    public SimpleRecyclerHelper setupVerticalWithEmptyListener(RecyclerView recyclerView, EmptyStateListener emptyStateListener) {
        setupLinearLayout(recyclerView, RecyclerView.VERTICAL);
        setEmptyStateListener(emptyStateListener);
        return this;
    }

    /**
     * 监听空View状态
     */
    public SimpleRecyclerHelper withEmptyStateListener(EmptyStateListener emptyStateListener) {
        setEmptyStateListener(emptyStateListener);
        return this;
    }

    /**
     * 监听空View状态
     */
    private void setEmptyStateListener(EmptyStateListener emptyStateListener) {
        this.emptyStateListener = emptyStateListener;
    }

    /**
     * 设置头view
     */
    public SimpleRecyclerHelper withHeader(View header) {
        // Must be set before build and before any items, because it shifts every notification by
        // one.
        this.headerView = header;
        return this;
    }

    /**
     * 设置尾view
     */
    public SimpleRecyclerHelper withFooter(View footer) {
        this.footerView = footer;
        return this;
    }

    /**
     * Grid
     */
    public SimpleRecyclerHelper<T> setupGridWithEmptyListener(RecyclerView recyclerView, int spanCount, EmptyStateListener emptyStateListener) {
        setupGridLayout(recyclerView, spanCount);
        setEmptyStateListener(emptyStateListener);
        return this;
    }

    /**
     * Grid
     */
    public SimpleRecyclerHelper<T> setupGrid(RecyclerView recyclerView, int spanCount) {
        setupGridLayout(recyclerView, spanCount);
        return this;
    }

    /**
     * 瀑布流
     */
    public SimpleRecyclerHelper<T> setupStaggered(RecyclerView recyclerView, int spanCount, int orientation) {
        setupStaggeredLayout(recyclerView, spanCount, orientation);

        return this;
    }

    public SimpleRecyclerHelper<T> build() {
        // Needs a setup method first; headers and footers set after this are not added.
        itemAdapter = new ItemAdapter();
        headerFooterAdapter = new HeaderFooterAdapter(itemAdapter);

        if (headerView != null) {
            headerFooterAdapter.addHeaderView(headerView);
        }
        if (footerView != null) {
            headerFooterAdapter.addFooterView(footerView);
        }
        recyclerView.setAdapter(headerFooterAdapter);

        return this;
    }

    @Override
    public void refreshAll() {
        // Notifies each item separately through notifyItemChangedAt, so the header offset applies
        // to each one: 3 items with a header notify positions 1, 2 and 3.
        if (itemAdapter == null) return;
        List<T> items = this.getItems();
        for (int i = 0; i < items.size(); ++i) {
            notifyItemChangedAt(i);
        }
    }

    @Override
    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.loadMore();
        }
    }

    @Override
    public void setItems(List items) {
        // Null keeps the current items and skips the empty-state callback; an empty list clears
        // them.
        if (items == null) {
            return;
        }
        clearAll();
        if (items.size() != 0) {
            // addItems appends to the now empty list, so only the notified start position depends
            // on the header.
            if (headerView == null) {
                itemAdapter.addItems(0, items);
            } else {
                itemAdapter.addItems(1, items);
            }
        }
        updateEmptyState();
    }


    @Override
    public void updateEmptyState() {
        if (emptyStateListener != null) {
            // getItems is dereferenced here, so this needs build to have run.
            if (getItems().size() == 0) {
                emptyStateListener.onEmpty();
            } else {
                emptyStateListener.onNotEmpty();
            }
        }
    }
}
