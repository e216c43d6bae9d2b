/*
 * Has start and finish hooks, one HashMap on success, and separate coded failure and error paths.
 */
package com.seldevo.android.callback2;

import java.util.HashMap;

public interface MapCallback {
    void onStart();

    void onFinish();

    void onSuccess(HashMap<String, Object> map);

    void onFailure(int code, String message);

    void onError(int code, String message);
}
