/*
 * Reports a share's success or failure with its position, its items string and a message.
 */
package com.seldevo.android.maininterface;

public interface ShareStatusView {
    void onShareFailure(int pos, String items, String errMsg);

    void onShareSuccess(int pos, String items, String infoMsg);
}
