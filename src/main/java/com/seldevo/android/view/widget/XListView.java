/*
 * Adds a header row whose height grows with a downward drag and a footer row of text, and drives
 * both from its own touch handling and scroll state. onTouchEvent resizes the header while the
 * list is at its top. On release it either starts a refresh, holding the header at the ready
 * height, or closes the header. Scrolling that ends and taps on the footer both go through
 * startLoadMore. The refreshing and loading flags keep a second refresh or load from starting
 * until the owner's stop calls reset them.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header and a load-more footer. Pulling the list down at its
 * top past the header's full height and letting go refreshes; scrolling to the end of the list
 * (or tapping the footer) loads more. The owner calls stopRefresh / stopLoadMore when done.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private final LinearLayout header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final TextView footer;
    /**
     * 60dp: the header height a pull must reach to refresh, and also the height kept while
     * refreshing.
     */
    private final int readyHeight;
    private OnXListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 means no drag is in progress.
     */
    private float lastY = -1;
    /**
     * Set once a scroll leaves the idle state, so only a scroll that really happened can load more
     * when it comes to rest.
     */
    private boolean userScrolled;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        readyHeight = (int) (60 * density);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        header.addView(headerHint);
        header.addView(headerTime);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so the header row takes no clicks; it starts at 0 height.
        addHeaderView(header, null, false);
        setHeaderHeight(0);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        footer.setText("查看更多");
        // Hidden until setPullLoadEnable(true) is called.
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        // The list is its own scroll listener. A later setOnScrollListener call from outside
        // replaces it, and scrolling then no longer loads more.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(OnXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setText("查看更多");
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerHint.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void startLoadMore() {
        // Only one load at a time, and none while a refresh runs or loading is disabled.
        if (!pullLoadEnabled || loading || refreshing) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) header.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0.
        params.height = Math.max(0, height);
        header.setLayoutParams(params);
        // a list measures a 0 height as "any size": the header's texts go while it is closed
        headerHint.setVisibility(params.height > 0 ? VISIBLE : GONE);
        headerTime.setVisibility(params.height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the reference point does not move as the list content
                // scrolls.
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the down event was missed, measuring starts from this move.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                // The header resizes only with the first row in view and either a downward move or
                // a header already open. An upward drag therefore closes an open header before the
                // list itself scrolls.
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || height > 0)) {
                    // Drag resistance: 90px of finger travel grows the header by 50px.
                    setHeaderHeight((int) (height + dy / 1.8f));
                    headerHint.setText(header.getLayoutParams().height >= readyHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned to its top while the header grows.
                    setSelection(0);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The list gets a cancel instead of the move, so it stops its own scroll
                    // tracking, and the move is consumed.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                // Up, cancel and every other action end the drag.
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= readyHeight) {
                        refreshing = true;
                        // Released at or past the ready height: a refresh starts, with the header
                        // held open at exactly that height.
                        setHeaderHeight(readyHeight);
                        headerHint.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A scroll by the user that comes to rest with the footer in sight loads more.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            userScrolled = true;
        } else if (userScrolled) {
            userScrolled = false;
            // getCount includes the header and footer rows: with 10 data rows the count is 12, and
            // the load starts once position 11, the footer, is visible.
            if (getLastVisiblePosition() >= getCount() - 1) {
                startLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
