/*
 * Concrete binding for fragment_hit_songs. mapBindings fills a six-slot array from the inflated
 * tree, with the root FrameLayout in slot 0 and five id-tagged views in slots 1 to 5. The private
 * constructor passes all six to the parent, including the root, which becomes the public
 * rootLayout field. No variables or expressions exist, so one dirty bit is the entire binding
 * state. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without updating any view.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.XRefreshView;

public class FragmentHitSongsBindingImpl extends FragmentHitSongsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The ids hintlogin, no_more_music_llayout and error_msg_tv become hintLoginLayout,
        // noMoreMusicLayout and errorMessage through their slots 3, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.hintlogin, 3);
        sViewsWithIds.put(R.id.no_more_music_llayout, 4);
        sViewsWithIds.put(R.id.error_msg_tv, 5);
    }

    public FragmentHitSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHitSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts must match the id map; for example, errorMessage
        // reads slot 5, and the root in slot 0 is passed on as rootLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (XRefreshView) bindings[1]
            );
        // rootLayout is the parent's field, assigned in the super call above, so its tag can be
        // cleared here after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, where a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the field's initial -1 with the one full-rebind bit before scheduling the
            // rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass, and it ends the pending state
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
