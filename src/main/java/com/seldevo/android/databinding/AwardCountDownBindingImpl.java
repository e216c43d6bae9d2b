/*
 * Finds the count-down views once, by id, and hands them to the parent binding; after that it
 * keeps only a dirty-flag word for the rebind cycle. The layout declares no variables, so
 * setVariable rejects every id, onFieldChange reports no change, and executeBindings only clears
 * the flags. The flag is always read and written under the instance lock. The constructor leaves
 * one bit set, so hasPendingBindings stays true until executeBindings first runs.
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
 * Binds layout_award_count_down. It has no variables: its users set the views themselves.
 */
public class AwardCountDownBindingImpl extends AwardCountDownBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the seven ids take slots 1 to 7, and the array size passed in the constructor is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hour0Text, 1);
        sViewsWithIds.put(R.id.hour1Text, 2);
        sViewsWithIds.put(R.id.colon0Text, 3);
        sViewsWithIds.put(R.id.minute0Text, 4);
        sViewsWithIds.put(R.id.minute1Text, 5);
        sViewsWithIds.put(R.id.second0Text, 6);
        sViewsWithIds.put(R.id.second1Text, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AwardCountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AwardCountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order: colon0Text is slot 3 but is
        // passed first, and hour0Text, in slot 1, second. Adding a view needs both a new slot and
        // a matching parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root, so a later lookup of the root's binding finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all 64 bits; this narrows them to bit 0x1 as the
                // single pending mark that requestRebind will clear.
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
            // There are no expressions to evaluate, so resetting the flag is all a rebind does.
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
