/*
 * Holds typed references to the views of the include_home_toolbar layout: an award countdown, a
 * linear container, a tab layout and an image view. There are no bindable variables, so the
 * binding only carries these references. Instances come from inflate, which builds a new tree, or
 * from bind, which wraps an existing one. All four fields are final and set once by the
 * constructor from arguments the subclass supplies.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.AwardCountDown;

public abstract class IncludeHomeToolbarBinding extends ViewDataBinding {

	 @android.support.annotation.NonNull
	public final AwardCountDown awardCountDown;
	 /**
	  * In IncludeHomeToolbarBindingImpl this is the view with id layout_redbag (slot 2), not the
	  * layout root, which that class holds separately.
	  */
	 @android.support.annotation.NonNull
	public final LinearLayout rootLayout;

	 @android.support.annotation.NonNull
	public final TabLayout tabLayout;

	 @android.support.annotation.NonNull
	public final AhImageView videoImage;


    /**
     * IncludeHomeToolbarBindingImpl passes 0 for localFieldCount because no observable fields
     * exist.
     */
    protected IncludeHomeToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , AwardCountDown awardCountDown
        , LinearLayout rootLayout
        , TabLayout tabLayout
        , AhImageView videoImage
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.awardCountDown = awardCountDown;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.videoImage = videoImage;

    }
    /**
     * One-argument inflate: a detached tree with the default component. The caller attaches
     * binding.getRoot().
     */
    @android.support.annotation.NonNull
    public static IncludeHomeToolbarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static IncludeHomeToolbarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeHomeToolbarBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_home_toolbar, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static IncludeHomeToolbarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends with the include_home_toolbar id, so the cast matches the layout.
     */
    @android.support.annotation.NonNull
    public static IncludeHomeToolbarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeHomeToolbarBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_home_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing include_home_toolbar tree without inflating it again.
     */
    public static IncludeHomeToolbarBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHomeToolbarBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeHomeToolbarBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_home_toolbar);
    }
}
