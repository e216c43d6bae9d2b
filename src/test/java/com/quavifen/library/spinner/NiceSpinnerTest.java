/*
 * Puts a NiceSpinner in an activity, attaches three entries and checks that the first entry is
 * shown as its text. A touch should open a popup list and also fire the click listener. Picking
 * row 2 should report position 2, show that entry and close the popup. setSelectedIndex(0) then
 * sets the text back to the first entry.
 */
package com.quavifen.library.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The music filter spinner lists its entries on touch and selects the one picked. */
@RunWith(RobolectricTestRunner.class)
public class NiceSpinnerTest {

    @Test
    public void touchingListsTheEntriesAndPickingOneSelectsIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NiceSpinner spinner = new NiceSpinner(activity);
        activity.setContentView(spinner);
        // The first entry is expected as the initial text, before anything is picked.
        spinner.attachDataSource(Arrays.asList("风格", "不限", "流行"));
        assertEquals("风格", spinner.getText().toString());
        final int[] selected = {-1};
        final boolean[] clicked = {false};
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected[0] = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        long now = SystemClock.uptimeMillis();
        // A raw down and up at (1, 1) rather than performClick, so the spinner's own touch
        // handling runs; the same touch is expected to reach the OnClickListener as well.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
        // Robolectric records the latest PopupWindow shown in the application, which is how the
        // test reaches the dropdown list.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        assertEquals(3, list.getAdapter().getCount());
        // Clicking position 2, the third entry, should report 2 to the listener, show that entry
        // as text and dismiss the popup.
        list.performItemClick(null, 2, 2);

        assertEquals(2, selected[0]);
        assertEquals("流行", spinner.getText().toString());
        assertFalse(popup.isShowing());

        // Selecting index 0 in code restores the first entry as text without any touch.
        spinner.setSelectedIndex(0);
        assertEquals("风格", spinner.getText().toString());
    }
}
