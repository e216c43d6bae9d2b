/*
 * Concrete binding for the seek-bar layout. The public constructor has mapBindings sort the
 * inflated tree into a two-slot array. The private constructor hands slot 1 up as the seek bar,
 * keeps slot 0 as the root frame, and then marks the binding dirty. One long of dirty flags,
 * guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. The layout has no variables or observed fields, so a binding pass does nothing
 * but reset that flag.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.faceunity.beautycontrolview.R;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public class BeautySeekBarBinding extends IncludeBeautySeekBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the seek bar's id in slot 1. Slot 0 is kept for the root, which is why mapBindings
        // is given a size of 2.
        sViewsWithIds.put(R.id.beauty_seek_bar, 1);
    }

    /**
     * Starts with every bit set (-1L), so the binding counts as pending until a pass zeroes it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public BeautySeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BeautySeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscreteSeekBar) bindings[1]
        );

        rootLayout = (FrameLayout) bindings[0];
        // Drops the root frame's tag once mapBindings has read it. setRootTag then ties this
        // binding to the same root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and queues a pass, so executeBindings runs once even though nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flag 1) until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset share the lock with invalidateAll, so an invalidate that races
            // with this pass is either seen here or left pending for the next one.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
