/*
 * Abstract binding for the fragment_opuses layout. It exposes eight views as final fields and a
 * bindable ClickPresenter whose setter the generated subclass implements. Callers create it
 * through the static inflate or bind factories, which all resolve through DataBindingUtil with
 * R.layout.fragment_opuses. Callers then hand over a presenter with setPresenter, and the subclass
 * turns it into click listeners on its next rebind. getPresenter reads the protected field
 * directly, so it reflects the last value set even before a rebind has run.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.LoginButton;
import com.seldevo.android.view.widget.XBanner;
import com.seldevo.android.view.widget.XRefreshView;
import com.seldevo.android.ui.works.ClickPresenter;

public abstract class FragmentOpusesBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LoginButton loginButton;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final LinearLayout hintLoginLayout;
  @NonNull
  public final LinearLayout noContentLayout;
  @NonNull
  public final RecyclerView opusesRecycler;
  @NonNull
  public final TextView opusesTitle;
  @NonNull
  public final XBanner banner;
  @NonNull
  public final XRefreshView refreshView;
  /**
   * Written by the subclass setter and read once at the start of each executeBindings() pass. The
   * subclass reports changes to it under property id 2.
   */
  @Bindable
  protected ClickPresenter mPresenter;

  /**
   * The argument order must match the casts in the subclass constructor. Passing the same view
   * type in the wrong position would silently put the wrong view in a field.
   */
  protected FragmentOpusesBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoginButton loginButton, FrameLayout contentFrame,
      LinearLayout hintLoginLayout, LinearLayout noContentLayout, RecyclerView opusesRecycler,
      TextView opusesTitle, XBanner banner, XRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.contentFrame = contentFrame;
    this.hintLoginLayout = hintLoginLayout;
    this.noContentLayout = noContentLayout;
    this.opusesRecycler = opusesRecycler;
    this.opusesTitle = opusesTitle;
    this.banner = banner;
    this.refreshView = refreshView;
  }

  /**
   * The subclass stores the value, raises dirty flag 0x1L and requests a rebind. A null presenter
   * leaves the login button and icon view with no click listener after that rebind.
   */
  public abstract void setPresenter(@Nullable ClickPresenter presenter);

  @Nullable
  public ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentOpusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (FragmentOpusesBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_opuses, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentOpusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The inflated root is returned unattached, with no parent.
    return (FragmentOpusesBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_opuses, null, false, _bindingComponent);
  }

  public static FragmentOpusesBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOpusesBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The view is expected to be the root of an inflated fragment_opuses layout.
    return (FragmentOpusesBinding)bind(_bindingComponent, view, R.layout.fragment_opuses);
  }
}
