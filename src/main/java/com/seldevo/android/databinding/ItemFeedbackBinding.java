/*
 * Typed handle on the views of the item_feedback layout: content and date texts, a red point
 * image, an arrow image and a bottom line. The static factories pass R.layout.item_feedback to the
 * data binding library and cast the result, so every instance comes from that library and carries
 * these five views. There are no bindable variables; callers read the public fields and fill the
 * views directly after inflating or binding.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ItemFeedbackBinding extends android.databinding.ViewDataBinding {
  @NonNull
    public final ImageView arrow;
  @NonNull
    public final View bottomLine;
  @NonNull
    public final TextView content;
  @NonNull
    public final TextView date;
  @NonNull
    public final ImageView redPoint;
  /**
   * Assigns views found by the subclass; any change to this list must match the subclass's casts
   * and argument order.
   */
  protected ItemFeedbackBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView arrow, View bottomLine, TextView content, TextView date, ImageView redPoint) {
        super(bindingComponent, root_, localFieldCount);
        this.arrow = arrow;
        this.bottomLine = bottomLine;
        this.content = content;
        this.date = date;
        this.redPoint = redPoint;
    }
  /**
   * Default-component shortcut; attachment to root follows attachToRoot.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.item_feedback, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached with no parent, so the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.item_feedback, null, false, bindingComponent);
  }
  /**
   * The view must come from item_feedback for the cast to hold.
   */
  public static ItemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemFeedbackBinding)bind(bindingComponent, view, R.layout.item_feedback);
  }
}
