/*
 * Maps the member head layout once through mapBindings into 21 slots: slot 0 is the top-level
 * LinearLayout, and slots 1 to 20 are views found by the ids in the static table. The private
 * constructor casts 20 of those slots and passes them to ViewMemberHeadBinding in that
 * constructor's parameter order, not in slot order. No variables exist, so executeBindings only
 * swaps the dirty flags to zero. invalidateAll, hasPendingBindings and executeBindings share the
 * instance lock.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class UserCardBindingImpl extends ViewMemberHeadBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put assigns one id a fixed slot, from 1 to 20. The casts in the private constructor
        // index these same numbers, so renumbering here means updating both places.
        sViewsWithIds.put(R.id.imageLayout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.photo, 3);
        sViewsWithIds.put(R.id.iv_user_grade, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.entrance, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.label_layout, 10);
        sViewsWithIds.put(R.id.constellation_iv, 11);
        sViewsWithIds.put(R.id.birthday_tv, 12);
        sViewsWithIds.put(R.id.city_tv, 13);
        sViewsWithIds.put(R.id.signature_tv, 14);
        sViewsWithIds.put(R.id.linLayout, 15);
        sViewsWithIds.put(R.id.focusOn_layout, 16);
        sViewsWithIds.put(R.id.focusOn, 17);
        sViewsWithIds.put(R.id.fans_layout, 18);
        sViewsWithIds.put(R.id.fans, 19);
        sViewsWithIds.put(R.id.focus_view, 20);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserCardBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 21 is the root slot plus 20 mapped ids. If it were smaller than the highest slot plus
        // one, the indexing below would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the first view argument is
        // slot 12, which the table assigns to birthday_tv, and the second is slot 13, which it
        // assigns to city_tv. Each cast type must match the view declared for that id in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.seldevo.android.view.widget.UploadVideo) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.seldevo.android.view.widget.FocusOn) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.seldevo.android.view.widget.IconTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the top-level view's tag, then setRootTag registers this binding on root for
        // later bind lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Drops all pending bits and keeps only 0x1, then calls requestRebind().
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so requestRebind() never executes while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, because the field starts
        // with all bits set and invalidateAll sets 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied value is not read after the swap, since no view receives data from a
        // variable.
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock as invalidateAll() and hasPendingBindings(). A flag set after this
        // swap stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variableId without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never schedules a rebind.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
