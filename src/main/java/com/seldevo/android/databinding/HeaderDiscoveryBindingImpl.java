/*
 * Finds the views of header_discovery once and tracks whether a rebind is pending. The public
 * constructor runs mapBindings to fill a seven-slot array: slot 0 is the root and slots 1 to 6 are
 * the views listed in sViewsWithIds. The private constructor then passes those slots to the base
 * class by index. No expressions are bound, so executeBindings only clears the dirty flags.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.HackyViewPager;
import com.seldevo.android.view.widget.IndicatorView;

public class HeaderDiscoveryBindingImpl extends HeaderDiscoveryBinding {
	
	@android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Slot numbers here are the indices the private constructor reads, so a new view needs an
		// entry here, a larger count in mapBindings and a constructor argument.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.hotSearchText, 1);
		sViewsWithIds.put(R.id.flowRecyclerView, 2);
		sViewsWithIds.put(R.id.line, 3);
		sViewsWithIds.put(R.id.activeLayout, 4);
		sViewsWithIds.put(R.id.viewPager, 5);
		sViewsWithIds.put(R.id.indicatorView, 6);
	}
	
	// views
	@android.support.annotation.NonNull
	private final LinearLayout rootLayout;
	/**
	 * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
	 * with 0x1.
	 */
	private long dirtyFlags = -1;



	public HeaderDiscoveryBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 7 is the root plus six mapped views, one more than the highest slot index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private HeaderDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (FrameLayout) bindings[4]
		, (RecyclerView) bindings[2]
		, (TextView) bindings[1]
		, (IndicatorView) bindings[6]
		, (View) bindings[3]
		, (HackyViewPager) bindings[5]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}
	
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
