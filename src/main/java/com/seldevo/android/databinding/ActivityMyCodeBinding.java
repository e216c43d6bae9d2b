/*
 * Exposes typed references to the views of the activity_my_code layout and to the included title
 * binding, and provides static factories that inflate or bind that layout. Each inflate overload
 * ends in DataBindingUtil.inflate with R.layout.activity_my_code, and each bind overload ends in
 * ViewDataBinding.bind; the result is cast to this type. The constructor is the only place the
 * final fields are set, so a subclass must pass in every view it has located.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.BoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: the dirty tracking and rebinding for this layout live in ActivityMyCodeBindingImpl,
 * and callers work only with this type.
 */
public abstract class ActivityMyCodeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView constellationImage;

  @NonNull
  public final AhImageView genderImage;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the binding of the included title layout, not a plain view. The constructor registers
   * it as contained, so it rebinds together with this binding.
   */
  @NonNull
  public final MyCodeTitleBinding titleLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final BoldTextView nicknameText;

  @NonNull
  public final TextView signatureText;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   * ActivityMyCodeBindingImpl passes 1, which is the slot used for titleLayout.
   */
  protected ActivityMyCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ImageView codeImage, ImageView constellationImage,
      AhImageView genderImage, LinearLayout originalLayout, LinearLayout contentLayout,
      MyCodeTitleBinding titleLayout, TextView birthdayText, TextView cityText, TextView codeText,
      BoldTextView nicknameText, TextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.codeImage = codeImage;
    this.constellationImage = constellationImage;
    this.genderImage = genderImage;
    this.originalLayout = originalLayout;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    // Runs after titleLayout is assigned, because it registers that field's binding as part of
    // this one.
    setContainedBinding(this.titleLayout);
    this.birthdayText = birthdayText;
    this.cityText = cityText;
    this.codeText = codeText;
    this.nicknameText = nicknameText;
    this.signatureText = signatureText;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return (ActivityMyCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no container layout params until the caller
    // adds it somewhere.
    return (ActivityMyCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_code, null, false, bindingComponent);
  }

  public static ActivityMyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_my_code.
    return (ActivityMyCodeBinding)bind(bindingComponent, view, R.layout.activity_my_code);
  }
}
