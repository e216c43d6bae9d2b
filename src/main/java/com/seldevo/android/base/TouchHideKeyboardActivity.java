/*
 * Hides the soft keyboard when the user taps outside the focused EditText. dispatchTouchEvent
 * checks each ACTION_DOWN, and touches inside registered ignored views pass through untouched.
 * Otherwise, a touch outside a focused EditText optionally clears focus and then either hides the
 * keyboard or calls the KeyboardHideCallback if one is set. Every event still reaches
 * super.dispatchTouchEvent, so views receive the touch either way.
 */
package com.seldevo.android.base;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.seldevo.android.util.InputMethodLeakFix;

import java.util.ArrayList;
import java.util.List;

public abstract class TouchHideKeyboardActivity extends BaseActivity {

    private boolean clearFocusOnHide;
    /**
     * Null until a view is added; getIgnoredViews returns this live list, not a copy.
     */
    private List<View> ignoringViews;
    private KeyboardHideCallback keyboardCallback;

    public List<View> getIgnoredViews() {
        return ignoringViews;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial down of a gesture is examined; moves and ups dispatch unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInViews(getIgnoredViews(), event)) {
                return super.dispatchTouchEvent(event);
            }

            View focusView = getCurrentFocus();

            // This is true only when focus is an EditText, so focusView is non-null inside this
            // block.
            if (isTouchOutsideEditText(focusView, event)) {
                if (clearFocusOnHide) {
                    focusView.clearFocus();
                }
                hideKeyboard(focusView.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断当前Touch事件是否落在给定控件内
     *
     * @param views 控件组
     * @param event 事件
     */
    public boolean isTouchInViews(List<View> views, MotionEvent event) {
        if (views == null || views.size() == 0){
            return false;
        }
        int[] location;
        for (View view : views) {
            // Each view gets a fresh array because getLocationInWindow writes into it.
            location = new int[2];
            view.getLocationInWindow(location);
            int startLeft = location[0];
            int startTop = location[1];
            // Bounds are strict: for a view at (40,100) sized 200x60, a touch at (100,130) is
            // inside, but x of exactly 40 or 240 counts as outside.
            if (event.getX() > startLeft && event.getX() < startLeft + view.getWidth() && event.getY() > startTop && event.getY() < startTop + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前Touch事件是否落在获得焦点的EditText之外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};

            v.getLocationInWindow(location);

            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            // For example, with an EditText at (0,300) sized 400x80, a touch at y=390 passes the
            // bottom of 380 and returns true; a touch on an edge pixel also counts as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }

        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // A set callback replaces the IME call rather than adding to it, so its owner must
            // hide the keyboard itself; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
            // SHOW_FORCED.
            if (keyboardCallback == null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                keyboardCallback.onKeyboardHidden();
            }
        }
    }

    /**
     * Takes effect on the next outside tap, where focus is cleared before the keyboard is hidden.
     */
    public void setClearFocusOnHide(boolean clearFocus) {
        this.clearFocusOnHide = clearFocus;
    }

    public void setIgnoringView(View ignoringView) {
        if (ignoringView == null) {
            return;
        }
        if (ignoringViews == null) {
            ignoringViews = new ArrayList<>();
        }
        // Duplicates are not checked; a view added twice is simply tested twice with the same
        // result.
        this.ignoringViews.add(ignoringView);
    }

    public void addIgnoringViews(List<View> ignoringViews) {
        if (ignoringViews == null) {
            return;
        }
        if (this.ignoringViews == null) {
            this.ignoringViews = new ArrayList<>();
        }
        this.ignoringViews.addAll(ignoringViews);
    }

    public void setKeyboardCallback(KeyboardHideCallback keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }

    @Override
    protected void onDestroy() {
        // Input-method references are cleared before the superclass destroys the activity.
        InputMethodLeakFix.clearInputMethodReferences(this);
        super.onDestroy();
    }

    public static interface KeyboardHideCallback {
        void onKeyboardHidden();
    }
}
