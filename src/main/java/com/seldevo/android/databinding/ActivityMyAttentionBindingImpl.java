/*
 * Implements the my-attention binding, whose only bound value is a title string forwarded to the
 * included title binding. setTitle stores the value, sets a dirty bit and requests a rebind.
 * executeBindings applies the title when its bit or the invalidate-all bit is set, and then runs
 * the included binding. The included title binding is the single observed local field, and its
 * pending work also counts as pending here.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class ActivityMyAttentionBindingImpl extends ActivityMyAttentionBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the root LinearLayout in slot 0 holds include_layout_title, whose binding
        // goes to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"}, new int[] {1}, new int[] {com.seldevo.android.R.layout.include_layout_title});
        // contentView, refreshView and recyclerView are located by id into slots 2, 3 and 4 and
        // handed to the superclass; no expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.contentView, 2);
        sViewsWithIds.put(com.seldevo.android.R.id.refreshView, 3);
        sViewsWithIds.put(com.seldevo.android.R.id.recyclerView, 4);
    }
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearLayout;

    public ActivityMyAttentionBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAttentionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the title binding handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.seldevo.android.view.widget.XRefreshView) bindings[3]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x4, so the first pass applies the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x6 mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title binding's pending work counts as pending here too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setTitle passes to notifyPropertyChanged; any other id returns false and
        // leaves state unchanged.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 marks the title for the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding observes the same lifecycle.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.seldevo.android.databinding.TitleLayoutBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind.
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setTitle call during this pass marks a
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x6 is title (0x2) or invalidate all (0x4); a title-binding change alone (0x1) skips
        // setTitle and runs only the call below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeTitle.setTitle(title);
        }
        // Runs the included binding's pending work, including the title just set.
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
