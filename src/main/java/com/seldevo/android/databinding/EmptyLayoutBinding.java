/*
 * Gives typed access to the views of the include_layout_empty layout and supplies static factories
 * that either inflate that layout or bind to a view already inflated from it. Every factory ends
 * in a DataBindingUtil call with R.layout.include_layout_empty. The overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() in its place. The constructor
 * only stores the views a subclass hands it, so the subclass decides which view fills each field.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final TextView emptyLayoutContent;
    /**
     * EmptyLayoutBindingImpl fills this from binding slot 0, the layout's top-level LinearLayout.
     */
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; EmptyLayoutBindingImpl
     * passes 0.
     */
    protected EmptyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView emptyLayoutContent, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayoutContent = emptyLayoutContent;
        this.rootLayout = rootLayout;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to that root.
     */
    @android.support.annotation.NonNull
    public static EmptyLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil producing an EmptyLayoutBinding for this layout id; any
     * other type would throw ClassCastException.
     */
    @android.support.annotation.NonNull
    public static EmptyLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EmptyLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_empty, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static EmptyLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the root's layout parameters from XML are not resolved
     * against any parent.
     */
    @android.support.annotation.NonNull
    public static EmptyLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EmptyLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_empty, null, false, bindingComponent);
    }
    public static EmptyLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view instead of inflating a new one, looking up the binding by the
     * include_layout_empty layout id.
     */
    public static EmptyLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EmptyLayoutBinding)bind(bindingComponent, view, R.layout.include_layout_empty);
    }
}
