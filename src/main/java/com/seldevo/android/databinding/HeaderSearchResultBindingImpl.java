/*
 * Finds the two views of header_search_result once and tracks whether a rebind is pending.
 * mapBindings fills a three-slot array: slot 0 is the root and slots 1 and 2 come from
 * sViewsWithIds. The private constructor hands those slots to the base class. With nothing bound
 * to data, executeBindings just clears the dirty flags.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class HeaderSearchResultBindingImpl extends HeaderSearchResultBinding {
	
	@android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.headerRecyclerView, 1);
		sViewsWithIds.put(R.id.videoText, 2);
	}
	
	// views
	@android.support.annotation.NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1;



	public HeaderSearchResultBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 3 is the root plus two mapped views, one more than the highest slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private HeaderSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (RecyclerView) bindings[1]
		, (TextView) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and schedules the first executeBindings.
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
			// Stays true from invalidateAll until executeBindings clears the flags.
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
		// Returns false because the base was given a local field count of 0, so no observed field
		// can report a change.
		return false;
	}
}
