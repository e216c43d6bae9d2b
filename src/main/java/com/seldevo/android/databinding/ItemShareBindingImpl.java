/*
 * Builds the share-item binding. A static table maps three ids to slots, mapBindings fills a
 * four-slot array from the inflated tree, and the private constructor casts the slots into the
 * base fields and keeps the root LinearLayout. One lock-guarded long records whether a rebind is
 * pending; invalidateAll sets it and executeBindings clears it, because the binding has no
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

public class ItemShareBindingImpl extends ItemShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root. For example, R.id.shareIcon maps to slot 2
        // and becomes shareIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download, 1);
        sViewsWithIds.put(R.id.shareIcon, 2);
        sViewsWithIds.put(R.id.shareText, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three views with ids, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then stores this binding on the root view
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the binding dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag set here is 0x1; any nonzero value counts as pending.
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
        // Returns true for any id without storing anything, because this class holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock shared with invalidateAll and hasPendingBindings. No view
        // is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
