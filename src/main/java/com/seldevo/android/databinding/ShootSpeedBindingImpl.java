/*
 * Binds the shoot-speed layout to one ShootSpeedLayout variable and makes that object the click
 * target of all five label views. setShootSpeedLayout records bit 0x1 and requests a rebind. When
 * 0x1 or the invalidate bit 0x2 is set, executeBindings takes the bits and attaches one shared
 * listener that forwards clicks to the variable's onSpeedClick. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldevo.android.view.widget.ShootSpeedLayout;

public class ShootSpeedBindingImpl extends ShootSpeedBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map is used. mapBindings fills slots 0 to 5 of the 6-entry array without view ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // listeners
    private ShootSpeedBindingImpl.ShootSpeedClickListener clickListener;

    /**
     * Single reusable click listener. It holds the current layout object and passes each clicked
     * view on to onSpeedClick.
     */
    public static class ShootSpeedClickListener implements android.view.View.OnClickListener{
        private ShootSpeedLayout shootSpeedLayout;

        /**
         * Returns this listener, or null when given null, so executeBindings can attach a listener
         * or clear it with one value.
         */
        public ShootSpeedClickListener setShootSpeedLayout(ShootSpeedLayout shootSpeedLayout) {
            this.shootSpeedLayout = shootSpeedLayout;
            return shootSpeedLayout == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.shootSpeedLayout.onSpeedClick(v);
        }
    }

    public ShootSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShootSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each label is cast from its array slot in the order the
        // parent constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the labels and the root once each view is held in a field.
        this.tvLabel1.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Bit 0x2 stands for a full rebind and is inside the 0x3 mask checked by executeBindings.
     * Assigning it replaces the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * Only id 2 is accepted and routed to setShootSpeedLayout, where a wrong type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setShootSpeedLayout((ShootSpeedLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, notifies observers of property 2 and schedules a rebind. The listeners only
     * change on the next executeBindings.
     */
    @Override
    public void setShootSpeedLayout(@Nullable ShootSpeedLayout shootSpeedLayout) {
        this.shootSpeedLayout = shootSpeedLayout;
        synchronized(this) {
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
        // Takes and clears the flags under the lock, so a bit set by a concurrent setter survives
        // to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShootSpeedLayout shootSpeedLayout = this.shootSpeedLayout;

        ShootSpeedClickListener speedClickListener = null;

        // Either bit 0x1 or bit 0x2 triggers the work. Example: after only
        // setShootSpeedLayout(null), dirtyFlags is 0x1, the local is null, speedClickListener
        // stays null, and all five labels lose their listener below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shootSpeedLayout != null) {
                // The listener is created on first use and kept in clickListener, so later passes
                // only swap its target.
                if (this.clickListener == null) {
                    this.clickListener = new ShootSpeedClickListener();
                }
                speedClickListener = this.clickListener.setShootSpeedLayout(shootSpeedLayout);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance, or null, is set on all five labels.
            this.tvLabel1.setOnClickListener(speedClickListener);
            this.tvLabel2.setOnClickListener(speedClickListener);
            this.tvLabel3.setOnClickListener(speedClickListener);
            this.tvLabel4.setOnClickListener(speedClickListener);
            this.tvLabel5.setOnClickListener(speedClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
