/*
 * Gives typed access to the views of the activity_scan_code layout, including the included title
 * bar as a TitleLayoutBinding, and declares two bindable values: a title string and a
 * ScanCodeActivity instance. Static factories inflate or bind that layout through the data binding
 * runtime and cast the result to this type, using the default component when none is given. The
 * constructor stores each view once and links titleLayout as a contained binding. In
 * ScanCodeBindingImpl, setTitle and setActivity mark their value dirty and schedule a rebind.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ScanCodeActivity;
import com.liang.scancode.defineview.MyImageView;

public abstract class ScanCodeBinding extends ViewDataBinding {
  @android.databinding.Bindable
  protected String title;

  /**
   * Bindable reference to the screen's activity; ScanCodeBindingImpl uses it to route flashSwitch
   * clicks.
   */
  @android.databinding.Bindable
  protected ScanCodeActivity activity;

  @android.support.annotation.NonNull
  public final RelativeLayout centerMask;

  /**
   * Nested binding of the included title layout, not a plain view.
   */
  @android.support.annotation.NonNull
  public final TitleLayoutBinding titleLayout;

  @android.support.annotation.NonNull
  public final View leftMask;

  @android.support.annotation.NonNull
  public final View rightMask;

  @android.support.annotation.NonNull
  public final RelativeLayout scanContainer;

  @android.support.annotation.NonNull
  public final RelativeLayout scanCropView;

  @android.support.annotation.NonNull
  public final TextView scanHint;

  @android.support.annotation.NonNull
  public final MyImageView scanImage;

  /**
   * Its click listener is set from activity by ScanCodeBindingImpl.executeBindings.
   */
  @android.support.annotation.NonNull
  public final TextView flashSwitch;

  @android.support.annotation.NonNull
  public final ImageView scanLine;

  @android.support.annotation.NonNull
  public final SurfaceView scanPreview;

  @android.support.annotation.NonNull
  public final LinearLayout topMask;

  /**
   * Argument order must match the subclass's casts; several parameters share the View or
   * RelativeLayout types, so a swapped pair would still compile.
   */
  protected ScanCodeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout centerMask, TitleLayoutBinding titleLayout, View leftMask,
      View rightMask, RelativeLayout scanContainer, RelativeLayout scanCropView, TextView scanHint,
      MyImageView scanImage, TextView flashSwitch, ImageView scanLine, SurfaceView scanPreview,
      LinearLayout topMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerMask = centerMask;
    this.titleLayout = titleLayout;
    // Links titleLayout to this binding right after storing it, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.titleLayout);
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.scanContainer = scanContainer;
    this.scanCropView = scanCropView;
    this.scanHint = scanHint;
    this.scanImage = scanImage;
    this.flashSwitch = flashSwitch;
    this.scanLine = scanLine;
    this.scanPreview = scanPreview;
    this.topMask = topMask;
  }

  public abstract void setTitle(@android.support.annotation.Nullable String title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Abstract; the implementation records the new activity and rebinds the flash click handler.
   */
  public abstract void setActivity(@android.support.annotation.Nullable ScanCodeActivity activity);

  @android.support.annotation.Nullable
  public ScanCodeActivity getActivity() {
    return activity;
  }

  @android.support.annotation.NonNull
  public static ScanCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ScanCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return (ScanCodeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_scan_code, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ScanCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ScanCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached.
    return (ScanCodeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_scan_code, null, false, bindingComponent);
  }

  public static ScanCodeBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ScanCodeBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_scan_code; the layout id selects the binding
    // class.
    return (ScanCodeBinding)bind(bindingComponent, view, R.layout.activity_scan_code);
  }
}
