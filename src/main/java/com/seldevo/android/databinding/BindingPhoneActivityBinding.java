/*
 * Binds the phone-binding screen to a BindingViewModel held as presenter. Four EditTexts stay in
 * two-way sync with ObservableField<String> members, the submit button's enabled state follows an
 * ObservableBoolean, and the title goes to an included title binding. Each observable is
 * registered under a local id, and its change callback ORs a bit into mDirtyFlags; setTitle,
 * setPresenter and invalidateAll set their own bits. executeBindings snapshots and clears the bits
 * under a lock, re-reads only the fields whose masks match, and writes the views. Typing flows
 * back through the four InverseBindingListener fields.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class BindingPhoneActivityBinding extends ActivityBindingPhoneBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0 includes include_layout_title at slot 6, the agreement and
        // verificationCode views take slots 7 and 8, and mapBindings fills slots 1 to 5 without an
        // entry in these tables.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"},
                new int[] {6},
                new int[] {com.seldevo.android.R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.agreement, 7);
        sViewsWithIds.put(com.seldevo.android.R.id.verificationCode, 8);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.Button submitButton;
    // listeners
    private android.databinding.InverseBindingListener phoneTextListener = new android.databinding.InverseBindingListener() {
        // Runs after each edit of the watched EditText. The text is dropped when presenter or the
        // target field is null, so edits made before setPresenter are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of presenter.password
            java.lang.String phone = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel presenter = BindingPhoneActivityBinding.this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.password
            android.databinding.ObservableField<java.lang.String> presenterEtField = null;
            // presenter.password != null
            boolean presenterEtFieldJavaLangObjectNull = false;
            // phoneInput's text goes into presenter.password, the same field that executeBindings
            // copies back into phoneInput under mask 0x188, so the two form one two-way binding.
            if (presenterJavaLangObjectNull) {
                presenterEtField = presenter.password;
                presenterEtFieldJavaLangObjectNull = (presenterEtField) != (null);
                if (presenterEtFieldJavaLangObjectNull) {
                    // Setting the field fires its change callback (see onFieldChange), which marks
                    // a dirty bit and schedules a pass that writes the same text back;
                    // TextViewBindingAdapter.setText skips a view whose text already matches, so
                    // the round trip stops there.
                    presenterEtField.set(phone);
                }
            }
        }
    };
    /**
     * Attached to codeInput; it writes the text into presenter.code, which executeBindings shows
     * in codeInput under mask 0x190. Like the other listeners, it drops the edit when presenter or
     * the field is null.
     */
    private android.databinding.InverseBindingListener passwordTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.code
            java.lang.String password = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel presenter = BindingPhoneActivityBinding.this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.code
            android.databinding.ObservableField<java.lang.String> presenterPtField = null;
            // presenter.code != null
            boolean presenterPtFieldJavaLangObjectNull = false;
            if (presenterJavaLangObjectNull) {
                presenterPtField = presenter.code;
                presenterPtFieldJavaLangObjectNull = (presenterPtField) != (null);
                if (presenterPtFieldJavaLangObjectNull) {
                    presenterPtField.set(password);
                }
            }
        }
    };
    /**
     * Attached to inviteInput; the text goes into presenter.phone, the field shown back in
     * inviteInput under mask 0x182.
     */
    private android.databinding.InverseBindingListener codeTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.phone
            java.lang.String code = android.databinding.adapters.TextViewBindingAdapter.getTextString(inviteInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel presenter = BindingPhoneActivityBinding.this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.phone
            android.databinding.ObservableField<java.lang.String> presenterCtField = null;
            // presenter.phone != null
            boolean presenterCtFieldJavaLangObjectNull = false;
            if (presenterJavaLangObjectNull) {
                presenterCtField = presenter.phone;
                presenterCtFieldJavaLangObjectNull = (presenterCtField) != (null);
                if (presenterCtFieldJavaLangObjectNull) {
                    presenterCtField.set(code);
                }
            }
        }
    };
    /**
     * Attached to extraInput; the text goes into presenter.confirmPassword, the field shown back
     * in extraInput under mask 0x184.
     */
    private android.databinding.InverseBindingListener confirmTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.confirm
            java.lang.String confirmPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(extraInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel presenter = BindingPhoneActivityBinding.this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.confirm
            android.databinding.ObservableField<java.lang.String> presenterCetField = null;
            // presenter.confirm != null
            boolean presenterCetFieldJavaLangObjectNull = false;
            if (presenterJavaLangObjectNull) {
                presenterCetField = presenter.confirmPassword;
                presenterCetFieldJavaLangObjectNull = (presenterCetField) != (null);
                if (presenterCetFieldJavaLangObjectNull) {
                    presenterCetField.set(confirmPassword);
                }
            }
        }
    };

    public BindingPhoneActivityBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills the nine slots; the private constructor passes slots 1 to 4 and 6 to 8
        // to the superclass in its parameter order and keeps slot 0 (the root layout) and slot 5
        // (the submit button) here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BindingPhoneActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 reserves observer ids 0 to 5: ids 0 to 4 for the view model's
        // observables, registered in executeBindings, and id 5, which onFieldChange routes to the
        // included title.
        super(bindingComponent, root, 6
            , (com.seldevo.android.view.widget.RegisterAgreement) bindings[7]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.inviteInput.setTag(null);
        this.extraInput.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass reads every observable,
        // sets the button and the texts, and attaches the four text watchers guarded by mask
        // 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 instead of ORing; every mask tested in executeBindings includes
                // 0x100, so nothing is skipped on the next pass.
                mDirtyFlags = 0x100L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts, even when this binding's own bits
        // are clear.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ids 6 and 12 are the same values that setTitle and setPresenter pass to
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        switch(variableId) {
            // variable id of title
             case 6 : {
                setTitle((String) variable);
                return true;
            }
            // variable id of the view model
            case 12 : {
                setPresenter((com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@android.support.annotation.Nullable com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel ViewModel) {
        this.presenter = ViewModel;
        synchronized(this) {
                // Bit 0x80 is in every view-model mask (0x181 to 0x190), so replacing the
                // presenter re-reads all five observables. With a null presenter, each read yields
                // null, the registrations are dropped, every input gets a null text and the button
                // is disabled.
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 enabled, 1 phone, 2
        // confirmPassword, 3 password, 4 code, and 5 is the included title. Each handler marks the
        // dirty bit that executeBindings tests for that same field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIncludedTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change; other ids return false. The handlers
        // below follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local id 2; bit 0x4 selects mask 0x184, so a change re-reads confirmPassword into
     * extraInput.
     */
    private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local id 4; bit 0x10 selects mask 0x190, so a change re-reads code into codeInput.
     */
    private boolean onChangeViewModelConfirm(android.databinding.ObservableField<java.lang.String> ViewModelConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTitle(com.seldevo.android.databinding.TitleLayoutBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen inside one lock, so a change that arrives mid-pass sets
            // its bit again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = null;
        java.lang.String viewModelPhoneGet = null;
        // Reads presenter once into a local, so the whole pass uses one view model even if
        // setPresenter runs in the meantime.
        com.seldevo.android.ui.me.BindingPhoneActivity.BindingViewModel viewModel = presenter;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelConfirmGet = null;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirm = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        // 0x19f is the union of the five observable bits, the presenter bit and the invalidate
        // bit; all view-model reads are skipped when only the title or the included layout
        // changed.
        if ((dirtyFlags & 0x19fL) != 0) {
            // Read viewModel.enabled
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    // Registering under local id 0 replaces any earlier registration for that id,
                    // so swapping the presenter stops updates from the old enabled field; a null
                    // value unregisters it.
                    updateRegistration(0, viewModelEnabled);

                    // Example: enabled flips to true, so the flags hold 0x1. 0x1 & 0x181 is
                    // non-zero, while 0x1 masked with 0x182, 0x184, 0x188 or 0x190 is zero, so
                    // only the button is updated.
                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            // Read viewModel.phone
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Read viewModel.confirm
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirm
                        viewModelConfirm = viewModel.confirmPassword;
                    }
                    updateRegistration(2, viewModelConfirm);

                    if (viewModelConfirm != null) {
                        // read viewModel.confirm.get()
                        viewModelConfirmGet = viewModelConfirm.get();
                    }
            }
            // Read viewModel.password
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // Read viewModel.code
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(4, viewModelCode);

                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Read title
            titleValue = title;
        }

        if ((dirtyFlags & 0x140L) != 0) {
            this.layoutTitle.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPasswordGet);
        }
        // Mask 0x100 is hit only after invalidateAll, including the call in the constructor, so
        // the four watchers are attached on full invalidations and not on ordinary changes.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmTextListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraInput, viewModelConfirmGet);
        }
        // Runs on every pass so that the included title applies its own pending changes, including
        // the title set just above.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.enabled
        flag 1 (0x2L): presenter.phone
        flag 2 (0x4L): presenter.confirm
        flag 3 (0x8L): presenter.password
        flag 4 (0x10L): presenter.code
        flag 5 (0x20L): layoutTitle
        flag 6 (0x40L): title
        flag 7 (0x80L): presenter
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
