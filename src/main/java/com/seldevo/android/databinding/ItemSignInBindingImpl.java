/*
 * Builds the sign-in item binding. A static table gives five views with ids their slots,
 * mapBindings fills a six-slot array from the inflated tree, and the private constructor casts the
 * slots into the base fields and keeps the root LinearLayout. The dirty-flag methods share one
 * lock-guarded long and only record whether a rebind is pending, since the binding has no
 * variables or observed fields.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ItemSignInBindingImpl extends ItemSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. The line views take slots 1 and 2, and coin takes slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLine, 1);
        sViewsWithIds.put(R.id.rightLine, 2);
        sViewsWithIds.put(R.id.coin, 3);
        sViewsWithIds.put(R.id.signInIcon, 4);
        sViewsWithIds.put(R.id.day, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root and five views with ids, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: coin comes first but reads slot 3,
        // and day reads slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that was read during mapping. setRootTag then stores this binding on
        // the root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag used is 0x1; hasPendingBindings treats any nonzero value as
                // pending.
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
        // Returns true for any id and value, because this class has no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the shared lock; no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
