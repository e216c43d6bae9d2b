/*
 * Holds typed references to the views of layout_beauty_control: beauty option boxes and their
 * groups, and two check boxes inside a CheckGroup. It also covers a discrete seek bar with its
 * container, a radio group of five face-shape buttons, two recycler views, scroll containers and
 * an empty view. Static inflate and bind methods hand the layout resource to DataBindingUtil and
 * cast the result to this type. The concrete subclass finds each view in the inflated tree and
 * passes it to the protected constructor, which stores it in a public final field. No include
 * bindings are held, so nothing is registered with setContainedBinding.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.faceunity.beautycontrolview.BeautyBox;
import com.faceunity.beautycontrolview.BeautyBoxGroup;
import com.faceunity.beautycontrolview.CheckGroup;
import com.faceunity.beautycontrolview.R;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public abstract class LayoutBeautyControlBinding extends ViewDataBinding {
  @NonNull
  public final BeautyBox allBlurBox;

  @NonNull
  public final BeautyBox blurBox;

  @NonNull
  public final BeautyBoxGroup faceShapeBox;

  @NonNull
  public final BeautyBoxGroup skinBeautyBox;

  @NonNull
  public final BeautyBox brightEyesBox;

  @NonNull
  public final BeautyBox colorBox;

  @NonNull
  public final FrameLayout midLayout;

  @NonNull
  public final CheckBox radioFaceShape;

  @NonNull
  public final CheckGroup beautyRadioGroup;

  @NonNull
  public final CheckBox radioSkinBeauty;

  @NonNull
  public final BeautyBox redBox;

  @NonNull
  public final DiscreteSeekBar beautySeekBar;

  @NonNull
  public final FrameLayout seekBarLayout;

  @NonNull
  public final BeautyBox teethBox;

  @NonNull
  public final BeautyBox typeBox;

  @NonNull
  public final BeautyBox cheekThinLevelBox;

  @NonNull
  public final BeautyBox chinLevelBox;

  @NonNull
  public final RecyclerView effectRecyclerView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final BeautyBox enlargeEyeLevelBox;

  @NonNull
  public final RadioButton faceShape0Radio;

  @NonNull
  public final RadioButton faceShape1Radio;

  @NonNull
  public final RadioButton faceShape2Radio;

  @NonNull
  public final RadioButton faceShape3Radio;

  @NonNull
  public final RadioButton faceShape4Radio;

  @NonNull
  public final RadioGroup faceShapeRadioGroup;

  @NonNull
  public final HorizontalScrollView faceShapeSelect;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final BeautyBox foreheadLevelBox;

  @NonNull
  public final BeautyBox mouthShapeBox;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView skinBeautySelectBlock;

  @NonNull
  public final BeautyBox thinNoseLevelBox;

  /**
   * Takes 33 view arguments and stores each one once. The subclass passes them cast from fixed
   * slots, so adding or reordering a parameter here must be matched in its argument list.
   * Otherwise views land in the wrong fields, or a cast fails with a ClassCastException when a
   * slot holds another type.
   */
  protected LayoutBeautyControlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      BeautyBox allBlurBox, BeautyBox blurBox, BeautyBoxGroup faceShapeBox,
      BeautyBoxGroup skinBeautyBox, BeautyBox brightEyesBox, BeautyBox colorBox,
      FrameLayout midLayout, CheckBox radioFaceShape, CheckGroup beautyRadioGroup,
      CheckBox radioSkinBeauty, BeautyBox redBox, DiscreteSeekBar beautySeekBar,
      FrameLayout seekBarLayout, BeautyBox teethBox, BeautyBox typeBox,
      BeautyBox cheekThinLevelBox, BeautyBox chinLevelBox, RecyclerView effectRecyclerView,
      View emptyView, BeautyBox enlargeEyeLevelBox, RadioButton faceShape0Radio,
      RadioButton faceShape1Radio, RadioButton faceShape2Radio, RadioButton faceShape3Radio,
      RadioButton faceShape4Radio, RadioGroup faceShapeRadioGroup,
      HorizontalScrollView faceShapeSelect, RecyclerView filterRecyclerView,
      BeautyBox foreheadLevelBox, BeautyBox mouthShapeBox, LinearLayout refreshLayout,
      HorizontalScrollView skinBeautySelectBlock, BeautyBox thinNoseLevelBox) {
    // localFieldCount is the number of observed fields the subclass tracks; the concrete class
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.allBlurBox = allBlurBox;
    this.blurBox = blurBox;
    this.faceShapeBox = faceShapeBox;
    this.skinBeautyBox = skinBeautyBox;
    this.brightEyesBox = brightEyesBox;
    this.colorBox = colorBox;
    this.midLayout = midLayout;
    this.radioFaceShape = radioFaceShape;
    this.beautyRadioGroup = beautyRadioGroup;
    this.radioSkinBeauty = radioSkinBeauty;
    this.redBox = redBox;
    this.beautySeekBar = beautySeekBar;
    this.seekBarLayout = seekBarLayout;
    this.teethBox = teethBox;
    this.typeBox = typeBox;
    this.cheekThinLevelBox = cheekThinLevelBox;
    this.chinLevelBox = chinLevelBox;
    this.effectRecyclerView = effectRecyclerView;
    this.emptyView = emptyView;
    this.enlargeEyeLevelBox = enlargeEyeLevelBox;
    // The five face-shape buttons are assigned in numeric field order. Which view each one
    // receives is decided by the subclass's choice of slot.
    this.faceShape0Radio = faceShape0Radio;
    this.faceShape1Radio = faceShape1Radio;
    this.faceShape2Radio = faceShape2Radio;
    this.faceShape3Radio = faceShape3Radio;
    this.faceShape4Radio = faceShape4Radio;
    this.faceShapeRadioGroup = faceShapeRadioGroup;
    this.faceShapeSelect = faceShapeSelect;
    this.filterRecyclerView = filterRecyclerView;
    this.foreheadLevelBox = foreheadLevelBox;
    this.mouthShapeBox = mouthShapeBox;
    this.refreshLayout = refreshLayout;
    this.skinBeautySelectBlock = skinBeautySelectBlock;
    this.thinNoseLevelBox = thinNoseLevelBox;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is true, LayoutInflater adds
   * the new root view to root.
   */
  @NonNull
  public static LayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes layout_beauty_control resolves to this binding type.
   */
  @NonNull
  public static LayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyControlBinding)DataBindingUtil.inflate(inflater, R.layout.layout_beauty_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so no parent layout params are applied and the caller must
   * add the view itself.
   */
  @NonNull
  public static LayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyControlBinding)DataBindingUtil.inflate(inflater, R.layout.layout_beauty_control, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from layout_beauty_control, using the default component.
   */
  public static LayoutBeautyControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of layout_beauty_control.
   */
  public static LayoutBeautyControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBeautyControlBinding)bind(bindingComponent, view, R.layout.layout_beauty_control);
  }
}
