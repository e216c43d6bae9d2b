/*
 * Binds a dialog view rooted in a LinearLayout whose edit field and button are found by id and
 * handed to the DialogTestCommentBinding constructor. The public constructor scans the view tree
 * once through mapBindings. The private constructor then casts the found views, tags the root and
 * marks the binding dirty. The layout declares no variables or observed fields, so later rebind
 * passes only clear the dirty flag.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class CommentDialogBindingImpl2 extends DialogTestCommentBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // R.id.commentEdit lands in bindings[1] and R.id.published in bindings[2], matching the
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentEdit, 1);
        sViewsWithIds.put(R.id.published, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CommentDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommentDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Button) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock so a concurrent invalidateAll is not lost. The
        // copied value is never read afterwards, because there are no bound expressions to
        // evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored and every call reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0 there are no observed fields to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
