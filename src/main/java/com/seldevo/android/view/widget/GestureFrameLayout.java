/*
 * A frame layout that turns a rightward horizontal swipe into a back press on its host Activity.
 * onInterceptTouchEvent takes over a gesture once the finger has moved more than 50 px right while
 * staying within 50 px vertically, and resets the start point and time at that moment.
 * onTouchEvent then slides the content with the finger and sends a hint string to the listener
 * based on distance. On release it either calls onBackPressed or snaps back. The context passed in
 * must be an Activity, because it is cast when the swipe completes.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureFrameLayout extends FrameLayout {

    /**
     * These are raw screen coordinates, so offsets do not shift as the content scrolls under the
     * finger.
     */
    private float downX, downY, currentX, currentY;
    private boolean intercepting = false;
    private final String tag = GestureFrameLayout.class.getSimpleName();
    private boolean locked = false;
    /**
     * Set when interception starts, not on the first touch, so the quick-release test times only
     * the part of the swipe this view handled.
     */
    private long downTime = 0;
    private Context context;
    private OnGestureListener gestureListener;

    public interface OnGestureListener {
        void onHint(String text);
    }

    public GestureFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(locked) {
            // !locked is false here, so a locked layout never intercepts and every event goes to
            // the children.
            return !locked;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getRawX();
                downY = ev.getRawY();
                intercepting = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                currentX = ev.getRawX();
                currentY = ev.getRawY();
                // Example: moving from x 100 to x 160 while y changes by 20 passes. A move to the
                // left, or one where y changes by 50 or more, does not.
                if (currentX - downX > 50 && Math.abs(currentY - downY) < 50) {
                    // The start point moves to where interception happens, so later offsets are
                    // measured from here and not from the original touch.
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    downTime = System.currentTimeMillis();
                    intercepting = true;
                } else {
                    intercepting = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepting = false;
                break;
            }
        }

        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                currentX = event.getRawX();
                currentY = event.getRawY();
                // Resetting to 0 first makes each move set an absolute offset instead of adding to
                // the previous one. The negative x shifts the content right by the drag distance.
                scrollTo(0, 0);
                scrollBy(-(int) (currentX - downX), 0);
                // The hint text is chosen by drag distance: up to a quarter of the width (or
                // leftward), up to half, or beyond half.
                if (currentX - downX <= getWidth() / 4) {
                    if (gestureListener != null) {
                        gestureListener.onHint("\u6b63\n\u5728\n\u6ed1\n\u52a8\n\u9875\n\u9762");
                    }
                } else if (currentX - downX > getWidth() / 4 && currentX - downX <= getWidth() / 2) {
                    if (gestureListener != null) {
                        gestureListener.onHint("\u5373\n\u5c06\n\u9000\n\u51fa\n\u5f53\n\u524d\n\u9875\n\u9762");
                    }
                } else {
                    if (gestureListener != null) {
                        gestureListener.onHint("\u677e\n\u624b\n\u9000\n\u51fa\n\u5f53\n\u524d\n\u9875\n\u9762");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Example: in a 1080 px wide view, a drag of more than 540 px always goes back. A
                // shorter drag goes back only if it is released within 500 ms of interception;
                // otherwise the content snaps back and the first hint returns.
                if (currentX - downX > getWidth() / 2) {
                    ((Activity) context).onBackPressed();
                } else {
                    long upTime = System.currentTimeMillis();
                    if (upTime - downTime < 500) {
                        ((Activity) context).onBackPressed();
                    } else {
                        scrollTo(0, 0);
                        if (gestureListener != null) {
                            gestureListener.onHint("\u6b63\n\u5728\n\u6ed1\n\u52a8\n\u9875\n\u9762");
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture restores the content and the hint without a back press.
                scrollTo(0, 0);
                if (gestureListener != null) {
                    gestureListener.onHint("\u6b63\n\u5728\n\u6ed1\n\u52a8\n\u9875\n\u9762");
                }
                break;
            }
        }

        // Always true, so once this view has the gesture it keeps receiving the rest of it.
        return true;
    }

    public void setLocked(boolean state) {
        locked = state;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        gestureListener = listener;
    }
}
