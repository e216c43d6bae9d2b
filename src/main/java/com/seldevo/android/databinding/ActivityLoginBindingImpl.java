/*
 * Implements the activity_login binding. On construction it finds the layout's views, stores them
 * in the base class and schedules a first binding pass. Setting the LoginActivity variable or
 * invalidating the binding sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits under the object lock. If either bit is set, it points six
 * cached listener objects at the activity and installs them as click handlers. Each listener class
 * just forwards onClick to one LoginActivity method, and a null activity leaves all six views
 * without a click listener.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the 30-entry array that mapBindings fills. Slots 0 to 6 have
        // no entry here: they hold the root and the six clickable views, which are found without
        // an id and whose tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_tv, 7);
        sViewsWithIds.put(R.id.login_layout, 8);
        sViewsWithIds.put(R.id.login_password_layout, 9);
        sViewsWithIds.put(R.id.phone_layout, 10);
        sViewsWithIds.put(R.id.phone_et1, 11);
        sViewsWithIds.put(R.id.phone_clean_iv, 12);
        sViewsWithIds.put(R.id.line1_view, 13);
        sViewsWithIds.put(R.id.message_layout, 14);
        sViewsWithIds.put(R.id.password_et, 15);
        sViewsWithIds.put(R.id.status_iv, 16);
        sViewsWithIds.put(R.id.line2_view, 17);
        sViewsWithIds.put(R.id.ic_redPacket_pwd, 18);
        sViewsWithIds.put(R.id.login_message_layout, 19);
        sViewsWithIds.put(R.id.phone_et2, 20);
        sViewsWithIds.put(R.id.line3_view, 21);
        sViewsWithIds.put(R.id.message_et, 22);
        sViewsWithIds.put(R.id.line4_view, 23);
        sViewsWithIds.put(R.id.ic_redPacket_msg, 24);
        sViewsWithIds.put(R.id.other_login_tv, 25);
        sViewsWithIds.put(R.id.more_login_layout, 26);
        sViewsWithIds.put(R.id.login_weibo_iv, 27);
        sViewsWithIds.put(R.id.login_weixin_iv, 28);
        sViewsWithIds.put(R.id.login_qq_iv, 29);
    }
    // listeners
    private CloseListener closeListener;
    /**
     * Like closeListener above, each listener starts null, is created on the first pass that has a
     * non-null activity, and is then reused and repointed on later passes.
     */
    private GetCodeListener getCodeListener;
    private LoginByCodeListener loginByCodeListener;
    private LoginByPasswordListener loginByPasswordListener;
    private MessageLoginListener messageLoginListener;
    private PasswordLoginListener passwordLoginListener;
    // dirty flags: bit 0 = activity, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the hierarchy under root and returns 30 slots, one more than the highest
     * index (29) in sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the base-class fields by index; the argument order must match
     * the base constructor's parameter list. Zero observed fields fits onFieldChange, which never
     * reports a change.
     */
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[3]
            , (com.seldevo.android.view.widget.AhImageView) bindings[24]
            , (com.seldevo.android.view.widget.AhImageView) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.view.widget.PasswordVisibility) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views in slots 0 to 6 now that they are mapped, so each of them
        // is left with a null tag.
        this.loginLayout.setTag(null);
        this.registerCodeView.setTag(null);
        this.phoneHintView.setTag(null);
        this.passwordHintView.setTag(null);
        this.phoneCleanLayout.setTag(null);
        this.phoneLayoutRelative.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Makes sure a first pass runs even if setActivity is never called; with no activity, that
        // pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which drops a pending activity bit. Bit 1 alone
                // still passes the 0x3 mask, though, so the next pass rebuilds every listener
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; the result is true from the moment
        // any bit is set until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setActivity reports through notifyPropertyChanged. Any other id returns
        // false and is ignored, and a value of the wrong type under id 2 throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.LoginActivity Activity) {
        
        // Example: after a pass has cleared the flags, this call leaves mDirtyFlags at 0x1. Since
        // 0x1 & 0x3 is nonzero, the next pass rewires all six views.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so no field change can trigger a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets its bit again and causes another pass, instead of the change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both blocks below see the same activity, even if setActivity
        // runs at the same time.
        com.seldevo.android.ui.me.LoginActivity Activity = activity;
        CloseListener activityToClose = null;
        GetCodeListener activityGetCode = null;
        LoginByCodeListener activityLoginByCode = null;
        LoginByPasswordListener activityLoginByPassword = null;
        PasswordLoginListener activityToPasswordLogin = null;
        MessageLoginListener activityToMessageLogin = null;

        // True for an activity change (bit 0) or a full invalidate (bit 1).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity every listener local stays null, and the block below then
                // installs null, which removes the click handlers.
                if (Activity != null) {
                    // read activity::toClose
                    if (closeListener == null) {
                        closeListener = new CloseListener();
                    }
                    // setActivity returns the listener itself for a non-null activity, so the
                    // cached object is reused and only its target changes.
                    activityToClose = closeListener.setActivity(Activity);
                    // read activity::getCode
                    if (getCodeListener == null) {
                        getCodeListener = new GetCodeListener();
                    }
                    activityGetCode = getCodeListener.setActivity(Activity);
                    // read activity::loginByCode
                    if (loginByCodeListener == null) {
                        loginByCodeListener = new LoginByCodeListener();
                    }
                    activityLoginByCode = loginByCodeListener.setActivity(Activity);
                    // read activity::loginByPassword
                    if (loginByPasswordListener == null) {
                        loginByPasswordListener = new LoginByPasswordListener();
                    }
                    activityLoginByPassword = loginByPasswordListener.setActivity(Activity);
                    // read activity::toPasswordLogin
                    if (passwordLoginListener == null) {
                        passwordLoginListener = new PasswordLoginListener();
                    }
                    activityToPasswordLogin = passwordLoginListener.setActivity(Activity);
                    // read activity::toMessageLogin
                    if (messageLoginListener == null) {
                        messageLoginListener = new MessageLoginListener();
                    }
                    activityToMessageLogin = messageLoginListener.setActivity(Activity);
                }
        }
        // Wiring: loginLayout calls toClose, registerCodeView calls getCode, phoneHintView calls
        // toMessageLogin, passwordHintView calls toPasswordLogin, phoneCleanLayout calls
        // loginByCode, and phoneLayoutRelative calls loginByPassword.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginLayout.setOnClickListener(activityToClose);
            this.registerCodeView.setOnClickListener(activityGetCode);
            this.phoneHintView.setOnClickListener(activityToMessageLogin);
            this.passwordHintView.setOnClickListener(activityToPasswordLogin);
            this.phoneCleanLayout.setOnClickListener(activityLoginByCode);
            this.phoneLayoutRelative.setOnClickListener(activityLoginByPassword);
        }
    }
    // Listener Stub Implementations
    public static class CloseListener implements android.view.View.OnClickListener{
        /**
         * The activity this listener forwards to; it is replaced on every binding pass that has a
         * non-null activity.
         */
        private com.seldevo.android.ui.me.LoginActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener; otherwise it
         * returns this same object.
         */
        public CloseListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after giving it a non-null activity, so
            // value is set whenever it is attached through that path.
            value.toClose(arg0); 
        }
    }
    /**
     * Forwards clicks on registerCodeView to LoginActivity.getCode, following the same
     * null-returning setActivity pattern as CloseListener.
     */
    public static class GetCodeListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.LoginActivity value;
        public GetCodeListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.getCode(arg0); 
        }
    }
    /**
     * Forwards clicks on phoneCleanLayout to LoginActivity.loginByCode.
     */
    public static class LoginByCodeListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.LoginActivity value;
        public LoginByCodeListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.loginByCode(arg0); 
        }
    }
    /**
     * Forwards clicks on phoneLayoutRelative to LoginActivity.loginByPassword.
     */
    public static class LoginByPasswordListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.LoginActivity value;
        public LoginByPasswordListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.loginByPassword(arg0); 
        }
    }
    /**
     * Forwards clicks on phoneHintView to LoginActivity.toMessageLogin.
     */
    public static class MessageLoginListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.LoginActivity value;
        public MessageLoginListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toMessageLogin(arg0); 
        }
    }
    /**
     * Forwards clicks on passwordHintView to LoginActivity.toPasswordLogin.
     */
    public static class PasswordLoginListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.LoginActivity value;
        public PasswordLoginListener setActivity(com.seldevo.android.ui.me.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toPasswordLogin(arg0); 
        }
    }
}
