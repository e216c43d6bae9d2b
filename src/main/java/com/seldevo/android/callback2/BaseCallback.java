/*
 * Listener for an operation's start and for an error with an operate code and message.
 */
package com.seldevo.android.callback2;

public interface BaseCallback {
    void onStart();

    void onError(int operate, String message);
}
