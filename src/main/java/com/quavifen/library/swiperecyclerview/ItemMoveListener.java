package com.quavifen.library.swiperecyclerview;

/**
 * Told by SwipeDragCallback when a dragged row passes another; moves the data and returns true.
 */
public interface ItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);
}
