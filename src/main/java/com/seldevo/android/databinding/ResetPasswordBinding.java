/*
 * Holds typed references to the views of the activity_reset_password layout, including a
 * TitleLayoutBinding for the included title bar, plus a bindable title string. Static factories
 * inflate that layout or bind an already inflated view through the data binding runtime and cast
 * the result to this type, using the default component when none is given. The constructor
 * registers titleLayout as a contained binding, so the child is tied to this binding as its
 * parent. In ResetPasswordBindingImpl, setTitle schedules a rebind that forwards the title into
 * titleLayout.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  /**
   * Written by setTitle in subclasses and read during rebinding; getTitle returns the value last
   * stored.
   */
  @android.databinding.Bindable
  protected String title;

  @android.support.annotation.NonNull
  public final EditText codeInput;

  @android.support.annotation.NonNull
  public final View codeLine;

  @android.support.annotation.NonNull
  public final RegisterGetCodeView getCode;

  @android.support.annotation.NonNull
  public final ImageView logo;

  @android.support.annotation.NonNull
  public final TextInputEditText mobileInput;

  @android.support.annotation.NonNull
  public final TextInputLayout mobileLayout;

  @android.support.annotation.NonNull
  public final ImageView phoneClear;

  @android.support.annotation.NonNull
  public final TextInputEditText passwordInput;

  @android.support.annotation.NonNull
  public final TextInputLayout passwordLayout;

  @android.support.annotation.NonNull
  public final Button resetButton;

  @android.support.annotation.NonNull
  public final LinearLayout resetLayout;

  @android.support.annotation.NonNull
  public final LinearLayout rootLayout;

  /**
   * A nested binding for the included title layout rather than a plain view; the title bar's own
   * views are reached through it.
   */
  @android.support.annotation.NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Parameter order must match the subclass's cast order. rootLayout is the layout's root view,
   * and titleLayout comes last.
   */
  protected ResetPasswordBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText codeInput, View codeLine, RegisterGetCodeView getCode,
      ImageView logo, TextInputEditText mobileInput, TextInputLayout mobileLayout,
      ImageView phoneClear, TextInputEditText passwordInput, TextInputLayout passwordLayout,
      Button resetButton, LinearLayout resetLayout, LinearLayout rootLayout,
      TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.codeLine = codeLine;
    this.getCode = getCode;
    this.logo = logo;
    this.mobileInput = mobileInput;
    this.mobileLayout = mobileLayout;
    this.phoneClear = phoneClear;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.resetButton = resetButton;
    this.resetLayout = resetLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    // setContainedBinding links titleLayout to this binding, so the child's rebind requests are
    // routed through its parent.
    setContainedBinding(this.titleLayout);
  }

  /**
   * Abstract; the implementation decides how a new title reaches titleLayout.
   */
  public abstract void setTitle(@android.support.annotation.Nullable String title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return title;
  }

  @android.support.annotation.NonNull
  public static ResetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ResetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return (ResetPasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ResetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ResetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return (ResetPasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_reset_password, using the default component.
   */
  public static ResetPasswordBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ResetPasswordBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the runtime which binding class to create.
    return (ResetPasswordBinding)bind(bindingComponent, view, R.layout.activity_reset_password);
  }
}
