/*
 * Result callback for a list load: map rows on success, or a code and message on error.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface ListCallback {
    void onSuccess(List<HashMap<String, Object>> list);

    void onError(int code, String msg);
}
