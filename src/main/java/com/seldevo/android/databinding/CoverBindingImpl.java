/*
 * Looks up the seven cover views once, by id, hands them to the parent binding, and then tracks
 * only a dirty-flag word under the instance lock. The root is cast to FrameLayout, so a layout
 * whose root is another class fails at construction. The layout has no variables, so setVariable
 * rejects every id, onFieldChange returns false, and executeBindings only clears the flag. A
 * rebind is pending from the end of the constructor until executeBindings first runs.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;

/**
 * Binds layout_cover. It has no variables: its users set the views themselves.
 */
public class CoverBindingImpl extends CoverBinding  {

    /**
     * Null because layout_cover includes no binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the seven ids take slots 1 to 7, hence size 8 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectCover, 1);
        sViewsWithIds.put(R.id.horizontalLayout, 2);
        sViewsWithIds.put(R.id.horizontalImage, 3);
        sViewsWithIds.put(R.id.verticalLayout, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.image2, 6);
        sViewsWithIds.put(R.id.image3, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's alphabetical parameters: horizontalImage, in slot 3, is passed
        // first, and selectCover, in slot 1, sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag and then calling setRootTag leaves this binding recorded on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initializer with the single pending bit 0x1 before
                // scheduling a rebind.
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
            // There are no expressions to evaluate, so clearing the flag completes the rebind.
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
