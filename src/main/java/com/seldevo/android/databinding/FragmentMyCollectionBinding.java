/*
 * Abstract data-binding base for the fragment_my_collection layout, holding final references to
 * six of its views. Instances come only from the static factories: the inflate overloads inflate
 * the layout and the bind overloads attach to a view that is already inflated. Each factory ends
 * in DataBindingUtil with R.layout.fragment_my_collection, which builds the concrete subclass.
 * That subclass locates the views and fills these fields through the protected constructor.
 */
package com.seldevo.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class FragmentMyCollectionBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final TextView errorMsg;
  @NonNull
  public final LinearLayout hintLogin;
  @NonNull
  public final LinearLayout noMoreMusicLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final XRefreshView refreshView;

  /**
   * Takes the views in a fixed parameter order that the subclass must match when it casts its
   * mapped slots. _localFieldCount goes straight to ViewDataBinding and is the number of observed
   * local fields the subclass tracks.
   */
  protected FragmentMyCollectionBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, TextView errorMsg,
      LinearLayout hintLogin, LinearLayout noMoreMusicLayout, RecyclerView recyclerView,
      XRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.errorMsg = errorMsg;
    this.hintLogin = hintLogin;
    this.noMoreMusicLayout = noMoreMusicLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and then share one code path.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // With attachToRoot true, the inflated root is added to root. The cast relies on the binding
    // class that DataBindingUtil registers for this layout id being a subtype of this class.
    return (FragmentMyCollectionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_collection, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return (FragmentMyCollectionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_collection, null, false, _bindingComponent);
  }

  public static FragmentMyCollectionBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyCollectionBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // Uses the inherited ViewDataBinding.bind with this layout id. The view is expected to be the
    // root of an inflated fragment_my_collection layout.
    return (FragmentMyCollectionBinding)bind(_bindingComponent, view, R.layout.fragment_my_collection);
  }
}
