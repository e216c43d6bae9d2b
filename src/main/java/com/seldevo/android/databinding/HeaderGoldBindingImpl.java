/*
 * Finds the views of header_gold once and tracks whether a rebind is pending. mapBindings fills a
 * 24-slot array from the root (slot 0) and the 23 ids in sViewsWithIds. The private constructor
 * passes those slots to the base class in its alphabetical parameter order, not in slot order.
 * Nothing is bound to data, so executeBindings only clears the dirty flags.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class HeaderGoldBindingImpl extends HeaderGoldBinding {
	
	@android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Slots follow layout order, but the constructor reads them out of order: its first
		// argument is slot 14 (activeLayout) and its last is slot 22 (write_invite_code_status).
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view, 1);
		sViewsWithIds.put(R.id.label_gold, 2);
		sViewsWithIds.put(R.id.total_gold_num, 3);
		sViewsWithIds.put(R.id.today_gold_info, 4);
		sViewsWithIds.put(R.id.exchange_btn, 5);
		sViewsWithIds.put(R.id.label_sign_in, 6);
		sViewsWithIds.put(R.id.sign_text, 7);
		sViewsWithIds.put(R.id.label_frame, 8);
		sViewsWithIds.put(R.id.sign_gold_iv_1, 9);
		sViewsWithIds.put(R.id.sign_gold_iv_2, 10);
		sViewsWithIds.put(R.id.sign_gold_iv_3, 11);
		sViewsWithIds.put(R.id.sign_gold_iv_4, 12);
		sViewsWithIds.put(R.id.sign_btn, 13);
		sViewsWithIds.put(R.id.activeLayout, 14);
		sViewsWithIds.put(R.id.coinBanner, 15);
		sViewsWithIds.put(R.id.label_invite, 16);
		sViewsWithIds.put(R.id.icon_invite, 17);
		sViewsWithIds.put(R.id.title_invite, 18);
		sViewsWithIds.put(R.id.mission_explain, 19);
		sViewsWithIds.put(R.id.label_write_invite_code, 20);
		sViewsWithIds.put(R.id.dot_one, 21);
		sViewsWithIds.put(R.id.write_invite_code_status, 22);
		sViewsWithIds.put(R.id.more_invite, 23);
	}
	
	// views
	@android.support.annotation.NonNull
	private final LinearLayout rootLayout;
	/**
	 * Nonzero means a rebind is pending; invalidateAll in the constructor replaces -1 with 0x1. It
	 * is read and written only under this object's lock.
	 */
	private long dirtyFlags = -1;



	public HeaderGoldBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 24 covers the root plus 23 mapped views and must stay above the highest slot, 23.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private HeaderGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (FrameLayout) bindings[14]
		, (ImageView) bindings[15]
		, (ImageView) bindings[21]
		, (TextView) bindings[5]
		, (ImageView) bindings[17]
		, (FrameLayout) bindings[8]
		, (LinearLayout) bindings[2]
		, (LinearLayout) bindings[16]
		, (RelativeLayout) bindings[6]
		, (RelativeLayout) bindings[20]
		, (TextView) bindings[19]
		, (ImageView) bindings[23]
		, (TextView) bindings[13]
		, (ImageView) bindings[9]
		, (ImageView) bindings[10]
		, (ImageView) bindings[11]
		, (ImageView) bindings[12]
		, (TextView) bindings[7]
		, (TextView) bindings[18]
		, (TextView) bindings[4]
		, (TextView) bindings[3]
		, (View) bindings[1]
		, (TextView) bindings[22]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the plain tag that held the layout marker used by mapBindings.
		this.rootLayout.setTag(null);
		// Stores this binding on the root view, so a later bind or getBinding on that view returns
		// it.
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
			// Read and clear under the lock, so an invalidateAll racing with this call is not lost
			// between the two steps.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
