/*
 * Declares the typed holder for dialog_period_award, which has a close image and two nested
 * bindings for the included loading and success layouts. The constructor registers each nested
 * binding with setContainedBinding, so the outer binding acts as their container. The static
 * inflate and bind factories all resolve through the data binding library using
 * R.layout.dialog_period_award.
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
import com.seldevo.android.view.widget.AhImageView;

public abstract class DialogPeriodAwardBinding extends ViewDataBinding {
    @NonNull
    public final AhImageView closeButton;
    @NonNull
    public final AwardLoadingBinding loadingLayout;
    @NonNull
    public final AwardSuccessBinding successLayout;

    /**
     * The nested bindings arrive already built from the subclass's bindings array.
     * setContainedBinding links each one to this binding as its container right after it is
     * assigned.
     */
    protected DialogPeriodAwardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       AhImageView closeButton, AwardLoadingBinding loadingLayout, AwardSuccessBinding successLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.successLayout = successLayout;
        setContainedBinding(this.successLayout);
    }

    @NonNull
    public static DialogPeriodAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload accepts a different
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPeriodAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_period_award to this binding
        // type. When attachToRoot is false, root only supplies layout params.
        return (DialogPeriodAwardBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_period_award, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPeriodAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPeriodAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (DialogPeriodAwardBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_period_award, null, false, bindingComponent);
    }

    public static DialogPeriodAwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPeriodAwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_period_award, including its two
        // included layouts.
        return (DialogPeriodAwardBinding)bind(bindingComponent, view, R.layout.dialog_period_award);
    }
}
