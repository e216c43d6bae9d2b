/*
 * Position hooks that carry the last visible index; OnRcvScrollListener implements them as empty
 * methods for subclasses to override.
 */
package com.seldevo.android.maininterface;

public interface ScrollPositionView {
    void onScrollStart(int lastVisible);

    void onScrollIdle(int lastVisible);

    void onLastVisibleChanged(int lastVisible);
}
