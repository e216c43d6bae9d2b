/*
 * Builds an IncludeCountDownBinding from a four-slot array of tagged views and keeps the click
 * handlers of the three text views in step with the bound CountDownView. setCountDownView stores
 * the value, marks dirty bit 0 and requests a rebind. Later, executeBindings reads the flags and
 * points one shared listener at the current view, then installs it on all three texts, or clears
 * them when the value is null. Flags are read and reset under the object's lock, but the views are
 * updated outside it.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.view.widget.CountDownView;

public class IncludeCountDownBindingImpl extends IncludeCountDownBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no lookup by id happens; all four views are found only through their tags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * Created on the first rebind that has a non-null CountDownView, then reused, so later rebinds
     * only point the same object at the current view.
     */
    private CountDownClickListener countDownClickListener;

    // bit 0: countDownView changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public IncludeCountDownBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeCountDownBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to thirdText and slot 3 to secondText, so slot order differs from field
        // order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings matched on. setRootTag then stores this binding on root
        // so DataBindingUtil.getBinding can return it.
        this.layoutContainer.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the listeners get
        // set even if no variable is ever assigned.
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
        // 10 is this binding's id for countDownView, and setCountDownView notifies the same id.
        // Any other id returns false.
        if (10 == variableId) {
            setCountDownView((CountDownView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountDownView(@android.support.annotation.Nullable CountDownView CountDownView) {
         mCountDownView = CountDownView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding under id 10. The views change only when
        // the scheduled rebind runs.
        notifyPropertyChanged(10);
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

        com.seldevo.android.view.widget.CountDownView countDownView = mCountDownView;
        android.view.View.OnClickListener countDownViewOnOptionClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2 and after
        // setCountDownView they are 0x1; either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view the local listener stays null, so the calls below remove any
                // earlier click listener from the texts.
                if (countDownView != null) {
                    if (countDownClickListener == null) {
                        countDownClickListener = new CountDownClickListener();
                    }
                    countDownClickListener.setCountDownView(countDownView);
                    countDownViewOnOptionClickAndroidViewViewOnClickListener = countDownClickListener;
                }
        }
        // Same mask as above, so the texts are touched only when the value changed or a full
        // rebind was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstText.setOnClickListener(countDownViewOnOptionClickAndroidViewViewOnClickListener);
            this.secondText.setOnClickListener(countDownViewOnOptionClickAndroidViewViewOnClickListener);
            this.thirdText.setOnClickListener(countDownViewOnOptionClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CountDownClickListener implements android.view.View.OnClickListener{
        private CountDownView value;
        /**
         * Returns this only for a non-null value. The result is ignored in executeBindings, which
         * excludes null beforehand.
         */
        public CountDownClickListener setCountDownView(CountDownView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked text view unchanged. value is non-null whenever executeBindings
            // has installed this listener.
            this.value.onCountdownOptionClick(arg0); 
        }
    }
}
