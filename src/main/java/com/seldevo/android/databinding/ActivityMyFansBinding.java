/*
 * Gives typed access to the views of activity_my_fans and to the included title binding, holds the
 * bindable title string, and offers factories that inflate or bind that layout. The title is
 * changed through the abstract setTitle. ActivityMyFansBindingImpl implements it to mark the
 * binding dirty and push the text into titleLayout on the next rebind. getTitle returns the last
 * value stored.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class ActivityMyFansBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XRefreshView refreshView;

  /**
   * Written by setTitle in the subclass. Assigning this field directly sets no dirty bit, so the
   * views do not pick up the value until some other change triggers a rebind.
   */
  @Bindable
  protected String title;

  /**
   * The subclass passes 1 for _localFieldCount; that slot observes titleLayout.
   */
  protected ActivityMyFansBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, TitleLayoutBinding titleLayout, RecyclerView recyclerView,
      XRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleLayout = titleLayout;
    // Registers titleLayout as part of this binding once the field holds it.
    setContainedBinding(this.titleLayout);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  /**
   * Implemented in ActivityMyFansBindingImpl, which stores the value, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params.
    return (ActivityMyFansBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_fans, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view is left unattached.
    return (ActivityMyFansBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_fans, null, false, bindingComponent);
  }

  public static ActivityMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_my_fans.
    return (ActivityMyFansBinding)bind(bindingComponent, view, R.layout.activity_my_fans);
  }
}
