/*
 * Binds a WithdrawCashActivity and a title string onto the withdraw cash screen. Each setter
 * records its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears the flags under the lock, then uses masks to choose which views to touch:
 * an activity change rewires the three row click listeners, and a text change sets the included
 * title. The included TitleLayoutBinding is the one observed local field, and invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to it.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class WithdrawCashBindingImpl extends WithdrawCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root LinearLayout at 0, the three rows at 1 to 3, the included title at 4,
        // and the three status views at 5 to 7 from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 means the include sits directly in the root view; its binding lands in slot 4
        // and is inflated from include_layout_title.
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {4},
            new int[] {com.seldevo.android.R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_status, 5);
        sViewsWithIds.put(R.id.bind_wechat_status, 6);
        sViewsWithIds.put(R.id.bind_zhifubao_status, 7);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl2 padding0;
    private OnClickListenerImpl padding1;
    private OnClickListenerImpl1 padding2;

    public WithdrawCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WithdrawCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included title binding, watched as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[4]
            );
        this.bindWechatLayout.setTag(null);
        this.bindAliPayLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // Starts with the 0x8 bit, which matches both masks in executeBindings, so the first pass
        // sets both the title and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title binding counts as pending here, even when this binding's
        // own flags are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setText and id 2 to setActivity; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (6 == variableId) {
            setText((String) variable);
        }
        else if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.WithdrawCashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // 0x2 marks text. For flags 0x2, 0x2 & 0xa is non-zero but 0x2 & 0xc is zero, so the
            // title is set and the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.seldevo.android.ui.me.WithdrawCashActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 marks activity and is caught by the 0xc mask, which rewires all three click
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.seldevo.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and returns true so the change counts as handled; any other
            // field id returns false.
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
        // Snapshot and clear under the lock, so a setter that runs afterwards leaves its bit set
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        com.seldevo.android.ui.me.WithdrawCashActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivitySetPayPasswordAndroidViewViewJava = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityBindWechatAndroidViewViewJava = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityBindAliPayAndroidViewViewJava = null;

        // 0xc is activity (0x4) plus the invalidate bit (0x8); a null activity skips the inner
        // block and leaves all three listeners null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (activity != null) {
                    // read activity::setPayPassword
                    if (padding0 == null) {
                    padding0 = new OnClickListenerImpl2();
                    }
                    androidViewViewOnClickListenerActivitySetPayPasswordAndroidViewViewJava = padding0.setValue(activity);
                    // read activity::bindWechat
                    if (padding1 == null) {
                    padding1 = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListenerActivityBindWechatAndroidViewViewJava = padding1.setValue(activity);
                    // read activity::bindAliPay
                    if (padding2 == null) {
                    padding2 = new OnClickListenerImpl1();
                    }
                    androidViewViewOnClickListenerActivityBindAliPayAndroidViewViewJava = padding2.setValue(activity);
                }
        }
        // Same 0xc test; the listeners are pushed even when null, so clearing the activity removes
        // the click handlers from the rows.
        if ((dirtyFlags & 0xcL) != 0) {

            this.bindWechatLayout.setOnClickListener(androidViewViewOnClickListenerActivityBindWechatAndroidViewViewJava);
            this.bindAliPayLayout.setOnClickListener(androidViewViewOnClickListenerActivityBindAliPayAndroidViewViewJava);
            this.passwordLayout.setOnClickListener(androidViewViewOnClickListenerActivitySetPayPasswordAndroidViewViewJava);
        }
        // 0xa is text (0x2) plus the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleLayout.setTitle(text);
        }
        // Runs the title binding's pending work after its title has been set, so the new text
        // reaches its views in this same pass.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.WithdrawCashActivity value;
        /**
         * Retargets this listener and returns it, or returns null for a null activity so that no
         * listener is installed.
         */
        public OnClickListenerImpl setValue(com.seldevo.android.ui.me.WithdrawCashActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.bindWechat(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.WithdrawCashActivity value;
        public OnClickListenerImpl1 setValue(com.seldevo.android.ui.me.WithdrawCashActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.bindAliPay(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.WithdrawCashActivity value;
        public OnClickListenerImpl2 setValue(com.seldevo.android.ui.me.WithdrawCashActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setPayPassword(view); 
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): text
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
