/*
 * One full-screen video card in a feed. It binds a VideoDetails record to an inflated layout
 * holding the player, title, author avatar, and like, comment and share controls. Callers must
 * call setDirection first, because it inflates the layout and bindViews assigns every child field;
 * set() then binds the data, and most other methods read those fields or the stored video. User
 * actions go through a lazily created VideoDetailsPresenter, which reports back through the
 * VideoDetailsView callbacks here; those callbacks update the views and post the outcome as events
 * on RxBus. Actions that need an account show a shared login prompt instead when the user is
 * logged out.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.callback2.ViewSelectCallback;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.maininterface.VideoDetailsView;
import com.seldevo.android.presenter2.VideoDetailsPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.DelVideoEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.UnInsterestedEvent;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ReportActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 视频详情视图类
 */
public class VideoDetailsItem extends LikeAnimationView implements View.OnClickListener, VideoDetailsView, TestUserImgForVD.OnFocusClickListener,
        VideoFrameLayout.PlaybackListener, GuideHintDialog.OnBindMobileClickListener, LoginPromptDialog.OnConfirmListener, MoreMenuDialog.MoreMenuListener {

    private final String tag = "VideoDetailsItem";

    private Context context;
    /**
     * Set by onLikeStarted and cleared by onLikeFinished or by the delayed tap check in bindViews.
     * While it is true, a plain tap neither pauses nor selects the video.
     */
    private boolean pressed;    //当前是否正在被点击
    /**
     * Can also be set through setOnVideoStatusListener. It is told when a tap on a non-playing
     * item selects it.
     */
    public ViewSelectCallback videoStatusListener;   //播放状态监听
    private VideoDetails video; //当前视频信息
    private View contentView;   //内容视图
    private ImageView moreButton;   //更多按钮
    private TitleUser titleUser;  //标题和用户信息
    private ShadowTextView nicknameView;    //用户昵称
    private ShadowTextView titleView;  //标题
    private TestUserImgForVD userImgView;  //用户图像
    private GiveALike likeButton;  //点赞
    private CommentAndForwarding commentView;  //评论
    private CommentAndForwarding forwardingView;   //分享
    private AhImageView shareLeadView; //分享指引
    private VideoFrameLayout videoView;   //视频视图
    private VideoDetailsPresenter presenter; //视频详情presenter
    /**
     * Holds the loading id passed to the most recent onFollowStateChanged call.
     */
    private Integer pendingNum;  //关注状态变更时传入的loading id
    private NoticeDialog deleteDialog;  //删除弹窗
    private MoreMenuDialog moreMenu;    //点击更多弹出菜单
    /**
     * triggerComment sets this just before it clicks the comment view. The comment branch of
     * onClick reads it and clears it, so only that simulated click asks for comments without a
     * progress indicator.
     */
    private boolean autoCommentClick = false;
    private LoginPromptDialog loginPrompt;   //登录提示

    //视频详情item监听
    private VideoDetailsItemListener listener;

    public VideoDetailsItem(@NonNull Context context) {
        this(context, null);
    }

    public VideoDetailsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailsItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The dialog is built once here. Each owner's delete tap then only rebinds its buttons.
        if (deleteDialog == null) {
            deleteDialog = new NoticeDialog(this.context, "确定要删除当前作品?");
            deleteDialog.hideDivider();
        }
    }

    /**
     * Runs when the like gesture starts. It marks the item pressed so the delayed tap handler
     * ignores the same touch. It sends a like only when the video is not yet liked, so repeating
     * the gesture never removes a like. A logged-out user gets the login prompt instead.
     */
    @Override
    public void onLikeStarted() {
        pressed = true;

        if (AppPrefs.isLogin(context)) {
            if (!likeButton.isLiked()) {
                if (presenter == null) {
                    presenter = new VideoDetailsPresenter(context, this);
                }
                presenter.doLike(video.getVideo_id(), 1);
            }
        } else {
            if (loginPrompt == null) {
                loginPrompt = new LoginPromptDialog(context);
                loginPrompt.setListener(this);
            }
            loginPrompt.show();
        }
    }

    @Override
    public void onLikeFinished() {
        pressed = false;
    }

    /**
     * Returns -1 instead of failing when no video is bound. getUserId follows the same rule, and
     * getTitle returns an empty string.
     */
    public Integer getVideoId() {
        if (video == null) {
            return -1;
        }
        return video.getVideo_id();
    }

    public Integer getUserId() {

        if (video == null) {

            return -1;
        }

        return video.getUser_id();
    }

    public String getTitle() {

        if (video == null) {
            return "";
        }

        return video.getTitle();
    }

    //加载布局
    public void setDirection(Integer direction) {
        // A second call would add another copy of the layout and point every field at the new
        // copy.
        contentView = LayoutInflater.from(context).inflate(R.layout.item_video_details, null);
        addView(contentView);
        bindViews(contentView);
    }

    //进入全屏
    private void enterFullScreen() {
        //调整视频大小为全屏
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // In full screen the player keeps its full size but gains a large bottom margin from a
        // dimension resource. This lifts the video and frees the lower area, while the title block
        // and scrub cover are shown.
        layoutParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.y_1238);
        videoView.setLayoutParams(layoutParams);
        //显示标题信息
        titleUser.setVisibility(VISIBLE);
        videoView.showScrubCover();
    }

    //退出全屏
    public void exitFullScreen() {
        // Restores the centred, margin-free player layout and reverses what enterFullScreen
        // showed. It reads the stored video's title, so set() must have run first.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = 0;
        videoView.setLayoutParams(layoutParams);
        //隐藏标题信息
        titleUser.setVisibility(GONE);
        videoView.hideScrubCover();

        if (video.getTitle().equals("")) {
            titleView.setVisibility(INVISIBLE);
        } else {
            titleView.setVisibility(VISIBLE);
        }
    }

    private void bindViews(View view) {
        //标题
        moreButton = view.findViewById(R.id.more);
        titleUser = view.findViewById(R.id.title_user);
        nicknameView = view.findViewById(R.id.tv_nickname);
        titleView = view.findViewById(R.id.tv_title);
        //用户信息
        userImgView = view.findViewById(R.id.rl_user);
        //底部布局
        likeButton = view.findViewById(R.id.giveALike);
        commentView = view.findViewById(R.id.comment);
        forwardingView = view.findViewById(R.id.forwarding);
        shareLeadView = view.findViewById(R.id.iv_share_lead);
        videoView = view.findViewById(R.id.vfl_videoView);

        moreButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        commentView.setOnClickListener(this);
        forwardingView.setOnClickListener(this);
        userImgView.setOnUserImgForVideoDetailsClickListener(this);
        videoView.setOnVideoPlaybackListener(this);
        //点击视频：正在播放则暂停，否则回调选中
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 200 ms delay lets a like gesture that starts from the same touch set pressed
                // first. In that case the runnable skips the pause or select step and only clears
                // the flag. Otherwise a playing video is paused and a non-playing one is reported
                // as selected.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!pressed) {
                            if (videoView != null) {
                                if (videoView.isPlaying()) {
                                    videoView.pause();
                                } else {
                                    if (videoStatusListener != null) {
                                        videoStatusListener.onSelected(VideoDetailsItem.this);
                                    }
                                }
                            }
                        }
                        // The flag is cleared on every run, so one suppressed tap does not also
                        // suppress the next.
                        pressed = false;
                    }
                }, 200);
            }
        });
    }

    //按钮点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                // Owners get the delete confirmation and everyone else gets the more menu.
                // Integer.equals compares by value, so large boxed ids still match.
                if (getUserId().equals(AppPrefs.getUserId(context))) {
                    // The delete action is attached through setCancelButton and dismissal through
                    // setConfirmButton, with the labels set to match each action.
                    deleteDialog.setCancelButton("删除", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppPrefs.isLogin(context)) {
                                if (presenter == null) {
                                    presenter = new VideoDetailsPresenter(context, VideoDetailsItem.this);
                                }
                                // A successful delete comes back through showVideoDeleted.
                                presenter.deleteVideo(video.getVideo_id());
                            } else {
                                if (loginPrompt == null) {
                                    loginPrompt = new LoginPromptDialog(context);
                                    loginPrompt.setListener(VideoDetailsItem.this);
                                }
                                loginPrompt.show();
                            }
                        }
                    });
                    deleteDialog.setConfirmButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show();
                } else {
                    // Created on first use and then reused. Its report and not-interested choices
                    // reach this item through reportVideo and requestFavorite.
                    if (moreMenu == null) {
                        moreMenu = new MoreMenuDialog(context);
                        moreMenu.setListener(this);
                    }
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                    moreMenu.show();
                }
                break;
            case R.id.giveALike:
                if (AppPrefs.isLogin(context)) {
                    // The button toggles: an existing like is withdrawn with 0 and a new one is
                    // sent with 1. The result comes back through showLikeState.
                    if (likeButton.isLiked()) {
                        if (presenter == null) {
                            presenter = new VideoDetailsPresenter(context, VideoDetailsItem.this);
                        }
                        presenter.doLike(video.getVideo_id(), 0);
                    } else {
                        if (presenter == null) {
                            presenter = new VideoDetailsPresenter(context, VideoDetailsItem.this);
                        }
                        presenter.doLike(video.getVideo_id(), 1);
                    }
                } else {
                    if (loginPrompt == null) {
                        loginPrompt = new LoginPromptDialog(context);
                        loginPrompt.setListener(this);
                    }
                    loginPrompt.show();
                }
                break;
            case R.id.comment:
                // The player switches to the full-screen layout before the listener is told to
                // open comments.
                enterFullScreen();
                if (listener != null) {
                    // showProgress is false only for the click made by triggerComment. The flag is
                    // then cleared, so the next real tap passes true again.
                    if (autoCommentClick) {
                        autoCommentClick = false;
                        listener.onCommentClick(video, false);
                    } else {
                        listener.onCommentClick(video, true);
                    }
                }
                break;
            case R.id.forwarding:
                if (listener != null) {
                    listener.onShareClick();
                }
                // Any tap on share hides the share hint, whether or not a listener is set.
                hideShareLead();
                break;
            default:
                break;
        }
    }

    //举报视频
    @Override
    public void reportVideo() {
        Intent toVideoReport = new Intent(context, ReportActivity.class);
        // The report screen receives type 0, with the video id under content_id.
        toVideoReport.putExtra("type", 0);
        toVideoReport.putExtra("content_id", video.getVideo_id());
        context.startActivity(toVideoReport);
    }

    //请求添加至收藏
    @Override
    public void requestFavorite() {
        if (presenter == null) {
            presenter = new VideoDetailsPresenter(context, this);
        }
        // Calls the presenter's notInterested for the current video. Success arrives in
        // showNotInterested, which posts an UnInsterestedEvent.
        presenter.notInterested(video.getVideo_id());
    }

    //对登录提示的回调处理
    @Override
    public void onConfirm() {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void showLikeState(boolean isLiked, Integer transfer, int total) {
        // The event carries the button state read after toggleLike together with the flag the
        // presenter reported. Subscribers therefore see the value the button now shows.
        likeButton.toggleLike(isLiked, total);

        RxBus.getDefault().post(new LikeEvent(video.getVideo_id(), likeButton.isLiked(), transfer, isLiked));
    }

    @Override
    public void showDetails(VideoDetails video) {

    }

    @Override
    public void showStatus(int userId, Integer loadingId) {


        // The presenter's success is applied as followed (status 1) when the bound video is by
        // that author. The same status and loading id are posted in a FocusEvent.
        updateFollowState(userId, 1, 0);
        RxBus.getDefault().post(new FocusEvent(userId, 1, loadingId));
    }

    //发送不感兴趣事件
    @Override
    public void showNotInterested() {
        RxBus.getDefault().post(new UnInsterestedEvent(video.getVideo_id()));
    }


    //发送删除视频事件
    @Override
    public void showVideoDeleted() {
        RxBus.getDefault().post(new DelVideoEvent(video.getVideo_id()));
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showWarning(int code, String msg) {

    }

    //用户图像点击请求关注
    @Override
    public void onFocusClick(Integer status) {

        if (AppPrefs.isLogin(context)) {
            if (presenter == null) {
                presenter = new VideoDetailsPresenter(context, this);
            }
            presenter.toggleAttention(status, 1);
        } else {
            if (loginPrompt == null) {
                loginPrompt = new LoginPromptDialog(context);
                loginPrompt.setListener(this);
            }
            loginPrompt.show();
        }
    }

    public void onCoverLoaded() {
    }

    //显示分享指引，每天最多三次
    @Override
    public void onThresholdReached() {
        // The work runs on the main thread because it moves and shows views.
        AppUtils.postToMain(new Runnable() {
            @Override
            public void run() {


                // The day is stored as a formatted date string. A missing or different stored day
                // resets the count to zero.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String date = sdf.format(new Date(System.currentTimeMillis()));
                String dataKey = PrefsHelper.getStringOrDefault("extra_key_share_lead_data", "");
                //没有数据或者不是同一天的数据清空保存的展示次数
                if (!dataKey.equals(date)) {
                    PrefsHelper.putString("extra_key_share_lead_data", date);
                    PrefsHelper.putInt("extra_key_share_lead_num", 0);
                }
                // At most three hints are shown per calendar day. With a stored count of 2 the
                // hint shows and the count becomes 3; after that, this check fails until the date
                // changes.
                int showNum = PrefsHelper.getIntOrDefault("extra_key_share_lead_num", 0);

                //判断是否显示数量少于3
                if (showNum < 3) {

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shareLeadView.getLayoutParams();
                    // Without layout params there is nothing to position, so the hint is neither
                    // shown nor counted.
                    if (layoutParams == null) {
                        return;
                    }

                    int[] location = new int[2];
                    forwardingView.getLocationInWindow(location);
                    // Margins come from the share button's window coordinates. For example, take a
                    // 1080x1920 item, a button at (900, 1500) that is 120 px tall, and an 80 px
                    // hint. Then rightMargin = 1080 - 900 = 180 and bottomMargin = 1920 - 1500 -
                    // 120 + (120 - 80) / 2 = 320. Measured from the right and bottom edges, the
                    // hint ends at x 900 and spans y 1520 to 1600, centred on the button's 1500 to
                    // 1620.
                    layoutParams.rightMargin = VideoDetailsItem.this.getWidth() - location[0];
                    layoutParams.bottomMargin = VideoDetailsItem.this.getHeight() - location[1] - forwardingView.getHeight() + (forwardingView.getHeight() - layoutParams.height) / 2;
                    shareLeadView.setLayoutParams(layoutParams);
                    shareLeadView.setVisibility(VISIBLE);

                    //展示次数+1
                    PrefsHelper.putInt("extra_key_share_lead_num", PrefsHelper.getIntOrDefault("extra_key_share_lead_num", 0) + 1);
                }
            }
        });
    }

    @Override
    public void onBindMobileClick() {

    }

    //设置评论数量
    public void setCommentNum(Integer number) {

        if (number == null) {
            return;
        }
        // A null count leaves the current text unchanged.
        commentView.setText(number);
    }

    //视频是否在播
    public boolean isVideoPlaying() {
        // Requires setDirection to have run, since videoView is read directly.
        return videoView.isPlaying();
    }

    //恢复播放
    public void resumeVideo() {

        // This and the other playback helpers below do nothing until setDirection has bound the
        // player.
        if (videoView != null) {
            videoView.play();
        }
    }

    //暂停播放
    public void pauseVideo() {

        if (videoView != null) {
            videoView.pause();
        }
    }

    //跳转到
    public void seekTo(long position) {

        if (videoView != null) {
            videoView.seekTo(position);
        }
    }

    //释放视频
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    //显示封面
    public void showCover() {
        if (video != null) {
            Logger.logWarn(tag, "设置图片" + video.getCover_img());
            // Uses the stored video. Nothing happens if set has never received a non-null video.
            videoView.setPreView(video.getCover_img());
        }
    }

    //设置视图数据
    public void set(VideoDetails video) {
        // A null argument keeps the previously bound video and re-applies its data. With no video
        // at all, the method returns before touching any view.
        if (video != null) {
            this.video = video;
        }
        if (this.video == null) {
            return;
        }
        titleUser.set(this.video);
        if (this.video.getTitle().equals("")) {
            titleView.setVisibility(INVISIBLE);
        } else {
            titleView.setText(this.video.getTitle());
            titleView.setVisibility(VISIBLE);
        }

        if (this.video.getNickname().equals("")) {
            nicknameView.setVisibility(INVISIBLE);
        } else {
            nicknameView.setText("@" + this.video.getNickname());
            nicknameView.setVisibility(VISIBLE);
        }
        //自己的作品
        boolean isFocused = false;
        if (AppPrefs.isLogin(this.context)) {
            // Comparing intValue avoids comparing boxed Integer references. A logged-in user's own
            // video counts as followed; otherwise a user_follow value of 1 decides.
            if (AppPrefs.getUserId(this.context).intValue() == this.video.getUser_id().intValue()) {
                isFocused = true;
            } else {
                isFocused = this.video.getUser_follow() == 1;
            }
        } else {
            isFocused = this.video.getUser_follow() == 1;
        }

        //设置用户头像及关注状态
        userImgView.bindUser(isFocused, this.video.getSource_user_blacklist(), this.video.getUser_grade() == 2, this.video.getUser_id(), this.video.getHead_img());
        if (this.video.getPrivate_video_down_url_list().length > 0) {
            // The last URL in the download list is used. An empty list leaves the player's source
            // unchanged.
            videoView.setVideoSource(this.video.getVideo_id(), this.video.getPrivate_video_down_url_list()[this.video.getPrivate_video_down_url_list().length - 1]);
        }

        // A user_video_like of 0 means not liked. Any other value is shown as liked.
        if (this.video.getUser_video_like() == 0) {//设置点赞状态
            likeButton.setLikeState(false, this.video.getUser_like_total());
        } else {
            likeButton.setLikeState(true, this.video.getUser_like_total());
        }
        commentView.setText(this.video.getUser_comment_total());
        forwardingView.setTextForShare(this.video.getUser_share_total());
    }


    public void setShareNumber(Integer number) {
        forwardingView.setTextForShare(number);
    }

    //更新当前界面的关注状态
    public void onFollowStateChanged(int userId, int status, Integer loadingId) {

        // The loading id is kept in pendingNum before the shared update runs.
        this.pendingNum = loadingId;
        updateFollowState(userId, status, this.pendingNum);
    }

    public void updateFollowState(int userId, int status, Integer loadingId) {

        // Applies only when the bound video's author matches. The comparison unboxes the stored
        // Integer, so a video must already be bound.
        if (this.video.getUser_id() == userId) {
            userImgView.setFollowed(status == 1);
            this.video.setUser_follow(status);
        }
    }

    //模拟点击评论按钮
    public void triggerComment() {
        if (this.commentView != null) {
            autoCommentClick = true;
            // performClick goes through onClick, so the comment branch runs as it does for a real
            // tap, but with autoCommentClick set.
            this.commentView.performClick();
        }
    }

    public void hideShareLead() {
        if (shareLeadView != null) {
            shareLeadView.setVisibility(GONE);
        }
    }

    //设置视频状态监听
    public void setOnVideoStatusListener(ViewSelectCallback videoStatusListener) {
        this.videoStatusListener = videoStatusListener;
    }

    //设置视频详情item监听
    public void setOnVideoDetailsItemListener(VideoDetailsItemListener listener) {
        this.listener = listener;
    }

    //视频详情item监听回调
    public interface VideoDetailsItemListener {

        /**
         * Called on each more tap from a non-owner, before the menu is shown.
         */
        void onMoreClick();

        void onShareClick();

        /**
         * showProgress is true for real taps and false for the one issued by triggerComment.
         */
        void onCommentClick(VideoDetails details, boolean showProgress);
    }
}
