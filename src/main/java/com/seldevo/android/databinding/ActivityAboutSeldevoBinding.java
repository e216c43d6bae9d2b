/*
 * Gives typed access to the about screen's views, including the nested title binding, and to its
 * two bound values. Static inflate overloads that take no component pass DataBindingUtil's default
 * one on to the overload that does.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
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
import com.seldevo.android.ui.me.AboutSeldevoActivity;

/**
 * Binding for activity_about_seldevo. The view fields are fixed in the constructor. activity and
 * text are bindable variables, and subclasses must implement their setters.
 */
public abstract class ActivityAboutSeldevoBinding extends ViewDataBinding {

    @NonNull
    public final TitleLayoutBinding includeTitle;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    protected AboutSeldevoActivity mActivity;
    @Bindable
    protected String mText;

    /**
     * Called by the concrete binding with views already found in the layout; the included title
     * binding is linked as a child right after it is stored.
     */
    protected ActivityAboutSeldevoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TitleLayoutBinding includeTitle, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        setContainedBinding(this.includeTitle);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns whatever was last passed to setActivity, or null before any call.
     */
    @Nullable
    public AboutSeldevoActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable AboutSeldevoActivity activity);

    /**
     * Returns the value last passed to setText, or null before any call.
     */
    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setText(@Nullable String text);

    /**
     * Uses DataBindingUtil's default component; root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityAboutSeldevoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityAboutSeldevoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while the activity_about_seldevo layout resolves to this binding
        // type.
        return (ActivityAboutSeldevoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_seldevo, root, attachToRoot, bindingComponent);
  }
    @NonNull
    public static ActivityAboutSeldevoBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityAboutSeldevoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutSeldevoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_seldevo, null, false, bindingComponent);
  }
    /**
     * The view must already be inflated from activity_about_seldevo; bind wraps it instead of
     * inflating a new one.
     */
    public static ActivityAboutSeldevoBinding bind(@NonNull View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
  }
    /**
     * The component given here is used in place of the default one.
     */
    public static ActivityAboutSeldevoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutSeldevoBinding)bind(bindingComponent, view, R.layout.activity_about_seldevo);
  }
}
