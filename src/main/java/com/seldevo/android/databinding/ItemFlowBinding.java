/*
 * Typed handle on the item_flow layout, exposing a single MixedLayout as mixedLayout. The static
 * inflate and bind factories pass R.layout.item_flow to the data binding library and cast the
 * result. With no variables, callers fill the MixedLayout themselves after inflation.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.MixedLayout;

public abstract class ItemFlowBinding extends android.databinding.ViewDataBinding {
  @NonNull
    public final MixedLayout mixedLayout;
  /**
   * Stores the one view the subclass located; localFieldCount goes to the base class.
   */
  protected ItemFlowBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , MixedLayout mixedLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.mixedLayout = mixedLayout;
    }
  /**
   * Default-component variant; attachment depends on attachToRoot.
   */
  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFlowBinding)DataBindingUtil.inflate(inflater, R.layout.item_flow, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Parentless and unattached, so the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFlowBinding)DataBindingUtil.inflate(inflater, R.layout.item_flow, null, false, bindingComponent);
  }
  /**
   * The cast assumes the view came from item_flow.
   */
  public static ItemFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFlowBinding)bind(bindingComponent, view, R.layout.item_flow);
  }
}
