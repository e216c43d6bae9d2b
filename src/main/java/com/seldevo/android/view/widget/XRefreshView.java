/*
 * Does its work in dispatchTouchEvent, before the children see each event. A downward drag past
 * the touch slop, with the content at its top, takes over the gesture, cancels the children's copy
 * of it and sizes the header to half the drag. An upward drag at the content's end starts a load
 * or arms one for release. The refreshing and loading flags block overlapping requests until
 * stopRefresh or stopLoadMore. The header is added in onFinishInflate at index 0, so content()
 * finds the content at index 1 only in an inflated view.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh and load-more container around one content view (its child in the layout).
 * Children are header (0), content (1) and footer (2). Pulling the content down at its top past
 * the header's height and letting go refreshes; reaching its end loads more, either at once or,
 * with release-to-load-more, once the finger lets go. The listener is told of both, and the owner
 * calls stopRefresh / stopLoadMore when the data is in.
 */
public class XRefreshView extends LinearLayout {
    private RefreshHeader header;
    /**
     * The same object as header, kept as a View for layout and measuring.
     */
    private View headerView;
    private RefreshFooter footer;
    private View footerView;
    private XRefreshViewListener listener;
    private TouchEventListener touchEventListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean releaseToLoadMore;
    private boolean empty;
    private boolean refreshing;
    private boolean loading;
    /**
     * True once this gesture has been taken over for a pull.
     */
    private boolean pulling;
    /**
     * An end-of-content drag seen while release-to-load-more is on; the load waits until the
     * finger lifts.
     */
    private boolean pendingLoad;
    /**
     * Raw Y at the down event; dy is measured from there, not from the previous move.
     */
    private float lastY;
    private int pull;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeaderView defaultHeader = new RefreshHeaderView(getContext());
        header = defaultHeader;
        headerView = defaultHeader;
        // Index 0 puts the header above the inflated content, which moves to index 1; the header
        // starts at 0 height.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Keeps a footer set before inflation finished; otherwise a default one is added.
        if (footerView == null) {
            setCustomFooterView(new XRefreshFooterView(getContext()));
        }
    }

    private View content() {
        return getChildAt(1);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    /**
     * The footer goes last; a RefreshFooter is told which refresh view drives it.
     */
    public void setCustomFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        // Any View works as a footer, but only a RefreshFooter receives the load calls.
        footer = view instanceof RefreshFooter ? (RefreshFooter) view : null;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer != null) {
            footer.setRefreshView(this);
        }
        updateFooter();
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        updateFooter();
    }

    public boolean getPullLoadEnable() {
        return pullLoadEnabled;
    }

    /**
     * With no data there is nothing to load more of: the footer hides until data comes.
     */
    public void enableEmptyView(boolean empty) {
        this.empty = empty;
        updateFooter();
    }

    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    private boolean canLoadMore() {
        return pullLoadEnabled && !empty;
    }

    private void updateFooter() {
        if (footerView != null) {
            footerView.setVisibility(canLoadMore() ? VISIBLE : GONE);
            if (footer != null) {
                footer.setEnableLoadMore(canLoadMore());
            }
        }
    }

    public void notifyLoadMore() {
        // One load at a time, none during a refresh, and none when load-more is disabled or the
        // empty flag is set.
        if (loading || refreshing || !canLoadMore()) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.startLoadMore();
        }
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        loading = false;
        if (footer != null) {
            footer.stopLoadMore();
        }
    }

    public void stopRefresh() {
        // A second stop, or one with no refresh running, does nothing.
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header != null) {
            header.onRefreshFinished(true);
            header.setRefreshTime(-1);
        }
        // Closes the header between the finished call and the reset call to it.
        setPull(0);
        if (header != null) {
            header.onStateReset();
        }
    }

    private int threshold() {
        if (headerView == null) {
            return Integer.MAX_VALUE;
        }
        // Measured at the current width (at least 1 before the first layout) with no height limit,
        // so the threshold is the header's natural height.
        headerView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // It is never under 48dp: a header measuring 40dp at density 3 gives 120px, which is
        // raised to 144px.
        return Math.max(headerView.getMeasuredHeight(), (int) (48 * getResources().getDisplayMetrics().density));
    }

    private void setPull(int height) {
        // pull mirrors the header height, and the release check compares it to the threshold.
        pull = height;
        if (headerView != null) {
            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            params.height = height;
            headerView.setLayoutParams(params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            // The listener sees every event first, including the ones the pull consumes.
            touchEventListener.onTouchEvent(ev);
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulling = false;
                pendingLoad = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                // A pull starts with a downward move past the slop while the content cannot scroll
                // up. Once started, it continues for the rest of the gesture, even if the finger
                // moves back.
                if (!refreshing && pullRefreshEnabled && headerView != null && content != null && (pulling || dy > touchSlop && !content.canScrollVertically(-1))) {
                    if (!pulling) {
                        // Sent once, at the takeover, so the content drops the scroll or press it
                        // had begun from the same gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    pulling = true;
                    // The header gets half the finger travel: 300px down gives 150px, and moving
                    // back above the start point gives 0.
                    int height = (int) Math.max(0, dy / 2);
                    setPull(height);
                    if (height >= threshold()) {
                        header.onReady();
                    } else {
                        header.onStartRefresh();
                    }
                    return true;
                }
                // An upward drag past the slop with the content unable to scroll further down.
                // Repeated moves do no harm because notifyLoadMore ignores calls while a load
                // runs.
                if (dy < -touchSlop && content != null && !content.canScrollVertically(1) && canLoadMore()) {
                    if (releaseToLoadMore) {
                        pendingLoad = true;
                    } else {
                        notifyLoadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (pull >= threshold()) {
                        refreshing = true;
                        // The header stays open at the threshold height while refreshing.
                        setPull(threshold());
                        header.onRelease();
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setPull(0);
                    }
                    // The release is consumed; the children already got a cancel at the takeover.
                    return true;
                }
                // A load armed during the drag starts on up or cancel.
                if (pendingLoad) {
                    pendingLoad = false;
                    notifyLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Sees every touch event that reaches the refresh view.
     */
    public interface TouchEventListener {
        void onTouchEvent(MotionEvent ev);
    }
}
