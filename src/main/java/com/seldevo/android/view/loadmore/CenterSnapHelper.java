/*
 * Snaps a scrolled list so that the target item's centre lines up with the centre of the
 * RecyclerView's padded area. The first and last items are left alone once they are flush with the
 * start or end edge. calculateDistanceToFinalSnap asks distanceToCenter for each axis that can
 * scroll and returns 0 for the other. The orientation helpers are created once and cached.
 * attachToRecyclerView must run before snapping, because distanceToCenter reads the stored
 * RecyclerView and its adapter.
 */
package com.seldevo.android.view.loadmore;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @description 设置居中滑动
 */
 public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Created for the first layout manager seen and reused afterwards, even if a different manager
     * is passed in later.
     */
    private OrientationHelper verticalHelper, horizontalHelper;
    private RecyclerView recyclerView;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance, as LinearSnapHelper expects.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Item midpoint minus the centre of the padded extent. With the item at 100 to 300 and padding
     * start 0, end 1000, the result is 200 - 500 = -300.
     */
    private int distanceToCenter(View targetView, OrientationHelper helper) {
        // The first item already at the start padding, or the last item already at the end
        // padding, needs no movement, so the ends of the list are never pulled toward the centre.
        if (helper.getDecoratedStart(targetView) == helper.getStartAfterPadding() && recyclerView.getChildAdapterPosition(targetView) == 0
                || helper.getDecoratedEnd(targetView) == helper.getEndAfterPadding() && recyclerView.getChildAdapterPosition(targetView) == recyclerView.getAdapter().getItemCount() - 1) {
            return 0;
        }
        return helper.getDecoratedStart(targetView) + (helper.getDecoratedEnd(targetView) - helper.getDecoratedStart(targetView)) / 2
                - (helper.getStartAfterPadding() + (helper.getEndAfterPadding() - helper.getStartAfterPadding()) / 2);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
