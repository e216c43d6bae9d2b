/*
 * Declares item_history's two views as public final fields and offers static factories that
 * inflate or bind that layout. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its sibling. So only two inflate methods
 * and one bind method call into the library. ItemHistoryBindingImpl supplies the views through the
 * protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * Binding for item_history: a search of the history and its delete button.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchText;
    @NonNull
    public final ImageView searchTextDelete;

    /**
     * _localFieldCount is the number of observed fields and goes to the base class unchanged.
     * ItemHistoryBindingImpl passes 0.
     */
    protected ItemHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView searchText
        , ImageView searchTextDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.searchTextDelete = searchTextDelete;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. With attachToRoot false, root only lends layout params; with true, the
        // inflated view is added to it.
        return (ItemHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container's layout params apply to
        // the root.
        return (ItemHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_history, null, false, bindingComponent);
    }

    public static ItemHistoryBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of a tree inflated from item_history.
        return (ItemHistoryBinding)bind(bindingComponent, view, R.layout.item_history);
    }
}
