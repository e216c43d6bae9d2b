/*
 * Binds a layout with four text views to a GenderDialog and routes their clicks to it.
 * setViewModel stores the dialog, marks bit 0x1 and asks for a rebind. executeBindings then points
 * two reused listeners at the dialog: one goes on male, female and confirm, and the other on
 * cancel. When the dialog is null, all four listeners are removed. Dirty bits are read and cleared
 * under the object lock.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class DialogPromptBindingImpl extends DialogGenderBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all five slots are located by tags, which the constructor
        // clears.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Both listeners are created on the first bind that has a dialog and are reused afterwards.
     */
    private ConfirmClickListener confirmListener;
    private CancelClickListener cancelListener;

    public DialogPromptBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 5 slots: the root and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPromptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in the order 4, 2, 1, 3, so each one must line up with
        // the base parameter it fills.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each clickable view had a locating tag, and clearing it removes that marker from the
        // view.
        this.male.setTag(null);
        this.female.setTag(null);
        this.cancel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh; together with 0x1 from setViewModel, it makes the
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the dialog; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.seldevo.android.view.dialog.GenderDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable com.seldevo.android.view.dialog.GenderDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        com.seldevo.android.view.dialog.GenderDialog viewModel = this.viewModel;
        CancelClickListener viewModelCancelAndroidViewViewOnClickListener = null;
        ConfirmClickListener viewModelConfirmAndroidViewViewOnClickListener = null;

        // Example: after setViewModel(d), dirty is 0x1 and 0x1 & 0x3 = 1, so both listeners are
        // pointed at d and installed; after setViewModel(null), both locals stay null and every
        // listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    if (confirmListener == null) {
                        confirmListener = new ConfirmClickListener();
                    }
                    viewModelConfirmAndroidViewViewOnClickListener = confirmListener.setCallback(viewModel);


                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    viewModelCancelAndroidViewViewOnClickListener = cancelListener.setCallback(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // male, female and confirm share one listener, so all three reach onGenderClick, and
            // only the view passed in tells them apart.
            this.male.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener);
            this.female.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(viewModelCancelAndroidViewViewOnClickListener);
            this.confirm.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.view.dialog.GenderDialog value;
        public ConfirmClickListener setCallback(com.seldevo.android.view.dialog.GenderDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller clear the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to onGenderClick.
            this.value.onGenderClick(arg0); 
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.view.dialog.GenderDialog value;
        public CancelClickListener setCallback(com.seldevo.android.view.dialog.GenderDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onCancel.
            this.value.onCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
