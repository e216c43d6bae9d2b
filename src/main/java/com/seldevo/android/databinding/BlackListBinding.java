/*
 * Exposes the five views of the item_black_list layout as public final fields. The inflate
 * overloads and the bind overloads route through DataBindingUtil with that layout id. The
 * resulting subclass passes the looked-up views to the protected constructor.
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

import com.seldevo.android.R;

public abstract class BlackListBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView headPortrait;
    @NonNull
    public final android.widget.ImageView userGrade;
    @NonNull
    public final android.widget.FrameLayout layoutHead;
    @NonNull
    public final android.widget.TextView action;
    @NonNull
    public final android.widget.TextView nickname;
    /**
     * Parameters must be passed in this order. action and nickname are both TextViews, so swapping
     * them compiles but binds the wrong view.
     */
    protected BlackListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView headPortrait
        , android.widget.ImageView userGrade
        , android.widget.FrameLayout layoutHead
        , android.widget.TextView action
        , android.widget.TextView nickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headPortrait = headPortrait;
        this.userGrade = userGrade;
        this.layoutHead = layoutHead;
        this.action = action;
        this.nickname = nickname;
    }
    /**
     * Falls back to the default binding component. attachToRoot decides whether the new row is
     * added to root or root only supplies layout parameters.
     */
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((BlackListBinding)DataBindingUtil.inflate(inflater, R.layout.item_black_list, root, attachToRoot, component));
    }
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller places the root
     * view itself.
     */
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((BlackListBinding)DataBindingUtil.inflate(inflater, R.layout.item_black_list, null, false, component));
    }
    /**
     * For a view already inflated from item_black_list, such as a reused list row, this avoids
     * inflating again.
     */
    public static BlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets the base class find the binding that belongs to this view before the
     * cast.
     */
    public static BlackListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (BlackListBinding)bind(component, view, R.layout.item_black_list);
    }
}
