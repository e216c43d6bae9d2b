/*
 * Listener for an operation's start, its finish, and an error with an operate code.
 */
package com.seldevo.android.callback2;

public interface StatusCallback {
    void onStart();

    void onFinish();

    void onError(int operate, String message);
}
