/*
 * Gives typed access to the two text views of the item_label layout and creates instances either
 * by inflating that layout or by binding a view already inflated from it. Each inflate or bind
 * overload that takes no DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and
 * passes through to the overload that does take one. That overload casts the library's result to
 * this type. Both view fields are final and set once by the constructor, which a concrete subclass
 * calls with views it found in the inflated tree.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ItemLabelBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final TextView determine;
    @android.support.annotation.NonNull
    public final TextView label;
    protected ItemLabelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView determine, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.determine = determine;
        this.label = label;
    }
    @android.support.annotation.NonNull
    public static ItemLabelBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ItemLabelBinding)DataBindingUtil.inflate(inflater, R.layout.item_label, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLabelBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view comes back detached and without parent-derived layout
        // parameters.
        return (ItemLabelBinding)DataBindingUtil.inflate(inflater, R.layout.item_label, null, false, bindingComponent);
    }
    public static ItemLabelBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLabelBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from item_label.
        return (ItemLabelBinding)bind(bindingComponent, view, R.layout.item_label);
    }
}
