/*
 * ScrollView that leaves a drag to its children when the drag has moved more sideways than up and
 * down. From the down event on, it adds up the absolute x and y movement. While the horizontal
 * total is larger, it does not intercept; otherwise the normal ScrollView decision applies.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {

    private float lastX;
    private float lastY;
    OnTouchListener touchListener;
    private float totalDeltaY;
    private float totalDeltaX;

    public InterceptScrollView(Context c) {
        super(c);
    }

    public InterceptScrollView(Context c, AttributeSet a) {
        super(c, a);
    }

    public InterceptScrollView(Context c, AttributeSet a, int sDef) {
        super(c, a, sDef);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals start again with each new gesture.
                totalDeltaY = totalDeltaX = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // These are sums of absolute steps, so moving back and forth also counts: +5 then
                // -5 gives totalDeltaX 10.
                totalDeltaX += Math.abs(x - lastX);
                totalDeltaY += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // mostly horizontal drags are left to the children
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

}
