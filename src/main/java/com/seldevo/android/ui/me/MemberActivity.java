package com.seldevo.android.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityMemberBinding;
import com.seldevo.android.databinding.MemberVideoListBinding;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.CoinIndexInfo;
import com.seldevo.android.entity.MessageIndexEntity;
import com.seldevo.android.entity.MessageIndexList;
import com.seldevo.android.entity.MessageType;
import com.seldevo.android.entity.ScrollToItemEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.UserVideoEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.coin.CoinActivity;
import com.seldevo.android.ui.message.MessageTypeActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.MemberHead;
import com.seldevo.android.view.widget.MessageRedPointView;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.RelativeHeaderView;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Personal page: the user's header, unread message indicators, coin count and a three-column grid
 * of their own videos. Like, comment and follow events from other screens are applied to both the
 * grid data and transmitEntity, so a reopened detail page sees the same counts.
 */
@SuppressLint("Registered")
public class MemberActivity extends BaseActivity implements View.OnClickListener,
        ListContract.ItemBinder<UserVideoEntity>, ListContract.LoadMoreListener, EmptyStateListener {
    /**
     * databinding
     */
    private ActivityMemberBinding binding;
    private RelativeLayout goldLayout;
    private LinearLayout messageLayout;

    private MemberHead memberHead;
    private RefreshListManager<UserVideoEntity> userWorksHelper;
    public CompositeDisposable disposables2 = new CompositeDisposable();

    /**
     * Stamp set each time a published video is opened in details. Long and ScrollToItemEntity
     * events are acted on only when they carry this same value, so events from an earlier detail
     * session are ignored. Stays 0 until the first video is opened.
     */
    protected long timeMillis;
    /**
     * Created on the first successful load and re-recorded from the full grid data after every
     * refresh or page. It is handed to VideoDetailsActivity together with the tapped position.
     */
    protected TransmitEntity transmitEntity;

    /**
     * 用户详情信息
     */
    private UserDetailInfo.UserDetail userDetail;
    private List<UserVideoEntity> videoList = new ArrayList<>();
    /**
     * Paging cursor from the server. Null before the first load, a positive value means another
     * page exists, and zero or below means the list is complete.
     */
    private Integer nextVideoId;

    private MessageIndexList messageIndexList;
    private MessageIndexEntity messageIndexEntity;
    private MessageRedPointView likeMessageView, commentMessageView, atMessageView;
    private NoticeDialog deleteDialog;
    /**
     * Set when a detail page is opened, so the next onResume keeps the grid and its scroll
     * position instead of reloading. onResume clears it every time, so only one resume is skipped.
     */
    private boolean returnFromDetails;
    private Map<String, String> extraMap = new HashMap<>();
    private int coin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member);
        binding.setActivity(this);
        // The retry callback registered here reads userWorksHelper, which initViews creates next.
        // It only runs on a later retry, so it must not fire before initViews returns.
        initLoadSir();
        initViews();
        registerRxEvents();
    }

    private void initViews() {
        // The list header carries its own copy of the head and message widgets, separate from
        // binding.headBinding. bindHeadInfo and the type images are applied to both copies.
        RelativeHeaderView headerView = new RelativeHeaderView(this);
        memberHead = (MemberHead) headerView.findViewById(R.id.head_view);
        goldLayout = (RelativeLayout) headerView.findViewById(R.id.gold_layout);
        messageLayout = (LinearLayout) headerView.findViewById(R.id.message_layout);
        likeMessageView = (MessageRedPointView) headerView.findViewById(R.id.like_view);
        commentMessageView = (MessageRedPointView) headerView.findViewById(R.id.comment_view);
        atMessageView = (MessageRedPointView) headerView.findViewById(R.id.at_view);
        //初始化用户作品列表
        userWorksHelper = RefreshListManager.create(this, this)
                .attachGrid(binding.refreshView, binding.recyclerView, 3)
                .setShowFooter(false)
                .setStatusCallback(this)
                .setHeaderView(headerView)//设置头布局
                .build();
        //初始化删除弹窗
        if (deleteDialog == null) {
            deleteDialog = new NoticeDialog(this, "确定要删除当前作品?");
            deleteDialog.hideDivider();
        }
        // Sets the starting layout from the stored login state; onPositive and onNegative switch
        // it afterwards.
        if (AppPrefs.isLogin(this)) {
            messageLayout.setVisibility(View.VISIBLE);
            goldLayout.setVisibility(View.VISIBLE);
            //显示账号登录区
            binding.headBinding.memberHead.setVisibility(View.VISIBLE);
            binding.headBinding.headLayout.setVisibility(View.VISIBLE);
            binding.headBinding.buttonLayout.setVisibility(View.VISIBLE);
            binding.headBinding.memberHead.setVisibility(View.VISIBLE);

        } else {
            messageLayout.setVisibility(View.GONE);
            goldLayout.setVisibility(View.GONE);
            //隐藏账号登录区
            binding.headBinding.memberHead.setVisibility(View.GONE);
            binding.headBinding.headLayout.setVisibility(View.GONE);
            binding.headBinding.buttonLayout.setVisibility(View.GONE);
            binding.headBinding.memberHead.setVisibility(View.GONE);

        }
        //设置消息类型
        likeMessageView.setMessageTypeImage(1);
        commentMessageView.setMessageTypeImage(3);
        atMessageView.setMessageTypeImage(0);
        binding.headBinding.badgeRedPoint.setMessageTypeImage(1);
        binding.headBinding.vipRedPoint.setMessageTypeImage(3);
        binding.headBinding.memberRedPoint.setMessageTypeImage(0);


        goldLayout.setOnClickListener(this);
        likeMessageView.setOnClickListener(this);
        atMessageView.setOnClickListener(this);
        commentMessageView.setOnClickListener(this);

    }

    public void registerRxEvents() {
        // A detail page posts its stamp to ask for the next page. The result goes back to it
        // through the TransmitEntity posted in loadMoreVideos.
        disposables2.add(RxBus.getInstance().subscribe(Long.class,
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLong((Long) o);
                    }

                    public void handleLong(Long aLong) throws Exception {
                        if (aLong != null && aLong == timeMillis) {
                            onLoadMore();
                        }
                    }
                }));

        disposables2.add(RxBus.getInstance().subscribe(ScrollToItemEntity.class,
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleScroll((ScrollToItemEntity) o);
                    }

                    public void handleScroll(ScrollToItemEntity scrollToItemEntity) throws Exception {
                        // Negative positions are ignored, as are requests from another session.
                        if (scrollToItemEntity != null && scrollToItemEntity.getPosition() >= 0
                                && scrollToItemEntity.getmTimeMillis() == timeMillis) {
                            binding.recyclerView.smoothScrollToPosition(scrollToItemEntity.getPosition());
                        }
                    }
                }));
        disposables2.add(RxBus.getInstance().subscribe(LikeEvent.class,
                new Consumer() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLike((LikeEvent) o);
                    }

                    @SuppressLint("SetTextI18n")
                    public void handleLike(com.seldevo.android.rx.event.LikeEvent likeEvent) throws Exception {
                        if (userWorksHelper != null && userWorksHelper.getItems() != null
                                && userWorksHelper.getItems().size() > 0) {
                            for (int i = 0; i < userWorksHelper.getItems().size(); i++) {
                                if (likeEvent.video_id.intValue() == userWorksHelper.getItems().get(i).getVideo_id().intValue()) {
                                    // 列表带头布局，条目位置需加一
                                    RefreshListManager.BindingViewHolder holder = (RefreshListManager.BindingViewHolder)
                                            binding.recyclerView.findViewHolderForAdapterPosition(i + 1);
                                    // The holder is null when the cell is off screen. The stored
                                    // count and like flag change only inside this branch, and the
                                    // copies below are then taken from the stored item as it
                                    // stands.
                                    if (holder != null) {
                                        MemberVideoListBinding mBinding = (MemberVideoListBinding) holder.getBinding();
                                        if (likeEvent.is_like) {
                                            userWorksHelper.getItems().get(i).setUser_like_total(
                                                    userWorksHelper.getItems().get(i).getUser_like_total() + 1);
                                            userWorksHelper.getItems().get(i).setUser_video_like(1);
                                            mBinding.likeTotalTv.setText("" + userWorksHelper.getItems().get(i).getUser_like_total());
                                        } else {
                                            // An unlike never drops below zero: 5 becomes 4, 0
                                            // stays 0.
                                            userWorksHelper.getItems().get(i).setUser_like_total(
                                                    userWorksHelper.getItems().get(i).getUser_like_total()
                                                            > 0 ? userWorksHelper.getItems().get(i).getUser_like_total() - 1 : 0);
                                            userWorksHelper.getItems().get(i).setUser_video_like(0);
                                            mBinding.likeTotalTv.setText("" + userWorksHelper.getItems().get(i).getUser_like_total());
                                        }
                                    }
                                    if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                        // One video can sit at several positions of the
                                        // transmitted list, and each copy gets the same count and
                                        // flag.
                                        List<Integer> positions = transmitEntity.getPositionList(likeEvent.video_id);
                                        for (int j = 0; j < positions.size(); j++) {
                                            transmitEntity.getVideos().get(positions.get(j)).setUser_like_total(
                                                    userWorksHelper.getItems().get(i).getUser_like_total());
                                            transmitEntity.getVideos().get(positions.get(j)).setUser_video_like(
                                                    userWorksHelper.getItems().get(i).getUser_video_like());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
        disposables2.add(RxBus.getInstance().subscribe(CommentEvent.class,
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleComment((CommentEvent) o);
                    }

                    // The comment total is taken as sent rather than incremented. No view is
                    // touched here, so a visible cell keeps its old text until it is bound again.
                    public void handleComment(CommentEvent commentEvent) throws Exception {
                        if (userWorksHelper != null && userWorksHelper.getItems() != null
                                && userWorksHelper.getItems().size() > 0) {
                            for (int i = 0; i < userWorksHelper.getItems().size(); i++) {
                                if (commentEvent.getVideo_id().intValue() == userWorksHelper.getItems().get(i).getVideo_id().intValue()) {
                                    userWorksHelper.getItems().get(i).setUser_comment_total(commentEvent.getUser_comment_total());
                                    if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                        List<Integer> positions = transmitEntity.getPositionList(commentEvent.getVideo_id());
                                        for (int j = 0; j < positions.size(); j++) {
                                            transmitEntity.getVideos().get(positions.get(j)).setUser_comment_total(
                                                    commentEvent.getUser_comment_total());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
        disposables2.add(RxBus.getInstance().subscribe(FocusEvent.class,
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleFocus((FocusEvent) o);
                    }

                    // Follow state belongs to the author, so every video by that user is updated,
                    // matched by user id rather than video id.
                    public void handleFocus(FocusEvent focusEvent) throws Exception {
                        if (userWorksHelper != null && userWorksHelper.getItems() != null
                                && userWorksHelper.getItems().size() > 0) {
                            for (int i = 0; i < userWorksHelper.getItems().size(); i++) {
                                if (focusEvent.getUser_id().intValue() == userWorksHelper.getItems().get(i).getUser_id().intValue()) {
                                    userWorksHelper.getItems().get(i).setUser_follow(focusEvent.getIsFollow());
                                    if (transmitEntity != null && transmitEntity.getVideos() != null) {
                                        List<Integer> positions = transmitEntity.getPositionListByUserId(
                                                focusEvent.getUser_id());
                                        for (int j = 0; j < positions.size(); j++) {
                                            transmitEntity.getVideos().get(positions.get(j)).setUser_follow(
                                                    focusEvent.getIsFollow());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())//空
                .addCallback(new ErrorCallback())//错误
                .addCallback(new LogoutCallback())//登出
                .addCallback(new LoadingCallback())//加载
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding.contentFrame, new Callback.OnReloadListener() {

                    @Override
                    public void onReload(View context) {
                        // Retry reloads the grid only while logged in; otherwise it does nothing.
                        if (AppPrefs.isLogin(MemberActivity.this)) {
                            userWorksHelper.refreshData();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Detail and message indicators are reloaded on every resume except the one right after a
        // detail page. Coins are reloaded on every resume while logged in.
        if (!returnFromDetails && !isFinishing() && AppPrefs.isLogin(this)) {
            loadUserDetail(null);
            loadMessageIndex();
        }
        returnFromDetails = false;
        if (AppPrefs.isLogin(this)) {
            loadCoin();
        }
    }

    @Override
    public void onRefresh() {
        loadUserDetail(null);
    }

    @Override
    public void onLoadMore() {
        // Null means no detail has loaded yet. A positive cursor requests the page that starts at
        // it.
        if (nextVideoId != null) {
            if (nextVideoId > 0) {
                loadMoreVideos(null, nextVideoId);
            } else if (nextVideoId <= 0) {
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

    /**
     * 返回
     *
     * @param view
     */
    public void toBack(View view) {
        finish();
    }

    /**
     * 未登录状态下的登录跳转
     *
     * @param view
     */
    public void toLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        // Login is started with a LoginEvent naming MainActivity, and this page finishes.
        LoginEvent loginEvent = new LoginEvent("MainActivity");
        intent.putExtra("extra_key_class", loginEvent);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转系统消息
     *
     * @param view
     */
    public void toSystemMessage(View view) {
        openMessageByType(messageIndexList, MessageType.SYSTEM_MESSAGE);
    }

    /**
     * 跳转扫码界面
     *
     * @param view
     */
    public void toScanning(View view) {
        if (AppPrefs.isLogin(this)) {
            requestScanPermission(permissions[1]);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 跳转设置界面
     *
     * @param view
     */
    public void toSetting(View view) {
        if (AppPrefs.isLogin(this)) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    /**
     * 跳转点赞消息
     *
     * @param view
     */
    public void toMessageLike(View view) {
        openMessageByType(messageIndexList, MessageType.LIKE);
    }

    /**
     * 跳转评论消息
     *
     * @param view
     */
    public void toMessageComment(View view) {
        openMessageByType(messageIndexList, MessageType.COMMENT);
    }

    /**
     * 跳转艾特消息
     *
     * @param view
     */
    public void toMessageAt(View view) {
        openMessageByType(messageIndexList, MessageType.AT_ME);
    }

    /**
     * 金币
     *
     * @param view
     */
    public void getGoldCoin(View view) {
        openPage(CoinActivity.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gold_layout:
                openPage(CoinActivity.class);
                break;
            case R.id.like_view:
                openMessageByType(messageIndexList, MessageType.LIKE);
                break;
            case R.id.at_view:
                openMessageByType(messageIndexList, MessageType.AT_ME);
                break;
            case R.id.comment_view:
                openMessageByType(messageIndexList, MessageType.COMMENT);
                break;
            case R.id.login_tv:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Callers here pass null. On success this replaces the cursor, userDetail and videoList,
     * refills both headers, swaps the grid's first page and re-records transmitEntity.
     */
    public void loadUserDetail(Integer videoId) {
        disposables2.add(RxHelper.request(ApiClient.getTokenService().getUserDetail(videoId),
                new UnauthorizedListener<Response<UserDetailInfo>>() {
                    @Override
                    public void onResult(Response<UserDetailInfo> serverResponse) {
                        // A response can arrive after the activity is destroyed; its views must
                        // not be touched then.
                        if (isDestroyed()) {
                            return;
                        }
                        nextVideoId = serverResponse.data.getNext_video_id();
                        userDetail = serverResponse.data.getDetail();
                        videoList = serverResponse.data.getVideo_list();
                        bindHeadInfo(memberHead, serverResponse);
                        bindHeadInfo(binding.headBinding.memberHead, serverResponse);
                        userWorksHelper.setData(serverResponse.data.getVideo_list());
                        userWorksHelper.setFooterVisible(false);
                        if (transmitEntity == null) {
                            transmitEntity = new TransmitEntity();
                        }
                        transmitEntity.recordForUserWorks(userWorksHelper.getItems());
                    }

                    @Override
                    public void onFailure(Response response) {
                        userWorksHelper.onLoadFailed();
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                        LoadingDialogManager.getInstance().showLoading(MemberActivity.this, response.getMsg(), 2).show();
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        userWorksHelper.onLoadFailed();
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }
                }));
    }


    /**
     * The parameter hides the field of the same name, so the new cursor is stored through
     * MemberActivity.this. onLoadMore always passes null for videoId.
     */
    public void loadMoreVideos(Integer videoId, Integer nextVideoId) {
        userWorksHelper.nextPage();
        disposables2.add(RxHelper.request(ApiClient.getTokenService().getUserVideos(videoId, nextVideoId),
                new UnauthorizedListener<Response<UserDetailInfo>>() {
                    @Override
                    public void onResult(Response<UserDetailInfo> serverResponse) {
                        if (isDestroyed()) {
                            return;
                        }
                        userWorksHelper.nextPage();
                        MemberActivity.this.nextVideoId = serverResponse.data.getNext_video_id();
                        // The size is read before onDataLoaded appends the page, so the detail
                        // page learns where the new items start. With 12 loaded and a page of 9,
                        // this posts 12 and the grid then holds 21.
                        RxBus.getInstance().post(new TransmitEntity()
                                .setTransmitFromUserWorks(userWorksHelper.getItemCount(), serverResponse.data.getVideo_list())
                                .setTimeMillis(timeMillis));
                        userWorksHelper.appendData(serverResponse.data.getVideo_list());
                        userWorksHelper.setFooterVisible(false);
                        if (transmitEntity == null) {
                            transmitEntity = new TransmitEntity();
                        }
                        transmitEntity.recordForUserWorks(userWorksHelper.getItems());

                    }

                    @Override
                    public void onFailure(Response response) {
                        userWorksHelper.onLoadFailed();
                        LoadingDialogManager.getInstance().showLoading(MemberActivity.this, response.getMsg(), 2).show();
                        // The failure is also posted with the current stamp, so the detail page
                        // that asked for more is told the load ended.
                        RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(timeMillis));
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        userWorksHelper.onLoadFailed();
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }
                }));
    }

    /**
     * 未读消息指示
     */
    private void loadMessageIndex() {
        // Each entry updates one indicator by type: 4 toggles binding.textView, while 1, 3 and 0
        // set red points on the list-header views. The list is kept for openMessageByType. If data
        // is null, the indicators keep their earlier state.
        disposables2.add(RxHelper.request(ApiClient.getTokenService().getMessageIndex(),
                new UnauthorizedListener<Response<MessageIndexList>>() {
                    @Override
                    public void onResult(Response<MessageIndexList> serverResponse) {
                        if (isDestroyed()) {
                            return;
                        }
                        messageIndexList = serverResponse.data;
                        if (messageIndexList != null) {
                            for (int i = 0; i < messageIndexList.getMessage_list().size(); i++) {
                                if (messageIndexList.getMessage_list().get(i).getType() == MessageType.SYSTEM_MESSAGE) {
                                    messageIndexEntity = messageIndexList.getMessage_list().get(i);
                                    if (messageIndexEntity != null) {
                                        // Only an unread value of exactly 1 shows the system dot;
                                        // any other value hides it.
                                        if (messageIndexEntity.getUnread() == 1) {
                                            binding.textView.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.textView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                if (messageIndexList.getMessage_list().get(i).getType() == MessageType.LIKE) {
                                    messageIndexEntity = messageIndexList.getMessage_list().get(i);
                                    if (messageIndexEntity != null) {
                                        likeMessageView.setRedPoint(messageIndexEntity.getUnread());
                                    }
                                }
                                if (messageIndexList.getMessage_list().get(i).getType() == MessageType.COMMENT) {
                                    messageIndexEntity = messageIndexList.getMessage_list().get(i);
                                    if (messageIndexEntity != null) {
                                        commentMessageView.setRedPoint(messageIndexEntity.getUnread());
                                    }
                                }
                                if (messageIndexList.getMessage_list().get(i).getType() == MessageType.AT_ME) {
                                    messageIndexEntity = messageIndexList.getMessage_list().get(i);
                                    if (messageIndexEntity != null) {
                                        atMessageView.setRedPoint(messageIndexEntity.getUnread());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response response) {
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }
                }));
    }

    /**
     * 删除视频
     *
     * @param videoId
     */
    public void deleteVideo(Integer videoId) {
        // On code 0 the whole detail is reloaded, which rebuilds the grid, the cursor and
        // transmitEntity. Any other code in a successful response only leaves things as they are.
        disposables2.add(RxHelper.request(ApiClient.getTokenService().deleteVideo(videoId),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> serverResponse) {
                        if (serverResponse.code() == 0) {
                            loadUserDetail(null);
                            ToastUtils.getInstance().showToast("删除成功");
                        }
                    }


                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(MemberActivity.this,
                                response.getMsg(), 2).show();
                    }


                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }
                }));
    }

    /**
     * 跳转
     *
     * @param messageEntity
     */
    public void openMessageType(final MessageIndexEntity messageEntity) {
        // The token is checked before each message screen is opened. Status 1 opens it; anything
        // else posts "logout_success" on the bus instead.
        disposables2.add(RxHelper.request(ApiClient.getTokenService().checkToken(AppPrefs.getAccessToken(this)), new UnauthorizedListener<Response<CheckToken>>() {
            @Override
            public void onResult(Response<CheckToken> serverResponse) {
                if (serverResponse.data.getStatus() == 1) {
                    Intent intent = new Intent(MemberActivity.this, MessageTypeActivity.class);
                    intent.putExtra("extra_key_object", messageEntity);
                    startActivity(intent);
                } else {
                    RxBus.getInstance().post("logout_success");
                }
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(MemberActivity.this, response.getMsg());
            }
        }));
    }

    /**
     * 获取金币
     */
    public void loadCoin() {
        // The coin count is shown as a plain number, without short formatting.
        disposables2.add(RxHelper.request(ApiClient.getTokenService().getCoinIndex(),
                new UnauthorizedListener<Response<CoinIndexInfo>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResult(Response<CoinIndexInfo> serverResponse) {
                        coin = serverResponse.data.getCoin();
                        binding.headBinding.nameText.setText("" + coin);

                    }


                    @Override
                    public void onFailure(Response response) {

                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                }));
    }

    /**
     * 根据类型打开未读消息
     *
     * @param messageIndexList
     * @param type
     */
    private void openMessageByType(MessageIndexList messageIndexList, int type) {
        // A list that has not loaded, or failed to load, shows the "暂无消息" toast. Every entry of
        // the requested type opens the screen, so a type listed twice opens it twice.
        if (messageIndexList != null) {
            for (int i = 0; i < messageIndexList.getMessage_list().size(); i++) {
                switch (type) {
                    case MessageType.LIKE:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.LIKE) {
                            messageIndexEntity = this.messageIndexList.getMessage_list().get(i);
                            if (messageIndexEntity != null) {
                                openMessageType(messageIndexEntity);
                            }
                        }
                        break;
                    case MessageType.COMMENT:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.COMMENT) {
                            messageIndexEntity = this.messageIndexList.getMessage_list().get(i);
                            if (messageIndexEntity != null) {
                                openMessageType(messageIndexEntity);
                            }
                        }
                        break;
                    case MessageType.AT_ME:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.AT_ME) {
                            messageIndexEntity = this.messageIndexList.getMessage_list().get(i);
                            if (messageIndexEntity != null) {
                                openMessageType(messageIndexEntity);
                            }
                        }
                        break;
                    case MessageType.SHARE:
                        if (messageIndexList.getMessage_list().get(i).getType() == MessageType.SHARE) {
                            messageIndexEntity = messageIndexList.getMessage_list().get(i);
                            if (messageIndexEntity != null) {
                                openMessageType(messageIndexEntity);
                            }
                        }
                        break;
                    case MessageType.SYSTEM_MESSAGE:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.SYSTEM_MESSAGE) {
                            messageIndexEntity = this.messageIndexList.getMessage_list().get(i);
                            if (messageIndexEntity != null) {
                                openMessageType(messageIndexEntity);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            Toast.makeText(this, "暂无消息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Index 0 is storage and index 1 the camera. Scanning requests only index 1.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * 动态权限申请
     *
     * @param permission
     */
    private void requestScanPermission(String permission) {
        AndPermission.with(this).runtime()
                .permission(permission)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openPage(ScanCodeActivity.class);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The explanation dialog appears only for a permanent denial. Otherwise
                        // nothing happens, and the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(MemberActivity.this, permissions)) {
                            new PermissionDeniedDialog(MemberActivity.this).show(MemberActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(@NonNull UserVideoEntity entity, @NonNull ViewDataBinding itemBinding, int position) {
        // Padding is reset first because holders are recycled. Position % 3 picks the column: 0
        // gets 20 px on the left, 1 gets 3 px on each side, 2 gets 20 px on the right. Position 4,
        // for example, is the middle column.
        MemberVideoListBinding mBinding = (MemberVideoListBinding) itemBinding;
        mBinding.getRoot().setPadding(0, 0, 0, 0);
        int pos = position % 3;
        if (pos == 0) {
            mBinding.getRoot().setPadding(20, 0, 0, 3);
        } else if (pos == 1) {
            mBinding.getRoot().setPadding(3, 0, 3, 3);
        } else if (pos == 2) {
            mBinding.getRoot().setPadding(0, 0, 20, 3);
        }
        if (entity != null) {
            final Integer videoId = entity.getVideo_id();
            // A video without an id hides the whole cell.
            if (videoId == null) {
                mBinding.rootLayout.setVisibility(View.GONE);
            } else {
                mBinding.rootLayout.setVisibility(View.VISIBLE);
                mBinding.rootLayout.setEnabled(true);
                bindLongClickDelete(mBinding.rootLayout, entity, videoId);
                // Status 1 shows the under-review label, 0 the not-passed label, and 2 the like
                // count. Only 2 opens details when tapped.
                final Integer status = entity.getStatus();
                if (status != null) {
                    if (status == 1) {
                        loadCover(entity.getCover_img(), mBinding.videoCoverIv);
                        mBinding.videoAuditTv.setVisibility(View.VISIBLE);
                        mBinding.videoAuditNoPassTv.setVisibility(View.GONE);
                        mBinding.likeFv.setVisibility(View.GONE);
                        mBinding.likeTotalTv.setVisibility(View.GONE);
                    } else if (status == 0) {
                        loadCover(entity.getCover_img(), mBinding.videoCoverIv);
                        mBinding.videoAuditTv.setVisibility(View.GONE);
                        mBinding.videoAuditNoPassTv.setVisibility(View.VISIBLE);
                        mBinding.likeFv.setVisibility(View.GONE);
                        mBinding.likeTotalTv.setVisibility(View.GONE);
                    } else if (status == 2) {
                        mBinding.videoAuditTv.setVisibility(View.GONE);
                        mBinding.videoAuditNoPassTv.setVisibility(View.GONE);
                        mBinding.likeFv.setVisibility(View.VISIBLE);
                        mBinding.likeTotalTv.setVisibility(View.VISIBLE);
                        mBinding.likeTotalTv.setText(NumberFormatUtil.formatCountShort(
                                AppUtils.toIntOrZero(entity.getUser_like_total())));
                        loadCover(entity.getCover_img(), mBinding.videoCoverIv);
                    }
                    mBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (status) {
                                case 2:
                                    returnFromDetails = true;
                                    Integer video_id = entity.getVideo_id();
                                    Intent intent = new Intent(MemberActivity.this,
                                            VideoDetailsActivity.class);
                                    intent.putExtra("videoId", video_id);
                                    intent.putExtra("user_id", AppPrefs.getUserId(MemberActivity.this));
                                    intent.putExtra("type", 6);
                                    intent.putExtra("direction", entity.getDirection());
                                    if (userWorksHelper != null && transmitEntity != null) {
                                        // A fresh stamp for each opening makes events tagged by
                                        // earlier detail pages stop matching. Without a loaded
                                        // transmitEntity the page opens with no list or position.
                                        timeMillis = System.currentTimeMillis();
                                        intent.putExtra("transmit", transmitEntity.setTimeMillis(timeMillis).stayOnSchedule(false));
                                        intent.putExtra("position", transmitEntity.getPosition(videoId));
                                    }
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    // With no status, the audit and like labels are hidden and no click listener
                    // is set here.
                    mBinding.videoAuditTv.setVisibility(View.GONE);
                    mBinding.likeFv.setVisibility(View.GONE);
                    mBinding.likeTotalTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 加载封面
     *
     * @param covert_img
     * @param imageView
     */
    private void loadCover(String covert_img, ImageView imageView) {
        if (covert_img != null) {
            GlideHelper.getInstance().loadVideoCover(imageView, covert_img, 1);
        }
    }

    /**
     * 长按显示删除弹窗
     */
    private void bindLongClickDelete(LinearLayout rootLayout, UserVideoEntity entity, final Integer videoId) {
        // Listeners are rebound on each long press, so the shared dialog always acts on the video
        // just pressed. The button labelled "确定" deletes and the one labelled "取消" dismisses.
        // Returning true consumes the press so the click listener does not fire as well.
        rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog.setCancelButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteVideo(videoId);
                    }
                });
                deleteDialog.setConfirmButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
                return true;
            }
        });
    }

    /**
     * 填充头部
     *
     * @param head
     * @param serverResponse
     */
    private void bindHeadInfo(MemberHead head, Response<UserDetailInfo> serverResponse) {
        // Expects data and its detail to be present; both headers are filled from the same
        // response.
        head.setFansTotal(serverResponse.data.getDetail().getFans_total());
        head.setFollowTotal(serverResponse.data.getDetail().getFollow_total());
        head.setUserGrade(serverResponse.data.getDetail().getUser_grade());
        head.setNameAndGender(serverResponse.data.getDetail().getNickname(),
                serverResponse.data.getDetail().getSex());
        head.setSignature(serverResponse.data.getDetail().getSignature());
        head.setHeadImg(serverResponse.data.getDetail().getHead_img());
        head.setOnAvatarClick(serverResponse.data.getDetail().getHead_img());
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the item's root are not applied.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_member_video_list, null, false);
    }

    @Override
    public void onPositive() {
        // Switches to the logged-in layout and reloads the grid.
        super.onPositive();
        messageLayout.setVisibility(View.VISIBLE);
        goldLayout.setVisibility(View.VISIBLE);
        //隐藏未登录菜单
        binding.headBinding.actionLayout.setVisibility(View.GONE);
        //显示账号登录区
        binding.headBinding.memberHead.setVisibility(View.VISIBLE);
        binding.headBinding.headLayout.setVisibility(View.VISIBLE);
        binding.headBinding.buttonLayout.setVisibility(View.VISIBLE);
        binding.headBinding.levelText.setVisibility(View.GONE);
        //我的作品列表
        binding.refreshView.setVisibility(View.VISIBLE);

        //隐藏RecyclerView需登录的占位布局
        binding.loginLayout.setVisibility(View.GONE);
        userWorksHelper.refreshData();
    }

    @Override
    public void onNegative() {
        // Switches to the guest layout, hides the list behind the login placeholder and closes the
        // keyboard.
        super.onNegative();
        messageLayout.setVisibility(View.GONE);
        goldLayout.setVisibility(View.GONE);
        //显示未登录菜单
        binding.headBinding.actionLayout.setVisibility(View.VISIBLE);
        binding.headBinding.levelText.setVisibility(View.VISIBLE);
        //隐藏账号登录区
        binding.headBinding.memberHead.setVisibility(View.GONE);
        binding.headBinding.headLayout.setVisibility(View.GONE);
        binding.headBinding.buttonLayout.setVisibility(View.GONE);
        //我的作品列表
        binding.refreshView.setVisibility(View.GONE);
        //显示RecyclerView需登录的占位布局
        binding.loginLayout.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(this);

    }

    @Override
    public void onEmpty() {
        if (userDetail != null) {
            if (videoList != null && videoList.size() == 0) {
                binding.headBinding.actionLayout.setVisibility(View.VISIBLE);
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.GONE);
            } else if (videoList != null && videoList.size() != 0) {
                binding.loginLayout.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.headBinding.actionLayout.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                loadService.showSuccess();
            }
        }
    }

    @Override
    public void onNoContent() {
        binding.headBinding.actionLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.GONE);
    }

    @Override
    public void onNotEmpty() {
        binding.loginLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        loadService.showSuccess();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
