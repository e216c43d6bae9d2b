/*
 * Builds the fans-list item binding. A static table gives each view with an id a slot number,
 * mapBindings walks the inflated tree to fill a six-slot array, and the private constructor casts
 * each slot into the matching view field. The binding has no variables or observed fields, so the
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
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

public class ItemMyFansBindingImpl extends ItemMyFansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout, which is found by its tag
        // rather than by an id. For example, R.id.focusOn maps to slot 4, which the constructor
        // casts to AhImageView for focusOn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.iv_user_grade, 3);
        sViewsWithIds.put(R.id.focusOn, 4);
        sViewsWithIds.put(R.id.nickname, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemMyFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus five views with ids. It must be larger than the highest
        // slot number, or slot 5 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was read during mapping. setRootTag then stores this binding on the
        // root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the binding dirty so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing, because this class holds no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll and hasPendingBindings, so a flag set on another
        // thread is either cleared here or seen afterwards. No view is updated, because there are
        // no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
