/*
 * Exposes the 23 views of the header_gold layout as typed final fields and offers static entry
 * points that produce a binding for that layout. inflate builds a new tree from
 * R.layout.header_gold, and bind wraps an existing one. Overloads without a DataBindingComponent
 * use DataBindingUtil's default one. A subclass finds the views and passes them to the protected
 * constructor, which stores each in its field.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class HeaderGoldBinding extends ViewDataBinding {
	// views
	@android.support.annotation.NonNull
	public final FrameLayout activeLayout;
	@android.support.annotation.NonNull
	public final ImageView coinBanner;
	@android.support.annotation.NonNull
	public final ImageView dotOne;
	@android.support.annotation.NonNull
	public final TextView exchangeBtn;
	@android.support.annotation.NonNull
	public final ImageView iconInvite;
	@android.support.annotation.NonNull
	public final FrameLayout labelFrame;
	@android.support.annotation.NonNull
	public final LinearLayout labelGold;
	@android.support.annotation.NonNull
	public final LinearLayout labelInvite;
	@android.support.annotation.NonNull
	public final RelativeLayout labelSignIn;
	@android.support.annotation.NonNull
	public final RelativeLayout labelWriteInviteCode;
	@android.support.annotation.NonNull
	public final TextView missionExplain;
	@android.support.annotation.NonNull
	public final ImageView moreInvite;
	@android.support.annotation.NonNull
	public final TextView signBtn;
	/**
	 * The four signGoldIv fields are separate ImageViews, filled by the subclass from consecutive
	 * slots 9 to 12 rather than held in an array, so code that walks them must name each one.
	 */
	@android.support.annotation.NonNull
	public final ImageView signGoldIv1;
	@android.support.annotation.NonNull
	public final ImageView signGoldIv2;
	@android.support.annotation.NonNull
	public final ImageView signGoldIv3;
	@android.support.annotation.NonNull
	public final ImageView signGoldIv4;
	@android.support.annotation.NonNull
	public final TextView signText;
	@android.support.annotation.NonNull
	public final TextView titleInvite;
	@android.support.annotation.NonNull
	public final TextView todayGoldInfo;
	@android.support.annotation.NonNull
	public final TextView totalGoldNum;
	@android.support.annotation.NonNull
	public final View view;
	@android.support.annotation.NonNull
	public final TextView writeInviteCodeStatus;

	/**
	 * Parameters run in alphabetical order of field name, not layout order. Many neighbours share
	 * a type, for example signGoldIv1 to signGoldIv4, or the TextViews titleInvite, todayGoldInfo
	 * and totalGoldNum. A caller that swaps two of them still compiles but wires the wrong view.
	 */
	protected HeaderGoldBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, final FrameLayout activeLayout
		, final ImageView coinBanner
		, final ImageView dotOne
		, final TextView exchangeBtn
		, final ImageView iconInvite
		, final FrameLayout labelFrame
		, final LinearLayout labelGold
		, final LinearLayout labelInvite
		, final RelativeLayout labelSignIn
		, final RelativeLayout labelWriteInviteCode
		, final TextView missionExplain
		, final ImageView moreInvite
		, final TextView signBtn
		, final ImageView signGoldIv1
		, final ImageView signGoldIv2
		, final ImageView signGoldIv3
		, final ImageView signGoldIv4
		, final TextView signText
		, final TextView titleInvite
		, final TextView todayGoldInfo
		, final TextView totalGoldNum
		, final View view
		, final TextView writeInviteCodeStatus
	) {
		// localFieldCount is passed unchanged to ViewDataBinding.
		super(bindingComponent, root, localFieldCount);
		this.activeLayout = activeLayout;
		this.coinBanner = coinBanner;
		this.dotOne = dotOne;
		this.exchangeBtn = exchangeBtn;
		this.iconInvite = iconInvite;
		this.labelFrame = labelFrame;
		this.labelGold = labelGold;
		this.labelInvite = labelInvite;
		this.labelSignIn = labelSignIn;
		this.labelWriteInviteCode = labelWriteInviteCode;
		this.missionExplain = missionExplain;
		this.moreInvite = moreInvite;
		this.signBtn = signBtn;
		this.signGoldIv1 = signGoldIv1;
		this.signGoldIv2 = signGoldIv2;
		this.signGoldIv3 = signGoldIv3;
		this.signGoldIv4 = signGoldIv4;
		this.signText = signText;
		this.titleInvite = titleInvite;
		this.todayGoldInfo = todayGoldInfo;
		this.totalGoldNum = totalGoldNum;
		this.view = view;
		this.writeInviteCodeStatus = writeInviteCodeStatus;
	}

	/**
	 * Delegates with DataBindingUtil's default component, so the three- and four-argument paths
	 * share one DataBindingUtil.inflate call.
	 */
	@NonNull
	public static HeaderGoldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * root supplies layout parameters and, when attachToRoot is true, receives the inflated tree;
	 * a null root leaves it detached.
	 */
	@NonNull
	public static HeaderGoldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderGoldBinding>inflate(inflater, R.layout.header_gold, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static HeaderGoldBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and attachToRoot false; the caller must add getRoot() to a
	 * container.
	 */
	@NonNull
	public static HeaderGoldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<HeaderGoldBinding>inflate(inflater, R.layout.header_gold, null, false, bindingComponent);
	}
	/**
	 * Uses the default component; the view must come from header_gold for the lookup to yield this
	 * type.
	 */
	public static HeaderGoldBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Resolves the binding through ViewDataBinding.bind with the header_gold layout id and casts
	 * it to this type.
	 */
	public static HeaderGoldBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		return (HeaderGoldBinding)bind(bindingComponent, view, R.layout.header_gold);
	}
}
