/*
 * Supplies static inflate and bind factories for the include_layout_focus_video_empty layout and
 * exposes no view fields. Each factory calls DataBindingUtil with
 * R.layout.include_layout_focus_video_empty. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class FocusVideoEmptyBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout exposes none; FocusVideoEmptyBindingImpl passes 0
     * for localFieldCount.
     */
    protected FocusVideoEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A null root with attachToRoot false yields a detached view; a root with true adds the
     * inflated layout to it.
     */
    @android.support.annotation.NonNull
    public static FocusVideoEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil producing a FocusVideoEmptyBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static FocusVideoEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoEmptyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_focus_video_empty, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FocusVideoEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's layout parameters are not resolved
     * against any parent.
     */
    @android.support.annotation.NonNull
    public static FocusVideoEmptyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoEmptyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_focus_video_empty, null, false, bindingComponent);
    }
    public static FocusVideoEmptyBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_layout_focus_video_empty instead of inflating it
     * again.
     */
    public static FocusVideoEmptyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoEmptyBinding)bind(bindingComponent, view, R.layout.include_layout_focus_video_empty);
    }
}
