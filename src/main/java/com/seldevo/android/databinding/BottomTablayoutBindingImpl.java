/*
 * Looks up the nine tab-bar views once, by id, and passes them to the parent binding; its only
 * state is a dirty-flag word guarded by the instance lock. With no variables in the layout,
 * setVariable returns false for every id, onFieldChange never reports a change, and
 * executeBindings only clears the flag. The constructor leaves bit 0x1 set, so a rebind is pending
 * from the start.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

/**
 * Binds layout_bottom_tablayout. It has no variables: its users set the views themselves.
 */
public class BottomTablayoutBindingImpl extends BottomTablayoutBinding  {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the nine ids take slots 1 to 9 and mapBindings is given size 10.
        // The slots follow the order of the ids in this table, which is not the order of the
        // parent's fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout0, 1);
        sViewsWithIds.put(R.id.image0, 2);
        sViewsWithIds.put(R.id.text0, 3);
        sViewsWithIds.put(R.id.redPoint0, 4);
        sViewsWithIds.put(R.id.image1, 5);
        sViewsWithIds.put(R.id.tabLayout2, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.text2, 8);
        sViewsWithIds.put(R.id.redPoint2, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomTablayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to the parent's alphabetical parameters: image0 comes from slot
        // 2, and tabLayout0, in slot 1, goes sixth. Slots 2, 5 and 7 are cast to AhImageView, so a
        // different view class at those ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[2]
            , (com.seldevo.android.view.widget.AhImageView) bindings[5]
            , (com.seldevo.android.view.widget.AhImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared and then setRootTag records this binding on the root, so a later
        // lookup of the root's binding returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with one pending bit;
                // hasPendingBindings turns false only after executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind does nothing but clear the pending bit.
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
