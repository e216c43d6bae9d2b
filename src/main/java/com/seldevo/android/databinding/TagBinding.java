/*
 * Binds the view_tag layout and exposes two of its views: a LinearLayout named root and the
 * TextView tagText. The inflate overloads reach DataBindingUtil.inflate with that layout id, and
 * the bind overloads reach ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() fills in a
 * missing component, and the result is cast to this type.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public abstract class TagBinding extends android.databinding.ViewDataBinding {

    /**
     * The subclass fills this from bindings slot 0, so here it is the layout's top-level view.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;
    /**
     * Filled from bindings slot 1, the view with id tag.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tagText;

    /**
     * Stores both views the subclass passes in. Everything else goes to ViewDataBinding.
     */
    protected TagBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root, android.widget.TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tagText = tagText;
    }

    @android.support.annotation.NonNull
    public static TagBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parented inflation ends here. With attachToRoot true, the tree is added to root.
     */
    @android.support.annotation.NonNull
    public static TagBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TagBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_tag, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TagBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment, so the caller must place the root view itself.
     */
    @android.support.annotation.NonNull
    public static TagBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TagBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.view_tag, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from view_tag, using the default component.
     */
    public static TagBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view_tag maps to a TagBinding subclass.
     */
    public static TagBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TagBinding)bind(bindingComponent, view, R.layout.view_tag);
    }
}
