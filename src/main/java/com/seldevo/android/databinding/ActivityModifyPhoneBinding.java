/*
 * Declares the view fields, the bindable title and view model, and the factory methods for the
 * modify-phone layout, leaving setTitle and setViewModel to a subclass that also applies the
 * values. The constructor stores views that the subclass has already located and links the
 * included title binding as a contained binding. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_modify_phone, using the default component when
 * none is given. bind wraps a view already inflated from that layout.
 */
package com.seldevo.android.databinding;

import android.widget.EditText;

import com.seldevo.android.ui.me.ModifyPhoneActivity.PhoneViewModel;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ActivityModifyPhoneBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.NonNull
  public final TitleLayoutBinding includeTitle;

  @android.support.annotation.NonNull
  public final EditText editPhone;

  @android.support.annotation.NonNull
  public final EditText editAccount;

  @android.support.annotation.NonNull
  public final EditText editPassword;

  @android.support.annotation.NonNull
  public final RegisterGetCodeView codeView;

  @android.support.annotation.NonNull
  public final EditText editCode;

  /**
   * Set through setTitle; getTitle returns the last value, which may be null.
   */
  @android.databinding.Bindable
  protected String title;

  /**
   * Set through setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @android.databinding.Bindable
  protected PhoneViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  protected ActivityModifyPhoneBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , TitleLayoutBinding includeTitle, EditText editPhone, EditText editAccount,
      EditText editPassword, RegisterGetCodeView codeView, EditText editCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    // Links the included title binding to this one as its containing binding.
    setContainedBinding(this.includeTitle);
    this.editPhone = editPhone;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.codeView = codeView;
    this.editCode = editCode;
  }

  public abstract void setViewModel(@android.support.annotation.Nullable PhoneViewModel viewModel);

  @android.support.annotation.Nullable
  public PhoneViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setTitle(@android.support.annotation.Nullable String title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return title;
  }

  @android.support.annotation.NonNull
  public static ActivityModifyPhoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ActivityModifyPhoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return android.databinding.DataBindingUtil.<ActivityModifyPhoneBinding>inflate(inflater, com.seldevo.android.R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ActivityModifyPhoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ActivityModifyPhoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return android.databinding.DataBindingUtil.<ActivityModifyPhoneBinding>inflate(inflater, com.seldevo.android.R.layout.activity_modify_phone, null, false, bindingComponent);
  }

  public static ActivityModifyPhoneBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyPhoneBinding bind(@android.support.annotation.NonNull android.view.View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view is expected to come from activity_modify_phone; the result of the base bind is cast
    // to this type.
    return (ActivityModifyPhoneBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_modify_phone);
  }
}
