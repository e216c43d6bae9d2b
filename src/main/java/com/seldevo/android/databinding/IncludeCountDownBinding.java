/*
 * Holds typed references to the include_count_down layout, a container and three text views, plus
 * one bindable CountDownView that supplies their click handling. The getter returns the stored
 * value. Setting it goes through the abstract setter, which IncludeCountDownBindingImpl implements
 * by marking the binding dirty and scheduling a rebind. Instances come from inflate for a new tree
 * or from bind for an existing one.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.seldevo.android.view.widget.CountDownView;

public abstract class IncludeCountDownBinding extends ViewDataBinding {

	 /**
	  * Null until setCountDownView runs. While it is null, IncludeCountDownBindingImpl leaves the
	  * three texts with no click listener.
	  */
	 @android.databinding.Bindable
	protected CountDownView mCountDownView;

	 /**
	  * In IncludeCountDownBindingImpl this container is the layout root itself (slot 0).
	  */
	 @android.support.annotation.NonNull
	public final android.widget.LinearLayout layoutContainer;
	 @android.support.annotation.NonNull
	public final TextView firstText;

	 @android.support.annotation.NonNull
	public final TextView secondText;

	 @android.support.annotation.NonNull
	public final TextView thirdText;

    /**
     * Views arrive in declaration order; the subclass chooses which array slot each one comes
     * from.
     */
    protected IncludeCountDownBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout layoutContainer
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
	 @android.support.annotation.Nullable
	public CountDownView getCountDownView() {
		return mCountDownView;
	}
	/**
	 * IncludeCountDownBindingImpl stores the value, sets dirty bit 0 and requests a rebind, so
	 * callers need no extra step.
	 */
	public abstract void setCountDownView(@android.support.annotation.Nullable CountDownView countDownView);
    /**
     * Builds a detached tree with the default component. Add binding.getRoot() to a parent
     * yourself.
     */
    @android.support.annotation.NonNull
    public static IncludeCountDownBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static IncludeCountDownBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeCountDownBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_count_down, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static IncludeCountDownBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both parented overloads end here with the layout fixed to include_count_down.
     */
    @android.support.annotation.NonNull
    public static IncludeCountDownBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeCountDownBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_count_down, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing tree inflated from include_count_down rather than inflating a new one.
     */
    public static IncludeCountDownBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeCountDownBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeCountDownBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_count_down);
    }
}
