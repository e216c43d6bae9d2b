/*
 * Receives a page of map-based rows, and separately a page count.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface PageView {
    void showPage(List<HashMap<String, Object>> data);

    void showPageCount(int count);
}
