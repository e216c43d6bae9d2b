/*
 * Binds a LinearLayout-rooted layout to a DeleteVideoDialog handler through the
 * DeleteVideoDialogBinding parent, whose handler field, cancelView and deleteView it uses. Calling
 * setHandler, directly or through setVariable with id 7, sets a dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and gives cancelView and deleteView one
 * shared ClickListener, which calls the handler's onClick with the clicked view. A null handler
 * leaves both views without a click listener.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.DeleteVideoDialog;

public class DialogTitleBinding extends DeleteVideoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title view is found by id, in slot 3. The root and the two views whose tags the
        // constructor clears are located through binding tags.
        sViewsWithIds.put(R.id.title, 3);
    }

    /**
     * This cached listener is reused across rebinds, and setValue points it at the current
     * handler.
     */
    private ClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a handler change and 0x2 a full refresh; executeBindings tests both with the
     * mask 0x3.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout root;

    public DialogTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root and 1–3 are passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Tags left on the tag-located views are cleared before setRootTag attaches this binding
        // to the root.
        this.cancelView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.deleteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which still passes the 0x3 test.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the same property id that setHandler sends to notifyPropertyChanged. A value that
        // is not a DeleteVideoDialog fails the cast with ClassCastException.
        if (7 == variableId) {
            setHandler((DeleteVideoDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable DeleteVideoDialog handler) {
        // The handler is stored before the bit is set, so the scheduled rebind sees it. OR-ing 0x1
        // keeps a pending 0x2, turning 0x2 into 0x3.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null when the handler is null, so both setOnClickListener calls below remove click
        // handling.
        com.seldevo.android.databinding.DialogTitleBinding.ClickListener TextViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        com.seldevo.android.view.widget.DeleteVideoDialog handler = this.handler;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::onClick
                TextViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new com.seldevo.android.databinding.DialogTitleBinding.ClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // Both views receive the same listener instance, so the View passed to onClick is the only
        // input that differs between a cancel click and a delete click.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelView.setOnClickListener(TextViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.deleteView.setOnClickListener(TextViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener {
        private DeleteVideoDialog value;

        /**
         * Returns null for a null handler so the result can clear a listener directly; otherwise
         * it returns this.
         */
        public ClickListener setValue(DeleteVideoDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is attached, because executeBindings
            // uses the listener only after setValue has received a non-null handler.
            this.value.onClick(arg0);
        }
    }

}
