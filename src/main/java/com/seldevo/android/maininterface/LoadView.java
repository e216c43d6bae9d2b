/*
 * Shows and hides a progress indicator, and reports a load error with a code and a message.
 */
package com.seldevo.android.maininterface;

public interface LoadView {
    void showProgress();

    void showLoadError(int code, String msg);

    void hideProgress();
}
