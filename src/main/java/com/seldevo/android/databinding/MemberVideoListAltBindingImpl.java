/*
 * Binds a video-list item layout that has no variables. The constructor looks up the item's image
 * and text views by id, hands them to its superclass and schedules one rebind. The only state is
 * mDirtyFlags, read and written under synchronized(this): invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it. Each invalidation therefore leads
 * to one pass that writes nothing to the views.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class MemberVideoListAltBindingImpl extends ItemMemberVideoList2Binding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to a fixed slot in the array that mapBindings fills. Slot 0 is kept
        // for the layout root, so these ids use slots 1 through 7 and the array size passed below
        // is 8.
        sViewsWithIds.put(R.id.video_cover_iv, 1);
        sViewsWithIds.put(R.id.video_audit_tv, 2);
        sViewsWithIds.put(R.id.video_audit_no_pass_tv, 3);
        sViewsWithIds.put(R.id.delete_iv1, 4);
        sViewsWithIds.put(R.id.delete_iv2, 5);
        sViewsWithIds.put(R.id.like_fv, 6);
        sViewsWithIds.put(R.id.like_total_tv, 7);
    }

    public MemberVideoListAltBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemberVideoListAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.seldevo.android.view.widget.FontIconView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's plain tag is cleared before setRootTag records this binding on the root view.
        // invalidateAll runs last, so every view field is assigned before a rebind is requested.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
