/*
 * Typed references for the activity_write_sign_text layout: an EditText, a TextView, and the
 * included title bar as a TitleLayoutBinding. There is also one bindable text variable, whose
 * setter the subclass implements. Instances come from the static inflate overloads through
 * DataBindingUtil, or from bind on an existing root, using the default component when none is
 * given.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class WriteSignTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText signatureEdit;
  @NonNull
  public final TitleLayoutBinding titleLayout;
  @NonNull
  public final TextView numText;
  /**
   * Title text; null until setText runs.
   */
  @Bindable
  protected String mText;

  protected WriteSignTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText signatureEdit, TitleLayoutBinding titleLayout,
      TextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signatureEdit = signatureEdit;
    this.titleLayout = titleLayout;
    // Registers the included title binding as a child so that its rebind requests go through this
    // binding.
    setContainedBinding(this.titleLayout);
    this.numText = numText;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  /**
   * Inflates under root with the default component; attachToRoot decides whether the view is added
   * to root.
   */
  @NonNull
  public static WriteSignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteSignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WriteSignTextBinding>inflate(inflater, R.layout.activity_write_sign_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WriteSignTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static WriteSignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WriteSignTextBinding>inflate(inflater, R.layout.activity_write_sign_text, null, false, bindingComponent);
  }

  public static WriteSignTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of an activity_write_sign_text layout.
   */
  public static WriteSignTextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteSignTextBinding)bind(bindingComponent, view, R.layout.activity_write_sign_text);
  }
}
