/*
 * Holds the frameLayout handle and a bindable title for the activity_category_video layout, plus
 * static factories that inflate the layout or attach to an inflated view. Each factory casts the
 * binding that DataBindingUtil or ViewDataBinding.bind returns. Unlike the blacklist binding, this
 * type does not expose the included title layout; only the subclass keeps it. setTitle is left to
 * the subclass, and getTitle returns whatever the subclass last stored.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityCategoryVideoBinding extends ViewDataBinding  {

    // variables
    @android.databinding.Bindable
    protected String title;

    /**
     * Stores the single public view; localFieldCount is passed through to size the observer slots,
     * and the subclass passes 0.
     */
    protected ActivityCategoryVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
    public abstract void setTitle(@android.support.annotation.Nullable String Title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    // views
    @android.support.annotation.NonNull
    public final FrameLayout frameLayout;
    /**
     * Delegates with DataBindingUtil's default component; a null root means nothing is attached.
     */
    @android.support.annotation.NonNull
    public static ActivityCategoryVideoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCategoryVideoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCategoryVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_category_video, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCategoryVideoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller places the
     * returned root view.
     */
    @android.support.annotation.NonNull
    public static ActivityCategoryVideoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCategoryVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_category_video, null, false, bindingComponent);
    }
    public static ActivityCategoryVideoBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding that ViewDataBinding.bind returns for a view already inflated from
     * activity_category_video.
     */
    public static ActivityCategoryVideoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCategoryVideoBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_category_video);
    }
}
