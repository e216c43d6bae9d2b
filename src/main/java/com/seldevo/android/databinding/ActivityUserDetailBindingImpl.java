/*
 * Concrete user detail binding: the constructor maps fourteen slots, with the included header at
 * slot 2, and one UserDetailActivity variable supplies the click listener on retryText. A header
 * change, a new activity and invalidate-all each set their own bit in the dirty mask, which is
 * guarded by synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the header binding, so the two behave as one unit.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.UserDetailActivity;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that slot 0, the root, contains an include of layout_member_header2
        // whose binding goes into slot 2 of the 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
            , new String[] {"layout_member_header2"}
            , new int[] {2}
            , new int[] {R.layout.layout_member_header2});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 13 are located by id. The root in slot 0 and retryText in slot 1 are not in
        // this table; the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
        sViewsWithIds.put(R.id.report, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.emptyLayoutContent, 8);
        sViewsWithIds.put(R.id.error_layout, 9);
        sViewsWithIds.put(R.id.login_layout, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.refresh_view, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private com.seldevo.android.databinding.ActivityUserDetailBindingImpl.RefreshClickListener mActivityToRefreshAndroidViewViewOnClickListener;

    public ActivityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the header binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.seldevo.android.databinding.MemberHeader2Binding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.seldevo.android.view.widget.XRefreshView) bindings[12]
            , (com.seldevo.android.view.widget.FontIconView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.seldevo.android.view.widget.FontIconView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // retryText has its tag cleared like the root; it is the only view whose listener this
        // binding sets.
        this.retryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, then cascades to the header so both bindings
                // rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        memberHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller waiting on this binding
        // also waits for the header.
        if (memberHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id returns false without side effects.
        if (2 == variableId) {
            setActivity((UserDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable UserDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Together with the invalidate-all bit 0x4, this bit forms the 0x6 mask that
            // executeBindings tests before rebuilding the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes the same lifecycle as this binding.
        memberHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; any other id is ignored and returns false.
                return onChangeMemberHeader((com.seldevo.android.databinding.MemberHeader2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberHeader(com.seldevo.android.databinding.MemberHeader2Binding MemberHeader, int fieldId) {
        // Only field id 0 from the header marks this binding dirty, setting 0x1 and returning
        // true; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevo.android.databinding.ActivityUserDetailBindingImpl.RefreshClickListener activityToRefreshAndroidViewViewOnClickListener = null;
        com.seldevo.android.ui.me.UserDetailActivity activity = mActivity;

        // The header bit 0x1 is not part of 0x6. For example, a header change alone leaves the
        // mask at 0x1, 0x1 & 0x6 is 0, so the retry listener is left as it was and only the header
        // rebinds.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
                // Creates the listener once, caches it and points it at the current activity;
                // because activity is non-null here, setActivity returns the listener itself.
                activityToRefreshAndroidViewViewOnClickListener = (((mActivityToRefreshAndroidViewViewOnClickListener == null) ? (mActivityToRefreshAndroidViewViewOnClickListener = new com.seldevo.android.databinding.ActivityUserDetailBindingImpl.RefreshClickListener()) : (mActivityToRefreshAndroidViewViewOnClickListener)).setActivity((activity)));
        }
        // Without an activity the local stays null, so retryText loses any earlier listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.retryText.setOnClickListener(activityToRefreshAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings after this binding's own, on every pass.
        executeBindingsOn(memberHeader);
    }
    // Listener Stub Implementations
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, replaced whenever executeBindings rebuilds
         * the listener with a non-null activity.
         */
        private com.seldevo.android.ui.me.UserDetailActivity value;
        public com.seldevo.android.databinding.ActivityUserDetailBindingImpl.RefreshClickListener setActivity(com.seldevo.android.ui.me.UserDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install the result directly as no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds because the listener is installed only
            // after it has received a non-null activity.
            this.value.toRefresh(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberHeader
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
