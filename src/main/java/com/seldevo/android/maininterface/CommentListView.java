/*
 * Callbacks through which a comment screen receives comment lists, replies, reply and comment
 * counts, plain messages, an empty state, and separate errors for loading, deleting and liking.
 */
package com.seldevo.android.maininterface;

import java.util.HashMap;
import java.util.List;

public interface CommentListView {
    void showError(int errorCode, String message);

    /**
     * Rows arrive as string-keyed maps of Object values, with a second map of request parameters
     * alongside them.
     */
    void showComments(List<HashMap<String, Object>> data, HashMap<String, Object> params);

    void appendComments(List<HashMap<String, Object>> data, HashMap<String, Object> params);

    void showMessage(String content);

    void showEmpty();

    void showReplies(List<HashMap<String, Object>> data, HashMap<String, Object> params);

    void showDeleteError(int errorCode, String message);

    void showReplyCount(Integer count);

    void showCommentCount(int count);

    void showLikeError(int errorCode, String message);
}
