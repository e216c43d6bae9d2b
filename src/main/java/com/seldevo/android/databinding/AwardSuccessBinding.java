/*
 * Holds the single message text view of include_award_success_layout and supplies static factories
 * that inflate that layout or bind to a view already inflated from it. Each factory passes the
 * layout id to DataBindingUtil.inflate or ViewDataBinding.bind and casts the result to this
 * abstract type. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AwardSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;

    /**
     * message must be the TextView already found in the inflated tree; it is stored once and never
     * reassigned.
     */
    protected AwardSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    @NonNull
    public static AwardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AwardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view stays
        // detached.
        return (AwardSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.include_award_success_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AwardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AwardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AwardSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.include_award_success_layout, null, false, bindingComponent);
    }

    public static AwardSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an include_award_success_layout tree for the cast to this type to
     * hold.
     */
    public static AwardSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AwardSuccessBinding) bind(bindingComponent, view, R.layout.include_award_success_layout);
    }
}
