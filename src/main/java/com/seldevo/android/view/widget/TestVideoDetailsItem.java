/*
 * Shows one video's detail page as a single list item: the video area and its comments in a
 * scrolling list, the author header, and the like, comment and share buttons. set() binds a
 * VideoDetails: it rebuilds the comment adapter, works out the minimum video area height and fills
 * every view. Taps go to VideoDetailsPresenter (like, follow, delete, not interested) or
 * CommentPresenter (load, post, like comments). Both presenters answer through the CommentView and
 * VideoDetailsView callbacks here, which update the views and post RxBus events. Scroll callbacks
 * from VideoItemListView switch the top bar, footer and share lead, and the host hears about them
 * through VideoDetailsItemListener. Presenters and dialogs are made on first use, and most actions
 * read videoDetails directly, so set() must have bound a non-null value first.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.adapter.MultiTypeAdapter;
import com.seldevo.android.callback2.ItemSelectCallback;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.maininterface.CommentView;
import com.seldevo.android.maininterface.VideoDetailsView;
import com.seldevo.android.presenter2.CommentPresenter;
import com.seldevo.android.presenter2.VideoDetailsPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.rx.event.DelVideoEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.UnInsterestedEvent;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ReportActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, as the view for both presenters, and as the listener for the
 * list, the avatar follow button, the login prompt and the more menu.
 */
public class TestVideoDetailsItem extends RelativeLayout implements View.OnClickListener, MultiTypeAdapter.OnCommentActionListener,
        CommentView, VideoDetailsView, TestUserImgForVD.OnFocusClickListener, VideoItemListView.ListViewListener, LoginPromptDialog.OnConfirmListener, MoreMenuDialog.MoreMenuListener {
    private final String tag = "TestVideoDetailsItem";
    private Context context;
    private View rootView;
    private View commentLeadView;
    private View shadowView;
    private VideoItemListView videoListView;
    private FontIconView moreButton;
    private TitleUser titleUser;
    private ShadowTextView nicknameView;
    private ShadowTextView titleView;
    private TestUserImgForVD userImgView;
    private GiveALike likeButton;
    private CommentAndForwarding commentButton;
    private CommentAndForwarding forwardingButton;
    /**
     * 分享引导
     */
    private AhImageView shareLeadImage;
    private FrameLayout otherButtonLayout;
    private LinearLayout footLayout;//评论和分享的底部容器
    private RelativeLayout topLayout;
    private Integer pendingValue;
    private CommentTextView commentEdit;
    private PublishedComment publishedComment;

    /**
     * The three dialogs are built on first need and reused on later taps.
     */
    private MoreMenuDialog moreDialog;
    private LoginPromptDialog loginTipDialog;
    private NoticeDialog deleteDialog;
    /**
     * Each path that needs a presenter creates it lazily and passes this item as its view, so
     * results come back to the callbacks below.
     */
    private VideoDetailsPresenter videoActionPresenter;
    private CommentPresenter commentPresenter;
    /**
     * Rebuilt on every set() call, while showCommentPage only creates one when it is still null.
     */
    private MultiTypeAdapter commentAdapter;

    /**
     * Null until set() gets a non-null argument. The getters fall back to -1 or "", but the click
     * and callback handlers dereference it directly.
     */
    private VideoDetails videoDetails;
    private VideoDetailsItemListener listener;
    /**
     * Last non-null total from showCommentPage, later handed to the host by onPullToTop.
     */
    private int commentTotal;

    public ItemSelectCallback videoStatusListener;

    public TestVideoDetailsItem(Context context) {
        this(context, null);
    }

    public TestVideoDetailsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with no parent and then added, so it gets default layout params from
     * addView rather than its own root layout attributes.
     */
    public TestVideoDetailsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_test_video_details, null);
        addView(rootView);
        initView(rootView);
    }

    @Override
    public void onClick(View v) {
        // Each case is chosen by the id of the tapped child view, and all of them were registered
        // in initView.
        switch (v.getId()) {
            case R.id.more:
                // The owner of the video gets the delete dialog and anyone else gets the more
                // menu. getUserId() gives -1 when nothing is bound, so that case opens the more
                // menu.
                if (getUserId().equals(AppPrefs.getUserId(context))) {
                    if (deleteDialog == null) {
                        deleteDialog = new NoticeDialog(context, "确定要删除当前作品?");
                        deleteDialog.hideDivider();
                    }
                    // Both buttons get fresh listeners on every show, so a reused dialog still
                    // acts on the video bound now. The button labelled 删除 runs the delete, and the
                    // one labelled 取消 only dismisses.
                    deleteDialog.setCancelButton("删除", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting needs a login. Without one, the login prompt opens, and its
                            // confirm goes to onConfirm.
                            if (AppPrefs.isLogin(context)) {
                                if (videoActionPresenter == null) {
                                    videoActionPresenter = new VideoDetailsPresenter(context, TestVideoDetailsItem.this);
                                }
                                videoActionPresenter.deleteVideo(videoDetails.getVideo_id());
                            } else {
                                if (loginTipDialog == null) {
                                    loginTipDialog = new LoginPromptDialog(context);
                                    loginTipDialog.setListener(TestVideoDetailsItem.this);
                                }
                                loginTipDialog.show();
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
                    if (moreDialog == null) {
                        moreDialog = new MoreMenuDialog(context);
                        moreDialog.setListener(this);
                    }
                    if (null != listener) {
                        listener.onMoreOpen();
                    }
                    moreDialog.show();
                }
                break;
            case R.id.giveALike:
                if (AppPrefs.isLogin(context)) {
                    // Sends 0 to remove a like and 1 to add one, based on the button's current
                    // state. The button itself only changes when the presenter calls
                    // showLikeState.
                    if (likeButton.isLiked()) {
                        if (videoActionPresenter == null) {
                            videoActionPresenter = new VideoDetailsPresenter(context, this);
                        }
                        videoActionPresenter.doLike(videoDetails.getVideo_id(), 0);
                    } else {
                        if (videoActionPresenter == null) {
                            videoActionPresenter = new VideoDetailsPresenter(context, this);
                        }
                        videoActionPresenter.doLike(videoDetails.getVideo_id(), 1);
                    }
                } else {
                    if (loginTipDialog == null) {
                        loginTipDialog = new LoginPromptDialog(context);
                        loginTipDialog.setListener(this);
                    }
                    loginTipDialog.show();
                }
                break;
            case R.id.comment:
                // Reloads comments from the start for this video and author, showing the refresh
                // state and hiding the no-more footer first.
                videoListView.startRefresh();
                videoListView.hideNoMore();
                if (commentPresenter == null) {
                    commentPresenter = new CommentPresenter(context, this);
                }
                commentPresenter.loadComments(videoDetails.getVideo_id(), videoDetails.getUser_id());
                break;
            case R.id.forwarding:
                // The share button reports through onCommentPanelOpen and sets the share lead to
                // GONE, which onCommentHeaderLeft never restores.
                if (null != listener) {
                    listener.onCommentPanelOpen();
                }
                hideShareLead();
                break;
            case R.id.ll_comment_lead:
                if (null != listener) {
                    // Passes the input's current hint, which the list item click may just have
                    // turned into a reply hint.
                    listener.onHintChanged(commentEdit.getHint().toString());
                }
                break;
        }
    }

    @Override
    public void onFocusClick(Integer trackId) {
        if (AppPrefs.isLogin(context)) {
            if (videoActionPresenter == null) {
                videoActionPresenter = new VideoDetailsPresenter(context, this);
            }
            // Always asks for status 1. showStatus then marks the author as followed.
            videoActionPresenter.toggleAttention(trackId, 1);
        } else {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginPromptDialog(context);
                loginTipDialog.setListener(this);
            }
            loginTipDialog.show();
        }
    }

    @Override
    public void reportVideo() {
        Intent intent = new Intent(context, ReportActivity.class);
        // The report screen gets type 0 and this video's id as content_id.
        intent.putExtra("type", 0);
        intent.putExtra("content_id", videoDetails.getVideo_id());
        context.startActivity(intent);
    }

    @Override
    public void requestFavorite() {
        if (videoActionPresenter == null) {
            videoActionPresenter = new VideoDetailsPresenter(context, this);
        }
        // Sends a not-interested request. showNotInterested then broadcasts the event.
        videoActionPresenter.notInterested(videoDetails.getVideo_id());
    }

    @Override
    public void onConfirm() {
        // Confirming the login prompt opens LoginActivity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLikeState(boolean isLike, Integer videoId, int likeNum) {
        // Toggles the button first, so the list gets the button's updated count alongside the
        // count from the presenter. The LikeEvent carries both this item's id and state and the
        // presenter's id and state, so other screens can sync.
        likeButton.toggleLike(isLike, likeNum);
        videoListView.updateLikeState(likeButton.getLikeNum(), likeNum);
        RxBus.getInstance().post(new LikeEvent(videoDetails.getVideo_id(), likeButton.isLiked(), videoId, isLike));
    }

    @Override
    public void showStatus(int trackId, Integer position) {
        // Updates this item with position 0 but broadcasts the caller's position, and the status
        // is always 1.
        updateFollowState(trackId, 1, 0);
        RxBus.getInstance().post(new FocusEvent(trackId, 1, position));
    }

    @Override
    public void showNotInterested() {
        // Only posts the event keyed by this video's id. Acting on it is left to subscribers.
        RxBus.getInstance().post(new UnInsterestedEvent(videoDetails.getVideo_id()));
    }

    @Override
    public void showVideoDeleted() {
        // As with not-interested, removal after a delete is left to whoever receives
        // DelVideoEvent.
        RxBus.getInstance().post(new DelVideoEvent(videoDetails.getVideo_id()));
    }

    private void initView(View view) {
        videoListView = (VideoItemListView) view.findViewById(R.id.lv_test);
        moreButton = (FontIconView) view.findViewById(R.id.more);
        titleUser = (TitleUser) view.findViewById(R.id.title_user);
        nicknameView = (ShadowTextView) view.findViewById(R.id.tv_nickname);
        titleView = (ShadowTextView) view.findViewById(R.id.tv_title);
        userImgView = (TestUserImgForVD) view.findViewById(R.id.rl_user);
        likeButton = (GiveALike) view.findViewById(R.id.giveALike);
        commentButton = (CommentAndForwarding) view.findViewById(R.id.comment);
        forwardingButton = (CommentAndForwarding) view.findViewById(R.id.forwarding);
        shareLeadImage = (AhImageView) view.findViewById(R.id.iv_share_lead);
        otherButtonLayout = (FrameLayout) view.findViewById(R.id.fl_other_btn);
        footLayout = (LinearLayout) view.findViewById(R.id.ll_foot_btn);
        commentLeadView = (LinearLayout) view.findViewById(R.id.ll_comment_lead);
        topLayout = (RelativeLayout) view.findViewById(R.id.top);
        shadowView = view.findViewById(R.id.v_shadow);
        commentEdit = (CommentTextView) view.findViewById(R.id.commentEdit);
        publishedComment = (PublishedComment) view.findViewById(R.id.published);

        moreButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        forwardingButton.setOnClickListener(this);
        commentLeadView.setOnClickListener(this);
        userImgView.setOnUserImgForVideoDetailsClickListener(this);
        videoListView.setOnVIListViewListener(this);
        // The top bar has no height until it is laid out, so this one-shot pre-draw listener
        // removes itself and passes the measured height to the list once. Returning true lets that
        // frame draw.
        topLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                topLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                videoListView.setCanShowVideoItemTopHeight(topLayout.getHeight());
                return true;
            }
        });
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != commentAdapter) {
                    // List positions count the header views, so they are shifted to adapter
                    // indexes. For example, with one header, row 3 reads item 2. Rows without a
                    // "comment" entry give null and are ignored.
                    Comment comment = (Comment) commentAdapter.getItemData(position - videoListView.getHeaderViewsCount()).get("comment");
                    if (comment != null) {
                        commentEdit.setReply(comment.getComment_id() + "", comment.getNickname());
                        // Clicking the lead view programmatically goes through onClick, which
                        // hands the new reply hint to the host.
                        commentLeadView.performClick();
                    }
                }
            }
        });
        publishedComment.setCommentEditText(commentEdit);
    }

    public Integer getVideoId() {
        // -1 marks an unbound item. onClick's owner check relies on it not matching a real user
        // id.
        return videoDetails == null ? Integer.valueOf(-1) : videoDetails.getVideo_id();
    }

    public Integer getUserId() {
        return videoDetails == null ? Integer.valueOf(-1) : videoDetails.getUser_id();
    }

    public String getTitle() {
        return videoDetails == null ? "" : videoDetails.getTitle();
    }

    public void set(VideoDetails videoDetails) {
        if (commentPresenter == null) {
            commentPresenter = new CommentPresenter(context, this);
        }

        // The adapter is rebuilt from resetComments() even when the argument is null. In that case
        // the previously bound details, if any, are kept and applied to the views again.
        commentAdapter = new MultiTypeAdapter(context, commentPresenter.resetComments());
        commentAdapter.setCommentListener(this);
        videoListView.setAdapter(commentAdapter);
        videoListView.setCommentTitleData(videoDetails);

        if (videoDetails != null) {
            this.videoDetails = videoDetails;
            // With a zero width or height, no minimum is set and the stored value is left as it
            // was.
            if (this.videoDetails.getWidth() > 0 && this.videoDetails.getHeight() > 0) {

                int videoAreaHeight;
                // The division is integer and the multiplication comes first. Landscape 1920x1080
                // on a 1080px-wide screen gives 1080*1080/1920 = 607.
                if (this.videoDetails.getWidth() >= this.videoDetails.getHeight()) {
                    //横屏
                    videoAreaHeight = this.videoDetails.getHeight() * DisplayUtils.getScreenWidth(getContext()) / this.videoDetails.getWidth();
                } else {
                    //竖屏 按0.55屏宽计算，再取3/4
                    videoAreaHeight = this.videoDetails.getHeight() * (int) (0.55 * DisplayUtils.getScreenWidth(getContext())) / this.videoDetails.getWidth();
                    // Portrait 720x1280 on a 1080px screen gives 0.55*1080 = 594, then
                    // 1280*594/720 = 1056, then 1056*3/4 = 792. A height that would shrink to 0 is
                    // kept as it is.
                    int changedHeight = videoAreaHeight * 3 / 4;
                    if (changedHeight > 0) {
                        videoAreaHeight = changedHeight;
                    }
                }
                this.videoDetails.setMinVideoAreaHeight(videoAreaHeight);
            }
        }

        if (this.videoDetails != null) {
            titleUser.set(this.videoDetails);
            // An empty title or nickname uses INVISIBLE, so it keeps its space in the layout.
            if (this.videoDetails.getTitle().equals("")) {
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setText(this.videoDetails.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }
            if (this.videoDetails.getNickname().equals("")) {
                nicknameView.setVisibility(View.INVISIBLE);
            } else {
                nicknameView.setText("@" + this.videoDetails.getNickname());
                nicknameView.setVisibility(View.VISIBLE);
            }

            boolean follow = false;
            // A logged-in viewer of their own video always counts as followed. Everyone else uses
            // the server's user_follow flag.
            if (AppPrefs.isLogin(context)) {
                if (AppPrefs.getUserId(context).intValue() == this.videoDetails.getUser_id()) {
                    follow = true;
                } else {
                    follow = this.videoDetails.getUser_follow() == 1;
                }
            } else {
                follow = this.videoDetails.getUser_follow() == 1;
            }
            // A user_grade of 2 becomes the boolean flag passed to the avatar view.
            userImgView.bindUser(follow, this.videoDetails.getSource_user_blacklist(), this.videoDetails.getUser_grade() == 2,
                    this.videoDetails.getUser_id(), this.videoDetails.getHead_img());

            // Plays the last URL in the list. An empty list leaves the video source unset.
            if (this.videoDetails.getPrivate_video_down_url_list().length > 0) {
                videoListView.setMinVideoAreaHeight(this.videoDetails.getMinVideoAreaHeight());
                videoListView.setVideoSource(this.videoDetails.getVideo_id(), this.videoDetails.getCover_img(),
                        this.videoDetails.getPrivate_video_down_url_list()[this.videoDetails.getPrivate_video_down_url_list().length - 1]);
            }

            // Any non-zero user_video_like counts as liked.
            if (this.videoDetails.getUser_video_like() == 0) {
                likeButton.setLikeState(false, this.videoDetails.getUser_like_total());
            } else {
                likeButton.setLikeState(true, this.videoDetails.getUser_like_total());
            }
            commentButton.setText(this.videoDetails.getUser_comment_total());
            forwardingButton.setTextForShare(this.videoDetails.getUser_share_total());
            // The stored expiry is in seconds, so it is scaled to milliseconds before comparing
            // with the current time. Past it, or for other videos, the icon is cleared with null.
            if (this.videoDetails.isNewYearVideo() &&
                    ((System.currentTimeMillis()) < ((PrefsHelper.getLong("extra_key_new_year_video_expiration_time")) * 1000L))) {
                forwardingButton.setIcon(R.drawable.ic_new_year_share);
            } else {
                forwardingButton.setIcon(null);
            }
        }
    }

    /**
     * 当前item的视频是否可见
     */
    public boolean isVideoAreaVisible() {
        return videoListView.isVideoAreaVisible();
    }

    public void releaseVideo() {
        if (videoListView != null) {
            videoListView.releaseVideo();
        }
    }

    public void checkVideoPlaying() {
        if (videoListView != null) {
            videoListView.isVideoPlaying();
        }
    }

    public void seekVideo(long position) {
        if (videoListView != null) {
            videoListView.seekVideo(position);
        }
    }

    public void showVideoCover() {
        if (videoListView != null) {
            videoListView.showVideoCover();
        }
    }

    public void setOnVideoDetailsItemListener(VideoDetailsItemListener listener) {
        this.listener = listener;
    }

    //== ListViewListener ==start====================================================

    @Override
    public void onLoadMore() {
        // Later pages are requested by video id alone, unlike the first load, which also passes
        // the author id.
        if (commentPresenter == null) {
            commentPresenter = new CommentPresenter(context, this);
        }
        commentPresenter.loadMoreComments(videoDetails.getVideo_id());
    }

    //显示title，隐藏其他按钮和底部按钮
    @Override
    public void onCommentHeaderReached() {
        // A visible share lead is set INVISIBLE rather than GONE, which marks it for
        // onCommentHeaderLeft to restore.
        titleUser.setVisibility(VISIBLE);
        otherButtonLayout.setVisibility(GONE);
        footLayout.setVisibility(GONE);
        if (shareLeadImage.getVisibility() == VISIBLE) {
            shareLeadImage.setVisibility(INVISIBLE);
        }
    }

    //隐藏title，显示其他按钮和底部按钮
    @Override
    public void onCommentHeaderLeft() {
        titleUser.setVisibility(GONE);
        otherButtonLayout.setVisibility(VISIBLE);
        footLayout.setVisibility(VISIBLE);
        // Only an INVISIBLE lead, one hidden by onCommentHeaderReached, is brought back. A GONE one stays
        // hidden.
        if (shareLeadImage.getVisibility() == INVISIBLE) {
            // Places the lead to the left of the share button and centres it on the button's
            // height, using window coordinates. For example, an item 1920 high, a button at y=1700
            // that is 120 high, and a lead 80 high give a bottom margin of
            // 1920-1700-120+(120-80)/2 = 120.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shareLeadImage.getLayoutParams();
            if (lp != null) {
                int[] location = new int[2];
                forwardingButton.getLocationInWindow(location);
                if (lp.bottomMargin != (getHeight() - location[1] - forwardingButton.getHeight() + (forwardingButton.getHeight() - lp.height) / 2) &&
                        lp.rightMargin != (getWidth() - location[0])) {
                    lp.rightMargin = getWidth() - location[0];
                    lp.bottomMargin = getHeight() - location[1] - forwardingButton.getHeight() + (forwardingButton.getHeight() - lp.height) / 2;
                    shareLeadImage.setLayoutParams(lp);
                }
            }
            shareLeadImage.setVisibility(VISIBLE);
        }
    }

    public void setEditContent(String content) {
        // Null content is ignored.
        if (content != null && commentLeadView != null) {
            commentEdit.setText(content);
        }
    }

    //显示底部评论引导
    @Override
    public void onVideoAreaMovingDown() {
        commentLeadView.setVisibility(VISIBLE);
    }

    //隐藏底部评论引导
    @Override
    public void onVideoAreaMovingUp() {
        commentLeadView.setVisibility(GONE);
    }

    @Override
    public void onVideoAreaNearBottom() {
        // Assumes the bar's background is a ColorDrawable, as set by setBackgroundColor. The
        // switch to a white bar, grey icon, black title, shadow and onBarLight happens only when
        // the colour is not already white, so repeated scroll callbacks do not call the host
        // again.
        if (topLayout.getBackground() == null ||
                (((ColorDrawable) topLayout.getBackground().mutate()).getColor() != Color.parseColor("#ffffff"))) {
            topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            moreButton.setTextColor(Color.parseColor("#999999"));
            titleUser.setColor(Color.parseColor("#000000"));
            shadowView.setVisibility(VISIBLE);
            if (null != listener) {
                listener.onBarLight();
            }
        }
    }

    @Override
    public void onVideoAreaFarFromBottom() {
        // #00000000 is fully transparent. The same only-on-change rule as onVideoAreaNearBottom applies.
        if (topLayout.getBackground() == null ||
                (((ColorDrawable) topLayout.getBackground().mutate()).getColor() != Color.parseColor("#00000000"))) {
            topLayout.setBackgroundColor(Color.parseColor("#00000000"));
            moreButton.setTextColor(Color.parseColor("#ffffff"));
            titleUser.setColor(Color.parseColor("#ffffff"));
            shadowView.setVisibility(GONE);
            if (null != listener) {
                listener.onBarDark();
            }
        }
    }

    @Override
    public void onVideoAreaPaused() {
        // Hands this item to the status callback whenever playback pauses.
        if (null != videoStatusListener) {
            videoStatusListener.onItemSelected(this);
        }
    }

    @Override
    public void onVideoAreaStarted() {

        // When playback starts and the user is logged in but has not liked the video, a like
        // request is sent. When logged out, the login prompt is shown instead.
        if (AppPrefs.isLogin(context)) {
            if (!likeButton.isLiked()) {
                if (videoActionPresenter == null) {
                    videoActionPresenter = new VideoDetailsPresenter(context, this);
                }
                videoActionPresenter.doLike(videoDetails.getVideo_id(), 1);
            }
        } else {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginPromptDialog(context);
                loginTipDialog.setListener(this);
            }
            loginTipDialog.show();
        }
    }

    @Override
    public void onVideoAreaEnded() {
        // Posted to the main thread because it changes views and layout params.
        AppUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                Date date = new Date(System.currentTimeMillis());
                // The stored date string resets the daily counter to 0 when the formatted date
                // changes. The date uses the default locale and time zone.
                if (!PrefsHelper.getStringOrDefault("extra_key_share_lead_data", "").equals(sdf.format(date))) {
                    PrefsHelper.putString("extra_key_share_lead_data", sdf.format(date));
                    PrefsHelper.putInt("extra_key_share_lead_num", 0);
                }
                //每天最多显示3次分享引导
                if (PrefsHelper.getIntOrDefault("extra_key_share_lead_num", 0) < 3) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shareLeadImage.getLayoutParams();
                    if (lp != null) {
                        int[] location = new int[2];
                        forwardingButton.getLocationInWindow(location);
                        lp.rightMargin = getWidth() - location[0];
                        lp.bottomMargin = getHeight() - location[1] - forwardingButton.getHeight() + (forwardingButton.getHeight() - lp.height) / 2;
                        shareLeadImage.setLayoutParams(lp);
                        // While the list bar hides the other buttons, the lead is set INVISIBLE so
                        // onCommentHeaderLeft can show it later.
                        if (otherButtonLayout.getVisibility() == VISIBLE) {
                            shareLeadImage.setVisibility(VISIBLE);
                        } else {
                            shareLeadImage.setVisibility(INVISIBLE);
                        }
                        PrefsHelper.putInt("extra_key_share_lead_num", PrefsHelper.getIntOrDefault("extra_key_share_lead_num", 0) + 1);
                    }
                }
            }
        });
    }

    @Override
    public void onPullToTop() {
        if (null != listener) {
            // Reports the last comment total through onShareCount.
            listener.onShareCount(commentTotal);
        }
    }
    //== ListViewListener ==end========================================================

    //== OnCommentActionListener ==start=======================================================

    /**
     * 点击评论的回复
     */
    @Override
    public void onReplyClick(String commentId, String nickname) {

        // Sets the reply target before reading the hint, so the host gets the reply hint rather
        // than the default one.
        commentEdit.setReply(commentId, nickname);
        if (null != listener) {
            listener.onReplyStart(commentId, commentEdit.getHint().toString());
        }
    }

    //点赞和取消
    @Override
    public void onCommentClick(Integer commentId) {
        // Nothing happens until a CommentPresenter exists. set() always creates one.
        if (commentPresenter != null) {
            commentPresenter.likeComment(commentId);
        }
    }

    //点击评论的删除
    @Override
    public void onUserClick(Integer commentId) {
        // Despite the callback's name, this sends unlikeComment for the given id.
        if (commentPresenter != null) {
            commentPresenter.unlikeComment(commentId);
        }
    }
    //== OnCommentActionListener ==end==========================================================

    //== CommentView ==start===================================================================

    /**
     * 获取评论数据成功
     */
    @Override
    public void showCommentPage(Integer total, List<HashMap<String, Object>> datas) {
        // A null total keeps the old commentTotal, and setCommentNum ignores null as well.
        if (total != null) {
            commentTotal = total;
        }
        // An existing adapter is only notified. datas is not passed to it, so it keeps showing the
        // list it was built with.
        if (commentAdapter == null) {
            commentAdapter = new MultiTypeAdapter(context, datas);
            commentAdapter.setCommentListener(this);
            videoListView.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
            videoListView.hideLoading();
        }

        // An empty list tells the list view loading is not finished.
        if (commentAdapter != null && commentAdapter.getCount() == 0) {
            videoListView.setLoadingFinished(false);
        }
        videoListView.setLoadState(VideoItemListView.LoadState.Normal);
        videoListView.setCommentTotal(total);
        setCommentNum(total);
    }

    /**
     * 请求评论数据失败
     */
    @Override
    public void showFailure(int code, String message) {
        if (commentAdapter != null) {
            // On failure or no data, loading counts as finished only when rows already exist. The
            // load state always returns to Normal.
            videoListView.setLoadingFinished(commentAdapter.getCount() > 0);
        }
        videoListView.setLoadState(VideoItemListView.LoadState.Normal);
    }

    @Override
    public void showEmpty() {
        if (commentAdapter != null) {
            videoListView.setLoadingFinished(commentAdapter.getCount() > 0);
        }
        videoListView.setLoadState(VideoItemListView.LoadState.Normal);
    }

    @Override
    public void showCommentLoading() {
        commentEdit.reset();
        videoListView.hideNoMore();
        RxBus.getInstance().post(new CommentEvent(videoDetails.getVideo_id(), videoDetails.getUser_comment_total() + 1));
        if (commentPresenter != null) {
            commentPresenter.loadComments(videoDetails.getVideo_id(), videoDetails.getUser_id());
        }
    }

    @Override
    public void showError(int code, String message) {
    }

    @Override
    public void hideCommentLoading() {
        // Reloads the first page without posting a CommentEvent.
        videoListView.hideNoMore();
        if (commentPresenter != null) {
            commentPresenter.loadComments(videoDetails.getVideo_id(), videoDetails.getUser_id());
        }
    }

    @Override
    public void showWarning(int code, String message) {
    }

    public void sendComment() {
        if (commentPresenter != null) {
            // Posts with the input's reply id and text. Nothing is sent before a CommentPresenter
            // exists.
            commentPresenter.postComment(videoDetails.getVideo_id(), commentEdit.getReplyId(), commentEdit.getText().toString());
        }
    }

    //== CommentView ==end====================================================================

    //== VideoDetailsView ==start===================================================================

    @Override
    public void showDetails(VideoDetails videoDetails) {

    }

    /**
     * 关注显示图标
     */
    public void updateFollowState(int trackId, int status, Integer position) {
        // Only applies when the track id is this video's author. It updates both the avatar view
        // and the model, so later reads see the new status, where 1 means followed.
        if (this.videoDetails.getUser_id() == trackId) {
            userImgView.setFollowed(status == 1);
            this.videoDetails.setUser_follow(status);
        }
    }

    public void onVideoDetailsEmpty() {

    }

    public void setShareNumber(Integer total) {
        // Updates both the share button and the list's copy of the share total.
        forwardingButton.setTextForShare(total);
        videoListView.setShareTotal(total);
    }

    public void applyFollowState(int trackId, int status, Integer position) {
        // Keeps the caller's position and forwards it with the follow update.
        this.pendingValue = position;
        updateFollowState(trackId, status, pendingValue);
    }
    //== VideoDetailsView ==end=====================================================================

    public void openComments() {
        if (commentButton != null) {
            // Goes through onClick's comment case, so it reloads comments from the start.
            commentButton.performClick();
        }
    }

    public void setCommentNum(Integer num) {
        if (num != null) {
            commentButton.setText(num);
        }
    }

    public void hideShareLead() {
        if (shareLeadImage != null) {
            // GONE, unlike INVISIBLE, keeps the lead hidden when the comment header is left.
            shareLeadImage.setVisibility(GONE);
        }
    }


    public void setOnVideoStatusListener(ItemSelectCallback listener) {
        videoStatusListener = listener;
    }

    public boolean isVideoPaused() {
        if (videoListView != null) {
            // An item without a list view reports not paused.
            return !videoListView.isVideoAreaVisible();
        }
        return false;
    }

    public void pauseVideo() {
        if (videoListView != null) {
            // Pausing releases the player, the same as releaseVideo().
            videoListView.releaseVideo();
        }
    }

    public void resumeVideo() {
        if (videoListView != null) {
            videoListView.isVideoPlaying();
        }
    }

    /**
     * True when the list was scrolled into the comments and is now scrolled back to the video.
     */
    public boolean isListScrolledTop() {
        return videoListView != null && videoListView.scrollToVideoTop();
    }

    public void resetList() {
        if (videoListView != null) {
            // Resets the list through the same path as a tap on the video area.
            videoListView.clickVideoArea();
        }
    }

    public void scrollListToTop() {
        if (videoListView != null) {
            videoListView.scrollToTop();
        }
    }

    /**
     * 评论item显示的listener
     */
    public interface VideoDetailsItemListener {

        void onCommentPanelOpen();

        /**
         * Receives commentTotal from onPullToTop.
         */
        void onShareCount(int shareTotal);

        void onHintChanged(String hint);

        void onReplyStart(String commentId, String hint);

        void onMoreOpen();

        void onBarLight();

        void onBarDark();
    }
}
