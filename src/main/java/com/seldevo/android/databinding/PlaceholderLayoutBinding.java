/*
 * Declares the binding type for the include_layout_placeholder layout, exposing its root
 * LinearLayout and static factories that inflate or bind that layout through DataBindingUtil.
 * Overloads without a DataBindingComponent forward to the matching overload with one, passing
 * DataBindingUtil's default component. Every path therefore produces the binding in the same way.
 */
package com.seldevo.android.databinding;

import android.widget.LinearLayout;

public abstract class PlaceholderLayoutBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final LinearLayout root;

    /**
     * The concrete subclass passes in the LinearLayout it has already located, and this
     * constructor only stores it in the public field.
     */
    protected PlaceholderLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }


    /**
     * Inflates with root as the parent and attaches the result to root only when attachToRoot is
     * true. A non-null root lets the inflater apply the layout's own root layout parameters.
     */
    @android.support.annotation.NonNull
	public static PlaceholderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PlaceholderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PlaceholderLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_placeholder, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PlaceholderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches the result, so the caller must add the returned
     * root view to a hierarchy itself.
     */
    @android.support.annotation.NonNull
    public static PlaceholderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PlaceholderLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_placeholder, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated. The cast expects that view to come from
     * include_layout_placeholder.
     */
    public static PlaceholderLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlaceholderLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PlaceholderLayoutBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_layout_placeholder);
    }

}
