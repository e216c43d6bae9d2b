/*
 * Keeps at most one checked CheckBox among its direct children, like a radio group that also lets
 * the checked box be unchecked, leaving no selection. A private hierarchy listener attaches
 * ChildCheckedChangeListener to each CheckBox as it is added; user toggles flow through that
 * listener, while programmatic changes go through setCheckedById. Both paths flip other boxes only
 * while ignoreCheckedChanges is true, so those flips do not re-enter the listener, and both end in
 * setCheckedId, which stores the id and notifies the OnCheckBoxGroupCheckedListener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class CheckBoxGroupLayout extends LinearLayout {

    /**
     * Id of the checked child, or -1 when none is checked.
     */
    private int checkedId = -1;
    private static final String TAG = "l";
    private OnCheckBoxGroupCheckedListener onCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private HierarchyChangeForwarder hierarchyListener;
    /**
     * True while this class itself toggles a child, so ChildCheckedChangeListener ignores those
     * events.
     */
    private boolean ignoreCheckedChanges = false;

    /**
     * Only this constructor forces vertical orientation; the attribute constructor leaves it to
     * XML, where LinearLayout defaults to horizontal.
     */
    public CheckBoxGroupLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        initListeners();
    }

    public CheckBoxGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    private void initListeners() {
        checkedChangeListener = new ChildCheckedChangeListener();
        hierarchyListener = new HierarchyChangeForwarder();
        // The forwarder is installed on super so that the override below stores a caller's
        // listener as its delegate instead of replacing the forwarder.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyListener.delegateListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A checked child added during inflation has already set checkedId; it is re-checked under
        // the guard and setCheckedId runs again, notifying any listener registered by then.
        if (checkedId != -1) {
            ignoreCheckedChanges = true;
            setChildChecked(checkedId, true);
            ignoreCheckedChanges = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CheckBox) {
            final CheckBox childView = (CheckBox) child;
            if (childView.isChecked()) {
                ignoreCheckedChanges = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                ignoreCheckedChanges = false;
                setCheckedId(childView.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void setCheckedById(@IdRes int id) {
        // Reselecting the current id does nothing, and -1 clears. The toggles below are
        // guarded by ignoreCheckedChanges, so ChildCheckedChangeListener skips them.
        if (id != -1 && (id == checkedId)) {
            return;
        }
        // With 10 checked, setCheckedById(20) unchecks 10, checks 20 and reports 20; clearCheck
        // passes -1, unchecks 10 and reports -1.
        ignoreCheckedChanges = true;
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }
        if (id != -1) {
            setChildChecked(id, true);
        }
        ignoreCheckedChanges = false;
        setCheckedId(id);
    }

    /**
     * Notifies on every call, including -1 for a cleared selection.
     */
    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onSelected(this, checkedId);
        }
    }

    /**
     * Searches by id and does nothing when no CheckBox carries it.
     */
    private void setChildChecked(int id, boolean checked) {
        View checkedView = findViewById(id);
        if (checkedView != null && checkedView instanceof CheckBox) {
            ((CheckBox) checkedView).setChecked(checked);
        }
    }

    @IdRes
    public int getCheckedCheckBoxId() {
        return checkedId;
    }

    public void clearCheck() {
        setCheckedById(-1);
    }

    private class ChildCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (ignoreCheckedChanges) {
                return;
            }
            // A tap on box 20 while 10 is checked unchecks 10 under the guard and reports 20;
            // tapping the checked box 20 again reports -1.
            int resId = buttonView.getId();
            ignoreCheckedChanges = true;
            if (checkedId != -1 && checkedId != resId) {
                setChildChecked(checkedId, false);
            }
            ignoreCheckedChanges = false;
            setCheckedId(isChecked ? resId : -1);
        }
    }

    /**
     * <p>This listener gives child check boxes an Id and the checked change listener
     * when they are added to the CheckBoxGroupLayout hierarchy.</p>
     */
    private class HierarchyChangeForwarder implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegateListener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only CheckBoxes that are direct children are wired, and each needs an id because the
            // group tracks its selection by id.
            if (parent == CheckBoxGroupLayout.this && child instanceof CheckBox) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }

                ((CheckBox) child).setOnCheckedChangeListener(checkedChangeListener);
            }

            // The caller's listener sees every added child, CheckBox or not.
            if (delegateListener != null) {
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the listener stops a removed box from changing the selection; checkedId
            // itself is left unchanged.
            if (parent == CheckBoxGroupLayout.this && child instanceof CheckBox) {
                ((CheckBox) child).setOnCheckedChangeListener(null);
            }

            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckBoxGroupCheckedListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * <p>Interface definition for a callback to be invoked when a checked CheckBox changed in
     * this group.</p>
     */
    public interface OnCheckBoxGroupCheckedListener {
        /**
         * <p>Called when the checked CheckBox has changed. When the
         * selection is cleared, checkedId is {@code -1}.</p>
         *
         * @param group     the group in which the checked CheckBox has changed
         * @param checkedId the unique identifier of the newly checked CheckBox
         */
        void onSelected(CheckBoxGroupLayout group, @IdRes int checkedId);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports this class's name to accessibility services.
        return CheckBoxGroupLayout.class.getName();
    }
}
