/*
 * Builds a FilterLayoutBinding from an inflated tree: the root and five id-tagged views go into a
 * six-slot array, which is handed to the parent constructor. There are no variables and no
 * observed fields. Its rebind cycle therefore only sets and clears a dirty flag, and
 * executeBindings never updates a view.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.view.widget.FilterHorizontalScrollView;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public class FilterLayoutBindingImpl extends FilterLayoutBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * ids take slots 1 to 5, and the constructor's casts use the same numbers.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.seldevo.android.R.id.filter_description, 1);
        sViewsWithIds.put(com.seldevo.android.R.id.bottom_layout, 2);
        sViewsWithIds.put(com.seldevo.android.R.id.beauty_seek_bar_layout, 3);
        sViewsWithIds.put(com.seldevo.android.R.id.beauty_seek_bar, 4);
        sViewsWithIds.put(com.seldevo.android.R.id.filterlayout_filter, 5);
    }
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public FilterLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The array size is 6: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DiscreteSeekBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (FilterHorizontalScrollView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, now that the root is held. setRootTag then
        // records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts every id and stores nothing, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and resetting them to zero under the lock is the whole effect; there
        // are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
