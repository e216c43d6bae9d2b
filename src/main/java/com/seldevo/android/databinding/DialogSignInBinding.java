/*
 * Declares the typed holder for dialog_sign_in: two images, a coin text, a content text, a confirm
 * button and a LinearLayout, all final and set once. It declares no bindable variables, so callers
 * work with the views through the public fields. Instances come from the static inflate or bind
 * factories, which resolve through the data binding library using R.layout.dialog_sign_in.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class DialogSignInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView okButton;

    /**
     * The parameter order here must match the casts in the subclass constructor, which pick each
     * view out of its bindings array by index.
     */
    protected DialogSignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  ImageView closeButton, TextView coinText, Button confirmButton, TextView contentText, LinearLayout linearLayout, ImageView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.coinText = coinText;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.linearLayout = linearLayout;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_sign_in to this type; when
        // attachToRoot is false, root only lends layout params.
        return (DialogSignInBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the root view.
        return (DialogSignInBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, null, false, bindingComponent);
    }

    public static DialogSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSignInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_sign_in.
        return (DialogSignInBinding)bind(bindingComponent, view, R.layout.dialog_sign_in);
    }
}
