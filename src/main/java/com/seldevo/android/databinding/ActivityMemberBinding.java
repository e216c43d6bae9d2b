/*
 * Declares the typed view holder for the activity_member layout, including the binding of an
 * included head layout, plus a bindable MemberActivity variable. The static factories pass the
 * layout id to DataBindingUtil or ViewDataBinding.bind and cast the result. The constructor stores
 * the views it is given once and registers the head binding as a child of this binding.
 * setActivity is abstract, leaving dirty tracking and rebinding to the subclass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.MemberActivity;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class ActivityMemberBinding extends ViewDataBinding {

    /**
     * The subclass's binding pass sends clicks on this icon to MemberActivity.toBack.
     */
    @android.support.annotation.NonNull
    public final FontIconView titleIcon;

    /**
     * Binding of the included head layout. The subclass passes invalidation, pending-work checks,
     * the lifecycle owner and binding passes on to it.
     */
    @android.support.annotation.NonNull
    public final MemberHeadBinding headBinding;

    @android.support.annotation.NonNull
    public final FrameLayout contentFrame;

    @android.support.annotation.NonNull
    public final LinearLayout emptyLayout;

    @android.support.annotation.NonNull
    public final TextView emptyContentText;

    @android.support.annotation.NonNull
    public final LinearLayout errorLayout;

    @android.support.annotation.NonNull
    public final LinearLayout linearLayout;

    @android.support.annotation.NonNull
    public final LinearLayout loginLayout;

    /**
     * The subclass's binding pass sends clicks on this icon to MemberActivity.toSetting.
     */
    @android.support.annotation.NonNull
    public final FontIconView settingIcon;

    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;

    @android.support.annotation.NonNull
    public final XRefreshView refreshView;

    /**
     * The subclass's binding pass sends clicks on this icon to MemberActivity.toScanning.
     */
    @android.support.annotation.NonNull
    public final FontIconView scanIcon;

    /**
     * The subclass's binding pass sends clicks on this icon to MemberActivity.toSystemMessage.
     */
    @android.support.annotation.NonNull
    public final FontIconView messageIcon;

    @android.support.annotation.NonNull
    public final TextView redPointText;

    @android.support.annotation.NonNull
    public final TextView textView;

    /**
     * Read by the subclass to build the four icon click listeners; null until setActivity is
     * called.
     */
    @android.databinding.Bindable
    protected MemberActivity activity;

    /**
     * Parameter order differs from field order: headBinding comes eighth here but is declared
     * second, so callers must follow this list. Five of the arguments are LinearLayout or
     * FontIconView pairs that the compiler cannot tell apart.
     */
    protected ActivityMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FontIconView titleIcon
        , FrameLayout contentFrame
        , LinearLayout emptyLayout
        , TextView emptyContentText
        , LinearLayout errorLayout
        , LinearLayout linearLayout
        , LinearLayout loginLayout
        , MemberHeadBinding headBinding
        , FontIconView settingIcon
        , RecyclerView recyclerView
        , XRefreshView refreshView
        , FontIconView scanIcon
        , FontIconView messageIcon
        , TextView redPointText
        , TextView textView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleIcon = titleIcon;
        this.headBinding = headBinding;
        // Marks headBinding as contained in this binding, so rebind requests from the head layout
        // go through this binding. This binding's pass ends by running the head's bindings.
        setContainedBinding(this.headBinding);
        this.contentFrame = contentFrame;
        this.emptyLayout = emptyLayout;
        this.emptyContentText = emptyContentText;
        this.errorLayout = errorLayout;
        this.linearLayout = linearLayout;
        this.loginLayout = loginLayout;
        this.settingIcon = settingIcon;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.scanIcon = scanIcon;
        this.messageIcon = messageIcon;
        this.redPointText = redPointText;
        this.textView = textView;
    }

    /**
     * The subclass stores the value, sets its activity dirty bit and requests a rebind; null
     * removes the icon click listeners.
     */
    public abstract void setActivity(@android.support.annotation.Nullable MemberActivity activity);

    /**
     * Returns the last value stored in the bindable field, or null if none has been set.
     */
    @android.support.annotation.Nullable
    public MemberActivity getActivity() {
        return activity;
    }

    @android.support.annotation.NonNull
    public static ActivityMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent; the cast
     * relies on activity_member being bound to this class.
     */
    @android.support.annotation.NonNull
    public static ActivityMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMemberBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view.
     */
    @android.support.annotation.NonNull
    public static ActivityMemberBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMemberBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_member, null, false, bindingComponent);
    }
    public static ActivityMemberBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a hierarchy already inflated from activity_member; the layout id tells the base class
     * which binding to build.
     */
    public static ActivityMemberBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMemberBinding)bind(bindingComponent, view, R.layout.activity_member);
    }
}
