/*
 * Exposes the four views of the include_alipay_info layout as typed fields and holds one bindable
 * variable, a BindAlipayActivity, that a subclass sets through setActivity. The static inflate and
 * bind overloads produce a binding for that layout, passing DataBindingUtil's default component
 * when none is given. The protected constructor only stores the views a subclass has found.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BindAlipayActivity;
import com.seldevo.android.view.widget.AhImageView;

public abstract class IncludeAlipayInfoBinding extends ViewDataBinding {
	// views
	@android.support.annotation.NonNull
	public final TextView accountText;
	@android.support.annotation.NonNull
	public final LinearLayout accountLayout;
	@android.support.annotation.NonNull
	public final AhImageView alipayIcon;
	@android.support.annotation.NonNull
	public final TextView bindButton;
	// variables
	@Bindable
	protected BindAlipayActivity activity;

	protected IncludeAlipayInfoBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, final TextView accountText
		, final LinearLayout accountLayout
		, final AhImageView alipayIcon
		, final TextView bindButton
	) {
		super(bindingComponent, root, localFieldCount);
		this.accountText = accountText;
		this.accountLayout = accountLayout;
		this.alipayIcon = alipayIcon;
		this.bindButton = bindButton;
	}

	/**
	 * Returns whatever setActivity last stored, or null if nothing was stored.
	 */
	@Nullable
	public BindAlipayActivity getActivity() {
		return activity;
	}
	@NonNull
	public static IncludeAlipayInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * root gives layout parameters and, when attachToRoot is true, receives the new tree.
	 */
	@NonNull
	public static IncludeAlipayInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<IncludeAlipayInfoBinding>inflate(inflater, R.layout.include_alipay_info, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static IncludeAlipayInfoBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Uses no parent and attachToRoot false; the caller adds getRoot() to a container itself.
	 */
	@NonNull
	public static IncludeAlipayInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<IncludeAlipayInfoBinding>inflate(inflater, R.layout.include_alipay_info, null, false, bindingComponent);
	}
	public static IncludeAlipayInfoBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Looks the binding up by the include_alipay_info layout id and casts it to this type.
	 */
	public static IncludeAlipayInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		return (IncludeAlipayInfoBinding)bind(bindingComponent, view, R.layout.include_alipay_info);
	}

	/**
	 * Abstract: storing the value and any rebind it triggers are left to the subclass.
	 */
	public abstract void setActivity(@Nullable BindAlipayActivity activity);
}
