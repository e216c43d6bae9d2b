/*
 * Two hooks that tell a listener to show or to hide.
 */
package com.seldevo.android.callback2;

public interface VisibilityCallback {
    void onShow();

    void onHide();
}
