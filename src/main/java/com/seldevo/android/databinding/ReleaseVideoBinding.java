/*
 * Exposes typed references to the views of the activity_release_video layout and one bindable
 * title string, together with static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory passes the layout id to DataBindingUtil or
 * ViewDataBinding.bind and casts the result to this type; ReleaseVideoBindingImpl below is one
 * such subclass. Overloads without a DataBindingComponent forward to the matching overload with
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so only title can change later, through the abstract setTitle.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AtUserTagLayout;
import com.seldevo.android.view.widget.CancelRelease;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.ReleaseBtn;
import com.seldevo.android.view.widget.ThemeTagLayout;

public abstract class ReleaseVideoBinding extends ViewDataBinding {
  /**
   * Backing field for the bindable title; subclasses write it in setTitle and getTitle returns
   * whatever was last stored.
   */
  @android.databinding.Bindable
  protected String title;

  @android.support.annotation.NonNull
  public final TextView atUser;

  @android.support.annotation.NonNull
  public final AtUserTagLayout atUserTagLayout;

  @android.support.annotation.NonNull
  public final FontIconView backIcon;

  @android.support.annotation.NonNull
  public final CancelRelease cancelRelease;

  @android.support.annotation.NonNull
  public final TextView coverView;

  @android.support.annotation.NonNull
  public final ThemeTagLayout hotThemeLayout;

  @android.support.annotation.NonNull
  public final View hotThemeLayoutLine;

  @android.support.annotation.NonNull
  public final ImageView preview;

  @android.support.annotation.NonNull
  public final ReleaseBtn release;

  @android.support.annotation.NonNull
  public final CheckBox saveVideo;

  @android.support.annotation.NonNull
  public final ThemeTagLayout themeTagLayout;

  @android.support.annotation.NonNull
  public final TextView themeText;

  @android.support.annotation.NonNull
  public final EditText videoTitle;

  @android.support.annotation.NonNull
  public final TextView writeTheme;

  /**
   * Receives views a subclass has already located. The parameter order must match the order in
   * which the subclass casts its bindings array; four parameters share the TextView type, so a
   * swapped pair would still compile but point fields at the wrong views.
   */
  protected ReleaseVideoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView atUser, AtUserTagLayout atUserTagLayout,
      FontIconView backIcon, CancelRelease cancelRelease, TextView coverView,
      ThemeTagLayout hotThemeLayout, View hotThemeLayoutLine, ImageView preview,
      ReleaseBtn release, CheckBox saveVideo, ThemeTagLayout themeTagLayout, TextView themeText,
      EditText videoTitle, TextView writeTheme) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.atUser = atUser;
    this.atUserTagLayout = atUserTagLayout;
    this.backIcon = backIcon;
    this.cancelRelease = cancelRelease;
    this.coverView = coverView;
    this.hotThemeLayout = hotThemeLayout;
    this.hotThemeLayoutLine = hotThemeLayoutLine;
    this.preview = preview;
    this.release = release;
    this.saveVideo = saveVideo;
    this.themeTagLayout = themeTagLayout;
    this.themeText = themeText;
    this.videoTitle = videoTitle;
    this.writeTheme = writeTheme;
  }

  /**
   * Abstract so each subclass decides whether a new title marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setTitle(@android.support.annotation.Nullable String title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return title;
  }

  @android.support.annotation.NonNull
  public static ReleaseVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ReleaseVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ReleaseVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_release_video, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ReleaseVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ReleaseVideoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the new root view is detached and
    // gets no layout parameters from a parent.
    return (ReleaseVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_release_video, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from activity_release_video, using the default
   * component.
   */
  public static ReleaseVideoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ReleaseVideoBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the data binding runtime which binding class to create for this view.
    return (ReleaseVideoBinding)bind(bindingComponent, view, R.layout.activity_release_video);
  }
}
