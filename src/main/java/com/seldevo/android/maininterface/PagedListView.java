/*
 * Receives a page of map rows with its pg number, an empty state, or an error.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface PagedListView {
    void showError(int errorCode, String message);

    void showPage(List<HashMap<String, Object>> data, int pg);

    void showEmpty();
}
