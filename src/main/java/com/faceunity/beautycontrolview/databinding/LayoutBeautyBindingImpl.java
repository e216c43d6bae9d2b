/*
 * Concrete binding for layout_beauty that maps the inflated tree into slots and wires six included
 * bindings into the parent's fields. It also passes lifecycle, invalidation and execution on to
 * those includes. Construction runs mapBindings over eight slots, hands slots 1–7 to the parent,
 * then marks everything dirty and requests a rebind. A change reported by any include sets that
 * include's own bit in mDirtyFlags. executeBindings clears the flags under the lock and then runs
 * each include's pending bindings. The layout holds no expressions of its own, so the only work
 * here is coordinating the includes.
 */
package com.faceunity.beautycontrolview.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.faceunity.beautycontrolview.BR;
import com.faceunity.beautycontrolview.R;

public class LayoutBeautyBindingImpl extends LayoutBeautyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // All six includes sit directly under the root view at index 0, and the three arrays line
        // up by position. For example, include_face_shape goes to slot 2 with
        // R.layout.include_face_shape, and the constructor casts that slot to
        // IncludeFaceShapeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_beauty_seek_bar", "include_face_shape", "include_skin_beauty", "include_default_face_shape", "include_customize_face_shape", "include_radio_group"},
            new int[] {1,2,3,4,5,6}, new int[] {R.layout.include_beauty_seek_bar,R.layout.include_face_shape,R.layout.include_skin_beauty,R.layout.include_default_face_shape,R.layout.include_customize_face_shape,R.layout.include_radio_group});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // empty_view is not an include, so it is found by id and placed in the last slot, 7.
        sViewsWithIds.put(R.id.empty_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public LayoutBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 8 with the root, the
        // include bindings and the empty view, according to sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per include, match ids 0–5 in onFieldChange. The slots
        // are picked to fit the parent's parameter order, not the include list's order; for
        // example, customizeFaceShapeInclude comes from slot 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (com.faceunity.beautycontrolview.databinding.IncludeBeautySeekBarBinding) bindings[1]
            , (com.faceunity.beautycontrolview.databinding.IncludeCustomizeFaceShapeBinding) bindings[5]
            , (com.faceunity.beautycontrolview.databinding.IncludeDefaultFaceShapeBinding) bindings[4]
            , (com.faceunity.beautycontrolview.databinding.IncludeFaceShapeBinding) bindings[2]
            , (IncludeRadioGroupBinding) bindings[6]
            , (IncludeSkinBeautyBinding) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, then tags the root with this
        // binding so a later bind on the same view can find it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Forces an initial rebind pass for this binding and each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies just above the six per-include bits 0x1–0x20. It marks a full
                // refresh without claiming that any single include changed.
                mDirtyFlags = 0x40L;
        }
        beautySeekBarInclude.invalidateAll();
        faceShapeInclude.invalidateAll();
        skinBeautyInclude.invalidateAll();
        defaultFaceShapeInclude.invalidateAll();
        customizeFaceShapeInclude.invalidateAll();
        radioGroupInclude.invalidateAll();
        // Schedules one pass for this binding after every include has been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (beautySeekBarInclude.hasPendingBindings()) {
            return true;
        }
        if (faceShapeInclude.hasPendingBindings()) {
            return true;
        }
        if (skinBeautyInclude.hasPendingBindings()) {
            return true;
        }
        if (defaultFaceShapeInclude.hasPendingBindings()) {
            return true;
        }
        if (customizeFaceShapeInclude.hasPendingBindings()) {
            return true;
        }
        if (radioGroupInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every include keeps their observers tied to the lifecycle of
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        beautySeekBarInclude.setLifecycleOwner(lifecycleOwner);
        faceShapeInclude.setLifecycleOwner(lifecycleOwner);
        skinBeautyInclude.setLifecycleOwner(lifecycleOwner);
        defaultFaceShapeInclude.setLifecycleOwner(lifecycleOwner);
        customizeFaceShapeInclude.setLifecycleOwner(lifecycleOwner);
        radioGroupInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to the include it watches. The ids are not in slot order; for
        // example, id 4 is the face-shape include and sets bit 0x10. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRadioGroup((IncludeRadioGroupBinding) object, fieldId);
            case 1 :
                return onChangeSkinBeauty((IncludeSkinBeautyBinding) object, fieldId);
            case 2 :
                return onChangeDefaultFaceShape((com.faceunity.beautycontrolview.databinding.IncludeDefaultFaceShapeBinding) object, fieldId);
            case 3 :
                return onChangeCustomizeFaceShape((com.faceunity.beautycontrolview.databinding.IncludeCustomizeFaceShapeBinding) object, fieldId);
            case 4 :
                return onChangeFaceShape((com.faceunity.beautycontrolview.databinding.IncludeFaceShapeBinding) object, fieldId);
            case 5 :
                return onChangeBeautySeekBar((com.faceunity.beautycontrolview.databinding.IncludeBeautySeekBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioGroup(IncludeRadioGroupBinding RadioGroup, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Any other field id returns
        // false and sets no bit, and the same rule holds in the five handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinBeauty(IncludeSkinBeautyBinding SkinBeauty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultFaceShape(com.faceunity.beautycontrolview.databinding.IncludeDefaultFaceShapeBinding DefaultFaceShape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomizeFaceShape(com.faceunity.beautycontrolview.databinding.IncludeCustomizeFaceShapeBinding CustomizeFaceShape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceShape(com.faceunity.beautycontrolview.databinding.IncludeFaceShapeBinding FaceShape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeautySeekBar(com.faceunity.beautycontrolview.databinding.IncludeBeautySeekBarBinding BeautySeekBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings, in this fixed order.
        executeBindingsOn(beautySeekBarInclude);
        executeBindingsOn(faceShapeInclude);
        executeBindingsOn(skinBeautyInclude);
        executeBindingsOn(defaultFaceShapeInclude);
        executeBindingsOn(customizeFaceShapeInclude);
        executeBindingsOn(radioGroupInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
