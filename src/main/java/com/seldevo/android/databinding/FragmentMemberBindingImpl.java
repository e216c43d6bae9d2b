/*
 * Concrete binding for fragment_member that maps the layout's views, including the member head
 * binding, and wires four click handlers to methods of the current MemberFragment. setMember
 * stores the fragment, sets flag 0x2 and requests a rebind; executeBindings then takes the flags,
 * reuses or creates one listener object per handler, points each at the fragment and assigns them
 * to four views. A change reported by the head binding sets only 0x1, which leaves the listeners
 * alone and just runs the head's pass. Every flag access holds the instance lock, and the head
 * binding also receives invalidation and the lifecycle owner.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.XRefreshView;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 to 5 are views found by their binding tags, 6 is the
        // included head and 7 to 16 are the views with ids below; setIncludes puts the head layout
        // inside the view in slot 4 and its binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(4, new String[]{"include_layout_member_head"},
            new int[]{6}, new int[]{R.layout.include_layout_member_head});
        // Each id maps to a slot, so bindings[8] is the view with id back_iv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.back_iv, 8);
        sViewsWithIds.put(R.id.tv_redPoint, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.emptyLayoutContent, 11);
        sViewsWithIds.put(R.id.error_layout, 12);
        sViewsWithIds.put(R.id.login_layout, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
        sViewsWithIds.put(R.id.refresh_view, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final LinearLayout topLayout;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    /**
     * These four holders, like mOnClickListener above, start null, are created on first use in
     * executeBindings and are then reused by pointing them at the new member on later passes.
     */
    private OnClickListenerImpl1 mOnClickListener1;
    private OnClickListenerImpl2 mOnClickListener2;
    private OnClickListenerImpl3 mOnClickListener3;

    public FragmentMemberBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The array size must equal the seventeen slots declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for watching the head binding. Slot order
        // differs from parameter order, so each index must match the slot table: iconAction is
        // slot 1, iconLeft 2, iconThird 3 and textAction 5.
        super(bindingComponent, root, 1
            , (FontIconView) bindings[8]
            , (FrameLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (MemberHeadBinding) bindings[6]
            , (FontIconView) bindings[2]
            , (RecyclerView) bindings[16]
            , (XRefreshView) bindings[15]
            , (FontIconView) bindings[1]
            , (FontIconView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 is the layout that holds the head include; it is kept so its mapping tag can be
        // cleared.
        this.topLayout = (LinearLayout) bindings[4];
        this.topLayout.setTag(null);
        // Clears the tags mapBindings used to find these four views.
        this.iconLeft.setTag(null);
        this.iconAction.setTag(null);
        this.iconThird.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every field; it replaces the all-ones initial flags
        // with 0x4, and 0x4 & 0x6 is nonzero, so the first pass sets the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops 0x1 and 0x2, since 0x4 alone already makes
                // executeBindings redo everything.
                mDirtyFlags = 0x4L;
        }
        memberHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head binding also makes this binding report pending work.
        if (memberHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setMember; any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            setMember((com.seldevo.android.ui.me.MemberFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@android.support.annotation.Nullable com.seldevo.android.ui.me.MemberFragment Member) {
        // The field is written before the flag, so the pass the flag triggers reads the new value.
        this.member = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of id 2, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

     @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the head binding so both follow one lifecycle.
        memberHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMemberHead((MemberHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the head sets 0x1; with that bit alone 0x1 & 0x6 is zero, so
     * executeBindings keeps the existing listeners and only runs the head pass.
     */
    private boolean onChangeLayoutMemberHead(MemberHeadBinding ViewDataBinding, int fieldId) {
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
            // Flags are taken and cleared under the lock, so a change during the pass sets fresh
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // Copied once into a local so the null test and the four setMember calls below all see the
        // same value.
        com.seldevo.android.ui.me.MemberFragment member = this.member;
        OnClickListenerImpl memberScanClickListener = null;
        OnClickListenerImpl1 memberSettingClickListener = null;
        OnClickListenerImpl2 memberReloadClickListener = null;
        OnClickListenerImpl3 memberSystemMessageClickListener = null;

        // listeners are only rebuilt when the member or everything changed
        if ((dirtyFlags & 0x6L) != 0 && member != null) {
            // Each holder is created once and then repointed, so repeated passes with a new member
            // allocate nothing.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            memberScanClickListener = mOnClickListener.setMember(member);
            if (mOnClickListener1 == null) {
                mOnClickListener1 = new OnClickListenerImpl1();
            }
            memberSettingClickListener = mOnClickListener1.setMember(member);
            if (mOnClickListener2 == null) {
                mOnClickListener2 = new OnClickListenerImpl2();
            }
            memberReloadClickListener = mOnClickListener2.setMember(member);
            if (mOnClickListener3 == null) {
                mOnClickListener3 = new OnClickListenerImpl3();
            }
            memberSystemMessageClickListener = mOnClickListener3.setMember(member);
        }
        // Also runs when member is null: after setMember(null) the flags are 0x2, the block above
        // is skipped, and all four views receive null and lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconLeft.setOnClickListener(memberSystemMessageClickListener);
            this.iconAction.setOnClickListener(memberScanClickListener);
            this.iconThird.setOnClickListener(memberSettingClickListener);
            this.textAction.setOnClickListener(memberReloadClickListener);
        }
        // Runs the head binding's pending work after this binding's listeners are set.
        executeBindingsOn(memberHead);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings attaches this listener to a view only after pointing it at a non-null
         * member.
         */
        private com.seldevo.android.ui.me.MemberFragment member;
        /**
         * Returns null for a null member, so the caller's local stays null and the view gets no
         * listener; otherwise it returns this, already holding the member.
         */
        public OnClickListenerImpl setMember(com.seldevo.android.ui.me.MemberFragment member) {
            this.member = member;
            if (member == null) {
                return null;
            }
            return this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the member's scan handler.
            member.onScanClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment member;
        /**
         * Same contract as the first listener: a null member yields null, otherwise this.
         */
        public OnClickListenerImpl1 setMember(com.seldevo.android.ui.me.MemberFragment member) {
            this.member = member;
            if (member == null) {
                return null;
            }
            return this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the member's setting handler.
            member.onSettingClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment member;
        /**
         * Same contract as the first listener: a null member yields null, otherwise this.
         */
        public OnClickListenerImpl2 setMember(com.seldevo.android.ui.me.MemberFragment member) {
            this.member = member;
            if (member == null) {
                return null;
            }
            return this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the member's reload handler.
            member.onReloadClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment member;
        /**
         * Same contract as the first listener: a null member yields null, otherwise this.
         */
        public OnClickListenerImpl3 setMember(com.seldevo.android.ui.me.MemberFragment member) {
            this.member = member;
            if (member == null) {
                return null;
            }
            return this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the member's system message handler.
            member.onSystemMessageClick(arg0);
        }
    }
    // dirty flags: 0x1L head binding changed, 0x2L member changed, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
