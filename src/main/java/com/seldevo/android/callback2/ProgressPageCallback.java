/*
 * Reports progress as an operation code, id and total, a coded error, or a list of HashMap rows.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface ProgressPageCallback {
    void onProgress(int operate, int id, Integer total);

    void onError(int operation, String message);

    void onSuccess(List<HashMap<String, Object>> data);
}
