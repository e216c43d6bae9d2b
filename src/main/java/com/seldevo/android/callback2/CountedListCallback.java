/*
 * Receives a start signal, a list of HashMap rows with an int count, or a coded error.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface CountedListCallback {
    void onStart();

    void onSuccess(List<HashMap<String, Object>> list, int count);

    void onError(int operate, String message);
}
