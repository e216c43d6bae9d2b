/*
 * Concrete binding for include_layout_logout that finds the root LinearLayout and the NotLogIn
 * view by slot and passes them to LogoutLayoutBinding. It keeps the ViewDataBinding dirty-flag
 * cycle, but with no variables or observed fields, executeBindings only clears the flag.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class LogoutLayoutBindingImpl extends LogoutLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id notLogIn takes slot 1 and the root takes slot 0, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.notLogIn, 1);
    }

    public LogoutLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LogoutLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: logoutLayout first, then notLogIn.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.view.widget.NotLogIn) bindings[1]
            );
        // Clears the root's tag, then setRootTag records this binding on the root.
        this.logoutLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit. Example: the initial all-ones value becomes 1 here, executeBindings
                // reads 1 and writes 0, and hasPendingBindings then returns false.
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
        // Returns false because no fields are observed.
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
        // Reading and resetting under the lock keeps an invalidateAll from another thread from
        // being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
