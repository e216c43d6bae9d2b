/*
 * Looks up the nineteen item views once, by id, and hands them to the parent binding; all later
 * state is a dirty-flag word guarded by the instance lock. The constructor casts each slot to the
 * class the parent expects, including the library and app widget classes. A layout edit that
 * changes a view's class therefore fails at construction with ClassCastException. The layout has
 * no variables, so setVariable rejects every id, onFieldChange returns false, and executeBindings
 * only clears the flag. The caller fills the views directly.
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

/**
 * Binds item_focus_video. It has no variables: its users set the views themselves.
 */
public class ItemFocusVideoBindingImpl extends ItemFocusVideoBinding  {

    /**
     * Null because item_focus_video includes no binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the nineteen ids take slots 1 to 19, so mapBindings is given size
        // 20. Adding an id means raising that size by one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.vip, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.videoTitle, 5);
        sViewsWithIds.put(R.id.videoLayout, 6);
        sViewsWithIds.put(R.id.videoCover, 7);
        sViewsWithIds.put(R.id.videoFrame, 8);
        sViewsWithIds.put(R.id.playControl, 9);
        sViewsWithIds.put(R.id.videoLoadLayout, 10);
        sViewsWithIds.put(R.id.videoCompleted, 11);
        sViewsWithIds.put(R.id.shareLayout, 12);
        sViewsWithIds.put(R.id.shareNum, 13);
        sViewsWithIds.put(R.id.commentLayout, 14);
        sViewsWithIds.put(R.id.commentNum, 15);
        sViewsWithIds.put(R.id.loveLayout, 16);
        sViewsWithIds.put(R.id.loveIcon, 17);
        sViewsWithIds.put(R.id.loveNum, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFocusVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemFocusVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters. avatar (slot 1) is first,
        // commentLayout (slot 14) second and commentNum (slot 15) third, while vip (slot 2) is
        // last. Each cast must match the parameter type at the same position.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[19]
            , (com.seldevo.android.view.widget.AhImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.seldevo.android.view.widget.PlayerControlView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.seldevo.android.view.widget.VideoCompletedLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.seldevo.android.view.widget.VideoLoadLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves this binding stored on the
        // item's root, so looking up the root's binding returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This narrows the all-ones initializer to the single pending bit 0x1, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag is all a rebind does for an item.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
