/*
 * Exposes the icon image and text views of layout_icon as final fields. Static inflate and bind
 * factories return the concrete binding through DataBindingUtil.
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
import com.seldevo.android.view.widget.AhImageView;

public abstract class IconBinding extends ViewDataBinding {
    @NonNull
    public final AhImageView icon;
    @NonNull
    public final TextView text;
    /**
     * The parameters arrive as icon then text, while the subclass maps text to slot 1 and icon to
     * slot 2, so this order follows the fields rather than the slots.
     */
    protected IconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          AhImageView icon, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    /**
     * Delegates with the default component; root supplies layout params, and attachToRoot true
     * adds the tree to root.
     */
    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_icon, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, leaving the caller to attach getRoot().
     */
    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (IconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_icon, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from layout_icon instead of inflating it again.
     */
    public static IconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (IconBinding)bind(bindingComponent, view, R.layout.layout_icon);
    }
}
