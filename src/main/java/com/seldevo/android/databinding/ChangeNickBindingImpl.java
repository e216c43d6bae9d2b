/*
 * Concrete binding for the nickname dialog. It maps the layout's views into the base class fields,
 * tracks changes in a bit mask, and in executeBindings gives the cancel and confirm views one
 * shared click listener that forwards to the ChangeNickDialog handler. setHandler sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings snapshots and clears the mask
 * under the object's lock, then acts if either bit is set. The listener object is created lazily
 * and reused on later passes.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ChangeNickDialog;

public class ChangeNickBindingImpl extends ChangeNickBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a handler and reused afterwards; only its handler is
     * swapped.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bit 1 means the handler changed and bit 2 means everything is invalid. The mask is only read
     * or written inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Only the EditText is found by id, into slot 3. Slot 0 holds the root and slots 1 and 2
        // hold the cancel and confirm views, which is why mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.edit, 3);
    }

    public ChangeNickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChangeNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[3], (TextView) bindings[2]);
        // Starts with every bit set; the invalidateAll call below narrows the mask to bit 2 and
        // schedules the first bind.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings read to locate these views.
        this.cancelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the handler, is accepted; any other id returns false so the caller
        // knows nothing was stored.
        if (2 == variableId) {
            setHandler((ChangeNickDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ChangeNickDialog Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners with id 2, the same id setVariable maps to the handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl = null;
        synchronized (this) {
            // The mask is read and reset in one locked step, so a setter that runs during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChangeNickDialog changeNickDialog = this.handler;
        // 3 covers both the handler bit and the invalidate bit. Right after construction the mask
        // is 2, and 2 & 3 = 2, so this block runs; if the handler is still null, the listener
        // stays null.
        if ((dirtyFlags & 3) != 0 && changeNickDialog != null) {
            if (this.mOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mOnClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.setHandler(changeNickDialog);
        }
        // This runs on the same condition even when the handler is null. Both views then get a
        // null listener and stop forwarding clicks once the handler is cleared.
        if ((dirtyFlags & 3) != 0) {
            this.cancelView.setOnClickListener(onClickListenerImpl);
            this.confirmView.setOnClickListener(onClickListenerImpl);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangeNickDialog handler;

        public OnClickListenerImpl setHandler(ChangeNickDialog value) {
            this.handler = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener,
            // which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // One instance serves both buttons; the clicked view is passed on unchanged.
            this.handler.onClick(view);
        }
    }
}
