/*
 * Declares the typed handle for the activity_binding_phone layout. It holds the agreement widget,
 * the included title layout, four text inputs and the get-code view. It also keeps two bindable
 * variables: a title string and a presenter of type BindingPhoneActivity.BindingViewModel. The
 * static inflate and bind overloads all use that single layout id and the default component when
 * none is given. Both setters are abstract, and the getters return whatever the subclass setters
 * have stored in the protected fields.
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

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.view.widget.RegisterAgreement;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {

    @NonNull
    public final RegisterAgreement agreement;
    @NonNull
    public final TitleLayoutBinding layoutTitle;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText inviteInput;
    @NonNull
    public final RegisterGetCodeView getCodeView;
    @NonNull
    public final EditText extraInput;

    @Bindable
    protected String title;
    @Bindable
    protected BindingPhoneActivity.BindingViewModel presenter;

    protected ActivityBindingPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RegisterAgreement agreement, TitleLayoutBinding layoutTitle,
                                          EditText phoneInput, EditText codeInput, EditText inviteInput, RegisterGetCodeView getCodeView, EditText extraInput) {
        super(bindingComponent, root, localFieldCount);
        this.agreement = agreement;
        this.layoutTitle = layoutTitle;
        // The title include is the only nested binding here, so it is the only one registered as
        // contained; the inputs and widgets are plain views.
        this.setContainedBinding(this.layoutTitle);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.inviteInput = inviteInput;
        this.getCodeView = getCodeView;
        this.extraInput = extraInput;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public BindingPhoneActivity.BindingViewModel getPresenter() {
        // Null until a presenter has been set through the subclass setter.
        return presenter;
    }

    /**
     * Abstract like setTitle, so the concrete binding decides how the presenter reaches the views.
     */
    public abstract void setPresenter(@Nullable BindingPhoneActivity.BindingViewModel presenter);

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_binding_phone being inflated into this binding type.
        return (ActivityBindingPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root; attaching it is up to the
        // caller.
        return (ActivityBindingPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding_phone, (ViewGroup) null, false, bindingComponent);
    }

    public static ActivityBindingPhoneBinding bind(@NonNull View view) {
        // Uses the default component, like the no-component inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast assumes it came from activity_binding_phone.
        return (ActivityBindingPhoneBinding) bind(bindingComponent, view, R.layout.activity_binding_phone);
    }
}
