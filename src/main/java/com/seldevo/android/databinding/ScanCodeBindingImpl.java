/*
 * Concrete binding for the scan-code layout that pushes title into the included title bar and
 * wires flashSwitch clicks to the bound activity. Each setter records one dirty bit (title 0x2,
 * activity 0x4) and schedules a rebind; invalidateAll sets 0x8, which every mask in
 * executeBindings includes. executeBindings reads both variables, updates titleLayout under mask
 * 0xa and flashSwitch's listener under mask 0xc, then runs the child binding. A single
 * FlashLightClickListener instance is kept and repointed at each new activity instead of being
 * created on every pass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ScanCodeActivity;

public class ScanCodeBindingImpl extends ScanCodeBinding  {
    
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.Nullable
    
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    @android.support.annotation.Nullable
    
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The root at index 0 holds one include of include_layout_title, whose binding goes into
        // slot 2.
        includes.setIncludes(0
            ,
            new String[] {"include_layout_title"},
            new int[] {2},
            new int[] {R.layout.include_layout_title});
// Ids start at 3: index 0 is the root, index 1 is flashSwitch (which has no entry here), and index
// 2 is the include.
viewIdMap.put(R.id.scanContainer, 3);
        viewIdMap.put(R.id.scanPreview, 4);
        viewIdMap.put(R.id.centerMask, 5);
        viewIdMap.put(R.id.scanCropView, 6);
        viewIdMap.put(R.id.scanLine, 7);
        viewIdMap.put(R.id.scanImage, 8);
        viewIdMap.put(R.id.leftMask, 9);
        viewIdMap.put(R.id.rightMask, 10);
        viewIdMap.put(R.id.topMask, 11);
        viewIdMap.put(R.id.scan_hint, 12);
    }
    
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Created on the first pass that has a non-null activity, then reused.
     */
    private FlashLightClickListener flashListener;
    public ScanCodeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private ScanCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for titleLayout, which onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.liang.scancode.defineview.MyImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.view.SurfaceView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears flashSwitch's tag as well as the root's, since flashSwitch was located by tag
        // rather than by id.
        this.flashSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit. Assigning it drops any individual bits, and every
                // mask tested in executeBindings includes 0x8.
                dirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is title and id 7 is activity, matching the ids the setters notify; any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (7 == variableId) {
            setActivity((com.seldevo.android.ui.me.ScanCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 selects the titleLayout update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.ScanCodeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 selects the flashSwitch listener update.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleLayoutTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleLayoutTitle(com.seldevo.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is in neither mask 0xa nor 0xc, so it only keeps hasPendingBindings
                        // true until the next pass.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Swaps the flags to 0 under the lock, so a setter running during this pass leaves its
            // bit for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        com.seldevo.android.ui.me.ScanCodeActivity activity = null;
        android.view.View.OnClickListener activityFlashListenerAndroidViewViewOnClickListener = null;

        activityTitle = title;
        activity = this.activity;

        // Example: setActivity(a) sets 0x4, and 0x4 & 0xc is nonzero, so the listener is pointed
        // at a. If activity is null this block is skipped and the local listener stays null. The
        // check below then removes flashSwitch's click listener, while the kept flashListener
        // still refers to the previous activity.
        if ((dirtyFlags & 0xcL) != 0 && activity != null) {
            // reuse one listener instance and point it at the current activity
            FlashLightClickListener listener = this.flashListener;
            if (listener == null) {
                listener = new FlashLightClickListener();
                this.flashListener = listener;
            }
            // On this path activity is non-null, so setActivity returns the listener itself.
            activityFlashListenerAndroidViewViewOnClickListener = listener.setActivity(activity);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setTitle(activityTitle);
        }
        // 0xc combines the activity bit 0x4 and the invalidate-all bit 0x8; a null listener
        // removes the click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.flashSwitch.setOnClickListener(activityFlashListenerAndroidViewViewOnClickListener);
        }
        // Runs the child's pending bindings so the title set above reaches its views in this pass.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class FlashLightClickListener implements android.view.View.OnClickListener{
        private ScanCodeActivity activity;
        /**
         * Returns null for a null activity, so executeBindings never attaches a listener whose
         * onClick has no target.
         */
        public FlashLightClickListener setActivity(ScanCodeActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the activity's flashLightSwitch.
            activity.flashLightSwitch(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
