/*
 * Gives typed, final references to the edit field, the root LinearLayout and the publish button of
 * the dialog_edit_text layout, plus static factories that produce such an object. The inflate
 * overloads create a new view tree and the bind overloads wrap a tree that already exists. Every
 * overload without a component argument forwards DataBindingUtil's default component, so each path
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.dialog_edit_text.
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

public abstract class DialogEditTextBinding extends ViewDataBinding {

    @NonNull
    public final com.seldevo.android.view.widget.CommentEditText edit;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.Button published;

    /**
     * Subclasses supply views they have already located, and because the fields are final they
     * point at the same views for the binding's whole life. localFieldCount goes to the base
     * class, which sizes its tracking of observed fields with it.
     */
    protected DialogEditTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                             , com.seldevo.android.view.widget.CommentEditText edit
                             , android.widget.LinearLayout rootLayout
                             , android.widget.Button published
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
        this.rootLayout = rootLayout;
        this.published = published;
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root is used only to
        // build the layout params of the tree's top view.
        return (DialogEditTextBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_edit_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the tree detached, so the caller must add the
        // returned root view to a container.
        return (DialogEditTextBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_edit_text, null, false, bindingComponent);
    }
    public static DialogEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for a view that was already
        // inflated from this layout.
        return (DialogEditTextBinding)bind(bindingComponent, view, R.layout.dialog_edit_text);
    }
}
