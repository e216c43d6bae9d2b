/*
 * Holds typed references to the nineteen views of one video item and builds them by inflating
 * item_focus_video or by binding a view already inflated from it. The author row uses
 * CircleImageView for the avatar and the vip badge. The video area combines a Fresco
 * SimpleDraweeView cover with a frame and the app's own player control, load and completed views.
 * Below it, share, comment and love layouts each pair with a count TextView, and loveIcon is an
 * AhImageView. Each overload without a DataBindingComponent fetches DataBindingUtil's default and
 * hands off to the one that takes a component, which uses the layout id.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.PlayerControlView;
import com.seldevo.android.view.widget.VideoCompletedLayout;
import com.seldevo.android.view.widget.VideoLoadLayout;

/**
 * Binding for item_focus_video: one video of a followed user, its author, player views and counts.
 */
public abstract class ItemFocusVideoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final TextView date;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AhImageView loveIcon;
    @NonNull
    public final LinearLayout loveLayout;
    @NonNull
    public final TextView loveNum;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final PlayerControlView playControl;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView shareNum;
    @NonNull
    public final VideoCompletedLayout videoCompleted;
    @NonNull
    public final SimpleDraweeView videoCover;
    @NonNull
    public final FrameLayout videoFrame;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final VideoLoadLayout videoLoadLayout;
    @NonNull
    public final TextView videoTitle;
    @NonNull
    public final CircleImageView vip;

    /**
     * A subclass must pass all nineteen views in this alphabetical parameter order, since the
     * parameters are matched only by position. Swapping two views of the same type, such as two
     * TextViews, would compile and still bind the wrong view. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemFocusVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        , LinearLayout commentLayout
        , TextView commentNum
        , TextView date
        , View divider
        , AhImageView loveIcon
        , LinearLayout loveLayout
        , TextView loveNum
        , TextView nickname
        , PlayerControlView playControl
        , LinearLayout shareLayout
        , TextView shareNum
        , VideoCompletedLayout videoCompleted
        , SimpleDraweeView videoCover
        , FrameLayout videoFrame
        , RelativeLayout videoLayout
        , VideoLoadLayout videoLoadLayout
        , TextView videoTitle
        , CircleImageView vip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.commentLayout = commentLayout;
        this.commentNum = commentNum;
        this.date = date;
        this.divider = divider;
        this.loveIcon = loveIcon;
        this.loveLayout = loveLayout;
        this.loveNum = loveNum;
        this.nickname = nickname;
        this.playControl = playControl;
        this.shareLayout = shareLayout;
        this.shareNum = shareNum;
        this.videoCompleted = videoCompleted;
        this.videoCover = videoCover;
        this.videoFrame = videoFrame;
        this.videoLayout = videoLayout;
        this.videoLoadLayout = videoLoadLayout;
        this.videoTitle = videoTitle;
        this.vip = vip;
    }

    @NonNull
    public static ItemFocusVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null if no default was set; null is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFocusVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a list's parent as root and attachToRoot false, the item gets that parent's layout
        // params but is not added, leaving the container to attach it. A binding of another type
        // for this layout makes the cast throw ClassCastException.
        return (ItemFocusVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_focus_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFocusVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFocusVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, no parent layout params are applied to the item root, and the caller
        // must attach it.
        return (ItemFocusVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_focus_video, null, false, bindingComponent);
    }

    public static ItemFocusVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFocusVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from item_focus_video, for example an
        // item view that is being reused.
        return (ItemFocusVideoBinding)bind(bindingComponent, view, R.layout.item_focus_video);
    }
}
