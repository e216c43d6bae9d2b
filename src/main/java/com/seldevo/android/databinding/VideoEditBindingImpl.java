/*
 * Concrete binding for the video edit screen. The constructor maps the layout into a 15-slot
 * array, with slot 0 the FrameLayout root and slots 1 to 14 the views whose ids are listed in
 * sViewsWithIds, and passes those views to the parent. There are no variables and no observed
 * fields, so a single dirty bit set by invalidateAll is the only state. executeBindings merely
 * clears that bit, because the layout has no expressions to apply.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class VideoEditBindingImpl extends VideoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.close is slot 4,
        // which is why the constructor casts bindings[4] to the ImageView close.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.playLayout, 2);
        sViewsWithIds.put(R.id.playView, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.topTool, 5);
        sViewsWithIds.put(R.id.music, 6);
        sViewsWithIds.put(R.id.volume, 7);
        sViewsWithIds.put(R.id.speed, 8);
        sViewsWithIds.put(R.id.effectControlView, 9);
        sViewsWithIds.put(R.id.footTool, 10);
        sViewsWithIds.put(R.id.next, 11);
        sViewsWithIds.put(R.id.effect, 12);
        sViewsWithIds.put(R.id.trim, 13);
        sViewsWithIds.put(R.id.uploadToLibrary, 14);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the fourteen id-mapped views; sIncludes is null because this
        // layout includes no other binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed; for the same reason
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.seldevo.android.view.widget.ImageText) bindings[12]
            , (com.seldevo.android.view.widget.EffectControlView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.seldevo.android.view.widget.ChooseMusic) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.opengl.GLSurfaceView) bindings[1]
            , (com.seldevo.android.view.widget.ImageText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.seldevo.android.view.widget.ImageText) bindings[13]
            , (com.seldevo.android.view.widget.UploadTolLibrary) bindings[14]
            , (com.seldevo.android.view.widget.ImageText) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout used to mark the root for mapping, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that the first pass goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings, because 0x1 is the only bit
     * set after construction.
     */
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; with no expressions in this layout, nothing
        // further is done with the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
