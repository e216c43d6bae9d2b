/*
 * Provides the binding entry points for include_transparent_empty_layout, which exposes no views.
 * Each inflate overload ends in DataBindingUtil.inflate with that layout id. The shorter overloads
 * supply the default component, a null parent or attachToRoot false. The bind overloads wrap a
 * view that is already inflated.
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

public abstract class TransparentEmptyLayoutBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; there are no view fields to assign.
     */
    protected TransparentEmptyLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }


    @NonNull
    public static TransparentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransparentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the data binding mapper returning the generated subclass for this
        // layout id.
        return (TransparentEmptyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.include_transparent_empty_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TransparentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransparentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the caller must add the returned root to a container.
        return (TransparentEmptyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.include_transparent_empty_layout, null, false, bindingComponent);
    }

    public static TransparentEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TransparentEmptyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's bind helper wraps a view already inflated from this layout.
        return (TransparentEmptyLayoutBinding) bind(bindingComponent, view, R.layout.include_transparent_empty_layout);
    }
}
