/*
 * Generic RecyclerView adapter over one list and one item layout. onCreateViewHolder goes through
 * createItemHolder to build a CommonViewHolder from layoutResId. onBindViewHolder casts the holder
 * back and calls bindItem, which fetches the item at that position and hands it to the subclass's
 * convert. The list reference is kept as given, so edits made to it elsewhere show once the
 * adapter is notified.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutResId;
    protected List<T> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createItemHolder returning a CommonViewHolder, and any override of it
        // must keep doing so.
        bindItem((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(CommonViewHolder holder, int position) {
        convert(holder, items.get(position));
    }


    public abstract void convert(CommonViewHolder holder, T item);

    public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.create(context, parent, layoutResId);
    }
}
