/*
 * Exposes the activeText TextView and footerRecyclerView RecyclerView of the footer_gold layout.
 * The constructor takes both views ready-made from a subclass and keeps them in final fields for
 * the binding's lifetime. The static inflate and bind overloads all resolve through
 * DataBindingUtil with R.layout.footer_gold. They fall back to the default DataBindingComponent
 * when none is given.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class FooterGoldBinding extends ViewDataBinding {
    @NonNull
    public final TextView activeText;
    @NonNull
    public final RecyclerView footerRecyclerView;

    protected FooterGoldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView activeText
        , RecyclerView footerRecyclerView
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.activeText = activeText;
        this.footerRecyclerView = footerRecyclerView;
    }

    @NonNull
    public static FooterGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        // Otherwise root, if given, only supplies layout parameters.
        return (FooterGoldBinding)DataBindingUtil.inflate(inflater, R.layout.footer_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FooterGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false mean the view is returned unattached, and the caller
        // must add it.
        return (FooterGoldBinding)DataBindingUtil.inflate(inflater, R.layout.footer_gold, null, false, bindingComponent);
    
    }

    public static FooterGoldBinding bind(@NonNull View view) {
        // Wraps a view already inflated from footer_gold, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FooterGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of a footer_gold inflation.
        return (FooterGoldBinding)bind(bindingComponent, view, R.layout.footer_gold);
    
    }

}
