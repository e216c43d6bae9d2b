/*
 * Builds the concrete binding for the event item. It maps the seldevo_event id into a two-slot
 * array and passes that view to the parent. It keeps the root LinearLayout private and tracks one
 * dirty bit. No variable is stored, and executeBindings only clears the bit.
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
import com.seldevo.android.view.widget.SeldevoEventLayout;

public class SeldevoEventItemBindingImpl extends SeldevoEventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the event widget; slot 0 is the root.
        sViewsWithIds.put(R.id.seldevo_event, 1);
    }

    /**
     * The root view from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set initially, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public SeldevoEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeldevoEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SeldevoEventLayout) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a later invalidateAll waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
