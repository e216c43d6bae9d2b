/*
 * Declares the binding type for the include_layout_title layout. It holds three bindable values
 * (title, subtitle, showBack) and exposes the subtitle text, title text, back icon and root views.
 * Each setter is abstract, so the concrete subclass both stores the value and schedules the view
 * update, while the getters here just return the stored field. Static inflate and bind factories
 * go through DataBindingUtil, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.seldevo.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.view.widget.FontIconView;

public abstract class TitleLayoutBinding extends android.databinding.ViewDataBinding {
    /**
     * The three bindable fields are null until their setter is called, and the concrete subclass
     * writes them before requesting a rebind.
     */
    @android.databinding.Bindable
    protected String title;
    @android.databinding.Bindable
    protected String subtitle;
    @android.databinding.Bindable
    protected Boolean showBack;
    @android.support.annotation.NonNull
    public final TextView subtitleView;
    @android.support.annotation.NonNull
    public final RelativeLayout root;
    @android.support.annotation.NonNull
    public final TextView titleView;
    @android.support.annotation.NonNull
    public final FontIconView backIcon;

    /**
     * Views arrive in the order subtitleView, root, titleView, backIcon, and the subclass casts
     * its bindings slots in that same order.
     */
    protected TitleLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , TextView subtitleView
        , RelativeLayout root
        , TextView titleView
        , FontIconView backIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.root = root;
        this.titleView = titleView;
        this.backIcon = backIcon;
    }
    /**
     * Left abstract so that the implementation can store the value, raise its own dirty bit and
     * notify observers.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    public abstract void setSubtitle(@android.support.annotation.Nullable String subtitle);
    @android.support.annotation.Nullable
    public String getSubtitle() {
        return subtitle;
    }
    /**
     * A null value is allowed here. The implementation unboxes it safely, so null behaves like
     * false.
     */
    public abstract void setShowBack(@android.support.annotation.Nullable Boolean showBack);
    @android.support.annotation.Nullable
    public Boolean getShowBack() {
        return showBack;
    }
    @android.support.annotation.NonNull
	public static TitleLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with root as the parent and attaches the result only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static TitleLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TitleLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_title, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TitleLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches the result.
     */
    @android.support.annotation.NonNull
    public static TitleLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TitleLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.include_layout_title, null, false, bindingComponent);
    }

    public static TitleLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated. The cast expects the view to come from
     * include_layout_title.
     */
    public static TitleLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TitleLayoutBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.include_layout_title);
    }

}
