/*
 * Callback for a newly selected page position; marked deprecated.
 */
package com.seldevo.android.view.widget;

@Deprecated
public interface OnPageChangeListener {

    void onPageSelected(int position);

}
