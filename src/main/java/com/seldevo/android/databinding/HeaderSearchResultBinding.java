/*
 * Exposes the two views of the header_search_result layout, a RecyclerView and a TextView, as
 * typed final fields, with static inflate and bind entry points for that layout. Overloads without
 * a DataBindingComponent pass DataBindingUtil's default one. The protected constructor only stores
 * views a subclass has already found.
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
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class HeaderSearchResultBinding extends ViewDataBinding {
	// views
	@android.support.annotation.NonNull
	public final RecyclerView headerRecyclerView;
	@android.support.annotation.NonNull
	public final TextView videoText;

	/**
	 * localFieldCount is passed unchanged to ViewDataBinding; the views come from the subclass.
	 */
	protected HeaderSearchResultBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, final RecyclerView headerRecyclerView
		, final TextView videoText
	) {
		super(bindingComponent, root, localFieldCount);
		this.headerRecyclerView = headerRecyclerView;
		this.videoText = videoText;
	}

	/**
	 * Delegates with the default component, so every inflate path shares one
	 * DataBindingUtil.inflate call.
	 */
	@NonNull
	public static HeaderSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * root gives layout parameters and, when attachToRoot is true, receives the new tree.
	 */
	@NonNull
	public static HeaderSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderSearchResultBinding>inflate(inflater, R.layout.header_search_result, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static HeaderSearchResultBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Uses no parent and attachToRoot false; the caller adds getRoot() to a container.
	 */
	@NonNull
	public static HeaderSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderSearchResultBinding>inflate(inflater, R.layout.header_search_result, null, false, bindingComponent);
	}
	public static HeaderSearchResultBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Looks the binding up by the header_search_result layout id and casts it.
	 */
	public static HeaderSearchResultBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		return (HeaderSearchResultBinding)bind(bindingComponent, view, R.layout.header_search_result);
	}
}
