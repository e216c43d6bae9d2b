/*
 * Exposes the views of include_base_title_layout as public final fields and supplies static
 * factories that inflate that layout or bind an already inflated view. Every factory casts what
 * DataBindingUtil.inflate or ViewDataBinding.bind returns for that layout id to this abstract
 * type. The default DataBindingComponent is used when none is passed.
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
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class BaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The four views arrive already located and are kept in final fields. Their parameter order
   * differs from the slot order the subclass uses, so the subclass must map each slot to the
   * matching argument.
   */
  protected BaseTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , LinearLayout backLayout, TextView rightText, FrameLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.rightText = rightText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A root with attachToRoot false only lends layout params; the title bar is returned detached.
    return (BaseTitleBinding)DataBindingUtil.inflate(inflater, R.layout.include_base_title_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (BaseTitleBinding)DataBindingUtil.inflate(inflater, R.layout.include_base_title_layout, null, false, bindingComponent);
  }

  public static BaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view from include_base_title_layout; the library builds the binding for that
    // layout id and this method casts it.
    return (BaseTitleBinding)bind(bindingComponent, view, R.layout.include_base_title_layout);
  }
}
