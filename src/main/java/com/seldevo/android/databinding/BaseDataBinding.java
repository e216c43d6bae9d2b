/*
 * Gives typed access to the views of the activity_base_data layout and holds two bindable values,
 * an activity and a user id, that the layout's expressions can read. A concrete subclass supplies
 * the two setters and the binding logic. The static inflate and bind methods go through
 * DataBindingUtil, which builds that subclass for the layout and returns it cast to this type. The
 * constructor stores each view reference once and links the binding of the included tags layout to
 * this one, so callers reach these views through the public final fields.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BaseDataActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseDataBinding extends ViewDataBinding {

  /**
   * The Bindable mark lets the layout observe this value; getActivity returns whatever it holds,
   * which is null until a value is set.
   */
  @Bindable
  protected BaseDataActivity activity;

  /**
   * Read back unchanged by getUserId; null until a value is set.
   */
  @Bindable
  protected String userId;
  @android.support.annotation.NonNull
  public final CircleImageView avatar;

  @android.support.annotation.NonNull
  public final RelativeLayout avatarLayout;

  @android.support.annotation.NonNull
  public final TextView nickname;

  @android.support.annotation.NonNull
  public final RelativeLayout ageLayout;

  @android.support.annotation.NonNull
  public final TextView age;

  @android.support.annotation.NonNull
  public final RelativeLayout genderLayout;

  @android.support.annotation.NonNull
  public final ImageView genderIcon;

  @android.support.annotation.NonNull
  public final FrameLayout frame;

  @android.support.annotation.NonNull
  public final TextView sign;

  @android.support.annotation.NonNull
  public final RelativeLayout signLayout;

  @android.support.annotation.NonNull
  public final TextView location;

  @android.support.annotation.NonNull
  public final TextView education;

  @android.support.annotation.NonNull
  public final RelativeLayout industryLayout;

  @android.support.annotation.NonNull
  public final TextView industry;

  @android.support.annotation.NonNull
  public final RelativeLayout heightLayout;

  /**
   * This is the binding of an included layout, not a plain view; the constructor registers it with
   * this binding so both are refreshed together.
   */
  @android.support.annotation.NonNull
  public final TitleLayoutBinding tagsView;

  /**
   * localFieldCount sizes the base class's table of observed fields; the views are stored exactly
   * as given, in parameter order, so a caller must pass them in this order.
   */
  protected BaseDataBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CircleImageView avatar, RelativeLayout avatarLayout, TextView nickname,
      RelativeLayout ageLayout, TextView age, RelativeLayout genderLayout, ImageView genderIcon,
      FrameLayout frame, TextView sign, RelativeLayout signLayout, TextView location,
      TextView education, RelativeLayout industryLayout, TextView industry,
      RelativeLayout heightLayout, TitleLayoutBinding tagsView) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.nickname = nickname;
    this.ageLayout = ageLayout;
    this.age = age;
    this.genderLayout = genderLayout;
    this.genderIcon = genderIcon;
    this.frame = frame;
    this.sign = sign;
    this.signLayout = signLayout;
    this.location = location;
    this.education = education;
    this.industryLayout = industryLayout;
    this.industry = industry;
    this.heightLayout = heightLayout;
    this.tagsView = tagsView;
    // This must run after the assignment above, because it reads the field; it makes tagsView a
    // child binding, so its pending bindings run as part of this binding's pass.
    setContainedBinding(this.tagsView);
  }

  /**
   * Abstract, so the concrete subclass decides how the value reaches the field and the views; null
   * is allowed.
   */
  public abstract void setActivity(@android.support.annotation.Nullable BaseDataActivity activity);

  @android.support.annotation.Nullable
  public BaseDataActivity getActivity() {
    return activity;
  }

  public abstract void setUserId(@android.support.annotation.Nullable String userId);

  @android.support.annotation.Nullable
  public String getUserId() {
    return userId;
  }

  /**
   * Uses the default component set on DataBindingUtil, which may be null; when attachToRoot is
   * true, the inflated tree is also added to root.
   */
  @android.support.annotation.NonNull
  public static BaseDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated view even when attachToRoot is false; the cast
   * holds because DataBindingUtil returns the binding class for activity_base_data.
   */
  @android.support.annotation.NonNull
  public static BaseDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (BaseDataBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_data, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static BaseDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and false, the view gets no parent layout params and is not attached, so the
   * caller must add getRoot() to a parent.
   */
  @android.support.annotation.NonNull
  public static BaseDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    return (BaseDataBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_data, null, false, bindingComponent);
  }

  /**
   * view must be the root of a tree already inflated from activity_base_data; no new views are
   * created.
   */
  public static BaseDataBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseDataBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding to build for the given view.
    return (BaseDataBinding)bind(bindingComponent, view, R.layout.activity_base_data);
  }
}
