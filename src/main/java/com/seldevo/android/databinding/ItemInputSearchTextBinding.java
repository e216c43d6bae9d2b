/*
 * Exposes item_input_search_text's single text view as a final field, along with static factories
 * that inflate or bind that layout. Overloads without a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent() and call the matching overload. So the library is called
 * only from the two full inflate forms and the two-argument bind. ItemInputSearchTextBindingImpl
 * supplies searchText through the protected constructor.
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
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * Binding for item_input_search_text: a subject that matches the text typed.
 */
public abstract class ItemInputSearchTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchText;

    protected ItemInputSearchTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView searchText
    ) {
        // The observed-field count goes to the base class; the implementation uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
    }

    @NonNull
    public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the full form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. attachToRoot decides whether the inflated view joins root or only
        // takes its layout params.
        return (ItemInputSearchTextBinding)DataBindingUtil.inflate(inflater, R.layout.item_input_search_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: no parent, so no container's layout params reach the root.
        return (ItemInputSearchTextBinding)DataBindingUtil.inflate(inflater, R.layout.item_input_search_text, null, false, bindingComponent);
    }

    public static ItemInputSearchTextBinding bind(@NonNull View view) {
        // Default component, as in the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInputSearchTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view's tree came from item_input_search_text.
        return (ItemInputSearchTextBinding)bind(bindingComponent, view, R.layout.item_input_search_text);
    }
}
