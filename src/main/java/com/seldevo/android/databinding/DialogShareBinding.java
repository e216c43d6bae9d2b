/*
 * Declares the typed holder for dialog_share, a cancel text view and a RecyclerView fixed at
 * construction, with no bindable variables. Callers reach both views through the public fields
 * after getting an instance from the static inflate or bind factories. These factories resolve
 * through the data binding library using R.layout.dialog_share.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies both views already located; the fields are final and do not change
     * afterwards.
     */
    protected DialogShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 TextView cancelButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_share to this type; when
        // attachToRoot is false, root only lends layout params.
        return (DialogShareBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root view.
        return (DialogShareBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false, bindingComponent);
    }

    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_share.
        return (DialogShareBinding)bind(bindingComponent, view, R.layout.dialog_share);
    }
}
