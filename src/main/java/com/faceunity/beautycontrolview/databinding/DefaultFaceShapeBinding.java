/*
 * Concrete binding for the default face-shape panel. mapBindings fills a four-slot array, with the
 * root LinearLayout in slot 0 and three id-tagged check boxes in slots 1 to 3. The private
 * constructor hands those three check boxes to the abstract parent's public fields. Dirty state is
 * a single long shared by invalidateAll, hasPendingBindings and executeBindings under the instance
 * lock. Since no variables exist, a rebind only clears it.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.faceunity.beautycontrolview.R;

public class DefaultFaceShapeBinding extends IncludeDefaultFaceShapeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three ids take slots 1 to 3, so mapBindings is given a count of 4.
        sViewsWithIds.put(R.id.enlarge_eye_level, 1);
        sViewsWithIds.put(R.id.cheek_thin_level, 2);
        sViewsWithIds.put(R.id.reset, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll turns the value into 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DefaultFaceShapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DefaultFaceShapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2], (CheckBox) bindings[1], (CheckBox) bindings[3]
        );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has read it. setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means an invalidateAll racing with this pass is not lost.
            // It either lands before the read or sets the flag again afterward.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
