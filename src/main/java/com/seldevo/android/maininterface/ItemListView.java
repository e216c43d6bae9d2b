/*
 * Receives a list of map-based rows, and a request to hide loading.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface ItemListView {
    void hideLoading();

    void showItems(List<HashMap<String, Object>> data);
}
