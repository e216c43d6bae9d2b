/*
 * Typed view holder for layout_message_red_point: an image view and two text views fixed at
 * construction, plus static factories. Each inflate or bind overload without a component delegates
 * to the overload with one, passing DataBindingUtil's default component. All of them cast the
 * result for this same layout resource to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class MessageRedPointBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMessageType;
    @NonNull
    public final TextView tvMessageType;
    @NonNull
    public final TextView tvRedPoint;
    /**
     * Subclasses supply the views they found in the layout. localFieldCount is the number of
     * observed fields they watch.
     */
    protected MessageRedPointBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivMessageType, TextView tvMessageType, TextView tvRedPoint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivMessageType = ivMessageType;
        this.tvMessageType = tvMessageType;
        this.tvRedPoint = tvRedPoint;
    }
    // class binder
    @NonNull
    public static MessageRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. attachToParent decides
        // whether the new root is added to parent.
        ViewDataBinding inflate =  android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_message_red_point, parent, attachToParent, bindingComponent);
        return (MessageRedPointBinding) inflate;
    }

    @NonNull
    public static MessageRedPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // to a view tree itself.
        return (MessageRedPointBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_message_red_point, null, false, bindingComponent);
    }

    public static MessageRedPointBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MessageRedPointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (MessageRedPointBinding)bind(bindingComponent, view, R.layout.layout_message_red_point);
    }
}
