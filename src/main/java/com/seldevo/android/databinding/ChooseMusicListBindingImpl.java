/*
 * Implements the music list row binding without variables. mapBindings produces a ten-slot array;
 * slot 0 is the root, which goes straight into the parent's public rootLayout field. The other
 * nine views follow sViewsWithIds. Pending-rebind state lives in mDirtyFlags under this object's
 * lock. invalidateAll sets it and schedules a rebind, and executeBindings clears it and updates no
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

public class ChooseMusicListBindingImpl extends ChooseMusicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 for the id-tagged views; slot 0 is left for the root. Note that
     * R.id.music_info_llayout feeds musicInfoLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lineView, 1);
        sViewsWithIds.put(R.id.music_layout, 2);
        sViewsWithIds.put(R.id.music_info_llayout, 3);
        sViewsWithIds.put(R.id.music_name, 4);
        sViewsWithIds.put(R.id.music_author, 5);
        sViewsWithIds.put(R.id.music_time, 6);
        sViewsWithIds.put(R.id.music_player_layout, 7);
        sViewsWithIds.put(R.id.collection_iv, 8);
        sViewsWithIds.put(R.id.play_iv, 9);
    }

    // Non-zero while bindings are pending.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChooseMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChooseMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // collectionIv is first but comes from slot 8, its id's slot. The root from slot 0 is
        // passed last, as rootLayout.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.seldevo.android.view.widget.AhImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout here is the parent's field, already set by the super call, so it can be used
        // immediately. The tag from mapping is cleared before setRootTag attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means pending; the exact bits are not inspected.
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
        // With zero local fields registered, no observed change can come through here.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means that, once this returns, no
            // pending state is reported until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
