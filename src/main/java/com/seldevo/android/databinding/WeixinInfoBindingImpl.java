/*
 * Builds the concrete binding for the WeChat info layout. It maps four views, tracks two dirty
 * bits and turns the bound activity into a click listener on unbindButton. setActivity or
 * setVariable with id 8 stores the activity and requests a rebind. executeBindings then installs a
 * cached listener that calls the activity's unBindWechat, or removes the listener when the
 * activity is null.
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
import com.seldevo.android.ui.me.BindWechatActivity;
import com.seldevo.android.view.widget.AhImageView;

public class WeixinInfoBindingImpl extends WeixinInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only two ids are listed; slot 1, unbindButton, is located by mapBindings without an id
        // entry, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_lock, 2);
        sViewsWithIds.put(R.id.bind_name, 3);
    }

    /**
     * Cached across passes so that each rebind reuses one listener object and only swaps the
     * activity it points to.
     */
    private BindWechatClickListener mActivityUnBindWechatAndroidViewViewOnClickListener;
    /**
     * All bits set at first, so both bits in the 0x3 mask count as dirty until the constructor
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WeixinInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, unbindButton and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeixinInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is rootLayout, 3 bindName, 2 iconLock and 1 unbindButton, in the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (AhImageView) bindings[2]
                , (TextView) bindings[1]
        );
        rootLayout.setTag(null);
        // Both views were located by tag during mapping, so both tags are cleared before
        // setRootTag stores this binding on the root view.
        unbindButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it lies in the 0x3 mask, so the listener is rewired on
            // the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 8 is handled; any other id leaves variableSet false. A value that is not a
        // BindWechatActivity throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 8: {
                setActivity((BindWechatActivity) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BindWechatActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x1 marks a changed activity; ORing keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        // 8 matches the id handled in setVariable.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindWechatActivity activity = this.activity;
        BindWechatClickListener activityUnBindWechatAndroidViewViewOnClickListener = null;
        // After setActivity alone the flags are 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt; with flags 0 the button is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // Creates the listener on first use only, then reuses the cached instance.
                activityUnBindWechatAndroidViewViewOnClickListener = (mActivityUnBindWechatAndroidViewViewOnClickListener == null) ? (mActivityUnBindWechatAndroidViewViewOnClickListener = new BindWechatClickListener()) : mActivityUnBindWechatAndroidViewViewOnClickListener;
                activityUnBindWechatAndroidViewViewOnClickListener = activityUnBindWechatAndroidViewViewOnClickListener.withActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The value is null when the activity is null, which removes any earlier click handler
            // from the button.
            this.unbindButton.setOnClickListener(activityUnBindWechatAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to the stored activity's unBindWechat, passing the clicked view.
     */
    public static class BindWechatClickListener implements View.OnClickListener {
        private BindWechatActivity value;

        public BindWechatClickListener withActivity(BindWechatActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // withActivity only with a non-null activity.
            this.value.unBindWechat(arg0);
        }
    }
}
