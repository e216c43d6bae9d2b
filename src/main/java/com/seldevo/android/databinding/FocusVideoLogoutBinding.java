/*
 * Gives typed access to two child views of the include_layout_focus_video_logout layout and
 * supplies static inflate and bind factories for it. The factories end in DataBindingUtil with
 * R.layout.include_layout_focus_video_logout. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The root view itself is not exposed here; only the
 * subclass keeps it.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;

public abstract class FocusVideoLogoutBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final AhImageView focusVideo;
    /**
     * FocusVideoLogoutBindingImpl fills this from the view with id login, and fills focusVideo
     * from the view with id ic_redPacket.
     */
    @android.support.annotation.NonNull
    public final TextView logoutText;

    /**
     * FocusVideoLogoutBindingImpl passes 0 for localFieldCount, then slot 1 as focusVideo and slot
     * 2 as logoutText.
     */
    protected FocusVideoLogoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AhImageView focusVideo, TextView logoutText) {
        super(bindingComponent, root, localFieldCount);
        this.focusVideo = focusVideo;
        this.logoutText = logoutText;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to it.
     */
    @android.support.annotation.NonNull
    public static FocusVideoLogoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil producing a FocusVideoLogoutBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static FocusVideoLogoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoLogoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_focus_video_logout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FocusVideoLogoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's XML layout parameters go unresolved.
     */
    @android.support.annotation.NonNull
    public static FocusVideoLogoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoLogoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_focus_video_logout, null, false, bindingComponent);
    }
    public static FocusVideoLogoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_layout_focus_video_logout, looking it up by that
     * layout id.
     */
    public static FocusVideoLogoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FocusVideoLogoutBinding)bind(bindingComponent, view, R.layout.include_layout_focus_video_logout);
    }
}
