/*
 * Gives typed access to the two views of the dialog_gold layout and creates or attaches bindings
 * for that layout. Each inflate overload ends in DataBindingUtil.inflate with that layout id, and
 * each bind overload ends in ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass calls the constructor with views it
 * has already located.
 */
package com.seldevo.android.databinding;

public abstract class DialogGoldBinding extends android.databinding.ViewDataBinding {

    @SuppressWarnings("unused")
    protected DialogGoldBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView coins
        , android.widget.ImageView goldIcon
        ) {
        // The view fields are final and set once here, right after the base class has stored the
        // component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.coins = coins;
        this.goldIcon = goldIcon;
    }
    @android.support.annotation.NonNull
    public final android.widget.TextView coins;
    @android.support.annotation.NonNull
    public final android.widget.ImageView goldIcon;

    @android.support.annotation.NonNull
    public static DialogGoldBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogGoldBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while dialog_gold is backed by this binding type; with attachToRoot
        // true, the inflated view is added to root.
        return (DialogGoldBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_gold, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogGoldBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogGoldBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attaching, the new root view is returned detached and gets no
        // layout params from a parent.
        return (DialogGoldBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_gold, null, false, bindingComponent);
    }
    public static DialogGoldBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogGoldBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects a view already inflated from dialog_gold and wraps it instead of inflating a new
        // one.
        return (DialogGoldBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.dialog_gold);
    }
}
