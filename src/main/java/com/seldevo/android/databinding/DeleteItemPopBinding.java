/*
 * Binds the view_pop_home_item_delete layout and exposes one of its views, a LinearLayout, in the
 * public final field root. The inflate and bind factories all end in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and each result is cast to this type.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public abstract class DeleteItemPopBinding extends android.databinding.ViewDataBinding {

    /**
     * Despite its name, this is not the top-level view. The subclass fills it from bindings slot
     * 1, the view with id uninsterested, and keeps the top-level LinearLayout separately.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;

    /**
     * Stores the one view a subclass passes in. The component, root and local field count are
     * handed to ViewDataBinding.
     */
    protected DeleteItemPopBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @android.support.annotation.NonNull
    public static DeleteItemPopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Layout inflation with a parent ends here. With attachToRoot false, the parent only lends
     * layout params.
     */
    @android.support.annotation.NonNull
    public static DeleteItemPopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DeleteItemPopBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_pop_home_item_delete, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DeleteItemPopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attachment, so the caller must add the returned root view to a container
     * itself.
     */
    @android.support.annotation.NonNull
    public static DeleteItemPopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DeleteItemPopBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_pop_home_item_delete, null, false, bindingComponent);
    }
    /**
     * Used on a view already inflated from view_pop_home_item_delete. It adds the default
     * component.
     */
    public static DeleteItemPopBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the layout id maps to a DeleteItemPopBinding subclass.
     */
    public static DeleteItemPopBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DeleteItemPopBinding)bind(bindingComponent, view, R.layout.view_pop_home_item_delete);
    }
}
