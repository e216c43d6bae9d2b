/*
 * Shows or hides a progress indicator, and reports an error code with its message.
 */
package com.seldevo.android.maininterface;

public interface ProgressView {
    void showProgress();

    void hideProgress();

    void showError(int errorCode, String message);
}
