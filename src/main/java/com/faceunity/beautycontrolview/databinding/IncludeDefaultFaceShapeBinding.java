/*
 * Abstract binding for the default face-shape panel. It exposes three public, final check boxes
 * set through the protected constructor. The static inflate and bind overloads all resolve to
 * R.layout.include_default_face_shape. The short overloads add
 * DataBindingUtil.getDefaultComponent(), and the long ones call DataBindingUtil.inflate or
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass decides which views
 * are passed in for each parameter.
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

import com.faceunity.beautycontrolview.R;

public abstract class IncludeDefaultFaceShapeBinding extends ViewDataBinding {

    protected IncludeDefaultFaceShapeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox faceShapeDefaultCheck
            , CheckBox enlargeEyeCheck
            , CheckBox cheekThinCheck
    ) {
        // Initialises the base binding first. localFieldCount gives the number of observable
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);
        // Fields are filled strictly by parameter position, so the order a subclass passes views
        // in fixes what each field refers to.
        this.faceShapeDefaultCheck = faceShapeDefaultCheck;
        this.enlargeEyeCheck = enlargeEyeCheck;
        this.cheekThinCheck = cheekThinCheck;
    }

    /**
     * Assigned once in the constructor and final afterward.
     */
    @NonNull
    public final CheckBox faceShapeDefaultCheck;

    @NonNull
    public final CheckBox enlargeEyeCheck;

    @NonNull
    public final CheckBox cheekThinCheck;

    @NonNull
    public static IncludeDefaultFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDefaultFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root serves only for layout parameters and may be null.
        return (IncludeDefaultFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_default_face_shape, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeDefaultFaceShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDefaultFaceShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view stays detached, with no parent layout parameters.
        return (IncludeDefaultFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_default_face_shape, null, false, bindingComponent);
    }

    public static IncludeDefaultFaceShapeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeDefaultFaceShapeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id determines the generated binding, and the cast expects this type.
        return (IncludeDefaultFaceShapeBinding) bind(bindingComponent, view, R.layout.include_default_face_shape);
    }

}
