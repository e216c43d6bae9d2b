/*
 * Declares the binding type for the include_layout_timeout layout, exposing its root LinearLayout
 * together with static inflate and bind factories that go through DataBindingUtil. The overloads
 * without a DataBindingComponent supply DataBindingUtil's default component and forward to the
 * full overload.
 */
package com.seldevo.android.databinding;

import android.widget.LinearLayout;

public abstract class TimeoutLayoutBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final LinearLayout root;

    /**
     * The concrete subclass passes in the root it found, and this constructor only stores it.
     */
    protected TimeoutLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }


    /**
     * Inflates with root as the parent and attaches the result only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
	public static TimeoutLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TimeoutLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimeoutLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_timeout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TimeoutLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view to
     * a hierarchy.
     */
    @android.support.annotation.NonNull
    public static TimeoutLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimeoutLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_timeout, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated. The cast expects the view to come from
     * include_layout_timeout.
     */
    public static TimeoutLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TimeoutLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimeoutLayoutBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_layout_timeout);
    }

}
