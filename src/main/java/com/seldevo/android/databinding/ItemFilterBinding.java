/*
 * Typed handle on the views of the item_filter layout: two CircleImageView images, one being the
 * selection icon, and a title text. The static inflate and bind factories pass
 * R.layout.item_filter to the data binding library and cast the result to this type. The layout
 * has no bindable variables, so callers set the image, the selection icon and the title through
 * the public fields.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFilterBinding extends android.databinding.ViewDataBinding {
  @NonNull
    public final CircleImageView image;
  @NonNull
    public final CircleImageView selectIcon;
  @NonNull
    public final TextView title;
  /**
   * Stores three views found by the subclass, in the order image, selectIcon, title.
   */
  protected ItemFilterBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CircleImageView image, CircleImageView selectIcon, TextView title) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.selectIcon = selectIcon;
        this.title = title;
    }
  /**
   * Uses the default component; root receives the view only when attachToRoot is true.
   */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)DataBindingUtil.inflate(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent is passed, so the root's layout parameters are not resolved against a container and
   * the view stays unattached.
   */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)DataBindingUtil.inflate(inflater, R.layout.item_filter, null, false, bindingComponent);
  }
  /**
   * Valid only for a view inflated from item_filter, as the cast assumes.
   */
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)bind(bindingComponent, view, R.layout.item_filter);
  }
}
