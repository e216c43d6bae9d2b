/*
 * Keeps at most one CompoundButton child checked and reports the result once per change. Each
 * direct CompoundButton child is hooked as it is added. A change runs through onButtonChanged,
 * which unchecks the sibling buttons under the updating guard, updates checkedId and then calls
 * the listener with the id that is now checked.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Check boxes that act as tabs: at most one is checked, and checking the checked one again
 * unchecks it. The listener gets the checked id, or View.NO_ID when none is left checked.
 */
public class CheckGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    /**
     * True while sibling buttons are being unchecked. Their callbacks return at once instead of
     * re-entering and reporting each uncheck on its own.
     */
    private boolean updating;

    public CheckGroup(Context context) {
        this(context, null);
    }

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof CompoundButton) {
                    ((CompoundButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            onButtonChanged(button, isChecked);
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void onButtonChanged(CompoundButton button, boolean isChecked) {
        if (updating) {
            return;
        }
        updating = true;
        if (isChecked) {
            // All other buttons are set off, not only checked ones. A button that is already off
            // raises no callback, and the callbacks that do come are stopped by the guard.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof CompoundButton) {
                    ((CompoundButton) child).setChecked(false);
                }
            }
            // Set after the loop; the guard already keeps the sibling unchecks from touching it.
            checkedId = button.getId();
        } else if (checkedId == button.getId()) {
            // Only the recorded button clears the id. Tapping the checked tab again unchecks it,
            // and the listener then gets View.NO_ID.
            checkedId = View.NO_ID;
        }
        // Reset before the listener runs, so a listener that checks a button itself is handled as
        // a normal change.
        updating = false;
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    public int getCheckedCheckBoxId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckGroup group, int checkedId);
    }
}
