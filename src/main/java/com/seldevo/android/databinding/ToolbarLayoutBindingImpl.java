/*
 * Binds two variables to a toolbar layout: enabled sets the visibility of a plain View, and text
 * sets the subtitle TextView. Each setter stores its value, sets a bit in mDirtyFlags under
 * synchronized(this), notifies the property change and requests a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose inputs changed. invalidateAll sets
 * bit 0x4, which every update test includes, so the first pass after construction applies both
 * values.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.seldevo.android.R;

public class ToolbarLayoutBindingImpl extends ActivityBaseBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 hold views that have no entry here, so these ids start at slot 3 and the
        // mapBindings array has 7 entries.
        sViewsWithIds.put(R.id.root_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.rightView, 5);
        sViewsWithIds.put(R.id.contentView, 6);
    }
    @android.support.annotation.NonNull
    private final android.view.View mboundView2;

    public ToolbarLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.seldevo.android.view.widget.FontIconView) bindings[4]
            );
        // The body, the view in slot 2 and the subtitle have their plain tags cleared before
        // setRootTag attaches this binding to the root view.
        this.body.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 routes to setEnabled and id 6 routes to setText, and any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (6 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@android.support.annotation.Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so setting both enabled and text before
            // one rebind leaves 0x3 and both are applied in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        java.lang.Boolean enabled = this.enabled;
        java.lang.String text = this.text;
        int enabledViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled1 = false;

        // The mask 0x5 covers the enabled bit and the invalidateAll bit. Example: setEnabled(true)
        // sets 0x1, safeUnbox gives true, and mboundView2 becomes GONE. setEnabled(null) unboxes
        // to false, so the view is VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                androidxDatabindingViewDataBindingSafeUnboxEnabled1 = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // GONE when enabled, VISIBLE otherwise
            enabledViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(enabledViewGONEViewVISIBLE);
        }
        // The mask 0x6 covers the text bit and the invalidateAll bit. A setEnabled call alone
        // (0x1) leaves the subtitle untouched, while setText(null) still passes null to the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): text
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(enabled) is true, View.GONE
        flag 4 (0x10L): safeUnbox(enabled) is false, View.VISIBLE
    flag mapping end*/
}
