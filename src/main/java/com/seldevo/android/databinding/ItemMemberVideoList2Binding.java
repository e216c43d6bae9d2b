/*
 * Exposes eight views of item_member_video_list2 (three images, three texts, an icon view and a
 * LinearLayout) and creates instances by inflating that layout or by binding an existing view from
 * it. Overloads lacking a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the
 * matching fuller overload. Those end in one library call whose result is cast to this type. The
 * protected constructor stores the views, which a concrete subclass locates and supplies in
 * parameter order.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;

public abstract class ItemMemberVideoList2Binding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView firstImage;
    @android.support.annotation.NonNull
    public final ImageView secondImage;
    @android.support.annotation.NonNull
    public final FontIconView iconView;
    @android.support.annotation.NonNull
    public final TextView firstText;
    @android.support.annotation.NonNull
    public final TextView secondText;
    @android.support.annotation.NonNull
    public final TextView thirdText;
    @android.support.annotation.NonNull
    public final ImageView thirdImage;
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;
    /**
     * Parameter order is not grouped by type, since images and texts interleave, so a subclass
     * must match each position; for example, thirdImage is the seventh view argument, after
     * thirdText.
     */
    protected ItemMemberVideoList2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, FontIconView iconView, TextView firstText
        , TextView secondText, TextView thirdText, ImageView thirdImage, LinearLayout rootLayout) {
        // The parent constructor runs first, as Java requires, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdImage = thirdImage;
        this.rootLayout = rootLayout;
    }
    @android.support.annotation.NonNull
    public static ItemMemberVideoList2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMemberVideoList2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the view is added to root; a non-null root supplies layout
        // parameters either way.
        return (ItemMemberVideoList2Binding)DataBindingUtil.inflate(inflater, R.layout.item_member_video_list2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemMemberVideoList2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMemberVideoList2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Null parent and false give a detached root view.
        return (ItemMemberVideoList2Binding)DataBindingUtil.inflate(inflater, R.layout.item_member_video_list2, null, false, bindingComponent);
    }
    public static ItemMemberVideoList2Binding bind(@android.support.annotation.NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberVideoList2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_member_video_list2.
        return (ItemMemberVideoList2Binding)bind(bindingComponent, view, R.layout.item_member_video_list2);
    }
}
