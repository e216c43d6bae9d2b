/*
 * Holds the single text view of the custom toast layout, built by inflating layout_custom_toast or
 * by binding a view already inflated from it. Each overload without a DataBindingComponent fetches
 * DataBindingUtil's default and hands off to the one that takes a component.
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
 * Binding for layout_custom_toast: the text of a custom toast.
 */
public abstract class CustomToastBinding extends ViewDataBinding {
    @NonNull
    public final TextView toastText;

    /**
     * Subclasses pass the found TextView; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected CustomToastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView toastText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastText = toastText;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set; it is passed on as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false gives the toast view root's layout params
        // without adding it. The cast throws ClassCastException on another binding type.
        return (CustomToastBinding)DataBindingUtil.inflate(inflater, R.layout.layout_custom_toast, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is unattached and gets no parent layout params.
        return (CustomToastBinding)DataBindingUtil.inflate(inflater, R.layout.layout_custom_toast, null, false, bindingComponent);
    }

    public static CustomToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomToastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from layout_custom_toast.
        return (CustomToastBinding)bind(bindingComponent, view, R.layout.layout_custom_toast);
    }
}
