/*
 * Concrete binding for the face-shape radio layout. mapBindings places the root RadioGroup in slot
 * 0 and five id-tagged radio buttons in slots 1 to 5. The private constructor passes all six to
 * the parent, so the parent's radioGroup field is the root itself. A single dirty-flag long,
 * guarded by the instance lock, is set by invalidateAll, checked by hasPendingBindings and cleared
 * by executeBindings. No variables are bound.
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

public class FaceShapeBinding extends IncludeFaceShapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids fill slots 1 to 5. With the root in slot 0, mapBindings is given 6.
        sViewsWithIds.put(R.id.defaultAllocation, 1);
        sViewsWithIds.put(R.id.nymph, 2);
        sViewsWithIds.put(R.id.netRed, 3);
        sViewsWithIds.put(R.id.natural, 4);
        sViewsWithIds.put(R.id.customize, 5);
    }

    /**
     * -1L makes the binding read as pending even before the constructor's invalidateAll sets the
     * value to 1.
     */
    private long mDirtyFlags = -1L;

    public FaceShapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FaceShapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        // RadioButtons
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (RadioGroup) bindings[0]
        );
        // initialize components
        this.radioGroup.setTag(null);

        // The root needs no field of its own here, because slot 0 is already kept in radioGroup,
        // whose tag was cleared just above.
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
                // Any set bit counts. After construction the value is 1, and after a pass it is 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is answered with true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field can change.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps invalidateAll and this pass
            // from losing each other's update.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
