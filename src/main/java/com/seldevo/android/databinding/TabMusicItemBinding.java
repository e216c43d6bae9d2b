/*
 * Exposes the three views of the item_tab_music_layout layout as public final fields. Its inflate
 * and bind methods get the concrete binding through DataBindingUtil and cast it to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class TabMusicItemBinding extends ViewDataBinding {
  /**
   * Named root, but it holds the LinearLayout passed as rootLayout, not the View root given to the
   * base class; the concrete binding passes the same root view for both.
   */
  @android.support.annotation.NonNull
  public final LinearLayout root;

  @android.support.annotation.NonNull
  public final TextView musicTv;

  @android.support.annotation.NonNull
  public final View tabItemIndicator;

  /**
   * localFieldCount sizes the base class's table of observed fields; the three views are kept
   * exactly as given, in parameter order.
   */
  protected TabMusicItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout rootLayout, TextView musicTv, View tabItemIndicator) {
    super(bindingComponent, root, localFieldCount);
    this.root = rootLayout;
    this.musicTv = musicTv;
    this.tabItemIndicator = tabItemIndicator;
  }

  /**
   * Delegates with the default component, which may be null.
   */
  @android.support.annotation.NonNull
  public static TabMusicItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated view its layout params; when attachToRoot is true, the view is also
   * added to root as a child.
   */
  @android.support.annotation.NonNull
  public static TabMusicItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (TabMusicItemBinding)DataBindingUtil.inflate(inflater, R.layout
        .item_tab_music_layout, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static TabMusicItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the caller must attach getRoot() to a parent itself.
   */
  @android.support.annotation.NonNull
  public static TabMusicItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (TabMusicItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_tab_music_layout, null, false, bindingComponent);
  }

  /**
   * view must be the root of a tree inflated from item_tab_music_layout; nothing new is inflated.
   */
  public static TabMusicItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabMusicItemBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding class to build for the view.
    return (TabMusicItemBinding)bind(bindingComponent, view, R.layout.item_tab_music_layout);
  }
}
