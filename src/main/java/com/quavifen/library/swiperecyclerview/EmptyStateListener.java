/*
 * Callbacks a list helper fires as its item list empties or fills.
 */
package com.quavifen.library.swiperecyclerview;

public interface EmptyStateListener {

    void onNotEmpty();

    void onEmpty();

    void onNoContent();
}
