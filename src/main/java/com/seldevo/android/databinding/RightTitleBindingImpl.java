/*
 * Maps the right-title layout once through mapBindings, keeping the top-level LinearLayout and the
 * TextView with id rightText. A dirty-flag long marks pending work. Because no variables exist,
 * executeBindings only swaps the flags to zero under the lock and never touches the views.
 * invalidateAll, hasPendingBindings and executeBindings all lock on the instance.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class RightTitleBindingImpl extends RightTitleBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The view with id rightText lands in slot 1. Slot 0 holds the top-level view.
        sViewsWithIds.put(R.id.rightText, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public RightTitleBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Array size 2 means slot 0 for the root plus one slot for the single id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields because nothing observable is tracked. Slot 1 is handed up as rightText.
     */
    private RightTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top-level view, then setRootTag registers this binding on root for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0x1 before calling requestRebind().
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so requestRebind() is never entered while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings clears the flags. The field starts with all bits set,
        // so this holds even before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are not used afterwards, since no value is written to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing share one lock with invalidateAll() and hasPendingBindings(), so a later request stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never requests a rebind.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
