/*
 * Typed view holder for layout_round_red_packet, exposing its single RedPacket view, plus static
 * factories. Each overload without a component delegates to the one with it, passing
 * DataBindingUtil's default component. Each inflate or bind call casts the result for this layout
 * resource to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.RedPacket;

public abstract class RoundRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final RedPacket redPacket;
    /**
     * Subclasses supply the RedPacket found in the layout. localFieldCount is the number of
     * observed fields they watch.
     */
    protected RoundRedPacketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RedPacket redPacket
    ) {
        super(bindingComponent, root, localFieldCount);
        this.redPacket = redPacket;
    }
    // class binder
    @NonNull
    public static RoundRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoundRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. attachToParent decides
        // whether the root is added to parent.
        ViewDataBinding inflate =  android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_round_red_packet, parent, attachToParent, bindingComponent);
        return (RoundRedPacketBinding) inflate;
    }

    @NonNull
    public static RoundRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the root to a view
        // tree itself.
        return (RoundRedPacketBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_round_red_packet, null, false, bindingComponent);
    }

    public static RoundRedPacketBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RoundRedPacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (RoundRedPacketBinding)bind(bindingComponent, view, R.layout.layout_round_red_packet);
    }
}
