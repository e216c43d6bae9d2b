/*
 * Declares the binding type for the include_layout_search_empty layout, exposing the layout's
 * TextView as emptyText and its root LinearLayout. Static inflate and bind factories all go
 * through DataBindingUtil with that layout id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.seldevo.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SearchEmptyLayoutBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final TextView emptyText;
    @android.support.annotation.NonNull
    public final LinearLayout root;

    /**
     * Parameters arrive in the order emptyText then root, and the subclass must pass its bindings
     * slots in that same order.
     */
    protected SearchEmptyLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , TextView emptyText
        , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.root = root;
    }


    /**
     * Inflates with root as the parent and attaches the result only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
	public static SearchEmptyLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SearchEmptyLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchEmptyLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_search_empty, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SearchEmptyLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller is responsible for adding the
     * returned root view to a hierarchy.
     */
    @android.support.annotation.NonNull
    public static SearchEmptyLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchEmptyLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_search_empty, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated. The cast expects a view inflated from
     * include_layout_search_empty.
     */
    public static SearchEmptyLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SearchEmptyLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchEmptyLayoutBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_layout_search_empty);
    }

}
