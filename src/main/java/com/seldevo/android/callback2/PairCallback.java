/*
 * Signals a start and delivers the id list and the name list as two strings.
 */
package com.seldevo.android.callback2;

public interface PairCallback {
    void onStart();

    void onSuccess(String idList, String nameList);
}
