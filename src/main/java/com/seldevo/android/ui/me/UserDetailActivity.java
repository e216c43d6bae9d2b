/*
 * Shows one user's profile above a three-column grid of that user's videos, and lets the viewer
 * follow, unfollow, block, unblock or report that user. loadUserDetail fetches the profile and the
 * first page of videos, fills two copies of the profile header, sets the follow and blacklist
 * state, and records the grid into transmitEntity. loadMoreVideos then pages on, using the
 * nextVideoId cursor returned by each response. Event-bus subscriptions keep like, comment and
 * follow values in the grid and in transmitEntity in step with changes made elsewhere. Bus events
 * stamped with timeMillis, which is set whenever a video is opened from the grid, trigger extra
 * pages or scrolling. returningFromVideo suppresses a single reload in onResume.
 */
package com.seldevo.android.ui.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityUserDetailBinding;
import com.seldevo.android.databinding.MemberVideoListBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.ScrollToItemEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.UserVideoEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.ui.video.ReportActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.FocusOn;
import com.seldevo.android.view.widget.LinearHeaderView;
import com.seldevo.android.view.widget.XRefreshFooterView;
import com.seldevo.android.view.widget.MemberHead;
import com.seldevo.android.view.widget.NoticeDialog;
import com.google.gson.Gson;
import com.quavifen.library.dialog.CustomDialog;
import com.quavifen.library.dialog.base.BindViewHolder;
import com.quavifen.library.dialog.base.DialogBuilder;
import com.quavifen.library.dialog.listener.OnBindViewListener;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Plays three roles for the list helper. It binds each row through createBinding and bindItem,
 * drives paging through onRefresh and onLoadMore, and switches between empty, error and content
 * layouts through onEmpty, onNoContent and onNotEmpty.
 */
public class UserDetailActivity extends BaseActivity implements View.OnClickListener, ListContract.ItemBinder<UserVideoEntity>, ListContract.LoadMoreListener, EmptyStateListener {

    private ActivityUserDetailBinding binding;

    /**
     * Profile owner's id from the launching intent, -1 when the extra is absent. Comparing it with
     * the logged-in id decides whether the screen runs in own-profile mode.
     */
    private Integer userId;
    /**
     * Server follow flag: 1 means following and 0 means not following. Null or -1 leaves both
     * follow buttons disabled. toggleFollow flips it locally after a successful request.
     */
    private Integer followState;
    /**
     * Server blacklist flag: 1 means blocked and 0 means not blocked. It decides whether the
     * follow button opens the unblock dialog and which entry the report dialog shows.
     */
    private Integer blacklistState;
    /**
     * First page from the latest loadUserDetail only. It is cleared at the start of each load and
     * replaced on success, and pages from loadMoreVideos are never added. onEmpty reads it to
     * choose the layout.
     */
    private List<UserVideoEntity> videoList = new ArrayList<>();
    /**
     * Stays null until the first successful detail response, and onEmpty does nothing while it is
     * null.
     */
    private UserDetailInfo.UserDetail userDetail;
    /**
     * Holds every loaded item across pages. The event handlers mutate its entities in place.
     */
    private RefreshListManager<UserVideoEntity> videoAdapter;
    /**
     * Two follow buttons, one in the scrolling list header and one in the standalone header, which
     * every state change updates together.
     */
    private FocusOn topFocusOn, bottomFocusOn;
    private MemberHead memberHead;
    private CustomDialog reportDialog;
    /**
     * Created on first use and reused. Its button listeners are attached again before each show.
     */
    private NoticeDialog blacklistDialog;

    /**
     * Set when a video tile is tapped. The next onResume then skips its reload once.
     */
    private boolean returningFromVideo = false;
    /**
     * Mirror of the grid's items handed to the video screen. It is rebuilt after each load and
     * patched by the like, comment and follow handlers at every position a video or user occupies.
     */
    protected TransmitEntity transmitEntity;
    /**
     * Stamp of the most recent video opening, 0 until a tile is tapped. Bus events carrying a
     * different stamp are ignored.
     */
    protected long timeMillis;
    /**
     * Paging cursor from the server. A value above 0 means more pages, 0 or below means the end,
     * and null means nothing has loaded yet.
     */
    private Integer nextVideoId;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initLoadService, which registers on binding.contentLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);
        binding.setActivity(this);
        // An absent extra yields -1, which still goes through the own-profile comparison and the
        // detail request like any id.
        userId = getIntent().getIntExtra("userId", -1);
        initLoadService();
        // Creates videoAdapter, which loadUserDetail needs when onResume runs right after
        // onCreate.
        bindHeaderViews();
        registerEvents();
    }

    private void bindHeaderViews() {
        // The header is built in code and becomes the first row of the grid through setHeaderView.
        // Because of this, the like handler looks up view holders at i + 1.
        LinearHeaderView headerLayout = new LinearHeaderView(this);
        LinearLayout followLayout = (LinearLayout) headerLayout.findViewById(R.id.focusOn_layout);
        LinearLayout fansLayout = (LinearLayout) headerLayout.findViewById(R.id.fans_layout);
        TextView opusesTv = (TextView) headerLayout.findViewById(R.id.opuses_tv);
        topFocusOn = (FocusOn) headerLayout.findViewById(R.id.focus_view);
        memberHead = (MemberHead) headerLayout.findViewById(R.id.memberHead);
        // The second follow button sits in the standalone header, which onEmpty and onNoContent
        // show when the grid has nothing to display.
        bottomFocusOn = (FocusOn) binding.memberHeader.memberHead.findViewById(R.id.focus_view);

        XRefreshFooterView loadMoreFooter = new XRefreshFooterView(this);
        loadMoreFooter.setBackgroundResource(R.color.white);
        // A white custom footer replaces the refresh view's default load-more footer.
        binding.refreshView.setCustomFooterView(loadMoreFooter);

        // Three columns, the footer hidden, and this activity acting as item binder, load-more
        // listener and status callback.
        videoAdapter = RefreshListManager.create(this, this)
                .attachGrid(binding.refreshView, binding.recyclerView,3)
                .setShowFooter(false)
                .setHeaderView(headerLayout)
                .setStatusCallback(this)
                .build();

        // Own profile: the editable header parts are enabled in both headers. The follow buttons
        // and the report button are hidden, since users cannot follow or report themselves.
        if (userId.intValue() == AppPrefs.getUserId(this).intValue()) {
            headerLayout.findViewById(R.id.nickname).setEnabled(true);
            headerLayout.findViewById(R.id.signature_tv).setEnabled(true);
            followLayout.setEnabled(true);
            fansLayout.setEnabled(true);

            binding.memberHeader.memberHead.findViewById(R.id.nickname).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.signature_tv).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.focusOn_layout).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.fans_layout).setEnabled(true);

            topFocusOn.setVisibility(View.GONE);
            bottomFocusOn.setVisibility(View.GONE);
            binding.reportButton.setVisibility(View.GONE);
            // Only the list header is checked for the works label view, so a null lookup just
            // leaves the label unchanged.
            if (opusesTv != null){
                opusesTv.setText("我的作品");
            }

        } else {
            headerLayout.findViewById(R.id.nickname).setEnabled(false);
            headerLayout.findViewById(R.id.signature_tv).setEnabled(false);
            followLayout.setEnabled(false);
            fansLayout.setEnabled(false);

            binding.memberHeader.memberHead.findViewById(R.id.nickname).setEnabled(false);
            binding.memberHeader.memberHead.findViewById(R.id.signature_tv).setEnabled(false);
            binding.memberHeader.memberHead.findViewById(R.id.focusOn_layout).setEnabled(false);
            binding.memberHeader.memberHead.findViewById(R.id.fans_layout).setEnabled(false);

            topFocusOn.setVisibility(View.VISIBLE);
            bottomFocusOn.setVisibility(View.VISIBLE);
            binding.reportButton.setVisibility(View.VISIBLE);
            if (opusesTv != null){
                opusesTv.setText("他的作品");
            }
        }
        // Both buttons start disabled and only become clickable once loadUserDetail reads a follow
        // state other than null or -1. This keeps a tap from arriving before followState exists.
        topFocusOn.setEnabled(false);
        topFocusOn.setOnClickListener(this);
        bottomFocusOn.setEnabled(false);
        bottomFocusOn.setOnClickListener(this);
        binding.backLayout.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);
    }


    public void registerEvents() {

        // A Long on the bus that equals timeMillis asks for the next page. For example, after a
        // tap sets timeMillis to 1000, posting 1000 runs onLoadMore and posting 999 is ignored.
        disposables.add(RxBus.getInstance().subscribe(Long.class, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onTimeEvent(aLong);
            }

            public void onTimeEvent(Long aLong) throws Exception {
                if (aLong != null && aLong == timeMillis) {
                    onLoadMore();
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(ScrollToItemEntity.class, new Consumer<ScrollToItemEntity>() {
            @Override
            public void accept(ScrollToItemEntity scrollToItemEntity) throws Exception {
                onScrollToItem(scrollToItemEntity);
            }

            public void onScrollToItem(ScrollToItemEntity scrollToItemEntity) throws Exception {
                // Scrolls only for a non-negative position whose stamp matches the latest video
                // opening, so requests from an earlier opening are dropped.
                if (scrollToItemEntity != null && scrollToItemEntity.getPosition() >= 0
                        && scrollToItemEntity.getmTimeMillis() == timeMillis) {
                    binding.recyclerView.smoothScrollToPosition(scrollToItemEntity.getPosition());
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(LikeEvent.class, new Consumer<LikeEvent>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void accept(LikeEvent likeEvent) throws Exception {
                onLikeEvent(likeEvent);
            }

            @SuppressLint("SetTextI18n")
            public void onLikeEvent(LikeEvent likeEvent) throws Exception {
                // Every item whose video id matches is updated, so a video listed twice is changed
                // at both places.
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        if (likeEvent.video_id.equals(videoAdapter.getItems().get(i).getVideo_id())) {
                            // The adapter position is offset by one for the header row. The holder
                            // is null when the row is off screen.
                            RefreshListManager.BindingViewHolder viewHolder = (RefreshListManager.BindingViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(i + 1);
                            if (likeEvent.is_like) {
                                // Liking adds one to the stored total and sets the per-user flag
                                // to 1.
                                videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total()+1);
                                videoAdapter.getItems().get(i).setUser_video_like(1);
                            } else {
                                // Unliking never goes below zero: a total of 3 becomes 2, while a
                                // total of 0 stays 0.
                                videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total() > 0 ? videoAdapter.getItems().get(i).getUser_like_total() - 1 : 0);
                                videoAdapter.getItems().get(i).setUser_video_like(0);
                            }
                            // Only a visible row's text is updated directly. Rows off screen show
                            // the changed entity when they are bound again.
                            if (viewHolder != null) {
                                MemberVideoListBinding binding = (MemberVideoListBinding) viewHolder.getBinding();
                                binding.likeTotalTv.setText(""+videoAdapter.getItems().get(i).getUser_like_total());
                            }
                            // getPositionList returns every index of this video inside
                            // transmitEntity. Each copy receives the total and flag just computed
                            // for the grid item.
                            if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                List<Integer> positionList = transmitEntity.getPositionList(likeEvent.video_id);
                                for (int m = 0; m < positionList.size(); m++) {
                                    transmitEntity.getVideos().get(positionList.get(m)).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total());
                                    transmitEntity.getVideos().get(positionList.get(m)).setUser_video_like(videoAdapter.getItems().get(i).getUser_video_like());
                                }
                            }

                        }
                    }
                }
            }

        }));

        disposables.add(RxBus.getInstance().subscribe(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent commentEvent) throws Exception {
                onCommentEvent(commentEvent);
            }

            public void onCommentEvent(CommentEvent commentEvent) throws Exception {
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        if (commentEvent.getVideo_id().intValue() == videoAdapter.getItems().get(i).getVideo_id().intValue()) {
                            // The event carries the new total, which is copied rather than added,
                            // so repeated events for the same comment leave the same number.
                            videoAdapter.getItems().get(i).setUser_comment_total(commentEvent.getUser_comment_total());
                            if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                List<Integer> positionList = transmitEntity.getPositionList(commentEvent.getVideo_id());
                                for (int m = 0; m < positionList.size(); m++) {
                                    transmitEntity.getVideos().get(positionList.get(m)).setUser_comment_total(commentEvent.getUser_comment_total());
                                }
                            }

                        }
                    }
                }
            }

        }));

        disposables.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer<FocusEvent>() {
            @Override
            public void accept(FocusEvent focusEvent) throws Exception {
                onFocusEvent(focusEvent);
            }

            public void onFocusEvent(FocusEvent focusEvent) throws Exception {
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        // Matches on the video owner's user id, so one follow change updates every
                        // video by that user. The same applies to transmitEntity through
                        // getPositionListByUserId.
                        if (focusEvent.getUser_id().intValue() == videoAdapter.getItems().get(i).getUser_id().intValue()) {
                            videoAdapter.getItems().get(i).setUser_follow(focusEvent.getIsFollow());
                            if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                List<Integer> positionList = transmitEntity.getPositionListByUserId(focusEvent.getUser_id());
                                for (int m = 0; m < positionList.size(); m++) {
                                    transmitEntity.getVideos().get(positionList.get(m)).setUser_follow(focusEvent.getIsFollow());
                                }
                            }

                        }
                    }
                }
            }
        }));

    }

    private void initLoadService() {

        // Registers the status pages on contentLayout, starting with the loading page. The later
        // success call uses this same loadService.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())  //添加各种状态页
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding.contentLayout, new com.quavifen.library.loadsir.callback.Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        // Retrying from a status page reloads the list only for a logged-in user.
                        // Otherwise the status page stays in place.
                        if (AppPrefs.isLogin(UserDetailActivity.this)) {
                            videoAdapter.refreshData();
                        }
                    }
                });
    }

    /**
     * Every login and ownership branch makes the same loadUserDetail call for userId.
     */
    public void toRefresh(View view) {
        if (AppPrefs.isLogin(this)) {
            if (userId.intValue() == AppPrefs.getUserId(this).intValue()) {
                loadUserDetail(userId);
            } else {
                loadUserDetail(userId);
            }
        } else {
            loadUserDetail(userId);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.focus_view:
                // Rapid repeat taps on a follow button are dropped before any dialog or request.
                if (CommonUtils.isFastDoubleClick()) return;
                if (AppPrefs.isLogin(this)) {
                    // While the user is blocked, the follow button offers to unblock instead of
                    // following.
                    if (blacklistState != null && blacklistState == 1) {
                        if (blacklistDialog == null) {
                            blacklistDialog = new NoticeDialog(this, "确定将此用户从你的黑名单中移除吗?");
                        }
                        // The listener passed to setCancelButton performs the unblock, and the one
                        // passed to setConfirmButton only dismisses. Both are attached again on
                        // every show.
                        blacklistDialog.setCancelButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppPrefs.isLogin(UserDetailActivity.this)) {
                                    removeFromBlacklist(userId);
                                } else {
                                    startActivity(new Intent(UserDetailActivity.this, LoginActivity.class));
                                }
                            }
                        });
                        blacklistDialog.setConfirmButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                blacklistDialog.dismiss();
                            }
                        });
                        blacklistDialog.show();
                    } else {
                        // The request asks for the opposite of the current state. With followState
                        // null or -1, neither branch runs.
                        if (followState != null && followState == 1) {
                            toggleFollow(userId, 0);
                        }
                        if (followState != null && followState == 0) {
                            toggleFollow(userId, 1);
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.report:
                // Rebuilt on every tap so the blacklist entry's label and action follow the
                // current blacklistState.
                reportDialog = new DialogBuilder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_report)
                        .setScreenWidthAspect(this, 1.0f)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelableOutside(true)
                        .setCancelable(true)
                        .setDimAmount(0.6f)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder holder) {
                                TextView reportTv = (TextView) holder.getView(R.id.report);
                                TextView blackListTv = (TextView) holder.getView(R.id.black);
                                TextView cancelTv = (TextView) holder.getView(R.id.cancel);
                                reportTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportDialog.dismiss();
                                        Intent intent = new Intent(UserDetailActivity.this, ReportActivity.class);
                                        // The report screen receives type 1 together with the
                                        // profile owner's id as content_id.
                                        intent.putExtra("type", 1);
                                        intent.putExtra("content_id", userId);
                                        startActivity(intent);
                                    }
                                });

                                // A blocked user gets an unblock entry and an unblocked user gets
                                // a block entry. With blacklistState null, the entry keeps its
                                // layout text and has no listener.
                                if (blacklistState != null && blacklistState == 1) {
                                    blackListTv.setText("解除黑名单");
                                    blackListTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reportDialog.dismiss();
                                            if (AppPrefs.isLogin(UserDetailActivity.this)) {
                                                removeFromBlacklist(userId);
                                            } else {
                                                startActivity(new Intent(UserDetailActivity.this, LoginActivity.class));
                                            }

                                        }
                                    });
                                } else if (blacklistState != null && blacklistState == 0) {
                                    blackListTv.setText("拉黑");
                                    blackListTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reportDialog.dismiss();
                                            if (AppPrefs.isLogin(UserDetailActivity.this)) {
                                                blacklistUser(userId);
                                            } else {
                                                startActivity(new Intent(UserDetailActivity.this, LoginActivity.class));
                                            }
                                        }
                                    });
                                }

                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    /**
     * Asks the server to unblock uid. Success and unauthorized replies arrive through the
     * listener, and failures show the server message.
     */
    public void removeFromBlacklist(final Integer uid) {
        disposables.add(RxHelper.request(ApiClient.getTokenService().removeBlacklist(uid), new UnauthorizedListener() {

            @Override
            public void onResult(Object o) {
                handleResult((Response) o);
            }

            @Override
            public void onUnauthorized(Response response) {
                // An unauthorized reply is broadcast as a CodeEvent for whatever handles session
                // problems.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, response.getMsg(), 2).show();
            }

            // Reloads the profile, then broadcasts the unblock with the current followState, and
            // then resets both buttons to the not-following look. The reload's response later
            // overwrites these values with the server's.
            public void handleResult(Response<Object> response) {
                loadUserDetail(userId);
                RxBus.getInstance().post(new BlackEvent(uid, followState, 0));
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, "解除成功", 3).show();
                blacklistState = 0;
                topFocusOn.setFocusOn(false);
                topFocusOn.setText("+ 关注");
                bottomFocusOn.setFocusOn(false);
                bottomFocusOn.setText("+ 关注");
            }

        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a tapped video skips the reload, which keeps the grid and
        // transmitEntity the video screen was given. Any other resume refreshes the whole profile.
        if (!returningFromVideo) {
            if (AppPrefs.isLogin(this)) {
                if (userId.intValue() == AppPrefs.getUserId(this).intValue()) {
                    loadUserDetail(userId);
                } else {
                    loadUserDetail(userId);
                }
            } else {
                loadUserDetail(userId);
            }
        }
        // Cleared after every resume, so only the first resume after a video opening is skipped.
        returningFromVideo = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        if (AppPrefs.isLogin(this)) {
            if (userId.intValue() == AppPrefs.getUserId(this).intValue()) {
                loadUserDetail(userId);
            } else {
                loadUserDetail(userId);
            }
        } else {
            loadUserDetail(userId);
        }
    }

    @Override
    public void onLoadMore() {
        if (nextVideoId != null) {
            if (nextVideoId > 0) {
                if (AppPrefs.isLogin(this)) {
                    if (userId.intValue() == AppPrefs.getUserId(this).intValue()) {
                        loadMoreVideos(userId, nextVideoId);
                    } else {
                        loadMoreVideos(userId, nextVideoId);
                    }
                } else {
                    loadMoreVideos(userId, nextVideoId);
                }
            } else if (nextVideoId <= 0) {
                // At the end, a TransmitEntity with the item count and a null list, stamped with
                // timeMillis, reports that nothing more is coming. Pull-to-load is then turned off
                // until the next successful loadUserDetail.
                RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(videoAdapter.getItemCount(), null).setTimeMillis(timeMillis));
                binding.refreshView.setPullLoadEnable(false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshView.stopLoadMore();
                    }
                }, 500);
            }
        } else {
            binding.refreshView.stopLoadMore();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull final UserVideoEntity video, @NonNull ViewDataBinding binding, int position) {
        // Row binding: padding depends on the column, the cover and like count are shown, and a
        // tap opens the video screen.
        final MemberVideoListBinding memberVideoBinding = (MemberVideoListBinding) binding;
        // Padding is reset first because recycled rows keep whatever padding they had before.
        memberVideoBinding.getRoot().setPadding(0, 0, 0, 0);
        // Column comes from position modulo 3. Position 4 gives 1, the middle column, with 3 on
        // both sides; positions 0 and 2 get the 20-pixel outer edge on the left and right.
        if (position % 3 == 0) {
            memberVideoBinding.getRoot().setPadding(20, 0, 0, 3);
        } else if (position % 3 == 1) {
            memberVideoBinding.getRoot().setPadding(3, 0, 3, 3);
        } else if (position % 3 == 2) {
            memberVideoBinding.getRoot().setPadding(0, 0, 20, 3);
        }

        if (video != null) {
            final Integer video_id = video.getVideo_id();
            // An item without a video id is hidden but still takes its grid cell.
            if (video_id == null) {
                memberVideoBinding.rootLayout.setVisibility(View.GONE);
            } else {
                memberVideoBinding.rootLayout.setVisibility(View.VISIBLE);
                loadCover(video.getCover_img(), memberVideoBinding.videoCoverIv);
                // A null like total counts as zero before being formatted for display.
                memberVideoBinding.likeTotalTv.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(video.getUser_like_total())));
                memberVideoBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throttled taps are ignored before any state changes.
                        if (!ClickThrottle.isClickAllowed()) return;
                        // Set before startActivity so the onResume that follows the return skips
                        // its reload.
                        returningFromVideo = true;
                        Integer video_id = video.getVideo_id();
                        Intent intent = new Intent(UserDetailActivity.this, VideoDetailsActivity.class);
                        intent.putExtra("videoId", video_id);

                        if (userId != null) {
                            intent.putExtra("user_id", userId);
                        }
                        intent.putExtra("type", 6);
                        intent.putExtra("direction", video.getDirection());
                        if (videoAdapter != null) {
                            if (transmitEntity != null) {
                                // A fresh stamp for each opening, stored in transmitEntity, so
                                // later bus events can be matched against this opening only.
                                timeMillis = System.currentTimeMillis();
                                intent.putExtra("transmit", transmitEntity.setTimeMillis(timeMillis).stayOnSchedule(false));
                                // Passes the tapped video's index within transmitEntity, which can
                                // differ from the adapter position.
                                intent.putExtra("position", transmitEntity.getPosition(video_id));
                            }
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        // Every row uses the same layout whatever itemType is. Inflation has no parent, so the
        // list attaches the view itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_member_video_list, null, false);
    }

    @Override
    public void onEmpty() {
        if (userDetail != null){
            if (videoList != null  && videoList.size() == 0 ) {
                binding.memberHeader.rootLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
            } else if (videoList != null && videoList.size() != 0) {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.memberHeader.rootLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                loadService.showSuccess();
            }
        }
    }


    @Override
    public void onNoContent() {
        binding.memberHeader.rootLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }


    /**
     * Bumps the page before the request and again on success. On failure it posts an error
     * TransmitEntity with the current stamp, so the bus hears of the failure as well.
     */
    public void loadMoreVideos(final Integer userId, Integer nextVideoId) {
        videoAdapter.nextPage();
        disposables.add(RxHelper.request(ApiClient.getTokenService().getUserVideos(userId, nextVideoId), new FailureListener<Response<UserDetailInfo>>() {
            @Override
            public void onFailure(Response response) {
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, response.getMsg(), 2).show();
                RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(timeMillis));
            }

            @Override
            public void onResult(Response<UserDetailInfo> response) {
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                // Stores the next cursor before appending, so the next onLoadMore uses the value
                // from this response.
                UserDetailActivity.this.nextVideoId = response.data.getNext_video_id();
                // The count is taken before appending. With 12 items and 9 new ones, the event
                // carries 12 and the new videos, and the grid then grows to 21.
                RxBus.getInstance().post(new TransmitEntity().setTransmitFromUserWorks(videoAdapter.getItemCount(), response.data.getVideo_list()).setTimeMillis(timeMillis));
                videoAdapter.nextPage();
                videoAdapter.appendData(response.data.getVideo_list());
                videoAdapter.setFooterVisible(false);
                if (transmitEntity == null) {
                    transmitEntity = new TransmitEntity();
                }
                // Rebuilt from the full item list after appending, so video positions stay aligned
                // with the grid.
                transmitEntity.recordForUserWorks(videoAdapter.getItems());
            }
        }));
    }

    /**
     * Reloads the profile and the first page of videos, replacing everything on the screen. Most
     * other actions end up here.
     */
    public void loadUserDetail(final Integer userId) {
        videoAdapter.setFooterVisible(false);
        // Cleared before the request, so until the response arrives onEmpty sees an empty list.
        videoList.clear();
        disposables.add(RxHelper.request(ApiClient.getTokenService().getUserDetail(userId), new FailureListener<Response<UserDetailInfo>>() {

            @Override
            public void onFailure(Response response) {
                // Logs the whole failed response as JSON under the base class's tag.
                Logger.logWarn(className, "" + new Gson().toJson(response));
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                // Tells the list helper the load failed and shows the server's message.
                videoAdapter.onLoadFailed();
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, response.getMsg(), 2).show();
            }

            @Override
            public void onResult(Response<UserDetailInfo> response) {
                Logger.logWarn(className, "" + new Gson().toJson(response));
                // The response can arrive after the activity has been destroyed. Views are then
                // left untouched.
                if (!isDestroyed()) {
                    binding.refreshView.stopRefresh();
                    // Turns pull-to-load back on in case an earlier onLoadMore switched it off at
                    // the end of paging.
                    binding.refreshView.setPullLoadEnable(true);

                    followState = response.data.getDetail().getIs_follow();

                    userDetail = response.data.getDetail();
                    videoList = response.data.getVideo_list();
                    Integer curUserId = AppPrefs.getUserId(UserDetailActivity.this);
                    Integer CompareId = response.data.getDetail().getUser_id();
                    // Visibility follows the id in the response. When either id is null, the
                    // choice made in bindHeaderViews stands.
                    if (curUserId != null && CompareId != null) {
                        if (Objects.equals(CompareId, curUserId)) {
                            topFocusOn.setVisibility(View.GONE);
                            bottomFocusOn.setVisibility(View.GONE);
                        } else {
                            topFocusOn.setVisibility(View.VISIBLE);
                            bottomFocusOn.setVisibility(View.VISIBLE);
                        }
                    }
                    // A state of -1 or null keeps both buttons disabled. Only 1 and 0 enable them
                    // and set the followed look.
                    if (followState == null || followState == -1) {
                        topFocusOn.setEnabled(false);
                        bottomFocusOn.setEnabled(false);
                    } else {
                        topFocusOn.setEnabled(true);
                        bottomFocusOn.setEnabled(true);
                        if (followState == 1) {
                            topFocusOn.setFocusOn(true);
                            bottomFocusOn.setFocusOn(true);
                        }
                        if (followState == 0) {
                            topFocusOn.setFocusOn(false);
                            bottomFocusOn.setFocusOn(false);
                        }
                    }

                    // The same data fills the scrolling header and the standalone header, so
                    // either can be shown.
                    bindHeader(memberHead, response);
                    bindHeader(binding.memberHeader.memberHead, response);

                    blacklistState = response.data.getDetail().getIn_blacklist();
                    // While blocked, both buttons show the unblock label. The click handler
                    // likewise routes to the unblock dialog.
                    if (blacklistState != null && blacklistState == 1) {
                        topFocusOn.setText("解除黑名单");
                        bottomFocusOn.setText("解除黑名单");
                    }
                    nextVideoId = response.data.getNext_video_id();
                    // setData replaces all items, which drops any pages appended earlier.
                    videoAdapter.setData(response.data.getVideo_list());
                    videoAdapter.setFooterVisible(false);

                    if (transmitEntity == null) {
                        transmitEntity = new TransmitEntity();
                    }
                    // Rebuilt from the new items so positions passed to the video screen match the
                    // reloaded grid.
                    transmitEntity.recordForUserWorks(videoAdapter.getItems());

                }

            }
        }));
    }


    //    关注
    public void toggleFollow(final Integer userId, final Integer isFollow) {
        // Sends isFollow for userId. The success handler relies on followState still holding the
        // value from before the request.
        disposables.add(RxHelper.request(ApiClient.getTokenService().followUser(userId, isFollow), new UnauthorizedListener() {

            @Override
            public void onResult(Object o) {
                handleResult((Response) o);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            public void handleResult(Response<BonusCoinEntity> response) {
                // followState still holds the value from before the request here. A value of 1
                // means the user was unfollowed, so both buttons switch off and a FocusEvent with
                // 0 is posted.
                if (followState == 1) {
                    topFocusOn.setFocusOn(false);
                    bottomFocusOn.setFocusOn(false);
                    LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, "取消关注成功", 3).show();
                    RxBus.getInstance().post(new FocusEvent(UserDetailActivity.this.userId, 0));
                }
                if (followState == 0) {
                    topFocusOn.setFocusOn(true);
                    bottomFocusOn.setFocusOn(true);
                    LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, "关注成功", 3).show();
                    // Only a successful follow passes the bonus coin amount from the response on
                    // in the event.
                    RxBus.getInstance().post(new FocusEvent(UserDetailActivity.this.userId, 1, response.data.getBonus_coin()));
                }

                // Flips after the success handling. For example, 0 becomes 1, and any value other
                // than 0 becomes 0.
                if (followState == 0) {
                    followState = 1;
                } else {
                    followState = 0;
                }

            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, response.getMsg(), 2).show();
            }

        }));

    }

    /**
     * Asks the server to block userId and reloads the profile on success, so the new blacklist and
     * follow state come from the server.
     */
    public void blacklistUser(final Integer userId) {
        disposables.add(RxHelper.request(ApiClient.getTokenService().addBlacklist(userId), new UnauthorizedListener() {

            @Override
            public void onResult(Object o) {
                handleResult((Response) o);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, response.getMsg(), 2).show();
            }

            public void handleResult(Response<Object> response) {
                loadUserDetail(UserDetailActivity.this.userId);
                LoadingDialogManager.getInstance().showLoading(UserDetailActivity.this, "拉黑成功", 3).show();
                // Broadcasts the block with the current followState and a flag of 1, the opposite
                // of the 0 sent on unblock.
                RxBus.getInstance().post(new BlackEvent(userId, followState, 1));
            }

        }));

    }


    private void loadCover(String cover_img, ImageView videoCoverIv) {
        // Alpha is reset on each bind because the row view may be recycled. With a null cover, no
        // image load starts.
        videoCoverIv.setAlpha(1f);
        if (cover_img != null) {
            GlideHelper.getInstance().loadVideoCover(videoCoverIv, cover_img, 1);
        }
    }

    /**
     * Copies counts, grade, name with gender, signature and avatar from the response into one
     * header. The signature is always shown gray.
     */
    private void bindHeader(MemberHead memberHead, Response<UserDetailInfo> response) {

        memberHead.setFansTotal(response.data.getDetail().getFans_total());
        memberHead.setFollowTotal(response.data.getDetail().getFollow_total());
        memberHead.setUserGrade(response.data.getDetail().getUser_grade());
        memberHead.setNameAndGender(response.data.getDetail().getNickname(), response.data.getDetail().getSex());
        memberHead.setSignature(response.data.getDetail().getSignature());
        memberHead.setHeadImg(response.data.getDetail().getHead_img());
        memberHead.setSignatureTextColorGray();
        memberHead.setOnAvatarClick(response.data.getDetail().getHead_img());

    }
    /**
     * Sizes the refresh view by the number of grid rows of three. Up to 3 videos use y_443, 4 to 6
     * use y_886, 7 to 9 use y_1329, and more use y_1770, so 5 videos gives y_886. A width of -1
     * fills the parent, and a null list changes nothing.
     */
    private void adjustListHeight(Context context, List<UserVideoEntity> videoList) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.refreshView.getLayoutParams();
        if (videoList != null){
            if(videoList.size() <= 3){
                params.height = (int) context.getResources().getDimension(R.dimen.y_443);
                params.width = -1;
                binding.refreshView.setLayoutParams(params);
            }else if(videoList.size() > 3 && videoList.size() <= 6){
                params.height = (int) context.getResources().getDimension(R.dimen.y_886);
                params.width = -1;
                binding.refreshView.setLayoutParams(params);
            } else if(videoList.size() > 6 && videoList.size() <= 9){
                params.height = (int) context.getResources().getDimension(R.dimen.y_1329);
                params.width = -1;
                binding.refreshView.setLayoutParams(params);
            }else {
                params.height = (int) context.getResources().getDimension(R.dimen.y_1770);
                params.width = -1;
                binding.refreshView.setLayoutParams(params);
            }
        }
    }
}
