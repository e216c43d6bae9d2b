/*
 * Fills one wheel with the items and, when sub-items are given, a second wheel whose contents are
 * replaced each time the first one moves. setPicker can be called again to replace both wheels.
 * returnData reads the two positions, maps a missing or empty sub-list to -1 and passes both to
 * the listener with a third option of -1.
 */
package com.quavifen.library.wheel;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Picks an item and, when given, one of its sub-items on linked wheels (e.g. province and city).
 * Items show their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker first;
    private NumberPicker second;
    /**
     * Entry i lists the sub-items of item i, and the list may be shorter than the items or hold
     * null or empty lists.
     */
    private List<List<T>> subItems;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        outSideCancelable = builder.outSideCancelable;
        centerTextColor = builder.centerTextColor;
        textSize = builder.textSize;
        initBar(0, null, builder.cancelText, builder.cancelColor, builder.submitText, builder.submitColor);
        if (builder.dividerColor != 0) {
            setDividerColor(builder.dividerColor);
        }
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        wheels.removeAllViews();
        // The range runs from 0 to size-1, for example 0..2 for three items, and an empty list
        // still gets one blank slot.
        first = addWheel(0, Math.max(items.size() - 1, 0), 0);
        // NumberPicker needs at least as many names as there are values in its range, and names()
        // always gives that many.
        first.setDisplayedValues(names(items));
        second = null;
        if (subItems != null) {
            second = addWheel(0, 0, 0);
            fillSecond(0);
            // Only with sub-items does the first wheel refill the second, and the earlier wheels
            // and their listeners were removed above.
            first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillSecond(newVal);
                }
            });
        }
    }

    private void fillSecond(int index) {
        List<T> items = index < subItems.size() ? subItems.get(index) : null;
        // Cleared first because the old names may be fewer than the new range: growing from 2 to 5
        // sub-items would otherwise index past the old array.
        second.setDisplayedValues(null);
        // A missing or empty sub-list leaves a single blank slot, 0..0.
        second.setMaxValue(items == null || items.isEmpty() ? 0 : items.size() - 1);
        second.setDisplayedValues(items == null || items.isEmpty() ? new String[]{""} : names(items));
        // Each move of the first wheel resets the second to its first sub-item.
        second.setValue(0);
    }

    private String[] names(List<T> items) {
        // Holds at least one entry, so an empty list yields a single blank name, and the blank in
        // slot 0 survives only then.
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        return names;
    }

    /**
     * A level that is absent or empty is reported as -1.
     */
    @Override
    protected void returnData(View clickView) {
        if (first == null) {
            return;
        }
        int option2 = -1;
        if (second != null) {
            // Same lookup as fillSecond: with 2 sub-lists and the first wheel at 2, option2
            // becomes -1.
            List<T> items = first.getValue() < subItems.size() ? subItems.get(first.getValue()) : null;
            option2 = items == null || items.isEmpty() ? -1 : second.getValue();
        }
        // The third option is always -1, because there are only two wheels.
        listener.onOptionsSelect(first.getValue(), option2, -1, clickView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText;
        private String cancelText;
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        /**
         * 0 means no frame, because the constructor then skips setDividerColor.
         */
        private int dividerColor;
        private int centerTextColor = 0xff2a2a2a;
        private int textSize;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            centerTextColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /**
         * The item type is chosen at each build call, not by the Builder.
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
