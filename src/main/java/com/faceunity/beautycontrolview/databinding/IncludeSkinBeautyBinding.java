/*
 * Abstract binding for the skin-beauty panel. It exposes seven public check boxes and one title
 * text view, all final and supplied through the protected constructor. All static factories target
 * R.layout.include_skin_beauty. Inflating goes through DataBindingUtil.inflate, binding an
 * existing view goes through ViewDataBinding.bind, and any overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). The generated binding for that layout is cast to this
 * type. The eight view fields are filled once, in constructor order, and never change afterward,
 * so a binding can be kept and its views used for as long as the layout lives.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.faceunity.beautycontrolview.R;

public abstract class IncludeSkinBeautyBinding extends ViewDataBinding {

    protected IncludeSkinBeautyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox smoothCheck
            , CheckBox whitenCheck
            , CheckBox ruddyCheck
            , CheckBox sharpenCheck
            , CheckBox tenderCheck
            , CheckBox brightenCheck
            , CheckBox contrastCheck
            , TextView titleText
    ) {
        // Initialises the base binding before the fields. localFieldCount sizes its table of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the argument in its own position. Passing views in another order makes
        // each field name a different view.
        this.smoothCheck = smoothCheck;
        this.whitenCheck = whitenCheck;
        this.ruddyCheck = ruddyCheck;
        this.sharpenCheck = sharpenCheck;
        this.tenderCheck = tenderCheck;
        this.brightenCheck = brightenCheck;
        this.contrastCheck = contrastCheck;
        this.titleText = titleText;
    }

    /**
     * Final, non-null, and set only by the constructor.
     */
    @NonNull
    public final CheckBox smoothCheck;

    @NonNull
    public final CheckBox whitenCheck;

    @NonNull
    public final CheckBox ruddyCheck;

    @NonNull
    public final CheckBox sharpenCheck;

    @NonNull
    public final CheckBox tenderCheck;

    @NonNull
    public final CheckBox brightenCheck;

    @NonNull
    public final CheckBox contrastCheck;

    /**
     * The only non-check-box view in this binding.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public static IncludeSkinBeautyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSkinBeautyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view joins root. Otherwise root, which may be null, lends
        // only layout parameters.
        return (IncludeSkinBeautyBinding) DataBindingUtil.inflate(inflater, R.layout.include_skin_beauty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeSkinBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSkinBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach give a standalone view with no parent layout parameters.
        return (IncludeSkinBeautyBinding) DataBindingUtil.inflate(inflater, R.layout.include_skin_beauty, null, false, bindingComponent);
    }

    public static IncludeSkinBeautyBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeSkinBeautyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides the generated binding, and the cast expects it to be this type.
        return (IncludeSkinBeautyBinding) bind(bindingComponent, view, R.layout.include_skin_beauty);
    }

}
