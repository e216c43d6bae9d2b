/*
 * Declares the cancel, delete and confirm views and a DeleteVideoDialog handler variable for the
 * dialog_delete_video layout. Inflate and bind factories cast DataBindingUtil's result to this
 * type. The handler is written through the abstract setHandler, which a subclass implements to
 * record the change and rebind, and getHandler reads the field back. Overloads without a component
 * use the process-wide default component.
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
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.DeleteVideoDialog;

public abstract class DeleteVideoDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView deleteView;
    @NonNull
    public final TextView confirmView;
    /**
     * Protected so that the subclass's setHandler can write it; other code reads it through
     * getHandler.
     */
    @Bindable
    protected DeleteVideoDialog handler;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The views are passed
     * in already located in the inflated layout.
     */
    protected DeleteVideoDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancelView, TextView deleteView, TextView confirmView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.deleteView = deleteView;
        this.confirmView = confirmView;
    }

    public abstract void setHandler(@Nullable DeleteVideoDialog deleteVideoDialog);

    @Nullable
    public DeleteVideoDialog getHandler() {
        return this.handler;
    }

    @NonNull
    public static DeleteVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, root becomes the parent of the inflated view; with false, root only
     * supplies layout params.
     */
    @NonNull
    public static DeleteVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeleteVideoDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_delete_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeleteVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeleteVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; the caller must attach the returned root view.
        return (DeleteVideoDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_delete_video, null, false, bindingComponent);
    }

    public static DeleteVideoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of a dialog_delete_video layout.
     */
    public static DeleteVideoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DeleteVideoDialogBinding) bind(bindingComponent, view, R.layout.dialog_delete_video);
    }
}
