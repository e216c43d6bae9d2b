/*
 * Implements the category video item binding, which has no variables. The public constructor runs
 * mapBindings over the inflated tree once and gets a 36-slot array. Slot 0 is the root
 * LinearLayout, and slots 1 to 35 follow sViewsWithIds. The private constructor then passes the
 * views to the parent in its parameter order. mDirtyFlags, read and written under this object's
 * lock, tracks pending work. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class CategoryVideoBindingImpl extends CategoryVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: each view id maps to an index in the bindings array. Field names do not always
     * match ids; for example, cancel goes to slot 10 and feeds cancelLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.red_lantern, 1);
        sViewsWithIds.put(R.id.head_user, 2);
        sViewsWithIds.put(R.id.rl_avatar, 3);
        sViewsWithIds.put(R.id.cv_avatar, 4);
        sViewsWithIds.put(R.id.cv_vip, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.ll_uninterested, 8);
        sViewsWithIds.put(R.id.uninterested_video, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.tv_video_title, 11);
        sViewsWithIds.put(R.id.rl_video, 12);
        sViewsWithIds.put(R.id.scrub_video_cover, 13);
        sViewsWithIds.put(R.id.iv_video_cover, 14);
        sViewsWithIds.put(R.id.fl_video, 15);
        sViewsWithIds.put(R.id.videoLoadLayout, 16);
        sViewsWithIds.put(R.id.playControl, 17);
        sViewsWithIds.put(R.id.VideoCompletedLayout, 18);
        sViewsWithIds.put(R.id.full_screen, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.tv_date, 21);
        sViewsWithIds.put(R.id.ll_love, 22);
        sViewsWithIds.put(R.id.iv_love, 23);
        sViewsWithIds.put(R.id.tv_love_num, 24);
        sViewsWithIds.put(R.id.ll_comment, 25);
        sViewsWithIds.put(R.id.tv_comment_num, 26);
        sViewsWithIds.put(R.id.ll_share, 27);
        sViewsWithIds.put(R.id.share_num, 28);
        sViewsWithIds.put(R.id.special_comment, 29);
        sViewsWithIds.put(R.id.comment_avatar, 30);
        sViewsWithIds.put(R.id.special_comment_avatar, 31);
        sViewsWithIds.put(R.id.special_comment_cv_vip, 32);
        sViewsWithIds.put(R.id.comment_nickname, 33);
        sViewsWithIds.put(R.id.expand_comment, 34);
        sViewsWithIds.put(R.id.diviler, 35);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CategoryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root plus the 35 ids above. If an id is added to the table, this count must
        // grow with it or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private CategoryVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slots. videoCompletedLayout comes
        // first from slot 18, the slot of R.id.VideoCompletedLayout, while redLantern, at slot 1,
        // is the twenty-first argument. A view type changed in the layout makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.VideoCompletedLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.seldevo.android.view.widget.FontIconView) bindings[7]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[15]
            , (com.seldevo.android.view.widget.FontIconView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.seldevo.android.view.widget.AhImageView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (com.seldevo.android.view.widget.PlayerControlView) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (com.seldevo.android.view.widget.AhImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.seldevo.android.view.widget.IconLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.seldevo.android.view.widget.VideoLoadLayout) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root by the mapping step. setRootTag then stores this
        // binding on root so it can be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending. hasPendingBindings stays true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit; only zero versus non-zero
                // matters to hasPendingBindings.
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
        // The parent was given zero local fields, so no observed object can request a rebind
        // through this method.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock stops an invalidateAll on another
            // thread from slipping between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
