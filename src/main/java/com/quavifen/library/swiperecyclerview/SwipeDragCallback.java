/*
 * ItemTouchHelper callback that lets a long press drag items up or down. Each move is reported to
 * an ItemMoveListener with the source and target adapter positions, and moves between different
 * view types are refused.
 */
package com.quavifen.library.swiperecyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
    public final float scale = 1f;
    private ItemMoveListener moveListener;

    public SwipeDragCallback(ItemMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 监听Item是拖拽还是滑动:通过判断是否是 ACTION_STATE_DRAG 和 ACTION_STATE_SWIPE 来分别处理不同的动画
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (ItemTouchHelper.ACTION_STATE_SWIPE == actionState) {  //左右滑动时改变Item的透明度
            // During a swipe the row fades with distance, so dX at half the width gives alpha 0.5.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 拖拽滑动处理
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置拖拽方向，上下拖拽
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //设置侧滑方向，从左到右
        final int swipeFlags = ItemTouchHelper.END;
        // Drags go up or down; the swipe direction is the end edge.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 长按选中Item的时候开始调用
     * 移动过程中回调此方法
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //非同一种类型的item不予许拖动
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Reports the move before returning true, which tells ItemTouchHelper the move took place.
        moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * 回调为侧滑动事件
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


    }
}
