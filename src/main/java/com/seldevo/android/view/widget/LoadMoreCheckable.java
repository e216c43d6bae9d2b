/*
 * Lets a component say whether more items can be loaded.
 */
package com.seldevo.android.view.widget;

public interface LoadMoreCheckable {

    boolean canLoadMore();

}
