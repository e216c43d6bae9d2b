/*
 * Exposes the views of include_bind_weixin as public final fields and carries one bindable
 * BindWechatActivity variable that a subclass applies to the layout. Static factories inflate the
 * layout or bind an already inflated view through DataBindingUtil or ViewDataBinding.bind and cast
 * the result to this type, with the default DataBindingComponent used when none is given. The
 * activity is set with setActivity and read back with getActivity.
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
import com.seldevo.android.ui.me.BindWechatActivity;

public abstract class BindWechatBinding extends ViewDataBinding {

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final TextView bindNameText;

    @NonNull
    public final EditText realNameEdit;

    @Bindable
    protected BindWechatActivity activity;

    /**
     * The activity is not passed here, so every new binding starts with it null.
     */
    protected BindWechatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView bindButton, TextView bindNameText, EditText realNameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindButton = bindButton;
        this.bindNameText = bindNameText;
        this.realNameEdit = realNameEdit;
    }

    /**
     * Implementations store the value and schedule a rebind so the button is rewired to the new
     * activity.
     */
    public abstract void setActivity(@Nullable BindWechatActivity Activity);

    @Nullable
    public BindWechatActivity getActivity() {
        return activity;
    }

    @NonNull
    public static BindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the returned view stays
        // detached.
        return (BindWechatBinding) DataBindingUtil.inflate(inflater, R.layout.include_bind_weixin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BindWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view gets no container layout params and is not attached.
        return (BindWechatBinding) DataBindingUtil.inflate(inflater, R.layout.include_bind_weixin, null, false, bindingComponent);
    }

    public static BindWechatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindWechatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BindWechatBinding) bind(bindingComponent, view, R.layout.include_bind_weixin);
    }
}
