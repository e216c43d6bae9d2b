/*
 * Signals a start, and delivers either a coded error message or a list of HashMap rows.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface SimpleListCallback {
    void onStart();

    void onError(int operate, String message);

    void onSuccess(List<HashMap<String, Object>> data);
}
