/*
 * Gives typed, final access to the views of the item_msg_fragment_listview layout and supplies the
 * factory methods that create a binding for it. Inflate overloads go through
 * DataBindingUtil.inflate with that layout id, and bind overloads go through ViewDataBinding.bind.
 * Any overload that lacks a DataBindingComponent uses DataBindingUtil.getDefaultComponent(). The
 * library picks the binding class mapped to the layout, the result is cast to this type, and
 * subclasses pass the views they find into the protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class MsgFragmentListviewBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final android.widget.TextView content;
    @android.support.annotation.NonNull
    public final android.widget.ImageView image;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    /**
     * A subclass finds and casts the views before passing them in; they are stored unchanged and
     * cannot be reassigned.
     */
    protected MsgFragmentListviewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
        , android.widget.ImageView image
        , android.widget.LinearLayout linLayout
        , android.widget.TextView time
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.linLayout = linLayout;
        this.time = time;
        this.title = title;
    }
    @android.support.annotation.NonNull
    public static MsgFragmentListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null. When it is given, attachToRoot decides whether the new view is added to it
     * or only takes its layout parameters.
     */
    @android.support.annotation.NonNull
    public static MsgFragmentListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MsgFragmentListviewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_msg_fragment_listview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MsgFragmentListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates detached, with a null parent and attachToRoot false.
     */
    @android.support.annotation.NonNull
    public static MsgFragmentListviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MsgFragmentListviewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_msg_fragment_listview, null, false, bindingComponent);
    }
    public static MsgFragmentListviewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an existing view from item_msg_fragment_listview instead of inflating a new one.
     */
    public static MsgFragmentListviewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MsgFragmentListviewBinding)bind(bindingComponent, view, R.layout.item_msg_fragment_listview);
    }

}
