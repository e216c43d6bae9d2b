/*
 * Defines the pieces a paged list plugs into a RecyclerView: a callback for refresh and load-more
 * requests, a binder that creates and fills data-binding views, an optional view-type provider,
 * and an abstract base that owns the item list. The base keeps its items in an inner DataAdapter,
 * which PtrRecyclerManager wraps in a HeaderFooterAdapter. Every notify call in the base adds 1 to
 * the position when a header view is set, so data index 0 is reported as position 1. Item edits
 * change the list first and then notify, and the remove methods then call the subclass's loadMore
 * to update the empty state. One of the init helpers must set recyclerView before insertItem or
 * addItemDecoration is used.
 */
package com.seldevo.android.view.loadmore;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public interface AdapterContracts {
    /**
     * PtrRecyclerManager calls loadMore when the list is pulled down and refresh when its end is
     * reached, so implementations must follow that wiring.
     */
    interface RefreshCallback {
        void refresh();

        void loadMore();
    }

    /**
     * Creates one binding per view type and fills it for a single item, given the position
     * DataAdapter is bound with.
     */
    interface ItemBinder<T> {
        ViewDataBinding createBinding(ViewGroup parent, int viewType);

        void bindItem(@NonNull T itemData, @NonNull ViewDataBinding binding, int position);
    }

    /**
     * When the binder also implements this, DataAdapter asks getViewType for each position and
     * passes the result back into createBinding; otherwise every item gets the default view type.
     */
    interface ViewTypeProvider<T> extends ItemBinder<T> {
        int getViewType(int position);
    }

    abstract class BaseRecyclerAdapter<T> {
        ItemBinder dataBinder;
        RecyclerView.ItemDecoration itemDecoration;
        EmptyStateListener stateListener;
        RefreshCallback refreshListener;
        /**
         * Inner adapter that holds the items; it must be created, as PtrRecyclerManager.apply
         * does, before getItems or getItemCount is called.
         */
        DataAdapter adapter;
        /**
         * Wrapper that is set on the RecyclerView and adds header and footer views around adapter.
         */
        HeaderFooterAdapter headerFooterAdapter;
        RecyclerView recyclerView;
        /**
         * When non-null, every notify call below shifts item positions by 1.
         */
        View headerView;
        View footerView;

        public BaseRecyclerAdapter(RefreshCallback refreshListener, ItemBinder dataBinder) {
            this.refreshListener = refreshListener;
            this.dataBinder = dataBinder;
        }

        /**
         * 返回数据集合实例，修改后要手动调用notifyDataSetChanged()
         */
        public List<T> getItems() {
            return adapter.items;
        }

        public int getItemCount() {
            // Counts data items only, never header or footer views.
            return adapter.items != null ? adapter.items.size() : 0;
        }

        public abstract void refreshData();

        public abstract void setData(List<T> list);

        public void notifyLoadStatus() {
            // Empties the whole list and reports the removal starting after the header, e.g. 5
            // items with a header gives notifyItemRangeRemoved(1, 5); nothing happens before the
            // adapter exists.
            if (adapter != null) {
                if (headerView == null) {
                    adapter.clearFrom(0);
                } else {
                    adapter.clearFrom(1);
                }
            }
        }

        /**
         * Negative positions are ignored, so the -1 from indexOf for a missing item does nothing.
         */
        public void notifyItemAt(int position) {
            if (position < 0) {
                return;
            }
            if (headerView == null) {
                adapter.notifyItemChanged(position);
            } else {
                adapter.notifyItemChanged(position + 1);
            }
        }

        public void notifyItemChanged(Object data) {
            if (data == null) {
                return;
            }
            // indexOf matches by equals; an item that is not in the list yields -1, which
            // notifyItemAt ignores.
            notifyItemAt(indexOf((T) data));
        }

        public void removeItem(Object data) {
            if (data == null) {
                return;
            }
            // Only the first item equal to data is removed.
            int pos = indexOf((T) data);
            if (pos == -1) {
                return;
            }
            if (adapter != null) {
                getItems().remove(pos);
                if (headerView == null) {
                    // The changed range is also notified so the row that moves into this index
                    // rebinds with its new position.
                    adapter.notifyItemRangeRemoved(pos, 1);
                    adapter.notifyItemRangeChanged(pos, 1);
                } else {
                    adapter.notifyItemRangeRemoved(pos + 1, 1);
                    adapter.notifyItemRangeChanged(pos + 1, 1);
                }

                // Reports the new empty state, e.g. removing the last item makes
                // PtrRecyclerManager fire onEmpty.
                loadMore();
            }
        }

        public void addItem(Object data) {
            // Appends at the end, and insertItem then scrolls to the new row.
            insertItem(getItems().size(), data);
        }

        public void insertItem(int index, Object data) {
            // index may equal the size, which appends; a larger index throws from List.add.
            if (index < 0) {
                return;
            }
            if (adapter != null) {
                getItems().add(index, (T) data);
                if (headerView == null) {
                    adapter.notifyItemRangeInserted(index, 1);
                    recyclerView.scrollToPosition(index);
                } else {
                    adapter.notifyItemRangeInserted(index + 1, 1);
                    recyclerView.scrollToPosition(index + 1);
                }

            }
        }

        public int indexOf(T data) {
            // Uses equals, so among duplicate items the first occurrence is always returned.
            return getItems().indexOf(data);
        }

        public abstract void notifyDataChanged();

        public void removeItemAt(int index) {
            // Negative indexes are ignored; an index past the end throws from List.remove.
            if (index < 0) {
                return;
            }
            if (adapter != null) {
                getItems().remove(index);
                if (headerView == null) {
                    adapter.notifyItemRangeRemoved(index, 1);
                    adapter.notifyItemRangeChanged(index, 1);
                } else {
                    adapter.notifyItemRangeRemoved(index + 1, 1);
                    adapter.notifyItemRangeChanged(index + 1, 1);
                }

                loadMore();
            }

        }

        public abstract void appendData(List<T> list);

        public abstract void loadMore();

        /**
         * 默认使用线性管理器
         *
         * @param orientation 方向
         */
        protected void initLinear(RecyclerView recyclerView, int orientation) {
            // Stored so that later calls such as insertItem and addItemDecoration can use the
            // view.
            this.recyclerView = recyclerView;
            LinearLayoutManager manager = new LinearLayoutManager(this.recyclerView.getContext());
            manager.setOrientation(orientation);
            this.recyclerView.setLayoutManager(manager);
        }

        protected void initGrid(RecyclerView recyclerView, int columnCount) {
            this.recyclerView = recyclerView;
            GridLayoutManager manager = new GridLayoutManager(this.recyclerView.getContext(), columnCount);
            this.recyclerView.setLayoutManager(manager);
        }


        /**
         * 初始化瀑布流管理器 StaggeredGridLayoutManager
         *
         * @param recyclerView 视图容器
         * @param columns      列数
         * @param orientation  方向
         */
        protected void initStaggered(RecyclerView recyclerView, int columns, int orientation) {
            this.recyclerView = recyclerView;
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, orientation);
            // With GAP_HANDLING_NONE the layout does not move items between spans to close gaps.
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            this.recyclerView.setLayoutManager(manager);
        }

        protected void addItemDecoration(RecyclerView.ItemDecoration decoration) {
            // The reference is kept and the decoration added; calling this twice adds two
            // decorations.
            this.itemDecoration = decoration;
            recyclerView.addItemDecoration(itemDecoration);
        }

        /**
         * Holder carrying the binding made for its view; DataAdapter sets binding right after
         * construction, so bind must not run before that.
         */
        public class BindingViewHolder<T> extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BindingViewHolder(View itemView) {
                super(itemView);
            }


            public void bind(T data, int position) {
                // Every holder shares the one binder and passes its own binding.
                dataBinder.bindItem(data, binding, position);
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }

        class DataAdapter<T> extends RecyclerView.Adapter {
            /**
             * The list is created here and cleared in place; the base class and subclasses edit it
             * directly through getItems.
             */
            ArrayList<T> items = new ArrayList<>();

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createBindingHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((BindingViewHolder) holder, position);
            }

            public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
                ViewDataBinding binding = dataBinder.createBinding(parent, viewType);
                // The binding's root view becomes the holder's item view, and the binding is
                // attached so that bind can hand it to the binder.
                BindingViewHolder holder = new BindingViewHolder<T>(binding.getRoot());
                holder.binding = binding;
                return holder;
            }

            public void bindViewHolder(BindingViewHolder holder, int position) {
                holder.bind(getItem(position), position);
            }

            private T getItem(int position) {
                return items.get(position);
            }

            @Override
            public int getItemCount() {
                return items != null ? items.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                if (dataBinder instanceof ViewTypeProvider) {
                    ViewTypeProvider provider = (ViewTypeProvider) dataBinder;
                    return provider.getViewType(position);
                } else {
                    return super.getItemViewType(position);
                }
            }


            public void clearItems() {
                // A full data-set change is sent only when something was actually removed.
                if (items != null && items.size() > 0) {
                    items.clear();
                    notifyDataSetChanged();
                }
            }

            /**
             * Clears every item whatever index is; index only sets where the reported removed
             * range starts, and an empty list sends no notification.
             */
            public void clearFrom(int index) {
                int delta = items.size();
                items.clear();
                if (delta != 0) notifyItemRangeRemoved(index, delta);
            }

            /**
             * New items always go to the end of the list; positionStart only tells observers where
             * they appear, e.g. 10 items with a header plus 5 more gives
             * notifyItemRangeInserted(11, 5).
             */
            public void addItems(int positionStart, List<T> more) {
                if (more != null && more.size() > 0) {
                    items.addAll(more);
                    notifyItemRangeInserted(positionStart, more.size());
                }
            }
        }
    }

}
