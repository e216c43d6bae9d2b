/*
 * Lays out a four-row adapter in a 100 by 200 px RecyclerView so that every row gets a view
 * holder. It then tests SwipeDragCallback.onMove and AlphaInAnimationAdapter. A drag move is
 * expected to be accepted and passed to the ItemMoveListener only between rows of the same view
 * type. An animated row is expected at alpha 0 right after first layout, and at alpha 1 once bound
 * again.
 */
package com.quavifen.library.swiperecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.library.swiperecyclerview.animation.AlphaInAnimationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drag-to-reorder and the item animation wrappers, on a laid-out list. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Rows 0-2 are one type, row 3 another. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Fixed 20 px rows: all four fit in the 200 px list, so every position has a holder
            // after layout.
            view.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            // Only row 3 has another type, which gives the test a move across types.
            return position == 3 ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    private RecyclerView layOut(RecyclerView.Adapter adapter) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Exact measure and layout without a window, so findViewHolderForAdapterPosition returns
        // laid-out holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        return list;
    }

    @Test
    public void draggingARowOverAnotherOfItsTypeMovesIt() {
        RecyclerView list = layOut(new Rows());
        final int[] moved = new int[2];
        SwipeDragCallback callback = new SwipeDragCallback(new ItemMoveListener() {
            @Override
            public boolean onItemMove(int fromPosition, int toPosition) {
                moved[0] = fromPosition;
                moved[1] = toPosition;
                return true;
            }
        });
        // Rows 0 and 2 are both type 0, so onMove should return true and the listener should
        // receive 0 and 2.
        assertTrue(callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2)));
        assertEquals(0, moved[0]);
        assertEquals(2, moved[1]);
        // Row 1 is type 0 and row 3 is type 1, so this move is expected to be refused.
        assertFalse(callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(3)));
    }

    @Test
    public void aRowAnimatesOnceAndIsResetWhenBoundAgain() {
        AlphaInAnimationAdapter adapter = new AlphaInAnimationAdapter(new Rows());
        RecyclerView list = layOut(adapter);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Straight after layout, the first row is expected at alpha 0, within 0.01.
        assertEquals(0f, first.itemView.getAlpha(), 0.01f);

        // Binding the same holder again should leave it at full alpha rather than starting the
        // fade from 0 again.
        adapter.onBindViewHolder(first, 0);
        assertEquals(1f, first.itemView.getAlpha(), 0.01f);
    }
}
