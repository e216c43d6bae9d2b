/*
 * Exposes typed handles to the views of the layout_beauty layout: one text view and six included
 * sub-layouts, each with its own binding object. Callers get an instance through the static
 * inflate or bind methods, which hand this layout's resource id to DataBindingUtil and cast the
 * result. The concrete subclass maps the inflated view tree and passes the pieces into the
 * protected constructor. That constructor stores each piece and ties every include to this
 * binding.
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
import android.widget.TextView;

public abstract class LayoutBeautyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final IncludeBeautySeekBarBinding beautySeekBarInclude;

  @NonNull
  public final IncludeCustomizeFaceShapeBinding customizeFaceShapeInclude;

  @NonNull
  public final IncludeDefaultFaceShapeBinding defaultFaceShapeInclude;

  @NonNull
  public final IncludeFaceShapeBinding faceShapeInclude;

  @NonNull
  public final IncludeRadioGroupBinding radioGroupInclude;

  @NonNull
  public final IncludeSkinBeautyBinding skinBeautyInclude;

  /**
   * Each field is final and set only here. The subclass passes the values already cast from its
   * mapped view slots, so the argument order must match the declared parameter order.
   */
  protected LayoutBeautyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView emptyView, IncludeBeautySeekBarBinding beautySeekBarInclude,
      IncludeCustomizeFaceShapeBinding customizeFaceShapeInclude,
      IncludeDefaultFaceShapeBinding defaultFaceShapeInclude,
      IncludeFaceShapeBinding faceShapeInclude, IncludeRadioGroupBinding radioGroupInclude,
      IncludeSkinBeautyBinding skinBeautyInclude) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.beautySeekBarInclude = beautySeekBarInclude;
    // Registering each include as contained lets this binding drive the include's rebinds. The
    // same call follows every include assignment below.
    setContainedBinding(this.beautySeekBarInclude);
    this.customizeFaceShapeInclude = customizeFaceShapeInclude;
    setContainedBinding(this.customizeFaceShapeInclude);
    this.defaultFaceShapeInclude = defaultFaceShapeInclude;
    setContainedBinding(this.defaultFaceShapeInclude);
    this.faceShapeInclude = faceShapeInclude;
    setContainedBinding(this.faceShapeInclude);
    this.radioGroupInclude = radioGroupInclude;
    setContainedBinding(this.radioGroupInclude);
    this.skinBeautyInclude = skinBeautyInclude;
    setContainedBinding(this.skinBeautyInclude);
  }

  /**
   * Delegates with the app-wide default binding component.
   */
  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast from DataBindingUtil's binding for layout_beauty, so that layout must
   * resolve to this binding type.
   */
  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyBinding)DataBindingUtil.inflate(inflater, com.faceunity.beautycontrolview.R.layout.layout_beauty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyBinding)DataBindingUtil.inflate(inflater, com.faceunity.beautycontrolview.R.layout.layout_beauty, null, false, bindingComponent);
  }

  public static LayoutBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from layout_beauty instead of inflating a new one. The
   * cast assumes view is that layout's root.
   */
  public static LayoutBeautyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyBinding)bind(bindingComponent, view, com.faceunity.beautycontrolview.R.layout.layout_beauty);
  }
}
