/*
 * Declares the views and the bindable title for the my-attention layout, plus factories that
 * inflate or bind R.layout.activity_my_attention. The constructor keeps the frame, the included
 * title binding, and the recycler and refresh views that the subclass has located, and it links
 * the title binding as a contained binding. setTitle is left to the subclass, which stores the
 * title and applies it to the included title.
 */
package com.seldevo.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.seldevo.android.view.widget.XRefreshView;

public abstract class ActivityMyAttentionBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.NonNull
  public final FrameLayout contentView;

  @android.support.annotation.NonNull
  public final TitleLayoutBinding includeTitle;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerView;

  @android.support.annotation.NonNull
  public final XRefreshView refreshView;

  /**
   * Set by setTitle; getTitle returns the last value, which may be null.
   */
  @android.databinding.Bindable
  protected String title;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots.
   */
  protected ActivityMyAttentionBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , FrameLayout contentView, TitleLayoutBinding includeTitle, RecyclerView recyclerView,
      XRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.includeTitle = includeTitle;
    // Links the included title binding to this one as its containing binding.
    setContainedBinding(this.includeTitle);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  public abstract void setTitle(@android.support.annotation.Nullable String title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return title;
  }

  @android.support.annotation.NonNull
  public static ActivityMyAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ActivityMyAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // unattached.
    return android.databinding.DataBindingUtil.<ActivityMyAttentionBinding>inflate(inflater, com.seldevo.android.R.layout.activity_my_attention, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ActivityMyAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    // Uses the default component with the two-argument overload below.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static ActivityMyAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must add the returned root view wherever it is needed.
    return android.databinding.DataBindingUtil.<ActivityMyAttentionBinding>inflate(inflater, com.seldevo.android.R.layout.activity_my_attention, null, false, bindingComponent);
  }

  public static ActivityMyAttentionBinding bind(@android.support.annotation.NonNull android.view.View view) {
    // Delegates with the default DataBindingComponent.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyAttentionBinding bind(@android.support.annotation.NonNull android.view.View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_my_attention; the result of the base bind is cast to
    // this type.
    return (ActivityMyAttentionBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_my_attention);
  }
}
