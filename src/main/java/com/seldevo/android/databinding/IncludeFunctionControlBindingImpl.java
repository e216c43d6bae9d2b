/*
 * Builds an IncludeFunctionControlBinding from a four-slot tagged-view array and sends each check
 * box's checked changes to a FunctionControlView method. Setting the view stores it, marks dirty
 * bit 0 and requests a rebind. executeBindings then points three reusable listener objects at the
 * current view and installs them through CompoundButtonBindingAdapter, or installs null on all
 * three boxes when the view is null. Flags are swapped out under the object's lock, so a change
 * made during a rebind marks the binding dirty again and schedules another pass.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.view.widget.FunctionControlView;

public class IncludeFunctionControlBindingImpl extends IncludeFunctionControlBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no lookup by id happens; the root and the three boxes are found only through their
     * tags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * The layout root, slot 0. In the shown code it is used only to clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private FirstCheckedChangeListener firstListener;
    /**
     * Each listener is created the first time a non-null FunctionControlView is bound and is
     * reused on later rebinds. The three fields are separate, so each box has its own instance.
     */
    private ThirdCheckedChangeListener thirdListener;
    private SecondCheckedChangeListener secondListener;

    // bit 0: functionControlView changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public IncludeFunctionControlBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeFunctionControlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: firstCheckBox is slot 3, secondCheckBox slot 1 and
        // thirdCheckBox slot 2. These indexes must match the tag numbers mapBindings found.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clears the tags mapBindings matched on, now that the views are held; setRootTag then
        // records this binding on root.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdCheckBox.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listeners are set, or cleared, even if the
        // variable is never assigned.
        invalidateAll();
    }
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is this binding's id for functionControlView; any other id returns false.
        if (1 == variableId) {
            setFunctionControlView((FunctionControlView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControlView(@android.support.annotation.Nullable FunctionControlView FunctionControlView) {
         mFunctionControlView = FunctionControlView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the property change for id 1 first. The views update only when the scheduled
        // rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Example: after invalidateAll the flags are 0x2. They are copied here and reset to 0, so
        // a setter call during the rest of this method raises bit 0 again and triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevo.android.view.widget.FunctionControlView functionControlView = mFunctionControlView;
        android.widget.CompoundButton.OnCheckedChangeListener functionControlViewOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener functionControlViewOnFlashCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener functionControlViewOnModeCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Both bits lead to the same work, because every listener depends on the one variable.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view leaves all three locals null, so the setListeners calls below remove
                // any earlier handlers.
                if (functionControlView != null) {
                    if (firstListener == null) {
                        firstListener = new FirstCheckedChangeListener();
                    }
                    // Pointing the reused listener at the new view is enough for it to take
                    // effect, without allocating a new listener.
                    firstListener.setFunctionControlView(functionControlView);
                    functionControlViewOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = firstListener;
                    if (thirdListener == null) {
                        thirdListener = new ThirdCheckedChangeListener();
                    }
                    thirdListener.setFunctionControlView(functionControlView);
                    functionControlViewOnModeCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = thirdListener;
                    if (secondListener == null) {
                        secondListener = new SecondCheckedChangeListener();
                    }
                    secondListener.setFunctionControlView(functionControlView);
                    functionControlViewOnFlashCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = secondListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null InverseBindingListener, the adapter sets the given listener on the box
            // directly and replaces any earlier one.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)functionControlViewOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener
                , (android.databinding.InverseBindingListener)null
                );
            // secondCheckBox gets secondListener, which calls onFlashCheckedChanged, and
            // thirdCheckBox gets thirdListener, which calls onModeCheckedChanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)functionControlViewOnFlashCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener
                , (android.databinding.InverseBindingListener)null
                );
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)functionControlViewOnModeCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener
                , (android.databinding.InverseBindingListener)null
                );
        }
    }
    // Listener Stub Implementations
    public static class FirstCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private FunctionControlView value;
        /**
         * Returns this for a non-null value and null otherwise. executeBindings ignores the result
         * because it checks for null before calling.
         */
        public FirstCheckedChangeListener setFunctionControlView(FunctionControlView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the box and its new checked state straight through. value is set before this
            // listener is ever installed.
            this.value.onCountDownCheckedChanged(arg0,arg1); 
        }
    }
    public static class ThirdCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private FunctionControlView value;
        public ThirdCheckedChangeListener setFunctionControlView(FunctionControlView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onModeCheckedChanged(arg0,arg1); 
        }
    }
    public static class SecondCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private FunctionControlView value;
        public SecondCheckedChangeListener setFunctionControlView(FunctionControlView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onFlashCheckedChanged(arg0,arg1); 
        }
    }
}
