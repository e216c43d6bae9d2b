package com.quavifen.library.swiperecyclerview;

/**
 * Told which list item shows most once scrolling settles, and when the visible range moves on.
 */
public interface VisibleItemListener {
    void onMaxItemVisible(Integer position);

    void onFirstVisibleItemChanged(int firstVisibleItem);
}
