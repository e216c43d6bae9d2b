/*
 * Renders one video row of a category list through data binding. createBinding inflates the row
 * layout, and bindData fills in its text, counts, like and VIP state, title, best comment and
 * cover, then resets every player control to an idle state. The other overrides are callbacks
 * through which a player outside this class drives the row. They set flags on playControl
 * (playing, full screen, manual play or pause, completed), switch between the loading, playing and
 * completed overlays, and add or reuse one TextureView inside flVideo. State lives in the bound
 * views, mostly in playControl's flags, so the getters read back what earlier setters and bindData
 * wrote. Callbacks given a binding of another type do nothing or fall back to the superclass.
 */
package com.seldevo.android.view.video;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.databinding.CategoryVideoBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.entity.BestComment;
import com.seldevo.android.maininterface.VideoShareView;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.util.PrefsHelper;

public class VideoCategoryBinder extends BaseItemRenderer {
    /**
     * Used to read the screen width when sizing the cover and video areas, and to load the two
     * slide animations in bindData.
     */
    private Context context;

    public VideoCategoryBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the inflated root layout params from
        // viewGroup but leaves adding it to the caller.
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_category_video, viewGroup, false);
    }


    @Override
    public void bindData(@NonNull final SeldevoVideoEntity videoEntity, @NonNull ViewDataBinding binding, final int position) {
        // A binding of any other type is skipped, so nothing is bound and no listeners are set.
        if (binding instanceof CategoryVideoBinding) {
            final CategoryVideoBinding categoryBinding = (CategoryVideoBinding) binding;
            categoryBinding.tvNickname.setText(videoEntity.getNickname());
            categoryBinding.tvDate.setText(videoEntity.getCreate_time());

            // Each count is converted by AppUtils.toIntOrZero before formatCountShort shortens it.
            // Like, share and comment counts all follow this path, as do the later setShareCount,
            // setLikeCount and setCommentCount.
            categoryBinding.tvLoveNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(videoEntity.getUser_like_total())));

            categoryBinding.shareNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(videoEntity.getUser_share_total())));
            // The like state is shown only through ivLove's selected flag. Exactly 1 means liked,
            // and every other value shows unliked.
            if (videoEntity.getUser_video_like() == 1) {
                categoryBinding.ivLove.setSelected(true);

            } else {
                categoryBinding.ivLove.setSelected(false);
            }
            categoryBinding.tvCommentNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(videoEntity.getUser_comment_total())));
            // A grade of exactly 1 hides the VIP mark, and any other grade shows it.
            if (videoEntity.getUser_grade() == 1) {
                categoryBinding.cvVip.setVisibility(View.GONE);
            } else {
                categoryBinding.cvVip.setVisibility(View.VISIBLE);
            }
            // Puts the delete / not-interested pair back into its resting state: delete shown and
            // the panel hidden. The two slide animations below start from this state, and a reused
            // row may still be showing the panel.
            categoryBinding.delete.setVisibility(View.VISIBLE);
            categoryBinding.llUninterested.setVisibility(View.GONE);
            categoryBinding.flVideo.setVisibility(View.VISIBLE);
            // Dropping any TextureView left from an earlier bind leaves flVideo with zero
            // children. hasTextureView then returns false, and attachTextureView builds a new
            // view.
            categoryBinding.flVideo.removeAllViews();

            // bindCover sizes videoCompletedLayout and flVideo from the video's dimensions, so it
            // runs before the overlays below are reset.
            bindCover(categoryBinding, videoEntity);

            categoryBinding.videoCompletedLayout.setVideoInfo(position, videoEntity);
            // The completed overlay and loading layout start hidden, and progress starts at 0.
            // showCoverImage later sets progress to 100 on the same scale.
            categoryBinding.videoCompletedLayout.setVisibility(View.GONE);
            categoryBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
            categoryBinding.progressBar.setProgress(0);
            categoryBinding.progressBar.setVisibility(View.GONE);
            //如果是活动视频
            if (videoEntity.isNewYearVideo() && System.currentTimeMillis() < PrefsHelper.getLong("extra_key_new_year_video_expiration_time") * 1000L) {
                // Reached only for an entity flagged isNewYearVideo while the current time is
                // before the stored expiry. The stored value is treated as seconds and multiplied
                // by 1000L so the product is a long in milliseconds, as currentTimeMillis is. For
                // example, 1,000,000 becomes 1,000,000,000 ms. This branch also tags
                // videoTitleLayout with the row position.
                categoryBinding.videoTitleLayout.setVisibility(View.VISIBLE);
                categoryBinding.videoTitleLayout.setTag(position);
                categoryBinding.videoTitleLayout.setTextAndIcon(videoEntity.getTitle(), R.drawable.ic_header_red_packet);

            } else {
                // Outside that case, a non-empty title is shown without an icon, and an empty or
                // null title hides the title layout.
                if (!TextUtils.isEmpty(videoEntity.getTitle())) {
                    categoryBinding.videoTitleLayout.setVisibility(View.VISIBLE);
                    categoryBinding.videoTitleLayout.setTextAndIcon(videoEntity.getTitle(), null);
                } else {
                    categoryBinding.videoTitleLayout.setVisibility(View.GONE);
                }
            }


            //加载圆形头像
            GlideHelper.getInstance().loadUserImage((ImageView) categoryBinding.cvAvatar, (Object) videoEntity.getHead_img());

            // Shows the best-comment block, or hides it when the entity has no best comment.
            bindBestComment(binding, videoEntity.getBest_comment());

            // The red lantern badge appears only on position 0.
            setIndexBadge(categoryBinding, position);

            // Idle flags that the getters read back later. Not playing, not full screen, no manual
            // play and not completed, but manual pause starts as true; showVideo clears it to
            // false.
            categoryBinding.playControl.setIsPlaying(false);
            categoryBinding.playControl.setVisibility(View.VISIBLE);
            categoryBinding.playControl.setPlayInFullScreen(false);
            categoryBinding.playControl.setHandPlayVideo(false);
            categoryBinding.playControl.setHandPauseVideo(true);
            categoryBinding.playControl.setVideoCompleted(false);
            // Both animations are loaded again on every bind, and their listeners capture this
            // row's categoryBinding. Sliding right-to-left hides delete when it starts and reveals
            // llUninterested when it ends; left-to-right restores delete and hides the panel when
            // it ends.
            final Animation rightToLeftAnim = AnimationUtils.loadAnimation(context, R.anim.right_to_left_anim);
            rightToLeftAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    categoryBinding.delete.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    categoryBinding.llUninterested.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            final Animation leftToRightAnim = AnimationUtils.loadAnimation(context, R.anim.left_to_right_anim);
            leftToRightAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    categoryBinding.delete.setVisibility(View.VISIBLE);
                    categoryBinding.llUninterested.setVisibility(View.GONE);


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            categoryBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first lets the new slide replace any animation still running on
                    // llUninterested, so repeated taps restart it.
                    categoryBinding.llUninterested.clearAnimation();
                    categoryBinding.llUninterested.startAnimation(rightToLeftAnim);
                }
            });

            categoryBinding.cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button runs the reverse slide, which returns the row to the
                    // resting state set at the top of bindData.
                    categoryBinding.llUninterested.clearAnimation();
                    categoryBinding.llUninterested.startAnimation(leftToRightAnim);
                }
            });
        }
    }

    /**
     * Sizes the cover, the video container and the completed overlay from the video's own
     * dimensions, then loads the cover images. If width or height is null, or the width is 0, no
     * layout params change, both sizes stay 0 and only the full-width cover is loaded, since 0 >= 0.
     */
    public void bindCover(CategoryVideoBinding binding, SeldevoVideoEntity videoEntity) {
        // Both stay 0 unless the entity has a non-null height and a non-null, non-zero width.
        int width = 0;
        int height = 0;
        if (videoEntity.getWidth() != null && videoEntity.getHeight() != null && videoEntity.getWidth() != 0) {
            // Landscape or square video spans the full screen width, and its height is scaled by
            // the video's aspect ratio. For example, 1920x1080 on a 1080 px screen gives 1080 *
            // 1080 / 1920 = 607 with integer division. Multiplying before dividing keeps
            // precision.
            if (videoEntity.getWidth() >= videoEntity.getHeight()) {
                width = DisplayUtils.getScreenWidth(context);
                height = videoEntity.getHeight() * width / videoEntity.getWidth();
                ViewGroup.LayoutParams scrubLayoutParams = binding.scrubVideoCover.getLayoutParams();
                scrubLayoutParams.width = width;
                scrubLayoutParams.height = height;
                binding.scrubVideoCover.setLayoutParams(scrubLayoutParams);
                // In this case only scrubVideoCover shows the picture, so the separate foreground
                // cover is hidden.
                binding.ivVideoCover.setVisibility(View.GONE);
            } else {
                // Portrait video gets 55% of the screen width for the foreground, while
                // scrubVideoCover still spans the full width at the same height. For example,
                // 720x1280 on a 1080 px screen gives width (int) 594.0 = 594 and height 1280 * 594
                // / 720 = 1056.
                width = (int) (0.55d * DisplayUtils.getScreenWidth(context));
                height = videoEntity.getHeight() * width / videoEntity.getWidth();
                ViewGroup.LayoutParams selParams = binding.ivVideoCover.getLayoutParams();
                ViewGroup.LayoutParams scrubLayoutParams = binding.scrubVideoCover.getLayoutParams();
                selParams.width = width;
                selParams.height = height;
                scrubLayoutParams.width = DisplayUtils.getScreenWidth(context);
                scrubLayoutParams.height = height;
                binding.ivVideoCover.setLayoutParams(selParams);
                binding.scrubVideoCover.setLayoutParams(scrubLayoutParams);
                binding.ivVideoCover.setVisibility(View.VISIBLE);
            }
            // The outer container and completed overlay span the full screen width. flVideo takes
            // the picture's own width and height so the video surface keeps its aspect ratio, e.g.
            // 594x1056 inside a 1080-wide row.
            ViewGroup.LayoutParams layoutParams = binding.rlVideo.getLayoutParams();
            ViewGroup.LayoutParams textureParams = binding.flVideo.getLayoutParams();

            ViewGroup.LayoutParams completeParams = binding.videoCompletedLayout.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(context);
            layoutParams.height = height;

            textureParams.width = width;
            textureParams.height = height;

            completeParams.width = DisplayUtils.getScreenWidth(context);
            completeParams.height = height;

            binding.rlVideo.setLayoutParams(layoutParams);
            binding.flVideo.setLayoutParams(textureParams);

            binding.videoCompletedLayout.setLayoutParams(completeParams);
        }
        // The base thumbnail is always requested at screen width by the computed height, whichever
        // branch above ran.
        String url = AppTextUtils.thumbnailUrl(videoEntity.getCover_img(), DisplayUtils.getScreenWidth(context), height);
        // Landscape, square and unsized videos load one center-cropped cover. Portrait videos load
        // a blurred full-width backdrop, made by appending a blur suffix to the base URL, plus a
        // sharp foreground at width by height.
        if (width >= height) {
            FrescoHelper.getInstance().loadCenterCrop(binding.scrubVideoCover, url);
        } else {
            String blurUrl = url + "/blur/35x8";
            String sel = AppTextUtils.thumbnailUrl(videoEntity.getCover_img(), width, height);
            FrescoHelper.getInstance().loadCenterCrop(binding.scrubVideoCover, blurUrl);
            FrescoHelper.getInstance().loadCenterCrop(binding.ivVideoCover, sel);
        }
        // Hides the completed overlay a second time here, so bindCover leaves it hidden even when
        // called on its own.
        binding.videoCompletedLayout.setVisibility(View.GONE);
    }

    public void setIndexBadge(CategoryVideoBinding binding, int position) {
        if (position == 0) {
            binding.redLantern.setVisibility(View.VISIBLE);
        } else {
            binding.redLantern.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDivider(ViewDataBinding binding, int position, int itemCount) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Only the last row hides its divider. For example, with itemCount 5, position 4 hides
            // it and positions 0 to 3 show it.
            if (position == itemCount - 1) {
                videoBinding.diviler.setVisibility(View.GONE);
            } else
                videoBinding.diviler.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setCompletedListener(ViewDataBinding binding, VideoShareView shareView) {
        if (binding == null) return;
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Forwards the share view to the completed overlay, which handles the actions shown
            // after a video ends.
            videoBinding.videoCompletedLayout.setVideoCompletedListener(shareView);
        }
    }


    @Override
    public void setCoverClickListener(ViewDataBinding binding, View.OnClickListener listener) {

    }

    @Override
    public void setPlayClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        // Each listener setter replaces any earlier click listener on its view, and a binding of
        // another type is ignored.
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.playControl.setOnClickListener(listener);
        }
    }

    @Override
    public void setCommentClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.llShare.setOnClickListener(listener);
        }
    }

    @Override
    public void setLikeClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.llComment.setOnClickListener(listener);
        }
    }

    @Override
    public void setShareClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.llLove.setOnClickListener(listener);
        }
    }

    @Override
    public void setAvatarClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.cvAvatar.setOnClickListener(listener);
        }
    }

    @Override
    public void setTitleClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.tvNickname.setOnClickListener(listener);
        }
    }

    @Override
    public void setUserClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.fullScreen.setOnClickListener(listener);
        }
    }

    @Override
    public void setOtherClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.specialComment.setOnClickListener(listener);
        }
    }


    @Override
    public void setFollowClickListener(ViewDataBinding binding, View.OnClickListener listener) {
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.uninterestedVideo.setOnClickListener(listener);
        }

    }

    @Override
    public void setPlaying(ViewDataBinding binding, boolean playing) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Changes only the playing flag and leaves visibility alone; setPlayingVisibility sets
            // both in one call.
            videoBinding.playControl.setIsPlaying(playing);
        }
    }

    @Override
    public void setPlayingVisibility(ViewDataBinding binding, boolean playing, int visibility) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.playControl.setIsPlaying(playing);
            videoBinding.playControl.setVisibility(visibility);
        }
    }


    @Override
    public void setShareCount(ViewDataBinding binding, Integer shareCount) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.shareNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(shareCount)));

        }
    }

    @Override
    public void setLikeCount(ViewDataBinding binding, Integer likeCount, boolean isLiked) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.tvLoveNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(likeCount)));
            // The count and the selected state are updated together, so a like toggle needs only
            // this one call.
            setLiked(binding, isLiked);
        }
    }

    @Override
    public void setLiked(ViewDataBinding binding, boolean isLiked) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            if (isLiked) {
                videoBinding.ivLove.setSelected(true);
            } else {
                videoBinding.ivLove.setSelected(false);
            }
        }
    }


    @Override
    public void bindBestComment(ViewDataBinding binding, BestComment comment) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            if (comment != null) {
                videoBinding.specialComment.setVisibility(View.VISIBLE);
                // The comment's avatar is loaded rounded, and the VIP mark shows only for a
                // commenter grade of exactly 2.
                GlideHelper.getInstance().loadRoundedUser(videoBinding.specialCommentAvatar, comment.getUser().getHead_img());
                if (comment.getUser().getUser_grade() == 2) {
                    videoBinding.specialCommentCvVip.setVisibility(View.VISIBLE);
                } else {
                    videoBinding.specialCommentCvVip.setVisibility(View.GONE);

                }
                videoBinding.commentNickname.setText(comment.getUser().getNickname());
                videoBinding.expandComment.setText(comment.getComment());
            } else {
                // A null comment hides the whole block, including the avatar, nickname and text.
                videoBinding.specialComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCommentCount(ViewDataBinding binding, Integer commentCount) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.tvCommentNum.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(commentCount)));
        }
    }

    @Override
    public void setVideoCompleted(ViewDataBinding binding, boolean isCompleted) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.playControl.setVideoCompleted(isCompleted);
        }
    }


    @Override
    public boolean isFullScreenPlaying(ViewDataBinding binding) {
        if (binding == null) {
            // A null binding, or one of another type, gets the superclass answer instead of
            // reading playControl.
            return super.isFullScreenPlaying(binding);
        }
        if (binding instanceof CategoryVideoBinding) {
            // Reads the flag written by setPlayInFullScreen, and reset to false by bindData and
            // showVideo.
            return ((CategoryVideoBinding) binding).playControl.isPlayInFullScreen();
        }
        return super.isFullScreenPlaying(binding);
    }

    @Override
    public void resetVideo(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // The loading state shows videoLoadLayout, hides the play control and clears the
            // completed flag. showVideo, stopPlayback, startPlaying and refreshPlayer later hide
            // the loading layout again.
            videoBinding.videoLoadLayout.setVisibility(View.VISIBLE);
            videoBinding.playControl.setVisibility(View.GONE);
            videoBinding.playControl.setVideoCompleted(false);
        }
    }


    @Override
    public boolean isPlaying(ViewDataBinding binding) {
        if (binding == null) {
            return super.isPlaying(binding);
        }
        if (binding instanceof CategoryVideoBinding) {
            return ((CategoryVideoBinding) binding).playControl.getIsPlaying();
        }
        return super.isPlaying(binding);
    }

    @Override
    public void setPlayingState(ViewDataBinding binding, boolean isPlaying) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            ((CategoryVideoBinding) binding).playControl.setIsPlaying(isPlaying);
        }
    }

    @Override
    public boolean isVideoReady(ViewDataBinding binding) {
        if (binding == null) {
            return super.isVideoReady(binding);
        }
        if (binding instanceof CategoryVideoBinding) {
            return ((CategoryVideoBinding) binding).playControl.isVideoCompleted();
        }
        return super.isVideoReady(binding);
    }


    @Override
    public void setManualPause(ViewDataBinding binding, boolean manualPause) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            ((CategoryVideoBinding) binding).playControl.setHandPauseVideo(manualPause);
        }

    }

    @Override
    public boolean isManualPauseRequested(ViewDataBinding binding) {
        if (binding == null) {
            return super.isManualPauseRequested(binding);
        }
        if (binding instanceof CategoryVideoBinding) {
            // Returns the flag that bindData sets to true, showVideo clears, and setManualPause
            // writes.
            return ((CategoryVideoBinding) binding).playControl.isHandPauseVideo();
        }
        return super.isManualPauseRequested(binding);
    }

    @Override
    public void setManualPlay(ViewDataBinding binding, boolean manualPlay) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            ((CategoryVideoBinding) binding).playControl.setHandPlayVideo(manualPlay);
        }

    }

    @Override
    public boolean isManualPlayRequested(ViewDataBinding binding) {
        if (binding == null) {
            return super.isManualPlayRequested(binding);
        }
        if (binding instanceof CategoryVideoBinding) {
            // Returns the flag that bindData and showVideo set to false and setManualPlay writes.
            return ((CategoryVideoBinding) binding).playControl.isHandPlayVideo();
        }
        return super.isManualPlayRequested(binding);
    }


    @Override
    public void setPlayInFullScreen(ViewDataBinding binding, boolean fullScreen) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            ((CategoryVideoBinding) binding).playControl.setPlayInFullScreen(fullScreen);
        }
    }

    @Override
    public void refreshPlayer(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // When the full-screen flag is set, the row returns showing the completed overlay with
            // the play control hidden. Otherwise it shows the play control, idle. In both cases
            // playing is cleared and the loading layout hidden, but the full-screen flag itself is
            // left as it was.
            if (videoBinding.playControl.isPlayInFullScreen()) {
                //全屏返回
                videoBinding.videoCompletedLayout.setVisibility(View.VISIBLE);
                videoBinding.playControl.setIsPlaying(false);
                videoBinding.playControl.setVisibility(View.GONE);
            } else {
                videoBinding.videoCompletedLayout.setVisibility(View.GONE);
                videoBinding.playControl.setIsPlaying(false);
                videoBinding.playControl.setVisibility(View.VISIBLE);
            }
            videoBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void removeTextureView(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // flVideo stays visible, and its children are removed only when there are any.
            // Afterwards hasTextureView returns false, and the next attachTextureView creates a
            // new view.
            videoBinding.flVideo.setVisibility(View.VISIBLE);
            if (videoBinding.flVideo.getChildCount() != 0)
                videoBinding.flVideo.removeAllViews();
        }
    }

    @Override
    public void attachTextureView(ViewDataBinding binding, TextureView.SurfaceTextureListener listener) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.flVideo.setVisibility(View.VISIBLE);
            // With no child yet, a new TextureView built on the application context is sized to
            // flVideo's current width and height. These are 0 if flVideo has not been laid out
            // yet. The listener is set after the view is added.
            if (videoBinding.flVideo.getChildCount() == 0) {
                CallerLogger.logLong("新建TextureView");
                CallerLogger.logLong("init————TextureView");
                try {
                    TextureView textureView = new TextureView(App.getInstance());
                    textureView.setLayoutParams(new ViewGroup.LayoutParams(videoBinding.flVideo.getWidth(), videoBinding.flVideo.getHeight()));
                    videoBinding.flVideo.addView(textureView);
                    textureView.setSurfaceTextureListener(listener);
                } catch (Exception e) {

                }
            } else {
                CallerLogger.logLong("已存在TextureView");
                // With a child already present, the first child is reused as the TextureView and
                // only its surface listener is replaced.
                TextureView textureView = (TextureView) videoBinding.flVideo.getChildAt(0);
                textureView.setSurfaceTextureListener(listener);

            }
        }
    }

    @Override
    public void hideVideo(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Hides the completed overlay and the play control but leaves flVideo and the progress
            // bar as they are.
            videoBinding.videoCompletedLayout.setVisibility(View.GONE);
            videoBinding.playControl.setVisibility(View.GONE);
        }
    }


    @Override
    public void showVideo(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Puts the row into the playing state: the control and progress are visible, the
            // completed overlay and loading layout are hidden, and the completed, full-screen,
            // manual-pause and manual-play flags are cleared.
            videoBinding.playControl.setIsPlaying(true);
            videoBinding.playControl.setVisibility(View.VISIBLE);
            videoBinding.progressBar.setVisibility(View.VISIBLE);
            // Only INVISIBLE, which showCoverImage sets, is reversed here; a GONE container is
            // left GONE.
            if (videoBinding.flVideo.getVisibility() == View.INVISIBLE)
                videoBinding.flVideo.setVisibility(View.VISIBLE);
            videoBinding.videoCompletedLayout.setVisibility(View.GONE);
            videoBinding.playControl.setVideoCompleted(false);
            videoBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
            videoBinding.playControl.setPlayInFullScreen(false);
            videoBinding.playControl.setIsPlaying(true);
            videoBinding.playControl.setHandPauseVideo(false);
            videoBinding.playControl.setHandPlayVideo(false);

        }
    }


    @Override
    public void setIndex(ViewDataBinding binding, int index) {

        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // The index is passed straight to the progress bar as its progress, on the scale where
            // bindData starts at 0 and showCoverImage ends at 100.
            videoBinding.progressBar.setVisibility(View.VISIBLE);
            videoBinding.progressBar.setProgress(index);
        }
    }

    @Override
    public void showCoverImage(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // The completion state: the video surface is made INVISIBLE, keeping its space, the
            // completed overlay appears, the completed flag is set and progress is full at 100.
            videoBinding.flVideo.setVisibility(View.INVISIBLE);
            videoBinding.videoCompletedLayout.setVisibility(View.VISIBLE);
            videoBinding.playControl.setVideoCompleted(true);
            videoBinding.progressBar.setProgress(100);
        }
    }

    @Override
    public void stopPlayback(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Idle but ready: the control shows as not playing, the progress bar stays visible,
            // and the loading layout is hidden.
            videoBinding.playControl.setIsPlaying(false);
            videoBinding.playControl.setVisibility(View.VISIBLE);
            videoBinding.progressBar.setVisibility(View.VISIBLE);
            videoBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startPlaying(ViewDataBinding binding, int index) {
        if (binding == null) {
            return;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Mirrors stopPlayback with the playing flag set, and does not touch flVideo or the
            // completed overlay.
            videoBinding.playControl.setIsPlaying(true);
            videoBinding.playControl.setVisibility(View.VISIBLE);
            videoBinding.progressBar.setVisibility(View.VISIBLE);
            videoBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void resetPlayerState(ViewDataBinding binding) {
        if (binding == null) return;
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Like stopPlayback, but leaves the progress bar's visibility unchanged.
            videoBinding.playControl.setIsPlaying(false);
            videoBinding.playControl.setVisibility(View.VISIBLE);
            videoBinding.videoLoadLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getTextureContainer(ViewDataBinding binding) {
        if (binding == null) {
            return null;
        }
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // flVideo is the container that attachTextureView fills and removeTextureView empties.
            return videoBinding.flVideo;
        }
        return null;
    }

    @Override
    public boolean hasTextureView(ViewDataBinding binding) {
        if (binding == null)
            return false;
        if (binding instanceof CategoryVideoBinding) {
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            // Any child counts, so this is true whenever attachTextureView has added its view and
            // nothing has removed it since.
            return videoBinding.flVideo.getChildCount() > 0 ? true : false;
        }
        return false;
    }

    @Override
    public int[] getCoverLocation(ViewDataBinding binding) {
        if (binding == null)
            return super.getCoverLocation(binding);
        if (binding instanceof CategoryVideoBinding) {
            // Filled by getLocationOnScreen with rlVideo's screen x and y. For example, a row
            // whose video area starts 300 px from the top returns {0, 300}.
            int[] location = {0, 0};
            CategoryVideoBinding videoBinding = (CategoryVideoBinding) binding;
            videoBinding.rlVideo.getLocationOnScreen(location);
            return location;
        }
        return super.getCoverLocation(binding);
    }


}
