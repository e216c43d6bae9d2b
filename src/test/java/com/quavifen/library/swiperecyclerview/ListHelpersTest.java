/*
 * Exercises RefreshRecyclerHelper and SimpleRecyclerHelper with one Rows class that plays every
 * listener and binder role, binding each item into a RowBinding TextView. The first test follows
 * nextPage through a refresh, a page of items, an empty page and a load error, and expects the
 * page number to advance only when items arrive. The second test shows three rows under a header
 * view. It expects refreshAll to display an edit made through the list returned by getItems.
 */
package com.quavifen.library.swiperecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The page-index helper (search results) and the plain helper keep their pages and rows in step. */
@RunWith(RobolectricTestRunner.class)
public class ListHelpersTest {

    /**
     * Implements both contract families, so one object can serve both helpers; only refresh calls
     * are counted.
     */
    static class Rows implements ListContracts.RefreshLoadMoreListener, ListContracts.ListItemBinder<String>,
            SwipeRecyclerContracts.LoadMoreListener, SwipeRecyclerContracts.ItemBinder<String> {
        int refreshes;

        @Override
        public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
            return new RowBinding(new TextView(viewGroup.getContext()));
        }

        @Override
        public void bindItem(String item, ViewDataBinding dataBinding, int position) {
            ((TextView) dataBinding.getRoot()).setText(item);
        }

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void loadMore() {
        }
    }

    @Test
    public void anEmptyOrFailedPageIsAskedForAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        refreshLayout.addView(recyclerView);
        Rows rows = new Rows();
        RefreshRecyclerHelper helper = new RefreshRecyclerHelper(rows, rows).setupVertical(refreshLayout, recyclerView).build();

        // A refresh should call the listener once and reset paging, so the next page asked for is
        // 1.
        helper.onRefresh();
        assertEquals(1, rows.refreshes);
        assertEquals(1, helper.nextPage());
        // Two items arrive for page 1, so nextPage moves to 2.
        helper.appendItems(Arrays.asList("a", "b"));
        assertEquals(2, helper.getItemCount());
        assertEquals(2, helper.nextPage());
        // An empty page and then a load error both leave nextPage at 2, so the same page is asked
        // for again.
        helper.appendItems(Collections.emptyList());
        assertEquals(2, helper.nextPage());
        helper.onLoadError();
        assertEquals(2, helper.nextPage());
        helper.appendItems(Collections.singletonList("c"));
        // The later page is appended after the first one rather than replacing it.
        assertEquals(Arrays.asList("a", "b", "c"), helper.getItems());
    }

    @Test
    public void thePlainHelperShowsItsRowsAfterTheHeaderAndRefreshesThemAll() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        Rows rows = new Rows();
        TextView header = new TextView(activity);
        SimpleRecyclerHelper<String> helper = new SimpleRecyclerHelper<String>(rows, rows).setupVertical(recyclerView)
                .withHeader(header).build();
        helper.setItems(Arrays.asList("a", "b", "c"));
        // Flushing the main looper lets the RecyclerView lay out its children.
        shadowOf(Looper.getMainLooper()).idle();
        // 3 rows + 1 header = 4; child 0 is the header, so row a is child 1.
        assertEquals(4, recyclerView.getAdapter().getItemCount());
        assertEquals("a", ((TextView) recyclerView.getChildAt(1)).getText().toString());
        // The list from getItems() is expected to be the one the helper displays, so changing it
        // and calling refreshAll shows d in the last row.
        helper.getItems().set(2, "d");
        helper.refreshAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(header, recyclerView.getChildAt(0));
        assertEquals("d", ((TextView) recyclerView.getChildAt(3)).getText().toString());
    }
}
