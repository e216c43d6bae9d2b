/*
 * Pairs an error report, given as a code and a message, with a retry callback.
 */
package com.seldevo.android.maininterface;

public interface ErrorView {
    void showError(int errorCode, String message);

    void onRetry();
}
