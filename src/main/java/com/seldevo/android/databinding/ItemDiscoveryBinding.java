/*
 * Typed handle on the views of the item_discovery layout: a name text, a divider line, and a
 * LinearLayout holding three SimpleDraweeView images. The static inflate and bind factories pass
 * R.layout.item_discovery to the data binding library and cast what it returns to this type. No
 * variables are declared, so callers set the name and load the images through the public fields
 * themselves. Each field is final and assigned once in the constructor, so it refers to the same
 * view for the binding's whole life.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemDiscoveryBinding extends android.databinding.ViewDataBinding {
  @NonNull
    public final SimpleDraweeView image;
  @NonNull
    public final SimpleDraweeView image2;
  @NonNull
    public final SimpleDraweeView image3;
  @NonNull
    public final LinearLayout imageLayout;
  @NonNull
    public final View line;
  @NonNull
    public final TextView name;
  /**
   * Takes views that the subclass located from the inflated tree; the three images arrive in the
   * order image, image2, image3, ahead of their container.
   */
  protected ItemDiscoveryBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , SimpleDraweeView image, SimpleDraweeView image2, SimpleDraweeView image3, LinearLayout imageLayout, View line, TextView name) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.image2 = image2;
        this.image3 = image3;
        this.imageLayout = imageLayout;
        this.line = line;
        this.name = name;
    }
  /**
   * Delegates with the default component; whether the row is added to root depends on
   * attachToRoot.
   */
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Every inflate overload ends here or in the parentless variant; both name
   * R.layout.item_discovery and cast the library's result.
   */
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.item_discovery, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Parentless inflation: root layout parameters in the layout are not resolved against a
   * container, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ItemDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.item_discovery, null, false, bindingComponent);
  }
  /**
   * Expects a view already inflated from item_discovery, as the cast assumes.
   */
  public static ItemDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDiscoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemDiscoveryBinding)bind(bindingComponent, view, R.layout.item_discovery);
  }
}
