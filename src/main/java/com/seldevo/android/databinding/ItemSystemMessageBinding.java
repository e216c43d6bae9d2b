/*
 * Binds the item_system_message layout to typed references for a circular avatar, a LinearLayout
 * container, a SimpleDraweeView picture, title and time text views, a RelativeLayout content area
 * and a plain divider view. The static inflate overloads inflate this layout and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component on to the overload that takes one, so there are only two
 * places where the layout id is resolved.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses locate these seven views and pass them in through the protected constructor. Callers
 * read them only through the public final fields.
 */
public abstract class ItemSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final SimpleDraweeView picture;
  @NonNull
  public final TextView title;
  @NonNull
  public final RelativeLayout content;
  @NonNull
  public final TextView time;
  /**
   * divider is typed only as View, so only generic View operations such as visibility changes are
   * available on it.
   */
  @NonNull
  public final View divider;

  /**
   * The parameter order fixes which view lands in which field, and each field is assigned once.
   */
  protected ItemSystemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, LinearLayout container, SimpleDraweeView picture, TextView title,
      RelativeLayout content, TextView time, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.picture = picture;
    this.title = title;
    this.content = content;
    this.time = time;
    this.divider = divider;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated message item to root; false keeps it detached and uses
    // root only to build layout parameters.
    return (ItemSystemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned tree is detached and has no container layout parameters.
    return (ItemSystemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_system_message, null, false, component);
  }

  public static ItemSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_system_message layout, since this layout
    // id decides which binding type is produced.
    return (ItemSystemMessageBinding)bind(component, view, R.layout.item_system_message);
  }
}
