/*
 * Gives typed, final access to the views of the item_message_type layout, including circular
 * images and a Fresco drawee view, and provides the static entry points that produce such a
 * binding. Every inflate overload ends in DataBindingUtil.inflate with that layout id, and every
 * bind overload ends in ViewDataBinding.bind. Where no DataBindingComponent is given,
 * getDefaultComponent() is filled in. The object returned is the binding class the library maps to
 * that layout, cast to this type, and subclasses hand the views they find to the protected
 * constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class MessageTypeBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @android.support.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView cvVip;
    @android.support.annotation.NonNull
    public final android.view.View itemDecoration;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout llAvatar;
    @android.support.annotation.NonNull
    public final android.widget.TextView name;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    @android.support.annotation.NonNull
    public final android.widget.TextView type;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView videoImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoTv;
    protected MessageTypeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , de.hdodenhof.circleimageview.CircleImageView cvVip
        , android.view.View itemDecoration
        , android.widget.RelativeLayout llAvatar
        , android.widget.TextView name
        , android.widget.TextView time
        , android.widget.TextView type
        , com.facebook.drawee.view.SimpleDraweeView videoImage
        , android.widget.TextView videoTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cvVip = cvVip;
        this.itemDecoration = itemDecoration;
        this.llAvatar = llAvatar;
        this.name = name;
        this.time = time;
        this.type = type;
        this.videoImage = videoImage;
        this.videoTv = videoTv;
    }
    /**
     * Shortcut that fills in the default component; the two-argument and bind(View) overloads do
     * the same.
     */
    @android.support.annotation.NonNull
    public static MessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new view to root. false only uses root, when one is given, for
     * layout parameters.
     */
    @android.support.annotation.NonNull
    public static MessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MessageTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_message_type, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the result is detached and carries no parent
     * layout parameters.
     */
    @android.support.annotation.NonNull
    public static MessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MessageTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_message_type, null, false, bindingComponent);
    }
    public static MessageTypeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from item_message_type; the layout id that is passed lets the
     * library pick the matching binding class.
     */
    public static MessageTypeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MessageTypeBinding)bind(bindingComponent, view, R.layout.item_message_type);
    }

}
