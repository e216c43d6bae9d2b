/*
 * Exposes the six views of the header_discovery layout as typed final fields and offers static
 * entry points that produce a binding for that layout. The inflate overloads build a new view tree
 * from R.layout.header_discovery, and the bind overloads wrap a tree that already exists.
 * Overloads without a DataBindingComponent pass DataBindingUtil's default one. A subclass finds
 * the views and hands them to the protected constructor, which only stores them.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.HackyViewPager;
import com.seldevo.android.view.widget.IndicatorView;

public abstract class HeaderDiscoveryBinding extends ViewDataBinding {
	// views
	@android.support.annotation.NonNull
	public final FrameLayout activeLayout;
	@android.support.annotation.NonNull
	public final RecyclerView flowRecyclerView;
	@android.support.annotation.NonNull
	public final TextView hotSearchText;
	@android.support.annotation.NonNull
	public final IndicatorView indicatorView;
	@android.support.annotation.NonNull
	public final View line;
	@android.support.annotation.NonNull
	public final HackyViewPager viewPager;

	/**
	 * Views arrive already found and cast by the subclass; localFieldCount is passed unchanged to
	 * ViewDataBinding.
	 */
	protected HeaderDiscoveryBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, final FrameLayout activeLayout
		, final RecyclerView flowRecyclerView
		, final TextView hotSearchText
		, final IndicatorView indicatorView
		, final View line
		, final HackyViewPager viewPager
	) {
		super(bindingComponent, root, localFieldCount);
		this.activeLayout = activeLayout;
		this.flowRecyclerView = flowRecyclerView;
		this.hotSearchText = hotSearchText;
		this.indicatorView = indicatorView;
		this.line = line;
		this.viewPager = viewPager;
	}

	/**
	 * Delegates with DataBindingUtil's default component, so every inflate path ends in the same
	 * DataBindingUtil.inflate call.
	 */
	@NonNull
	public static HeaderDiscoveryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * root supplies layout parameters and, when attachToRoot is true, receives the new tree; with
	 * a null root nothing is attached.
	 */
	@NonNull
	public static HeaderDiscoveryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderDiscoveryBinding>inflate(inflater, R.layout.header_discovery, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static HeaderDiscoveryBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
	 * container itself.
	 */
	@NonNull
	public static HeaderDiscoveryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderDiscoveryBinding>inflate(inflater, R.layout.header_discovery, null, false, bindingComponent);
	}
	public static HeaderDiscoveryBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Looks the binding up by the header_discovery layout id and casts the result to this type.
	 */
	public static HeaderDiscoveryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		return (HeaderDiscoveryBinding)bind(bindingComponent, view, R.layout.header_discovery);
	}
}
