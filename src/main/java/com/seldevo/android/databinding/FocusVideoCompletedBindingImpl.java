/*
 * Concrete binding that routes clicks on the views of layout_focus_video_completed to a
 * VideoCompletedLayout. Setting the layout, or invalidating everything, sets a bit in a
 * lock-guarded flag and requests a rebind. executeBindings then copies and clears the flags,
 * retargets two reused listener objects at the current layout, and installs them. The rootLayout
 * listener calls onCloseClick, and all three icons share one listener that calls onShareClick.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.view.widget.VideoCompletedLayout;

public class FocusVideoCompletedBindingImpl extends FocusVideoCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the views by the binding tags in the layout; the
     * constructor clears those tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout4;
    // listeners
    private FirstClickListener firstListener;
    /**
     * Both listener fields are created the first time a rebind runs with a non-null layout and are
     * reused after that; later rebinds only change their target.
     */
    private SecondClickListener secondListener;
    // dirty flags, nonzero while a rebind is pending
    private long dirtyFlags = -1L;

    public FocusVideoCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 holds the LinearLayout passed as rootLayout, slot 1 holds firstIcon, slot 3 holds
     * secondIcon and slot 2 holds thirdIcon; slot 0 is the outer RelativeLayout, kept locally.
     */
    private FocusVideoCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout4 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a change to videoCompletedLayout;
                // executeBindings acts when either bit is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one handled; any other id returns false and changes nothing.
        if (8 == variableId) {
            setVideoCompletedLayout((VideoCompletedLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoCompletedLayout(@Nullable VideoCompletedLayout videoCompletedLayout) {
        this.videoCompletedLayout = videoCompletedLayout;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers with the same id 8 that setVariable accepts, then requests
        // the rebind that reinstalls the listeners.
        notifyPropertyChanged(8);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FirstClickListener firstVideoCompletedLayoutOnCloseClickAndroidViewViewOncl = null;
        VideoCompletedLayout videoCompletedLayout = this.videoCompletedLayout;
        SecondClickListener videoCompletedLayoutOnShareClickAndroidViewViewOncl = null;

        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // so this branch runs; with a null layout, both listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (videoCompletedLayout != null) {
                // read VideoCompletedLayoutOnCloseClick(view)
                firstVideoCompletedLayoutOnCloseClickAndroidViewViewOncl = ((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener).setTarget(videoCompletedLayout);
                // read VideoCompletedLayoutOnShareClick(view)
                videoCompletedLayoutOnShareClickAndroidViewViewOncl = ((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener).setTarget(videoCompletedLayout);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when the layout is null, which installs null listeners and removes any
            // earlier click handling.
            this.rootLayout.setOnClickListener(firstVideoCompletedLayoutOnCloseClickAndroidViewViewOncl);
            this.firstIcon.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOncl);
            this.secondIcon.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOncl);
            this.thirdIcon.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOncl);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private VideoCompletedLayout target;
        /**
         * Returns null for a null target and otherwise returns this same reused instance.
         */
        public FirstClickListener setTarget(VideoCompletedLayout value){
            this.target = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // target is non-null whenever this listener is installed, because executeBindings
            // attaches it only after calling setTarget with a non-null layout.
            this.target.onCloseClick(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private VideoCompletedLayout target;
        public SecondClickListener setTarget(VideoCompletedLayout value){
            this.target = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.target.onShareClick(arg0);
        }
    }
}
