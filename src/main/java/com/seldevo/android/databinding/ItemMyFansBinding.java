/*
 * Binds the item_my_fans_listview layout to typed references for its head frame, circular image,
 * grade icon, nickname text and AhImageView. An instance comes from one of the static inflate
 * overloads, which inflate the layout, or from bind, which attaches to a view that is already
 * inflated. Each overload that takes no component falls back to DataBindingUtil's default
 * component and then delegates to the overload that does take one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The concrete subclass locates the views and hands them to the protected constructor, so code
 * that uses this type only reads the public fields.
 */
public abstract class ItemMyFansBinding extends ViewDataBinding {
  @NonNull
  public final AhImageView focusOn;
  @NonNull
  public final CircleImageView image;
  @NonNull
  public final ImageView ivUserGrade;
  @NonNull
  public final FrameLayout layoutHead;
  @NonNull
  public final TextView nickname;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view field is assigned once here and
   * is final, so a binding stays tied to the views of the one inflation it was built from.
   */
  protected ItemMyFansBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AhImageView focusOn, CircleImageView image, ImageView ivUserGrade, FrameLayout layoutHead,
      TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusOn = focusOn;
    this.image = image;
    this.ivUserGrade = ivUserGrade;
    this.layoutHead = layoutHead;
    this.nickname = nickname;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. The cast relies on this layout resource producing this binding type.
    return (ItemMyFansBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_fans_listview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the tree comes back detached and gets no layout
    // parameters from a container.
    return (ItemMyFansBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_fans_listview, null, false, component);
  }

  public static ItemMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyFansBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_my_fans_listview layout, since the
    // layout id passed here decides which binding is built.
    return (ItemMyFansBinding)bind(component, view, R.layout.item_my_fans_listview);
  }
}
