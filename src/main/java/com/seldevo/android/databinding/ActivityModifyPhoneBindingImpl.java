/*
 * Implements the modify-phone binding as a two-way form over a PhoneViewModel. Changes arrive as
 * bits in dirtyFlags, set by the title and view-model setters or by onFieldChange when a
 * registered model observable fires. executeBindings snapshots the bits, re-reads and re-registers
 * only the affected observables, and pushes their values into the four EditTexts, the submit
 * button and the included title. In the other direction, four InverseBindingListeners attached as
 * text watchers copy each edit's text into the matching ObservableField of whatever model is
 * current. Six local field slots are observed: five model observables plus the included title
 * binding.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.ui.me.ModifyPhoneActivity.PhoneViewModel;

public class ActivityModifyPhoneBindingImpl extends ActivityModifyPhoneBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine view slots; slot 1, the LinearLayout, holds the include_layout_title layout, whose
        // binding goes to slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"include_layout_title"}, new int[] {7}, new int[] {com.seldevo.android.R.layout.include_layout_title});
        // verificationCode has an id but no expression; it fills slot 8 and is handed up as
        // codeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.verificationCode, 8);
    }
    @android.support.annotation.NonNull
    private final android.widget.ScrollView scrollView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearLayout;
    @android.support.annotation.NonNull
    private final android.widget.Button submitButton;

    public ActivityModifyPhoneBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings returns a nine-element array indexed by slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable local fields, one per case of onFieldChange; slots 7, 4, 2, 3, 8 and 5 go
        // to the superclass as the title binding, editPhone, editAccount, editPassword, codeView
        // and editCode, while slots 0, 1 and 6 stay in this class.
        super(bindingComponent, root, 6
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[8]
            , (android.widget.EditText) bindings[5]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[6];
        this.submitButton.setTag(null);
        // Clears the tags mapBindings used to locate each bound view, including the views held by
        // the superclass.
        this.editPhone.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.editCode.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit; the watcher fields are already
        // assigned, because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone matches every mask in executeBindings, including the one that
                // attaches the text watchers.
                dirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 12 are the ids setTitle and setViewModel pass to notifyPropertyChanged; any other
        // id returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (12 == variableId) {
            setViewModel((PhoneViewModel) variable);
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
            // Bit 0x40 marks the title; only the 0x140 branch of executeBindings reads it.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@android.support.annotation.Nullable PhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 marks the model itself and is part of all five observable masks (0x181 to
            // 0x190), so a new model has all five fields re-read and re-registered.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding observes the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies editPhone's text into viewModel.newPhone; the edit is dropped while the model or that
     * field is null.
     */
    private android.databinding.InverseBindingListener watcherPhone = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.get()
            //         is viewModel.newPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.newPhone != null
            boolean ViewModelNewPhoneJavaLangObjectNull = false;
            // viewModel
            PhoneViewModel viewModel = ActivityModifyPhoneBindingImpl.this.viewModel;
            // viewModel.newPhone
            android.databinding.ObservableField<java.lang.String> ViewModelNewPhone = null;



            // The model is read when the text changes, not when the watcher was attached, so
            // typing after setViewModel reaches the new model.
            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelNewPhone = viewModel.newPhone;

                ViewModelNewPhoneJavaLangObjectNull = (ViewModelNewPhone) != (null);
                if (ViewModelNewPhoneJavaLangObjectNull) {




                    // If newPhone is registered in slot 2, a changed value notifies this binding
                    // through onFieldChange, which marks bit 0x4 for a later pass.
                    ViewModelNewPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editAccount's text into viewModel.oldPhone under the same null checks.
     */
    private android.databinding.InverseBindingListener watcherAccount = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.get()
            //         is viewModel.oldPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editAccount);
            // localize variables for thread safety
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.oldPhone != null
            boolean ViewModelOldPhoneJavaLangObjectNull = false;
            // viewModel
            PhoneViewModel viewModel = ActivityModifyPhoneBindingImpl.this.viewModel;
            // viewModel.oldPhone
            android.databinding.ObservableField<java.lang.String> ViewModelOldPhone = null;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelOldPhone = viewModel.oldPhone;

                ViewModelOldPhoneJavaLangObjectNull = (ViewModelOldPhone) != (null);
                if (ViewModelOldPhoneJavaLangObjectNull) {




                    // With oldPhone registered in slot 3, a changed value returns here as bit 0x8
                    // through onFieldChange.
                    ViewModelOldPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editPassword's text into viewModel.password under the same null checks.
     */
    private android.databinding.InverseBindingListener watcherPassword = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel
            PhoneViewModel viewModel = ActivityModifyPhoneBindingImpl.this.viewModel;
            // viewModel.password != null
            boolean ViewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> ViewModelPassword = null;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelPassword = viewModel.password;

                ViewModelPasswordJavaLangObjectNull = (ViewModelPassword) != (null);
                if (ViewModelPasswordJavaLangObjectNull) {



                    // Slot 4 observes password, so a changed value marks bit 0x10.
                    ViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editCode's text into viewModel.code under the same null checks.
     */
    private android.databinding.InverseBindingListener watcherCode = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editCode);
            // localize variables for thread safety
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean ViewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> ViewModelCode = null;
            // viewModel
            PhoneViewModel viewModel = ActivityModifyPhoneBindingImpl.this.viewModel;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelCode = viewModel.code;

                ViewModelCodeJavaLangObjectNull = (ViewModelCode) != (null);
                if (ViewModelCodeJavaLangObjectNull) {



                    // Slot 1 observes code, so a changed value marks bit 0x2.
                    ViewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 follow the updateRegistration calls in executeBindings (submitEnabled,
        // code, newPhone, oldPhone, password), and slot 5 is treated as the included title
        // binding; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIncludeTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Same rule for code: BR._all sets bit 0x2 and returns true.
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.seldevo.android.databinding.TitleLayoutBinding IncludeTitle, int fieldId) {
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    // Bit 0x20 is in none of the masks in executeBindings; the included binding's
                    // own work is run by executeBindingsOn at the end.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set while this pass runs wait for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        com.seldevo.android.ui.me.ModifyPhoneActivity.PhoneViewModel viewModel = this.viewModel;
        java.lang.String viewModelCodeGet = null;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelNewPhoneGet = null;
        java.lang.String viewModelOldPhoneGet = null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelOldPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x19f covers every model-field bit (0x1 to 0x10), the model bit 0x80 and invalidate all
        // (0x100); a change to only the title (0x40) or the title binding (0x20) skips all
        // observable reads.
        if ((dirtyFlags & 0x19fL) != 0) {


            // Each block reads the field from the model if there is one, registers it in its slot,
            // where null clears the slot, and then reads its value; a missing model leaves the
            // null or false default.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                // Re-registering after setViewModel moves slot 0 from the old model's
                // submitEnabled to the new one, so later changes to it come back through
                // onFieldChange case 0.
                updateRegistration(0, viewModelSubmitEnabled);

                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelEnabledGet = viewModelSubmitEnabled.get();
                }
            }
            // For example, a change to code alone sets 0x2, which matches 0x182 here and in the
            // setText branch below, while the other four blocks and their view updates are
            // skipped.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                updateRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPhone
                        viewModelNewPhone = viewModel.newPhone;
                    }
                updateRegistration(2, viewModelNewPhone);

                if (viewModelNewPhone != null) {
                    // read viewModel.newPhone.get()
                    viewModelNewPhoneGet = viewModelNewPhone.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPhone
                        viewModelOldPhone = viewModel.oldPhone;
                    }
                updateRegistration(3, viewModelOldPhone);

                if (viewModelOldPhone != null) {
                    // read viewModel.oldPhone.get()
                    viewModelOldPhoneGet = viewModelOldPhone.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                updateRegistration(4, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // 0x140 is title (0x40) or invalidate all (0x100).
        if ((dirtyFlags & 0x140L) != 0) {

            this.includeTitle.setTitle(title);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // With no model or no submitEnabled the button is disabled, because
            // viewModelEnabledGet keeps its false default.
            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // viewModelNewPhoneGet is null when the model or newPhone is missing, and that null is
            // passed on as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelNewPhoneGet);
        }
        // Watchers are attached only on the invalidate-all bit, so setViewModel does not re-attach
        // them; each watcher reads the current model when it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, watcherPhone);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, watcherAccount);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, watcherPassword);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, watcherCode);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // editAccount shows viewModel.oldPhone, the same field watcherAccount writes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editAccount, viewModelOldPhoneGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // editPassword mirrors viewModel.password, matching watcherPassword.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // editCode mirrors viewModel.code, matching watcherCode.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelCodeGet);
        }
        // Runs the title binding's pending work in this pass, after its title was set above.
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.newPhone
        flag 3 (0x8L): viewModel.oldPhone
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): includeTitle
        flag 6 (0x40L): title
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
