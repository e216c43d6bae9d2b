/*
 * Shared base for list helpers that show a list of items in a RecyclerView through data binding. A
 * subclass first calls one of the setup methods, which stores the RecyclerView and gives it a
 * layout manager, and then creates itemAdapter. The add, insert and remove methods edit
 * itemAdapter.items directly and then notify the adapter, shifting positions by one when
 * headerView is set. ListItemAdapter asks itemBinder to create a binding for each view type and to
 * bind each item, and the subclass's updateEmptyState reports the result to the
 * EmptyStateListener.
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

public interface ListContracts {
    interface RefreshLoadMoreListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * 可以设置HeaderView和FooterView
     */

    abstract class BaseListHelper<T> {


        /**
         * The header offset is read at every notify call, so changing headerView after items are
         * shown moves where later notifications land.
         */
        View headerView;
        View footerView;
        RecyclerView recyclerView;
        RefreshLoadMoreListener loadMoreListener = null;
        ListItemBinder itemBinder = null;
        /**
         * Null until a subclass creates it; getItems, getItemCount and indexOfItem dereference it
         * without a check.
         */
        ListItemAdapter itemAdapter;
        EmptyStateListener emptyStateListener = null;
        RecyclerView.ItemDecoration itemDecoration;
        HeaderFooterAdapter headerFooterAdapter;

        public BaseListHelper(RefreshLoadMoreListener loadMoreListener, ListItemBinder itemBinder) {
            this.loadMoreListener = loadMoreListener;
            this.itemBinder = itemBinder;
        }

        public BaseListHelper(RefreshLoadMoreListener loadMoreListener, ListItemBinder itemBinder, EmptyStateListener emptyStateListener) {
            this.loadMoreListener = loadMoreListener;
            this.itemBinder = itemBinder;
            this.emptyStateListener = emptyStateListener;
        }

        /**
         * Returns the adapter's own backing list, so a caller that edits it must also notify the
         * adapter.
         */
        public List<T> getItems() {
            return itemAdapter.items;
        }

        /**
         * 数据项数量
         */
        public int getItemCount() {
            return itemAdapter.items != null ? itemAdapter.items.size() : 0;
        }

        public int indexOfItem(T item) {
            // Matches by equals and returns the first equal item's index, or -1 when the item is
            // absent.
            return this.getItems().indexOf(item);
        }

        /**
         * Stores recyclerView for addItemDecoration, insertItem and the subclasses, so a setup
         * method must run before any of them. Horizontal lists also get a LinearSnapper attached.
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

        /**
         * Needs a setup method to have run first, because recyclerView is null before that.
         */
        protected void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            recyclerView.addItemDecoration(this.itemDecoration);
        }

        /**
         * Removes every item and notifies the removal starting after the header: 5 items with a
         * header notify positions 1 to 5. Does nothing before itemAdapter exists.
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
         * Takes an index into the item list and turns it into an adapter position, so with a
         * header, index 2 becomes position 3. Negative indexes, such as the -1 from indexOfItem,
         * are ignored.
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
            // The unchecked cast lets callers pass any object; an item not in the list yields -1,
            // so nothing is notified.
            notifyItemChangedAt(this.indexOfItem((T) item));
        }

        /**
         * Removes by equality, notifies one removal at the header-shifted position, then reports
         * the new empty state.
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
         * Inserts at index size, which appends the item and scrolls to it.
         */
        public void addItem(Object item) {
            this.insertItem(getItems().size(), item);
        }

        /**
         * index may run from 0 to the list size, and the list throws outside that range. The row
         * is notified and scrolled to at index + 1 when there is a header, and then the empty
         * state is refreshed.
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


        /**
         * Subclasses decide how a fresh or appended batch replaces or extends the items, and when
         * the empty state is reported.
         */
        public abstract void setItems(List<T> items);

        public abstract void appendItems(List<T> items);

        public abstract void refreshData();

        public abstract void onRefresh();

        public abstract void updateEmptyState();

        /**
         * Adapter over the raw items; the helpers wrap it in headerFooterAdapter. getItem reads
         * items at the position it is given, so bound positions are treated as item indexes.
         */
        class ListItemAdapter<T> extends RecyclerView.Adapter {

            ArrayList<T> items = new ArrayList<T>();

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                this.bindViewHolder((ListItemViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return this.createItemViewHolder(parent, viewType);
            }

            /**
             * Wraps the binding's root view in a holder and keeps the binding on the holder so
             * that bind can reuse it.
             */
            public ListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                ViewDataBinding binding = itemBinder.createBinding(parent, viewType);
                ListItemViewHolder viewHolder = new ListItemViewHolder(binding.getRoot());
                viewHolder.binding = binding;
                return viewHolder;
            }

            public void bindViewHolder(ListItemViewHolder holder, int position) {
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
                // With a ListViewTypeBinder, the type comes from getViewType. Otherwise every
                // row is type 0.
                if (itemBinder instanceof ListViewTypeBinder) {
                    return ((ListViewTypeBinder) itemBinder).getViewType(position);
                } else {
                    return super.getItemViewType(position);
                }

            }

            /**
             * Notifies size removals starting at startIndex; callers pass 1 when a header comes
             * before the items.
             */
            public void clearItems(int startIndex) {

                final int size = items.size();
                items.clear();
                notifyItemRangeRemoved(startIndex, size);
            }

            /**
             * Appends the batch to the end of the list whatever startPosition is; startPosition
             * only sets where the insertion is notified. Null or empty batches are ignored.
             */
            public void addItems(int startPosition, List<T> items) {
                if (items == null || items.size() <= 0) return;
                this.items.addAll(items);
                notifyItemRangeInserted(startPosition, items.size());
            }
        }

        /**
         * Holds the binding made in createItemViewHolder; bind hands it to itemBinder together
         * with the item.
         */
        class ListItemViewHolder<T> extends RecyclerView.ViewHolder {

            ViewDataBinding binding;

            public ListItemViewHolder(View itemView) {
                super(itemView);
            }

            public void bind(T item, int position) {
                itemBinder.bindItem(item, binding, position);
            }

        }
    }


    /**
     * Supplies the item layout binding for a view type and fills it with one item.
     */
    interface ListItemBinder<T> {
        ViewDataBinding createBinding(ViewGroup viewGroup, int viewType);

        void bindItem(@NonNull T item, @NonNull ViewDataBinding dataBinding, int position);
    }

    /**
     * Binder variant whose getViewType picks the view type for each position; that type is then
     * passed on to createBinding.
     */
    interface ListViewTypeBinder<T> extends ListItemBinder<T> {

        int getViewType(int position);
    }


}
