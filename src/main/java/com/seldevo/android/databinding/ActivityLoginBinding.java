/*
 * Declares the typed view holder for the activity_login layout: one public final field per exposed
 * view, plus a bindable LoginActivity variable. The static inflate and bind factories pass the
 * layout id to DataBindingUtil or ViewDataBinding.bind and cast the result to this type. Each
 * returned instance is therefore whichever concrete subclass the data binding library pairs with
 * activity_login. That subclass hands the views to the constructor by position, and they are
 * stored once and never reassigned. setActivity is abstract so the subclass can mark its state
 * dirty and schedule a rebind whenever the variable changes.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.PasswordVisibility;
import com.seldevo.android.view.widget.RegisterGetCodeView;

/**
 * Abstract, so callers get working instances only through the factories below; every view field is
 * final and fixed at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.toClose.
     */
    @android.support.annotation.NonNull
    public final LinearLayout loginLayout;

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.getCode.
     */
    @android.support.annotation.NonNull
    public final RegisterGetCodeView registerCodeView;

    @android.support.annotation.NonNull
    public final AhImageView redPacketMsgIcon;

    @android.support.annotation.NonNull
    public final AhImageView redPacketPwdIcon;

    @android.support.annotation.NonNull
    public final View line1View;

    @android.support.annotation.NonNull
    public final View line2View;

    @android.support.annotation.NonNull
    public final View line3View;

    @android.support.annotation.NonNull
    public final View line4View;

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.toMessageLogin.
     */
    @android.support.annotation.NonNull
    public final TextView phoneHintView;

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.toPasswordLogin.
     */
    @android.support.annotation.NonNull
    public final TextView passwordHintView;

    @android.support.annotation.NonNull
    public final LinearLayout loginFormLayout;

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.loginByCode.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout phoneCleanLayout;

    @android.support.annotation.NonNull
    public final LinearLayout loginMessageLayout;

    /**
     * The subclass's binding pass sends clicks on this view to LoginActivity.loginByPassword.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout phoneLayoutRelative;

    @android.support.annotation.NonNull
    public final LinearLayout loginPasswordLayout;

    @android.support.annotation.NonNull
    public final ImageView qqIcon;

    @android.support.annotation.NonNull
    public final ImageView weiboIcon;

    @android.support.annotation.NonNull
    public final ImageView weixinIcon;

    @android.support.annotation.NonNull
    public final EditText messageEditText;

    @android.support.annotation.NonNull
    public final LinearLayout messageLayout;

    @android.support.annotation.NonNull
    public final LinearLayout moreLoginLayout;

    @android.support.annotation.NonNull
    public final TextView otherLoginText;

    @android.support.annotation.NonNull
    public final EditText passwordEditText;

    @android.support.annotation.NonNull
    public final ImageView phoneCleanIcon;

    @android.support.annotation.NonNull
    public final EditText phoneEditText1;

    @android.support.annotation.NonNull
    public final EditText phoneEditText2;

    @android.support.annotation.NonNull
    public final LinearLayout phoneLayout;

    /**
     * Root of the inflated hierarchy; the subclass fills it from slot 0 of its binding array.
     */
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;

    @android.support.annotation.NonNull
    public final PasswordVisibility statusIcon;

    @android.support.annotation.NonNull
    public final TextView welcomeText;

    /**
     * Read by the subclass's binding pass to build the six click listeners. It stays null until
     * setActivity is called, and while it is null those views get no click listener.
     */
    @android.databinding.Bindable
    protected LoginActivity activity;

    /**
     * Views arrive in parameter order, not field order. Several share a type (eight LinearLayout,
     * four EditText, four View), so swapping two arguments still compiles but puts the wrong view
     * in a field and attaches the wrong click handler.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout loginLayout
        , RegisterGetCodeView registerCodeView
        , AhImageView redPacketMsgIcon
        , AhImageView redPacketPwdIcon
        , View line1View
        , View line2View
        , View line3View
        , View line4View
        , TextView phoneHintView
        , TextView passwordHintView
        , LinearLayout loginFormLayout
        , RelativeLayout phoneCleanLayout
        , LinearLayout loginMessageLayout
        , RelativeLayout phoneLayoutRelative
        , LinearLayout loginPasswordLayout
        , ImageView qqIcon
        , ImageView weiboIcon
        , ImageView weixinIcon
        , EditText messageEditText
        , LinearLayout messageLayout
        , LinearLayout moreLoginLayout
        , TextView otherLoginText
        , EditText passwordEditText
        , ImageView phoneCleanIcon
        , EditText phoneEditText1
        , EditText phoneEditText2
        , LinearLayout phoneLayout
        , LinearLayout rootLayout
        , PasswordVisibility statusIcon
        , TextView welcomeText
    ) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.loginLayout = loginLayout;
        this.registerCodeView = registerCodeView;
        this.redPacketMsgIcon = redPacketMsgIcon;
        this.redPacketPwdIcon = redPacketPwdIcon;
        this.line1View = line1View;
        this.line2View = line2View;
        this.line3View = line3View;
        this.line4View = line4View;
        this.phoneHintView = phoneHintView;
        this.passwordHintView = passwordHintView;
        this.loginFormLayout = loginFormLayout;
        this.phoneCleanLayout = phoneCleanLayout;
        this.loginMessageLayout = loginMessageLayout;
        this.phoneLayoutRelative = phoneLayoutRelative;
        this.loginPasswordLayout = loginPasswordLayout;
        this.qqIcon = qqIcon;
        this.weiboIcon = weiboIcon;
        this.weixinIcon = weixinIcon;
        this.messageEditText = messageEditText;
        this.messageLayout = messageLayout;
        this.moreLoginLayout = moreLoginLayout;
        this.otherLoginText = otherLoginText;
        this.passwordEditText = passwordEditText;
        this.phoneCleanIcon = phoneCleanIcon;
        this.phoneEditText1 = phoneEditText1;
        this.phoneEditText2 = phoneEditText2;
        this.phoneLayout = phoneLayout;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.welcomeText = welcomeText;
    }

    /**
     * The subclass stores the value, sets its activity dirty bit and requests a rebind. Passing
     * null removes the click listeners on the next pass.
     */
    public abstract void setActivity(@android.support.annotation.Nullable LoginActivity activity);

    /**
     * Returns the last value stored in the bindable field, or null if none has been set.
     */
    @android.support.annotation.Nullable
    public LoginActivity getActivity() {
        return activity;
    }

    /**
     * Same as the four-argument overload, using the process-wide default DataBindingComponent.
     */
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
     * the inflated view. The cast only holds because activity_login is the layout bound to this
     * class.
     */
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    /**
     * Detached inflation with the default component; the caller must add the returned root view to
     * a parent itself.
     */
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so no parent layout parameters are applied.
     */
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Binds a view hierarchy that is already inflated from activity_login, using the default
     * component.
     */
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base class which binding class to build for this view; the cast
        // assumes the view really came from activity_login.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
