/*
 * Relays video details actions from a VideoDetailsView to a VideoDetailsModel, and turns the
 * model's VideoDetailsCallback results back into view calls. The model is built with this
 * presenter as its callback, so each result arrives on one of the callback methods below and maps
 * one-to-one to a view method.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.VideoDetailsCallback;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.maininterface.VideoDetailsView;
import com.seldevo.android.model.VideoDetailsModel;

public class VideoDetailsPresenter implements VideoDetailsCallback{
    private VideoDetailsModel model;
    private VideoDetailsView view;

    public VideoDetailsPresenter(Context context, VideoDetailsView view) {
        this.view = view;
        model = new VideoDetailsModel(context, this);
    }

    /**
     * Cancels the model's pending work.
     */
    public void release() {
        model.cancelAll ();
    }

    public void loadDetails(Integer videoId, Integer ownerId, Integer topicId,
        Integer requirementId, Integer catId, Integer contextType) {
        // All six ids are passed through unchanged, nulls included.
        model.loadDetails(videoId, ownerId, topicId, requirementId, catId, contextType);
    }

    public void doLike(int videoId, int op) {
        model.doLike(videoId, op);
    }

    public void toggleAttention(int userId, int op) {
        model.toggleAttention(userId, op);
    }

    /**
     * videoId must be non-null because it is unboxed here.
     */
    public void notInterested(Integer videoId) {
        model.notInterested(videoId.intValue());
    }

    public void deleteVideo(Integer videoId) {
        model.deleteVideo(videoId);
    }

    @Override
    public void onSuccess(VideoDetails details) {
        view.showDetails(details);
    }

    @Override
    public void onError(int code, String errMsg) {
        view.showError(code, errMsg);
    }

    @Override
    public void onLikeChanged(boolean isLike, Integer likeNumber, int position) {
        view.showLikeState(isLike, likeNumber, position);
    }

    @Override
    public void onStatusChanged(int status, Integer fansNumber) {
        // The status value goes into the view's first parameter, which VideoDetailsView names
        // position.
        view.showStatus(status, fansNumber);
    }

    @Override
    public void onNotInterested() {
        view.showNotInterested();
    }

    @Override
    public void onVideoDeleted() {
        view.showVideoDeleted();
    }

    /**
     * onFailure is shown as a warning, kept apart from onError, which goes to showError.
     */
    @Override
    public void onFailure(int code, String errMsg) {
        view.showWarning(code, errMsg);
    }
}
