/*
 * Runs SwipeRecycler through a paging session in a 480 by 400 px activity. The session is a
 * refresh, a first page of 20 rows under a header, and a scroll to the end that should ask for the
 * next page. It then loads a final page of 5 rows and checks the footer's end text. Page is every
 * listener the builder takes and counts each call, so the test checks calls by counts. It ends by
 * checking that showEmpty adds one empty call and showError calls onNoContent.
 */
package com.quavifen.library.swiperecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A paged list: refresh, a page under a header, the next page on scrolling to the end, then no more. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerTest {

    static class Page implements ListContracts.RefreshLoadMoreListener, ListContracts.ListItemBinder<String>, EmptyStateListener {
        /**
         * One counter per callback, read by the test after each step.
         */
        int refreshes, loads, notEmpty, empty, noContent;

        @Override
        public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
            TextView row = new TextView(viewGroup.getContext());
            // Width -1 is MATCH_PARENT; with 40 px rows, 20 rows take 800 px, more than the 400 px
            // list, so there is room to scroll to the end.
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
            return new RowBinding(row);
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
            loads++;
        }

        @Override
        public void onNotEmpty() {
            notEmpty++;
        }

        @Override
        public void onEmpty() {
            empty++;
        }

        @Override
        public void onNoContent() {
            noContent++;
        }
    }

    /**
     * Builds labels counting up from from, so rows(20, 5) gives row 20 to row 24 and continues the
     * first page.
     */
    private static List<String> rows(int from, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    @Test
    public void pagesLoadUnderTheHeaderUntilThereIsNoMore() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        refreshLayout.addView(recyclerView);
        activity.setContentView(refreshLayout, new ViewGroup.LayoutParams(480, 400));
        Page page = new Page();
        TextView header = new TextView(activity);
        SwipeRecycler list = SwipeRecycler.create(page, page, page).bind(refreshLayout, recyclerView)
                .setHeaderView(header).build();

        list.onRefresh();
        assertEquals(1, page.refreshes);
        list.appendItems(rows(0, 20));
        assertEquals(1, page.notEmpty);
        // 1 header + 20 rows + 1 load-more footer = 22.
        assertEquals(22, recyclerView.getAdapter().getItemCount());
        // Measuring and laying out by hand gives findViewByPosition a view to return for position
        // 0.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 400);
        assertEquals(header, recyclerView.getLayoutManager().findViewByPosition(0));

        // 2000 px is more than the 800 px of rows, so the scroll reaches the end; two seconds of
        // looper time let it run, and it is expected to trigger onLoadMore exactly once.
        recyclerView.smoothScrollBy(0, 2000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, page.loads);

        list.appendItems(rows(20, 5));
        // 1 header + 25 rows + 1 footer = 27, so the footer is the last position, 26.
        assertEquals(27, recyclerView.getAdapter().getItemCount());
        list.setNoMoreData(true);
        list.finishLoading();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        View footer = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(26)).itemView;
        // After no more data is set and loading is finished, a footer created for position 26 is
        // expected to show the end text in its second child.
        assertEquals("没有更多了", ((TextView) ((LoadingFooterView) footer).getChildAt(1)).getText().toString());

        // The count is read here, so only the change made by showEmpty is checked.
        int empty = page.empty;
        list.showEmpty();
        // showError is expected to call onNoContent, not onEmpty.
        list.showError();
        assertEquals(empty + 1, page.empty);
        assertEquals(1, page.noContent);
    }
}
