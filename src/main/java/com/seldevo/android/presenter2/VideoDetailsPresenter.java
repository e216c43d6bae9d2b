package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.VideoDetailsCallback;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.maininterface.VideoDetailsView;
import com.seldevo.android.model.VideoDetailsModel;

/**
 * Passes view actions to VideoDetailsModel and passes its callbacks straight on to
 * VideoDetailsView.
 */
public class VideoDetailsPresenter implements VideoDetailsCallback{
    private VideoDetailsModel model;
    private VideoDetailsView view;

    public VideoDetailsPresenter(Context context, VideoDetailsView view) {
        this.view = view;
        model = new VideoDetailsModel(context, this);
    }

    /**
     * Only cancels the model's pending work; no details are fetched here.
     */
    public void loadDetails() {
        model.cancelAll ();
    }

    /**
     * This is the call that loads the details, using the given ids.
     */
    public void updateVideoParams(Integer videoId, Integer ownerId, Integer topicId,
        Integer requirementId, Integer catId, Integer contextType) {
        model.loadDetails(videoId, ownerId, topicId, requirementId, catId, contextType);
    }

    /**
     * These methods call differently named model actions. loadPage likes, refreshPage toggles
     * attention, selectPosition marks not interested, and selectItem reports.
     */
    public void loadPage(int page, int position) {
        model.doLike(page, position);
    }

    public void refreshPage(int page, int position) {
        model.toggleAttention(page, position);
    }

    /**
     * position must be non-null because it is unboxed here.
     */
    public void selectPosition(Integer position) {
        model.notInterested(position.intValue());
    }

    public void selectItem(Integer position) {
        model.deleteVideo(position);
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
        view.showStatus(status, fansNumber);
    }

    @Override
    public void onStart() {
        view.showLoading2();
    }

    @Override
    public void onFinish() {
        view.hideLoading3();
    }

    /**
     * Failures go to showWarning, while onError goes to showError.
     */
    @Override
    public void onFailure(int code, String errMsg) {
        view.showWarning(code, errMsg);
    }
}
