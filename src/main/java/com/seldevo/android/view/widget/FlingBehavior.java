/*
 * An AppBarLayout behavior that adjusts nested flings from a scrolling child before the stock
 * behavior handles them. Each nested pre-scroll records the direction of the latest drag in
 * scrollingDown. The next fling reads that flag and forces its vertical velocity to the same sign.
 * For a RecyclerView target flinging upward, the consumed flag sent to the stock behavior is true
 * only when the first visible child's adapter position is above 3.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    private boolean scrollingDown;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
                                  int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                     View target, float velocityX, float velocityY, boolean consumed) {
        // Example: a drag with dy = 12 sets scrollingDown, and a following fling reported as -3000
        // becomes 3000. The fling direction therefore follows the finger's last movement, not the
        // sign of the reported velocity.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // In this branch the caller's consumed value is overwritten: position 5 gives true and
            // position 2 gives false.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                      View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // This is recorded after super so the next fling sees the direction of this step; dy = 0
        // counts as not scrolling down.
        scrollingDown = dy > 0;
    }

}
