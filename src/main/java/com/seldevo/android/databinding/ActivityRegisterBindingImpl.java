/*
 * Concrete binding for activity_register. It maps the layout's 15 view slots, tracks pending work
 * in a bit set, and copies the title into the included title binding during a rebind. setTitle,
 * and setVariable with id 6, set bit 0x2; invalidateAll sets 0x4; the included binding reporting
 * field 0 sets 0x1. executeBindings clears the bits under the lock, pushes the title when 0x2 or
 * 0x4 was set, and then runs the include's pending bindings. The root view is kept in the parent's
 * public rootLayout field rather than in a private field of this class.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4. Every access
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots: the root at 0, the include at 1, and the views with ids at 2 to 14. The
        // include is a direct child of the root.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0,
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
        // Each slot here must match the index cast in the constructor. For example, register_btn
        // at slot 12 becomes registerBtn.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo_tv, 2);
        viewsWithIds.put(R.id.register_layout, 3);
        viewsWithIds.put(R.id.mobile_layout, 4);
        viewsWithIds.put(R.id.mobile_et, 5);
        viewsWithIds.put(R.id.phone_clean_iv, 6);
        viewsWithIds.put(R.id.pwd_layout, 7);
        viewsWithIds.put(R.id.pwd_et, 8);
        viewsWithIds.put(R.id.code_et, 9);
        viewsWithIds.put(R.id.getCode, 10);
        viewsWithIds.put(R.id.code_line_iv, 11);
        viewsWithIds.put(R.id.register_btn, 12);
        viewsWithIds.put(R.id.return_btn, 13);
        viewsWithIds.put(R.id.agreement, 14);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the parent constructor's parameter order, not slot order. Adding
        // a view means changing both the id table and this argument list.
        super(bindingComponent, root, 1
            , (com.seldevo.android.view.widget.RegisterAgreement) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[11]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            );
        // The parent has already set rootLayout from slot 0. Clearing its tag removes the marker
        // that mapBindings used.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later bind or getBinding calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so the title layout rebinds as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts here, because executeBindings runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is also the id setTitle passes to notifyPropertyChanged. Any other id returns
            // false.
            case 6 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written before the bit is set, so the pass that sees 0x2 reads the new
        // text.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the title property, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(TitleLayoutBinding LayoutTitle, int fieldId) {
        // Only field 0 is acted on. It sets 0x1, which executeBindings does not test against the
        // title mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes made while binding cause
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x6 is 0x2 | 0x4. For example, flags of 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so
        // the title is pushed even when it is null. Flags of 0x1 alone give 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the include's pending bindings after it has received the title.
        executeBindingsOn(titleLayout);
    }
}
