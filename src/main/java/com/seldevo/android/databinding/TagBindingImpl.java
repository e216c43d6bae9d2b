/*
 * Concrete binding for the tag layout: mapBindings fills slot 0 with the top-level view and slot 1
 * with the view with id tag, and both go to the base class's fields. No separate top-level field
 * is kept. A dirty-flag long marks pending work, and executeBindings only swaps it to zero under
 * the instance lock shared with invalidateAll and hasPendingBindings.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class TagBindingImpl extends TagBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the view with id tag in slot 1 of the bindings array.
        sViewsWithIds.put(R.id.tag, 1);
    }

    public TagBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Array size 2: slot 0 for the root and slot 1 for the mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, with slot 0 going to root and slot 1 to tagText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Uses the inherited root field, which holds the top-level view, to clear its tag before
        // setRootTag links root to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Calls requestRebind() once only bit 0x1 is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, because the field starts at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are never read, since no view receives a value.
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap shares one lock with invalidateAll() and hasPendingBindings(), so a later request stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never triggers a rebind.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
