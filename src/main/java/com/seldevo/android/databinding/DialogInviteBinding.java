/*
 * Exposes three views of the dialog_invite layout plus a bindable InviteDialog callback, and
 * offers inflate and bind entry points that resolve through DataBindingUtil with that layout id.
 * The callback lives in a protected field that the subclass's setCallback writes and getCallback
 * reads back. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.seldevo.android.databinding;

import com.seldevo.android.view.dialog.InviteDialog;

public abstract class DialogInviteBinding extends android.databinding.ViewDataBinding {

    @SuppressWarnings("unused")
    protected DialogInviteBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText inviteCode
        , android.widget.TextView noticeTitle
        , android.widget.TextView submitButton
        ) {
        // Views are assigned once, after the base class has recorded the component, the root and
        // the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteCode = inviteCode;
        this.noticeTitle = noticeTitle;
        this.submitButton = submitButton;
    }
    @android.support.annotation.Nullable
    public InviteDialog getCallback() {
        // Returns whatever setCallback last stored, or null before any call.
        return callback;
    }
    /**
     * The implementation stores the callback and schedules a rebind that rewires the submit
     * button's click listener.
     */
    public abstract void setCallback(@android.support.annotation.Nullable com.seldevo.android.view.dialog.InviteDialog callback);

    @android.support.annotation.NonNull
    public final android.widget.EditText inviteCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView noticeTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView submitButton;
    @android.databinding.Bindable
    protected InviteDialog callback;

    @android.support.annotation.NonNull
    public static DialogInviteBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogInviteBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on dialog_invite being bound to this type; with attachToRoot true, the
        // new view is added to root.
        return (DialogInviteBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_invite, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogInviteBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogInviteBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where to place the
        // root view.
        return (DialogInviteBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_invite, null, false, bindingComponent);
    }
    public static DialogInviteBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_invite rather than creating a new one.
        return (DialogInviteBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.dialog_invite);
    }
}
