/*
 * Lays out positions as headers, then inner items, then footers, then at most one load-more row,
 * and maps each position to a view type and an inner position. Header and footer types encode
 * their index below fixed negative bases, so onCreateViewHolder can find the view again from the
 * type alone. Extra rows get a plain holder around the added view and are never bound. A span
 * lookup and full-span settings make the extra rows fill the width.
 */
package com.quavifen.library.swiperecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an item adapter with header views before the items, then footer views and a load-more
 * view after them. The extra rows take the whole width in grid and staggered layouts. Views are
 * added before the adapter is set on the list; item notifications reach the list straight from the
 * inner adapter (see WrapperAdapter), so the helpers add the header offset themselves.
 */
public class HeaderFooterAdapter extends WrapperAdapter {
    /**
     * Header i has type -10000 - i and footer i has type -20000 - i; inner types must stay above
     * -10000, and there must be fewer than 10000 headers, for these ranges to stay apart.
     */
    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;
    private static final int TYPE_LOAD_MORE = -30000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View loadMoreView;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public void setLoadMoreView(View view) {
        loadMoreView = view;
    }

    /**
     * E.g. with 2 headers and 5 items, positions 0–1 and 7 onward are extra, and positions 2–6 map
     * to inner positions 0–4.
     */
    private boolean isExtra(int position) {
        return position < headers.size() || position >= headers.size() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount() + footers.size() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        // Counts positions past the inner items: with 2 headers, 5 items and 1 footer, position 7
        // gives 0 (the footer) and position 8 gives 1 (the load-more row).
        int footer = position - headers.size() - innerAdapter.getItemCount();
        if (footer < 0) {
            return innerAdapter.getItemViewType(position - headers.size());
        }
        return footer < footers.size() ? TYPE_FOOTER - footer : TYPE_LOAD_MORE;
    }

    @Override
    public long getItemId(int position) {
        // Extra rows report no stable id.
        return isExtra(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LOAD_MORE) {
            view = loadMoreView;
        } else if (viewType <= TYPE_FOOTER) {
            view = footers.get(TYPE_FOOTER - viewType);
        } else if (viewType <= TYPE_HEADER) {
            view = headers.get(TYPE_HEADER - viewType);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // A view can have only one parent, so a header or footer still held by an earlier holder's
        // parent is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Extra views are shown as they were added, so nothing is bound for them.
        if (!isExtra(position)) {
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid layout already set on the list when the adapter attaches gets the span
        // lookup; extra rows take all spans and items take one.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isExtra(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so each extra row's own layout params are marked
        // full span when the row appears.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isExtra(holder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
