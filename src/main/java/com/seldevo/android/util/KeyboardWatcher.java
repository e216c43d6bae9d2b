/*
 * Watches an activity's content view through a global layout listener, works out when the soft
 * keyboard opens or closes, and reports this to a listener. The constructor registers at once and
 * throws IllegalArgumentException unless the window's soft input mode is adjustResize, because
 * detection depends on the content view shrinking. The first layout with a nonzero height sets the
 * reference full height, and later layouts compare the current height against it. The activity,
 * the view and the listener are held only through weak references, and unregister removes the
 * layout listener from the content view.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyboardWatcher {

    private WeakReference<KeyboardListener> listener;
    private WeakReference<Activity> activity;
    private WeakReference<View> contentView;
    private OnGlobalLayoutListener layoutListener;

    public KeyboardWatcher(Activity activity) {
        this.activity = new WeakReference<>(activity);
        // Because registration happens here, a wrong soft input mode fails when the watcher is
        // constructed.
        register();
    }

    public void setListener(KeyboardListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void unregister() {
        if (contentView.get() != null) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                contentView.get().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    private void register() {
        if (!isSoftInputAdjustResize()) {
            throw new IllegalArgumentException(
                String.format(
                    "Activity %s should have windowSoftInputMode=\"adjustResize\"to make KeyboardWatcher working. You can set it in AndroidManifest.xml",
                    activity.get().getClass().getSimpleName()));
        }
        layoutListener = new LayoutListener();
        contentView = new WeakReference<>(activity.get().findViewById(android.R.id.content));
        contentView.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private boolean isSoftInputAdjustResize() {
        // The mask isolates the adjust bits of softInputMode, so other bits, such as the state
        // flags, do not affect the check.
        return (activity.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private class LayoutListener implements OnGlobalLayoutListener {
        /**
         * Stays 0 until a layout reports a nonzero height; after that it is never changed.
         */
        int fullHeight;
        /**
         * False until the first comparison, which then reports whichever state it finds, even if
         * that state matches keyboardShown's default.
         */
        boolean initialized;
        boolean keyboardShown;

        @Override
        public void onGlobalLayout() {
            if (fullHeight == 0) {
                fullHeight = contentView.get().getHeight();
            } else {
                if (listener.get() != null) {
                    listener.get().onLayoutChanged();
                }
                if (fullHeight > contentView.get().getHeight()) { //键盘弹起
                    // Reports only on a change from closed to open, or on the first comparison.
                    // Example: full height 1920 and current height 1100 report 820 once; a later
                    // shrink to another height while still open is not reported.
                    if (listener.get() != null && (!initialized || !keyboardShown)) {
                        keyboardShown = true;
                        int keyboardHeight = fullHeight - contentView.get().getHeight();
                        listener.get().onKeyboardHeightChanged(keyboardHeight);
                    }
                } else { //键盘收起
                    if (!initialized || keyboardShown) {
                        keyboardShown = false;
                        // Posting defers onKeyboardClosed until after the current layout pass has
                        // finished.
                        contentView.get().post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener.get() != null) {
                                    listener.get().onKeyboardClosed();
                                }
                            }
                        });
                    }
                }
                // Set after the first comparison, so the first-time exception in both branches
                // applies only once.
                initialized = true;
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardHeightChanged(int height);

        void onLayoutChanged();

        void onKeyboardClosed();
    }
}
