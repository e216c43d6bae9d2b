/*
 * Exposes the root view of the include_layout_loading layout and supplies static inflate and bind
 * factories for it. Every factory ends in DataBindingUtil with R.layout.include_layout_loading.
 * The overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent().
 * The constructor only stores the single view its subclass passes.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final LinearLayout loadingLayout;

    /**
     * LoadingLayoutBindingImpl passes 0 for localFieldCount and the root from slot 0 as
     * loadingLayout.
     */
    protected LoadingLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to that root.
     */
    @android.support.annotation.NonNull
    public static LoadingLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil producing a LoadingLayoutBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static LoadingLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoadingLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_loading, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LoadingLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's XML layout parameters are not resolved
     * against a parent.
     */
    @android.support.annotation.NonNull
    public static LoadingLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoadingLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_loading, null, false, bindingComponent);
    }
    public static LoadingLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_layout_loading instead of inflating another.
     */
    public static LoadingLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoadingLayoutBinding)bind(bindingComponent, view, R.layout.include_layout_loading);
    }
}
