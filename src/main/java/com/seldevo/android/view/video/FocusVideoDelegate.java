/*
 * Declares the operations a feed row renderer offers to the list that shows focus videos:
 * inflating and filling a row, wiring each click target, and reading or changing that row's
 * playback state. Every call after createBinding takes the binding it returned, so the renderer
 * keeps no per-row state of its own and reads and writes everything through the views of that
 * binding. In FocusVideoBinder the playback flags are stored on the row's play control view and
 * the video surface is a TextureView inside the row's video frame.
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

public interface FocusVideoDelegate {
    /**
     * The binding returned here is the one to pass to every other method for the same row.
     */
    ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    void bindData(@NonNull SeldevoVideoEntity event, @NonNull ViewDataBinding binding, int position);

    /**
     * In FocusVideoBinder the divider is hidden when index equals divider minus one and shown
     * otherwise.
     */
    void updateDivider(ViewDataBinding binding, int index, int divider);

    void setCompletedListener(ViewDataBinding binding, VideoShareView completedListener);

    void bindBestComment(ViewDataBinding binding, BestComment bestComment);

    void setIndex(ViewDataBinding binding,int index);

    void setCoverClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setPlayClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setCommentClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setLikeClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setShareClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setAvatarClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setTitleClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setUserClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setOtherClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    void setFollowClickListener(ViewDataBinding binding, View.OnClickListener clickListener);

    /**
     * In FocusVideoBinder this and setPlayingState write the same playing flag.
     */
    void setPlaying(ViewDataBinding binding, boolean playing);

    void setPlayingVisibility(ViewDataBinding binding, boolean playing, final int visibility);

    void setShareCount(ViewDataBinding binding, Integer shareCount);

    void setLikeCount(ViewDataBinding binding, Integer likeCount, boolean selected);

    void setLiked(ViewDataBinding binding, boolean selected);

    void setCommentCount(ViewDataBinding binding, Integer commentCount);

    void setVideoCompleted(ViewDataBinding binding, boolean completed);

    boolean isFullScreenPlaying(ViewDataBinding binding);

    void resetVideo(ViewDataBinding binding);

    boolean isPlaying(ViewDataBinding binding);

    void setPlayingState(ViewDataBinding binding, boolean playing);

    boolean isVideoReady(ViewDataBinding binding);

    void setManualPause(ViewDataBinding binding, boolean manualPause);

    boolean isManualPauseRequested(ViewDataBinding binding);

    void setManualPlay(ViewDataBinding binding, boolean manualPlay);

    boolean isManualPlayRequested(ViewDataBinding binding);

    void setPlayInFullScreen(ViewDataBinding binding, boolean fullScreen);

    void refreshPlayer(ViewDataBinding binding);

    /**
     * In FocusVideoBinder these three methods together manage the single TextureView child of the
     * row's video frame, and hasTextureView reports whether it is present.
     */
    void removeTextureView(ViewDataBinding binding);

    void attachTextureView(ViewDataBinding binding, TextureView.SurfaceTextureListener surfaceTextureListener);

    void startPlaying(ViewDataBinding binding,int position);

    void hideVideo(ViewDataBinding binding);

    void showVideo(ViewDataBinding binding);

    void showCoverImage(ViewDataBinding binding);

    /**
     * In FocusVideoBinder stopPlayback and resetPlayerState change the same flag and visibilities.
     */
    void stopPlayback(ViewDataBinding binding);
    void resetPlayerState(ViewDataBinding binding);

    View getTextureContainer(ViewDataBinding binding);

    boolean hasTextureView(ViewDataBinding binding);

    /**
     * In FocusVideoBinder this returns screen coordinates as a two-element array of x and y.
     */
    int[] getCoverLocation(ViewDataBinding binding);
}
