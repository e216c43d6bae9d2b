/*
 * Binds the item_share layout to typed references for a LinearLayout named download, a share icon
 * image and a share label. The inflate overloads create the layout and the bind overloads wrap an
 * existing view. Each overload without a component passes DataBindingUtil's default component on
 * to the overload that takes one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * The concrete subclass supplies the three views; callers read them through the public final
 * fields.
 */
public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout download;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final TextView shareText;

  /**
   * The fields are assigned in parameter order and never reassigned, so a binding always points at
   * the views it was built with.
   */
  protected ItemShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout download, ImageView shareIcon, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated item joins root; with false, root only shapes the layout
    // parameters and the caller attaches the item.
    return (ItemShareBinding)DataBindingUtil.inflate(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned tree is detached and has no container layout parameters.
    return (ItemShareBinding)DataBindingUtil.inflate(inflater, R.layout.item_share, null, false, component);
  }

  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_share layout, since this layout id
    // chooses the binding that is built.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
