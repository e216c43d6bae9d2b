/*
 * Gives typed access to the views of the include_layout_error layout and supplies static inflate
 * and bind factories for it. Every factory ends in a DataBindingUtil call with
 * R.layout.include_layout_error. The overloads without a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the two views its subclass
 * supplies.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final LinearLayout contentLayout;
    /**
     * ErrorLayoutBindingImpl fills this from the view whose id is text, not a view named
     * errorText.
     */
    @android.support.annotation.NonNull
    public final TextView errorText;

    /**
     * ErrorLayoutBindingImpl passes 0 for localFieldCount, slot 0 as contentLayout and slot 1 as
     * errorText.
     */
    protected ErrorLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.errorText = errorText;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to it.
     */
    @android.support.annotation.NonNull
    public static ErrorLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil producing an ErrorLayoutBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static ErrorLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ErrorLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_error, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ErrorLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's XML layout parameters are not resolved
     * against a parent.
     */
    @android.support.annotation.NonNull
    public static ErrorLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ErrorLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_error, null, false, bindingComponent);
    }
    public static ErrorLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view, looking up the binding by the include_layout_error layout
     * id.
     */
    public static ErrorLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ErrorLayoutBinding)bind(bindingComponent, view, R.layout.include_layout_error);
    }
}
