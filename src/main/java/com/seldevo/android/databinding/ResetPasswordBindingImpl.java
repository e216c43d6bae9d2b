/*
 * Concrete binding for the reset-password layout that forwards its title into the included title
 * bar. The constructor maps thirteen slots (root at 0, the include at 1, views at 2 to 12) and
 * observes the include as local field 0. setTitle records bit 0x2 and schedules a rebind.
 * executeBindings then copies title into titleLayout when bit 0x2 or the invalidate-all bit 0x4 is
 * set, and always runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on titleLayout, so parent and child stay in step.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class ResetPasswordBindingImpl extends ResetPasswordBinding  {
    
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.Nullable
    
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    @android.support.annotation.Nullable
    
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view at index 0 holds one include of include_layout_title, whose binding goes into
        // slot 1.
        includes.setIncludes(0
            ,
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
// Mapped ids start at 2 because index 0 is the root and index 1 is the include.
viewIdMap.put(R.id.logo_tv, 2);
        viewIdMap.put(R.id.reset_layout, 3);
        viewIdMap.put(R.id.mobile_layout, 4);
        viewIdMap.put(R.id.mobile_et, 5);
        viewIdMap.put(R.id.phone_clean_iv, 6);
        viewIdMap.put(R.id.pwd_layout, 7);
        viewIdMap.put(R.id.pwd_et, 8);
        viewIdMap.put(R.id.code_et, 9);
        viewIdMap.put(R.id.getCode, 10);
        viewIdMap.put(R.id.code_line_iv, 11);
        viewIdMap.put(R.id.reset_btn, 12);
    }
    
    public ResetPasswordBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private ResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing titleLayout, which case 0 in
        // onFieldChange matches.
        super(bindingComponent, root, 1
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
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            );
        // rootLayout is the superclass field set from bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; executeBindings tests it together with 0x2 through
                // the mask 0x6.
                dirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its views are rebound on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding has unapplied changes.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 6, the same id setTitle passes to notifyPropertyChanged; any other id
        // returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 tells executeBindings that the title must be pushed to titleLayout.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about property 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleLayoutTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, and other field ids return false. No mask in executeBindings
     * contains 0x1, so this bit only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onTitleLayoutTitle(com.seldevo.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to 0 under the lock, so a setTitle arriving during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        activityTitle = title;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(activityTitle);
        }
        // Runs the child's pending bindings now, so the title set above reaches its views in this
        // same pass.
        executeBindingsOn(titleLayout);

    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
