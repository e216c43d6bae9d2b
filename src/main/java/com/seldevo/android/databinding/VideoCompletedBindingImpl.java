/*
 * Connects the layout_video_completed views to VideoCompletedBinding and routes their clicks to a
 * bound VideoCompletedLayout. setVideoCompletedLayout stores the object, sets dirty bit 0x1,
 * notifies property 8 and requests a rebind, while invalidateAll sets bit 0x2. On the next
 * executeBindings either bit points two reusable listener objects at the stored layout and
 * attaches them. The container gets one that calls onCloseClick, and the replay, share and
 * download buttons all get one that calls onShareClick.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.view.widget.VideoCompletedLayout;

public class VideoCompletedBindingImpl extends VideoCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id: all five slots come from mapBindings, and the constructor then
        // clears the tags of every mapped view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // listeners
    private ReplayClickListener mReplayListener;
    /**
     * Both listeners are created on first use in executeBindings and then reused; a rebind only
     * changes which layout object they call.
     */
    private ActionClickListener mActionListener;

    public VideoCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is bindings[4] container, [1] replay, [3] share, [2] download; another order
        // would attach listeners to the wrong views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.containerLayout.setTag(null);
        this.replayButton.setTag(null);
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        setRootTag(root);
        // Leaves the word at 0x2, so the first executeBindings attaches listeners even when no
        // layout has been set, in which case each listener is null.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVideoCompletedLayout((VideoCompletedLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object, sets bit 0x1 under the lock, notifies observers of property 8, then asks
     * for a rebind; passing null clears all four click handlers on that rebind.
     */
    @Override
    public void setVideoCompletedLayout(@Nullable VideoCompletedLayout VideoCompletedLayout) {
        this.videoCompletedLayout = VideoCompletedLayout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both listeners are built from the same object even if the setter runs again
        // meanwhile.
        VideoCompletedLayout videoCompletedLayout = this.videoCompletedLayout;
        ReplayClickListener videoCompletedLayoutOnCloseClickAndroidViewViewOnClickListener = null;
        ActionClickListener videoCompletedLayoutOnShareClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0x1 from the setter and bit 0x2 from invalidateAll. After
        // construction the word is 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the layout is null, both locals stay null and no listener object is
                // created.
                if (videoCompletedLayout != null) {
                    // read videoCompletedLayout::onCloseClick
                    videoCompletedLayoutOnCloseClickAndroidViewViewOnClickListener = (((mReplayListener == null) ? (mReplayListener = new ReplayClickListener()) : mReplayListener).setLayout(videoCompletedLayout));
                    // read videoCompletedLayout::onShareClick
                    videoCompletedLayoutOnShareClickAndroidViewViewOnClickListener = (((mActionListener == null) ? (mActionListener = new ActionClickListener()) : mActionListener).setLayout(videoCompletedLayout));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting a null listener here removes any handler that an earlier rebind attached.
            this.containerLayout.setOnClickListener(videoCompletedLayoutOnCloseClickAndroidViewViewOnClickListener);
            this.replayButton.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOnClickListener);
            this.downloadButton.setOnClickListener(videoCompletedLayoutOnShareClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class ReplayClickListener implements android.view.View.OnClickListener{
        private VideoCompletedLayout value;
        /**
         * Returns this only when a layout was given, so the result can go straight into
         * setOnClickListener; a null layout yields a null listener.
         */
        public ReplayClickListener setLayout(VideoCompletedLayout value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the layout's onCloseClick.
            value.onCloseClick(arg0); 
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private VideoCompletedLayout value;
        public ActionClickListener setLayout(VideoCompletedLayout value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the layout's onShareClick.
            value.onShareClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
