/*
 * Concrete binding for the custom face-shape panel. mapBindings files the root scroll view and
 * seven id-tagged check boxes into an eight-slot array. The private constructor passes slots 1 to
 * 7 to the abstract parent, which exposes them as public check-box fields, and keeps slot 0 to
 * itself. The dirty-flag long, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. With no variables or observed fields, a
 * binding pass only resets that flag.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;

import com.faceunity.beautycontrolview.R;

public class CustomizeFaceShapeBinding extends IncludeCustomizeFaceShapeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 7 come from this table. The root takes slot 0, so the array needs 8
        // entries.
        sViewsWithIds.put(R.id.face_shape, 1);
        sViewsWithIds.put(R.id.enlarge_eye_level, 2);
        sViewsWithIds.put(R.id.cheek_thin_level, 3);
        sViewsWithIds.put(R.id.chin_level, 4);
        sViewsWithIds.put(R.id.forehead_level, 5);
        sViewsWithIds.put(R.id.thin_nose_level, 6);
        sViewsWithIds.put(R.id.mouth_shape, 7);
    }

    /**
     * -1L marks every bit dirty. The constructor's call to invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final HorizontalScrollView rootLayout;

    public CustomizeFaceShapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CustomizeFaceShapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, so onFieldChange below never
        // has work to do.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3] // cheekThin
                , (CheckBox) bindings[4] // chinCheck
                , (CheckBox) bindings[2] // enlargeEye
                , (CheckBox) bindings[1] // faceShape
                , (CheckBox) bindings[5] // forehead
                , (CheckBox) bindings[7] // mouthShape
                , (CheckBox) bindings[6] // thinNose
        );
        // initialize components
        this.rootLayout = (HorizontalScrollView) bindings[0];
        // Clears the scroll view's tag after mapBindings has used it, before setRootTag records
        // this binding on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until a pass has cleared the flags. For example, the value is 1 right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered (localFieldCount 0), so no change is ever reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
