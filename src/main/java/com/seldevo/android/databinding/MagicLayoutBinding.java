/*
 * Exposes the five views of include_magic_layout as typed, non-null fields and provides static
 * factories that create the binding. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id. The shorter overloads only fill in the default binding component, a null parent
 * or attachToRoot false. bind wraps a view that is already inflated, and the concrete subclass
 * fills the fields through the protected constructor from the views it has mapped.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class MagicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cancelMagic;
    @NonNull
    public final TextView magicHint;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order (cancelMagic, rootLayout, magicHint, ...) differs from the field order, and
     * subclasses must pass views in this order. The views come from an Object array and are cast
     * at the call site, so a mismatch compiles but fails at runtime with a ClassCastException.
     */
    protected MagicLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView cancelMagic
            , LinearLayout rootLayout
            , TextView magicHint
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelMagic = cancelMagic;
        this.rootLayout = rootLayout;
        this.magicHint = magicHint;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    @NonNull
    public static MagicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, so this
        // overload behaves like the four-argument one with that value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MagicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (MagicLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.include_magic_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MagicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MagicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached root view that the caller must add
        // to a container itself.
        return (MagicLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.include_magic_layout, null, false, bindingComponent);
    }

    public static MagicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MagicLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (MagicLayoutBinding) bind(bindingComponent, view, R.layout.include_magic_layout);
    }
}
