/*
 * Fills the award loading fields by scanning the inflated tree once. There are no variables or
 * expressions, so later binding passes change no view. The public constructor runs mapBindings
 * into an array indexed by the slots in the static id table, and the private constructor casts
 * those slots into the parent's fields. mDirtyFlags is the only mutable state: invalidateAll sets
 * it, executeBindings resets it and hasPendingBindings reports whether it is non-zero, each under
 * the binding's own lock.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AwardCountDown;

public class AwardLoadingBindingImpl extends AwardLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must agree with the casts in the private constructor; for example
        // R.id.btn_submit lands in slot 6, which is cast to Button and becomes btnSubmit.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.red_image, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.counting_layout, 4);
        sViewsWithIds.put(R.id.AwardCountDown, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public AwardLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 holds the root, and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AwardLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AwardCountDown) bindings[5], (Button) bindings[6], (LinearLayout) bindings[4]
                , (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag the layout placed on the root; setRootTag below then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout since nothing is tracked separately; the
            // assignment also replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the flags in one locked step keeps a flag raised during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
