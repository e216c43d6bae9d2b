/*
 * View side of ListPresenter2, which drives its loading indicator, its error code with message,
 * and its list of map rows.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface ListView2 {
    void showLoading();

    void showError(int code, String msg);

    void showList(List<HashMap<String, Object>> data);
}
