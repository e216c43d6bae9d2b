/*
 * Exposes the image view and the two text views of the item_theme_listview layout, and provides
 * inflate and bind methods that get the concrete binding through DataBindingUtil and cast it to
 * this type. The layout's root has no field here, so callers reach it through getRoot().
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ThemeListItemBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final ImageView themeImage;

  @android.support.annotation.NonNull
  public final TextView themeName;

  @android.support.annotation.NonNull
  public final TextView videoNum;

  /**
   * localFieldCount sizes the base class's table of observed fields; the three views are stored as
   * given, in parameter order.
   */
  protected ThemeListItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView themeImage, TextView themeName, TextView videoNum) {
    super(bindingComponent, root, localFieldCount);
    this.themeImage = themeImage;
    this.themeName = themeName;
    this.videoNum = videoNum;
  }

  /**
   * Delegates with the default component, which may be null.
   */
  @android.support.annotation.NonNull
  public static ThemeListItemBinding inflate(
      @android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated view; when attachToRoot is true, the view is also
   * added to root.
   */
  @android.support.annotation.NonNull
  public static ThemeListItemBinding inflate(
      @android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (ThemeListItemBinding)DataBindingUtil.inflate(inflater, R.layout
        .item_theme_listview, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ThemeListItemBinding inflate(
      @android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and false, the caller must attach getRoot() to a parent itself.
   */
  @android.support.annotation.NonNull
  public static ThemeListItemBinding inflate(
      @android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (ThemeListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_theme_listview, null, false, bindingComponent);
  }

  /**
   * view must be the root of a tree inflated from item_theme_listview.
   */
  public static ThemeListItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeListItemBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding class to build for the view.
    return (ThemeListItemBinding)bind(bindingComponent, view, R.layout.item_theme_listview);
  }
}
