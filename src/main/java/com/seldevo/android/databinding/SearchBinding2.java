/*
 * Binds the view_search layout, exposing no view fields and no variables. The inflate overloads
 * call DataBindingUtil.inflate with that layout id, and bind calls ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and each result is cast
 * to this type.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public abstract class SearchBinding2 extends android.databinding.ViewDataBinding {

    /**
     * Takes no views, only the component, root and local field count, which go straight to
     * ViewDataBinding.
     */
    protected SearchBinding2(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @android.support.annotation.NonNull
    public static SearchBinding2 inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parented inflation ends here. With attachToRoot false, root only supplies layout params.
     */
    @android.support.annotation.NonNull
    public static SearchBinding2 inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchBinding2)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_search, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SearchBinding2 inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attachment, so the root view must be added to a container by the caller.
     */
    @android.support.annotation.NonNull
    public static SearchBinding2 inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchBinding2)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_search, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from view_search; uses the default component.
     */
    public static SearchBinding2 bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if view_search maps to a SearchBinding2 subclass.
     */
    public static SearchBinding2 bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchBinding2)bind(bindingComponent, view, R.layout.view_search);
    }
}
