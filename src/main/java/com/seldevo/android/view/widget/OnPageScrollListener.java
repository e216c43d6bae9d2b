/*
 * Callback that reports the page position after a change.
 */
package com.seldevo.android.view.widget;

public interface OnPageScrollListener {

    void onPageChanged(int position);
}
