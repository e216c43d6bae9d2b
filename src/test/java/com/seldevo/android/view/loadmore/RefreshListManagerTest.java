/*
 * Builds a RefreshListManager around an XRefreshView that holds a RecyclerView, with one Page
 * object serving as item binder, load-more listener and status callback, and counts what the
 * manager calls on it. The first test walks through a refresh, two load-more pages, an empty page
 * that stops further loads, and a refresh that allows loading again. The second test checks the
 * empty and no-content callbacks, and the page number the manager returns after a failed load.
 */
package com.seldevo.android.view.loadmore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.RowBinding;
import com.seldevo.android.view.widget.XRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The paged lists of the profile pages: refresh, page after page, and their empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListManagerTest {

    /**
     * Counts each callback so tests can assert how often the manager called it; rows are plain
     * TextViews wrapped in a RowBinding.
     */
    static class Page implements ListContract.ItemBinder<String>, ListContract.LoadMoreListener, EmptyStateListener {
        int refreshes, loads, empty, notEmpty, noContent;

        @Override
        public ViewDataBinding createBinding(ViewGroup parent, int position) {
            return new RowBinding(new TextView(parent.getContext()));
        }

        @Override
        public void bindItem(String item, ViewDataBinding binding, int position) {
            ((TextView) binding.getRoot()).setText(item);
        }

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
            loads++;
        }

        @Override
        public void onEmpty() {
            empty++;
        }

        @Override
        public void onNotEmpty() {
            notEmpty++;
        }

        @Override
        public void onNoContent() {
            noContent++;
        }
    }

    @Test
    public void pagesAreLoadedInTurnUntilAnEmptyPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XRefreshView refreshView = new XRefreshView(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        refreshView.addView(recyclerView);
        Page page = new Page();
        RefreshListManager<String> list = RefreshListManager.create(page, page)
                .attachLinear(refreshView, recyclerView).setStatusCallback(page).build();

        list.refreshData();
        assertEquals(1, page.refreshes);
        // The test expects nextPage to give 1 after a refresh and 2 after the first load more.
        assertEquals(1, list.nextPage());
        // setData with rows is expected to call onNotEmpty once and replace the items with exactly
        // those rows.
        list.setData(Arrays.asList("a", "b"));
        assertEquals(1, page.notEmpty);
        assertEquals(Arrays.asList("a", "b"), list.getItems());

        refreshView.notifyLoadMore();
        assertEquals(1, page.loads);
        assertEquals(2, list.nextPage());
        // appendData adds to the existing rows: 2 + 1 = 3 items.
        list.appendData(Collections.singletonList("c"));
        assertEquals(3, list.getItemCount());

        refreshView.notifyLoadMore();
        assertEquals(2, page.loads);
        // After an empty page is appended, the next notifyLoadMore leaves loads at 2, so the
        // manager stops asking for more.
        list.appendData(Collections.<String>emptyList());
        refreshView.notifyLoadMore();
        assertEquals(2, page.loads);

        // A refresh lifts that stop, and the load more after it is counted again.
        list.refreshData();
        refreshView.notifyLoadMore();
        assertEquals(3, page.loads);
    }

    @Test
    public void aFailedLoadWithNoRowsShowsNoContentAndAsksForTheSamePageAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XRefreshView refreshView = new XRefreshView(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        refreshView.addView(recyclerView);
        Page page = new Page();
        RefreshListManager<String> list = RefreshListManager.create(page, page)
                .attachLinear(refreshView, recyclerView).setStatusCallback(page).build();

        list.nextPage();
        // An empty first page is expected to call onEmpty.
        list.setData(Collections.<String>emptyList());
        assertEquals(1, page.empty);
        list.nextPage();
        // A failure while the list has no rows is expected to call onNoContent, and the next
        // nextPage call to return 2.
        list.onLoadFailed();
        assertEquals(1, page.noContent);
        assertEquals(2, list.nextPage());
    }
}
