/*
 * Implements the dialog_feedback binding for a layout without variables. Construction maps the
 * root and five views, passes them to the abstract parent in that class's parameter order and
 * schedules a rebind. Pending work is tracked by one long flag that is read and written under
 * synchronized (this). executeBindings only resets that flag, because no view value depends on
 * data here.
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

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots are 0 root, 1 line, 2 content, 3 addImage, 4 deleteImage and 5 feedback, and
        // the private constructor's casts depend on exactly these numbers.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.addImage, 3);
        sViewsWithIds.put(R.id.deleteImage, 4);
        sViewsWithIds.put(R.id.feedback, 5);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout root;

    public DialogFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs six slots because the highest id slot is 5 and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The root tag is cleared and then replaced by this binding, so the view can be traced
        // back to it.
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
        // Accepts any id, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset inside the lock, so hasPendingBindings stays false
        // until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
