/*
 * Typed handle on the views of the item_coin layout: a title, a content text, a coin icon and coin
 * text, a button, a point view and the LinearLayout that groups them. Instances come only from the
 * static inflate and bind factories, which hand R.layout.item_coin to the data binding library and
 * cast the result to this type. The layout declares no variables, so callers fill these views
 * themselves through the public fields after inflating.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ItemCoinBinding extends android.databinding.ViewDataBinding {
  @NonNull
    public final TextView button;
  @NonNull
    public final TextView coin;
  @NonNull
    public final ImageView coinIcon;
  @NonNull
    public final TextView content;
  @NonNull
    public final LinearLayout layout;
  @NonNull
    public final View point;
  @NonNull
    public final TextView title;
  /**
   * Stores views that a subclass has already located; it does no lookup, so the argument order
   * must match the parameter list exactly.
   */
  protected ItemCoinBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView button, TextView coin, ImageView coinIcon, TextView content, LinearLayout layout, View point, TextView title) {
        super(bindingComponent, root_, localFieldCount);
        this.button = button;
        this.coin = coin;
        this.coinIcon = coinIcon;
        this.content = content;
        this.layout = layout;
        this.point = point;
        this.title = title;
    }
  /**
   * Uses the library's default component; the inflated row is attached to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCoinBinding)DataBindingUtil.inflate(inflater, R.layout.item_coin, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent is given, so the root's layout parameters are not resolved against a container; list
   * adapters usually prefer the overload that takes one with attachToRoot false.
   */
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCoinBinding)DataBindingUtil.inflate(inflater, R.layout.item_coin, null, false, bindingComponent);
  }
  /**
   * For a view already inflated from item_coin; the cast relies on that layout match.
   */
  public static ItemCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCoinBinding)bind(bindingComponent, view, R.layout.item_coin);
  }
}
