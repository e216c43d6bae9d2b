/*
 * Gives typed access to the views of the fragment_home layout and ways to create that binding.
 * Callers use an inflate overload to build the view tree and binding together, or a bind overload
 * to wrap a tree that already exists; both go through DataBindingUtil with the layout id, and the
 * overloads without a component use its default one. The constructor receives every view already
 * located, so the fields stay fixed for the binding's life. The included toolbar layout is held as
 * its own binding and linked to this one so their updates run together.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.HackyViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final TextView btnLogin;

  @android.support.annotation.NonNull
  public final RelativeLayout headerLogin;

  @android.support.annotation.NonNull
  public final AhImageView icRedPacket;

  @android.support.annotation.NonNull
  public final IncludeHomeToolbarBinding headerLoginBinding;

  @android.support.annotation.NonNull
  public final HackyViewPager viewPager;

  protected FragmentHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogin, RelativeLayout headerLogin, AhImageView icRedPacket,
      IncludeHomeToolbarBinding headerLoginBinding, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.headerLogin = headerLogin;
    this.icRedPacket = icRedPacket;
    this.headerLoginBinding = headerLoginBinding;
    // Registers the toolbar binding as contained in this one so work on this binding can reach it;
    // it must follow the assignment above because it passes the field's value.
    setContainedBinding(this.headerLoginBinding);
    this.viewPager = viewPager;
  }

  @android.support.annotation.NonNull
  public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; when attachToRoot is false, root still supplies
    // layout params but the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view and no parent
    // layout params are applied.
    return (FragmentHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to the inherited bind helper with the fragment_home layout id; the cast assumes
    // that layout maps to this class.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
