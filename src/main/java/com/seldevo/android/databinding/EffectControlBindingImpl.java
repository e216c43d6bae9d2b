/*
 * Concrete binding for layout_effect_control. It locates the 27 views that carry ids, plus the
 * root, and hands them to the parent constructor. Its rebind pass has no expressions to evaluate.
 * A static table maps each view id to a slot in the array that mapBindings fills, with slot 0
 * reserved for the root RelativeLayout. A long flag guarded by the instance lock records whether a
 * rebind is pending: invalidateAll sets it, executeBindings reads and clears it, and
 * hasPendingBindings reports it.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class EffectControlBindingImpl extends EffectControlBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; for example, R.id.effect_hint goes to slot 1, which the
     * private constructor casts to TextView and passes as effectHint.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.effect_hint, 1);
        sViewsWithIds.put(R.id.all_llayout, 2);
        sViewsWithIds.put(R.id.effect_llayout, 3);
        sViewsWithIds.put(R.id.top_dissmiss_rlayout, 4);
        sViewsWithIds.put(R.id.effect_cancel_tv, 5);
        sViewsWithIds.put(R.id.effect_comfirm_tv, 6);
        sViewsWithIds.put(R.id.effect_trimmer_llayout, 7);
        sViewsWithIds.put(R.id.effect_play_tt, 8);
        sViewsWithIds.put(R.id.parent_view_rlayout, 9);
        sViewsWithIds.put(R.id.video_frame_list, 10);
        sViewsWithIds.put(R.id.test_progress, 11);
        sViewsWithIds.put(R.id.cursor, 12);
        sViewsWithIds.put(R.id.effect_back_tt, 13);
        sViewsWithIds.put(R.id.effect_select_horizontal, 14);
        sViewsWithIds.put(R.id.effect_box_skin_group, 15);
        sViewsWithIds.put(R.id.effect_one_tt, 16);
        sViewsWithIds.put(R.id.soul, 17);
        sViewsWithIds.put(R.id.fastFuzzy, 18);
        sViewsWithIds.put(R.id.oldMovie, 19);
        sViewsWithIds.put(R.id.mosaic, 20);
        sViewsWithIds.put(R.id.caton, 21);
        sViewsWithIds.put(R.id.edge, 22);
        sViewsWithIds.put(R.id.filter_select_flayout, 23);
        sViewsWithIds.put(R.id.filter_select_eflayout, 24);
        sViewsWithIds.put(R.id.effect_radio_group, 25);
        sViewsWithIds.put(R.id.filter_radio, 26);
        sViewsWithIds.put(R.id.effect_radio, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags, nonzero while a rebind is pending
    private long dirtyFlags = -1L;

    /**
     * The array size 28 covers the 27 id slots plus slot 0 for the root; an id added to the table
     * without raising this count would have no slot in the array.
     */
    public EffectControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast for its parameter position, so every cast must match both the
     * widget type in the layout and the slot number in sViewsWithIds. A localFieldCount of 0 means
     * no observable fields are tracked.
     */
    private EffectControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.seldevo.android.view.widget.ImageText) bindings[21]
            , (android.view.View) bindings[12]
            , (com.seldevo.android.view.widget.ImageText) bindings[22]
            , (com.seldevo.android.view.widget.AhImageView) bindings[13]
            , (com.faceunity.beautycontrolview.BeautyBoxGroup) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.seldevo.android.view.widget.ImageText) bindings[16]
            , (com.seldevo.android.view.widget.AhImageView) bindings[8]
            , (android.widget.CheckBox) bindings[27]
            , (com.faceunity.beautycontrolview.CheckGroup) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.seldevo.android.view.widget.ImageText) bindings[18]
            , (android.widget.CheckBox) bindings[26]
            , (com.seldevo.android.view.widget.FilterLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (com.seldevo.android.view.widget.ImageText) bindings[20]
            , (com.seldevo.android.view.widget.ImageText) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.seldevo.android.view.widget.ImageText) bindings[17]
            , (com.seldevo.android.view.widget.TestProgress) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root so
        // the binding library can look it up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the first rebind pending, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. 0x1 is the only bit this class
                // sets, and it replaces the initial -1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and discards the value, so no variable reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, because localFieldCount is 0 and no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a request that arrives during the pass starts
     * a fresh pending state; with no expressions, nothing else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
