/*
 * Exposes the views of the fragment_hot_video layout as typed final fields and offers factories
 * that create the binding. The inflate overloads build the view tree from the layout and return
 * the binding DataBindingUtil creates for it, while the bind overloads wrap a tree that already
 * exists. Overloads without a component fall back to DataBindingUtil's default one. The
 * constructor only stores views a subclass has already found, so it holds no layout logic; unlike
 * the home layout there is no included binding to link.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.LoadWidget;
import com.seldevo.android.view.widget.TestEntrance;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentHotVideoBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final FrameLayout contentView;

  @android.support.annotation.NonNull
  public final TestEntrance entrance;

  @android.support.annotation.NonNull
  public final LoadWidget loadWidget;

  @android.support.annotation.NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerView;

  protected FragmentHotVideoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentView, TestEntrance entrance, LoadWidget loadWidget,
      PtrClassicFrameLayout ptrFrameLayout, RecyclerView recyclerView) {
    // The local field count is passed through unchanged; the base class uses it to size how many
    // observed fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.entrance = entrance;
    this.loadWidget = loadWidget;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
  }

  @android.support.annotation.NonNull
  public static FragmentHotVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentHotVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on fragment_hot_video mapping to a FragmentHotVideoBinding subclass; with
    // attachToRoot true the new tree is also added to root.
    return (FragmentHotVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_hot_video, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentHotVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentHotVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so the caller places the returned root view and
    // no parent layout params apply.
    return (FragmentHotVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_hot_video, null, false, bindingComponent);
  }

  public static FragmentHotVideoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHotVideoBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Looks up or builds the binding for a view already inflated from fragment_hot_video.
    return (FragmentHotVideoBinding)bind(bindingComponent, view, R.layout.fragment_hot_video);
  }
}
