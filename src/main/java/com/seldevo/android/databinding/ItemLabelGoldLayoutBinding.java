/*
 * Binds the item_label_gold_layout layout and exposes its custom label widget through the final
 * label field, which the constructor sets once. Callers get an instance from one of the static
 * inflate or bind methods. The ones without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to their fuller overload, and those cast the library's
 * result to this abstract type. A concrete subclass does the view lookup and calls the protected
 * constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.SeldevoGoldLabel;

/**
 * Holds the single SeldevoGoldLabel of item_label_gold_layout.
 */
public abstract class ItemLabelGoldLayoutBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final SeldevoGoldLabel label;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ItemLabelGoldLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SeldevoGoldLabel label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    @android.support.annotation.NonNull
    public static ItemLabelGoldLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelGoldLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only provides layout parameters; with true the
        // inflated view is also added to it.
        return (ItemLabelGoldLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_gold_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLabelGoldLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelGoldLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent: the returned root is detached.
        return (ItemLabelGoldLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_gold_layout, null, false, bindingComponent);
    }
    public static ItemLabelGoldLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLabelGoldLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // view must come from item_label_gold_layout for the cast to succeed.
        return (ItemLabelGoldLayoutBinding)bind(bindingComponent, view, R.layout.item_label_gold_layout);
    }
}
