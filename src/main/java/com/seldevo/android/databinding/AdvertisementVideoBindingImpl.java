/*
 * Implements the advertisement item binding, which has no bound variables. The public constructor
 * walks the inflated hierarchy once with mapBindings, collecting the root and eight id-tagged
 * views into an array. The slots of that array come from sViewsWithIds, and the constructor hands
 * the views to the abstract parent. Pending work is kept in mDirtyFlags under this object's lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without changing any
 * view.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class AdvertisementVideoBindingImpl extends AdvertisementVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
     * table starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_head, 1);
        sViewsWithIds.put(R.id.rl_avatar, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_cover, 5);
        sViewsWithIds.put(R.id.ad_cover, 6);
        sViewsWithIds.put(R.id.diviler, 7);
        sViewsWithIds.put(R.id.focus_diviler, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdvertisementVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight ids above. The array is built before the private
        // constructor runs, so the super call can take its views from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdvertisementVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, adCover
        // comes first but is read from slot 6, because R.id.ad_cover is put at 6. Each cast throws
        // ClassCastException if the layout's view under that id has a different type.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view by the mapping step. setRootTag then stores this
        // binding on root, so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending bit set and requests a rebind, so hasPendingBindings reports true
        // until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any non-zero value
                // counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there is nothing observed here whose change
        // could ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen in one locked step. After this, hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
