/*
 * Exposes the seven views of item_label_seldevo_gold: three text views, an image, an icon view, a
 * plain View and a nested LinearLayout. It creates instances by inflating that layout or by
 * binding a view already inflated from it. Each inflate or bind overload lacking a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to the overload that takes
 * one, so every path ends in a single library call plus a cast to this type. A concrete subclass
 * finds the views and passes them in the constructor's order.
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

/**
 * Typed references to the views of item_label_seldevo_gold. Each field is final, non-null, and set
 * once in the constructor.
 */
public abstract class ItemLabelSeldevoGoldBinding extends ViewDataBinding {
    /**
     * diviler is typed as a plain View, so only View methods are available on it without a cast.
     */
    @android.support.annotation.NonNull
    public final View diviler;
    @android.support.annotation.NonNull
    public final ImageView dot;
    @android.support.annotation.NonNull
    public final TextView labelDescription;
    @android.support.annotation.NonNull
    public final FontIconView labelMore;
    @android.support.annotation.NonNull
    public final TextView labelStatus;
    @android.support.annotation.NonNull
    public final TextView labelTitle;
    @android.support.annotation.NonNull
    public final LinearLayout linearLayout;
    /**
     * Parameters come in alphabetical order of field name. The subclass call must follow that
     * order exactly, because several parameters share the type TextView and a swap would still
     * compile.
     */
    protected ItemLabelSeldevoGoldBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View diviler, ImageView dot, TextView labelDescription, FontIconView labelMore, TextView labelStatus
        , TextView labelTitle, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments only store references; no view is changed at construction.
        this.diviler = diviler;
        this.dot = dot;
        this.labelDescription = labelDescription;
        this.labelMore = labelMore;
        this.labelStatus = labelStatus;
        this.labelTitle = labelTitle;
        this.linearLayout = linearLayout;
    }
    @android.support.annotation.NonNull
    public static ItemLabelSeldevoGoldBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelSeldevoGoldBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; a non-null root supplies
        // layout parameters either way.
        return (ItemLabelSeldevoGoldBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_seldevo_gold, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLabelSeldevoGoldBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLabelSeldevoGoldBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view comes back detached.
        return (ItemLabelSeldevoGoldBinding)DataBindingUtil.inflate(inflater, R.layout.item_label_seldevo_gold, null, false, bindingComponent);
    }
    public static ItemLabelSeldevoGoldBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must come from item_label_seldevo_gold; the result is cast to this type.
     */
    public static ItemLabelSeldevoGoldBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ItemLabelSeldevoGoldBinding)bind(bindingComponent, view, R.layout.item_label_seldevo_gold);
    }
}
