package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.SetPayPasswordActivity;

/**
 * Wires the set-pay-password screen. A non-null activity gets two click handlers, and the title is
 * forwarded to the included title binding.
 */
public class SetPayPasswordBindingImpl extends SetPayPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The include at root index 0 places include_layout_title's binding in slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {3},
            new int[] {R.layout.include_layout_title});
        // Slots 4 to 7 are located by view id. Slots 1 and 2 hold sendCodeView and submitText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_msg, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.pay_password, 6);
        sViewsWithIds.put(R.id.repeat_password, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView submitText;
    // listeners
    private SendPayPwdSmsListener sendPayPwdSmsListener;
    private SetPayPawListener setPayPawListener;

    public SetPayPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SetPayPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: titleBinding is field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[3]
            );
        this.sendCodeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (android.widget.TextView) bindings[2];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both masks in executeBindings include it, so every
                // binding step runs on the next pass.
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
        // Variable ids 8 and 6 must match the ids passed to notifyPropertyChanged in setActivity
        // and setTitle. Any other id returns false.
        if (8 == variableId) {
            setActivity((com.seldevo.android.ui.me.SetPayPasswordActivity) variable);
        }
        else if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.seldevo.android.ui.me.SetPayPasswordActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 marks activity as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x4 marks title as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        SetPayPasswordActivity activity = this.activity;
        String title = this.title;
        // activity or full rebind
        long activityDirty = 0xaL & dirtyFlags;
        SendPayPwdSmsListener sendPayPwdSmsClick = null;
        SetPayPawListener setPayPawClick;
        // A null activity leaves both handlers null, which removes the click listeners from the
        // views.
        if (activityDirty != 0L && activity != null) {
            // Listener objects are created once and reused. setValue only retargets them at the
            // current activity.
            if (sendPayPwdSmsListener == null) {
                sendPayPwdSmsListener = new SendPayPwdSmsListener();
            }
            sendPayPwdSmsClick = sendPayPwdSmsListener.setValue(activity);
            if (setPayPawListener == null) {
                setPayPawListener = new SetPayPawListener();
            }
            setPayPawClick = setPayPawListener.setValue(activity);
        } else {
            setPayPawClick = null;
        }
        // title or full rebind
        long titleDirty = dirtyFlags & 0xcL;
        if (activityDirty != 0L) {
            sendCodeView.setOnClickListener(sendPayPwdSmsClick);
            submitText.setOnClickListener(setPayPawClick);
        }
        if (titleDirty != 0L) {
            titleBinding.setTitle(title);
        }
        // Runs after the new title has been passed down, so the include binds that title in this
        // same pass.
        executeBindingsOn(titleBinding);
    }

    // Listener Stub Implementations
    public static class SendPayPwdSmsListener implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the activity's sendPayPwdSms. setValue returns null for a null
         * activity, so the view then gets no listener.
         */
        private com.seldevo.android.ui.me.SetPayPasswordActivity value;
        public SendPayPwdSmsListener setValue(com.seldevo.android.ui.me.SetPayPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is attached only when setValue returned
            // this.
            this.value.sendPayPwdSms(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding to the activity's setPayPaw.
     */
    public static class SetPayPawListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.me.SetPayPasswordActivity value;
        public SetPayPawListener setValue(com.seldevo.android.ui.me.SetPayPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setPayPaw(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): activity
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
