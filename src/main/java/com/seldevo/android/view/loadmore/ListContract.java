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

    /**
     * The list manager RefreshListManager is, with its row holder BindingViewHolder.
     */
    abstract class ListManager<T> extends AdapterContracts.BaseRecyclerAdapter<T> {
        public ListManager(AdapterContracts.RefreshCallback refreshCallback, AdapterContracts.ItemBinder itemBinder) {
            super(refreshCallback, itemBinder);
        }
    }

    interface LoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
