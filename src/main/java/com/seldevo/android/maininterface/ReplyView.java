/*
 * Receives one reply as a string-keyed map, an empty state, a hideLoading2 request, and separate
 * errors for deleting and for general failures.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;

public interface ReplyView {
    void showReply(HashMap<String, Object> data);

    void showEmpty();

    void hideLoading2();

    void showDeleteError(int errorCode, String message);

    void showError(int errorCode, String message);
}
