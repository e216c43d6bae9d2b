/*
 * Receives map-based rows, an empty state, or an error code with its message.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface DataView {
    void showError(int errorCode, String message);

    void showData(List<HashMap<String, Object>> data);

    void showEmpty();
}
