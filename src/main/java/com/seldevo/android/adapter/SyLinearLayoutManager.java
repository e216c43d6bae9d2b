/*
 * LinearLayoutManager that sizes itself from its items. onMeasure pulls every item view from the
 * recycler, and measureItem measures it with its margins and recycles it. The results are summed
 * into a height that the layout's height spec may override. Each onMeasure thus gets and measures
 * the whole list, not only the visible part.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SyLinearLayoutManager  extends LinearLayoutManager{

    /**
     * These match the orientation values LinearLayoutManager uses, so getOrientation() can be
     * compared against them.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int DEFAULT_SIZE = 100;

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private boolean isMeasured;
    private final int[] tempSize = new int[2];

    private int maxSize = DEFAULT_SIZE;
    /**
     * Scratch buffer reused for every item and never reset. An item whose measurement throws is
     * skipped and adds nothing to the measured size.
     */
    private int[] itemSize = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        Log.d("state:", state.toString());

        int measureWidth = 0;
        int measureHeight = 0;

        int itemCount = getItemCount();

        // Vertical: sum of all item heights; horizontal: height of the first item
        for(int i = 0; i < itemCount; i++) {
            try {
                // An UNSPECIFIED height spec lets each item take its natural height unless its
                // layout params fix one.
                measureItem(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }
            if(getOrientation() == HORIZONTAL) {
                measureWidth = itemSize[0];

                if(i == 0) {
                    measureHeight = itemSize[1];
                }
            } else {
                // Vertical heights add up, so items 40, 60 and 50 px tall give 150.
                measureHeight += itemSize[1];

                if(i == 0) {
                    measureWidth = itemSize[0];
                }
            }
        }

        // Only EXACTLY replaces the summed height. AT_MOST and UNSPECIFIED fall through and keep
        // it, even when it exceeds an AT_MOST limit.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY :
                measureHeight = heightSize;
                break ;
            case View.MeasureSpec.AT_MOST :
            case View.MeasureSpec.UNSPECIFIED :
        }
        setMeasuredDimension(widthSpec, measureHeight);
    }

    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] result) {
        View child = recycler.getViewForPosition(i);
        if(child != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Vertical padding is subtracted from the available height when building the child's
            // spec.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(widthSpec,childHeightSpec);
            result[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            result[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
            // Returning the view lets the real layout pass reuse it instead of inflating it again.
            recycler.recycleView(child);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
