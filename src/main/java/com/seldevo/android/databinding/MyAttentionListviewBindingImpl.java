/*
 * Concrete binding for the attention list item. It looks up five views by id plus the root
 * LinearLayout, passes the five to MyAttentionListviewBinding, keeps the root as mboundView0 and
 * schedules a first rebind. No variables exist, so mDirtyFlags under synchronized(this) is the
 * whole state: invalidateAll sets 0x1, hasPendingBindings reports it, and executeBindings clears
 * it without writing to any view.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class MyAttentionListviewBindingImpl extends MyAttentionListviewBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 1 to 5 after the root in slot 0, so mapBindings gets a size of 6.
        // The private constructor reads the same slot numbers.
        sViewsWithIds.put(R.id.layout_head, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.iv_user_grade, 3);
        sViewsWithIds.put(R.id.hasFocusOn, 4);
        sViewsWithIds.put(R.id.nickname, 5);
    }
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyAttentionListviewBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass order does not follow the slot order: hasFocusOn is slot 4 yet is passed
     * first. Each cast is tied to its slot.
     */
    private MyAttentionListviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
