/*
 * Gives typed access to the feedback screen's views, including a refreshable list and the nested
 * title binding. It also holds one bound title value, whose setter the concrete subclass provides.
 * Static inflate overloads without a component pass DataBindingUtil's default one on.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final TitleLayoutBinding includeTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView text;
    @Bindable
    protected String mTitle;

    /**
     * Stores the views found by the subclass and registers the included title binding as contained
     * in this one.
     */
    protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout contentView, TitleLayoutBinding includeTitle, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.includeTitle = includeTitle;
        setContainedBinding(this.includeTitle);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.text = text;
    }

    /**
     * Returns the last title given to setTitle, or null before any call.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         // Delegates with the default component.
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_feedback resolves to this binding type.
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached: no parent, and attachToRoot is false.
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }
    public static ActivityFeedbackBinding bind(@NonNull View view) {
         // Wraps a view already inflated from activity_feedback instead of inflating a new one.
         return bind(view, DataBindingUtil.getDefaultComponent());
  }
    /**
     * Same as above, but with a component the caller chooses.
     */
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
