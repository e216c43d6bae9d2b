package com.seldevo.android.callback2;

import com.seldevo.android.entity.VideoDetails;

/**
 * Every result except onNotInterested, onSuccess and onVideoDeleted carries an operate code
 * identifying the action.
 */
public interface VideoDetailsCallback {
    void onNotInterested();

    void onSuccess(VideoDetails videoDetails);

    void onLikeChanged(boolean statusResult, Integer total, int operate);

    void onStatusChanged(int operate, Integer result);

    void onFailure(int operate, String message);

    void onError(int operate, String message);

    void onVideoDeleted();
}
