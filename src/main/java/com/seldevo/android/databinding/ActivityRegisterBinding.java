/*
 * Exposes typed references to the registration screen views in activity_register, along with the
 * included title binding and a bindable title. Factories inflate or bind the layout through
 * DataBindingUtil and ViewDataBinding. The constructor is the only place the final view fields are
 * set. The title is changed through the abstract setTitle, which ActivityRegisterBindingImpl
 * implements to flag the change and copy the text into titleLayout on the next rebind.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.seldevo.android.view.widget.RegisterAgreement;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RegisterAgreement agreement;

  @NonNull
  public final EditText codeEt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View codeLineIv;

  @NonNull
  public final RegisterGetCodeView getCodeView;

  @NonNull
  public final ImageView logoTv;

  @NonNull
  public final TextInputEditText mobileEt;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final ImageView phoneCleanIv;

  @NonNull
  public final TextInputEditText pwdEt;

  @NonNull
  public final TextInputLayout pwdLayout;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final Button returnBtn;

  /**
   * Unlike in the other bindings here, the root is a public field. The subclass fills it from slot
   * 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Written by setTitle in the subclass. Assigning this field directly sets no dirty bit, so it
   * does not by itself refresh the views.
   */
  @Bindable
  protected String title;

  /**
   * The subclass passes 1 for _localFieldCount; that slot observes titleLayout.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RegisterAgreement agreement, EditText codeEt, View codeLineIv,
      RegisterGetCodeView getCodeView, ImageView logoTv, TextInputEditText mobileEt,
      TextInputLayout mobileLayout, ImageView phoneCleanIv, TextInputEditText pwdEt,
      TextInputLayout pwdLayout, Button registerBtn, LinearLayout registerLayout, Button returnBtn,
      LinearLayout rootLayout, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.codeEt = codeEt;
    this.codeLineIv = codeLineIv;
    this.getCodeView = getCodeView;
    this.logoTv = logoTv;
    this.mobileEt = mobileEt;
    this.mobileLayout = mobileLayout;
    this.phoneCleanIv = phoneCleanIv;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.registerBtn = registerBtn;
    this.registerLayout = registerLayout;
    this.returnBtn = returnBtn;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    // Registers the include as part of this binding after the field is set.
    setContainedBinding(this.titleLayout);
  }

  /**
   * Implemented in ActivityRegisterBindingImpl, which stores the value, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the root view unattached.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_register.
    return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
  }
}
