/*
 * Binds the view_right_title layout and exposes one view of it, the TextView rightText. The
 * inflate overloads reach DataBindingUtil.inflate with that layout id, and bind reaches
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is
 * supplied before the result is cast to this type.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public abstract class RightTitleBinding extends android.databinding.ViewDataBinding {

    /**
     * Set once by the subclass from bindings slot 1, the view with id rightText. It cannot be
     * reassigned later.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView rightText;

    /**
     * Stores the TextView a subclass found. The remaining arguments are passed up to
     * ViewDataBinding unchanged.
     */
    protected RightTitleBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightText = rightText;
    }

    @android.support.annotation.NonNull
    public static RightTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parented inflation ends here. With attachToRoot true, the new tree is added to root.
     */
    @android.support.annotation.NonNull
    public static RightTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RightTitleBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_right_title, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RightTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root view
     * itself.
     */
    @android.support.annotation.NonNull
    public static RightTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RightTitleBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_right_title, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from view_right_title, using the default component.
     */
    public static RightTitleBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view_right_title maps to a RightTitleBinding subclass.
     */
    public static RightTitleBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RightTitleBinding)bind(bindingComponent, view, R.layout.view_right_title);
    }
}
