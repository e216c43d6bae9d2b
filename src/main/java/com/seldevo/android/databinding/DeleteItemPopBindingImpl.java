/*
 * Holds the delete pop layout's views after one pass of mapBindings: the top-level LinearLayout
 * and the view with id uninsterested. A dirty-flag long records pending work. No variables exist,
 * so executeBindings only moves the flags to a local and zeroes them, and nothing is pushed into
 * the views. invalidateAll, hasPendingBindings and executeBindings each lock on the instance,
 * which keeps the flag consistent between threads.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class DeleteItemPopBindingImpl extends DeleteItemPopBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the view with id uninsterested in slot 1 of the bindings array. Slot 0 is taken by
        // the top-level view.
        sViewsWithIds.put(R.id.uninsterested, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DeleteItemPopBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings gets an array size of 2, one slot for the root and one for the id in
        // sViewsWithIds. This size, the static table and the casts below must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Reports 0 local fields to ViewDataBinding, since no observable is tracked. Slot 1 becomes
     * the inherited root field.
     */
    private DeleteItemPopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The top-level view's tag is cleared first. setRootTag then ties root to this binding, so
        // a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops other pending bits and keeps 0x1, then calls requestRebind().
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so requestRebind() never runs while this instance's
        // monitor is held.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flags, because the field
     * starts with every bit set and invalidateAll sets 0x1.
     */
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
    protected void executeBindings() {
        // The local copy is never read afterwards. With no variables, there is nothing to apply to
        // the views.
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen under one lock with invalidateAll() and hasPendingBindings(), so a later request is not
            // cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
