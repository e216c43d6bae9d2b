package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.SettingActivity;

/**
 * Wires the settings screen. A non-null activity gets nine click handlers, and the title is
 * forwarded to the included title binding.
 */
public class SettingBindingImpl extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots. The include at root index 0 places include_layout_title's binding in
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {10},
            new int[] {R.layout.include_layout_title});
        // Slots 11 to 18 are located by view id. Slots 0 to 9 hold the root, the eight clickable
        // rows and the logout button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_line_view, 11);
        sViewsWithIds.put(R.id.code_more_iv, 12);
        sViewsWithIds.put(R.id.nonWifiPlay, 13);
        sViewsWithIds.put(R.id.notification, 14);
        sViewsWithIds.put(R.id.openNotification, 15);
        sViewsWithIds.put(R.id.cacheSize, 16);
        sViewsWithIds.put(R.id.update, 17);
        sViewsWithIds.put(R.id.update_more_iv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout baseDataLayout;
    @NonNull
    private final android.widget.RelativeLayout accountLayout;
    @NonNull
    private final android.widget.RelativeLayout codeLayout;
    @NonNull
    private final android.widget.RelativeLayout blackListLayout;
    @NonNull
    private final android.widget.RelativeLayout clearCacheLayout;
    @NonNull
    private final android.widget.RelativeLayout feedbackLayout;
    @NonNull
    private final android.widget.RelativeLayout aboutLayout;
    // listeners
    private AboutListener aboutListener;
    private AccountListener accountListener;
    private BaseDataListener baseDataListener;
    private BlackListListener blackListListener;
    private ClearCacheListener clearCacheListener;
    private CodeListener codeListener;
    private CashListener cashListener;
    private FeedbackListener feedbackListener;
    private LogoutListener logoutListener;

    public SettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots covers indices 0..18. This size must stay above every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: titleBinding is field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            , (com.seldevo.android.view.widget.FontIconView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[9]
            , (com.seldevo.android.view.widget.SwitchButton) bindings[13]
            , (com.seldevo.android.view.widget.SwitchButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.seldevo.android.view.widget.FontIconView) bindings[18]
            );
        // Clears the tags on the mapped views once each view has been stored in its field.
        this.cashLayout.setTag(null);
        this.logoutButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseDataLayout = (android.widget.RelativeLayout) bindings[1];
        this.baseDataLayout.setTag(null);
        this.accountLayout = (android.widget.RelativeLayout) bindings[3];
        this.accountLayout.setTag(null);
        this.codeLayout = (android.widget.RelativeLayout) bindings[4];
        this.codeLayout.setTag(null);
        this.blackListLayout = (android.widget.RelativeLayout) bindings[5];
        this.blackListLayout.setTag(null);
        this.clearCacheLayout = (android.widget.RelativeLayout) bindings[6];
        this.clearCacheLayout.setTag(null);
        this.feedbackLayout = (android.widget.RelativeLayout) bindings[7];
        this.feedbackLayout.setTag(null);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[8];
        this.aboutLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both masks in executeBindings include it, so titles
                // and listeners rebind on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well so its own views refresh.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here too.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is title and id 2 is activity. They must match the ids passed to
        // notifyPropertyChanged in the setters, and any other id returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // In this class bit 0x2 is title, the reverse of the bit assignment in
            // SetPayPasswordBindingImpl.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.seldevo.android.ui.me.SettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 marks activity as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the title binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBinding((TitleLayoutBinding) object, fieldId);
    }

    private boolean onChangeTitleBinding(TitleLayoutBinding titleBinding, int fieldId) {
        // Only fieldId 0, meaning the whole object, marks the include dirty. Other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        SettingActivity activity = this.activity;
        // title or full rebind
        long titleDirty = 0xaL & dirtyFlags;
        // activity or full rebind
        long activityDirty = dirtyFlags & 0xcL;
        CashListener cashClick = null;
        BaseDataListener baseDataClick;
        AboutListener aboutClick;
        AccountListener accountClick;
        BlackListListener blackListClick;
        ClearCacheListener clearCacheClick;
        CodeListener codeClick;
        LogoutListener logoutClick;
        FeedbackListener feedbackClick;
        // When activity is null, every handler ends up null: cashClick starts null and the else
        // branch nulls the rest.
        if (activityDirty != 0L && activity != null) {
            // Listener objects are created once and reused. setValue only retargets them at the
            // current activity.
            if (feedbackListener == null) {
                feedbackListener = new FeedbackListener();
            }
            feedbackClick = feedbackListener.setValue(activity);
            if (cashListener == null) {
                cashListener = new CashListener();
            }
            cashClick = cashListener.setValue(activity);
            if (baseDataListener == null) {
                baseDataListener = new BaseDataListener();
            }
            baseDataClick = baseDataListener.setValue(activity);
            if (aboutListener == null) {
                aboutListener = new AboutListener();
            }
            aboutClick = aboutListener.setValue(activity);
            if (accountListener == null) {
                accountListener = new AccountListener();
            }
            accountClick = accountListener.setValue(activity);
            if (blackListListener == null) {
                blackListListener = new BlackListListener();
            }
            blackListClick = blackListListener.setValue(activity);
            if (clearCacheListener == null) {
                clearCacheListener = new ClearCacheListener();
            }
            clearCacheClick = clearCacheListener.setValue(activity);
            if (codeListener == null) {
                codeListener = new CodeListener();
            }
            codeClick = codeListener.setValue(activity);
            if (logoutListener == null) {
                logoutListener = new LogoutListener();
            }
            logoutClick = logoutListener.setValue(activity);
        } else {
            codeClick = null;
            logoutClick = null;
            feedbackClick = null;
            baseDataClick = null;
            aboutClick = null;
            accountClick = null;
            blackListClick = null;
            clearCacheClick = null;
        }
        // All nine views are rebound together, so a change of activity never leaves a view
        // pointing at the previous activity.
        if (activityDirty != 0L) {
            cashLayout.setOnClickListener(cashClick);
            logoutButton.setOnClickListener(logoutClick);
            baseDataLayout.setOnClickListener(baseDataClick);
            accountLayout.setOnClickListener(accountClick);
            codeLayout.setOnClickListener(codeClick);
            blackListLayout.setOnClickListener(blackListClick);
            clearCacheLayout.setOnClickListener(clearCacheClick);
            feedbackLayout.setOnClickListener(feedbackClick);
            aboutLayout.setOnClickListener(aboutClick);
        }
        if (titleDirty != 0L) {
            // The included binding receives the title directly. executeBindingsOn then applies it
            // in this same pass.
            titleBinding.setTitle(title);
        }
        executeBindingsOn(titleBinding);
    }

    // Listener Stub Implementations
    public static class LogoutListener implements android.view.View.OnClickListener{
        /**
         * Each listener below forwards its click to one SettingActivity method. setValue returns
         * null for a null activity, so no listener is attached.
         */
        private com.seldevo.android.ui.me.SettingActivity value;
        public LogoutListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is attached only when setValue returned
            // this.
            this.value.logout(arg0); 
        }
    }
    public static class CodeListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public CodeListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.code(arg0); 
        }
    }
    public static class ClearCacheListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public ClearCacheListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCache(arg0); 
        }
    }
    public static class CashListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public CashListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getCash(arg0); 
        }
    }
    public static class BlackListListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public BlackListListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.blackList(arg0); 
        }
    }
    public static class FeedbackListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public FeedbackListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0); 
        }
    }
    public static class AboutListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public AboutListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.about(arg0); 
        }
    }
    public static class AccountListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public AccountListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.accountManagement(arg0); 
        }
    }
    public static class BaseDataListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SettingActivity value;
        public BaseDataListener setValue(com.seldevo.android.ui.me.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toBaseData(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): title
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
