/*
 * Concrete binding for the comment dialog, which has no variables or expressions. It only finds
 * the views by id and hands them to the base class. Its single dirty bit is set by invalidateAll
 * and cleared by executeBindings, so hasPendingBindings reports the initial bind correctly.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.CommentTextView;
import com.seldevo.android.view.widget.GiveALikeForComment;
import com.seldevo.android.view.widget.PublishedComment;
import com.seldevo.android.view.widget.XListView;

public class CommentDialogBindingImpl extends CommentDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each number is an index into the array mapBindings returns. Slot 0 is the root, which is
        // why eleven slots are requested below.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_giveALike, 3);
        sViewsWithIds.put(R.id.tv_comment, 4);
        sViewsWithIds.put(R.id.tv_share, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.commentLayout, 8);
        sViewsWithIds.put(R.id.commentEdit, 9);
        sViewsWithIds.put(R.id.published, 10);
    }

    public CommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 hold the giveALike, comment and share views. They are passed as
        // giveALikeTab, commentTab and shareTab to match the base constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CommentTextView) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[7], (XListView) bindings[6], (PublishedComment) bindings[10], (GiveALikeForComment) bindings[4], (GiveALikeForComment) bindings[3], (GiveALikeForComment) bindings[5], (TextView) bindings[2]);
        // All bits are set until invalidateAll narrows the mask to 1 and schedules the first bind.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root layout. setRootTag then tags root with this
        // binding so that bind can find it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views; clearing the mask is what makes
        // hasPendingBindings return false after a bind.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
