/*
 * Holds direct references to the views of the item_member_video_list layout and provides the ways
 * to obtain such a binding. The inflate overloads all end in DataBindingUtil.inflate with that
 * layout id, and the bind overloads wrap a view that is already inflated. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The data binding library
 * chooses the concrete binding from the layout id and the result is cast to this type, while
 * subclasses pass the views they look up into the protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class MemberVideoListBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final android.widget.ImageView deleteIv1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView deleteIv2;
    @android.support.annotation.NonNull
    public final com.seldevo.android.view.widget.FontIconView likeFv;
    @android.support.annotation.NonNull
    public final android.widget.TextView likeTotalTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoAuditNoPassTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoAuditTv;
    @android.support.annotation.NonNull
    public final android.widget.ImageView videoCoverIv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Subclasses supply each view already cast to its type, and _localFieldCount is passed
     * straight to ViewDataBinding. Because the fields are final, these references stay fixed for
     * the life of the binding.
     */
    protected MemberVideoListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteIv1
        , android.widget.ImageView deleteIv2
        , com.seldevo.android.view.widget.FontIconView likeFv
        , android.widget.TextView likeTotalTv
        , android.widget.TextView videoAuditNoPassTv
        , android.widget.TextView videoAuditTv
        , android.widget.ImageView videoCoverIv
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIv1 = deleteIv1;
        this.deleteIv2 = deleteIv2;
        this.likeFv = likeFv;
        this.likeTotalTv = likeTotalTv;
        this.videoAuditNoPassTv = videoAuditNoPassTv;
        this.videoAuditTv = videoAuditTv;
        this.videoCoverIv = videoCoverIv;
        this.rootLayout = rootLayout;
    }
    @android.support.annotation.NonNull
    public static MemberVideoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters, and a null root with false behaves like the parentless overloads below.
     */
    @android.support.annotation.NonNull
    public static MemberVideoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberVideoListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_member_video_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MemberVideoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the layout's root view gets no layout
     * parameters from a parent until the caller adds it somewhere.
     */
    @android.support.annotation.NonNull
    public static MemberVideoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberVideoListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_member_video_list, null, false, bindingComponent);
    }
    public static MemberVideoListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from item_member_video_list; the cast assumes the view came
     * from that layout.
     */
    public static MemberVideoListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberVideoListBinding)bind(bindingComponent, view, R.layout.item_member_video_list);
    }

}
