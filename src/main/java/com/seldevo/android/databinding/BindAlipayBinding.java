/*
 * Exposes the views of include_bind_alipay as public final fields and carries one bindable
 * variable, a BindAlipayActivity, that a subclass applies to the layout. Static factories inflate
 * the layout or bind an already inflated view through DataBindingUtil or ViewDataBinding.bind and
 * cast the result to this type, using the default DataBindingComponent when none is given. Callers
 * set the activity through setActivity and read it back with getActivity.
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
import com.seldevo.android.ui.me.BindAlipayActivity;

public abstract class BindAlipayBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final TextView bindNameText;

    @NonNull
    public final EditText realNameEdit;

    @Bindable
    protected BindAlipayActivity activity;

    /**
     * The activity is not a constructor argument, so a new binding starts with it null.
     */
    protected BindAlipayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText accountEdit, TextView bindButton, TextView bindNameText
            , EditText realNameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.bindButton = bindButton;
        this.bindNameText = bindNameText;
        this.realNameEdit = realNameEdit;
    }

    /**
     * Implementations store the value and schedule a rebind so the layout picks up the new
     * activity.
     */
    public abstract void setActivity(@Nullable BindAlipayActivity Activity);

    @Nullable
    public BindAlipayActivity getActivity() {
        return activity;
    }

    @NonNull
    public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the form is returned
        // detached.
        return (BindAlipayBinding) DataBindingUtil.inflate(inflater, R.layout.include_bind_alipay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (BindAlipayBinding) DataBindingUtil.inflate(inflater, R.layout.include_bind_alipay, null, false, bindingComponent);
    }

    public static BindAlipayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindAlipayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BindAlipayBinding) bind(bindingComponent, view, R.layout.include_bind_alipay);
    }
}
