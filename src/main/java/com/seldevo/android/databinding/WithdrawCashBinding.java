/*
 * Typed view references and two bindable variables for the activity_withdraw_cash layout. The
 * views are three clickable RelativeLayout rows with their status TextViews, plus the included
 * title bar as a TitleLayoutBinding. The activity and text setters are abstract; the concrete
 * subclass uses the activity to wire the rows' click handlers and uses the text as the title.
 * Static inflate overloads inflate the layout through DataBindingUtil, and bind attaches to an
 * existing root; each falls back to the default component when none is given.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.WithdrawCashActivity;

public abstract class WithdrawCashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindWechatLayout;
  @NonNull
  public final TextView wechatStatus;
  @NonNull
  public final RelativeLayout bindAliPayLayout;
  @NonNull
  public final TextView aliPayStatus;
  @NonNull
  public final TextView passwordStatus;
  @NonNull
  public final RelativeLayout passwordLayout;
  @NonNull
  public final TitleLayoutBinding titleLayout;
  /**
   * Null until setActivity runs; while it is null the subclass leaves the rows without click
   * listeners.
   */
  @Bindable
  protected WithdrawCashActivity mActivity;

  /**
   * Title text for the included title bar; null until setText runs.
   */
  @Bindable
  protected String mText;

  protected WithdrawCashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindWechatLayout, TextView wechatStatus,
      RelativeLayout bindAliPayLayout, TextView aliPayStatus, TextView passwordStatus,
      RelativeLayout passwordLayout, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindWechatLayout = bindWechatLayout;
    this.wechatStatus = wechatStatus;
    this.bindAliPayLayout = bindAliPayLayout;
    this.aliPayStatus = aliPayStatus;
    this.passwordStatus = passwordStatus;
    this.passwordLayout = passwordLayout;
    this.titleLayout = titleLayout;
    // Registers the title binding as a child so that its rebind requests go through this binding.
    setContainedBinding(this.titleLayout);
  }

  @Nullable
  public WithdrawCashActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setActivity(@Nullable WithdrawCashActivity activity);

  public abstract void setText(@Nullable String text);

  /**
   * Inflates under root with the default component; attachToRoot controls whether the view is
   * added to root.
   */
  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WithdrawCashBinding>inflate(inflater, R.layout.activity_withdraw_cash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WithdrawCashBinding>inflate(inflater, R.layout.activity_withdraw_cash, null, false, bindingComponent);
  }

  public static WithdrawCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of an activity_withdraw_cash layout.
   */
  public static WithdrawCashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WithdrawCashBinding)bind(bindingComponent, view, R.layout.activity_withdraw_cash);
  }
}
