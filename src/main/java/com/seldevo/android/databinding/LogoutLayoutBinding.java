/*
 * Gives typed access to the root LinearLayout and a NotLogIn view of the include_layout_logout
 * layout, and supplies static inflate and bind factories for it. Each factory ends in
 * DataBindingUtil with R.layout.include_layout_logout. The overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). The constructor only stores the
 * two views handed in by its subclass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.NotLogIn;

public abstract class LogoutLayoutBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final LinearLayout logoutLayout;
    /**
     * LogoutLayoutBindingImpl fills this from slot 1, the view with id notLogIn; logoutLayout
     * comes from slot 0.
     */
    @android.support.annotation.NonNull
    public final NotLogIn notLogIn;

    /**
     * LogoutLayoutBindingImpl passes 0 for localFieldCount.
     */
    protected LogoutLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout logoutLayout, NotLogIn notLogIn) {
        super(bindingComponent, root, localFieldCount);
        this.logoutLayout = logoutLayout;
        this.notLogIn = notLogIn;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to it.
     */
    @android.support.annotation.NonNull
    public static LogoutLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil producing a LogoutLayoutBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static LogoutLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LogoutLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_logout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LogoutLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's XML layout parameters are not resolved
     * against a parent.
     */
    @android.support.annotation.NonNull
    public static LogoutLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LogoutLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_logout, null, false, bindingComponent);
    }
    public static LogoutLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_layout_logout, looking it up by that layout id.
     */
    public static LogoutLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LogoutLayoutBinding)bind(bindingComponent, view, R.layout.include_layout_logout);
    }
}
