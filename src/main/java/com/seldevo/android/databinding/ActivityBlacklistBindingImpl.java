/*
 * Implements the blacklist binding by mapping the inflated views into a five-slot array and
 * tracking changes in one long of dirty bits. setTitle, invalidateAll and the included title's
 * change callback each set their bits under a lock. executeBindings takes and clears those bits in
 * one step, pushes the title to the included binding when the title bit or the full-invalidate bit
 * is set, and then always lets the included binding run its own pass. The constructor ends with
 * invalidateAll, so the first pass applies every binding.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include of include_layout_title stored at slot 1; the three
        // ids below fill slots 2 to 4, which makes the five slots passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"},
                new int[] {1},
                new int[] {com.seldevo.android.R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.contentView, 2);
        sViewsWithIds.put(com.seldevo.android.R.id.refreshView, 3);
        sViewsWithIds.put(com.seldevo.android.R.id.recyclerView, 4);
    }

    public ActivityBlacklistBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings returns the views indexed as in the static tables, and the private
        // constructor casts each slot; for example, slot 2 (contentView) becomes frameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlacklistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a single observer id, 0, which onFieldChange routes to the
        // included title.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.seldevo.android.view.widget.XRefreshView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because the mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        switch(variableId) {
            // variable id of title
             case 6 : {
                setTitle((String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
                // Example: after setTitle("x") the flags hold 0x2, and 0x2 & 0x6 is non-zero, so
                // the next pass copies "x" into includedTitle.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(com.seldevo.android.databinding.TitleLayoutBinding IncludedTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means that a setTitle arriving during the pass sets its bit
            // again and schedules another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = null;
        // Bit 0x1 on its own (an included-title change) is outside mask 0x6, so the title is not
        // pushed again; executeBindingsOn below still refreshes the included layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // Read title
            titleValue = title;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.includedTitle.setTitle(titleValue);
        }
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
