/*
 * Abstract binding for the header_coin layout. It keeps fourteen final view references and three
 * bindable values: a count and two Mission objects. Their setters are left to a concrete subclass,
 * and their getters read the protected fields directly. The static inflate and bind factories all
 * go through DataBindingUtil with R.layout.header_coin, which builds that subclass and supplies
 * the views through the protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.Mission;

public abstract class HeaderCoinBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;
  @NonNull
  public final ImageView iconRight;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ImageView badgeIcon;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView checkIcon;
  @NonNull
  public final ImageView imageBadge;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout headerLayout;
  /**
   * The count is a boxed Integer, so it stays null until a count is set, and getCount() returns
   * that null unchanged.
   */
  @Bindable
  protected Integer mCount;
  /**
   * The first and second missions are separate bindable values, each with its own abstract setter.
   */
  @Bindable
  protected Mission mFirstMission;
  @Bindable
  protected Mission mSecondMission;

  /**
   * The argument order must match the order in which the subclass casts its mapped slots. Several
   * parameters share a type, so a swap would not fail the cast but would put the wrong view in a
   * field.
   */
  protected HeaderCoinBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLeft, ImageView iconRight,
      TextView titleText, TextView subtitleText, TextView countText,
      TextView timeText, ImageView badgeIcon, LinearLayout rootLayout,
      ImageView checkIcon, ImageView imageBadge, FrameLayout contentFrame,
      TextView emptyText, RecyclerView recyclerView, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.badgeIcon = badgeIcon;
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.imageBadge = imageBadge;
    this.contentFrame = contentFrame;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract, so the concrete binding decides how a new mission reaches the views.
   */
  public abstract void setSecondMission(@Nullable Mission secondMission);

  @Nullable
  public Mission getSecondMission() {
    return mSecondMission;
  }

  public abstract void setCount(@Nullable Integer count);

  /**
   * Returns the stored field as is, even if the views have not yet been rebound with it.
   */
  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setFirstMission(@Nullable Mission firstMission);

  @Nullable
  public Mission getFirstMission() {
    return mFirstMission;
  }

  @NonNull
  public static HeaderCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (HeaderCoinBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_coin, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HeaderCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The inflated root is returned unattached, with no parent.
    return (HeaderCoinBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_coin, null, false, _bindingComponent);
  }

  public static HeaderCoinBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static HeaderCoinBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The view is expected to be the root of an inflated header_coin layout.
    return (HeaderCoinBinding)bind(_bindingComponent, view, R.layout.header_coin);
  }
}
