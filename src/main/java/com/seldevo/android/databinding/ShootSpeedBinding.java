/*
 * Typed view holder for layout_shoot_speed: five label text views fixed at construction and one
 * bindable ShootSpeedLayout variable. The variable is stored in a protected field that subclasses
 * write through the abstract setter, and getShootSpeedLayout reads it back. Each static inflate or
 * bind overload without a component delegates to the one with it, passing DataBindingUtil's
 * default component, and all of them cast the result for this layout to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ShootSpeedLayout;

public abstract class ShootSpeedBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvLabel4;
    @NonNull
    public final TextView tvLabel5;
    // Bindable data
    @Bindable
    protected ShootSpeedLayout shootSpeedLayout;
    // bind methods
    public abstract void setShootSpeedLayout(@Nullable ShootSpeedLayout shootSpeedLayout);
    /**
     * Subclasses supply the five labels they found in the layout. localFieldCount is the number of
     * observed fields they watch.
     */
    protected ShootSpeedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
    }
    // getters
    @Nullable
    public ShootSpeedLayout getShootSpeedLayout() {
        // Returns the last value given to the setter, or null before any call.
        return shootSpeedLayout;
    }
    // class binder
    @NonNull
    public static ShootSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShootSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. attachToParent decides
        // whether the root is added to parent.
        ViewDataBinding inflate =  android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_shoot_speed, parent, attachToParent, bindingComponent);
        return (ShootSpeedBinding) inflate;
    }

    @NonNull
    public static ShootSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShootSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the root to a view
        // tree itself.
        return (ShootSpeedBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_shoot_speed, null, false, bindingComponent);
    }

    public static ShootSpeedBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShootSpeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ShootSpeedBinding)bind(bindingComponent, view, R.layout.layout_shoot_speed);
    }
}
