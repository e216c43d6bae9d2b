/*
 * Listener with separate hooks for a start, a count, a status code, plain messages, errors,
 * warnings and failures. It also receives lists of HashMap rows with a status map for success,
 * refresh and page loads.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface ComplexCallback {
    void onStart();

    void onCount(Integer count);

    void onStatus(int operate);

    void onMessage(String message);

    void onError(int operate, String message);

    void onWarning(int operate, String message);

    void onRefreshed(List<HashMap<String, Object>> data, HashMap<String, Object> status);

    void onSuccess(List<HashMap<String, Object>> data, HashMap<String, Object> status);

    void onFailure(int operate, String message);

    void onPageSuccess(List<HashMap<String, Object>> data, HashMap<String, Object> status);
}
