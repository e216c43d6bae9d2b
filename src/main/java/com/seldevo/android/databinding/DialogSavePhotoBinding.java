/*
 * Declares the typed holder for dialog_save_photo: a close image, a CustomRoundImageView and a
 * text view, all final and set once by the subclass constructor. It declares no bindable
 * variables, so callers use the views through the public fields. Instances come from the static
 * inflate or bind factories, which resolve through the data binding library using
 * R.layout.dialog_save_photo.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.CustomRoundImageView;

public abstract class DialogSavePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CustomRoundImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Subclasses supply the views already located, and _localFieldCount is passed straight to the
     * base class.
     */
    protected DialogSavePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     ImageView closeButton, CustomRoundImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_save_photo to this type; when
        // attachToRoot is false, root only lends layout params.
        return (DialogSavePhotoBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_save_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the root view.
        return (DialogSavePhotoBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_save_photo, null, false, bindingComponent);
    }

    public static DialogSavePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSavePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_save_photo.
        return (DialogSavePhotoBinding)bind(bindingComponent, view, R.layout.dialog_save_photo);
    }
}
