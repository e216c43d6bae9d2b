/*
 * Declares the typed holder for dialog_test_comment, a comment EditText and a submit button fixed
 * at construction, with no bindable variables. Callers read input and attach handlers through the
 * public fields after getting an instance from the static inflate or bind factories. These
 * factories resolve through the data binding library using R.layout.dialog_test_comment.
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
import android.widget.EditText;

import com.seldevo.android.R;

public abstract class DialogTestCommentBinding extends ViewDataBinding {
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final Button submitButton;

    /**
     * A subclass supplies both views already located; the fields are final and do not change
     * afterwards.
     */
    protected DialogTestCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       EditText commentInput, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static DialogTestCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_test_comment to this type; when
        // attachToRoot is false, root only lends layout params.
        return (DialogTestCommentBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_test_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTestCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the root view.
        return (DialogTestCommentBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_test_comment, null, false, bindingComponent);
    }

    public static DialogTestCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTestCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_test_comment.
        return (DialogTestCommentBinding)bind(bindingComponent, view, R.layout.dialog_test_comment);
    }
}
