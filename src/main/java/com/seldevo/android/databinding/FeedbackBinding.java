/*
 * Wraps layout_feedback, whose only view with an id is a RecyclerView. Static inflate and bind
 * factories return the concrete binding through DataBindingUtil.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * recyclerView is marked non-null; the concrete subclass supplies it from its mapped view
     * array.
     */
    protected FeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default component. root may be null, and attachToRoot adds the inflated tree to
     * root only when a root is given.
     */
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.layout_feedback, root, attachToRoot, bindingComponent);
    }

    /**
     * Produces an unattached tree without parent layout params, so the caller must add getRoot()
     * to a container.
     */
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.layout_feedback, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from layout_feedback rather than inflating a
     * new one.
     */
    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FeedbackBinding)bind(bindingComponent, view, R.layout.layout_feedback);
    }
}
