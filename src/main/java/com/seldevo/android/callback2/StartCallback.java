/*
 * Listener with one hook, called when something starts.
 */
package com.seldevo.android.callback2;

public interface StartCallback {
    void onStart();
}
