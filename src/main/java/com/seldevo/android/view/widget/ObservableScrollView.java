/*
 * ScrollView that reports every scroll change, plus a dragging, settling or idle state, to the
 * listener given to init and to an optional extra listener. Touch state comes from the
 * XRefreshView passed to init: its touch callback sets isTouching and records positions. While no
 * finger is down, each scroll change queues scrollStopRunnable 20 ms later, and that runnable
 * reports IDLE if the position has not moved. Until init runs, onScrollChanged returns early
 * because scrollListener is null.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 滚动控制的ScrollView
 */

public class ObservableScrollView extends ScrollView {
    private int lastScrollY;
    private ScrollListener scrollListener;
    private ScrollListener extraScrollListener;
    private int touchSlop;
    private float lastTouchY;
    private boolean isTouching = false;
    private XRefreshView refreshView;

    public ObservableScrollView(Context context) {
        // This constructor does not read touchSlop, so it stays 0 and every lift queues a stop
        // check.
        super(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the minimum finger travel, in pixels, that the lift handler needs before it
        // queues a stop check.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // While a finger is down, only DRAGGING is reported and no idle check is queued; the lift
        // handler takes over at ACTION_UP.
        if (isTouching) {
            if (t != oldt) {
                scrollListener.onScrollStateChanged(this, ScrollListener.STATE_DRAGGING, isAtBottom());
                if (extraScrollListener != null) {
                    extraScrollListener.onScrollStateChanged(this, ScrollListener.STATE_DRAGGING, isAtBottom());
                }
            }
        } else {
            if (t != oldt) {
                scrollListener.onScrollStateChanged(this, ScrollListener.STATE_SETTLING, isAtBottom());
                if (extraScrollListener != null) {
                    extraScrollListener.onScrollStateChanged(this, ScrollListener.STATE_SETTLING, isAtBottom());
                }
                // This position is stored so the runnable can tell whether scrolling went on after
                // this change.
                lastScrollY = t;

                // Re-posting on every settling step means the check runs 20 ms after the last
                // change, so IDLE comes only once the fling stops moving.
                removeCallbacks(scrollStopRunnable);
                postDelayed(scrollStopRunnable, 20);
            }
        }
        // onScrolled runs for every change, with or without a finger down, after any state
        // callback.
        scrollListener.onScrolled(l, t, oldl, oldt);
        if (extraScrollListener != null) {
            extraScrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    private boolean isAtBottom() {
        // Example: scrollY 1200 plus height 800 reaches a range of 2000, so the view counts as at
        // the bottom.
        return getScrollY() + getHeight() >= computeVerticalScrollRange();
    }

    protected void init(XRefreshView refreshView, ScrollListener scrollListener) {
        this.refreshView = refreshView;
        this.scrollListener = scrollListener;
        this.refreshView.setTouchEventListener(new XRefreshView.TouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN falls through into ACTION_MOVE, so a down both records the
                        // start Y and sets isTouching.
                        lastTouchY = ev.getRawY();
                    case MotionEvent.ACTION_MOVE:
                        isTouching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouching = false;
                        // This is the baseline for the runnable: if no fling follows, scrollY
                        // still equals it 20 ms later and IDLE is reported.
                        lastScrollY = getScrollY();
                        final float current = ev.getRawY();
                        // A stop check is queued when the finger ended at least touchSlop above
                        // or below where it went down. Other lifts rely on later settling scrolls
                        // to queue one.
                        if (Math.abs(lastTouchY - current) >= touchSlop) {
                            removeCallbacks(scrollStopRunnable);
                            postDelayed(scrollStopRunnable, 20);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setOnScrollListener(ScrollListener l) {
        extraScrollListener = l;
    }

    private Runnable scrollStopRunnable = new Runnable() {
        @Override
        public void run() {
            // IDLE needs both an unchanged position since the last recorded one and no finger
            // down.
            if (lastScrollY == getScrollY() && !isTouching) {
                scrollListener.onScrollStateChanged(ObservableScrollView.this, ScrollListener.STATE_IDLE, isAtBottom());
                if (extraScrollListener != null) {
                    extraScrollListener.onScrollStateChanged(ObservableScrollView.this, ScrollListener.STATE_IDLE, isAtBottom());
                }
            }
        }
    };

    public interface ScrollListener {
        int STATE_IDLE = 0;
        int STATE_DRAGGING = 1;
        int STATE_SETTLING = 2;

        void onScrolled(int dx, int dy, int oldX, int oldY);

        void onScrollStateChanged(ScrollView scrollView, int newState, boolean scrollBottom);
    }
}
