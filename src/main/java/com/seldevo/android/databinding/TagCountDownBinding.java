/*
 * Gives typed access to the single TextView in the layout_tag_count_down layout. The inflate
 * overloads create that layout through DataBindingUtil, and the bind overloads wrap an existing
 * view; overloads without a DataBindingComponent pass the default one. No bindable variables are
 * declared, so a subclass only supplies the view.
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

public abstract class TagCountDownBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; TagCountDownBindingImpl takes it from slot 1 of its bindings
     * array, the view with id tv_count_down.
     */
    @NonNull
    public final TextView countDownText;

    protected TagCountDownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView countDownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownText = countDownText;
    }

    @NonNull
    public static TagCountDownBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagCountDownBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root before
        // the binding is returned.
        return (TagCountDownBinding)DataBindingUtil.inflate(inflater, R.layout.layout_tag_count_down, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TagCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (TagCountDownBinding)DataBindingUtil.inflate(inflater, R.layout.layout_tag_count_down
            , null, false, bindingComponent);
    }

    public static TagCountDownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TagCountDownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of layout_tag_count_down; the layout id selects the binding
        // type.
        return (TagCountDownBinding)bind(bindingComponent, view, R.layout.layout_tag_count_down);
    }
}
