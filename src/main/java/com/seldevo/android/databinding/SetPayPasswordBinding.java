package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.SetPayPasswordActivity;
import com.seldevo.android.view.widget.RegisterGetCodeView;

/**
 * Base for the activity_set_password_activity binding. It exposes the mapped views and the
 * included title binding; the subclass supplies the setters.
 */
public abstract class SetPayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final RegisterGetCodeView sendCodeView;
    @NonNull
    public final EditText payPasswordInput;
    @NonNull
    public final EditText repeatPasswordInput;
    @NonNull
    public final TextView sendMsgText;
    @NonNull
    public final com.seldevo.android.databinding.TitleLayoutBinding titleBinding;
    /**
     * Bindable variables. The subclass setters store these and mark them dirty, and getters return
     * the last stored value, which may be null.
     */
    @Bindable
    protected SetPayPasswordActivity activity;
    @Bindable
    protected String title;

    /**
     * localFieldCount is the number of observed fields that the subclass registers.
     */
    protected SetPayPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText codeInput, RegisterGetCodeView sendCodeView, EditText payPasswordInput, EditText repeatPasswordInput, TextView sendMsgText, TitleLayoutBinding titleBinding) {
        super(bindingComponent, root, localFieldCount);
        this.codeInput = codeInput;
        this.sendCodeView = sendCodeView;
        this.payPasswordInput = payPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.sendMsgText = sendMsgText;
        this.titleBinding = titleBinding;
        // Links the included title binding to this one as its container.
        setContainedBinding(this.titleBinding);
    }
    public abstract void setActivity(@Nullable SetPayPasswordActivity activity);

    @Nullable
    public SetPayPasswordActivity getActivity() {
        return activity;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static SetPayPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetPayPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while R.layout.activity_set_password_activity produces this binding
        // type.
        return (SetPayPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_set_password_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SetPayPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetPayPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. The caller adds the root view itself.
        return (SetPayPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_set_password_activity, null, false, bindingComponent);
    }
    public static SetPayPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SetPayPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of activity_set_password_activity, or the cast to this type
        // fails.
        return (SetPayPasswordBinding)bind(bindingComponent, view, R.layout.activity_set_password_activity);
    }
}
