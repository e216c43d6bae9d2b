/*
 * Callbacks for a comment page: its rows with a result code, a failure, an empty state, and
 * showing or hiding a loading indicator.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface CommentView {
    void showCommentPage(Integer resultCode, List<HashMap<String, Object>> data);

    void showFailure(int errorCode, String message);

    void showEmpty();

    void showCommentLoading();

    void hideCommentLoading();
}
