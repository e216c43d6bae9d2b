/*
 * Connects the dialog_music_play layout to the nine view fields of its base type. The id table
 * gives each view a slot from 1 to 9 in a 10-slot array that mapBindings fills, and slot 0 holds
 * the root LinearLayout. The constructor casts each slot into the matching parameter. No variables
 * or observed fields exist, so later binding passes only clear mDirtyFlags.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class DialogMusicPlayBindingImpl extends DialogMusicPlayBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its slot; keep these in step with the indices cast in the
        // constructor.
        sViewsWithIds.put(R.id.music_cancle_tv, 1);
        sViewsWithIds.put(R.id.music_comfirm_tv, 2);
        sViewsWithIds.put(R.id.seekBar_layout, 3);
        sViewsWithIds.put(R.id.music_progress_bar, 4);
        sViewsWithIds.put(R.id.music_start_time_tv, 5);
        sViewsWithIds.put(R.id.music_total_time_tv, 6);
        sViewsWithIds.put(R.id.music_control_llayout, 7);
        sViewsWithIds.put(R.id.music_name_tv, 8);
        sViewsWithIds.put(R.id.music_author_tv, 9);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogMusicPlayBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 10 slots: the root plus nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMusicPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // musicAuthorTv comes first and reads bindings[9], which is the slot of music_author_tv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.seldevo.android.view.widget.MusicSeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there is nothing else to mark dirty.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock clears the pending state; no expressions run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
