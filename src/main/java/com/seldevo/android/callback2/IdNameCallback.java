/*
 * Receives a list of integer ids with a list of names, or a coded error.
 */
package com.seldevo.android.callback2;

import java.util.List;

public interface IdNameCallback {
    void onResult(List<Integer> ids, List<String> names);

    void onError(int operate, String message);
}
