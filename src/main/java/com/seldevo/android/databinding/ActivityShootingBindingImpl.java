/*
 * Implements the shooting-screen binding: the constructor locates all 26 views of the layout in
 * one pass, and a single ShootingActivity variable drives the click listeners of five of them. Its
 * state is a 64-bit dirty mask guarded by synchronized(this); setActivity and invalidateAll set
 * bits and request a rebind, and executeBindings later snapshots and clears the mask and
 * reattaches the listeners. Each listener is a small static class, cached in a field and reused
 * across rebinds, that forwards onClick to one method on the activity. No observable objects are
 * tracked, so onFieldChange never marks anything dirty.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.ui.video.ShootingActivity;

public class ActivityShootingBindingImpl extends ActivityShootingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 6);
        sViewsWithIds.put(R.id.focusIndicator, 7);
        sViewsWithIds.put(R.id.beautyControlView, 8);
        sViewsWithIds.put(R.id.filterLayout, 9);
        sViewsWithIds.put(R.id.magic_list_layout, 10);
        sViewsWithIds.put(R.id.layout, 11);
        sViewsWithIds.put(R.id.sectionProgressBar, 12);
        sViewsWithIds.put(R.id.functionControlLayout, 13);
        sViewsWithIds.put(R.id.functionControlView, 14);
        sViewsWithIds.put(R.id.countDownView, 15);
        sViewsWithIds.put(R.id.linLayout, 16);
        sViewsWithIds.put(R.id.speed, 17);
        sViewsWithIds.put(R.id.beauty, 18);
        sViewsWithIds.put(R.id.filter, 19);
        sViewsWithIds.put(R.id.foot, 20);
        sViewsWithIds.put(R.id.shoot_speed_layout, 21);
        sViewsWithIds.put(R.id.bottom_shoot_layout, 22);
        sViewsWithIds.put(R.id.shootingBtn, 23);
        sViewsWithIds.put(R.id.video_action_layout, 24);
        sViewsWithIds.put(R.id.mask, 25);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private com.seldevo.android.databinding.ActivityShootingBindingImpl.SaveClickListener mActivitySaveAndroidViewViewOnClickListener;
    /**
     * Each cached listener, including the save listener declared just above, is created on the
     * first rebind that has a non-null activity and is reused on every later rebind.
     */
    private com.seldevo.android.databinding.ActivityShootingBindingImpl.DeleteClickListener mActivityDeleteAndroidViewViewOnClickListener;
    private com.seldevo.android.databinding.ActivityShootingBindingImpl.CloseClickListener mActivityCloseAndroidViewViewOnClickListener;
    private com.seldevo.android.databinding.ActivityShootingBindingImpl.UploadClickListener mActivityUploadVideoAndroidViewViewOnClickListener;
    private com.seldevo.android.databinding.ActivityShootingBindingImpl.MagicClickListener mActivityClickMagicBtnAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and returns a 26-element array, indices 0 to 25, which the
     * private constructor unpacks.
     */
    public ActivityShootingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the super call can read it, which is why construction goes
        // through a second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityShootingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and casts each slot in the superclass parameter order. Changing an
        // index in sViewsWithIds without the matching cast here would hand the wrong view, or a
        // ClassCastException, to that field.
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.BeautyAndFilter) bindings[18]
            , (com.faceunity.beautycontrolview.BeautyControlView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (com.seldevo.android.view.widget.CountDownView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.seldevo.android.view.widget.BeautyAndFilter) bindings[19]
            , (com.seldevo.android.view.widget.FilterLayout) bindings[9]
            , (com.seldevo.android.view.widget.FocusIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (com.seldevo.android.view.widget.FunctionControlView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.seldevo.android.view.widget.DrawableCenterTextView) bindings[2]
            , (com.seldevo.android.view.widget.MagicLayout) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.seldevo.android.view.widget.SectionProgressBar) bindings[12]
            , (com.seldevo.android.view.widget.ShootSpeedLayout) bindings[21]
            , (com.seldevo.android.view.widget.ShootingBtn) bindings[23]
            , (com.seldevo.android.view.widget.BeautyAndFilter) bindings[17]
            , (android.opengl.GLSurfaceView) bindings[6]
            , (com.seldevo.android.view.widget.DrawableCenterTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Clears the tags on the root and the five clickable views once they are mapped, so those
        // views carry no leftover tag.
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.magicButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.uploadButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Forces a first executeBindings pass so the buttons get their listeners, or null ones,
        // even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless: 0x2 on its own already passes the 0x3
                // test in executeBindings, so every listener is rebound either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setActivity((ShootingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShootingActivity Activity) {
        // Only the dirty bit is written under the lock; executeBindings reads mActivity after it
        // has taken its snapshot of the mask.
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: right after construction the mask is 0x2, and
            // this call makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2 before scheduling the rebind that applies the new
        // activity.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed objects there is no source of field changes, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask in one locked step, so a setActivity that arrives during this
        // pass sets a new bit and triggers another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mActivity once so that every listener in this pass gets the same activity.
        com.seldevo.android.ui.video.ShootingActivity activity = mActivity;
        com.seldevo.android.databinding.ActivityShootingBindingImpl.SaveClickListener activitySaveAndroidViewViewOnClickListener = null;
        com.seldevo.android.databinding.ActivityShootingBindingImpl.DeleteClickListener activityDeleteAndroidViewViewOnClickListener = null;
        com.seldevo.android.databinding.ActivityShootingBindingImpl.CloseClickListener activityCloseAndroidViewViewOnClickListener1 = null;
        com.seldevo.android.databinding.ActivityShootingBindingImpl.UploadClickListener activityUploadVideoAndroidViewViewOnClickListener = null;
        com.seldevo.android.databinding.ActivityShootingBindingImpl.MagicClickListener activityClickMagicBtnAndroidViewViewOnClickListener1 = null;

        // Listeners are prepared only when the activity or invalidate-all bit is set and an
        // activity exists; with a null activity all five locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
                // Reusing the cached listener means a new activity updates the same object instead
                // of allocating a new one on each pass.
                if(mActivitySaveAndroidViewViewOnClickListener == null) {
                    activitySaveAndroidViewViewOnClickListener = new com.seldevo.android.databinding.ActivityShootingBindingImpl.SaveClickListener();
                    mActivitySaveAndroidViewViewOnClickListener = activitySaveAndroidViewViewOnClickListener;
                }
                else {
                    activitySaveAndroidViewViewOnClickListener = mActivitySaveAndroidViewViewOnClickListener;
                }
                // activity is non-null in this branch, so setActivity returns the listener itself
                // and the local ends up pointing at the cached instance.
                activitySaveAndroidViewViewOnClickListener = mActivitySaveAndroidViewViewOnClickListener.setActivity(activity);


                if(mActivityDeleteAndroidViewViewOnClickListener == null) {
                    activityDeleteAndroidViewViewOnClickListener = new com.seldevo.android.databinding.ActivityShootingBindingImpl.DeleteClickListener();
                    mActivityDeleteAndroidViewViewOnClickListener = activityDeleteAndroidViewViewOnClickListener;
                }
                else {
                    activityDeleteAndroidViewViewOnClickListener = mActivityDeleteAndroidViewViewOnClickListener;
                }
                activityDeleteAndroidViewViewOnClickListener = mActivityDeleteAndroidViewViewOnClickListener.setActivity(activity);


                if(mActivityCloseAndroidViewViewOnClickListener == null) {
                    activityCloseAndroidViewViewOnClickListener1 = new com.seldevo.android.databinding.ActivityShootingBindingImpl.CloseClickListener();
                    mActivityCloseAndroidViewViewOnClickListener = activityCloseAndroidViewViewOnClickListener1;
                }
                else {
                    activityCloseAndroidViewViewOnClickListener1 = mActivityCloseAndroidViewViewOnClickListener;
                }
                activityCloseAndroidViewViewOnClickListener1 = mActivityCloseAndroidViewViewOnClickListener.setActivity(activity);


                if(mActivityUploadVideoAndroidViewViewOnClickListener == null) {
                    activityUploadVideoAndroidViewViewOnClickListener = new com.seldevo.android.databinding.ActivityShootingBindingImpl.UploadClickListener();
                    mActivityUploadVideoAndroidViewViewOnClickListener = activityUploadVideoAndroidViewViewOnClickListener;
                }
                else {
                    activityUploadVideoAndroidViewViewOnClickListener = mActivityUploadVideoAndroidViewViewOnClickListener;
                }
                activityUploadVideoAndroidViewViewOnClickListener = mActivityUploadVideoAndroidViewViewOnClickListener.setActivity(activity);


                if(mActivityClickMagicBtnAndroidViewViewOnClickListener == null) {
                    activityClickMagicBtnAndroidViewViewOnClickListener1 = new com.seldevo.android.databinding.ActivityShootingBindingImpl.MagicClickListener();
                    mActivityClickMagicBtnAndroidViewViewOnClickListener = activityClickMagicBtnAndroidViewViewOnClickListener1;
                }
                else {
                    activityClickMagicBtnAndroidViewViewOnClickListener1 = mActivityClickMagicBtnAndroidViewViewOnClickListener;
                }
                activityClickMagicBtnAndroidViewViewOnClickListener1 = mActivityClickMagicBtnAndroidViewViewOnClickListener.setActivity(activity);
        }
        // This test has no null check, so with a null activity each button receives a null
        // listener and loses any earlier one. For example, setActivity(null) sets 0x1, 0x1 & 0x3
        // is nonzero, and the five null locals are installed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(activityCloseAndroidViewViewOnClickListener1);
            this.deleteButton.setOnClickListener(activityDeleteAndroidViewViewOnClickListener);
            this.magicButton.setOnClickListener(activityClickMagicBtnAndroidViewViewOnClickListener1);
            this.saveButton.setOnClickListener(activitySaveAndroidViewViewOnClickListener);
            this.uploadButton.setOnClickListener(activityUploadVideoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind that passes the
         * 0x3 test with a non-null activity.
         */
        private com.seldevo.android.ui.video.ShootingActivity value;
        /**
         * Returns null for a null activity so the caller can install the result directly as no
         * listener; otherwise it returns this.
         */
        public com.seldevo.android.databinding.ActivityShootingBindingImpl.SaveClickListener setActivity(com.seldevo.android.ui.video.ShootingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds because executeBindings installs this
            // listener only after giving it a non-null activity.
            this.value.save(arg0);
        }
    }
    /**
     * Same pattern as SaveClickListener, forwarding the clicked view to the activity's delete
     * method.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.video.ShootingActivity value;
        public com.seldevo.android.databinding.ActivityShootingBindingImpl.DeleteClickListener setActivity(com.seldevo.android.ui.video.ShootingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0);
        }
    }
    /**
     * Same pattern as SaveClickListener, forwarding the clicked view to closeActivity.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.video.ShootingActivity value;
        public com.seldevo.android.databinding.ActivityShootingBindingImpl.CloseClickListener setActivity(com.seldevo.android.ui.video.ShootingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeActivity(arg0);
        }
    }
    /**
     * Same pattern as SaveClickListener, forwarding the clicked view to uploadVideo.
     */
    public static class UploadClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.video.ShootingActivity value;
        public com.seldevo.android.databinding.ActivityShootingBindingImpl.UploadClickListener setActivity(com.seldevo.android.ui.video.ShootingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadVideo(arg0);
        }
    }
    /**
     * Same pattern as SaveClickListener, forwarding the clicked view to clickMagicBtn.
     */
    public static class MagicClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.video.ShootingActivity value;
        public com.seldevo.android.databinding.ActivityShootingBindingImpl.MagicClickListener setActivity(com.seldevo.android.ui.video.ShootingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickMagicBtn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
