/*
 * Binds the account info layout to a BindAlipayActivity so that its button calls unBindAlipay on
 * that activity. mapBindings fills four slots, the root among them, which go to the parent's
 * constructor. The layout carries no separate root field here. setVariable or setActivity stores
 * the activity, raises dirty bit 0x1 and schedules a pass, and executeBindings then installs or
 * clears the click listener. One UnbindAlipayClickListener is created lazily and reused.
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
import com.seldevo.android.ui.me.BindAlipayActivity;
import com.seldevo.android.view.widget.AhImageView;

public class UnbindAlipayBindingImpl extends IncludeAlipayInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1, a TextView, is absent from this table, so mapBindings finds it by the tag the
        // layout gave it.
        sViewsWithIds.put(R.id.icon_lock, 2);
        sViewsWithIds.put(R.id.account_info, 3);
    }

    private UnbindAlipayClickListener clickListener;

    public UnbindAlipayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UnbindAlipayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view from slot 0 is handed to the parent as the LinearLayout argument rather
        // than kept in a field of this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (LinearLayout) bindings[0], (AhImageView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the plain lookup tags on the parent's accountLayout and bindButton now that both
        // are held in fields.
        this.accountLayout.setTag(null);
        this.bindButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 alone, so a later setActivity that ORs in 0x1 yields 0x3.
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
        // Only id 8 is handled; other ids return false and change nothing, and a value under id 8
        // that is not a BindAlipayActivity fails at the cast.
        if (8 == variableId) {
            setActivity((BindAlipayActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BindAlipayActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the new value, then schedules executeBindings to apply
        // it.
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
        BindAlipayActivity activityJavaLangObject = activity;
        UnbindAlipayClickListener activityOnUnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding = null;

        // bit 0x1: activity changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

            // With no activity the local stays null, so the button's click listener is removed and
            // the cached listener keeps its previous activity.
            if (activityJavaLangObject != null) {
                UnbindAlipayClickListener temp = this.clickListener;
                if (temp == null) {
                    temp = new UnbindAlipayClickListener();
                    this.clickListener = temp;
                }
                UnbindAlipayClickListener value = temp.setActivity(activityJavaLangObject);
                activityOnUnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding = value;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction the flags are 0x2 with no activity, so null is set;
            // after setActivity(a) they are 0x1 and the reused listener holding a is installed.
            this.bindButton.setOnClickListener(activityOnUnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations

      public static class UnbindAlipayClickListener implements android.view.View.OnClickListener{
        private BindAlipayActivity activity;

        public UnbindAlipayClickListener setActivity(BindAlipayActivity value) {
            this.activity = value;
            // Returns null for a null activity so the result can go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to unBindAlipay on the stored activity.
            activity.unBindAlipay(arg0);
        }
    }
}
