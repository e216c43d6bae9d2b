/*
 * Load-more hook with a reset; OnRcvScrollListener calls onLoadMore and blocks repeats until
 * resetLoadMore.
 */
package com.seldevo.android.maininterface;

public interface LoadMoreView {
    void onLoadMore();

    void resetLoadMore();
}
