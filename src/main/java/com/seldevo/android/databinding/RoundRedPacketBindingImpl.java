/*
 * Concrete binding for the round red packet layout. mapBindings places the root LinearLayout at
 * slot 0 and the RedPacket view at slot 1 of a 2-entry array, and the constructor hands them on.
 * With no variables or observed fields, the dirty-flag cycle only records the initial pass
 * requested by invalidateAll.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldevo.android.R;

public class RoundRedPacketBindingImpl extends RoundRedPacketBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The one id'd view goes to slot 1, which the private constructor casts to RedPacket.
        sViewsWithIds.put(R.id.red_packet, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RoundRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoundRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; only the RedPacket view is passed to the parent.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.RedPacket) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the root is held in a field.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since no code here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock. With no expressions, a pass only resets the pending
        // state.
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
