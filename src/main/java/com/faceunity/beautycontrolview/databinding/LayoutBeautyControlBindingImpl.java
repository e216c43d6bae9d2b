/*
 * Concrete binding for layout_beauty_control that finds 33 views by id and hands them to the
 * parent constructor. Beyond that it keeps only a dirty-flag lifecycle. There are no includes and
 * no observed fields. Invalidation sets one bit and schedules a rebind, hasPendingBindings just
 * tests that bit, and executeBindings only clears it.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.faceunity.beautycontrolview.R;

public class LayoutBeautyControlBindingImpl extends LayoutBeautyControlBinding {

    /**
     * Null because the layout has no included sub-layouts; every view is reached through
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is reserved for the
        // root LinearLayout, so numbering starts at 1 and ends at 33.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.beauty_seek_bar_layout, 2);
        sViewsWithIds.put(R.id.beauty_seek_bar, 3);
        sViewsWithIds.put(R.id.face_shape_radio_group, 4);
        // Slot numbers do not follow the numeric suffixes. face_shape_3_default takes slot 5 and
        // becomes faceShape3Radio, while face_shape_4 takes slot 9 and becomes faceShape4Radio.
        sViewsWithIds.put(R.id.face_shape_3_default, 5);
        sViewsWithIds.put(R.id.face_shape_0_nvshen, 6);
        sViewsWithIds.put(R.id.face_shape_1_wanghong, 7);
        sViewsWithIds.put(R.id.face_shape_2_ziran, 8);
        sViewsWithIds.put(R.id.face_shape_4, 9);
        sViewsWithIds.put(R.id.beauty_mid_layout, 10);
        sViewsWithIds.put(R.id.skin_beauty_select_block, 11);
        sViewsWithIds.put(R.id.beauty_box_skin_beauty, 12);
        sViewsWithIds.put(R.id.beauty_all_blur_box, 13);
        sViewsWithIds.put(R.id.beauty_type_box, 14);
        sViewsWithIds.put(R.id.beauty_blur_box, 15);
        sViewsWithIds.put(R.id.beauty_color_box, 16);
        sViewsWithIds.put(R.id.beauty_red_box, 17);
        sViewsWithIds.put(R.id.beauty_bright_eyes_box, 18);
        sViewsWithIds.put(R.id.beauty_teeth_box, 19);
        sViewsWithIds.put(R.id.faceShapeSelect, 20);
        sViewsWithIds.put(R.id.beauty_box_face_shape, 21);
        sViewsWithIds.put(R.id.enlarge_eye_level_box, 22);
        sViewsWithIds.put(R.id.cheek_thin_level_box, 23);
        sViewsWithIds.put(R.id.chin_level_box, 24);
        sViewsWithIds.put(R.id.forehead_level_box, 25);
        sViewsWithIds.put(R.id.thin_nose_level_box, 26);
        sViewsWithIds.put(R.id.mouth_shape_box, 27);
        sViewsWithIds.put(R.id.refresh, 28);
        sViewsWithIds.put(R.id.effect_recycle_view, 29);
        sViewsWithIds.put(R.id.filter_recycle_view, 30);
        sViewsWithIds.put(R.id.beauty_radio_group, 31);
        sViewsWithIds.put(R.id.beauty_radio_skin_beauty, 32);
        sViewsWithIds.put(R.id.beauty_radio_face_shape, 33);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public LayoutBeautyControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 34 slots: the root plus the 33 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutBeautyControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Arguments are picked by slot to fit the parent's parameter
        // order. For example, the second argument, blurBox, comes from slot 15 (beauty_blur_box),
        // and emptyView comes from slot 1.
        super(bindingComponent, root, 0
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[13]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[15]
            , (com.faceunity.beautycontrolview.BeautyBoxGroup) bindings[21]
            , (com.faceunity.beautycontrolview.BeautyBoxGroup) bindings[12]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[18]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.CheckBox) bindings[33]
            , (com.faceunity.beautycontrolview.CheckGroup) bindings[31]
            , (android.widget.CheckBox) bindings[32]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[17]
            , (com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[19]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[14]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[23]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.view.View) bindings[1]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[22]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[30]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[25]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (com.faceunity.beautycontrolview.BeautyBox) bindings[26]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root while mapping, and tags the root with this
        // binding for later bind lookups.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here depends on individual inputs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The locked read sees a flag set on another thread. The method returns false once
        // executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can make a rebind necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Consumes the flags under the lock. There are no views to update, so this only resets the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
