/*
 * Base for list helpers that show a list of items in a RecyclerView through data binding, with a
 * plain LoadMoreListener. A subclass calls a setup method to store the RecyclerView and its layout
 * manager, then creates itemAdapter in its build. Item edits change itemAdapter.items in place,
 * notify positions shifted by one when headerView is set, and then call the subclass's
 * updateEmptyState. ItemAdapter asks the ItemBinder, or an ItemTypeBinder for view types, to
 * create and fill a binding for each row.
 */
package com.quavifen.library.swiperecyclerview;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface SwipeRecyclerContracts {

    abstract class BaseRecyclerHelper<T> {

        View headerView;
        View footerView;
        RecyclerView recyclerView;
        LoadMoreListener loadMoreListener = null;
        ItemBinder itemBinder = null;
        /**
         * Null until the subclass's build creates it; getItems and indexOfItem use it without a
         * check.
         */
        ItemAdapter itemAdapter;
        EmptyStateListener emptyStateListener;
        RecyclerView.ItemDecoration itemDecoration;
        HeaderFooterAdapter headerFooterAdapter;

        public BaseRecyclerHelper(LoadMoreListener loadMoreListener, ItemBinder itemBinder) {
            this.loadMoreListener = loadMoreListener;
            this.itemBinder = itemBinder;
        }

        /**
         * The live list inside the adapter; any direct edit needs a matching notify.
         */
        public List<T> getItems() {
            return itemAdapter.items;
        }

        public int indexOfItem(T item) {
            return this.getItems().indexOf(item);
        }

        /**
         * Every later method that touches recyclerView depends on a setup method having stored it.
         */
        protected void setupLinearLayout(RecyclerView recyclerView, int orientation) {
            this.recyclerView = recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.recyclerView.getContext());
            layoutManager.setOrientation(orientation);
            this.recyclerView.setLayoutManager(layoutManager);
            if (orientation == RecyclerView.HORIZONTAL) {
                new LinearSnapper().attachToRecyclerView(this.recyclerView);
            }

        }

        protected void setupGridLayout(RecyclerView recyclerView, final int spanCount) {
            this.recyclerView = recyclerView;
            GridLayoutManager layoutManager = new GridLayoutManager(this.recyclerView.getContext(), spanCount);
            this.recyclerView.setLayoutManager(layoutManager);
        }

        protected void setupStaggeredLayout(RecyclerView recyclerView, int spanCount, int orientation) {
            this.recyclerView = recyclerView;
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
            this.recyclerView.setLayoutManager(layoutManager);
        }

        protected void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            // Call after setup; the decoration is also kept in itemDecoration.
            this.itemDecoration = itemDecoration;
            recyclerView.addItemDecoration(this.itemDecoration);
        }

        /**
         * The notified start is 1 with a header so the header row stays in place: 4 items clear
         * positions 1 to 4.
         */
        public void clearAll() {
            if (itemAdapter != null) {
                if (headerView == null) {
                    itemAdapter.clearItems(0);
                } else {
                    itemAdapter.clearItems(1);
                }
            }
        }

        /**
         * Maps an item index to an adapter position, index + 1 with a header. Negative values,
         * such as the -1 for a missing item, do nothing.
         */
        public void notifyItemChangedAt(int position) {
            if (position < 0) return;
            if (headerView == null) {
                itemAdapter.notifyItemChanged(position);
            } else {
                itemAdapter.notifyItemChanged(position + 1);
            }
        }

        public void refreshItem(Object item) {
            if (item == null) {
                return;
            }
            notifyItemChangedAt(this.indexOfItem((T) item));
        }

        /**
         * Looks the item up by equals. An absent item is ignored; a found one is removed, notified
         * at the shifted position and followed by updateEmptyState.
         */
        public void removeItem(Object item) {
            if (item == null) {
                return;
            }
            int index = this.indexOfItem((T) item);
            if (index == -1) {
                return;
            }
            if (itemAdapter != null) {
                this.getItems().remove(index);
                if (headerView == null) {
                    itemAdapter.notifyItemRangeRemoved(index, 1);
                } else {
                    itemAdapter.notifyItemRangeRemoved(index + 1, 1);
                }
                updateEmptyState();
            }
        }

        /**
         * Inserting at size appends the item and scrolls to the new last row.
         */
        public void addItem(Object item) {
            this.insertItem(getItems().size(), item);
        }

        /**
         * index may range from 0 to the list size. The insertion is notified and scrolled to at
         * index + 1 when a header is present.
         */
        public void insertItem(int index, Object item) {
            if (index < 0) return;
            if (itemAdapter != null) {
                this.getItems().add(index, (T) item);
                if (headerView == null) {
                    itemAdapter.notifyItemRangeInserted(index, 1);
                    this.recyclerView.scrollToPosition(index);

                } else {
                    final int i = index + 1;
                    itemAdapter.notifyItemRangeInserted(i, 1);
                    this.recyclerView.scrollToPosition(i);

                }
                updateEmptyState();
            }
        }

        /**
         * index must name an existing item, or the list throws before anything is notified.
         */
        public void removeItemAt(int index) {
            if (index < 0) return;
            if (itemAdapter != null) {
                this.getItems().remove(index);
                if (headerView == null) {
                    itemAdapter.notifyItemRangeRemoved(index, 1);
                } else {
                    itemAdapter.notifyItemRangeRemoved(index + 1, 1);
                }
                updateEmptyState();
            }
        }


        public abstract void setItems(List<T> items);

        /**
         * In SimpleRecyclerHelper this re-notifies every current row.
         */
        public abstract void refreshAll();

        public abstract void loadMore();

        public abstract void updateEmptyState();


        /**
         * Holds the items and creates and binds rows; getItem reads items directly at the given
         * position.
         */
        class ItemAdapter<T> extends RecyclerView.Adapter {

            ArrayList<T> items = new ArrayList<T>();

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                this.bindViewHolder((ItemViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return this.createItemViewHolder(parent, viewType);
            }

            public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // The binder creates the binding. Its root becomes the row view, and the binding
                // stays on the holder for later binds.
                ViewDataBinding binding = itemBinder.createBinding(parent, viewType);
                ItemViewHolder viewHolder = new ItemViewHolder(binding.getRoot());
                viewHolder.binding = binding;
                return viewHolder;
            }

            public void bindViewHolder(ItemViewHolder holder, int position) {
                holder.bind(this.getItem(position), position);
            }

            private T getItem(int position) {
                return this.items.get(position);
            }

            @Override
            public int getItemCount() {
                return items != null ? items.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                // Without an ItemTypeBinder, every row reports the adapter's default type 0.
                if (itemBinder instanceof ItemTypeBinder) {
                    return ((ItemTypeBinder) itemBinder).getViewType(position);
                } else {
                    return super.getItemViewType(position);
                }

            }

            /**
             * Clears the list first, then notifies the old size as removed from startIndex.
             */
            public void clearItems(int startIndex) {
                final int size = items.size();
                items.clear();
                notifyItemRangeRemoved(startIndex, size);
            }

            /**
             * Always appends at the end, and startIndex only sets the notified position. Null or
             * empty lists change nothing.
             */
            public void addItems(int startIndex, List<T> items) {
                if (items == null || items.size() <= 0) return;
                this.items.addAll(items);
                notifyItemRangeInserted(startIndex, items.size());
            }

        }

        class ItemViewHolder<T> extends RecyclerView.ViewHolder {

            ViewDataBinding binding;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }

            public void bind(T item, int position) {
                // Passes the stored binding and the position to the binder.
                itemBinder.bindItem(item, binding, position);
            }
        }
    }

    interface LoadMoreListener {
        /**
         * Called through SimpleRecyclerHelper.loadMore.
         */
        void loadMore();
    }

    interface ItemBinder<T> {
        ViewDataBinding createBinding(ViewGroup viewGroup, int viewType);

        void bindItem(@NonNull T item, @NonNull ViewDataBinding dataBinding, int position);
    }

    /**
     * Gives a view type for each position. ItemAdapter.getItemViewType returns it, and that type
     * is what reaches createBinding.
     */
    interface ItemTypeBinder<T> extends ItemBinder<T> {

        int getViewType(int position);
    }
}
