/*
 * Binds the dialog_invite layout and routes taps on the submit button to the dialog callback.
 * Setting the callback stores it, marks bit 0x1 and requests a rebind. executeBindings then hands
 * the callback to one reused SubmitClickListener and installs that listener on the button, or
 * installs null when there is no callback. The dirty bits are read and cleared under the object
 * lock.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class DialogInviteBindingImpl extends DialogInviteBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two views are found by id; the root in slot 0 and the submit button in slot 1 are
        // located by the tags that the constructor clears.
        sViewsWithIds.put(R.id.notice_title, 2);
        sViewsWithIds.put(R.id.invite_code, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind that has a callback and reused after that, so a rebind does not
     * allocate a new listener each time.
     */
    private SubmitClickListener submitListener;

    public DialogInviteBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 4 slots: the root, the submit button and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogInviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The submit button carries a binding expression, so its locating tag is cleared here just
        // like the root's.
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; together with 0x1 from setCallback, it forms the
                // mask 0x3 checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 2 is the callback; any other id returns false.
        if (2 == variableId) {
            setCallback((com.seldevo.android.view.dialog.InviteDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@android.support.annotation.Nullable com.seldevo.android.view.dialog.InviteDialog callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0x1 marks the callback as changed and lies inside mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitClickListener viewModelInviteAndroidViewViewOnClickListener = null;
        com.seldevo.android.view.dialog.InviteDialog callback = this.callback;

        // Example: after setCallback(dialog), dirty is 0x1 and 0x1 & 0x3 = 1, so the listener is
        // pointed at dialog and set on the button; after setCallback(null), the local stays null
        // and the button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (callback != null) {
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                    }
                    // setCallback returns the listener itself when the callback is non-null.
                    viewModelInviteAndroidViewViewOnClickListener = submitListener.setCallback(callback);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(viewModelInviteAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.view.dialog.InviteDialog value;
        public SubmitClickListener setCallback(com.seldevo.android.view.dialog.InviteDialog value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the dialog's onSubmitClick.
            this.value.onSubmitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
