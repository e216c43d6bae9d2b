/*
 * Receives a list of SecondaryComment entities, or an error code with its message.
 */
package com.seldevo.android.maininterface;

import com.seldevo.android.entity.SecondaryComment;

import java.util.List;

public interface CommentsView {
    void showSecondaryComments(List<SecondaryComment> data);

    void showError(int errorCode, String message);
}
