/*
 * Infers whether the soft keyboard is open from the gap between the root view's height and the
 * window's visible frame, and notifies registered listeners. The constructor registers the
 * detector as a global layout listener. On each layout, keyboardOpen flips when the gap crosses a
 * quarter of the root height. Opening reports a height and closing reports a close event. The
 * reported height has the status bar height subtracted unless the context is a full-screen
 * activity.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardDetector implements OnGlobalLayoutListener {

    private final List<SoftKeyboardListener> listeners = new LinkedList<>();

    /**
     * 状态栏高度
     */
    private int statusBarHeight = -1;

    /**
     * 软键盘的高度
     */
    private int keyboardHeight;

    private final View rootView;

    /**
     * 软键盘是否展开，true：展开，false：收起
     */
    private boolean keyboardOpen;

    /**
     * default keyboard state is closed
     */
    public SoftKeyboardDetector(final View rootView) {
        this(rootView, false);
    }

    /**
     * @param keyboardOpen the initial state of the keyboard. true = open
     */
    public SoftKeyboardDetector(final View rootView, final boolean keyboardOpen) {
        super();
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        //status_bar_height
        int resourceId = rootView.getContext().getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = rootView.getContext().getResources().getDimensionPixelOffset(resourceId);
        }
    }

    /**
     * 判断该页面是否全屏
     */
    public boolean isFullScreen(Activity activity) {
        // The masked value equals FLAG_FULLSCREEN only when the flag is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    @Override
    public void onGlobalLayout() {

        final Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        // Example: root height 2000 and visible frame 60 to 1100 give a gap of 2000 - 1040 = 960,
        // which is above 500, so the keyboard counts as open; with a 60-pixel status bar and no
        // full screen, 900 is reported.
        final int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);
        // Only state changes notify: while the keyboard is open, further layouts with a different
        // gap send nothing. A gap exactly equal to a quarter matches neither branch.
        if (!keyboardOpen && heightDiff > rootView.getRootView().getHeight() / 4) {
            keyboardOpen = true;
            // 非全屏时需要减去statusBarHeight
            if (rootView.getContext() instanceof Activity && !isFullScreen((Activity) rootView.getContext())) {
                notifyKeyboardHeightChanged(heightDiff - statusBarHeight);
            } else {
                notifyKeyboardHeightChanged(heightDiff);
            }
        } else if (keyboardOpen && heightDiff < rootView.getRootView().getHeight() / 4) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    /**
     * Changes which transition the next layout reports; no listener is notified.
     */
    public void setKeyboardOpen(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }

    public boolean getKeyboardOpen() {
        return this.keyboardOpen;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void addListener(final SoftKeyboardListener listener) {
        // Duplicates are allowed and are notified once per entry; removeListener removes only the
        // first matching entry.
        listeners.add(listener);
    }

    public void removeListener(final SoftKeyboardListener listener) {
        listeners.remove(listener);
    }

    private void notifyKeyboardHeightChanged(final int height) {
        keyboardHeight = height;
        // Listeners must not add or remove listeners from inside a callback, since the LinkedList
        // is iterated directly and its iterator fails fast on modification.
        for (final SoftKeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHeightChanged(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardClosed() {
        for (final SoftKeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardListener {
        void onKeyboardHeightChanged(int height);

        void onKeyboardClosed();
    }
}
