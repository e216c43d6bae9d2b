/*
 * Holds a typed reference to the linear layout of include_layout_custom; there are no bindable
 * variables. Callers get an instance from inflate, which builds a new tree, or from bind, which
 * wraps one already inflated. Every inflate and bind path names include_layout_custom, so the cast
 * in each matches this class.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class IncludeLayoutCustomBinding extends ViewDataBinding {

	 /**
	  * Set once by the constructor and non-null afterwards.
	  */
	 @android.support.annotation.NonNull
	public final LinearLayout rootLayout;


    /**
     * Takes the tree root and the layout view as separate arguments. localFieldCount tells the
     * base class how many observable fields to track.
     */
    protected IncludeLayoutCustomBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;

    }
    /**
     * Uses the default component and no parent, so the tree stays detached until the caller adds
     * binding.getRoot() to a view.
     */
    @android.support.annotation.NonNull
    public static IncludeLayoutCustomBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static IncludeLayoutCustomBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeLayoutCustomBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_custom, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static IncludeLayoutCustomBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A non-null root supplies layout parameters. With attachToRoot true the new tree is also
     * added to it, as with LayoutInflater.
     */
    @android.support.annotation.NonNull
    public static IncludeLayoutCustomBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeLayoutCustomBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_custom, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing include_layout_custom tree instead of inflating a new one.
     */
    public static IncludeLayoutCustomBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeLayoutCustomBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeLayoutCustomBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_layout_custom);
    }
}
