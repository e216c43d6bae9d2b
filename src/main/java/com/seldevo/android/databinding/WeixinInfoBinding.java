/*
 * Exposes the views of include_weixin_info and a bindable BindWechatActivity variable, and
 * provides the static factories that create the binding. The inflate overloads fall back to
 * DataBindingUtil's default component and to a detached root when no parent is given. The subclass
 * assigns the views through the protected constructor and implements setActivity, which stores the
 * activity and triggers the rebind that wires the unbind button.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BindWechatActivity;
import com.seldevo.android.view.widget.AhImageView;

public abstract class WeixinInfoBinding extends ViewDataBinding {


    @NonNull
    public final TextView bindName;
    @NonNull
    public final AhImageView iconLock;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView unbindButton;
    @Bindable
    protected BindWechatActivity activity;

    /**
     * Parameter order (rootLayout, bindName, iconLock, unbindButton) differs from the field order.
     * bindName and unbindButton are both TextViews, so swapping them compiles and binds the wrong
     * view.
     */
    protected WeixinInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView bindName
            , AhImageView iconLock
            , TextView unbindButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bindName = bindName;
        this.iconLock = iconLock;
        this.unbindButton = unbindButton;
    }


    @NonNull
    public static WeixinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeixinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return (WeixinInfoBinding) DataBindingUtil.inflate(inflater, R.layout.include_weixin_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WeixinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeixinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root.
        return (WeixinInfoBinding) DataBindingUtil.inflate(inflater, R.layout.include_weixin_info, null, false, bindingComponent);
    }

    public static WeixinInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WeixinInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from include_weixin_info via ViewDataBinding's bind
        // helper.
        return (WeixinInfoBinding) bind(bindingComponent, view, R.layout.include_weixin_info);
    }

    @Nullable
    public BindWechatActivity getActivity() {
        // Returns the last value passed to setActivity, or null before any call.
        return activity;
    }

    /**
     * Implementations must store the activity and schedule a rebind, since executeBindings reads
     * the field to wire the unbind button.
     */
    public abstract void setActivity(@Nullable BindWechatActivity activity);
}
