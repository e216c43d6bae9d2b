/*
 * Binds the WeChat form layout and points its bind button at the current BindWechatActivity.
 * setVariable or setActivity stores the activity, raises dirty bit 0x1 and schedules a pass.
 * executeBindings snapshots and clears the flags under the lock, then sets a click listener that
 * forwards to the activity, or null when there is none. A single BindWechatClickListener is
 * created on first need and reused afterward.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.BindWechatActivity;

public class BindWechatBindingImpl extends BindWechatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the bind button, has no entry here; mapBindings locates it by the tag the layout
        // set on it.
        sViewsWithIds.put(R.id.bind_name, 2);
        sViewsWithIds.put(R.id.real_name, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private BindWechatClickListener clickListener;

    public BindWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, the tagged button at 1 and the two ids above at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BindWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[3]
        );
        // Removes the lookup tag from the button once it is held in a field.
        this.bindButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 replaces the all-ones start value; a following setActivity ORs in
            // 0x1 for a combined 0x3.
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

        boolean variableSet = true;
        // Id 8 is the only one handled; other ids return false with no effect, and a value of
        // another type under id 8 fails at the cast with ClassCastException.
        if (8 == variableId) {
            setActivity((BindWechatActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BindWechatActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change, then schedules executeBindings to rewire the
        // button.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindWechatActivity activityJavaLangObject = activity;
        BindWechatClickListener activityOnBindWechatAndroidWidgetButtonJavaLangObjectViewBinding = null;

        // bit 0x1: activity changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

            // When the activity is null the local stays null, so the button's listener is cleared
            // and the cached listener keeps its old activity.
            if (activityJavaLangObject != null) {
                BindWechatClickListener temp = this.clickListener;
                if (temp == null) {
                    temp = new BindWechatClickListener();
                    this.clickListener = temp;
                }
                BindWechatClickListener value = temp.setActivity(activityJavaLangObject);
                activityOnBindWechatAndroidWidgetButtonJavaLangObjectViewBinding = value;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction flags are 0x2 and the activity is null, so null is
            // set; after setActivity(a) the flags are 0x1 and the reused listener carrying a is
            // installed.
            this.bindButton.setOnClickListener(activityOnBindWechatAndroidWidgetButtonJavaLangObjectViewBinding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations

    public static class BindWechatClickListener implements android.view.View.OnClickListener {
        private BindWechatActivity activity;

        public BindWechatClickListener setActivity(BindWechatActivity value) {
            this.activity = value;
            // A null result for a null activity lets callers hand it straight to
            // setOnClickListener to clear the button.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to bindWechat on the stored activity.
            activity.bindWechat(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
