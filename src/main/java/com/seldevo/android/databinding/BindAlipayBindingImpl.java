/*
 * Binds the Alipay form layout and wires its bind button to the current BindAlipayActivity.
 * setVariable or setActivity stores the activity, sets dirty bit 0x1 and schedules a pass.
 * executeBindings takes and clears the flags under the lock, then installs a listener that
 * forwards clicks to the activity, or removes the listener when the activity is null. One
 * BindAlipayClickListener is created lazily and reused on later passes.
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
import com.seldevo.android.ui.me.BindAlipayActivity;

public class BindAlipayBindingImpl extends BindAlipayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the bind button, is not in this table; mapBindings finds it by the view tag the
        // layout gave it.
        sViewsWithIds.put(R.id.bind_name, 2);
        sViewsWithIds.put(R.id.real_name, 3);
        sViewsWithIds.put(R.id.account, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private BindAlipayClickListener clickListener;

    public BindAlipayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindAlipayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 4 to accountEdit, 1 to bindButton, 2 to bindNameText and 3 to
        // realNameEdit.
        super(bindingComponent, root, 0
                , (EditText) bindings[4], (TextView) bindings[1], (TextView) bindings[2]
                , (EditText) bindings[3]
        );
        // Clears that lookup tag from the button now that it is held in a field.
        this.bindButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2 alone, dropping the all-ones start value; a later setActivity adds
            // 0x1, giving 0x3.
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
        // Only id 8 is accepted; any other id returns false and changes nothing, and a
        // non-BindAlipayActivity value for id 8 throws ClassCastException at the cast.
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
        // Tells property listeners that the bindable value changed, then schedules executeBindings
        // to apply it.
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
        BindAlipayClickListener activityOnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding = null;

        // bit 0x1: activity changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity the local stays null, so the button loses its click listener
            // while the cached listener is left as it was.
            if (activityJavaLangObject != null) {
                BindAlipayClickListener temp = this.clickListener;
                if (temp == null) {
                    temp = new BindAlipayClickListener();
                    this.clickListener = temp;
                }
                BindAlipayClickListener value = temp.setActivity(activityJavaLangObject);
                activityOnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding = value;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: the first pass sees flags 0x2 and no activity, so null is set; after
            // setActivity(a) the flags are 0x1, the listener takes a and is installed.
            this.bindButton.setOnClickListener(activityOnBindAlipayAndroidWidgetButtonJavaLangObjectViewBinding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations

    public static class BindAlipayClickListener implements android.view.View.OnClickListener {
        private BindAlipayActivity activity;

        public BindAlipayClickListener setActivity(BindAlipayActivity value) {
            this.activity = value;
            // Returning null for a null activity lets the result go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to bindAlipay on the activity held here.
            activity.bindAlipay(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
