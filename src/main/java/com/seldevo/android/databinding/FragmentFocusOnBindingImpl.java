/*
 * Concrete binding for fragment_focus_on. mapBindings scans the inflated tree into a five-slot
 * array, with the RelativeLayout root in slot 0 and four id-tagged views in slots 1 to 4. The
 * private constructor casts each slot to its view type for the parent and keeps the root itself.
 * Without variables or expressions, binding state is one dirty bit. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it and changes no
 * view.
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

public class FragmentFocusOnBindingImpl extends FragmentFocusOnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The RecyclerView is registered under R.id.recycler_view while the field is named
        // recyclerView; the slot, 3, is what links them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.loadWidget, 4);
    }

    public FragmentFocusOnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFocusOnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Slot indices must stay in step with the id map; for example,
        // loadWidget reads slot 4 and ptrFrameLayout reads slot 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LoadWidget) bindings[4]
            , (PtrClassicFrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that later runs executeBindings.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // executeBindings only zeroes the flags under the lock, which ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
