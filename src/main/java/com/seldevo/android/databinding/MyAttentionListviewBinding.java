/*
 * Gives typed, final access to the views of the item_my_attention_listview layout, among them a
 * circular image and an AhImageView, and offers the static methods that create or attach a
 * binding. Every inflate overload ends in DataBindingUtil.inflate with that layout id, and every
 * bind overload ends in ViewDataBinding.bind. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The returned binding is the class the library maps to the
 * layout, cast to this type, and subclasses supply the views they find through the protected
 * constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class MyAttentionListviewBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final com.seldevo.android.view.widget.AhImageView hasFocusOn;
    @android.support.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivUserGrade;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout layoutHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView nickname;
    /**
     * Stores each view as given, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected MyAttentionListviewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.seldevo.android.view.widget.AhImageView hasFocusOn
        , de.hdodenhof.circleimageview.CircleImageView image
        , android.widget.ImageView ivUserGrade
        , android.widget.FrameLayout layoutHead
        , android.widget.TextView nickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hasFocusOn = hasFocusOn;
        this.image = image;
        this.ivUserGrade = ivUserGrade;
        this.layoutHead = layoutHead;
        this.nickname = nickname;
    }
    @android.support.annotation.NonNull
    public static MyAttentionListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root. false keeps it detached and uses root,
     * when it is not null, only for layout parameters.
     */
    @android.support.annotation.NonNull
    public static MyAttentionListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MyAttentionListviewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_my_attention_listview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyAttentionListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, so the caller must add the view to a
     * hierarchy itself.
     */
    @android.support.annotation.NonNull
    public static MyAttentionListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MyAttentionListviewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_my_attention_listview, null, false, bindingComponent);
    }
    public static MyAttentionListviewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from item_my_attention_listview; the layout id lets the library
     * choose the matching binding class.
     */
    public static MyAttentionListviewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MyAttentionListviewBinding)bind(bindingComponent, view, R.layout.item_my_attention_listview);
    }

}
