/*
 * Holds typed references to the 35 views of the item_category_video layout, from the header avatar
 * and nickname through the video area, playback controls, like, comment and share counters, to the
 * special comment block. The inflate and bind overloads pass R.layout.item_category_video to
 * DataBindingUtil. The concrete subclass then looks up the views and feeds them to the protected
 * constructor, which assigns every field once. Code that fills a video row reads these fields
 * instead of calling findViewById.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class CategoryVideoBinding extends ViewDataBinding {
    /**
     * Filled from the view with id VideoCompletedLayout, which starts with a capital letter.
     */
    @NonNull
    public final com.seldevo.android.view.widget.VideoCompletedLayout videoCompletedLayout;
    /**
     * Filled from the view with id cancel, whose name differs from this field.
     */
    @NonNull
    public final android.widget.LinearLayout cancelLayout;
    /**
     * Filled from the view with id comment_avatar.
     */
    @NonNull
    public final android.widget.RelativeLayout commentAvatarLayout;
    /**
     * Together with commentAvatarLayout, specialCommentAvatar and specialCommentCvVip, this
     * belongs to the views under special_comment in the subclass's id table.
     */
    @NonNull
    public final android.widget.TextView commentNickname;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView cvAvatar;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView cvVip;
    @NonNull
    public final com.seldevo.android.view.widget.FontIconView delete;
    @NonNull
    public final View diviler;
    @NonNull
    public final android.widget.TextView expandComment;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final com.seldevo.android.view.widget.FontIconView fullScreen;
    @NonNull
    public final android.widget.RelativeLayout headUser;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView ivLove;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivVideoCover;
    /**
     * llLove, llComment and llShare each wrap an icon and a counter: ivLove with tvLoveNum,
     * tvCommentNum, and shareNum.
     */
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llLove;
    @NonNull
    public final android.widget.LinearLayout llShare;
    /**
     * Filled from id ll_uninterested. Together with uninterestedVideo and cancelLayout, it takes
     * the next three slots after delete in the subclass's table.
     */
    @NonNull
    public final android.widget.LinearLayout llUninterested;
    @NonNull
    public final com.seldevo.android.view.widget.PlayerControlView playControl;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView redLantern;
    @NonNull
    public final android.widget.RelativeLayout rlAvatar;
    @NonNull
    public final android.widget.RelativeLayout rlVideo;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView scrubVideoCover;
    @NonNull
    public final android.widget.TextView shareNum;
    @NonNull
    public final android.widget.LinearLayout specialComment;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView specialCommentAvatar;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView specialCommentCvVip;
    @NonNull
    public final android.widget.TextView tvCommentNum;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvLoveNum;
    @NonNull
    public final android.widget.TextView tvNickname;
    /**
     * Holds the view with id tv_video_title, typed as IconLayout rather than TextView.
     */
    @NonNull
    public final com.seldevo.android.view.widget.IconLayout videoTitleLayout;
    @NonNull
    public final android.widget.TextView uninterestedVideo;
    @NonNull
    public final com.seldevo.android.view.widget.VideoLoadLayout videoLoadLayout;
    /**
     * Takes one argument per field, 35 in all, in a fixed order. Eight arguments are TextViews,
     * six are LinearLayouts and four share one circular image type. Swapping two arguments of the
     * same type compiles but binds the wrong view, so a subclass must keep this exact order.
     */
    protected CategoryVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.seldevo.android.view.widget.VideoCompletedLayout videoCompletedLayout
        , android.widget.LinearLayout cancelLayout
        , android.widget.RelativeLayout commentAvatarLayout
        , android.widget.TextView commentNickname
        , de.hdodenhof.circleimageview.CircleImageView cvAvatar
        , de.hdodenhof.circleimageview.CircleImageView cvVip
        , com.seldevo.android.view.widget.FontIconView delete
        , View diviler
        , android.widget.TextView expandComment
        , android.widget.FrameLayout flVideo
        , com.seldevo.android.view.widget.FontIconView fullScreen
        , android.widget.RelativeLayout headUser
        , com.seldevo.android.view.widget.AhImageView ivLove
        , com.facebook.drawee.view.SimpleDraweeView ivVideoCover
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llLove
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llUninterested
        , com.seldevo.android.view.widget.PlayerControlView playControl
        , android.widget.ProgressBar progressBar
        , com.seldevo.android.view.widget.AhImageView redLantern
        , android.widget.RelativeLayout rlAvatar
        , android.widget.RelativeLayout rlVideo
        , com.facebook.drawee.view.SimpleDraweeView scrubVideoCover
        , android.widget.TextView shareNum
        , android.widget.LinearLayout specialComment
        , de.hdodenhof.circleimageview.CircleImageView specialCommentAvatar
        , de.hdodenhof.circleimageview.CircleImageView specialCommentCvVip
        , android.widget.TextView tvCommentNum
        , android.widget.TextView tvDate
        , android.widget.TextView tvLoveNum
        , android.widget.TextView tvNickname
        , com.seldevo.android.view.widget.IconLayout videoTitleLayout
        , android.widget.TextView uninterestedVideo
        , com.seldevo.android.view.widget.VideoLoadLayout videoLoadLayout
    ) {
        // The super call comes first so the base class knows its component, root and local field
        // count before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoCompletedLayout = videoCompletedLayout;
        this.cancelLayout = cancelLayout;
        this.commentAvatarLayout = commentAvatarLayout;
        this.commentNickname = commentNickname;
        this.cvAvatar = cvAvatar;
        this.cvVip = cvVip;
        this.delete = delete;
        this.diviler = diviler;
        this.expandComment = expandComment;
        this.flVideo = flVideo;
        this.fullScreen = fullScreen;
        this.headUser = headUser;
        this.ivLove = ivLove;
        this.ivVideoCover = ivVideoCover;
        this.llComment = llComment;
        this.llLove = llLove;
        this.llShare = llShare;
        this.llUninterested = llUninterested;
        this.playControl = playControl;
        this.progressBar = progressBar;
        this.redLantern = redLantern;
        this.rlAvatar = rlAvatar;
        this.rlVideo = rlVideo;
        this.scrubVideoCover = scrubVideoCover;
        this.shareNum = shareNum;
        this.specialComment = specialComment;
        this.specialCommentAvatar = specialCommentAvatar;
        this.specialCommentCvVip = specialCommentCvVip;
        this.tvCommentNum = tvCommentNum;
        this.tvDate = tvDate;
        this.tvLoveNum = tvLoveNum;
        this.tvNickname = tvNickname;
        this.videoTitleLayout = videoTitleLayout;
        this.uninterestedVideo = uninterestedVideo;
        this.videoLoadLayout = videoLoadLayout;
    }
    /**
     * Uses the default component. With attachToRoot false, root still provides layout parameters,
     * which suits list adapters that attach rows later.
     */
    @NonNull
    public static CategoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((CategoryVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_category_video, root, attachToRoot, component));
    }
    @NonNull
    public static CategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static CategoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((CategoryVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_category_video, null, false, component));
    }
    /**
     * Binds an existing view from item_category_video, for example a recycled row, with the
     * default component.
     */
    public static CategoryVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the layout id lets the base class choose this layout's binding for the view; the
     * result is then cast.
     */
    public static CategoryVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (CategoryVideoBinding)bind(component, view, R.layout.item_category_video);
    }
}
