/*
 * Holds typed references to the views of the activity_account_management layout, plus two bindable
 * variables: a text string and the AccountManagementActivity. Their setters are left abstract for
 * a concrete subclass. Callers get an instance from a static inflate overload, which inflates that
 * layout through DataBindingUtil, or from bind, which attaches to a view already inflated from it.
 * Each overload that takes no component passes DataBindingUtil's default one. The title bar is an
 * included layout, held as its own TitleLayoutBinding and registered as a child of this binding.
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
import com.seldevo.android.ui.me.AccountManagementActivity;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.SwitchButton;

public abstract class AccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fontIcon;
  @NonNull
  public final TitleLayoutBinding titleLayout;
  @NonNull
  public final RelativeLayout layoutOne;
  @NonNull
  public final SwitchButton switchOne;
  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final RelativeLayout layoutTwo;
  @NonNull
  public final SwitchButton switchTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final SwitchButton switchThree;
  @NonNull
  public final TextView valueText;
  /**
   * Backing field for the bindable text variable; it stays null until setText runs, and getText
   * returns it unchanged.
   */
  @Bindable
  protected String mText;

  /**
   * Backing field for the bindable activity variable; it is null until setActivity is called.
   */
  @Bindable
  protected AccountManagementActivity mActivity;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks, passed straight to ViewDataBinding.
   */
  protected AccountManagementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FontIconView fontIcon, TitleLayoutBinding titleLayout,
      RelativeLayout layoutOne, SwitchButton switchOne, TextView labelOne, TextView labelTwo,
      RelativeLayout layoutTwo, SwitchButton switchTwo, TextView labelThree,
      SwitchButton switchThree, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontIcon = fontIcon;
    this.titleLayout = titleLayout;
    // Registering the included title binding as contained routes its rebind requests through this
    // binding, so both refresh in one pass.
    setContainedBinding(this.titleLayout);
    this.layoutOne = layoutOne;
    this.switchOne = switchOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.layoutTwo = layoutTwo;
    this.switchTwo = switchTwo;
    this.labelThree = labelThree;
    this.switchThree = switchThree;
    this.valueText = valueText;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @Nullable
  public AccountManagementActivity getActivity() {
    return mActivity;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setActivity(@Nullable AccountManagementActivity activity);

  /**
   * Inflates under root with the default binding component; with attachToRoot false the returned
   * root view is not added to root.
   */
  @NonNull
  public static AccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountManagementBinding>inflate(inflater, R.layout.activity_account_management, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the returned root
   * themselves.
   */
  @NonNull
  public static AccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountManagementBinding>inflate(inflater, R.layout.activity_account_management, null, false, bindingComponent);
  }

  public static AccountManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a layout inflated from activity_account_management, since
   * the lookup is keyed by that layout id.
   */
  public static AccountManagementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountManagementBinding)bind(bindingComponent, view, R.layout.activity_account_management);
  }
}
