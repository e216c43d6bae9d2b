/*
 * Receives a list of result codes together with a list of strings, or a failure code and message.
 */
package com.seldevo.android.maininterface;

import java.util.List;

public interface PairListView {
    void showPairs(List<Integer> resultCodes, List<String> items);

    void showFailure(int errorCode, String message);
}
