/*
 * Exposes the single SeldevoEventLayout view of item_seldevo_event as a non-null field and
 * provides the static entry points that create the binding. Overloads without a component use
 * DataBindingUtil's default one. Those without a parent inflate detached with attachToRoot false.
 * The concrete subclass supplies the widget through the protected constructor after mapping the
 * view tree.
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
import com.seldevo.android.view.widget.SeldevoEventLayout;

/**
 * Base binding for item_seldevo_event, exposing its single event widget.
 */
public abstract class SeldevoEventItemBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; it is the only view this binding exposes.
     */
    @NonNull
    public final SeldevoEventLayout seldevoEvent;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    protected SeldevoEventItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SeldevoEventLayout seldevoEvent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.seldevoEvent = seldevoEvent;
    }


    @NonNull
    public static SeldevoEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, so it matches the four-argument
        // overload called with that value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeldevoEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_seldevo_event with the given binding component.
        return (SeldevoEventItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_seldevo_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SeldevoEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeldevoEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the root view comes back detached and without parent
        // layout params.
        return (SeldevoEventItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_seldevo_event, null, false, bindingComponent);
    }

    public static SeldevoEventItemBinding bind(@NonNull View view) {
        // Falls back to the default component for views inflated without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SeldevoEventItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_seldevo_event.
        return (SeldevoEventItemBinding) bind(bindingComponent, view, R.layout.item_seldevo_event);
    }
}
