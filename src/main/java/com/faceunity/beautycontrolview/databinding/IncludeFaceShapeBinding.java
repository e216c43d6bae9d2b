/*
 * Abstract binding for the face-shape radio layout. It exposes five public radio buttons and their
 * RadioGroup, all final and supplied by a concrete subclass through the protected constructor. The
 * static factories all target R.layout.include_face_shape. The inflate overloads finish in
 * DataBindingUtil.inflate, the bind overloads in ViewDataBinding.bind. Component-less overloads
 * substitute DataBindingUtil.getDefaultComponent(). Each factory casts the generated binding to
 * this type, so it only works for a view tree built from that layout.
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

public abstract class IncludeFaceShapeBinding extends ViewDataBinding {

    protected IncludeFaceShapeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton radioOne
            , RadioButton radioTwo
            , RadioButton radioThree
            , RadioButton radioFour
            , RadioButton radioFive
            , RadioGroup radioGroup
    ) {
        // The base is initialised before the fields. localFieldCount sizes the observable-field
        // table.
        super(bindingComponent, root, localFieldCount);
        // The fields take the arguments strictly by position. Which physical button each field
        // names depends on the order the subclass passes them in.
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioGroup = radioGroup;
    }

    /**
     * Final and assigned only in the constructor.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioFive;
    /**
     * May be the root view of the layout, depending on what the subclass passes here.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public static IncludeFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeFaceShapeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root. False uses root, which may be null, only for
        // layout parameters.
        return (IncludeFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_face_shape, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeFaceShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeFaceShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach return a detached view.
        return (IncludeFaceShapeBinding) DataBindingUtil.inflate(inflater, R.layout.include_face_shape, null, false, bindingComponent);
    }

    public static IncludeFaceShapeBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeFaceShapeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the generated binding, and the cast assumes it is this type.
        return (IncludeFaceShapeBinding) bind(bindingComponent, view, R.layout.include_face_shape);
    }


}
