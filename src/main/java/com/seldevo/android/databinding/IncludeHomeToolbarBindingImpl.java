/*
 * Builds an IncludeHomeToolbarBinding by collecting the root and four id-tagged views into a
 * five-slot array. There are no variables or observed fields. Its rebind cycle therefore only sets
 * and clears the dirty flag, and this class never changes the views after construction.
 */
package com.seldevo.android.databinding;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.AwardCountDown;

public class IncludeHomeToolbarBindingImpl extends IncludeHomeToolbarBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots: video 1, layout_redbag 2, count_down 3, tabLayout 4, with slot 0 for the
     * root. The constructor's casts depend on these numbers.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.seldevo.android.R.id.video, 1);
        sViewsWithIds.put(com.seldevo.android.R.id.layout_redbag, 2);
        sViewsWithIds.put(com.seldevo.android.R.id.count_down, 3);
        sViewsWithIds.put(com.seldevo.android.R.id.tabLayout, 4);
    }
    /**
     * The actual layout root, slot 0, whereas the inherited rootLayout is slot 2.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout3;

    /**
     * Starts at -1, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public IncludeHomeToolbarBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeHomeToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AwardCountDown) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (TabLayout) bindings[4]
            , (AhImageView) bindings[1]
            );
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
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
     * Accepts every id and stores nothing, since the layout declares no variables.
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
        // Resetting the flags under the lock is the only effect; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
