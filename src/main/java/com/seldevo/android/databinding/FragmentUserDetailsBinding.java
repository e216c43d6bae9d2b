/*
 * Abstract binding for fragment_user_details. It holds thirteen final view references, one of
 * which is the nested binding of an included member header layout, plus a bindable
 * MemberVideosFragment presenter. The static inflate and bind factories all resolve through
 * DataBindingUtil with R.layout.fragment_user_details, which constructs the concrete subclass.
 * That subclass implements setPresenter and uses the presenter to wire a click listener on the
 * title. The constructor makes this binding the container of the header binding, so the two rebind
 * together.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.XRefreshView;
import com.seldevo.android.ui.video.MemberVideosFragment;

public abstract class FragmentUserDetailsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final TextView emptyLayoutContent;
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final LinearLayout loginLayout;
  /**
   * This is the binding of the included header layout, not a plain view; its root sits inside this
   * layout.
   */
  @NonNull
  public final MemberHeader2Binding memberHeader;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final XRefreshView refreshView;
  @NonNull
  public final FontIconView reportIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final FontIconView toolbarBack;
  /**
   * Written by the subclass setter and read once per executeBindings() pass. Changes are reported
   * under property id 2.
   */
  @Bindable
  protected MemberVideosFragment mPresenter;

  protected FragmentUserDetailsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, FrameLayout contentLayout,
      LinearLayout emptyLayout, TextView emptyLayoutContent, LinearLayout errorLayout,
      LinearLayout linearLayout, LinearLayout loginLayout, MemberHeader2Binding memberHeader,
      RecyclerView recyclerView, XRefreshView refreshView,
      FontIconView reportIcon, TextView titleText, FontIconView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutContent = emptyLayoutContent;
    this.errorLayout = errorLayout;
    this.linearLayout = linearLayout;
    this.loginLayout = loginLayout;
    this.memberHeader = memberHeader;
    // Makes this binding the header binding's container, so the header's rebind requests are
    // routed through this binding instead of running on their own.
    setContainedBinding(this.memberHeader);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.reportIcon = reportIcon;
    this.titleText = titleText;
    this.toolbarBack = toolbarBack;
  }

  /**
   * The subclass stores the value, raises dirty flag 0x2L and requests a rebind. A null presenter
   * leaves the title text with no click listener.
   */
  public abstract void setPresenter(@Nullable MemberVideosFragment presenter);

  @Nullable
  public MemberVideosFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (FragmentUserDetailsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The inflated root is returned unattached, with no parent.
    return (FragmentUserDetailsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, null, false, _bindingComponent);
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent _bindingComponent) {
    // The view is expected to be the root of an inflated fragment_user_details layout.
    return (FragmentUserDetailsBinding)bind(_bindingComponent, view, R.layout.fragment_user_details);
  }
}
