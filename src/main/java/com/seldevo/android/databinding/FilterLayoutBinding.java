/*
 * Gives typed access to the views of the include_filter_layout layout: a discrete seek bar, two
 * linear containers, a description text and a horizontal filter scroller. The layout declares no
 * bindable variables, so the binding only carries these view references. Callers get an instance
 * from inflate, which builds a new tree, or from bind, which wraps an existing one. The subclass
 * passes the views to the constructor in the order declared here.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.view.widget.FilterHorizontalScrollView;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public abstract class FilterLayoutBinding extends ViewDataBinding {

	 /**
	  * All five view fields are final, set once in the constructor, and non-null afterwards.
	  */
	 @android.support.annotation.NonNull
	public final DiscreteSeekBar beautySeekBar;
	 @android.support.annotation.NonNull
	public final LinearLayout seekBarLayout;

	 @android.support.annotation.NonNull
	public final LinearLayout bottomLayout;

	 @android.support.annotation.NonNull
	public final TextView filterDescription;

	 @android.support.annotation.NonNull
	public final FilterHorizontalScrollView filterScrollView;


    /**
     * localFieldCount tells the base class how many observable fields to track.
     * FilterLayoutBindingImpl passes 0 because nothing is observed.
     */
    protected FilterLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , DiscreteSeekBar beautySeekBar
        , LinearLayout seekBarLayout
        , LinearLayout bottomLayout
        , TextView filterDescription
        , FilterHorizontalScrollView filterScrollView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.beautySeekBar = beautySeekBar;
        this.seekBarLayout = seekBarLayout;
        this.bottomLayout = bottomLayout;
        this.filterDescription = filterDescription;
        this.filterScrollView = filterScrollView;
    }

    /**
     * Uses the default component and no parent, so the caller must attach binding.getRoot()
     * itself.
     */
    @android.support.annotation.NonNull
    public static FilterLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FilterLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FilterLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_filter_layout, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FilterLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in the two-argument form. Both name
     * include_filter_layout, so the cast matches the layout.
     */
    @android.support.annotation.NonNull
    public static FilterLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FilterLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_filter_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated tree instead of creating a new one, using the default component.
     */
    public static FilterLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FilterLayoutBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_filter_layout);
    }
}
