/*
 * Keeps the picked moment in one Calendar and mirrors it on up to six wheels. On every wheel
 * change, readWheels writes all shown wheels into the Calendar, caps the day and clamps to the
 * range. Then updateWheels rewrites each wheel's range and value from it, so the day count follows
 * the month and out-of-range picks snap back. When the wheels are read, fields without a wheel
 * keep their value, except the day, which becomes 1.
 */
package com.quavifen.library.wheel;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date (and time) on wheels for year, month, day, hour, minute and second, each shown or
 * not as setType says, kept within the range.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    /**
     * Slot i shows CALENDAR_FIELDS[i], and a slot stays null when type[i] is false.
     */
    private final NumberPicker[] fields = new NumberPicker[6];
    private final Calendar value = Calendar.getInstance();
    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        outSideCancelable = builder.outSideCancelable;
        // Only the time is copied, so later changes to the Builder's Calendar don't reach the
        // picker.
        value.setTime(builder.date != null ? builder.date.getTime() : new Date());
        clamp();
        initBar(builder.layoutRes, builder.customListener, null, 0xff057dff, null, 0xff057dff);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                updateWheels();
            }
        };
        // type needs at least six entries, and type[i] decides wheel i in order from year to
        // second.
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                // The range and value come from updateWheels below.
                fields[i] = addWheel(0, 0, 0);
                fields[i].setOnValueChangedListener(onChange);
            }
        }
        updateWheels();
        if (builder.dividerColor != 0) {
            setDividerColor(builder.dividerColor);
        }
        setLineSpacing(builder.lineSpacing);
    }

    private void clamp() {
        if (start != null && value.before(start)) {
            // end is checked last, so it wins if start lies after it.
            value.setTime(start.getTime());
        }
        if (end != null && value.after(end)) {
            value.setTime(end.getTime());
        }
    }

    private void readWheels() {
        // Sets day 1 first so that setting the month cannot roll the date: day 31 with the month
        // moved to February would otherwise land in March.
        value.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (fields[i] != null && i != 2) {
                // The month wheel shows 1 to 12, while Calendar months count from 0.
                value.set(CALENDAR_FIELDS[i], i == 1 ? fields[i].getValue() - 1 : fields[i].getValue());
            }
        }
        int day = fields[2] != null ? fields[2].getValue() : 1;
        // Caps the day at the month's length, for example 31 picked with April shown gives 30.
        value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
    }

    private void updateWheels() {
        // Without a range, years run from 1900 to 2100. Months and days are not narrowed at the
        // ends of the range; clamp snaps the value back instead.
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        // The day range follows the current month, for example 1 to 29 for a leap-year February.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, value.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (fields[i] != null) {
                fields[i].setMinValue(ranges[i][0]);
                fields[i].setMaxValue(ranges[i][1]);
                // The month wheel shows the 0-based Calendar month plus 1.
                fields[i].setValue(i == 1 ? value.get(CALENDAR_FIELDS[i]) + 1 : value.get(CALENDAR_FIELDS[i]));
            }
        }
    }

    /**
     * Hands the picked date to the select listener.
     */
    public void returnData() {
        // Lets a custom bar's confirm button report the pick without a view to pass, and the
        // dialog stays open.
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        // Reads the wheels first so the reported date matches them.
        readWheels();
        listener.onTimeSelect(value.getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int layoutRes;
        private CustomListener customListener;
        /**
         * By default only year, month and day are shown.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private boolean outSideCancelable = true;
        private int dividerColor;
        private float lineSpacing = 1f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacing = multiplier;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
