/*
 * Hooks for start, retry and finish, page data of HashMap rows tagged with an Integer operate, and
 * coded errors.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;
import java.util.List;

public interface PagedListCallback {
    void onStart();

    void onRetry();

    void onPageLoaded(Integer operate, List<HashMap<String, Object>> data);

    void onFinish();

    void onError(int operate, String message);
}
