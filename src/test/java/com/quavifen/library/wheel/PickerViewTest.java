/*
 * Opens TimePickerView and OptionsPickerView under Robolectric, turns their wheels as NumberPicker
 * children of the dialog, and reads back what the selection listener receives. content returns the
 * first child of the latest dialog's content frame: its child 0 is the bar holding the submit
 * button and its child 1 holds the wheels. NumberPicker.setValue does not notify the change
 * listener, so each test calls the listener through the shadow to make linked wheels update.
 */
package com.quavifen.library.wheel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The birthday and city pickers of the profile page hand back what their wheels show. */
@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    private static ViewGroup content() {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return root;
    }

    @Test
    public void theDatePickerReturnsTheWheelDateWithinItsRange() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final Date[] picked = new Date[1];
        Calendar date = Calendar.getInstance();
        // Calendar months count from 0, so this is 1996-01-31, and the range below runs from
        // 1902-01-01 to 2020-06-10.
        date.set(1996, 0, 31);
        Calendar start = Calendar.getInstance();
        start.set(1902, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2020, 5, 10);
        TimePickerView picker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                picked[0] = d;
            }
        }).setDate(date).setRangDate(start, end).setType(new boolean[]{true, true, true, false, false, false}).build();
        picker.show();
        ViewGroup wheels = (ViewGroup) content().getChildAt(1);
        // The type array turns on only year, month and day, hence three wheels.
        assertEquals(3, wheels.getChildCount());
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        // Moves from January to February with the day still at 31; 1996 is a leap year, so the day
        // wheel must shrink to 29 and returnData must give the clamped 1996-02-29.
        month.setValue(2);
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 1, 2);
        assertEquals(29, ((NumberPicker) wheels.getChildAt(2)).getMaxValue());

        picker.returnData();
        assertEquals("1996-02-29", new SimpleDateFormat("yyyy-MM-dd").format(picked[0]));
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        // The year wheel stops at the range end, 2020.
        assertEquals(2020, year.getMaxValue());
    }

    @Test
    public void theCityPickerLinksItsSecondWheelAndReportsBothLevels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final int[] picked = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                picked[0] = options1;
                picked[1] = options2;
                picked[2] = options3;
            }
        }).setSubmitText("").build();
        // "A" has one city and "B" has two, so choosing B must refill the second wheel with two
        // entries.
        List<List<String>> cities = Arrays.asList(Collections.singletonList("a1"), Arrays.asList("b1", "b2"));
        picker.setPicker(Arrays.asList("A", "B"), cities);
        picker.show();
        ViewGroup wheels = (ViewGroup) content().getChildAt(1);
        NumberPicker first = (NumberPicker) wheels.getChildAt(0);
        NumberPicker second = (NumberPicker) wheels.getChildAt(1);
        first.setValue(1);
        shadowOf(first).getOnValueChangeListener().onValueChange(first, 0, 1);
        assertArrayEquals(new String[]{"b1", "b2"}, second.getDisplayedValues());
        // Set without calling the listener: the picker is expected to read the wheel's current
        // value on submit.
        second.setValue(1);

        View submit = ((ViewGroup) content().getChildAt(0)).getChildAt(1);
        // An empty submit text is expected to leave the default label in place.
        assertEquals("确定", ((android.widget.TextView) submit).getText().toString());
        submit.performClick();
        // Only two levels are given, so the third option comes back as -1.
        assertArrayEquals(new int[]{1, 1, -1}, picked);
    }
}
