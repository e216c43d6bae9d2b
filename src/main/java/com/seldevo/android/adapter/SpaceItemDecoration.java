/*
 * Adds spacing pixels to the left, right and bottom of each RecyclerView item, with no top offset,
 * and gives the item at position 0 a fixed left offset of 2 instead.
 */
package com.seldevo.android.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        if(parent.getChildPosition(view) == 0){
            outRect.left = 2;
        }
    }

}
