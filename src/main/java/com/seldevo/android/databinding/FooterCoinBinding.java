/*
 * Typed entry point for the footer_coin layout, which exposes no child views, only the root
 * through the inherited getRoot. Each inflate and bind overload ends in DataBindingUtil with
 * R.layout.footer_coin and casts the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which may be null.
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

import com.seldevo.android.R;

public abstract class FooterCoinBinding extends ViewDataBinding {
    protected FooterCoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // There are no view fields to assign, so ViewDataBinding does all of the construction.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FooterCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. When attachToRoot is true and root is non-null, the new view is added
        // to root.
        return (FooterCoinBinding)DataBindingUtil.inflate(inflater, R.layout.footer_coin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FooterCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the XML root's layout parameters are not resolved against any
        // container and the view comes back unattached.
        return (FooterCoinBinding)DataBindingUtil.inflate(inflater, R.layout.footer_coin, null, false, bindingComponent);
    
    }

    public static FooterCoinBinding bind(@NonNull View view) {
        // Attaches to a view inflated from footer_coin elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FooterCoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FooterCoinBinding)bind(bindingComponent, view, R.layout.footer_coin);
    
    }

}
