/*
 * Concrete binding for activity_my_code. It locates the layout's views by index, keeps a bit set
 * of pending changes, and forwards invalidation, lifecycle and rebinding to the included title
 * binding. The constructor runs mapBindings with the static tables, passes the views it finds to
 * the abstract parent, and then calls invalidateAll so the first pass covers everything. Bit 0x1
 * marks a change reported by the included binding, and 0x2 marks a full invalidation.
 * executeBindings clears the bits under the lock on this and then runs the include's pending work.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ActivityMyCodeBindingImpl extends ActivityMyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x2. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 13 is the length of the bindings array: index 0 is the root, 1 is the content layout, 2
        // is the include, and 3 to 12 are the views with ids.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at index 1, and its binding is stored at index 2 of the
        // bindings array.
        includedLayouts.setIncludes(1,
            new String[] {"include_my_code_title"},
            new int[] {2},
            new int[] {R.layout.include_my_code_title});
        // Maps each view id to its slot in the bindings array. The constructor's casts read those
        // same slots, so the table and the casts must stay in step.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.original_layout, 3);
        viewsWithIds.put(R.id.iv_avatar, 4);
        viewsWithIds.put(R.id.tv_nickname, 5);
        viewsWithIds.put(R.id.iv_gender, 6);
        viewsWithIds.put(R.id.iv_constellation, 7);
        viewsWithIds.put(R.id.tv_birthday, 8);
        viewsWithIds.put(R.id.tv_city, 9);
        viewsWithIds.put(R.id.tv_signature, 10);
        viewsWithIds.put(R.id.iv_code_image, 11);
        viewsWithIds.put(R.id.tv_code, 12);
    }

    public ActivityMyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the root's tags and these tables before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private ActivityMyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; slot 0 observes the included title binding, which matches the case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.seldevo.android.view.widget.AhImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.seldevo.android.databinding.MyCodeTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.seldevo.android.view.widget.BoldTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Index 0 holds the root LinearLayout. It is not in viewsWithIds, so it is kept only in
        // this private field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and content layouts, since
        // neither appears in the id table.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them, so any earlier change bits collapse
                // into the single full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind also refreshes the title.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes with the same owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.seldevo.android.databinding.MyCodeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(MyCodeTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 marks the include as changed. Returning true tells the base class a
        // rebind is needed; any other id is ignored.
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
        // Takes a snapshot and clears it under the lock, so a change made during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
