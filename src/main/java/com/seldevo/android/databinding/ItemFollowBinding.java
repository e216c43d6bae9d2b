/*
 * Holds typed references to the five views of one follow row and builds them by inflating
 * item_follow or by binding a view already inflated from it. The avatar is a Fresco
 * SimpleDraweeView, the follow button is a TextView rather than a Button, and divider is a plain
 * View. Each overload without a DataBindingComponent fetches DataBindingUtil's default and hands
 * off to the one that takes a component, which uses the layout id.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.seldevo.android.R;

/**
 * Binding for item_follow: a user found by a search, with the follow button.
 */
public abstract class ItemFollowBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView vipIcon;

    /**
     * Subclasses must pass the five views in this alphabetical parameter order; _localFieldCount
     * is handed unchanged to ViewDataBinding.
     */
    protected ItemFollowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , View divider
        , TextView followButton
        , TextView nickname
        , ImageView vipIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.followButton = followButton;
        this.nickname = nickname;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component, returned when none was set, is passed on as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false gives the row root's layout params without
        // adding it. A binding of another type for this layout makes the cast throw
        // ClassCastException.
        return (ItemFollowBinding)DataBindingUtil.inflate(inflater, R.layout.item_follow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row root gets no parent layout params and stays unattached.
        return (ItemFollowBinding)DataBindingUtil.inflate(inflater, R.layout.item_follow, null, false, bindingComponent);
    }

    public static ItemFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from item_follow.
        return (ItemFollowBinding)bind(bindingComponent, view, R.layout.item_follow);
    }
}
