/*
 * Reports an int index and, through a separate hook, a list of HashMap rows.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface IndexedListCallback {
    void onIndex(int index);

    void onSuccess(List<HashMap<String, Object>> list);
}
