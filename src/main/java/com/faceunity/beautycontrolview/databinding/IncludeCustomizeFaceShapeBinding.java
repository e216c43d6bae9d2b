/*
 * Abstract binding for the custom face-shape panel. It exposes seven public, final check boxes,
 * which a concrete subclass passes through the protected constructor in parameter order. Its
 * static factories all target R.layout.include_customize_face_shape. The inflate overloads end in
 * DataBindingUtil.inflate, the bind overloads in ViewDataBinding.bind. Any overload without a
 * component fills in DataBindingUtil.getDefaultComponent(), and each result is cast to this type.
 * Each field is assigned exactly once, in the constructor, so callers can hold on to the views for
 * the life of the binding.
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

public abstract class IncludeCustomizeFaceShapeBinding extends ViewDataBinding {

    protected IncludeCustomizeFaceShapeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox faceShapeCheck
            , CheckBox enlargeEyeCheck
            , CheckBox cheekThinCheck
            , CheckBox chinCheck
            , CheckBox foreheadCheck
            , CheckBox thinNoseCheck
            , CheckBox mouthShapeCheck
    ) {
        // The superclass is set up before any field is stored. localFieldCount sizes the table of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the argument in the same position. A subclass that passes views in a
        // different order changes which view each field names.
        this.faceShapeCheck = faceShapeCheck;
        this.enlargeEyeCheck = enlargeEyeCheck;
        this.cheekThinCheck = cheekThinCheck;
        this.chinCheck = chinCheck;
        this.foreheadCheck = foreheadCheck;
        this.thinNoseCheck = thinNoseCheck;
        this.mouthShapeCheck = mouthShapeCheck;
    }

    /**
     * Final and marked non-null, and assigned only by the constructor.
     */
    @NonNull
    public final CheckBox faceShapeCheck;

    @NonNull
    public final CheckBox enlargeEyeCheck;

    @NonNull
    public final CheckBox cheekThinCheck;
    @NonNull
    public final CheckBox chinCheck;
    @NonNull
    public final CheckBox foreheadCheck;
    @NonNull
    public final CheckBox thinNoseCheck;
    @NonNull
    public final CheckBox mouthShapeCheck;

    @NonNull
    public static IncludeCustomizeFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCustomizeFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root. False uses root, which may be null, only for
        // layout parameters.
        return (IncludeCustomizeFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_customize_face_shape, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeCustomizeFaceShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCustomizeFaceShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach leave the inflated view standalone.
        return (IncludeCustomizeFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_customize_face_shape, null, false, bindingComponent);
    }

    public static IncludeCustomizeFaceShapeBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeCustomizeFaceShapeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id chooses the generated binding, and the cast requires that binding to be of
        // this type.
        return (IncludeCustomizeFaceShapeBinding) bind(bindingComponent, view, R.layout.include_customize_face_shape);
    }

}
