/*
 * Typed binding for the password-change screen. It holds the views of layout
 * activity_modify_password as final public fields and two bindable variables, a PasswordViewModel
 * and a title string. Every static inflate and bind factory resolves to DataBindingUtil with that
 * layout id, uses the default DataBindingComponent when none is given, and casts the result to
 * this type. The setters are abstract so the concrete subclass can mark its dirty bits and
 * schedule a rebind. The getters return the last value set.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ModifyPasswordActivity;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ModifyPasswordBinding extends ViewDataBinding {
    /**
     * Written only through setViewModel. It is protected so the concrete subclass can read it in
     * executeBindings and in its text watchers.
     */
    @Bindable
    protected ModifyPasswordActivity.PasswordViewModel viewModel;
    @NonNull
    public final TitleLayoutBinding includedTitle;
    @NonNull
    public final EditText oldPasswordEdit;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final TextView showBindingPhoneText;
    @NonNull
    public final RegisterGetCodeView verificationCodeView;
    @NonNull
    public final EditText confirmPasswordEdit;
    @Bindable
    protected String title;

    protected ModifyPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TitleLayoutBinding includedTitle, EditText oldPasswordEdit, EditText newPasswordEdit, TextView showBindingPhoneText, RegisterGetCodeView verificationCodeView, EditText confirmPasswordEdit) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        // Registers the included title binding as a contained child, so its rebind requests are
        // routed through this binding. It must run after the field is assigned because it passes
        // that field.
        this.setContainedBinding(this.includedTitle);
        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.showBindingPhoneText = showBindingPhoneText;
        this.verificationCodeView = verificationCodeView;
        this.confirmPasswordEdit = confirmPasswordEdit;
    }

    public abstract void setViewModel(@Nullable ModifyPasswordActivity.PasswordViewModel viewModel);

    @Nullable
    public ModifyPasswordActivity.PasswordViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is unchecked, so the layout id must resolve to a binding of this type or a
        // ClassCastException is thrown here.
        return (ModifyPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root view detached and without parent
        // layout params.
        return (ModifyPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_password, null, false, bindingComponent);
    }

    public static ModifyPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This is ViewDataBinding's protected bind helper. It looks up the binding for the given
        // layout id on a view that is already inflated.
        return (ModifyPasswordBinding) bind(bindingComponent, view, R.layout.activity_modify_password);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }
}
