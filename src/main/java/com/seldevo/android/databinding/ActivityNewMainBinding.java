/*
 * Holds typed references to the bottom tab bar and the view pager of activity_new_main, and
 * provides factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_new_main, and every bind overload ends in
 * ViewDataBinding.bind, with the result cast to this type.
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
import com.seldevo.android.view.widget.BottomTabLayout;
import com.seldevo.android.view.widget.HackyViewPager;

/**
 * The layout has no bindable variables or included layouts, so this type adds only view fields and
 * factories.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabLayout tabView;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected ActivityNewMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomTabLayout tabView, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params.
    return (ActivityNewMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the root view unattached.
    return (ActivityNewMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_main, null, false, bindingComponent);
  }

  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_new_main.
    return (ActivityNewMainBinding)bind(bindingComponent, view, R.layout.activity_new_main);
  }
}
