// Stand-in for ultra-ptr (load-more variant): a layout whose content is pulled down to refresh or up to load more. It moves the content over a header and a footer, calls its handler, and closes again on refreshComplete/loadMoreComplete.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PtrFrameLayout extends ViewGroup {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    protected View header;
    private final TextView footer;
    private View content;
    private PtrHandler handler;
    private OnUIRefreshCompletedListener refreshCompletedListener;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private boolean noMoreData;
    private int state = IDLE;
    private int offset;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        // The attributes in attrs, such as resistance or close duration, are not read here,
        // whereas ultra-ptr's frame reads them from its XML attributes.
        super(context, attrs, defStyle);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setText("加载中...");
        addView(footer);
    }

    protected void setHeaderView(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any number of children is accepted and the last child that is not the header or
            // footer becomes the content, whereas ultra-ptr's frame throws when it holds more than
            // two children.
            if (child != header && child != footer) content = child;
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setOnUIRefreshCompletedListener(OnUIRefreshCompletedListener listener) {
        refreshCompletedListener = listener;
    }

    public void setResistance(float resistance) {
        this.resistance = Math.max(1f, resistance);
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoadingMore() {
        return state == LOADING_MORE;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** Load more stops until resetNoMoreData; the footer says so. */
    public void setNoMoreData() {
        noMoreData = true;
        footer.setText("没有更多了");
        if (state == LOADING_MORE) loadMoreComplete();
    }

    public void resetNoMoreData() {
        noMoreData = false;
        footer.setText("加载中...");
    }

    public void autoRefresh() {
        if (state != IDLE || handler == null) return;
        startRefresh();
        if (keepHeaderWhenRefresh && header != null) scrollTo(header.getMeasuredHeight());
    }

    public void autoLoadMore() {
        autoLoadMore(true);
    }

    /** Starts loading more unless the list says there is no more; atOnce skips moving the footer in. */
    public void autoLoadMore(boolean atOnce) {
        if (state != IDLE || noMoreData || !(handler instanceof PtrDefaultHandler2)) return;
        state = LOADING_MORE;
        if (atOnce) setOffset(-footer.getMeasuredHeight());
        else scrollTo(-footer.getMeasuredHeight());
        ((PtrDefaultHandler2) handler).onLoadMoreBegin(this);
    }

    public void refreshComplete() {
        if (state != REFRESHING) return;
        state = IDLE;
        onRefreshFinished();
        scrollTo(0);
        if (refreshCompletedListener != null) refreshCompletedListener.onUIRefreshCompleted();
    }

    public void loadMoreComplete() {
        if (state != LOADING_MORE) return;
        state = IDLE;
        scrollTo(0);
    }

    protected void onRefreshBegin() {
    }

    protected void onRefreshFinished() {
    }

    protected void onPullChanged(boolean overRefreshLine) {
    }

    private void startRefresh() {
        state = REFRESHING;
        onRefreshBegin();
        handler.onRefreshBegin(this);
    }

    private int refreshLine() {
        return header == null ? 0 : (int) (header.getMeasuredHeight() * ratioOfHeaderHeightToRefresh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler == null || content == null) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - lastY) / resistance;
                lastY = ev.getY();
                boolean down = dy > 0 || offset > 0;
                boolean up = dy < 0 || offset < 0;
                if (state == IDLE && offset >= 0 && down && handler.checkCanDoRefresh(this, content, header)) {
                    // While the frame is pulled it takes the move events, but the content never
                    // gets a cancel event, whereas ultra-ptr's frame sends the content one once a
                    // pull starts.
                    dragging = true;
                    setOffset(Math.max(0, offset + (int) dy));
                    onPullChanged(offset >= refreshLine());
                    if (pullToRefresh && offset >= refreshLine()) startRefresh();
                    return true;
                }
                if (state == IDLE && offset <= 0 && up && !noMoreData && handler instanceof PtrDefaultHandler2
                        && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(this, content, footer)) {
                    dragging = true;
                    setOffset(Math.min(0, offset + (int) dy));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (offset > 0) {
            if (state == IDLE && offset >= refreshLine()) startRefresh();
            scrollTo(state == REFRESHING && keepHeaderWhenRefresh && header != null ? header.getMeasuredHeight() : 0);
        } else if (offset < 0) {
            if (-offset >= footer.getMeasuredHeight()) autoLoadMore(false);
            else scrollTo(0);
        }
    }

    private void scrollTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        // Every move uses durationToClose, including closing the header after a refresh, whereas
        // ultra-ptr's frame closes the header after a refresh with its own durationToCloseHeader.
        animator.setDuration(durationToClose);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wrap = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(wrap, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                child.measure(wrap, free);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (header != null) header.layout(0, offset - header.getMeasuredHeight(), w, offset);
        if (content != null) content.layout(0, offset, w, offset + h);
        footer.layout(0, h + offset, w, h + offset + footer.getMeasuredHeight());
    }
}
