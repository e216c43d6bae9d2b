/*
 * Concrete binding for item_magic: construction maps a three-slot array, gives the two image views
 * to the parent, keeps the RelativeLayout root and marks the binding dirty. setVariable routes
 * variable id 3 to setMagicText, which only stores the string in the parent's field. A long of
 * dirty bits, accessed under synchronized(this), is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class ItemMagicBindingImpl extends ItemMagicBinding  {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // selected_bg takes slot 1 and magic_img slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.selected_bg, 1);
        sViewsWithIds.put(R.id.magic_img, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemMagicBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMagicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is magicImg then selectedBg, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is nonzero, so hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled and any other id returns false. For id 3, a non-String value throws
        // ClassCastException, while null passes the cast.
        if (3 == variableId) {
            setMagicText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMagicText(@android.support.annotation.Nullable String MagicText) {
        this.magicText = MagicText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
