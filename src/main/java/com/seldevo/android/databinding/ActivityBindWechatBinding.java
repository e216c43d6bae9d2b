/*
 * Declares the typed handle for the activity_bind_wechat layout. It holds three nested bindings,
 * for the bind, info and title includes, and a bindable title string. Each static inflate or bind
 * overload resolves to DataBindingUtil.inflate or ViewDataBinding.bind with the
 * activity_bind_wechat id, and uses the default component when none is supplied. Applying the
 * title to the nested views is left to the subclass that implements setTitle.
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

import com.seldevo.android.R;

public abstract class ActivityBindWechatBinding extends ViewDataBinding {

    @NonNull
    public final BindWechatBinding bindWeixin;
    @NonNull
    public final WeixinInfoBinding weixinInfo;
    @NonNull
    public final TitleLayoutBinding layoutTitle;

    @Bindable
    protected String title;

    protected ActivityBindWechatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BindWechatBinding bindWeixin, WeixinInfoBinding weixinInfo, TitleLayoutBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bindWeixin = bindWeixin;
        // Each nested binding is registered as contained as soon as it is assigned, tying it to
        // this parent so rebinds requested by the child go through this binding.
        this.setContainedBinding(this.bindWeixin);
        this.weixinInfo = weixinInfo;
        this.setContainedBinding(this.weixinInfo);
        this.layoutTitle = layoutTitle;
        this.setContainedBinding(this.layoutTitle);
    }

    @Nullable
    public String getTitle() {
        // Returns whatever the subclass setter last stored, or null before any call.
        return title;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindWechatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_wechat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false flag return the root unattached; adding it to a hierarchy is
        // up to the caller.
        return (ActivityBindWechatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_wechat, (ViewGroup)null, false, bindingComponent);
    }

    public static ActivityBindWechatBinding bind(@NonNull View view) {
        // Uses the default component, like the no-component inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindWechatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view; the cast assumes the view was inflated from
        // activity_bind_wechat.
        return (ActivityBindWechatBinding)bind(bindingComponent, view, R.layout.activity_bind_wechat);
    }
}
