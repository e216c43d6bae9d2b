/*
 * Typed binding for the pay-password screen of layout activity_modify_pay_password. It exposes the
 * layout's views as final public fields and has two bindable variables: the
 * ModifyPayPasswordActivity itself, used as the target of click handlers, and a title string.
 * Every inflate and bind overload goes through DataBindingUtil with that layout id, using the
 * default DataBindingComponent when none is passed. The abstract setters let the concrete subclass
 * mark dirty bits and schedule a rebind.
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
import com.seldevo.android.ui.me.ModifyPayPasswordActivity;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ModifyPayPasswordBinding extends ViewDataBinding {
    /**
     * Set only through setViewModel. The subclass reads it in executeBindings to build its click
     * listeners.
     */
    @Bindable
    protected ModifyPayPasswordActivity viewModel;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView forgetPasswordText;
    @NonNull
    public final RegisterGetCodeView sendCodeView;
    @NonNull
    public final EditText payPasswordEdit;
    @NonNull
    public final EditText repeatPasswordEdit;
    @NonNull
    public final TextView sendMsgText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TitleLayoutBinding includedTitle;
    /**
     * The subclass passes this on to the included title layout.
     */
    @Bindable
    protected String title;

    protected ModifyPayPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText codeEdit, TextView forgetPasswordText, RegisterGetCodeView sendCodeView, EditText payPasswordEdit, EditText repeatPasswordEdit, TextView sendMsgText, TextView submitText, TitleLayoutBinding includedTitle) {
        super(bindingComponent, root, localFieldCount);
        this.codeEdit = codeEdit;
        this.forgetPasswordText = forgetPasswordText;
        this.sendCodeView = sendCodeView;
        this.payPasswordEdit = payPasswordEdit;
        this.repeatPasswordEdit = repeatPasswordEdit;
        this.sendMsgText = sendMsgText;
        this.submitText = submitText;
        this.includedTitle = includedTitle;
        // Registers the included title binding as a contained child, so its rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.includedTitle);
    }

    public abstract void setViewModel(@Nullable ModifyPayPasswordActivity viewModel);

    @Nullable
    public ModifyPayPasswordActivity getViewModel() {
        return this.viewModel;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public static ModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is unchecked, so the layout id must resolve to a binding of this type.
        return (ModifyPayPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root view detached and without parent
        // layout params.
        return (ModifyPayPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_pay_password, null, false, bindingComponent);
    }

    public static ModifyPayPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyPayPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This is ViewDataBinding's protected bind helper. It looks up the binding for this layout
        // on an existing view.
        return (ModifyPayPasswordBinding) bind(bindingComponent, view, R.layout.activity_modify_pay_password);
    }
}
