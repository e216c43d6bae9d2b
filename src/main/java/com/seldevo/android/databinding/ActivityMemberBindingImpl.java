/*
 * Implements the activity_member binding, which owns the binding of an included head layout.
 * Construction maps sixteen slots, with slot 5 holding the head binding, stores them in the base
 * class and schedules a first pass. mDirtyFlags collects three bits: a change reported by the
 * head, a new MemberActivity, and a full invalidate. executeBindings snapshots and clears them,
 * and reinstalls four click listeners only when the activity or invalidate bit is set. It always
 * finishes by running the head binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also act on the head binding.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes include_layout_member_head, whose binding lands in slot 5.
        // The size 16 matches the array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_layout_member_head"}, new int[]{5}, new int[]{com.seldevo.android.R.layout.include_layout_member_head});
        // Ids for slots 6 to 15. Slots 1 to 4 are the four clickable icons, found without an id,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tv_redPoint, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
        sViewsWithIds.put(R.id.emptyLayoutContent, 9);
        sViewsWithIds.put(R.id.error_layout, 10);
        sViewsWithIds.put(R.id.text, 11);
        sViewsWithIds.put(R.id.login_layout, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.refresh_view, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout linearLayout2;
    // listeners
    private BackListener backListener;
    /**
     * Like backListener above, each listener is created lazily on a pass with a non-null activity
     * and then reused.
     */
    private SystemMessageListener systemMessageListener;
    private ScanningListener scanningListener;
    private SettingListener settingListener;
    // dirty flags: bit 0 = head binding, bit 1 = activity, bit 2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityMemberBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings returns 16 slots, one more than the highest index (15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, the head binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.seldevo.android.view.widget.FontIconView) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.seldevo.android.databinding.MemberHeadBinding) bindings[5]
            , (com.seldevo.android.view.widget.FontIconView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.seldevo.android.view.widget.XRefreshView) bindings[14]
            , (com.seldevo.android.view.widget.FontIconView) bindings[2]
            , (com.seldevo.android.view.widget.FontIconView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.titleIcon.setTag(null);
        // The root view has no public field in the base class; it is kept here and its tag cleared
        // like the four icons'.
        this.linearLayout2 = (android.widget.LinearLayout) bindings[0];
        this.linearLayout2.setTag(null);
        this.settingIcon.setTag(null);
        this.scanIcon.setTag(null);
        this.messageIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit (0x4), which passes the 0x6 mask. The head binding
                // is invalidated as well, so both redraw on the next pass.
                mDirtyFlags = 0x4L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the head layout counts as pending here, because this binding's pass is
        // what runs it.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the id setActivity reports, is accepted; other ids return false, and a wrong
        // type under id 2 throws ClassCastException.
        if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.MemberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.MemberActivity Activity) {
        
        this.activity = Activity;
        synchronized(this) {
            // Bit 1 marks the activity. For example, with the flags at 0 this leaves 0x2, and
            // since 0x2 & 0x6 is nonzero the four listeners are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the head binding the same lifecycle owner as this one.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.seldevo.android.databinding.MemberHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.seldevo.android.databinding.MemberHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, which asks the base class for a rebind. Bit
            // 0 alone fails the 0x6 mask below, so that pass leaves the click listeners as they
            // are and only runs the head binding.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change made during this pass sets
        // its bit again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both blocks below use the same activity.
        com.seldevo.android.ui.me.MemberActivity Activity = activity;
        BackListener activityToBack = null;
        SystemMessageListener activityToSystemMessage = null;
        ScanningListener activityToScanning = null;
        SettingListener activityToSetting = null;

        // True for a new activity (bit 1) or a full invalidate (bit 2), but not for a head change
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null activity the four locals stay null, and the block below installs
                // null, which removes the icon click handlers.
                if (Activity != null) {
                    // read activity::toBack
                    if (backListener == null) {
                        backListener = new BackListener();
                    }
                    activityToBack = backListener.setActivity(Activity);
                    // read activity::toSystemMessage
                    if (systemMessageListener == null) {
                        systemMessageListener = new SystemMessageListener();
                    }
                    activityToSystemMessage = systemMessageListener.setActivity(Activity);
                    // read activity::toScanning
                    if (scanningListener == null) {
                        scanningListener = new ScanningListener();
                    }
                    activityToScanning = scanningListener.setActivity(Activity);
                    // read activity::toSetting
                    if (settingListener == null) {
                        settingListener = new SettingListener();
                    }
                    activityToSetting = settingListener.setActivity(Activity);
                }
        }
        // Wiring: titleIcon calls toBack, settingIcon calls toSetting, scanIcon calls toScanning,
        // and messageIcon calls toSystemMessage.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleIcon.setOnClickListener(activityToBack);
            this.settingIcon.setOnClickListener(activityToSetting);
            this.scanIcon.setOnClickListener(activityToScanning);
            this.messageIcon.setOnClickListener(activityToSystemMessage);
        }
        // Runs every time, after this binding's own listeners, so head changes are applied in the
        // same pass even when none of this binding's bits were set.
        executeBindingsOn(headBinding);
    }
    // Listener Stub Implementations
    public static class BackListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberActivity value;
        /**
         * Returns null for a null activity so no listener is installed; otherwise it returns this
         * same object with its target updated.
         */
        public BackListener setActivity(com.seldevo.android.ui.me.MemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after executeBindings has given it a non-null activity.
            value.toBack(arg0); 
        }
    }
    /**
     * Forwards clicks on scanIcon to MemberActivity.toScanning, following the same null-returning
     * setActivity pattern.
     */
    public static class ScanningListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberActivity value;
        public ScanningListener setActivity(com.seldevo.android.ui.me.MemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toScanning(arg0); 
        }
    }
    /**
     * Forwards clicks on settingIcon to MemberActivity.toSetting.
     */
    public static class SettingListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberActivity value;
        public SettingListener setActivity(com.seldevo.android.ui.me.MemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toSetting(arg0); 
        }
    }
    /**
     * Forwards clicks on messageIcon to MemberActivity.toSystemMessage.
     */
    public static class SystemMessageListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberActivity value;
        public SystemMessageListener setActivity(com.seldevo.android.ui.me.MemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toSystemMessage(arg0); 
        }
    }
}
