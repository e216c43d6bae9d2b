/*
 * Declares the binding type for the activity_forget_pay_password layout. It holds final references
 * to four EditText fields, a RegisterGetCodeView and the included title binding, plus two bindable
 * values, an activity and a keyword, whose setters a subclass supplies. The static inflate and
 * bind methods create or attach the binding. Each overload without a component falls back to
 * DataBindingUtil's default component, and each casts the binding that DataBindingUtil or
 * ViewDataBinding.bind returns to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ForgetPayPasswordActivity;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ForgetPayPasswordActivityBinding extends ViewDataBinding {

    /**
     * The subclass's executeBindings builds the click listeners from this value; when it is null,
     * the listeners are removed.
     */
    @android.databinding.Bindable
    protected ForgetPayPasswordActivity activity;
    /**
     * Passed to the included title binding as its title when bindings execute.
     */
    @android.databinding.Bindable
    protected String keyword;

    @android.support.annotation.NonNull
    public final EditText inputPhone;
    @android.support.annotation.NonNull
    public final RegisterGetCodeView getCodeView;
    @android.support.annotation.NonNull
    public final EditText inputCode;
    @android.support.annotation.NonNull
    public final EditText inputPassword;
    @android.support.annotation.NonNull
    public final EditText inputRepeatPassword;
    @android.support.annotation.NonNull
    public final TitleLayoutBinding titleInclude;
    /**
     * localFieldCount is the number of observed fields the subclass tracks. The view references
     * are assigned once here and never change afterwards.
     */
    protected ForgetPayPasswordActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText inputPhone, RegisterGetCodeView getCodeView, EditText inputCode, EditText inputPassword, EditText inputRepeatPassword, TitleLayoutBinding titleInclude
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.inputPhone = inputPhone;
        this.getCodeView = getCodeView;
        this.inputCode = inputCode;
        this.inputPassword = inputPassword;
        this.inputRepeatPassword = inputRepeatPassword;
        this.titleInclude = titleInclude;
        // Registers the included title binding as a child binding of this one.
        setContainedBinding(this.titleInclude);

    }
    /**
     * The subclass stores the value, marks the activity bit dirty and requests a rebind, while
     * getActivity just returns the stored field.
     */
    public abstract void setActivity(@android.support.annotation.Nullable ForgetPayPasswordActivity Activity);
    @android.support.annotation.Nullable
    public ForgetPayPasswordActivity getActivity() {
        return activity;
    }
    public abstract void setKeyword(@android.support.annotation.Nullable String Keyword);
    @android.support.annotation.Nullable
    public String getKeyword() {
        return keyword;
    }

    @android.support.annotation.NonNull
    public static ForgetPayPasswordActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflated layout is added to root only when root is non-null and attachToRoot is true.
     * The cast relies on DataBindingUtil returning this layout's binding.
     */
    @android.support.annotation.NonNull
    public static ForgetPayPasswordActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ForgetPayPasswordActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_pay_password, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ForgetPayPasswordActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @android.support.annotation.NonNull
    public static ForgetPayPasswordActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ForgetPayPasswordActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_pay_password, null, false, bindingComponent);
    }
    public static ForgetPayPasswordActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_forget_pay_password instead of inflating a new
     * one.
     */
    public static ForgetPayPasswordActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ForgetPayPasswordActivityBinding)bind(bindingComponent, view, R.layout.activity_forget_pay_password);
    }
}
