/*
 * Creates bindings for the item_label_empty layout, which exposes no view fields, either by
 * inflating the layout or by binding a view already inflated from it. The overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one, which cast the library's result to this type. The constructor only forwards to
 * ViewDataBinding; a concrete subclass supplies the root and the count of observed fields.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class ItemLabelEmptyBinding extends ViewDataBinding {
    protected ItemLabelEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @android.support.annotation.NonNull
    public static ItemLabelEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ItemLabelEmptyBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_empty, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLabelEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached root view.
        return (ItemLabelEmptyBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_empty, null, false, bindingComponent);
    }
    public static ItemLabelEmptyBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLabelEmptyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_label_empty.
        return (ItemLabelEmptyBinding)bind(bindingComponent, view, R.layout.item_label_empty);
    }
}
