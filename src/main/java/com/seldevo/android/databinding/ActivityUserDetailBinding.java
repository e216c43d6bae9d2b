/*
 * Holds typed references to the views of the activity_user_detail layout, including the binding of
 * an included member header layout, plus one bindable UserDetailActivity. Static factories inflate
 * the layout or bind an inflated view, and the overloads without a component use DataBindingUtil's
 * default one. The constructor registers the header binding as contained by this one. The subclass
 * builds on that pairing when it passes invalidation, pending checks, lifecycle owner and rebinds
 * through to the header.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout loginLayout;
    /**
     * This is not a view but the binding object of the included header layout; the header's own
     * views are reached through it.
     */
    @NonNull
    public final MemberHeader2Binding memberHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final XRefreshView refreshView;
    @NonNull
    public final FontIconView reportButton;
    @NonNull
    public final TextView retryText;
    @NonNull
    public final FontIconView toolbarBack;
    @Bindable
    protected UserDetailActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks; the
     * subclass passes 1, for the header binding.
     */
    protected ActivityUserDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLayout, FrameLayout contentLayout, LinearLayout emptyLayout
        , TextView emptyText, LinearLayout errorLayout, LinearLayout linearLayout
        , LinearLayout loginLayout, MemberHeader2Binding memberHeader, RecyclerView recyclerView
        , XRefreshView refreshView, FontIconView reportButton, TextView retryText
        , FontIconView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.linearLayout = linearLayout;
        this.loginLayout = loginLayout;
        this.memberHeader = memberHeader;
        // Makes this binding the container of memberHeader, so the header is handled as part of
        // this binding rather than as an independent one.
        setContainedBinding(this.memberHeader);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.reportButton = reportButton;
        this.retryText = retryText;
        this.toolbarBack = toolbarBack;
    }

    /**
     * Implemented by the subclass, which marks its dirty flag and requests a rebind.
     */
    public abstract void setActivity(@Nullable UserDetailActivity activity);

    @Nullable
    public UserDetailActivity getActivity() {
        // Returns the last value passed to setActivity, or null before the first call.
        return mActivity;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the hierarchy is not attached, whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityUserDetailBinding) DataBindingUtil
            .<ActivityUserDetailBinding>inflate(inflater, R.layout.activity_user_detail,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent component) {
        return (ActivityUserDetailBinding) DataBindingUtil
            .<ActivityUserDetailBinding>inflate(inflater, R.layout.activity_user_detail, null,
                false, component);
    }

    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_user_detail instead of inflating a new
     * hierarchy.
     */
    public static ActivityUserDetailBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent component) {
        return (ActivityUserDetailBinding) bind(component, view, R.layout.activity_user_detail);
    }
}
