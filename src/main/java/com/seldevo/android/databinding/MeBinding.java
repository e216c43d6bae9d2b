/*
 * Connects the member screen layout to a MemberFragment by attaching seven click listeners to its
 * views; no text or visibility is set here. The public constructor gets thirteen views from
 * mapBindings, passes them to the MemberHeadBinding superclass and calls invalidateAll, which
 * schedules the first pass. setMember, or setVariable with id 2, stores the fragment, raises a
 * dirty bit and asks for a rebind. executeBindings then reads and clears the dirty bits under the
 * instance lock and attaches or removes all seven listeners together. Each listener object is
 * created once, cached in a field and pointed at the current fragment on every pass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class MeBinding extends com.seldevo.android.databinding.MemberHeadBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps view ids to slots 8 through 12 of the bindings array, so mapBindings finds those views
     * by id. Slots 0 to 7 hold the views whose tags the constructor clears.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 8);
        sViewsWithIds.put(R.id.gold_tv, 9);
        sViewsWithIds.put(R.id.message_layout, 10);
        sViewsWithIds.put(R.id.gold_coin_mall_iv, 11);
        sViewsWithIds.put(R.id.opuses_tv, 12);
    }
    // listeners
    private com.seldevo.android.databinding.MeBinding.FirstClickListener mFirstClickListener;
    /**
     * Each cached listener field starts null and is created on the first pass that sees a non-null
     * member. Later passes reuse the same object and only change its viewModel.
     */
    private com.seldevo.android.databinding.MeBinding.SecondClickListener mSecondClickListener;
    private com.seldevo.android.databinding.MeBinding.ThirdClickListener mThirdClickListener;
    private com.seldevo.android.databinding.MeBinding.FourthClickListener mFourthClickListener;
    private com.seldevo.android.databinding.MeBinding.FifthClickListener mFifthClickListener;
    private com.seldevo.android.databinding.MeBinding.SixthClickListener mSixthClickListener;
    private com.seldevo.android.databinding.MeBinding.SeventhClickListener mSeventhClickListener;

    /**
     * mapBindings walks the root and returns a 13-entry array. The private constructor casts that
     * array slot by slot, so each slot must hold a view of the cast type or construction throws
     * ClassCastException.
     */
    public MeBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because this binding tracks no observable fields, which matches
     * onFieldChange always returning false.
     */
    private MeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.MessageRedPointView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.seldevo.android.view.widget.MessageRedPointView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldevo.android.view.widget.MemberHead) bindings[8]
            , (com.seldevo.android.view.widget.MessageRedPointView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // The eight views in slots 0 to 7 are now held in fields, so their tags are cleared.
        this.memberRedPoint.setTag(null);
        this.memberLayout.setTag(null);
        this.vipRedPoint.setTag(null);
        this.headLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.badgeRedPoint.setTag(null);
        this.levelText.setTag(null);
        this.actionLayout.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll runs last because it
        // schedules executeBindings, and that pass needs every view field to be assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. executeBindings tests the mask 0x3, so this bit by
     * itself makes the next pass rewire every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which is the time between a setter or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to setMember and the method reports true. Any other id returns false and changes
     * nothing. For id 2, a value that is not a MemberFragment throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setMember((com.seldevo.android.ui.me.MemberFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored before bit 0x1 is raised, so the pass that follows reads the new
     * value. notifyPropertyChanged(2) informs this binding's observers, and requestRebind
     * schedules the pass. A null argument is accepted and removes every listener on the next pass.
     */
    @Override
    public void setMember(@android.support.annotation.Nullable com.seldevo.android.ui.me.MemberFragment Member) {
        this.member = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because with zero local fields there is no observable whose change could dirty
     * this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are copied and zeroed inside one lock. A setter that runs during this pass
     * therefore sets a bit for the next pass, and that bit cannot be wiped after it has been read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevo.android.ui.me.MemberFragment memberFragment = this.member;
        com.seldevo.android.databinding.MeBinding.FirstClickListener androidDatabindingSeriesLiveDataLivedataObserveMFirstClickListener = null;
        com.seldevo.android.databinding.MeBinding.SecondClickListener androidDatabindingSeriesLiveDataLivedataObserveMSecondClickListener = null;
        com.seldevo.android.databinding.MeBinding.ThirdClickListener androidDatabindingSeriesLiveDataLivedataObserveMThirdClickListener = null;
        com.seldevo.android.databinding.MeBinding.FourthClickListener androidDatabindingSeriesLiveDataLivedataObserveMFourthClickListener = null;
        com.seldevo.android.databinding.MeBinding.FifthClickListener androidDatabindingSeriesLiveDataLivedataObserveMFifthClickListener = null;
        com.seldevo.android.databinding.MeBinding.SixthClickListener androidDatabindingSeriesLiveDataLivedataObserveMSixthClickListener = null;
        com.seldevo.android.databinding.MeBinding.SeventhClickListener androidDatabindingSeriesLiveDataLivedataObserveMSeventhClickListener = null;

        // Bit 0x1 (setMember) or bit 0x2 (invalidateAll) is enough to enter this block. When the
        // fragment is null, all seven locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (memberFragment != null) {
                {
                    // read member::onVipRedPointClick
                    androidDatabindingSeriesLiveDataLivedataObserveMFirstClickListener = (((mFirstClickListener == null) ? (mFirstClickListener = new com.seldevo.android.databinding.MeBinding.FirstClickListener()) : mFirstClickListener).withViewModel(member));
                }
                {
                    // read member::onMemberRedPointClick
                    androidDatabindingSeriesLiveDataLivedataObserveMSecondClickListener = (((mSecondClickListener == null) ? (mSecondClickListener = new com.seldevo.android.databinding.MeBinding.SecondClickListener()) : mSecondClickListener).withViewModel(member));
                }
                {
                    // read member::onBadgeRedPointClick
                    androidDatabindingSeriesLiveDataLivedataObserveMThirdClickListener = (((mThirdClickListener == null) ? (mThirdClickListener = new com.seldevo.android.databinding.MeBinding.ThirdClickListener()) : mThirdClickListener).withViewModel(member));
                }
                {
                    // read member::onMemberLayoutClick
                    androidDatabindingSeriesLiveDataLivedataObserveMFourthClickListener = (((mFourthClickListener == null) ? (mFourthClickListener = new com.seldevo.android.databinding.MeBinding.FourthClickListener()) : mFourthClickListener).withViewModel(member));
                }
                {
                    // read member::onHeadLayoutClick
                    androidDatabindingSeriesLiveDataLivedataObserveMFifthClickListener = (((mFifthClickListener == null) ? (mFifthClickListener = new com.seldevo.android.databinding.MeBinding.FifthClickListener()) : mFifthClickListener).withViewModel(member));
                }
                {
                    // read member::onActionLayoutClick
                    androidDatabindingSeriesLiveDataLivedataObserveMSixthClickListener = (((mSixthClickListener == null) ? (mSixthClickListener = new com.seldevo.android.databinding.MeBinding.SixthClickListener()) : mSixthClickListener).withViewModel(member));
                }
                {
                    // read member::onLevelTextClick
                    androidDatabindingSeriesLiveDataLivedataObserveMSeventhClickListener = (((mSeventhClickListener == null) ? (mSeventhClickListener = new com.seldevo.android.databinding.MeBinding.SeventhClickListener()) : mSeventhClickListener).withViewModel(member));
                }
            }
        }
        // This uses the same mask as above, so listeners are set on every pass that recomputed
        // them. The resulting routes are vipRedPoint to onCommentClick, memberRedPoint to
        // onAtClick, badgeRedPoint to onLikeClick, memberLayout to onMallClick, headLayout to
        // onGoldClick, actionLayout to onLoginClick and levelText to onCashClick. After
        // setMember(null), every view gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.memberRedPoint.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMSecondClickListener);
            this.memberLayout.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMFourthClickListener);
            this.vipRedPoint.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMFirstClickListener);
            this.headLayout.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMFifthClickListener);
            this.badgeRedPoint.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMThirdClickListener);
            this.levelText.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMSeventhClickListener);
            this.actionLayout.setOnClickListener(androidDatabindingSeriesLiveDataLivedataObserveMSixthClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SeventhClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        /**
         * Points the cached listener at the given fragment and returns the listener itself. For a
         * null fragment it returns null, so the view receives no listener rather than one that
         * would dereference null on click.
         */
        public com.seldevo.android.databinding.MeBinding.SeventhClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Passes the clicked view to onCashClick. viewModel is non-null whenever this listener is
         * attached, because withViewModel returns null otherwise.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCashClick(arg0);
        }
    }
    /**
     * Follows the same pattern as SeventhClickListener. It is attached to actionLayout and calls
     * onLoginClick.
     */
    public static class SixthClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.SixthClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onLoginClick(arg0);
        }
    }
    /**
     * Follows the same pattern. It is attached to headLayout and calls onGoldClick.
     */
    public static class FifthClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.FifthClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onGoldClick(arg0);
        }
    }
    /**
     * Follows the same pattern. It is attached to memberLayout and calls onMallClick.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.FourthClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onMallClick(arg0);
        }
    }
    /**
     * Follows the same pattern. It is attached to badgeRedPoint and calls onLikeClick.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.ThirdClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onLikeClick(arg0);
        }
    }
    /**
     * Follows the same pattern. It is attached to memberRedPoint and calls onAtClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.SecondClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAtClick(arg0);
        }
    }
    /**
     * Follows the same pattern. It is attached to vipRedPoint and calls onCommentClick.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.MemberFragment viewModel;
        public com.seldevo.android.databinding.MeBinding.FirstClickListener withViewModel(com.seldevo.android.ui.me.MemberFragment viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCommentClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
