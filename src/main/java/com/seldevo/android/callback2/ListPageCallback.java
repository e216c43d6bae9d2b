/*
 * Signals a start, and delivers a list of HashMap rows or an operate code with an error message.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface ListPageCallback {
    void onStart();
    void onSuccess(List<HashMap<String, Object>> list);

    void onError(int operate, String message);
}
