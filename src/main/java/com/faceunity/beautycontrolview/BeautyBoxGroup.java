/*
 * Keeps at most one BeautyBox child checked and remembers its id. The constructor installs a
 * hierarchy listener that hooks each BeautyBox as it is added as a direct child. Every reported
 * change then goes through onBoxChanged, which updates checkedId, unchecks the other boxes and
 * passes the change on to the group's listener.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of BeautyBoxes of which one at a time is checked: checking a box unchecks the others. The
 * listener hears of every box whose state is set, with the box's id.
 */
public class BeautyBoxGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;

    public BeautyBoxGroup(Context context) {
        this(context, null);
    }

    public BeautyBoxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed in the constructor, so children inflated from XML afterwards are hooked as
        // they arrive. Only direct children that are BeautyBoxes get a listener. A ViewGroup holds
        // one hierarchy listener, so setting another from outside would stop new boxes being
        // hooked.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof BeautyBox) {
                    ((BeautyBox) child).setOnCheckedChangeListener(new BeautyBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(BeautyBox box, boolean isChecked) {
                            onBoxChanged(box, isChecked);
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void onBoxChanged(BeautyBox box, boolean isChecked) {
        if (isChecked) {
            // The id is recorded before the other boxes are unchecked. Any uncheck of another box
            // that comes back here therefore does not match checkedId and cannot clear it.
            checkedId = box.getId();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only boxes that are still checked are changed. The box itself and children that
                // are not BeautyBoxes are skipped.
                if (child != box && child instanceof BeautyBox && ((BeautyBox) child).isChecked()) {
                    ((BeautyBox) child).setChecked(false);
                }
            }
        } else if (checkedId == box.getId()) {
            // An uncheck clears the id only for the recorded box. For example, with checkedId 5,
            // unchecking box 7 leaves it at 5.
            checkedId = View.NO_ID;
        }
        if (listener != null) {
            // Also called for unchecks, with that box's id and false. The group's current id is
            // read through getCheckedBeautyBoxId instead.
            listener.onCheckedChanged(this, box.getId(), isChecked);
        }
    }

    public int getCheckedBeautyBoxId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BeautyBoxGroup group, int checkedId, boolean isChecked);
    }
}
