/*
 * Connects the video_load_layout view tree to VideoLoadBinding. mapBindings fills three slots,
 * with slot 0 as the RelativeLayout root, and the private constructor casts slots 2 and 1 into the
 * inner and outer arcs. The dirty-flag word is guarded by synchronized(this): invalidateAll sets
 * it to 0x1 and executeBindings clears it without touching any view.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldevo.android.R;

public class VideoLoadBindingImpl extends VideoLoadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // sv_out goes to slot 1 and sv_in to slot 2; the constructor reads them in the order 2, 1
        // to match the superclass parameter order.
        sViewsWithIds.put(R.id.sv_out, 1);
        sViewsWithIds.put(R.id.sv_in, 2);
    }
    // views
    @NonNull
    private final RelativeLayout root;

    public VideoLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.ArcView) bindings[2]
            , (com.seldevo.android.view.widget.ArcView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the word is 0x1, so hasPendingBindings returns true until the
                // first executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
