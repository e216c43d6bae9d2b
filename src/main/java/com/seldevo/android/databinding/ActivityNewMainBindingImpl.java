/*
 * Concrete binding for activity_new_main, which has no variables, includes or observed fields, so
 * its binding pass only clears the pending flag. The constructor maps the root, view pager and tab
 * bar into a three-slot array, passes the last two to the parent, and calls invalidateAll, which
 * sets bit 0x1 and schedules a rebind.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // The layout has no include tags, so mapBindings receives null here.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These are slots 1 and 2. Slot 0 is the root FrameLayout, which makes the array length 3.
        viewsWithIds.put(R.id.viewPager, 1);
        viewsWithIds.put(R.id.tabView, 2);
    }

    public ActivityNewMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ActivityNewMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.BottomTabLayout) bindings[2]
            , (com.seldevo.android.view.widget.HackyViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later bind or getBinding calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag matters, because it contains no other binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is ignored and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass. Afterward, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
