/*
 * Abstract binding for a two-button radio layout. It holds two public radio buttons and their
 * RadioGroup, all final and set through the protected constructor. Every static inflate overload
 * reaches DataBindingUtil.inflate with R.layout.include_radio_group, and every bind overload
 * reaches ViewDataBinding.bind with the same id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used, and each result is cast to this type.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.faceunity.beautycontrolview.R;

public abstract class IncludeRadioGroupBinding extends ViewDataBinding {

    protected IncludeRadioGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton radioFirst
            , RadioGroup radioGroup
            , RadioButton radioSecond
    ) {
        // The base binding is set up before any field is stored. localFieldCount tells it how many
        // observable fields to track.
        super(bindingComponent, root, localFieldCount);
        // Note the parameter order: first button, group, second button. A subclass must pass its
        // views in that same order.
        this.radioFirst = radioFirst;
        this.radioGroup = radioGroup;
        this.radioSecond = radioSecond;
    }

    @NonNull
    public final RadioButton radioFirst;

    /**
     * Final and non-null. A subclass may pass the layout's root here.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root, which may be null, only supplies layout parameters.
        return (IncludeRadioGroupBinding) DataBindingUtil.inflate(inflater, R.layout.include_radio_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The new view is returned detached, with no parent layout parameters.
        return (IncludeRadioGroupBinding) DataBindingUtil.inflate(inflater, R.layout.include_radio_group, null, false, bindingComponent);
    }

    public static IncludeRadioGroupBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRadioGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the generated binding, and the cast requires it to be this type.
        return (IncludeRadioGroupBinding) bind(bindingComponent, view, R.layout.include_radio_group);
    }

}
