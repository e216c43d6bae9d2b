/*
 * Declares the nickname dialog's views and a ChangeNickDialog handler variable, plus static
 * factories that inflate or bind the dialog_changenick layout through DataBindingUtil. Each
 * factory casts the library's result to this type, so the layout has to be built by a subclass
 * such as ChangeNickBindingImpl, which implements setHandler and the rebinding. Overloads without
 * a component use the process-wide default component.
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
import com.seldevo.android.view.widget.ChangeNickDialog;

public abstract class ChangeNickBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final EditText nickEdit;
    @NonNull
    public final TextView confirmView;
    /**
     * Write this through setHandler, which also marks the binding dirty. Assigning the field
     * directly would not schedule a rebind, so the buttons would keep their old listener.
     */
    @Bindable
    protected ChangeNickDialog handler;

    /**
     * The views arrive already located in the inflated layout. localFieldCount is the number of
     * observable fields the subclass watches; ChangeNickBindingImpl passes zero.
     */
    protected ChangeNickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancelView, EditText nickEdit, TextView confirmView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.nickEdit = nickEdit;
        this.confirmView = confirmView;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind that wires both
     * buttons to it.
     */
    public abstract void setHandler(@Nullable ChangeNickDialog changeNickDialog);

    @Nullable
    public ChangeNickDialog getHandler() {
        return this.handler;
    }

    @NonNull
    public static ChangeNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChangeNickBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_changenick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangeNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ChangeNickBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_changenick, null, false, bindingComponent);
    }

    public static ChangeNickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of a dialog_changenick layout.
     */
    public static ChangeNickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ChangeNickBinding) bind(bindingComponent, view, R.layout.dialog_changenick);
    }
}
