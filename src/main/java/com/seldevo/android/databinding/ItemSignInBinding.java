/*
 * Binds the item_sign_in layout to typed references for coin and day text views, plain left and
 * right line views, and a sign-in icon. The static inflate overloads inflate the layout and the
 * bind overloads wrap an inflated view. Each overload without a component uses DataBindingUtil's
 * default component and delegates to the overload that takes one.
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
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * leftLine and rightLine are typed only as View, so callers can change their visibility or
 * background but get no widget-specific methods.
 */
public abstract class ItemSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView coin;
  @NonNull
  public final TextView day;
  @NonNull
  public final View leftLine;
  @NonNull
  public final View rightLine;
  @NonNull
  public final ImageView signInIcon;

  /**
   * The fields are filled once, in parameter order, from views the subclass has already cast.
   * Passing them in a different order would place the two text views in each other's fields.
   */
  protected ItemSignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView coin, TextView day, View leftLine, View rightLine, ImageView signInIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coin = coin;
    this.day = day;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.signInIcon = signInIcon;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated item to root; false leaves it detached and uses root
    // only for layout parameters.
    return (ItemSignInBinding)DataBindingUtil.inflate(inflater, R.layout.item_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached tree that has no container layout parameters.
    return (ItemSignInBinding)DataBindingUtil.inflate(inflater, R.layout.item_sign_in, null, false, component);
  }

  public static ItemSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSignInBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an inflated item_sign_in layout, because this layout id
    // selects which binding is built.
    return (ItemSignInBinding)bind(component, view, R.layout.item_sign_in);
  }
}
