/*
 * Holds the single RecyclerView of the fragment_magic layout and the factories that create the
 * binding. The inflate overloads build the tree from the layout through DataBindingUtil, with or
 * without a parent, and the bind overloads wrap a tree that already exists; those without a
 * component use the default one. The constructor stores the view a subclass has found and passes
 * the observed-field count to the base class.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class FragmentMagicBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final RecyclerView recyclerView;

  protected FragmentMagicBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @android.support.annotation.NonNull
  public static FragmentMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Returns the binding for the newly inflated tree; when attachToRoot is true the tree is also
    // added to root.
    return (FragmentMagicBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_magic, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so no parent layout params apply and the caller must add
    // the root view.
    return (FragmentMagicBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_magic, null, false, bindingComponent);
  }

  public static FragmentMagicBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMagicBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Resolves the binding for a view inflated from fragment_magic.
    return (FragmentMagicBinding)bind(bindingComponent, view, R.layout.fragment_magic);
  }
}
