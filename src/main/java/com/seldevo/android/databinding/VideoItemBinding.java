/*
 * Gives typed access to the seven views of the item_video layout: two circular images, an activity
 * marker, the cover, two layout groups and a title. The constructor stores them in parameter
 * order, and the static inflate and bind methods get the concrete binding through DataBindingUtil
 * and cast it to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoItemBinding extends ViewDataBinding {
  /**
   * vip and avatar are both CircleImageView, so only the argument order keeps them apart.
   */
  @android.support.annotation.NonNull
    public final CircleImageView vip;
  @android.support.annotation.NonNull
    public final CircleImageView avatar;
  @android.support.annotation.NonNull
    public final ImageView isActivity;
  @android.support.annotation.NonNull
    public final SimpleDraweeView videoCover;
  @android.support.annotation.NonNull
    public final RelativeLayout avatarLayout;
  @android.support.annotation.NonNull
    public final RelativeLayout bottomLayout;
  @android.support.annotation.NonNull
    public final TextView videoTitle;
  /**
   * Each view lands in the field at its parameter position; the concrete binding relies on this
   * order.
   */
  protected VideoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , CircleImageView vip
    , CircleImageView avatar
    , ImageView isActivity
    , SimpleDraweeView videoCover
    , RelativeLayout avatarLayout
    , RelativeLayout bottomLayout
    , TextView videoTitle
  ) {
    super(bindingComponent, root, localFieldCount);
      this.vip = vip;
      this.avatar = avatar;
      this.isActivity = isActivity;
      this.videoCover = videoCover;
      this.avatarLayout = avatarLayout;
      this.bottomLayout = bottomLayout;
      this.videoTitle = videoTitle;
  }
  /**
   * Delegates with the default component, which may be null.
   */
  @android.support.annotation.NonNull
  public static VideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a null root and false, the caller must attach getRoot() to a parent itself.
   */
  @android.support.annotation.NonNull
  public static VideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (VideoItemBinding)DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.item_video, null, false, bindingComponent);
  }
  /**
   * attachToRoot true also adds the inflated view to root.
   */
  @android.support.annotation.NonNull
  public static VideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * root supplies layout params to the inflated view even when it is not attached.
   */
  @android.support.annotation.NonNull
  public static VideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (VideoItemBinding)DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.item_video, root, attachToRoot, bindingComponent);
  }
  /**
   * view must be the root of a tree inflated from item_video.
   */
  public static VideoItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static VideoItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding class to build for the view.
    return (VideoItemBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.item_video);
  }
}
