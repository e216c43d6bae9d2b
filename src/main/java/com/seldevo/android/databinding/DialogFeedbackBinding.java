/*
 * Exposes final references to the add-image and delete-image ImageViews, the content EditText, the
 * feedback TextView and a plain View named line from the dialog_feedback layout, together with
 * static factories. Overloads that take no DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent(). The inflate forms then call DataBindingUtil.inflate and
 * the bind forms call ViewDataBinding.bind, both keyed by R.layout.dialog_feedback.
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

import com.seldevo.android.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addImage;

    @NonNull
    public final android.widget.EditText content;

    @NonNull
    public final android.widget.ImageView deleteImage;

    @NonNull
    public final android.widget.TextView feedback;

    @NonNull
    public final android.view.View line;

    /**
     * Parameters are in alphabetical order, not slot order: the subclass passes slots 3, 2, 4, 5
     * and 1 in that sequence. Each argument therefore has to be matched by name and type rather
     * than by its position in the layout.
     */
    protected DialogFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                             , android.widget.ImageView addImage
                             , android.widget.EditText content
                             , android.widget.ImageView deleteImage
                             , android.widget.TextView feedback
                             , android.view.View line
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.addImage = addImage;
        this.content = content;
        this.deleteImage = deleteImage;
        this.feedback = feedback;
        this.line = line;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Follows the LayoutInflater rules: a non-null root with attachToRoot true receives the
        // tree, and in every other case root only informs the layout params.
        return (DialogFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller is responsible for adding the returned root view.
        return (DialogFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, null, false, bindingComponent);
    }
    public static DialogFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing dialog_feedback tree, and the layout id lets the library choose this
        // binding type.
        return (DialogFeedbackBinding)bind(bindingComponent, view, R.layout.dialog_feedback);
    }
}
