/*
 * Concrete binding that keeps the password-change views and a PasswordViewModel in sync in both
 * directions. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock
 * and then call requestRebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose bits are set. The view model's observables are re-registered on each pass
 * through updateRegistration slots 0 to 3, so a field change returns through onFieldChange as a
 * dirty bit. Edits flow the other way through three InverseBindingListener watchers, which are
 * attached to the edit texts on a full rebind.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ModifyPasswordActivity.PasswordViewModel;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public class ModifyPasswordBindingImpl extends ModifyPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final Button mSubmitButton;

    // Two-way binding: pushes the edited text back into the view model.
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's current text as a String and stores it in viewModel.password. If
            // the view model or that field is null, the edit is not recorded.
            String oldPasswordEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(oldPasswordEdit);
            PasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;
            boolean viewModeljavaLangObjectNull = viewModel != null;
            boolean viewModeloldPasswordAndroidDatabindingObservableFieldNull = false;
            if (viewModeljavaLangObjectNull) {
                ObservableField<String> viewModelOldPassword = viewModel.password;
                viewModeloldPasswordAndroidDatabindingObservableFieldNull = viewModelOldPassword != null;
                if (viewModeloldPasswordAndroidDatabindingObservableFieldNull) {
                    viewModelOldPassword.set(oldPasswordEditandroidTextAttrChanged);
                }
            }
        }
    };

    private InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the newPasswordEdit text into viewModel.code. executeBindings reads the same
            // field back into this edit, so the two stay paired.
            String newPasswordEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(newPasswordEdit);
            PasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;
            boolean viewModeljavaLangObjectNull = viewModel != null;
            boolean viewModelcodeAndroidDatabindingObservableFieldNull = false;
            if (viewModeljavaLangObjectNull) {
                ObservableField<String> viewModelCode = viewModel.code;
                viewModelcodeAndroidDatabindingObservableFieldNull = viewModelCode != null;
                if (viewModelcodeAndroidDatabindingObservableFieldNull) {
                    viewModelCode.set(newPasswordEditandroidTextAttrChanged);
                }
            }
        }
    };

    private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for confirmPasswordEdit and viewModel.confirmPassword. A null view
            // model or field drops the change.
            String confirmPasswordEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            PasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;
            boolean viewModeljavaLangObjectNull = viewModel != null;
            boolean viewModelconfirmPasswordAndroidDatabindingObservableFieldNull = false;
            if (viewModeljavaLangObjectNull) {
                ObservableField<String> viewModelConfirmPassword = viewModel.confirmPassword;
                viewModelconfirmPasswordAndroidDatabindingObservableFieldNull = viewModelConfirmPassword != null;
                if (viewModelconfirmPasswordAndroidDatabindingObservableFieldNull) {
                    viewModelConfirmPassword.set(confirmPasswordEditandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 submitEnabled, 2 confirmPassword, 4 password, 8 code, 16 included title, 32
     * title, 64 viewModel, 128 full rebind. The initial -1 sets every bit, but only until the
     * constructor's invalidateAll replaces it with 128.
     */
    private long mDirtyFlags = -1L;

    public ModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root. Slots 1 to 4 are the tagged
        // confirm, new and old password edits and the submit button. Slot 5 is the included title.
        // Slots 6 and 7 are the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 local field slots, matching the ids 0 to 4 handled in onFieldChange. The slot
        // views are handed to the parent in its parameter order, not in slot order.
        super(bindingComponent, root, 5, (TitleLayoutBinding) bindings[5], (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[6], (RegisterGetCodeView) bindings[7], (EditText) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find the tagged views. The id-located
        // views in slots 6 and 7 are not touched.
        this.mRootLayout.setTag(null);
        this.mSubmitButton = (Button) bindings[4];
        this.mSubmitButton.setTag(null);
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every view and attaches the
        // text watchers.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 128 alone already selects every branch in
            // executeBindings; each mask there includes 128.
            this.mDirtyFlags = 128L;
        }

        // Invalidates the included title as well, so its full state is rebound together with this
        // one.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 maps to the title variable and id 12 to the view model. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (6 == variableId) {
            this.setTitle((String) variable);
        } else if (12 == variableId) {
            this.setViewModel((PasswordViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 32 makes the next pass push the title into the included layout through mask 160.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every view-model mask (193, 194, 196, 200). A new view model therefore
            // re-reads and re-registers all four observables.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding follows the same lifecycle owner.
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is submitEnabled, 1
        // confirmPassword, 2 password and 3 code, while 4 goes to the included title handler.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelNewPassword((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelOldPassword((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelConfirmPassword((ObservableField) object, fieldId);
            case 4:
                return this.onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNewPassword(ObservableField<String> viewModelNewPassword, int fieldId) {
        // Slot 1 is registered on viewModel.confirmPassword, so this sets bit 2, the bit that mask
        // 194 checks.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOldPassword(ObservableField<String> viewModelOldPassword, int fieldId) {
        // Slot 2 holds viewModel.password. Bit 4 drives the old-password text through mask 196.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelConfirmPassword(ObservableField<String> viewModelConfirmPassword, int fieldId) {
        // Slot 3 holds viewModel.code. Bit 8 drives the new-password text through mask 200.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock. A change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        PasswordViewModel viewModel = this.viewModel;
        String viewModelOldPasswordAndroidDatabindingObservableFieldGet = null;
        String viewModelNewPasswordAndroidDatabindingObservableFieldGet = null;
        String viewModelConfirmPasswordAndroidDatabindingObservableFieldGet = null;
        boolean viewModelEnabledAndroidDatabindingObservableBooleanGet = false;
        // 207 is the union of the four view-model masks below. If none of their bits is set, no
        // observable is read at all.
        if ((dirtyFlags & 207L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                // A null view model gives a null observable, and updateRegistration with null
                // drops the old listener in slot 0. The button then receives the default false.
                ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.submitEnabled : null;
                this.updateRegistration(0, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledAndroidDatabindingObservableBooleanGet = viewModelEnabled.get();
                }
            }

            // Example: after only confirmPassword changes, dirtyFlags is 2. Both 207 & 2 and 194 &
            // 2 are non-zero, while 193, 196 and 200 give zero, so only this block and the
            // confirmPasswordEdit update run.
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> viewModelConfirmPassword = viewModel != null ? viewModel.confirmPassword : null;
                this.updateRegistration(1, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordAndroidDatabindingObservableFieldGet = viewModelConfirmPassword.get();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableField<String> viewModelOldPassword = viewModel != null ? viewModel.password : null;
                this.updateRegistration(2, viewModelOldPassword);
                if (viewModelOldPassword != null) {
                    viewModelOldPasswordAndroidDatabindingObservableFieldGet = viewModelOldPassword.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                // The new-password edit is bound to viewModel.code, both here and in
                // newPasswordWatcher.
                ObservableField<String> viewModelNewPassword = viewModel != null ? viewModel.code : null;
                this.updateRegistration(3, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordAndroidDatabindingObservableFieldGet = viewModelNewPassword.get();
                }
            }
        }

        // Each boolean repeats a mask from above, so a view is touched only when its source bit,
        // view-model bit 64 or full-rebind bit 128 is set. The title uses bit 32 or 128.
        boolean titleNonNull = (dirtyFlags & 160L) != 0L;
        boolean viewModelEnabledNonNull = (dirtyFlags & 193L) != 0L;
        boolean viewModelOldPasswordNonNull = (dirtyFlags & 196L) != 0L;
        boolean viewModelOldPasswordMinus = (dirtyFlags & 128L) != 0L;
        boolean viewModelNewPasswordNonNull = (dirtyFlags & 200L) != 0L;
        boolean viewModelConfirmPasswordNonNull = (dirtyFlags & 194L) != 0L;

        if (titleNonNull) {
            this.includedTitle.setTitle(title);
        }

        if (viewModelEnabledNonNull) {
            this.mSubmitButton.setEnabled(viewModelEnabledAndroidDatabindingObservableBooleanGet);
        }

        if (viewModelOldPasswordNonNull) {
            // A null string arrives when the view model or the field is null, and it is passed to
            // setText as is.
            TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelOldPasswordAndroidDatabindingObservableFieldGet);
        }

        // The text watchers are attached only on the full rebind.
        if (viewModelOldPasswordMinus) {
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.confirmPasswordWatcher);
        }

        if (viewModelNewPasswordNonNull) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordAndroidDatabindingObservableFieldGet);
        }

        if (viewModelConfirmPasswordNonNull) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordAndroidDatabindingObservableFieldGet);
        }

        // Runs the included title's pending bindings, so the title set above is applied in this
        // pass.
        executeBindingsOn(this.includedTitle);
    }

    static {
        // 8 is the binding-slot count and matches mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include_layout_title include inside the root (index 0) is bound into slot 5 with its
        // own binding class.
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{5}, new int[]{R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids rather than binding tags, and mapBindings places them in slots 6
        // and 7.
        sViewsWithIds.put(R.id.showBindingPhone, 6);
        sViewsWithIds.put(R.id.verificationCode, 7);
    }
}
