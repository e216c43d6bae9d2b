/*
 * Gives typed access to the feedback details layout: two images, a text input, a submit label, a
 * divider and a refreshable list, plus one bound title whose setter a subclass provides. There is
 * no included binding, so the constructor only stores the views. Static inflate overloads without
 * a component use DataBindingUtil's default one, and bind wraps a view already inflated from
 * activity_feedback_details.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ActivityFeedbackDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected String mTitle;

    /**
     * Receives the views that the concrete subclass found in the layout; all seven are final once
     * set.
     */
    protected ActivityFeedbackDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, EditText inputEdit, ImageView rightImage, TextView submitText, View divider, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.inputEdit = inputEdit;
        this.rightImage = rightImage;
        this.submitText = submitText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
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
    public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_feedback_details resolves to this binding type.
        return (ActivityFeedbackDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback_details, root, attachToRoot, bindingComponent);
  }
    @NonNull
    public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller attaches the
        // root.
        return (ActivityFeedbackDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback_details, null, false, bindingComponent);
  }
    /**
     * Uses the default component; see the two-argument bind.
     */
    public static ActivityFeedbackDetailsBinding bind(@NonNull View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
  }
    public static ActivityFeedbackDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for a view that is already inflated, using the given component.
        return (ActivityFeedbackDetailsBinding)bind(bindingComponent, view, R.layout.activity_feedback_details);
  }
}
