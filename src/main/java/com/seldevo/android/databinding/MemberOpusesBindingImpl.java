/*
 * Concrete binding for a layout with no variables. It locates the root layout, a MemberHead view
 * and a text view and hands them to MemberHeader2Binding. The dirty-flag cycle still runs, but
 * executeBindings has no expressions to evaluate, so a pass only clears the flag.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldevo.android.R;

public class MemberOpusesBindingImpl extends MemberHeader2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two id'd views to slots 1 and 2. The root fills slot 0 of the 3-entry array
        // built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memberHead, 1);
        sViewsWithIds.put(R.id.opuses_tv, 2);
    }

    public MemberOpusesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberOpusesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 0 is cast to LinearLayout as the root, and its
        // binding tag is cleared right after.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.view.widget.MemberHead) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag. Assigning it replaces the all-ones start value and marks one
        // pending pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for every id without storing anything, since no code here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. With no expressions, this only makes hasPendingBindings
     * report false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
