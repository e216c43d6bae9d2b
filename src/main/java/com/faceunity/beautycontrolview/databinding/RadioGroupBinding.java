/*
 * Concrete binding for the two-button radio layout. mapBindings puts the root RadioGroup in slot 0
 * and the two id-tagged radio buttons in slots 1 and 2. The private constructor hands the three
 * views to the parent in its first-button, group, second-button parameter order. The dirty-flag
 * long, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. No variables are bound.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.faceunity.beautycontrolview.R;

public class RadioGroupBinding extends IncludeRadioGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids take slots 1 and 2, so mapBindings is given 3.
        sViewsWithIds.put(R.id.skin_beauty, 1);
        sViewsWithIds.put(R.id.face_shape, 2);
    }

    /**
     * -1L makes the binding read as pending until invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public RadioGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2]
                , (RadioGroup) bindings[0]
                , (RadioButton) bindings[1]
        );
        // radioGroup is slot 0, the root itself, so its tag is cleared here and no separate root
        // field is kept.
        this.radioGroup.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass instead of running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is answered with true.
        return true;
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
            // Zeroing under the lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
