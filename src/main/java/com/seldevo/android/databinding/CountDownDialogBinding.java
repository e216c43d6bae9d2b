/*
 * Exposes the four views of the dialog_count_down layout as final fields and provides inflate and
 * bind factories over DataBindingUtil. There are no bindable variables, so callers work with the
 * views directly. Each factory casts the library's result, so the layout must be built by a
 * subclass such as CountDownDialogBindingImpl.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class CountDownDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView countDown;
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView shooting;

    /**
     * The subclass passes countDown first, from slot 4, even though it is the last id it maps.
     * Parameter order, not slot order, decides which view lands in which field.
     */
    protected CountDownDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countDown, LinearLayout countDownLayout, TextView countDownText, TextView shooting) {
        super(bindingComponent, root, localFieldCount);
        this.countDown = countDown;
        this.countDownLayout = countDownLayout;
        this.countDownText = countDownText;
        this.shooting = shooting;
    }

    @NonNull
    public static CountDownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout params for the inflated view.
     */
    @NonNull
    public static CountDownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CountDownDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_count_down, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CountDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CountDownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent; the caller must add the returned root.
        return (CountDownDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_count_down, null, false, bindingComponent);
    }

    public static CountDownDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CountDownDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CountDownDialogBinding) bind(bindingComponent, view, R.layout.dialog_count_down);
    }
}
