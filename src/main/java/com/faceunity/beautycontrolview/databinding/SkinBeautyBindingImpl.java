/*
 * Binding for a horizontally scrolling strip of seven check boxes and a text view; it finds each
 * child by id and passes them to its IncludeSkinBeautyBinding parent. It holds no includes or
 * observed fields. Its only state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.faceunity.beautycontrolview.R;

public class SkinBeautyBindingImpl extends IncludeSkinBeautyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1–8 follow these ids, and slot 0 is the root HorizontalScrollView, giving the 9
        // slots mapped in the constructor.
        sViewsWithIds.put(R.id.beauty_all_blur, 1);
        sViewsWithIds.put(R.id.beauty_type, 2);
        sViewsWithIds.put(R.id.beauty_type_text, 3);
        sViewsWithIds.put(R.id.beauty_blur, 4);
        sViewsWithIds.put(R.id.beauty_color, 5);
        sViewsWithIds.put(R.id.beauty_red, 6);
        sViewsWithIds.put(R.id.beauty_bright_eyes, 7);
        sViewsWithIds.put(R.id.beauty_teeth, 8);
    }
    // views
    @NonNull
    private final HorizontalScrollView mRootScroll;

    public SkinBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkinBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the check boxes in slot order 1, 4, 7, 5, 6, 8, 2, then the text
        // view from slot 3. So beauty_all_blur comes first among the boxes and beauty_type last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootScroll = (android.widget.HorizontalScrollView) bindings[0];
        // Resets the mapping tag on the root and attaches this binding to the root view.
        this.mRootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit and schedules a pass. With nothing to evaluate, that pass only
                // clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
