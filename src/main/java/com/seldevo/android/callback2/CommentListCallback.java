/*
 * Receives a list of SecondaryComment results, or an error code with a message.
 */
package com.seldevo.android.callback2;

import com.seldevo.android.entity.SecondaryComment;

import java.util.List;

public interface CommentListCallback {
    void onSuccess(List<SecondaryComment> list);

    void onError(int code, String message);
}
