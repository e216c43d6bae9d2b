/*
 * Detects the soft keyboard opening and closing by watching the visible height of the activity's
 * decor view on every global layout pass. Each pass is compared with a stored baseline height. A
 * drop or rise of more than 200 pixels is reported to the optional listener and becomes the new
 * baseline. The owner must call removeLayoutListener when done, because the constructor registers
 * the listener on the view tree.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Describe: 键盘高度观察者
 */

public class KeyboardHeightObserver {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private View rootView;
    /**
     * Last accepted visible height in pixels; 0 means no layout pass has been seen yet.
     */
    int previousHeight;

    public KeyboardHeightObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // layoutListener already holds its value here, because field initializers run before the
        // constructor body.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        if(rootView != null) {
            // removeOnGlobalLayoutListener exists from API 16; older versions only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    private KeyboardListener keyboardListener;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            Rect rect = new Rect();
            // The visible frame excludes the area covered by the soft keyboard, so its height
            // shrinks while the keyboard is shown.
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            System.out.println(""+visibleHeight);
            //first call
            if (previousHeight == 0) {
                // The first pass only records the baseline and reports nothing.
                previousHeight = visibleHeight;
                return;
            }
            if (previousHeight == visibleHeight) return;

            // Example: baseline 1800 and visible 1000 gives onKeyboardShown(800). A change of 200
            // or less is ignored and leaves the baseline as it was.
            if (previousHeight - visibleHeight > 200) {// 输入法打开了
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShown(previousHeight - visibleHeight);
                }
                previousHeight = visibleHeight;
            } else if (visibleHeight - previousHeight > 200) {//输入法关闭了
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardHidden(visibleHeight - previousHeight);
                }
                previousHeight = visibleHeight;
            }
        }
    };
}
