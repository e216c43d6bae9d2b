/*
 * A generic RecyclerView adapter for data-binding layouts: an ItemBinder creates a ViewDataBinding
 * for each view type and later fills it with the item at a position. onCreateViewHolder wraps the
 * binding's root in a BindingViewHolder that keeps the binding, and onBindViewHolder has that
 * holder hand the item, binding and position back to the same binder. The item list is shared by
 * reference, and the add, remove and clear methods edit it in place and then send the matching
 * RecyclerView notification.
 */
package com.seldevo.android.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinding RecyclerView 适配器
 */
public class ListAdapter2<T> extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as is, not copied, so a caller holding the same list sees every
     * in-place edit made here.
     */
    private List<T> items;

    private ItemBinder binder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BindingViewHolder.
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public ListAdapter2(ItemBinder binder, List<T> items) {
        this.items = items;
        this.binder = binder;
    }

    public interface ItemBinder<T> {

        ViewDataBinding createBinding(ViewGroup parent, int viewType);

        /**
         * bindItem 方法
         *
         * @param item    条目数据
         * @param binding 生成的 ViewDataBinding 对象
         */
        void bindItem(@NonNull T item, @NonNull ViewDataBinding binding, int position);
    }

    public interface ItemTypeProvider<T> extends ItemBinder<T> {
        int getItemType(int position);
    }

    public ListAdapter2<T>.BindingViewHolder<T> createBindingViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = binder.createBinding(parent, viewType);
        BindingViewHolder<T> r = new BindingViewHolder<>(binding.getRoot());
        // The binding is stored on the holder so that bind can pass it to the binder later without
        // looking it up again.
        r.binding = binding;
        return r;
    }

    public void bindItem(BindingViewHolder holder, int position) {
        holder.bind(getItemData(position), position);
    }

    private T getItemData(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the binder only when it also implements ItemTypeProvider; otherwise
        // every row gets RecyclerView's default type.
        if (binder instanceof ItemTypeProvider) {
            return ((ItemTypeProvider) binder).getItemType(position);
        }
        return super.getItemViewType(position);
    }

    public void setItems(List<T> items) {
        // The old list object is emptied before the new one replaces it, so any other holder of
        // that old list sees it empty.
        if (this.items != null) {
            this.items.clear();
        }

        this.items = items;
        notifyDataSetChanged();
    }

    public void removeAllFrom(int position) {
        int itemCount = items.size();
        // Removes the tail [position, size): with 10 items and position 4, rows 4 to 9 go and
        // RecyclerView is told of 6 removals starting at 4.
        items.subList(position, itemCount).clear();
        notifyItemRangeRemoved(position, itemCount - position);
    }

    public void addItems(int positionStart, List<T> items) {
        if (items != null && items.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // New items are appended to the end of the list; positionStart is only the start
            // reported to RecyclerView.
            this.items.addAll(items);
            notifyItemRangeInserted(positionStart, items.size());
        }
    }
    /**
     * 更新指定 item
     * @param item
     */
    public void updateItem(Object item) {
        if (item == null) {
            return;
        }
        // indexOf uses equals on the stored items.
        notifyItemChanged(indexOf((T) item));
    }
    /**
     * 移除某个 item
     * @param item
     */
    public void removeItem(Object item) {
        if (item == null) {
            return;
        }
        int index = indexOf((T) item);
        // An item that is not in the list leaves the list and the view unchanged.
        if (index == -1) {
            return;
        }
        if (index >= size()) {
            return;
        }
        getItems().remove(index);
        notifyItemRemoved(index);
    }

    public int indexOf(T item) {
        return getItems().indexOf(item);
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    class BindingViewHolder<T> extends RecyclerView.ViewHolder {
        public BindingViewHolder(View itemView) {
            super(itemView);
        }

        ViewDataBinding binding;

        /**
         * Forwards to the outer adapter's binder together with the binding stored by
         * createBindingViewHolder.
         */
        public void bind(T item, int position) {
            binder.bindItem(item, binding, position);
        }
    }
}
