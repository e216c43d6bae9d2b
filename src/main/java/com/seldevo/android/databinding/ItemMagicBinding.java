/*
 * Binds the item_magic layout, exposing two image views and a bindable magicText string that a
 * concrete subclass stores through setMagicText. Reads go through getMagicText, which returns the
 * protected field directly. Instances come from the static inflate and bind overloads. Those
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the fuller ones,
 * which cast the library's result to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldevo.android.R;

public abstract class ItemMagicBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected String magicText;
    @android.support.annotation.NonNull
    public final ImageView magicImg;
    @android.support.annotation.NonNull
    public final ImageView selectedBg;
    protected ItemMagicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView magicImg, ImageView selectedBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicImg = magicImg;
        this.selectedBg = selectedBg;
    }
    /**
     * Abstract so the subclass decides how a new value reaches the binding; null is accepted.
     */
    public abstract void setMagicText(@android.support.annotation.Nullable String magicText);
    @android.support.annotation.Nullable
    public String getMagicText() {
        // Returns whatever was last set, or null if nothing has been set.
        return magicText;
    }
    @android.support.annotation.NonNull
    public static ItemMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the view is not added to root, which only supplies layout
        // parameters.
        return (ItemMagicBinding)DataBindingUtil.inflate(inflater, R.layout.item_magic, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMagicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent: the returned root is detached.
        return (ItemMagicBinding)DataBindingUtil.inflate(inflater, R.layout.item_magic, null, false, bindingComponent);
    }
    public static ItemMagicBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMagicBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from item_magic.
        return (ItemMagicBinding)bind(bindingComponent, view, R.layout.item_magic);
    }
}
