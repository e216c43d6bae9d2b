/*
 * Abstract binding for the refresh-face dialog layout. It holds four public, final text views,
 * which a concrete subclass supplies through the protected constructor, and it offers static
 * factories. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_refresh_face. Each bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and the
 * result is cast to this type.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.faceunity.beautycontrolview.R;

public abstract class DialogRefreshFaceBinding extends ViewDataBinding {

    protected DialogRefreshFaceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView messageText
            , TextView cancelButton
            , TextView confirmButton
    ) {
        // The superclass must be set up before the view fields are assigned. localFieldCount sizes
        // its table of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public static DialogRefreshFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRefreshFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and root may be null.
        return (DialogRefreshFaceBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_refresh_face, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRefreshFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRefreshFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a container.
        return (DialogRefreshFaceBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_refresh_face, null, false, bindingComponent);
    }

    public static DialogRefreshFaceBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_refresh_face, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRefreshFaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which generated binding is built for the view. The cast expects
        // that binding to be of this type.
        return (DialogRefreshFaceBinding) bind(bindingComponent, view, R.layout.dialog_refresh_face);
    }

}
