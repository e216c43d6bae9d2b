/*
 * Gives typed access to the fragment_gold layout, which has five plain views and one included
 * layout exposed as a TitleLayoutBinding. It also holds two bindable strings, title and subtitle.
 * The getters read the protected fields, while the setters are abstract, so a subclass decides how
 * a new value reaches the views. The constructor registers the included binding as contained in
 * this one, which ties the two bindings' rebinds together. The static inflate and bind factories
 * all resolve R.layout.fragment_gold, and they use the default DataBindingComponent when none is
 * given.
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
import android.widget.ImageView;

import com.seldevo.android.R;

public abstract class FragmentGoldBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView maskView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statusBarView;

    /**
     * This is a binding for an included layout rather than a view, so its own setters and
     * invalidation are reached through this field.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    /**
     * Holds the last value passed to setTitle; it is null until a title is set.
     */
    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    protected FragmentGoldBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, FrameLayout contentView, ImageView maskView,
            RecyclerView recyclerView, SwipeRefreshLayout refreshView, View statusBarView,
            TitleLayoutBinding titleLayout) {
        // localFieldCount comes from the subclass, which counts the included titleLayout as an
        // observed field.
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.maskView = maskView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
        // Registers titleLayout as contained in this binding, so a rebind the included binding
        // requests is carried out through this parent.
        setContainedBinding(this.titleLayout);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGoldBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGoldBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_gold, null, false, bindingComponent);
    }

    public static FragmentGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGoldBinding)bind(bindingComponent, view, R.layout.fragment_gold);
    }

    /**
     * The implementation must store the value in title and then mark it dirty, so the next
     * executeBindings copies it into titleLayout.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
