/*
 * Gives typed references to the views of the activity_search layout and two ways to obtain them:
 * inflate the layout through DataBindingUtil, or bind a view already inflated from it. The class
 * declares no bindable variables and no included layout, so it only holds final view fields set
 * once in the constructor. Overloads without a DataBindingComponent forward to the ones that take
 * DataBindingUtil.getDefaultComponent(). Each factory casts the runtime's result to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.SearchComplexLayout;

public abstract class SearchBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final ImageView back;

  @android.support.annotation.NonNull
  public final FrameLayout container;

  @android.support.annotation.NonNull
  public final ScrollView scrollView;

  @android.support.annotation.NonNull
  public final TextView cancel;

  @android.support.annotation.NonNull
  public final RecyclerView historyList;

  @android.support.annotation.NonNull
  public final LinearLayout historyLayout;

  @android.support.annotation.NonNull
  public final RecyclerView resultList;

  @android.support.annotation.NonNull
  public final LinearLayout resultLayout;

  @android.support.annotation.NonNull
  public final LinearLayout emptyLayout;

  @android.support.annotation.NonNull
  public final ImageView clear;

  @android.support.annotation.NonNull
  public final EditText searchInput;

  @android.support.annotation.NonNull
  public final SearchComplexLayout searchComplex;

  @android.support.annotation.NonNull
  public final TextView search;

  /**
   * Parameter order must match the subclass's casts. The arguments include three LinearLayouts,
   * two RecyclerViews, two ImageViews and two TextViews, so a swapped pair would compile but point
   * fields at the wrong views.
   */
  protected SearchBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FrameLayout container, ScrollView scrollView,
      TextView cancel, RecyclerView historyList, LinearLayout historyLayout,
      RecyclerView resultList, LinearLayout resultLayout, LinearLayout emptyLayout, ImageView clear,
      EditText searchInput, SearchComplexLayout searchComplex, TextView search) {
    // _localFieldCount comes from the subclass and tells the base class how many observed fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.scrollView = scrollView;
    this.cancel = cancel;
    this.historyList = historyList;
    this.historyLayout = historyLayout;
    this.resultList = resultList;
    this.resultLayout = resultLayout;
    this.emptyLayout = emptyLayout;
    this.clear = clear;
    this.searchInput = searchInput;
    this.searchComplex = searchComplex;
    this.search = search;
  }

  @android.support.annotation.NonNull
  public static SearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static SearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return (SearchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static SearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static SearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return (SearchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_search, using the default component.
   */
  public static SearchBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SearchBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the runtime which binding class to create for this view.
    return (SearchBinding)bind(bindingComponent, view, R.layout.activity_search);
  }
}
