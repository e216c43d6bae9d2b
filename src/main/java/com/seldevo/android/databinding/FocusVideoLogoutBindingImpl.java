/*
 * Concrete binding for include_layout_focus_video_logout. It passes the AhImageView and TextView
 * found by id to FocusVideoLogoutBinding and keeps the root LinearLayout privately. It follows the
 * ViewDataBinding dirty-flag cycle, but with no variables or observed fields, executeBindings only
 * clears the flag.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class FocusVideoLogoutBindingImpl extends FocusVideoLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the view with id ic_redPacket and slot 2 is the view with id login; slot 0 is
        // the root, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.ic_redPacket, 1);
        sViewsWithIds.put(R.id.login, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FocusVideoLogoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FocusVideoLogoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 1 goes to focusVideo and slot 2
        // to logoutText.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Kept here because the base class has no field for the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit. Example: the initial all-ones value becomes 1 here,
                // executeBindings reads 1 and writes 0, and hasPendingBindings then returns false.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset share one lock so an invalidateAll from another thread is not lost in
        // between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
