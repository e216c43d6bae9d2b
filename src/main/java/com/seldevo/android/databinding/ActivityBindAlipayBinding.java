/*
 * Declares the typed handle for the activity_bind_alipay layout. It exposes three nested bindings,
 * for the included title, bind and info layouts, plus a bindable title string. Every static
 * inflate and bind overload ends up calling DataBindingUtil.inflate or ViewDataBinding.bind with
 * that one layout id, and supplies the default component when none is passed. How the title
 * reaches the nested views is decided by the concrete subclass through setTitle.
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

public abstract class ActivityBindAlipayBinding extends ViewDataBinding {
    @NonNull
    public final IncludeAlipayInfoBinding alipayInfo;
    @NonNull
    public final BindAlipayBinding bindAlipay;
    @NonNull
    public final TitleLayoutBinding layoutTitle;

    @Bindable
    protected String title;

    protected ActivityBindAlipayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IncludeAlipayInfoBinding alipayInfo, BindAlipayBinding bindAlipay, TitleLayoutBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.alipayInfo = alipayInfo;
        // Each included binding is registered as contained right after it is stored, so this
        // parent knows about the child, for example when a rebind requested inside the child has
        // to be routed through this binding.
        this.setContainedBinding(this.alipayInfo);
        this.bindAlipay = bindAlipay;
        this.setContainedBinding(this.bindAlipay);
        this.layoutTitle = layoutTitle;
        this.setContainedBinding(this.layoutTitle);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Differs from the four-argument overload only by filling in the default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindAlipayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_alipay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root detached, so the caller
        // must add it to a view hierarchy.
        return (ActivityBindAlipayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_alipay, (ViewGroup)null, false, bindingComponent);
    }

    public static ActivityBindAlipayBinding bind(@NonNull View view) {
        // Uses the default component, like the no-component inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindAlipayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // activity_bind_alipay.
        return (ActivityBindAlipayBinding)bind(bindingComponent, view, R.layout.activity_bind_alipay);
    }

    public abstract void setTitle(@Nullable String title);
}
