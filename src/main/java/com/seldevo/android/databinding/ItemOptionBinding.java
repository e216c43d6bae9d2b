/*
 * Binds the item_option layout to typed references for an icon container, the icon image, an
 * OptionTextView name, a circular red marker image and the RelativeLayout at the root. The static
 * inflate overloads inflate the layout and bind wraps an existing view. Each overload that takes
 * no component uses DataBindingUtil's default component and then calls the overload that takes
 * one.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.OptionTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike some sibling bindings, the root layout is a public field here, so callers can reach the
 * row's outer RelativeLayout directly.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout iconLayout;
  @NonNull
  public final ImageView optionIcon;
  @NonNull
  public final OptionTextView optionName;
  @NonNull
  public final CircleImageView redOption;
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The subclass supplies these views already cast to their types. They are assigned once and
   * never reassigned, because every field is final.
   */
  protected ItemOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iconLayout, ImageView optionIcon, OptionTextView optionName,
      CircleImageView redOption, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.optionIcon = optionIcon;
    this.optionName = optionName;
    this.redOption = redOption;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout parameters
    // and leaves attaching to the caller, as list adapters usually need.
    return (ItemOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row is returned detached and has no container layout parameters.
    return (ItemOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_option, null, false, component);
  }

  public static ItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_option layout, since the layout id given
    // here selects the binding that is built.
    return (ItemOptionBinding)bind(component, view, R.layout.item_option);
  }
}
