/*
 * Combines a ListView with a VideoPlayerLayout header that fills the whole list, then a comment
 * header, the comment rows, and a footer that shows loading. In video mode, while videoAreaActive
 * is true, every touch goes to the video frame and the comment header and footer stay hidden.
 * startRefresh and showCommentPopup leave video mode, show the loader, and scroll up so that
 * minVideoAreaHeight pixels of video stay visible. Each scroll event reports the video frame's
 * position and the header state to a ListViewListener, and reaching the last comment requests
 * more. When the list settles back at the top, it returns to video mode.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.util.Logger;

/**
 * 带视频播放区域的列表
 */
public class VideoItemListView extends ListView implements View.OnClickListener, AbsListView.OnScrollListener,
        VideoPlayerLayout.PlaybackListener, VideoPlayerLayout.AreaClickListener {

    private final String TAG = "VideoItemListView";

    private View commentHeaderView, footerView;
    private LinearLayout commentHeader;
    private RelativeLayout footer;
    private GiveALikeForComment likeView, commentView, shareView;
    private TextView videoTitleView, hintView;
    private ProgressBar loadingBar;
    private IconTextView noMoreView;
    private VideoPlayerLayout videoFrame;
    private ImageView closeView;
    private ListViewListener listener;
    /**
     * loadingMore is set by setLoadingFinished and cleared by hideNoMore; while it is true,
     * onScroll requests no more comments. refreshing is true from startRefresh or showCommentPopup
     * until their layout pass runs. videoAreaActive marks video mode.
     */
    private boolean loadingMore = false, emptyAdapter = true, refreshing = false, videoAreaActive = true;
    /**
     * canShowTopHeight is the visible-video threshold used by onScroll and scrollToVideoTop;
     * listHeight is captured at the first pre-draw; minVideoAreaHeight is the video height left
     * visible when comments are open.
     */
    private int canShowTopHeight, listHeight, minVideoAreaHeight;
    /**
     * Duration in milliseconds for the close scroll and startRefresh.
     */
    private int scrollDuration = 300;
    private LoadState loadState = LoadState.Normal;

    /**
     * The three VideoPlayerLayout callbacks are forwarded under other names: double click becomes
     * onVideoAreaStarted, single click becomes onVideoAreaPaused and the trigger becomes
     * onVideoAreaEnded.
     */
    @Override
    public void onDoubleClick() {
        if (listener != null) {
            listener.onVideoAreaStarted();
        }
    }

    @Override
    public void onSingleClick() {
        if (listener != null) {
            listener.onVideoAreaPaused();
        }
    }

    @Override
    public void onTriggerPosition() {
        if (listener != null) {
            listener.onVideoAreaEnded();
        }
    }

    /**
     * Only Normal lets onScroll call onLoadMore, which moves the state to LoadMore; comment
     * opening sets Refresh; settling at the top and setLoadingFinished return it to Normal.
     */
    public enum LoadState {
        Normal, Refresh, LoadMore
    }

    public VideoItemListView(Context context) {
        this(context, null);
    }

    public VideoItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化头尾布局
        commentHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_comment_title, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_comment_footer, null);
        commentHeader = commentHeaderView.findViewById(R.id.ll_comment_head);
        footer = footerView.findViewById(R.id.rl_comment_foot);
        videoTitleView = commentHeaderView.findViewById(R.id.tv_video_title);
        likeView = commentHeaderView.findViewById(R.id.tv_giveALike);
        commentView = commentHeaderView.findViewById(R.id.tv_comment);
        shareView = commentHeaderView.findViewById(R.id.tv_share);
        closeView = commentHeaderView.findViewById(R.id.iv_close_comment);
        loadingBar = footerView.findViewById(R.id.pb_load_comment);
        hintView = footerView.findViewById(R.id.tv_comment_hint);
        noMoreView = footerView.findViewById(R.id.tv_no_more_comment);
        noMoreView.setIconSizeAndContent(R.drawable.ic_no_more_comment, getResources()
                .getDimensionPixelOffset(R.dimen.x_104), "\n别拉了，我也是有底线的");

        closeView.setOnClickListener(this);
        setOnScrollListener(this);
        setHeaderDividersEnabled(false);
        videoFrame = getVideoFrameLayout();
        videoFrame.setOnVideoPlaybackListener(this);
        videoFrame.setOnVideoAreaClickListener(this);
        // The video frame is added first, at position 0, so its getTop() acts as the list's scroll
        // offset everywhere: 0 at the top, and negative by the distance scrolled up.
        addHeaderView(videoFrame, null, true);
        addHeaderView(commentHeaderView, null, true);
        addFooterView(footerView, null, true);

        // 获取控件高度
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so that it runs once, at the first draw, when the
                // list has its real size.
                getViewTreeObserver().removeOnPreDrawListener(this);

                // 视频区域占满整个列表
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(getWidth(),
                        getHeight());
                videoFrame.setLayoutParams(layoutParams);
                listHeight = getHeight();

                // footer高度为列表高度减去视频区域最小高度
                RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) footer.getLayoutParams();
                // For a list of 1920 px and a minimum of 600, the footer is 1320 px high, so the
                // video plus the footer alone already give enough content to scroll by the 1320 px
                // that opening comments needs, even with no comments.
                if (footerParams != null && minVideoAreaHeight > 0) {
                    videoFrame.setMinVideoAreaHeight(minVideoAreaHeight);
                    footerParams.height = listHeight - minVideoAreaHeight;
                    footer.setLayoutParams(footerParams);
                }
                // 隐藏评论头部和footer，或者弹出评论
                if (!refreshing && videoAreaActive) {
                    footer.setVisibility(View.GONE);
                    commentHeader.setVisibility(View.GONE);
                } else {
                    showCommentPopup(0);
                }
                return true;
            }
        });
    }

    public void setMinVideoAreaHeight(int minVideoAreaHeight) {
        // Acts only on a change. The footer is resized only once listHeight is known; before that,
        // the pre-draw listener applies the height.
        if (this.minVideoAreaHeight != minVideoAreaHeight) {
            this.minVideoAreaHeight = minVideoAreaHeight;
            videoFrame.setMinVideoAreaHeight(this.minVideoAreaHeight);
            RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) footer.getLayoutParams();
            if (footerParams != null && listHeight > 0) {
                footerParams.height = listHeight - this.minVideoAreaHeight;
                footer.setLayoutParams(footerParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_comment:
                // Scrolls back by the distance the video frame has moved up, returning it to the
                // top, where onScrollStateChanged switches back to video mode.
                smoothScrollBy(-Math.abs(videoFrame.getTop()), scrollDuration);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滚动且视频区域回到顶部时通知监听
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && videoFrame.getTop() == 0) {
            onScrollSettledAtTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.logInfo(TAG, "##### onScroll #####");
        // Runs on every scroll callback, so the listener receives repeated calls rather than
        // single transitions.
        notifyVideoAreaScroll();

        if (videoFrame != null) {
            // 监听悬浮头部Header
            if (commentHeader != null) {
                Logger.logInfo("VideoItemListViewmCommentHeader", "mCommentHeader.getHeight==" + commentHeader.getHeight() +
                        ",videoArea.getTop==" + videoFrame.getTop());
                // The header counts as reached once the list has scrolled by at least the header's
                // height; with a 150 px header, a top of -200 counts as reached.
                if (Math.abs(videoFrame.getTop()) >= commentHeader.getHeight()) {
                    if (listener != null) {
                        listener.onCommentHeaderReached();
                    }
                } else {
                    if (listener != null) {
                        listener.onCommentHeaderLeft();
                    }
                }
            }
            // 监听视频区域剩余高度
            if (videoFrame.getHeight() > 0) {
                // The visible video is the frame height minus the distance scrolled; a frame of
                // 1920 px at a top of -1400 shows 520 px, which counts as near the bottom when
                // canShowTopHeight is 600.
                if (videoFrame.getHeight() - Math.abs(videoFrame.getTop()) <= canShowTopHeight) {
                    if (listener != null) {
                        listener.onVideoAreaNearBottom();
                    }
                } else {
                    if (listener != null) {
                        listener.onVideoAreaFarFromBottom();
                    }
                }
            }
        }

        // The adapter count includes the two headers and the footer, so with 20 comments the count
        // is 23 and the target position is 23 - 1 - 1 = 21, the last comment. If position 0 is
        // first and its top is 0, the list is at the top and no load is requested.
        if (getHeight() > 0 && getChildCount() > 0) {
            if (firstVisibleItem == 0) {
                View firstChild = getChildAt(0);
                if (firstChild != null && firstChild.getTop() == 0) {
                    Logger.logInfo(TAG, "##### 滚动到顶部 #####");
                } else {
                    // 滚动到底部
                    if (getLastVisiblePosition() == getAdapter().getCount() - getFooterViewsCount() - 1) {
                        Logger.logInfo(TAG, "##### 滚动到底部 #####");
                        // Only one request runs at a time: the state leaves Normal here, and a
                        // finished load also sets loadingMore.
                        if (listener != null && !loadingMore && loadState == LoadState.Normal) {
                            loadState = LoadState.LoadMore;
                            listener.onLoadMore();
                        }
                    }
                }
            } else {
                // 滚动到底部
                if (getLastVisiblePosition() == getAdapter().getCount() - getFooterViewsCount() - 1) {
                    Logger.logInfo(TAG, "##### 滚动到底部 #####");
                    if (listener != null && !loadingMore && loadState == LoadState.Normal) {
                        loadState = LoadState.LoadMore;
                        listener.onLoadMore();
                    }
                }
            }
        }
    }

    /**
     * 设置评论头部数据
     *
     * @param details 视频详情
     */
    public void setCommentTitleData(VideoDetails details) {
        if (details != null) {
            // A like value of 1 selects the liked icon and yellow text; any other value gives the
            // grey, not-liked form. A null details object leaves the header unchanged.
            likeView.setIconSizeAndContent(details.getUser_video_like() == 1 ? R.drawable.ic_comment_like : R.drawable.ic_comment_dislike, getResources()
                    .getDimensionPixelOffset(R.dimen.x_52), details.getUser_like_total() + "");
            likeView.setTextColor(Color.parseColor(details.getUser_video_like() == 1 ? "#ffe000" : "#999999"));
            commentView.setIconSizeAndContent(R.drawable.ic_comment_for_dialog, getResources().getDimensionPixelOffset(R.dimen.x_52), details
                    .getUser_comment_total() + "");
            shareView.setIconSizeAndContent(R.drawable.ic_share_for_dialog, getResources().getDimensionPixelOffset(R.dimen.x_52), details
                    .getUser_share_total() + "");
            videoTitleView.setText(details.getTitle());
        }
    }

    public void updateLikeState(final int userLikeTotal, final int totalValue) {
        // Only the icon and count change here; the text colour keeps what setCommentTitleData set.
        likeView.setIconSizeAndContent(totalValue == 1 ? R.drawable.ic_comment_like : R.drawable.ic_comment_dislike,
                getResources().getDimensionPixelOffset(R.dimen.x_52), userLikeTotal + "");
    }

    public void setCommentTotal(Integer totalValue) {
        if (totalValue != null) {
            commentView.setIconSizeAndContent(R.drawable.ic_comment_for_dialog, getResources().getDimensionPixelOffset(R.dimen.x_52), totalValue + "");
        }
    }

    public void setShareTotal(int totalValue) {
        shareView.setIconSizeAndContent(R.drawable.ic_share_for_dialog, getResources().getDimensionPixelOffset(R.dimen.x_52), totalValue + "");
    }

    private void onScrollSettledAtTop() {
        // Returning to the top restores video mode, so dispatchTouchEvent sends touches to the
        // frame again, and it resets loadState so loading can be requested again.
        videoAreaActive = true;
        loadState = LoadState.Normal;
        commentHeader.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        if (listener != null) {
            listener.onPullToTop();
        }
        if (!emptyAdapter) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // In video mode every event goes to the video frame, and the list reports each as handled.
        if (!videoAreaActive) {
            return super.dispatchTouchEvent(ev);
        }
        // 视频区域在顶部时，触摸事件只交给视频区域
        videoFrame.dispatchTouchEvent(ev);
        return true;
    }

    public void startRefresh() {
        refreshing = true;
        // Leaving video mode first lets touches reach the list again; the scroll waits for the
        // next layout pass because the header has only just become visible.
        videoAreaActive = false;
        loadState = LoadState.Refresh;
        showLoading();
        commentHeader.setVisibility(View.VISIBLE);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For a list of 1920 px, a minimum of 600 and a top of 0, this scrolls up by 1320
                // px over 300 ms, leaving 600 px of video showing.
                smoothScrollBy(listHeight - minVideoAreaHeight - Math.abs(videoFrame.getTop()), scrollDuration);
                Logger.logWarn("newc", "1");
                refreshing = false;
            }
        });
    }

    public void hideNoMore() {
        loadingMore = false;
        noMoreView.setVisibility(View.GONE);
    }

    /**
     * Works like startRefresh, except that the argument is the scroll duration; the pre-draw
     * listener passes 0, so the comments appear without animation.
     */
    public void showCommentPopup(final int commentPopupPosition) {
        Logger.logWarn("newc", "弹出评论：" + commentPopupPosition);
        refreshing = true;
        videoAreaActive = false;
        loadState = LoadState.Refresh;
        showLoading();
        commentHeader.setVisibility(View.VISIBLE);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.logWarn("newc", "1");
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 参数作为滚动时长使用
                smoothScrollBy(listHeight - minVideoAreaHeight - Math.abs(videoFrame.getTop()), commentPopupPosition);
                refreshing = false;
            }
        });
    }

    public void setLoadingFinished(boolean canLoadMore) {
        // Ignored in video mode. Otherwise it returns to Normal but sets loadingMore, which blocks
        // further onLoadMore calls until hideNoMore clears it.
        if (videoAreaActive) {
            return;
        }
        loadState = LoadState.Normal;
        loadingMore = true;
        hintView.setVisibility(canLoadMore ? GONE : VISIBLE);
        noMoreView.setVisibility(canLoadMore ? VISIBLE : GONE);
        loadingBar.setVisibility(GONE);
    }

    public void setLoadState(LoadState loadState) {
        // Writes the gate directly; onScroll requests loading only while the state is Normal.
        this.loadState = loadState;
    }

    /**
     * 通知VideoArea滚动事件
     */
    private void notifyVideoAreaScroll() {
        if (videoFrame != null && videoFrame.getHeight() > 0 && videoFrame.getWidth() > 0) {
            // Only a top of 0 or less is handled; the frame receives its visible height, which is
            // its full height when the top is 0.
            if (videoFrame.getTop() < 0) {
                Logger.logInfo(TAG, "##### 向上滚动 #####");
                videoFrame.setVideoAreaHeight(videoFrame.getHeight() - Math.abs(videoFrame.getTop()));
                if (listener != null) {
                    listener.onVideoAreaMovingUp();
                }
            } else {
                if (videoFrame.getTop() == 0) {
                    Logger.logInfo(TAG, "##### 向下滚动 #####");
                    videoFrame.setVideoAreaHeight(videoFrame.getHeight() - Math.abs(videoFrame.getTop()));
                    if (listener != null) {
                        listener.onVideoAreaMovingDown();
                    }
                }
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only a null adapter counts as empty; an adapter with zero items still counts as
        // non-empty but keeps the loader showing.
        emptyAdapter = adapter == null;
        loadState = LoadState.Normal;
        Logger.logWarn("newc", "2");
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 0) {
            Logger.logWarn("newc", "3");
            hideLoading();
        }
    }

    public void hideLoading() {
        loadingBar.setVisibility(GONE);
        hintView.setVisibility(GONE);
    }

    /**
     * Unlike hideLoading, this also makes the footer visible, which onScrollSettledAtTop hides
     * again.
     */
    public void showLoading() {
        hintView.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        footer.setVisibility(VISIBLE);
    }

    /**
     * 设置视频预览图
     *
     * @param videoScrubCover 预览图片
     */
    public void setPreView(String videoScrubCover) {
        videoFrame.setPreView(videoScrubCover);
    }

    /**
     * 设置视频预览图和视频源
     */
    public void setVideoSource(Integer videoId, String videoScrubCover, String videoPath) {
        // 加载图片
        Logger.logWarn("VideoArea", "VideoItemListView set");
        // The preview is set first, and then the id and path are passed to the frame.
        videoFrame.setPreView(videoScrubCover);
        // 加载视频
        videoFrame.setVideoSource(videoId, videoPath);
    }

    public boolean isVideoAreaVisible() {
        return videoFrame.isPlaying();
    }

    public void releaseVideo() {
        if (videoFrame != null) {
            videoFrame.startPlayback();
        }
    }

    public void showVideoCover() {
        if (videoFrame != null) {
            videoFrame.stopPlayback();
        }
    }

    public void isVideoPlaying() {
        if (videoFrame != null) {
            videoFrame.pausePlayback();
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param msec 位置（毫秒）
     */
    public void seekVideo(long msec) {
        if (videoFrame != null) {
            videoFrame.seekTo(msec);
        }
    }

    /**
     * This threshold is read on every scroll and by scrollToVideoTop.
     */
    public void setCanShowVideoItemTopHeight(int canShowVideoItemTopHeight) {
        this.canShowTopHeight = canShowVideoItemTopHeight;
    }

    /**
     * 创建视频播放区域
     *
     * @return 视频播放区域
     */
    public VideoPlayerLayout getVideoFrameLayout() {
        // Called once, in the constructor, to create the header that every position check relies
        // on.
        VideoPlayerLayout videoFrameLayout = new VideoPlayerLayout(getContext());
        videoFrameLayout.setBackgroundColor(Color.parseColor("#152025"));
        return videoFrameLayout;
    }

    public boolean scrollToVideoTop() {
        if (videoFrame.getHeight() > 0) {
            // Scrolls to the top in 100 ms only when no more than canShowTopHeight pixels of video
            // remain visible, and returns whether it did.
            if (videoFrame.getHeight() - Math.abs(videoFrame.getTop()) <= canShowTopHeight) {
                smoothScrollToPositionFromTop(0, 0, 100);
                return true;
            }
        }
        return false;
    }

    public void scrollToTop() {
        smoothScrollToPositionFromTop(0, 0, 100);
    }

    public void clickVideoArea() {
        if (videoFrame != null) {
            videoFrame.performClick();
        }
    }

    public void setOnVIListViewListener(ListViewListener listener) {
        this.listener = listener;
    }

    /**
     * All callbacks run on the UI thread from scroll, click and video-frame handlers.
     */
    public interface ListViewListener {

        /**
         * Called once each time loadState moves from Normal to LoadMore.
         */
        void onLoadMore();

        /**
         * VideoArea在向上移动
         */
        void onVideoAreaMovingUp();

        /**
         * VideoArea回到顶部
         */
        void onVideoAreaMovingDown();

        /**
         * 评论头部滚动到顶部
         */
        void onCommentHeaderReached();

        /**
         * 评论头部离开顶部
         */
        void onCommentHeaderLeft();

        /**
         * 视频区域剩余高度不超过设定值
         */
        void onVideoAreaNearBottom();

        /**
         * 视频区域剩余高度超过设定值
         */
        void onVideoAreaFarFromBottom();

        void onVideoAreaStarted();

        void onVideoAreaPaused();

        void onVideoAreaEnded();

        /**
         * 列表已经滚动到顶部
         */
        void onPullToTop();
    }
}
