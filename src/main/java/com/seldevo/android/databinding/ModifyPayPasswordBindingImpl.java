/*
 * Concrete binding for the pay-password screen that sets the included title text and routes three
 * clicks to methods of ModifyPayPasswordActivity. setTitle and setViewModel only set dirty bits
 * under the lock and request a rebind. executeBindings then takes the bits and, when the activity
 * changed, wires the forgot-password text, the send-code view and the submit text to reusable
 * listener objects that hold the activity. No observable fields are involved, so the included
 * title binding is the only tracked slot.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ModifyPayPasswordActivity;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public class ModifyPayPasswordBindingImpl extends ModifyPayPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Each listener is created on the first binding with a non-null activity and reused on later
     * passes.
     */
    private ModifyPayPasswordBindingImpl.ForgetPasswordClickListener forgetPasswordListener;
    private ModifyPayPasswordBindingImpl.SendCodeClickListener sendCodeListener;
    private ModifyPayPasswordBindingImpl.SubmitClickListener submitListener;
    /**
     * Dirty bits: 1 included title, 2 title, 4 view model, 8 full rebind. The initial -1 holds
     * only until the constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;

    public ModifyPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots. Slot 0 is the root, 1 the send-code view, 2 the submit
        // text, 3 the forgot-password text and 4 the included title. Slots 5 to 8 are the
        // id-located message text, code edit, pay-password edit and repeat edit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ModifyPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field slot, which only the included title uses in onFieldChange.
        super(bindingComponent, root, 1, (EditText) bindings[6], (TextView) bindings[3], (RegisterGetCodeView) bindings[1], (EditText) bindings[7], (EditText) bindings[8], (TextView) bindings[5], (TextView) bindings[2], (TitleLayoutBinding) bindings[4]);
        // Clears the lookup tags of the root and of the tagged views in slots 1 to 3. Slots 5 to 8
        // are found by id.
        this.forgetPasswordText.setTag(null);
        this.sendCodeView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.submitText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both masks in executeBindings, 10 and 12.
            this.mDirtyFlags = 8L;
        }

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

        if (this.includedTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 routes to the title and id 2 to the activity. Any other id returns false.
        if (6 == variableId) {
            this.setTitle((String) variable);
        } else if (2 == variableId) {
            this.setViewModel((ModifyPayPasswordActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ModifyPayPasswordActivity viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 triggers the listener rewiring through mask 12.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayoutBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1. Any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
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
            // Copies and clears the bits under the lock, so changes made during this pass schedule
            // a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        ModifyPayPasswordActivity viewModel = this.viewModel;
        boolean titleNonNull = (dirtyFlags & 10L) != 0L;
        // Mask 12 means view-model bit 4 or full-rebind bit 8, and mask 10 means title bit 2 or
        // bit 8. Example: after only setTitle, the flags are 2, so 2 & 10 is set, 2 & 12 is zero,
        // and the listeners stay as they are.
        boolean viewModelForgetPasswordNonNull = (dirtyFlags & 12L) != 0L;
        ModifyPayPasswordBindingImpl.ForgetPasswordClickListener viewModelForgetPasswordAndroidViewViewOnClickListenerNull = null;
        ModifyPayPasswordBindingImpl.SendCodeClickListener viewModelSendPayPwdSmsAndroidViewViewOnClickListenerNull = null;
        ModifyPayPasswordBindingImpl.SubmitClickListener viewModelModifyPayPwdAndroidViewViewOnClickListenerNull = null;

        // Listeners are reused and only handed out for a non-null activity; otherwise the clicks are cleared.
        if (viewModelForgetPasswordNonNull && viewModel != null) {
            ModifyPayPasswordBindingImpl.ForgetPasswordClickListener forgetPasswordListener;
            ModifyPayPasswordBindingImpl.SendCodeClickListener sendCodeListener;
            ModifyPayPasswordBindingImpl.SubmitClickListener submitListener;
            if (this.forgetPasswordListener == null) {
                forgetPasswordListener = new ModifyPayPasswordBindingImpl.ForgetPasswordClickListener();
                this.forgetPasswordListener = forgetPasswordListener;
            } else {
                forgetPasswordListener = this.forgetPasswordListener;
            }
            // setValue stores the activity in the shared listener and returns that listener. Views
            // receive listeners only from this block.
            viewModelForgetPasswordAndroidViewViewOnClickListenerNull = forgetPasswordListener.setValue(viewModel);

            if (this.sendCodeListener == null) {
                sendCodeListener = new ModifyPayPasswordBindingImpl.SendCodeClickListener();
                this.sendCodeListener = sendCodeListener;
            } else {
                sendCodeListener = this.sendCodeListener;
            }
            viewModelSendPayPwdSmsAndroidViewViewOnClickListenerNull = sendCodeListener.setValue(viewModel);

            if (this.submitListener == null) {
                submitListener = new ModifyPayPasswordBindingImpl.SubmitClickListener();
                this.submitListener = submitListener;
            } else {
                submitListener = this.submitListener;
            }
            viewModelModifyPayPwdAndroidViewViewOnClickListenerNull = submitListener.setValue(viewModel);
        }

        // When the activity is null, the three locals are still null, so each view's click
        // listener is cleared instead of keeping a previous activity.
        if (viewModelForgetPasswordNonNull) {
            this.forgetPasswordText.setOnClickListener(viewModelForgetPasswordAndroidViewViewOnClickListenerNull);
            this.sendCodeView.setOnClickListener(viewModelSendPayPwdSmsAndroidViewViewOnClickListenerNull);
            this.submitText.setOnClickListener(viewModelModifyPayPwdAndroidViewViewOnClickListenerNull);
        }

        if (titleNonNull) {
            this.includedTitle.setTitle(title);
        }

        // Applies the included title's pending bindings, including the title set just above.
        executeBindingsOn(this.includedTitle);
    }

    static {
        // Nine slots, matching mapBindings. The title include at root index 0 fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{4}, new int[]{R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        // These four views have ids only and map to slots 5 to 8.
        sViewsWithIds.put(R.id.send_msg, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.pay_password, 7);
        sViewsWithIds.put(R.id.repeat_password, 8);
    }

    /**
     * Adapts View.OnClickListener to forgetPayPassword on the stored activity. The binding keeps
     * one instance and retargets it with setValue.
     */
    public static class ForgetPasswordClickListener implements View.OnClickListener {
        private ModifyPayPasswordActivity value;

        public ModifyPayPasswordBindingImpl.ForgetPasswordClickListener setValue(ModifyPayPasswordActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener in that case.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Assumes value is non-null. This holds because the binding installs this listener
            // only after setValue with a non-null activity.
            this.value.forgetPayPassword(arg0);
        }
    }

    public static class SendCodeClickListener implements View.OnClickListener {
        private ModifyPayPasswordActivity value;

        public ModifyPayPasswordBindingImpl.SendCodeClickListener setValue(ModifyPayPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the send-code click to sendPayPwdSms on the stored activity.
            this.value.sendPayPwdSms(arg0);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private ModifyPayPasswordActivity value;

        public ModifyPayPasswordBindingImpl.SubmitClickListener setValue(ModifyPayPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the submit click to modifyPayPwd on the stored activity.
            this.value.modifyPayPwd(arg0);
        }
    }
}
