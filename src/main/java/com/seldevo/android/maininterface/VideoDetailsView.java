/*
 * Receives a VideoDetails entity, errors and warnings as code and message, not-interested and
 * deleted notices, follower status with fan count, and like state with count and position.
 */
package com.seldevo.android.maininterface;

import com.seldevo.android.entity.VideoDetails;

public interface VideoDetailsView {
    void showDetails(VideoDetails details);

    void showError(int code, String msg);

    void showWarning(int code, String msg);

    void showNotInterested();

    void showVideoDeleted();

    void showStatus(int position, Integer fansNumber);

    void showLikeState(boolean currentState, Integer count, int position);

}
