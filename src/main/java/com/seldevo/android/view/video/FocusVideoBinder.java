/*
 * Renders one video feed item into the item_focus_video layout and drives that row's playback
 * overlay. createBinding inflates the row and bindData fills it from a SeldevoVideoEntity, sizing
 * the cover, video frame and overlays from the video's aspect ratio; the other methods are then
 * called with that same binding to wire click listeners and switch playback state. The play
 * control view holds the shared flags (playing, completed, full screen, manual play and pause),
 * which the setters write and the boolean getters read back. The video surface is a TextureView
 * held as the child of videoFrame: attachTextureView adds it, and removeTextureView and each
 * bindData remove it. Most methods skip a binding that is null or not an ItemFocusVideoBinding,
 * and the getters then fall back to the superclass or a fixed default.
 */
package com.seldevo.android.view.video;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemFocusVideoBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.maininterface.VideoShareView;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.view.widget.RoundOutlineProvider;

public class FocusVideoBinder extends BaseItemRenderer {
    /**
     * Used for the screen width and dimension lookups in bindData and for the corner radius in
     * attachTextureView.
     */
    private Context context;

    public FocusVideoBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The row is inflated with parent for its layout params but not attached to it; the caller
        // decides when to add the root view.
        return DataBindingUtil.inflate(inflater, R.layout.item_focus_video, parent, false);
    }

    @Override
    public void bindData(@NonNull SeldevoVideoEntity event, @NonNull ViewDataBinding binding, int position) {
        // Unchecked cast: unlike the other methods, bindData requires a binding made by
        // createBinding, and any other type throws ClassCastException.
        ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
        mBinding.nickname.setText(event.getNickname());
        mBinding.date.setText(event.getCreate_time());
        mBinding.loveNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(event.getUser_like_total())));
        mBinding.shareNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(event.getUser_share_total())));
        // Selected only when user_video_like is exactly 1; every other value clears the icon,
        // which also clears a state left by an earlier item on the same binding.
        if (event.getUser_video_like() == 1) {
            mBinding.loveIcon.setSelected(true);
        } else {
            mBinding.loveIcon.setSelected(false);
        }
        mBinding.commentNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(event.getUser_comment_total())));

        // The vip badge is hidden only for grade 1; every other grade, including 0, shows it.
        if (event.getUser_grade() == 1) {
            mBinding.vip.setVisibility(View.GONE);
        } else {
            mBinding.vip.setVisibility(View.VISIBLE);
        }

        // Width and height stay 0 when either dimension is null or the width is 0. In that case the
        // layout params keep their previous size and the thumbnail is requested with 0 by 0.
        int width = 0;
        int height = 0;
        // Both values are unboxed below, so both must be non-null, and the width, a divisor in
        // both branches, must not be 0.
        if (event.getWidth() != null && event.getHeight() != null && event.getWidth() != 0) {
            // Only a strictly wider video takes the landscape branch, so a square video falls to
            // the narrower 65% branch. The width is multiplied before dividing to keep precision:
            // a 1920x1080 video with a computed width of 1004 gets height 1004*1080/1920 = 564
            // after integer truncation.
            if (event.getWidth() > event.getHeight()) {//横向视频
                width = (int) (DisplayUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.x_76));
                height = width * event.getHeight() / event.getWidth();
            } else {
                // The cast truncates the scaled width, e.g. 1080 * 0.65 = 702.0 gives 702, and a
                // 720x1280 video then gets height 702*1280/720 = 1248.
                width = (int) (DisplayUtils.getScreenWidth(context) * 0.65);
                height = width * event.getHeight() / event.getWidth();
            }
            // All four views get the same size so the cover, the texture frame, the completed
            // overlay and the clickable area stay aligned on top of each other.
            ViewGroup.LayoutParams coverLayoutParams = mBinding.videoCover.getLayoutParams();
            ViewGroup.LayoutParams videoLayoutLayoutParams = mBinding.videoLayout.getLayoutParams();
            ViewGroup.LayoutParams videoFrameLayoutParams = mBinding.videoFrame.getLayoutParams();
            ViewGroup.LayoutParams videoCompletedLayoutParams = mBinding.videoCompleted.getLayoutParams();
            coverLayoutParams.width = width;
            coverLayoutParams.height = height;
            videoLayoutLayoutParams.width = width;
            videoLayoutLayoutParams.height = height;
            videoFrameLayoutParams.width = width;
            videoFrameLayoutParams.height = height;
            videoCompletedLayoutParams.width = width;
            videoCompletedLayoutParams.height = height;
            mBinding.videoCover.setLayoutParams(coverLayoutParams);
            mBinding.videoCompleted.setLayoutParams(videoCompletedLayoutParams);
            mBinding.videoLayout.setLayoutParams(videoLayoutLayoutParams);
            mBinding.videoFrame.setLayoutParams(videoFrameLayoutParams);
        }

        // Each bind empties videoFrame, so a binding reused for another item holds no stale
        // TextureView and the next attachTextureView builds a new one.
        mBinding.videoCompleted.setVisibility(View.GONE);
        mBinding.videoFrame.setVisibility(View.VISIBLE);
        mBinding.videoFrame.removeAllViews();
        // The completed overlay is told which row and entity it belongs to, so whatever it does on
        // completion refers to this item.
        mBinding.videoCompleted.setVideoInfo(position, event);
        mBinding.videoCompleted.setVisibility(View.GONE);
        mBinding.videoCover.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the loading layout's space in the row while hiding it.
        mBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(event.getTitle())) {
            mBinding.videoTitle.setVisibility(View.VISIBLE);
            mBinding.videoTitle.setText(event.getTitle());
        } else {
            mBinding.videoTitle.setVisibility(View.GONE);
        }
        //封面图像尺寸
        String coverUrl;
        // The avatar goes through Glide while the cover goes through Fresco, the cover at a
        // thumbnail size taken from the width and height worked out above.
        GlideHelper.getInstance().loadUserImage((ImageView) mBinding.avatar, (Object) event.getHead_img());
        coverUrl = AppTextUtils.thumbnailUrl(event.getCover_img(), width, height);
        FrescoHelper.getInstance().loadUri(mBinding.videoCover, coverUrl);
        // Play control flags go back to a stopped, inline state. Manual pause starts as true here
        // and stays so until showVideo or setManualPause clears it, so isManualPauseRequested
        // returns true right after binding.
        mBinding.playControl.setIsPlaying(false);
        mBinding.playControl.setVisibility(View.VISIBLE);
        mBinding.playControl.setPlayInFullScreen(false);
        mBinding.playControl.setHandPlayVideo(false);
        mBinding.playControl.setHandPauseVideo(true);
        mBinding.playControl.setVideoCompleted(false);
    }

    @Override
    public void updateDivider(ViewDataBinding binding, int index, int divider) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // The divider is hidden only on the last index when divider holds the item count: with
            // divider 5, index 4 hides it and indexes 0 to 3 show it.
            if (index == divider - 1) {
                ((ItemFocusVideoBinding) binding).divider.setVisibility(View.GONE);
            } else {
                ((ItemFocusVideoBinding) binding).divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCompletedListener(ViewDataBinding binding, VideoShareView completedListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).videoCompleted.setVideoCompletedListener(completedListener);
        }
    }

    @Override
    public void setIndex(ViewDataBinding binding, int index) {

    }

    @Override
    public void setCoverClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).videoLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setPlayClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setCommentClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).shareLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setLikeClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).commentLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setShareClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).loveLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setAvatarClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).avatar.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setTitleClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).nickname.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setUserClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {

    }

    @Override
    public void setOtherClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {

    }

    @Override
    public void setFollowClickListener(ViewDataBinding binding, View.OnClickListener clickListener) {

    }

    @Override
    public void setPlaying(ViewDataBinding binding, boolean playing) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setIsPlaying(playing);
        }
    }

    @Override
    public void setPlayingVisibility(ViewDataBinding binding, boolean playing, int visibility) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setIsPlaying(playing);
            ((ItemFocusVideoBinding) binding).playControl.setVisibility(visibility);
        }
    }

    @Override
    public void setShareCount(ViewDataBinding binding, Integer shareCount) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).shareNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(shareCount)));
        }
    }

    @Override
    public void setLikeCount(ViewDataBinding binding, Integer likeCount, boolean selected) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).loveNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(likeCount)));
            // The count text is written first, and the icon state is then set through setLiked so
            // both paths share the same selection logic.
            setLiked(binding, selected);
        }
    }

    @Override
    public void setLiked(ViewDataBinding binding, boolean selected) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            if (selected) {
                mBinding.loveIcon.setSelected(true);
            } else {
                mBinding.loveIcon.setSelected(false);
            }
        }
    }

    @Override
    public void setCommentCount(ViewDataBinding binding, Integer commentCount) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).commentNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(commentCount)));
        }
    }

    @Override
    public void setVideoCompleted(ViewDataBinding binding, boolean completed) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setVideoCompleted(completed);
        }
    }

    @Override
    public boolean isFullScreenPlaying(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // Reads the full-screen flag kept on the play control; setPlayInFullScreen sets it,
            // and bindData and showVideo reset it to false.
            return ((ItemFocusVideoBinding) binding).playControl.isPlayInFullScreen();
        } else {
            return super.isFullScreenPlaying(binding);
        }
    }

    @Override
    public void resetVideo(ViewDataBinding binding) {
        // Puts the row into a loading look: the spinner layout shows, the play button hides and
        // the completed flag is cleared.
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).videoLoadLayout.setVisibility(View.VISIBLE);
            ((ItemFocusVideoBinding) binding).playControl.setVisibility(View.GONE);
            ((ItemFocusVideoBinding) binding).playControl.setVideoCompleted(false);
        }
    }

    @Override
    public void startPlaying(ViewDataBinding binding, int position) {
        // The position argument is not used; only the binding's views change.
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setIsPlaying(true);
            ((ItemFocusVideoBinding) binding).playControl.setVisibility(View.VISIBLE);
            ((ItemFocusVideoBinding) binding).videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isPlaying(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            return ((ItemFocusVideoBinding) binding).playControl.getIsPlaying();
        } else {
            return super.isPlaying(binding);
        }
    }

    @Override
    public void setPlayingState(ViewDataBinding binding, boolean playing) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setIsPlaying(playing);
        }
    }

    @Override
    public boolean isVideoReady(ViewDataBinding binding) {

        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // Returns the play control's completed flag, which showCoverImage sets to true and
            // bindData, resetVideo and showVideo set to false.
            return ((ItemFocusVideoBinding) binding).playControl.isVideoCompleted();
        } else {
            return super.isVideoReady(binding);
        }

    }

    @Override
    public void setManualPause(ViewDataBinding binding, boolean manualPause) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setHandPauseVideo(manualPause);
        }
    }

    @Override
    public boolean isManualPauseRequested(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // True right after bindData, false after showVideo, otherwise whatever setManualPause
            // last stored.
            return ((ItemFocusVideoBinding) binding).playControl.isHandPauseVideo();
        } else {
            return super.isManualPauseRequested(binding);
        }
    }

    @Override
    public void setManualPlay(ViewDataBinding binding, boolean manualPlay) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setHandPlayVideo(manualPlay);
        }
    }

    @Override
    public boolean isManualPlayRequested(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // False right after bindData and after showVideo, otherwise whatever setManualPlay
            // last stored.
            return ((ItemFocusVideoBinding) binding).playControl.isHandPlayVideo();
        } else {
            return super.isManualPlayRequested(binding);
        }
    }

    @Override
    public void setPlayInFullScreen(ViewDataBinding binding, boolean fullScreen) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ((ItemFocusVideoBinding) binding).playControl.setPlayInFullScreen(fullScreen);
        }
    }

    @Override
    public void refreshPlayer(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            // In full screen the completed overlay takes the row and the play button is hidden;
            // inline it is the reverse. Both cases mark playback stopped and hide the loader.
            if (mBinding.playControl.isPlayInFullScreen()) {
                mBinding.videoCompleted.setVisibility(View.VISIBLE);
                mBinding.playControl.setIsPlaying(false);
                mBinding.playControl.setVisibility(View.GONE);
            } else {
                mBinding.videoCompleted.setVisibility(View.GONE);
                mBinding.playControl.setIsPlaying(false);
                mBinding.playControl.setVisibility(View.VISIBLE);
            }
            mBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void removeTextureView(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            mBinding.videoFrame.setVisibility(View.VISIBLE);
            // The frame stays visible but empty, so hasTextureView turns false and the next
            // attachTextureView creates a new surface.
            if (mBinding.videoFrame.getChildCount() != 0) {
                mBinding.videoFrame.removeAllViews();
            }
        }
    }

    @Override
    public void attachTextureView(ViewDataBinding binding, TextureView.SurfaceTextureListener surfaceTextureListener) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            mBinding.videoFrame.setVisibility(View.VISIBLE);
            // A new TextureView is made only when the frame is empty; otherwise the existing one
            // is kept and only its listener is replaced.
            if (mBinding.videoFrame.getChildCount() == 0) {
                CallerLogger.logLong("新建TextureView");
                CallerLogger.logLong("init————TextureView");
                try {
                    // Built on the application instance, not on the context given to this binder.
                    TextureView view = new TextureView(App.getInstance());
                    view.setLayoutParams(new ViewGroup.LayoutParams(mBinding.videoLayout.getWidth(), mBinding.videoLayout.getHeight()));
                    // Outline clipping with rounded corners needs API 21; on older versions the
                    // surface keeps square corners.
                    if (Build.VERSION.SDK_INT >= 21) {
                        view.setOutlineProvider(new RoundOutlineProvider(context.getResources()
                                .getDimension(R.dimen.x_14)));
                        view.setClipToOutline(true);
                    }
                    // getWidth and getHeight return the frame's laid-out size as of this call, so
                    // they are 0 if the frame has not been through layout yet.
                    view.setLayoutParams(new ViewGroup.LayoutParams(mBinding.videoFrame.getWidth(), mBinding.videoFrame.getHeight()));
                    mBinding.videoFrame.addView(view);
                    view.setSurfaceTextureListener(surfaceTextureListener);
                } catch (Exception e) {
                }
            } else {
                // Casting child 0 to TextureView relies on this method being the only place that
                // adds children to videoFrame.
                CallerLogger.logLong("已存在TextureView");
                ((TextureView) mBinding.videoFrame.getChildAt(0))
                        .setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    @Override
    public void hideVideo(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            // The video frame and its TextureView are left as they are; only the overlay and the
            // play button disappear.
            mBinding.videoCompleted.setVisibility(View.GONE);
            mBinding.playControl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideo(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            mBinding.playControl.setIsPlaying(true);
            mBinding.playControl.setVisibility(View.VISIBLE);

            // Only INVISIBLE, as set by showCoverImage, is undone; a frame that is GONE stays
            // GONE.
            if (mBinding.videoFrame.getVisibility() == View.INVISIBLE) {
                mBinding.videoFrame.setVisibility(View.VISIBLE);
            }
            mBinding.videoCompleted.setVisibility(View.GONE);
            mBinding.playControl.setVideoCompleted(false);
            mBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
            // Clears full screen, completed and both manual flags so the row reads as playing
            // inline, whatever state it was in before.
            mBinding.playControl.setPlayInFullScreen(false);
            mBinding.playControl.setIsPlaying(true);
            mBinding.playControl.setHandPauseVideo(false);
            mBinding.playControl.setHandPlayVideo(false);
        }
    }

    @Override
    public void showCoverImage(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            // INVISIBLE keeps the frame's size and its TextureView, letting showVideo bring the
            // same surface back without building a new one.
            mBinding.videoFrame.setVisibility(View.INVISIBLE);
            mBinding.videoCompleted.setVisibility(View.VISIBLE);
            mBinding.playControl.setVideoCompleted(true);
            mBinding.playControl.setIsPlaying(false);
        }
    }

    @Override
    public void stopPlayback(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
            // Marks playback stopped while keeping the play button visible so the user can start
            // it again.
            mBinding.playControl.setIsPlaying(false);
            mBinding.playControl.setVisibility(View.VISIBLE);
            mBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void resetPlayerState(ViewDataBinding binding) {
        if (binding == null || !(binding instanceof ItemFocusVideoBinding)) {
            return;
        }
        ItemFocusVideoBinding mBinding = (ItemFocusVideoBinding) binding;
        // Performs the same three steps as stopPlayback, with an early return for a null or
        // foreign binding.
        mBinding.playControl.setIsPlaying(false);
        mBinding.playControl.setVisibility(View.VISIBLE);
        mBinding.videoLoadLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public View getTextureContainer(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // Returns the frame that holds the TextureView, not the surface itself; a null or
            // foreign binding yields null rather than the superclass value.
            return ((ItemFocusVideoBinding) binding).videoFrame;  //videoFrame
        } else {
            return null;
        }
    }

    @Override
    public boolean hasTextureView(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // True once attachTextureView has added a surface, and false after removeTextureView
            // or bindData empties the frame.
            return ((ItemFocusVideoBinding) binding).videoFrame.getChildCount() > 0;
        } else {
            return false;
        }
    }

    @Override
    public int[] getCoverLocation(ViewDataBinding binding) {
        if (binding != null && (binding instanceof ItemFocusVideoBinding)) {
            // A new array is returned on each call, filled with the screen x and y of
            // videoLayout's top-left corner.
            int[] location = {0, 0};
            ((ItemFocusVideoBinding) binding).videoLayout.getLocationOnScreen(location);  //videoLayout
            return location;
        } else {
            return super.getCoverLocation(binding);
        }
    }

}
