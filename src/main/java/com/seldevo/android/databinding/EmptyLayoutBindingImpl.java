/*
 * Concrete binding for include_layout_empty that finds the root LinearLayout and the
 * emptyLayoutContent TextView by slot and passes them to EmptyLayoutBinding. It keeps the
 * dirty-flag cycle of ViewDataBinding, but the layout has no variables or observed fields, so a
 * rebind only clears the flag.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class EmptyLayoutBindingImpl extends EmptyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the view with id emptyLayoutContent and slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.emptyLayoutContent, 1);
    }

    public EmptyLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. Example: the constructor turns the initial
                // all-ones value into 1, executeBindings reads 1 and resets it to 0, and
                // hasPendingBindings then returns false.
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
        // Returns false because no observable fields are registered, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock keeps the read-and-reset atomic against invalidateAll running on another
        // thread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
