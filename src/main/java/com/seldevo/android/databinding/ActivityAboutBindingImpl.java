/*
 * Binds the about-screen layout to a text value and an AboutSeldevoActivity. Setters record a bit
 * in dirtyFlags and request a rebind, and executeBindings later applies only the parts whose bits
 * are set. The text is forwarded to the included title binding. The activity is wrapped in three
 * reusable click listeners attached to the user agreement text, the privacy policy text and
 * firstText. The included title binding is observed as local field 0, so its changes and pending
 * work also count as pending work here, and every read or write of dirtyFlags happens under the
 * instance lock.
 */
package com.seldevo.android.databinding;

import android.view.View;

public class ActivityAboutBindingImpl extends ActivityAboutSeldevoBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots in total; slot 0, the root LinearLayout, contains the
        // include_layout_title layout, whose binding lands in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"}, new int[] {4}, new int[] {com.seldevo.android.R.layout.include_layout_title});
        // tv_version_name has an id but no binding expression; it is located by id into slot 5 and
        // passed to the superclass as its third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.tv_version_name, 5);
    }
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView userAgreementText;
    @android.support.annotation.NonNull
    private final android.widget.TextView privacyPolicyText;
    // listeners, created once and rebound to the current activity
    private PrivacyPolicyClickListener privacyPolicyListener;
    private UpdateApkClickListener updateApkListener;
    private UserAgreementClickListener userAgreementListener;

    public ActivityAboutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the inflated root and returns a six-element array indexed by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange; slot 4 is the title binding, slot 1 firstText and slot 5 the version
        // view.
        super(bindingComponent, root, 1
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; the same is done for each bound
        // view below.
        this.linearLayout.setTag(null);
        this.userAgreementText = (android.widget.TextView) bindings[2];
        this.userAgreementText.setTag(null);
        this.privacyPolicyText = (android.widget.TextView) bindings[3];
        this.privacyPolicyText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 in dirtyFlags with the invalidate-all bit, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone matches both the 0xc and the 0xa
                // masks in executeBindings.
                dirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setText passes to notifyPropertyChanged and 2 the one setActivity passes;
        // any other id returns false and changes nothing.
        if (6 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setText((String) variable);
        }
        else if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.AboutSeldevoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 marks the text, which executeBindings forwards to the included title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.AboutSeldevoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 marks the activity, which makes executeBindings retarget the three click
            // listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title binding observes the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    public static class PrivacyPolicyClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.AboutSeldevoActivity value;
        /**
         * Returns null for a null activity, so the view would get no click listener; otherwise
         * returns this so the call can be assigned directly.
         */
        public PrivacyPolicyClickListener setValue(com.seldevo.android.ui.me.AboutSeldevoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity stored by the last setValue call.
            this.value.onPrivacyPolicyClick(arg0); 
        }
    }
    public static class UpdateApkClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.AboutSeldevoActivity value;
        public UpdateApkClickListener setValue(com.seldevo.android.ui.me.AboutSeldevoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateApk(arg0); 
        }
    }
    public static class UserAgreementClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.AboutSeldevoActivity value;
        public UserAgreementClickListener setValue(com.seldevo.android.ui.me.AboutSeldevoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserAgreementClick(arg0); 
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.seldevo.android.databinding.TitleLayoutBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == com.seldevo.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        com.seldevo.android.ui.me.AboutSeldevoActivity activity = this.mActivity;
        PrivacyPolicyClickListener activityOnPrivacyPolicyClick = null;
        UpdateApkClickListener activityUpdateApk = null;
        UserAgreementClickListener activityOnUserAgreementClick = null;

        // 0xc is activity (0x4) or invalidate all (0x8); the listener objects are created once and
        // only retargeted, and a null activity leaves the three locals null.
        if ((dirtyFlags & 0xcL) != 0 && activity != null) {
            if (privacyPolicyListener == null) {
                privacyPolicyListener = new PrivacyPolicyClickListener();
            }
            activityOnPrivacyPolicyClick = privacyPolicyListener.setValue(activity);
            if (updateApkListener == null) {
                updateApkListener = new UpdateApkClickListener();
            }
            activityUpdateApk = updateApkListener.setValue(activity);
            if (userAgreementListener == null) {
                userAgreementListener = new UserAgreementClickListener();
            }
            activityOnUserAgreementClick = userAgreementListener.setValue(activity);
        }
        // Runs for these bits even when activity is null, which passes null to setOnClickListener
        // and removes the earlier listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.userAgreementText.setOnClickListener(activityOnUserAgreementClick);
            this.privacyPolicyText.setOnClickListener(activityOnPrivacyPolicyClick);
            this.firstText.setOnClickListener(activityUpdateApk);
        }
        // 0xa is text (0x2) or invalidate all (0x8); for example setText alone sets 0x2, so this
        // branch runs while the listener branch above is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeTitle.setTitle(text);
        }
        // Runs the included binding's pending work now, so the title set above shows in the same
        // pass; bit 0x1 has no branch of its own and is covered by this call.
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): text
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
