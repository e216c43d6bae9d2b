/*
 * Delivers a list of HashMap rows on success, or an operate code and message on error.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface ListErrorCallback {
    void onSuccess(List<HashMap<String, Object>> data);

    void onError(int operate, String message);
}
