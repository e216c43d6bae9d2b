/*
 * Concrete fragment_activity_video binding. One mapBindings pass over the RelativeLayout root
 * fills six slots. The private constructor casts those slots and hands them to
 * FragmentActivityVideoBinding, then tags the root and requests a first rebind. With no variables
 * or observed fields, the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.LoadWidget;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentActivityVideoBindingImpl extends FragmentActivityVideoBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map, not the superclass's parameter order. For example,
        // top_view is slot 1 yet is the last constructor argument.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.ptrFrameLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.loadWidget, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter with the matching role. For example, bindings[5]
        // (R.id.loadWidget) becomes loadWidget, the second argument. Changing the map means
        // changing these indices too.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LoadWidget) bindings[5]
            , (PtrClassicFrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit so the scheduled rebind has work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
