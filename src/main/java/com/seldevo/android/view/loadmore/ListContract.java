package com.seldevo.android.view.loadmore;

/**
 * Contracts of RefreshListManager: the binder of its rows and the listener told to load pages.
 */
public interface ListContract {

    /**
     * Same calls as AdapterContracts.ItemBinder.
     */
    interface ItemBinder<T> extends AdapterContracts.ItemBinder<T> {
    }

    interface LoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
