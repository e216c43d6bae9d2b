/*
 * Binds the base-data screen to two variables: a user id string shown as the title of an included
 * layout, and an activity whose click handlers are attached to six row layouts. The setters record
 * bits in mDirtyFlags under the object lock and schedule a rebind. executeBindings later takes and
 * clears those bits, then touches only the views whose inputs changed. The included title binding
 * is treated as a child: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it, and changes it reports come back through local field 0. The constructor ends
 * with invalidateAll, so the first pass binds everything.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BaseDataActivity;

/**
 * Concrete binding for the layout. It fills the view fields and reads the userId, activity and
 * tagsView members inherited from BaseDataBinding.
 */
public class ActivityBaseDataBindingImpl extends BaseDataBinding  {

    /**
     * Describes the single included layout. The root at binding index 0 contains
     * include_layout_title, whose binding is stored at index 7 of the 17-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
            , new String[] {"include_layout_title"}
            , new int[] {7}
            , new int[] {R.layout.include_layout_title});
        // Maps view ids to slots 8 through 16 so that mapBindings can put those views into the
        // array by id. Slots 1 to 6 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.nickname, 10);
        sViewsWithIds.put(R.id.gender, 11);
        sViewsWithIds.put(R.id.birthday, 12);
        sViewsWithIds.put(R.id.constellation, 13);
        sViewsWithIds.put(R.id.city, 14);
        sViewsWithIds.put(R.id.label_sign, 15);
        sViewsWithIds.put(R.id.sign_text, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Walks the inflated view tree once with mapBindings into a 17-entry array (indices 0 to 16)
     * and hands the array to the private constructor.
     */
    public ActivityBaseDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and passes them to the parent in the order it
     * expects. The 1 is the number of observed local fields, matching the single included binding
     * handled in onFieldChange.
     */
    private ActivityBaseDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these row layouts and the root, once
        // each view is held in a field.
        this.ageLayout.setTag(null);
        this.avatarLayout.setTag(null);
        this.heightLayout.setTag(null);
        this.industryLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signLayout.setTag(null);
        this.genderLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Assigns bit 0x8, which is inside both masks used by executeBindings (0xa and 0xc), so the
     * next pass rebinds the title and all six listeners. Assigning instead of OR-ing also replaces
     * the all-ones start value. The included title binding is invalidated as well before the
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        tagsView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if the included title binding
     * has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a generic variable by id: 6 goes to setUserId and 2 goes to setActivity, and the
     * casts throw ClassCastException on a wrong type. Any other id returns false, so the caller
     * knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setUserId((String) variable);
        }
        else if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.BaseDataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the id and marks bit 0x2, which only the 0xa mask reads. It then notifies observers
     * of property 6 and schedules a rebind. The title view is not touched until executeBindings
     * runs.
     */
    @Override
    public void setUserId(@Nullable String userId) {
        this.userId = userId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Stores the activity and marks bit 0x4, which only the 0xc mask reads, so the next pass
     * rebuilds just the six click listeners. It notifies property 2 before scheduling the rebind.
     */
    @Override
    public void setActivity(@Nullable BaseDataActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Hands the same owner to the included title binding, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagsView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Local field 0 is the included title binding, the only observed field given the count of 1
     * passed to the parent. Any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTagsView((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 of the title binding, marks bit 0x1 and returns true so that a rebind is
     * requested; other field ids return false. Bit 0x1 is in neither mask of executeBindings, so
     * such a change only leads to executeBindingsOn on the title binding.
     */
    private boolean onChangeTagsView(com.seldevo.android.databinding.TitleLayoutBinding TagsView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty bits in one locked step. A setter that runs concurrently
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables into locals, so this pass works on one pair of values even if a
        // setter replaces them meanwhile.
        java.lang.String userId = this.userId;
        com.seldevo.android.ui.me.BaseDataActivity activity = this.activity;
        BaseDataActivityOnGenderClickViewAndroidViewViewOnClickListener activityOnGenderClickViewAndroidViewViewOnClickListener = null;
        BaseDataActivityOnBirthdayClickViewAndroidViewViewOnClickListener activityOnBirthdayClickViewAndroidViewViewOnClickListener = null;
        BaseDataActivityOnSignTextClickViewAndroidViewViewOnClickListener activityOnSignTextClickViewAndroidViewViewOnClickListener = null;
        BaseDataActivityOnNicknameClickViewAndroidViewViewOnClickListener activityOnNicknameClickViewAndroidViewViewOnClickListener = null;
        BaseDataActivityOnCityClickViewAndroidViewViewOnClickListener activityOnCityClickViewAndroidViewViewOnClickListener = null;
        BaseDataActivityOnAvatarClickViewAndroidViewViewOnClickListener activityOnAvatarClickViewAndroidViewViewOnClickListener = null;

        // Mask 0xa selects a userId change (0x2) or a full invalidate (0x8), and mask 0xc selects
        // an activity change (0x4) or a full invalidate. Example: after only setUserId, dirtyFlags
        // is 0x2, so the first result is 2 and the second is 0, and only the title is updated.
        long dirtyFlagsAndDynamic1 = dirtyFlags & 0xaL;
        long dirtyFlagsAndDynamic2 = dirtyFlags & 0xcL;
        if (dirtyFlagsAndDynamic2 != 0) {
            // With a null activity the six listener locals stay null, so the calls below clear the
            // listeners instead of leaving them pointing at an earlier activity.
            if (activity != null) {
                // read activity.onGenderClick(androidView)
                if (mActivityOnGenderClickViewAndroidViewViewOnClickListener == null) {
                    // Each listener object is created on first use and kept in its field. Later
                    // passes only call setValue to swap the activity it forwards to.
                    mActivityOnGenderClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnGenderClickViewAndroidViewViewOnClickListener();
                }
                activityOnGenderClickViewAndroidViewViewOnClickListener = mActivityOnGenderClickViewAndroidViewViewOnClickListener.setValue(activity);
                // read activity.onBirthdayClick(androidView)
                if (mActivityOnBirthdayClickViewAndroidViewViewOnClickListener == null) {
                    mActivityOnBirthdayClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnBirthdayClickViewAndroidViewViewOnClickListener();
                }
                activityOnBirthdayClickViewAndroidViewViewOnClickListener = mActivityOnBirthdayClickViewAndroidViewViewOnClickListener.setValue(activity);
                // read activity.onSignTextClick(androidView)
                if (mActivityOnSignTextClickViewAndroidViewViewOnClickListener == null) {
                    mActivityOnSignTextClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnSignTextClickViewAndroidViewViewOnClickListener();
                }
                activityOnSignTextClickViewAndroidViewViewOnClickListener = mActivityOnSignTextClickViewAndroidViewViewOnClickListener.setValue(activity);
                // read activity.onNicknameClick(androidView)
                if (mActivityOnNicknameClickViewAndroidViewViewOnClickListener == null) {
                    mActivityOnNicknameClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnNicknameClickViewAndroidViewViewOnClickListener();
                }
                activityOnNicknameClickViewAndroidViewViewOnClickListener = mActivityOnNicknameClickViewAndroidViewViewOnClickListener.setValue(activity);
                // read activity.onCityClick(androidView)
                if (mActivityOnCityClickViewAndroidViewViewOnClickListener == null) {
                    mActivityOnCityClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnCityClickViewAndroidViewViewOnClickListener();
                }
                activityOnCityClickViewAndroidViewViewOnClickListener = mActivityOnCityClickViewAndroidViewViewOnClickListener.setValue(activity);
                // read activity.onAvatarClick(androidView)
                if (mActivityOnAvatarClickViewAndroidViewViewOnClickListener == null) {
                    mActivityOnAvatarClickViewAndroidViewViewOnClickListener = new BaseDataActivityOnAvatarClickViewAndroidViewViewOnClickListener();
                }
                activityOnAvatarClickViewAndroidViewViewOnClickListener = mActivityOnAvatarClickViewAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // batch finished
        if (dirtyFlagsAndDynamic2 != 0) {
            // Attaches the listeners in one batch after all have been prepared. A null value
            // removes any earlier listener from that layout.
            this.ageLayout.setOnClickListener(activityOnAvatarClickViewAndroidViewViewOnClickListener);
            this.avatarLayout.setOnClickListener(activityOnBirthdayClickViewAndroidViewViewOnClickListener);
            this.heightLayout.setOnClickListener(activityOnCityClickViewAndroidViewViewOnClickListener);
            this.industryLayout.setOnClickListener(activityOnGenderClickViewAndroidViewViewOnClickListener);
            this.signLayout.setOnClickListener(activityOnNicknameClickViewAndroidViewViewOnClickListener);
            this.genderLayout.setOnClickListener(activityOnSignTextClickViewAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsAndDynamic1 != 0) {
            // Passes the user id to the included binding as its title; a null id is passed on
            // unchanged.
            this.tagsView.setTitle(userId);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here, so
        // the title set above and the binding's own changes reach its views in this pass.
        executeBindingsOn(tagsView);
    }
    // Listener Stub Implementations
    public static class BaseDataActivityOnGenderClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. executeBindings sets it through setValue.
         */
        private com.seldevo.android.ui.me.BaseDataActivity value;
        /**
         * Passes the clicked view to the activity's gender handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGenderClick(arg0); 
        }

        /**
         * Stores the activity and returns this listener, or null for a null activity. With null,
         * the caller attaches nothing.
         */
        public BaseDataActivityOnGenderClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as the gender listener, but forwarding to onCityClick.
     */
    public static class BaseDataActivityOnCityClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.BaseDataActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCityClick(arg0); 
        }

        public BaseDataActivityOnCityClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onNicknameClick.
     */
    public static class BaseDataActivityOnNicknameClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.BaseDataActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNicknameClick(arg0); 
        }

        public BaseDataActivityOnNicknameClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onSignTextClick.
     */
    public static class BaseDataActivityOnSignTextClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.BaseDataActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignTextClick(arg0); 
        }

        public BaseDataActivityOnSignTextClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onBirthdayClick.
     */
    public static class BaseDataActivityOnBirthdayClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.BaseDataActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBirthdayClick(arg0); 
        }

        public BaseDataActivityOnBirthdayClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onAvatarClick.
     */
    public static class BaseDataActivityOnAvatarClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.BaseDataActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAvatarClick(arg0); 
        }

        public BaseDataActivityOnAvatarClickViewAndroidViewViewOnClickListener setValue(com.seldevo.android.ui.me.BaseDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One cached listener per handler, created lazily by executeBindings and reused on later
     * passes. They are null until a pass runs with a non-null activity.
     */
    private   BaseDataActivityOnAvatarClickViewAndroidViewViewOnClickListener mActivityOnAvatarClickViewAndroidViewViewOnClickListener;
    private   BaseDataActivityOnCityClickViewAndroidViewViewOnClickListener mActivityOnCityClickViewAndroidViewViewOnClickListener;
    private   BaseDataActivityOnSignTextClickViewAndroidViewViewOnClickListener mActivityOnSignTextClickViewAndroidViewViewOnClickListener;
    private   BaseDataActivityOnBirthdayClickViewAndroidViewViewOnClickListener mActivityOnBirthdayClickViewAndroidViewViewOnClickListener;
    private   BaseDataActivityOnGenderClickViewAndroidViewViewOnClickListener mActivityOnGenderClickViewAndroidViewViewOnClickListener;
    private   BaseDataActivityOnNicknameClickViewAndroidViewViewOnClickListener mActivityOnNicknameClickViewAndroidViewViewOnClickListener;
}
