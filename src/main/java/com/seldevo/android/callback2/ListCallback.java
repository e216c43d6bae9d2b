/*
 * Signals a start and delivers a list of HashMap rows on success.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface ListCallback {
    void onStart();

    void onSuccess(List<HashMap<String, Object>> data);
}
