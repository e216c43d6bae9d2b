/*
 * Gives typed handles to the eight views of the dialog_verification_code layout: a close ImageView
 * and its LinearLayout, four TextViews, a RegisterGetCodeView and an EditText. A subclass finds
 * the views and passes them positionally to the constructor, which keeps each one in a final
 * field. Static inflate and bind overloads create or attach the binding through DataBindingUtil
 * with R.layout.dialog_verification_code. Overloads without a DataBindingComponent use the default
 * one, which may be null.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public abstract class VerificationCodeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final TextView determineText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView noticeTitle;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final RegisterGetCodeView verificationCodeView;
    @NonNull
    public final EditText verificationCodeEdit;

    /**
     * Parameters follow field-declaration order and are positional. Four of them are TextView, so
     * the type check cannot catch two text views passed in swapped positions.
     */
    protected VerificationCodeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeImage
        , LinearLayout closeLayout
        , TextView determineText
        , TextView noticeText
        , TextView noticeTitle
        , TextView phoneText
        , RegisterGetCodeView verificationCodeView
        , EditText verificationCodeEdit
    ) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.closeLayout = closeLayout;
        this.determineText = determineText;
        this.noticeText = noticeText;
        this.noticeTitle = noticeTitle;
        this.phoneText = phoneText;
        this.verificationCodeView = verificationCodeView;
        this.verificationCodeEdit = verificationCodeEdit;
    }

    @NonNull
    public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true receives the inflated view. With attachToRoot
        // false, root only supplies layout parameters.
        return (VerificationCodeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_verification_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller places the returned root, for
        // example as dialog content.
        return (VerificationCodeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_verification_code, null, false, bindingComponent);
    
    }

    public static VerificationCodeDialogBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_verification_code, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VerificationCodeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of a dialog_verification_code inflation.
        return (VerificationCodeDialogBinding)bind(bindingComponent, view, R.layout.dialog_verification_code);
    
    }

}
