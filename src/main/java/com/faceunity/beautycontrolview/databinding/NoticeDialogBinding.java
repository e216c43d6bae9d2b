/*
 * Concrete binding for the notice dialog, built on the refresh-face dialog binding. mapBindings
 * sorts the root LinearLayout into slot 0 and four id-tagged text views into slots 1 to 4. The
 * private constructor passes the four text views up as the parent's public fields and keeps the
 * root in mboundView0. A single dirty-flag long under the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings. There are no variables or observed fields.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.faceunity.beautycontrolview.R;

public class NoticeDialogBinding extends DialogRefreshFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids fill slots 1 to 4. With the root in slot 0, the array size is 5.
        sViewsWithIds.put(R.id.notice_title, 1);
        sViewsWithIds.put(R.id.notice_content, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.determine, 4);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll turns it into 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NoticeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NoticeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        // TextViews
                , (TextView) bindings[3] // cancel
                , (TextView) bindings[4] // determine
                , (TextView) bindings[2] // content
                , (TextView) bindings[1] // title
        );
        // initialize components
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapBindings has read it. setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass rather than binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass sets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so each id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The locked read-and-reset means an invalidate racing with this pass is either
            // consumed here or left for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
