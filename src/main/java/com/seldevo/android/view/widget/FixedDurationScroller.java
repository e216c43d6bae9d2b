/*
 * Makes every scroll last the stored duration, 500 ms unless a constructor or setDuration sets
 * another value. Both startScroll overloads hand that stored value to Scroller, so a duration a
 * caller passes is ignored. The flywheel constructor keeps the 500 ms default.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 以固定时长滚动的Scroller
 */
public class FixedDurationScroller extends Scroller {
    private int duration = 500;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
        super(context, interpolator);
        this.duration = duration;
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 忽略传入的时长，使用固定时长
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * This takes effect from the next startScroll call. A scroll already running keeps the
     * duration it started with, because Scroller reads the duration only when a scroll starts.
     */
    public void setDuration(int time) {
        this.duration = time;
    }
}
