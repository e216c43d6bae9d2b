/*
 * Supplies a do-nothing default for every FocusVideoDelegate method, so a renderer overrides only
 * what its item uses; AdvertisementVideoItem, for instance, replaces just bindData and
 * createBinding. Setters and listener hooks ignore their arguments. Queries report no texture
 * view, no playback, no full screen and no manual request, and the lookups return null or a zero
 * location. isVideoReady is the one query that answers true.
 */
package com.seldevo.android.view.video;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.entity.BestComment;
import com.seldevo.android.maininterface.VideoShareView;

public class BaseItemRenderer implements FocusVideoDelegate {

    /**
     * A new {0, 0} array is built on each call, so a caller changing it does not affect later
     * calls.
     */
    @Override
    public int[] getCoverLocation(ViewDataBinding binding) {
        return new int[]{0, 0};
    }

    /**
     * Returns null, so any renderer that needs a real view has to override this, as
     * AdvertisementVideoItem does.
     */
    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void setIndex(ViewDataBinding binding, int position) {

    }

    @Override
    public void updateDivider(ViewDataBinding binding, int position, int size) {

    }

    @Override
    public void attachTextureView(ViewDataBinding binding, TextureView.SurfaceTextureListener surfaceTextureListener) {

    }

    @Override
    public void removeTextureView(ViewDataBinding binding) {

    }

    /**
     * Together with the no-op attach and remove, this means a plain renderer never holds a
     * TextureView.
     */
    @Override
    public boolean hasTextureView(ViewDataBinding binding) {
        return false;
    }

    @Override
    public boolean isFullScreenPlaying(ViewDataBinding binding) {
        return false;
    }

    /**
     * The only status query that defaults to true, so an item without a player reports itself
     * ready instead of pending.
     */
    @Override
    public boolean isVideoReady(ViewDataBinding binding) {
        return true;
    }

    @Override
    public boolean isPlaying(ViewDataBinding binding) {
        return false;
    }

    @Override
    public void showCoverImage(ViewDataBinding binding) {

    }

    @Override
    public void stopPlayback(ViewDataBinding binding) {

    }

    @Override
    public void resetVideo(ViewDataBinding binding) {

    }

    @Override
    public void startPlaying(ViewDataBinding binding, int position) {

    }

    @Override
    public void setPlaying(ViewDataBinding binding, boolean playing) {

    }

    /**
     * No container is returned, which matches hasTextureView reporting false.
     */
    @Override
    public View getTextureContainer(ViewDataBinding binding) {
        return null;
    }

    /**
     * Does nothing here; each item type fills its own views.
     */
    @Override
    public void bindData(@NonNull SeldevoVideoEntity item, @NonNull ViewDataBinding binding, int position) {

    }

    /**
     * This and the click-listener setters below drop the listener they are given, so nothing is
     * attached to any view.
     */
    @Override
    public void setCompletedListener(ViewDataBinding binding, VideoShareView videoShareView) {

    }

    @Override
    public void setCoverClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setTitleClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setUserClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setAvatarClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setLikeClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setCommentClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setShareClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setOtherClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setFollowClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setPlayClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void hideVideo(ViewDataBinding binding) {

    }

    @Override
    public void showVideo(ViewDataBinding binding) {

    }

    /**
     * The playback setters store nothing, so isPlaying still answers false after setPlaying(true).
     */
    @Override
    public void setPlayingVisibility(ViewDataBinding binding, boolean playing, int visibility) {

    }

    @Override
    public void setPlayInFullScreen(ViewDataBinding binding, boolean full) {

    }

    /**
     * The count and like setters ignore their values, including a null Integer.
     */
    @Override
    public void setCommentCount(ViewDataBinding binding, Integer count) {

    }

    @Override
    public void setLikeCount(ViewDataBinding binding, Integer count, boolean isLiked) {

    }

    @Override
    public void setShareCount(ViewDataBinding binding, Integer count) {

    }

    @Override
    public void bindBestComment(ViewDataBinding binding, BestComment bestComment) {

    }

    @Override
    public void setLiked(ViewDataBinding binding, boolean isLiked) {

    }

    @Override
    public void setVideoCompleted(ViewDataBinding binding, boolean completed) {

    }

    @Override
    public void setPlayingState(ViewDataBinding binding, boolean isPlaying) {

    }

    @Override
    public void setManualPlay(ViewDataBinding binding, boolean manualPlay) {

    }

    @Override
    public void setManualPause(ViewDataBinding binding, boolean manualPause) {

    }

    @Override
    public void resetPlayerState(ViewDataBinding binding) {

    }

    @Override
    public void refreshPlayer(ViewDataBinding binding) {

    }

    /**
     * Both manual-request queries answer false, consistent with setManualPlay and setManualPause
     * storing nothing.
     */
    @Override
    public boolean isManualPauseRequested(ViewDataBinding binding) {
        return false;
    }

    @Override
    public boolean isManualPlayRequested(ViewDataBinding binding) {
        return false;
    }
}
