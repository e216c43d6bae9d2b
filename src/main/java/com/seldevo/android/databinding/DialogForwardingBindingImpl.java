/*
 * Binds the dialog_forwarding layout to a ShareDialog model by giving eight of its views click
 * listeners, each of which forwards the clicked view to one model method. setViewModel or
 * invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object's lock and, if any bit was set, rebuilds the listeners from
 * the current model. Each listener is a small static class that holds the model; it is cached in a
 * field and reused, so a model change retargets existing listeners instead of allocating new ones.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ShareDialog;

public class DialogForwardingBindingImpl extends DialogForwardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these four views are found by id, and none of them receives a listener. The root in
        // slot 0 and the views in slots 1–8 are matched through binding tags, which is why the
        // constructor clears those views' tags.
        sViewsWithIds.put(R.id.qqFriend, 9);
        sViewsWithIds.put(R.id.qqZone, 10);
        sViewsWithIds.put(R.id.download_icon, 11);
        sViewsWithIds.put(R.id.download_text, 12);
    }

    /**
     * Each clickable view has one cached listener, created on the first bind with a non-null model
     * and reused afterwards. The listener class, not the field name, decides which model method is
     * called: for example, mViewModelShareToWeChatListener holds a QqFriendClickListener, which
     * calls shareToQQ.
     */
    private DownloadClickListener mViewModelOnRequestExternalStoragePermissionListener;
    private ShareClickListener mViewModelShareLaterListener;
    private CancelClickListener mViewModelOnCancelListener;
    private QqZoneClickListener mViewModelShareToQZoneListener;
    private QqFriendClickListener mViewModelShareToWeChatListener;
    private CopyClickListener mViewModelShareToWeChatCircleListener;
    private WechatClickListener mViewModelOnWechatClickListener;
    private SaveClickListener mViewModelShareToWeiboListener;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full refresh; executeBindings acts
     * when either bit is set.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout root;

    public DialogForwardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: 0 is the root, 1–8 are the tag-located layouts and cancel,
        // and 9–12 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogForwardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Views located by tag have their tags cleared, while the four id-mapped views keep
        // theirs.
        this.cancel.setTag(null);
        this.copyLayout.setTag(null);
        this.datLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.four_layout.setTag(null);
        this.saveLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.twoLayout.setTag(null);
        this.wechatLayout.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then sets 0x2, so the
        // first executeBindings attaches listeners from whatever model has been set by that time.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. For example, a pending 0x1 from setViewModel
            // becomes 0x2, which still passes the 0x3 test, so no change is lost.
            dirtyFlags = 0x2L;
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
        // 2 is the same property id that setViewModel passes to notifyPropertyChanged. A value of
        // another type fails the ShareDialog cast with ClassCastException, and any other id
        // returns false.
        if (2 == variableId) {
            setViewModel((ShareDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareDialog viewModel) {
        // The model is stored before the flag is set, so the rebind requested below reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2: with the flags at 0x2, setting a model gives 0x3, and a
            // single rebind handles both.
            dirtyFlags |= 0x1L;
        }
        // Property-change observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags cleared under the lock, so a change made while
        // bindings run sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses a single model even if
        // setViewModel runs at the same time.
        com.seldevo.android.view.widget.ShareDialog viewModel = this.viewModel;
        // These listeners stay null when the model is null, and the setOnClickListener calls below
        // then remove click handling from all eight views.
        ShareClickListener viewModelShareLaterListener = null;
        CancelClickListener viewModelOnCancelListener = null;
        QqZoneClickListener viewModelShareToQZoneListener = null;
        QqFriendClickListener viewModelShareToWeChatListener = null;
        CopyClickListener viewModelShareToWeChatCircleListener = null;
        WechatClickListener viewModelOnWechatClickListener = null;
        SaveClickListener viewModelShareToWeiboListener = null;
        DownloadClickListener viewModelOnRequestExternalStoragePermissionListener = null;

        // Each cached listener is created on first use and retargeted with setValue. Because
        // viewModel is non-null inside this block, setValue returns the listener itself.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::shareLater
                viewModelShareLaterListener = ((mViewModelShareLaterListener == null) ? (mViewModelShareLaterListener = new ShareClickListener()) : mViewModelShareLaterListener).setValue(viewModel);
                // read viewModel::onCancel
                viewModelOnCancelListener = ((mViewModelOnCancelListener == null) ? (mViewModelOnCancelListener = new CancelClickListener()) : mViewModelOnCancelListener).setValue(viewModel);
                // read viewModel::shareToQZone
                viewModelShareToQZoneListener = ((mViewModelShareToQZoneListener == null) ? (mViewModelShareToQZoneListener = new QqZoneClickListener()) : mViewModelShareToQZoneListener).setValue(viewModel);
                // read viewModel::shareToWeChat
                viewModelShareToWeChatListener = ((mViewModelShareToWeChatListener == null) ? (mViewModelShareToWeChatListener = new QqFriendClickListener()) : mViewModelShareToWeChatListener).setValue(viewModel);
                // read viewModel::shareToWeChatCircle
                viewModelShareToWeChatCircleListener = ((mViewModelShareToWeChatCircleListener == null) ? (mViewModelShareToWeChatCircleListener = new CopyClickListener()) : mViewModelShareToWeChatCircleListener).setValue(viewModel);
                // read viewModel::onWechatClick
                viewModelOnWechatClickListener = ((mViewModelOnWechatClickListener == null) ? (mViewModelOnWechatClickListener = new WechatClickListener()) : mViewModelOnWechatClickListener).setValue(viewModel);
                // read viewModel::shareToWeibo
                viewModelShareToWeiboListener = ((mViewModelShareToWeiboListener == null) ? (mViewModelShareToWeiboListener = new SaveClickListener()) : mViewModelShareToWeiboListener).setValue(viewModel);
                // read viewModel::onRequestExternalStoragePermission
                viewModelOnRequestExternalStoragePermissionListener = ((mViewModelOnRequestExternalStoragePermissionListener == null) ? (mViewModelOnRequestExternalStoragePermissionListener = new DownloadClickListener()) : mViewModelOnRequestExternalStoragePermissionListener).setValue(viewModel);
            }
        }
        // The wiring as executed is cancel to onCancel, copyLayout to shareToWeChatCircle,
        // datLayout to onRequestPermission, four_layout to shareToQQ, saveLayout to shareToWeibo,
        // shareLayout to onLater, twoLayout to shareToQZone and wechatLayout to shareToWeChat.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancel.setOnClickListener(viewModelOnCancelListener);
            this.copyLayout.setOnClickListener(viewModelShareToWeChatCircleListener);
            this.datLayout.setOnClickListener(viewModelOnRequestExternalStoragePermissionListener);
            this.four_layout.setOnClickListener(viewModelShareToWeChatListener);
            this.saveLayout.setOnClickListener(viewModelShareToWeiboListener);
            this.shareLayout.setOnClickListener(viewModelShareLaterListener);
            this.twoLayout.setOnClickListener(viewModelShareToQZoneListener);
            this.wechatLayout.setOnClickListener(viewModelOnWechatClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener {
        /**
         * The value is non-null whenever this listener is attached, because executeBindings uses
         * the listener only after setValue has received a non-null model.
         */
        private ShareDialog value;

        /**
         * Returns null for a null value, so the result can be passed straight to
         * setOnClickListener to clear the handler; otherwise it returns this for chaining.
         */
        public CancelClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to ShareDialog.onCancel; this listener is attached to
            // cancel.
            this.value.onCancel(arg0);
        }
    }
    /**
     * Follows the same setValue contract as CancelClickListener.
     */
    public static class CopyClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public CopyClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to copyLayout.
            this.value.shareToWeChatCircle(arg0);
        }
    }
    public static class DownloadClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public DownloadClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The class named Download forwards to onRequestPermission and is
            // attached to datLayout.
            this.value.onRequestPermission(arg0);
        }
    }
    public static class QqZoneClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public QqZoneClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to twoLayout.
            this.value.shareToQZone(arg0);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public ShareClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to shareLayout and calls onLater.
            this.value.onLater(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public SaveClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to saveLayout.
            this.value.shareToWeibo(arg0);
        }
    }
    public static class QqFriendClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public QqFriendClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to four_layout.
            this.value.shareToQQ(arg0);
        }
    }
    public static class WechatClickListener implements android.view.View.OnClickListener {
        private ShareDialog value;

        public WechatClickListener setValue(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to wechatLayout.
            this.value.shareToWeChat(arg0);
        }
    }

}
