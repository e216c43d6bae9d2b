/*
 * Exposes the views of the fragment_member layout, its included member head binding, and one
 * bindable variable of type MemberFragment. The views arrive already found through the protected
 * constructor and stay fixed; the variable is the only state here that changes after creation and
 * is written through setMember, which a subclass implements. The inflate overloads create the tree
 * and binding from the layout, with or without a parent, and the bind overloads wrap a tree that
 * already exists; overloads without a component use DataBindingUtil's default one.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.MemberFragment;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  /**
   * Null until setMember is first called; the subclass writes it there so that each change can
   * also mark the binding for a rebind.
   */
  @android.databinding.Bindable
  protected MemberFragment member;

  @android.support.annotation.NonNull
  public final FontIconView backIv;

  @android.support.annotation.NonNull
  public final FrameLayout contentLayout;

  @android.support.annotation.NonNull
  public final LinearLayout emptyLayout;

  @android.support.annotation.NonNull
  public final TextView emptyLayoutContent;

  @android.support.annotation.NonNull
  public final LinearLayout errorLayout;

  @android.support.annotation.NonNull
  public final LinearLayout linearLayout;

  @android.support.annotation.NonNull
  public final LinearLayout loginLayout;

  /**
   * Binding of the included head layout rather than a plain view; it carries its own views and
   * pending state.
   */
  @android.support.annotation.NonNull
  public final MemberHeadBinding memberHead;

  @android.support.annotation.NonNull
  public final FontIconView iconLeft;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerView;

  @android.support.annotation.NonNull
  public final XRefreshView refreshView;

  @android.support.annotation.NonNull
  public final FontIconView iconAction;

  @android.support.annotation.NonNull
  public final FontIconView iconThird;

  @android.support.annotation.NonNull
  public final TextView textAction;

  @android.support.annotation.NonNull
  public final TextView tvRedPoint;

  protected FragmentMemberBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FontIconView backIv, FrameLayout contentLayout,
      LinearLayout emptyLayout, TextView emptyLayoutContent, LinearLayout errorLayout,
      LinearLayout linearLayout, LinearLayout loginLayout, MemberHeadBinding memberHead,
      FontIconView iconLeft, RecyclerView recyclerView, XRefreshView refreshView,
      FontIconView iconAction, FontIconView iconThird, TextView textAction, TextView tvRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutContent = emptyLayoutContent;
    this.errorLayout = errorLayout;
    this.linearLayout = linearLayout;
    this.loginLayout = loginLayout;
    this.memberHead = memberHead;
    // Links the head binding to this one so work on this binding can reach it; it must follow the
    // assignment above because it passes the field's value.
    setContainedBinding(this.memberHead);
    this.iconLeft = iconLeft;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.iconAction = iconAction;
    this.iconThird = iconThird;
    this.textAction = textAction;
    this.tvRedPoint = tvRedPoint;
  }

  /**
   * Implementations store the value and request a rebind so the click handlers follow the new
   * member; null is accepted.
   */
  public abstract void setMember(@android.support.annotation.Nullable MemberFragment member);

  @android.support.annotation.Nullable
  public MemberFragment getMember() {
    return member;
  }

  @android.support.annotation.NonNull
  public static FragmentMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true the new tree is added to root before the binding is returned.
    return (FragmentMemberBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_member, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return (FragmentMemberBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_member, null, false, bindingComponent);
  }

  public static FragmentMemberBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMemberBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Finds or builds the binding for a tree inflated from fragment_member.
    return (FragmentMemberBinding)bind(bindingComponent, view, R.layout.fragment_member);
  }
}
