/*
 * Wraps a three-item adapter in HeaderFooterAdapter with one header, one footer and a load-more
 * view, and checks the resulting positions. The header is at 0, the items at 1 to 3, the footer at
 * 4 and the load-more view at 5. The view type for each extra position should map back to the
 * exact view that was added, and an item position should bind with the header offset removed.
 * Attached to a three-column grid, the extra rows should take the full span while items take one.
 */
package com.quavifen.library.swiperecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The list helpers' wrapper puts headers before the items and footers and the load-more view after. */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed texts, so the header offset can be checked by the text bound to a row.
         */
        final List<String> items = Arrays.asList("a", "b", "c");

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Test
    public void itemsAreShiftedPastTheHeaderAndExtraRowsSpanTheGrid() {
        Context context = RuntimeEnvironment.getApplication();
        View header = new View(context);
        View footer = new View(context);
        LoadingFooterView loading = new LoadingFooterView(context);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new Items());
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        adapter.setLoadMoreView(loading);
        // 1 header + 3 items + 1 footer + 1 load-more view = 6.
        assertEquals(6, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        // Each extra row's holder should wrap the very view that was added, not a new one.
        assertSame(header, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView);
        assertSame(footer, adapter.onCreateViewHolder(parent, adapter.getItemViewType(4)).itemView);
        assertSame(loading, adapter.onCreateViewHolder(parent, adapter.getItemViewType(5)).itemView);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        // Wrapped position 1 minus the single header is inner position 0, whose text is a.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("a", ((TextView) holder.itemView).getText().toString());

        RecyclerView list = new RecyclerView(context);
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        list.setLayoutManager(grid);
        // Setting the adapter on a grid list should install a span lookup: all 3 columns for
        // header 0 and load-more 5, and 1 for item position 2.
        list.setAdapter(adapter);
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(5));
    }
}
