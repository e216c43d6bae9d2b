/*
 * Binds the item_search_video layout to typed references for three SimpleDraweeView images
 * (avatar, video cover and vip marker), an activity icon, and the nickname and title text views.
 * The static inflate overloads inflate the layout and the bind overloads wrap a view that is
 * already inflated. Overloads without a component use DataBindingUtil's default component and then
 * delegate to the form that takes one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The subclass fills these fields through the protected constructor after locating each view in
 * the inflated tree.
 */
public abstract class ItemSearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;
  @NonNull
  public final ImageView isActivity;
  @NonNull
  public final SimpleDraweeView videoCover;
  @NonNull
  public final TextView nickname;
  @NonNull
  public final TextView title;
  @NonNull
  public final SimpleDraweeView vip;

  /**
   * The argument order here sets which view each field receives. A subclass passing views in a
   * different order would place them in the wrong fields, and the casts it makes would fail when
   * the types differ.
   */
  protected ItemSearchVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView isActivity, SimpleDraweeView videoCover,
      TextView nickname, TextView title, SimpleDraweeView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.isActivity = isActivity;
    this.videoCover = videoCover;
    this.nickname = nickname;
    this.title = title;
    this.vip = vip;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated item to root; false keeps it detached and uses root only
    // to build layout parameters.
    return (ItemSearchVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached tree that has no container layout parameters.
    return (ItemSearchVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_search_video, null, false, component);
  }

  public static ItemSearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_search_video layout, because this layout
    // id decides which binding type is produced.
    return (ItemSearchVideoBinding)bind(component, view, R.layout.item_search_video);
  }
}
