/*
 * Implements the dialog_edit_text binding for a layout with no variables or expressions. The
 * constructor locates the root and three views, hands them to the abstract parent and schedules
 * one rebind. A single flag, read and written only under synchronized (this), records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it without touching any
 * view.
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

public class DialogEditTextBindingImpl extends DialogEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: slot 1 is the LinearLayout
        // with id llRoot, slot 2 the edit field and slot 3 the button, while slot 0 is the layout
        // root.
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.published, 3);
    }

    /**
     * Any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout root;

    public DialogEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-element array indexed by the slots
        // above, so its length must exceed the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seldevo.android.view.widget.CommentEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.Button) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root so it
        // can be retrieved from the view later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock so that an invalidateAll running at the
        // same time is not lost; afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
