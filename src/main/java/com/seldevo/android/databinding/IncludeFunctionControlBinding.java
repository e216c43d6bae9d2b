/*
 * Holds typed references to the three check boxes of the include_function_control layout, plus one
 * bindable FunctionControlView whose handlers are wired to them. The setter is abstract.
 * IncludeFunctionControlBindingImpl stores the value, flags it dirty and schedules a rebind that
 * installs the checked-change listeners. Static inflate methods create a new tree, and bind wraps
 * an existing one.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.seldevo.android.view.widget.FunctionControlView;

public abstract class IncludeFunctionControlBinding extends ViewDataBinding {

	 /**
	  * Null until the setter runs. While it is null, IncludeFunctionControlBindingImpl leaves the
	  * boxes with no checked-change listener.
	  */
	 @android.databinding.Bindable
	protected FunctionControlView mFunctionControlView;

	 /**
	  * Once the view is bound, each box forwards to a different FunctionControlView method; the
	  * pairing is set in IncludeFunctionControlBindingImpl.
	  */
	 @android.support.annotation.NonNull
	public final CheckBox firstCheckBox;
	 @android.support.annotation.NonNull
	public final CheckBox secondCheckBox;

	 @android.support.annotation.NonNull
	public final CheckBox thirdCheckBox;

    /**
     * Views arrive in the order first, second, third; the subclass decides which array slot each
     * one comes from.
     */
    protected IncludeFunctionControlBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CheckBox firstCheckBox
        , CheckBox secondCheckBox
        , CheckBox thirdCheckBox
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }
	 @android.support.annotation.Nullable
	public FunctionControlView getFunctionControlView() {
		return mFunctionControlView;
	}
	/**
	 * The implementing setter schedules the rebind itself, so callers need no further call.
	 */
	public abstract void setFunctionControlView(@android.support.annotation.Nullable FunctionControlView functionControlView);
    /**
     * Detached tree with the default component; add binding.getRoot() to a parent before it can
     * show.
     */
    @android.support.annotation.NonNull
    public static IncludeFunctionControlBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static IncludeFunctionControlBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeFunctionControlBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_function_control, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static IncludeFunctionControlBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parented inflate path ends here, with the layout id fixed to include_function_control.
     */
    @android.support.annotation.NonNull
    public static IncludeFunctionControlBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeFunctionControlBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_function_control, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a tree already inflated from include_function_control, using the default component.
     */
    public static IncludeFunctionControlBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeFunctionControlBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeFunctionControlBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_function_control);
    }
}
