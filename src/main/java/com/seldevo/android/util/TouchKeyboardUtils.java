/*
 * Takes a touch event and the focused view, and compares the touch's screen coordinates with the
 * EditText's on-screen bounds. When the touch falls outside those bounds, it hides the soft
 * keyboard for that view's window.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when a touch starts outside the focused EditText.
 */
public class TouchKeyboardUtils {

    public static void hideKeyboardOnOutsideTouch(MotionEvent event, View focusView, Context context) {
        if (!(focusView instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        focusView.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates are screen-based, so they line up with getLocationOnScreen. Because the
        // comparisons are strict, a touch exactly on an edge counts as outside.
        boolean inside = x > location[0] && x < location[0] + focusView.getWidth()
                && y > location[1] && y < location[1] + focusView.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }
}
