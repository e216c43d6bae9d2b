/*
 * Implements the category video binding with a three-slot view map: the root LinearLayout at slot
 * 0, the included title binding at slot 1 and frameLayout at slot 2. There are no observed fields,
 * so only setTitle and invalidateAll set dirty bits. executeBindings snapshots and clears those
 * bits under a lock, forwards the title to the included binding when bit 0x1 or 0x2 is set, and
 * always runs the included binding's own pass. The included binding lives in a private field and
 * is linked to this binding in the constructor.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class ActivityCategoryVideoBindingImpl extends ActivityCategoryVideoBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"},
                new int[] {1},
                new int[] {com.seldevo.android.R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.frameLayout, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearLayout;
    @android.support.annotation.Nullable
    private final com.seldevo.android.databinding.TitleLayoutBinding includedTitle;

    public ActivityCategoryVideoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 leaves no observer slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.includedTitle = (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1];
        // Receives the field itself, so it must come after the assignment above.
        setContainedBinding(this.includedTitle);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the invalidate bit; mask 0x3 in executeBindings
                // includes it, so the title is sent again on the next pass.
                mDirtyFlags = 0x2L;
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
                // Here bit 0x1 is the title bit; property id 6 is the same value that setVariable
                // matches on.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding gets the same lifecycle owner as this
        // one.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that setTitle uses means a concurrent title change
            // re-marks bit 0x1 and requests another pass, so the change is not dropped.
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Read title
            titleValue = title;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.includedTitle.setTitle(titleValue);
        }
        // Runs on every pass, even when no bit was set, so pending changes inside the included
        // layout are also applied.
        executeBindingsOn(includedTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
