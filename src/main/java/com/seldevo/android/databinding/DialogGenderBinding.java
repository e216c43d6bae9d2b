/*
 * Declares the binding for dialog_gender: final references to four TextViews named cancel,
 * confirm, female and male, and a bindable GenderDialog view model held in a protected field.
 * setViewModel is left abstract for a concrete class, and getViewModel returns the field as it is.
 * The static inflate overloads create the tree and the bind overloads wrap an existing one. The
 * forms without a component forward DataBindingUtil's default component, and all forms use
 * R.layout.dialog_gender.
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

import com.seldevo.android.R;
import com.seldevo.android.view.dialog.GenderDialog;

public abstract class DialogGenderBinding extends ViewDataBinding {

    /**
     * Null until a model is stored; the field is protected so a concrete binding can write it
     * directly.
     */
    @Bindable
    protected GenderDialog viewModel;

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView confirm;

    @NonNull
    public final android.widget.TextView female;

    @NonNull
    public final android.widget.TextView male;

    /**
     * Views arrive in alphabetical parameter order, so a caller must pass them in this order
     * whatever their position in the layout.
     */
    protected DialogGenderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                             , android.widget.TextView cancel
                             , android.widget.TextView confirm
                             , android.widget.TextView female
                             , android.widget.TextView male
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.female = female;
        this.male = male;
    }

    @Nullable
    public GenderDialog getViewModel() {
        return viewModel;
    }

    /**
     * The concrete binding decides how a model change reaches the views.
     */
    public abstract void setViewModel(@Nullable GenderDialog viewModel);

    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is placed inside root; with false, root only supplies
        // the layout params.
        return (DialogGenderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_gender, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned tree is detached.
        return (DialogGenderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_gender, null, false, bindingComponent);
    }
    public static DialogGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the library's binding for an existing dialog_gender view to this type.
        return (DialogGenderBinding)bind(bindingComponent, view, R.layout.dialog_gender);
    }
}
