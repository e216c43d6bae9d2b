/*
 * Concrete binding for dialog_sign_in that finds six views by id under a FrameLayout root and
 * binds no data. The constructor casts them from the mapped array into the base fields. dirtyFlags
 * is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which is
 * enough for the library's rebind scheduling.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class DialogSignInBindingImpl extends DialogSignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 6, and slot 0 is the root. The constructor below casts by
        // these slots.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.coin, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.ok, 5);
        sViewsWithIds.put(R.id.close, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is the root plus the six mapped ids; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: close (6), coin (2),
        // confirm (4), content (3), linearLayout (1), ok (5).
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (Button) bindings[4]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[5]
        );
        // The root is a FrameLayout, and a view of another type at slot 0 would fail this cast.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only snapshots and clears the flags under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }
}
