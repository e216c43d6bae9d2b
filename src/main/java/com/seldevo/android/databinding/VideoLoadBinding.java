/*
 * Gives typed access to the two ArcView widgets in the video_load_layout layout. The inflate
 * overloads create that layout through DataBindingUtil, and the bind overloads wrap an existing
 * view, using the default DataBindingComponent when none is passed. No bindable variables are
 * declared, so the class only carries the two views.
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

public abstract class VideoLoadBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 of the subclass's bindings array, the view with id sv_in.
     */
    @NonNull
    public final com.seldevo.android.view.widget.ArcView innerArc;
    /**
     * Filled from slot 1 of the subclass's bindings array, the view with id sv_out.
     */
    @NonNull
    public final com.seldevo.android.view.widget.ArcView outerArc;

    /**
     * Parameters are positional, inner arc before outer, which is the reverse of their slot
     * numbers in VideoLoadBindingImpl.
     */
    protected VideoLoadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.seldevo.android.view.widget.ArcView innerArc, com.seldevo.android.view.widget.ArcView outerArc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerArc = innerArc;
        this.outerArc = outerArc;
    }

    @NonNull
    public static VideoLoadBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLoadBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Adds the inflated view to root when attachToRoot is true and root is non-null.
        return (VideoLoadBinding)DataBindingUtil.inflate(inflater, R.layout.video_load_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Not attached to any parent; the caller places the returned root view.
        return (VideoLoadBinding)DataBindingUtil.inflate(inflater, R.layout.video_load_layout
            , null, false, bindingComponent);
    }

    public static VideoLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoLoadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of video_load_layout; the layout id selects the binding
        // type.
        return (VideoLoadBinding)bind(bindingComponent, view, R.layout.video_load_layout);
    }
}
