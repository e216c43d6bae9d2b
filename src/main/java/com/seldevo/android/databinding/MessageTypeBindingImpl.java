/*
 * Concrete binding for the message-type item. It finds nine views by id plus the root
 * LinearLayout, gives the nine to MessageTypeBinding, keeps the root privately as mboundView0 and
 * schedules a first rebind. With no variables, its only state is mDirtyFlags under
 * synchronized(this): invalidateAll sets 0x1, hasPendingBindings reports any nonzero value, and
 * executeBindings clears it without touching a view.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class MessageTypeBindingImpl extends MessageTypeBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 9 hold these ids and slot 0 holds the root, which gives the array size of 10
        // used below. The casts in the private constructor read the same slot numbers.
        sViewsWithIds.put(R.id.itemDecoration, 1);
        sViewsWithIds.put(R.id.ll_avatar, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.cv_vip, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.videoImage, 8);
        sViewsWithIds.put(R.id.video_tv, 9);
    }
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageTypeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass argument order differs from the slot order: for example, avatar is slot 3 and
     * itemDecoration is slot 1. Each cast must follow its slot, not its position in the argument
     * list.
     */
    private MessageTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
