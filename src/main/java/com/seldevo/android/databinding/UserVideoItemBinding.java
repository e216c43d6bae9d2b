/*
 * Gives typed access to sixteen views of the item_user_video_list layout through public final
 * fields, among them a TimeLineView, the status and theme texts, and a frame of image views. The
 * constructor only stores the views it is handed, in parameter order, so the concrete binding must
 * pass them in exactly that order. The static inflate and bind methods get that binding through
 * DataBindingUtil and cast it to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.view.widget.TimeLineView;

public abstract class UserVideoItemBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
    public final TextView delete;
  /**
   * Holds a LinearLayout; the concrete binding casts the view with id relativelayout to this type.
   */
  @android.support.annotation.NonNull
    public final LinearLayout relativeLayout;
  @android.support.annotation.NonNull
    public final TextView statusText;
  @android.support.annotation.NonNull
    public final TextView theme;
  @android.support.annotation.NonNull
    public final TextView themeTitle;
  @android.support.annotation.NonNull
    public final TextView time;
  /**
   * If the layout declares a different class for this id, the cast in the concrete binding fails
   * with a ClassCastException.
   */
  @android.support.annotation.NonNull
    public final TimeLineView timeLineView;
  @android.support.annotation.NonNull
    public final TextView type;
  @android.support.annotation.NonNull
    public final TextView user;
  @android.support.annotation.NonNull
    public final ImageView videoAuditFailureIv;
  @android.support.annotation.NonNull
    public final FrameLayout videoFl;
  @android.support.annotation.NonNull
    public final ImageView videoInReviewIv;
  @android.support.annotation.NonNull
    public final ImageView videoIv;
  @android.support.annotation.NonNull
    public final LinearLayout videoLayout;
  /**
   * Holds the layout's root view, the same view getRoot() returns.
   */
  @android.support.annotation.NonNull
    public final LinearLayout rootLayout;
  @android.support.annotation.NonNull
    public final RelativeLayout videoDetail;
  /**
   * Sixteen view parameters follow localFieldCount. Swapping two of the same type, such as two
   * TextViews, still compiles but binds the wrong views.
   */
  protected UserVideoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView delete
    , LinearLayout relativeLayout
    , TextView statusText
    , TextView theme
    , TextView themeTitle
    , TextView time
    , TimeLineView timeLineView
    , TextView type
    , TextView user
    , ImageView videoAuditFailureIv
    , FrameLayout videoFl
    , ImageView videoInReviewIv
    , ImageView videoIv
    , LinearLayout videoLayout
    , LinearLayout rootLayout
    , RelativeLayout videoDetail
  ) {
    super(bindingComponent, root, localFieldCount);
      this.delete = delete;
      this.relativeLayout = relativeLayout;
      this.statusText = statusText;
      this.theme = theme;
      this.themeTitle = themeTitle;
      this.time = time;
      this.timeLineView = timeLineView;
      this.type = type;
      this.user = user;
      this.videoAuditFailureIv = videoAuditFailureIv;
      this.videoFl = videoFl;
      this.videoInReviewIv = videoInReviewIv;
      this.videoIv = videoIv;
      this.videoLayout = videoLayout;
      this.rootLayout = rootLayout;
      this.videoDetail = videoDetail;
  }
  /**
   * Delegates with the default component, which may be null.
   */
  @android.support.annotation.NonNull
  public static UserVideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a null root and false, the caller must attach getRoot() to a parent itself.
   */
  @android.support.annotation.NonNull
  public static UserVideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (UserVideoItemBinding)DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.item_user_video_list, null, false, bindingComponent);
  }
  /**
   * attachToRoot true also adds the inflated view to root.
   */
  @android.support.annotation.NonNull
  public static UserVideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * root gives the inflated view its layout params even when it is not attached.
   */
  @android.support.annotation.NonNull
  public static UserVideoItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (UserVideoItemBinding)DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.item_user_video_list, root, attachToRoot, bindingComponent);
  }
  /**
   * view must be the root of a tree inflated from item_user_video_list.
   */
  public static UserVideoItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static UserVideoItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding class to build for the view.
    return (UserVideoItemBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.item_user_video_list);
  }
}
