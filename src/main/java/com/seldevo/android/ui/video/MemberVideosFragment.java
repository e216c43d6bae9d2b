/*
 * Shows one member's profile and a three-column grid of that member's videos, with follow, block,
 * unblock and report actions. loadUserDetail fetches the profile and first page into videoAdapter,
 * and loadMoreVideos appends later pages using the nextVideoId cursor the server returns. Both
 * loads record the full grid into transmitEntity. Opening a video stamps transmitEntity with
 * transmitTimeMillis, and RxBus messages carrying that same stamp let the detail screen ask for
 * more pages, receive them and scroll this grid. Other RxBus subscriptions keep like, comment,
 * follow and blacklist state in step across the grid, both follow buttons and transmitEntity.
 */
package com.seldevo.android.ui.video;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.FragmentUserDetailsBinding;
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
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.FocusOn;
import com.seldevo.android.view.widget.LinearHeaderView;
import com.seldevo.android.view.widget.XRefreshFooterView;
import com.seldevo.android.view.widget.MemberHead;
import com.seldevo.android.view.widget.NoticeDialog;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

/**
 * Acts as its own item binder, load-more listener and empty-state listener for the
 * RefreshListManager built in initHeader. List events therefore come back into bindItem,
 * onRefresh, onLoadMore and the onEmpty, onNoContent and onNotEmpty callbacks below.
 */
public class MemberVideosFragment extends BaseFragment implements View.OnClickListener, ListContract.ItemBinder<UserVideoEntity>,ListContract.LoadMoreListener,EmptyStateListener {
    private FragmentUserDetailsBinding binding;
    /**
     * Built in initHeader, so it is null until onCreateView has run. The event handlers check it
     * for null before touching items.
     */
    private RefreshListManager<UserVideoEntity> videoAdapter;
    /**
     * Holds -1 when no member has been set. initHeader, onRefresh, onLoadMore and switchUser unbox
     * it with intValue(), so it must be non-null whenever those run.
     */
    private Integer userId;
    /**
     * The code treats 1 as followed and 0 as not followed. A value of -1 or null disables both
     * follow buttons. It is set by loadUserDetail and FocusEvent, and flipped in followUser after
     * a successful request.
     */
    private Integer followState;
    /**
     * The code treats 1 as blacklisted, which turns a follow-button tap into the unblock dialog,
     * and 0 as not blacklisted. unblockUser sets it to 0 locally without waiting for the reload.
     */
    private Integer blacklistState;
    private com.quavifen.library.dialog.CustomDialog reportDialog;
    private OnBackListener backListener;
    /**
     * Server paging cursor. A positive value means another page starts from it, zero or below
     * means the list has ended, and null makes onLoadMore only stop the footer.
     */
    private Integer nextVideoId;
    /**
     * Created on the first successful load and handed to the detail screen through the Intent. The
     * like, comment and follow handlers keep its copies of the videos in step with the grid.
     */
    protected TransmitEntity transmitEntity;
    private boolean skipNextResume; //跳转新界面时不立即刷新数据
    private NoticeDialog blacklistDialog;
    /**
     * First-page list from the most recent loadUserDetail, which onEmpty reads. loadMoreVideos
     * does not update it.
     */
    private List<UserVideoEntity> videos=new ArrayList<>();
    /**
     * Stays null until a detail load succeeds; while it is null, onEmpty changes nothing.
     */
    private UserDetailInfo.UserDetail userDetail;
    private TextView opusesTextView;
    /**
     * headerFocusOn scrolls inside the list header, and floatFocusOn sits in the fixed
     * memberHeader outside the list. Every follow-state change is applied to both.
     */
    private FocusOn headerFocusOn,floatFocusOn;
    private LinearLayout focusOnLayout,fansLayout;
    /**
     * Profile block inside the scrolling list header, separate from
     * binding.memberHeader.memberHead in the fixed header.
     */
    private MemberHead memberHead;
    /**
     * Stamp taken when a video is opened, and zero until then. The Long and ScrollToItemEntity
     * handlers act only on messages carrying this value, and every TransmitEntity posted from here
     * carries it.
     */
    protected long transmitTimeMillis;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to container; the fragment returns the root view to be
        // attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, null, false);
        binding.setPresenter(this);
        binding.titleText.setTextColor(getResources().getColor(R.color.text_color_222222));
        binding.reportIcon.setTextColor(getResources().getColor(R.color.text_color_222222));
        // Defaulted before initHeader, because initHeader unboxes userId and would throw on null.
        if (userId == null) {
            userId = -1;
        }
        initLoadService();
        initHeader(binding.getRoot());
        registerEvents();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipNextResume&&userId != null && userId != -1) {
            switchUser(userId);
        }
        skipNextResume =false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public  void reloadVideos(View view){
        // Each branch ends in loadUserDetail(userId), so the login check does not change the
        // request. userId must be non-null, because the logged-in branch unboxes it.
        if (AppPrefs.isLogin(getActivity())) {
            if (userId.intValue() == AppPrefs.getUserId(getActivity()).intValue()){
                loadUserDetail(userId);
            }else {
                loadUserDetail(userId);
            }
        }else {
            loadUserDetail(userId);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. Both follow buttons look up R.id.focus_view, so a tap on
        // either one reaches the same case.
        switch (v.getId()) {
            case R.id.back_layout:
                if (backListener != null) {
                    backListener.onBack();
                }
                break;
            case R.id.focus_view:
                // Drops a second tap that arrives too soon, so a double tap cannot send two follow
                // requests.
                if (CommonUtils.isFastDoubleClick())
                    return;
                if (AppPrefs.isLogin(getActivity())) {
                    // While the member is blacklisted, the follow button works as unblock. The
                    // dialog is built once and reused, but its buttons are rebound on each tap so
                    // they always act on the current userId.
                    if (blacklistState != null && blacklistState == 1) {
                        if (blacklistDialog == null) {
                            blacklistDialog = new NoticeDialog(getActivity(), "确定将此用户从你的黑名单中移除吗?");
                        }
                        blacklistDialog.setConfirmButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppPrefs.isLogin(getActivity())) {
                                     unblockUser(userId);
                                } else {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        });
                        blacklistDialog.setCancelButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                blacklistDialog.dismiss();
                            }
                        });
                       blacklistDialog.show();
                    } else {
                        // followUser receives the target state, so 1 sends 0 (unfollow) and 0
                        // sends 1 (follow). followState is unchanged when the second check runs,
                        // so only one request goes out; -1 or null sends nothing.
                        if (followState != null && followState == 1) {
                            followUser(userId, 0);
                        }

                        if (followState != null && followState == 0) {
                            followUser(userId, 1);
                        }
                    }
                } else {
                    // Logged-out taps open the login screen instead of changing follow state.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.report:
                // Builds a new bottom dialog on every tap. At bind time, its blacklist row gets
                // its label and action from blacklistState. When blacklistState is null, the row
                // keeps its layout text and gets no click listener.
                reportDialog = new com.quavifen.library.dialog.base.DialogBuilder(getActivity().getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_report)
                        .setScreenWidthAspect(getActivity(), 1.0f)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelableOutside(true)
                        .setCancelable(true)
                        .setDimAmount(0.6f)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .setOnBindViewListener(new com.quavifen.library.dialog.listener.OnBindViewListener() {
                            @Override
                            public void bindView(com.quavifen.library.dialog.base.BindViewHolder holder) {
                                final TextView report = (TextView) holder.getView(R.id.report);
                                final TextView blacklist = (TextView) holder.getView(R.id.black);
                                TextView cancel = (TextView) holder.getView(R.id.cancel);
                                report.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportDialog.dismiss();
                                        // Passes the member's userId as content_id to
                                        // ReportActivity, together with the fixed type extra.
                                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("content_id", userId);
                                        startActivity(intent);
                                    }
                                });
                                // Blacklisted members get the unblock action here, and others get
                                // block. Both paths send logged-out users to login first.
                                if (blacklistState != null && blacklistState == 1) {
                                    blacklist.setText("解除黑名单");
                                    blacklist.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reportDialog.dismiss();
                                            if (AppPrefs.isLogin(getActivity())) {
                                                unblockUser(userId);
                                            } else {
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            }
                                        }
                                    });
                                } else if (blacklistState != null && blacklistState == 0) {
                                    blacklist.setText("拉黑");
                                    blacklist.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reportDialog.dismiss();
                                            if (AppPrefs.isLogin(getActivity())) {
                                                blockUser(userId);
                                            } else {
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            }
                                        }
                                    });
                                }
                                cancel.setOnClickListener(new View.OnClickListener() {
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
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (AppPrefs.isLogin(getActivity())) {
            if (userId.intValue() == AppPrefs.getUserId(getActivity()).intValue()){
                loadUserDetail(userId);
            }else {
                loadUserDetail(userId);
            }
        }else {
            loadUserDetail(userId);
        }
    }

    @Override
    public void onLoadMore() {
        if (nextVideoId!=null){
            if (nextVideoId>0){
                if (AppPrefs.isLogin(getActivity())) {
                    if (userId.intValue() == AppPrefs.getUserId(getActivity()).intValue()){
                        loadMoreVideos(userId, nextVideoId);
                    }else {
                        loadMoreVideos(userId, nextVideoId);
                    }
                }else {
                    loadMoreVideos(userId, nextVideoId);
                }
            }else if (nextVideoId<=0){
                RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(videoAdapter.getPageIndex(),null).setTimeMillis(transmitTimeMillis));
                // Turned back on by a successful loadUserDetail, so a refresh makes paging
                // possible again.
                binding.refreshView.setPullLoadEnable(false);
            }else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshView.stopLoadMore();
                    }
                },500L);
            }
        }else {
            binding.refreshView.stopLoadMore();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(@NonNull UserVideoEntity video, @NonNull ViewDataBinding mBinding, int position) {
        MemberVideoListBinding binding= (MemberVideoListBinding) mBinding;
        mBinding.getRoot().setPadding(0,0,0,0);
        if (position%3==0){
            mBinding.getRoot().setPadding(20,0,0,3);
        }else if (position%3==1){
            mBinding.getRoot().setPadding(3,0,3,3);
        }else if (position%3==2){
            mBinding.getRoot().setPadding(0,0,20,3);
        }

        if (video != null) {
            final Integer videoId = video.getVideo_id();
            // Items without a video_id are hidden rather than dropped, so indexes in the item list
            // stay unchanged.
            if ((videoId == null)) {
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                binding.rootLayout.setVisibility(View.VISIBLE);
                loadImage(video.getCover_img(), binding.videoCoverIv);
                // A null like total becomes 0 through toIntOrZero before short formatting.
                binding.likeTotalTv.setText(NumberFormatUtil.formatCountShort(AppUtils.toIntOrZero(video.getUser_like_total())));
                binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickThrottle.isClickAllowed())
                            return;
                        // Makes the next onResume skip its reload, so returning from the detail
                        // screen does not replace the list that screen may still be paging
                        // through.
                        skipNextResume = true;
                        Integer video_id= video.getVideo_id();
                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("videoId", video_id);
                        if (userId!=null)
                        intent.putExtra("user_id", userId);
                        intent.putExtra("type", 6);
                        intent.putExtra("direction", video.getDirection());
                        // Writes a fresh stamp into transmitEntity and transmitTimeMillis. Later
                        // load-more and scroll messages must carry this stamp to be acted on.
                        // position is looked up from the tapped videoId in the list last recorded
                        // by recordForUserWorks.
                        if (videoAdapter!=null&&transmitEntity!=null){
                            transmitTimeMillis =System.currentTimeMillis();
                            intent.putExtra("transmit", transmitEntity.setTimeMillis(transmitTimeMillis).stayOnSchedule(false));
                            intent.putExtra("position", transmitEntity.getPosition(videoId));
                        }
                        getActivity().startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflates with a null parent; the RecyclerView applies layout params when it attaches the
        // view.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_member_video_list, null, false);
    }

    private void initHeader(View rootView) {
        // Builds the list manager as a three-column grid with a scrolling header view, and keeps
        // references to both follow buttons. For the member's own profile, the header's name,
        // signature, follow and fans views are enabled and the report icon is hidden. For others
        // they are disabled. The fixed header's versions are enabled in both branches.
        XRefreshFooterView footer = new XRefreshFooterView(getActivity());
        footer.setBackgroundResource(R.color.white);
        binding.refreshView.setCustomFooterView(footer);
        floatFocusOn = (FocusOn) binding.memberHeader.memberHead.findViewById(R.id.focus_view);
        LinearHeaderView headerView = new LinearHeaderView(getActivity());
        focusOnLayout = (LinearLayout) headerView.findViewById(R.id.focusOn_layout);
        opusesTextView = (TextView)headerView.findViewById(R.id.opuses_tv);
        fansLayout = (LinearLayout) headerView.findViewById(R.id.fans_layout);
        headerFocusOn = (FocusOn) headerView.findViewById(R.id.focus_view);
        memberHead = (MemberHead) headerView.findViewById(R.id.memberHead);

        // setAutoRefresh(false) means the build does not load anything. The first load comes from
        // onResume or switchUser through loadUserDetail.
        videoAdapter = RefreshListManager.create(this,this)
                .attachGrid(binding.refreshView, binding.recyclerView,3)
                .setAutoRefresh(false)
                .setHeaderView(headerView)
                .setStatusCallback(this)
                .build();

        if (userId.intValue() == AppPrefs.getUserId(getActivity()).intValue()) {
            headerView.findViewById(R.id.nickname).setEnabled(true);
            headerView.findViewById(R.id.signature_tv).setEnabled(true);
            focusOnLayout.setEnabled(true);
            fansLayout.setEnabled(true);

            binding.memberHeader.memberHead.findViewById(R.id.nickname).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.signature_tv).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.focusOn_layout).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.fans_layout).setEnabled(true);
            binding.reportIcon.setVisibility(View.GONE);
            if (opusesTextView!=null){
               opusesTextView.setText("我的作品");
            }
        } else {
            headerView.findViewById(R.id.nickname).setEnabled(false);
            headerView.findViewById(R.id.signature_tv).setEnabled(false);
            focusOnLayout.setEnabled(false);
            fansLayout.setEnabled(false);


            binding.memberHeader.memberHead.findViewById(R.id.nickname).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.signature_tv).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.focusOn_layout).setEnabled(true);
            binding.memberHeader.memberHead.findViewById(R.id.fans_layout).setEnabled(true);
            binding.reportIcon.setVisibility(View.VISIBLE);
            if (opusesTextView!=null){
                opusesTextView.setText("他的作品");
            }
        }

        // Both follow buttons start disabled until loadUserDetail or a FocusEvent supplies a
        // follow state other than -1.
        headerFocusOn.setEnabled(false);
        floatFocusOn.setEnabled(false);

        headerFocusOn.setOnClickListener(this);
        floatFocusOn.setOnClickListener(this);
        binding.backLayout.setOnClickListener(this);
        binding.reportIcon.setOnClickListener(this);
    }

    private void initLoadService() {
        //初始化
        loadService = new com.quavifen.library.loadsir.core.LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                         if (AppPrefs.isLogin(getActivity())) {
                            videoAdapter.refreshData();
                         }
                    }
                });
    }

    /**
     * 注册相关事件
     */
    private void registerEvents() {
        //注册刷新作品关注信息事件
        disposables.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleFocusEvent((FocusEvent) o);
            }

            public void handleFocusEvent(FocusEvent data) throws Exception {
                // Skips the update once the activity is gone or finishing, because the buttons may
                // no longer be shown.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Stores the event's follow state and redraws both buttons with the same rules
                // loadUserDetail uses: 1 is on, 0 is off, -1 or null disables them.
                followState = data.getIsFollow();
                if (followState != null && followState != -1) {
                    headerFocusOn.setEnabled(true);
                    floatFocusOn.setEnabled(true);
                    if (followState == 1) {
                        headerFocusOn.setFocusOn(true);
                        floatFocusOn.setFocusOn(true);
                    }
                    if (followState == 0) {
                        headerFocusOn.setFocusOn(false);
                        floatFocusOn.setFocusOn(false);
                    }
                } else {
                    headerFocusOn.setEnabled(false);
                    floatFocusOn.setEnabled(false);
                }
            }
        }));

        //黑名单事件
        disposables.add(RxBus.getInstance().subscribe(BlackEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleBlackEvent((BlackEvent) o);
            }

            public void handleBlackEvent(BlackEvent data) throws Exception {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //黑名单拉黑
                if (blacklistState != null && blacklistState==1) {
                    headerFocusOn.setText("解除黑名单");
                }
            }
        }));

        //详情页请求加载更多
        disposables.add(RxBus.getInstance().subscribe(Long.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleTransmit((Long) o);
            }

            public void handleTransmit(Long data) throws Exception {
                // Only a Long equal to the current stamp triggers onLoadMore, so a request stamped
                // by an earlier opening of the detail screen is ignored.
                if (data!=null&&data== transmitTimeMillis){
                    onLoadMore();
                }
            }
        }));

        //滚动到指定位置
        disposables.add(RxBus.getInstance().subscribe(ScrollToItemEntity.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleScrollTo((ScrollToItemEntity) o);
            }

            public void handleScrollTo(ScrollToItemEntity data) throws Exception {
                // Negative positions are ignored, and scrolling happens only when the message's
                // stamp matches the current one.
                if (data==null||data.getPosition()<0){
                    return;
                }
                if (data.getmTimeMillis()== transmitTimeMillis){
                    binding.recyclerView.smoothScrollToPosition(data.getPosition());
                }
            }
        }));

        /*注册点赞事件*/
        disposables.add(RxBus.getInstance().subscribe(LikeEvent.class, new Consumer() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(Object o) throws Exception {
                handleLikeEvent((LikeEvent) o);
            }

            @SuppressLint("SetTextI18n")
            public void handleLikeEvent(LikeEvent data) throws Exception {
                // Updates each grid item whose video_id matches, duplicates included. A like adds
                // one to the total; an unlike subtracts one but never goes below zero. Example: a
                // total of 0 stays 0 on unlike.
                if (videoAdapter == null || videoAdapter.getItems() == null ||videoAdapter.getItems().size()<=0) {
                    return;
                }
                for (int i=0;i<videoAdapter.getItems().size();i++) {
                    if (videoAdapter.getItems().get(i).getVideo_id() != null && data.video_id.intValue() == videoAdapter.getItems().get(i).getVideo_id().intValue()) {
                        // i + 1 skips the header at adapter position 0. The holder is null when
                        // the row is off screen, and only the on-screen text is updated inside
                        // that branch.
                        ListContract. ListManager.BindingViewHolder holder = (ListContract. ListManager.BindingViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(i+1);
                        if (data.is_like) {
                            videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total()+1);
                            videoAdapter.getItems().get(i).setUser_video_like(1);
                        } else {
                            videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total() > 0 ? videoAdapter.getItems().get(i).getUser_like_total() - 1 : 0);
                            videoAdapter.getItems().get(i).setUser_video_like(0);
                        }
                        // Only the visible cell's text is rewritten, as a plain number; other
                        // cells pick up the stored total when bindItem runs again.
                        if (holder != null) {
                            MemberVideoListBinding binding = (MemberVideoListBinding) holder.getBinding();
                            binding.likeTotalTv.setText(""+videoAdapter.getItems().get(i).getUser_like_total());
                        }
                        //同步更新传递列表中的点赞状态
                        if (transmitEntity!=null&&transmitEntity.getVideos()!=null){
                            // positionList holds indexes into transmitEntity's videos. The grid
                            // item's new total and like flag are copied to each of them, so both
                            // lists agree.
                            List<Integer> positionList = transmitEntity.getPositionList(data.video_id);
                            for (int j=0;j<positionList.size();j++){
                                transmitEntity.getVideos().get(positionList.get(j)).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total());
                                transmitEntity.getVideos().get(positionList.get(j)).setUser_video_like(videoAdapter.getItems().get(i).getUser_video_like());
                            }
                        }
                    }
                }
            }
        }));

        //通知评论数量更新
        disposables.add(RxBus.getInstance().subscribe(CommentEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleCommentEvent((CommentEvent) o);
            }

            public void handleCommentEvent(CommentEvent data) throws Exception {
                // Stores the new comment count on matching items and in transmitEntity; the grid
                // cell shows no comment count, so no view is redrawn.
                if (videoAdapter == null || videoAdapter.getItems() == null || videoAdapter.getItems().size()<=0) {
                    return;
                }
                for (int i=0;i<videoAdapter.getItems().size();i++) {
                    if (data.getVideo_id().intValue() == videoAdapter.getItems().get(i).getVideo_id().intValue()) {
                        videoAdapter.getItems().get(i).setUser_comment_total(data.getUser_comment_total());
                        //同步更新传递列表中的评论数
                        if (transmitEntity!=null&&transmitEntity.getVideos()!=null){
                            List<Integer> positionList = transmitEntity.getPositionList(data.getVideo_id());
                            for (int j=0;j<positionList.size();j++){
                                transmitEntity.getVideos().get(positionList.get(j)).setUser_comment_total(data.getUser_comment_total());
                            }
                        }
                    }
                }
            }
        }));

        //关注用户
        disposables.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleUserFollowEvent((FocusEvent) o);
            }

            public void handleUserFollowEvent(FocusEvent data) throws Exception {
                // A second FocusEvent subscriber, separate from the button handler above. It
                // writes the new follow state onto every item whose author user_id matches, and
                // onto the matching transmitEntity entries.
                if (videoAdapter == null || videoAdapter.getItems() == null || videoAdapter.getItems().size()<=0) {
                    return;
                }
                for (int i=0;i<videoAdapter.getItems().size();i++) {
                    if (data.getUser_id().intValue() == videoAdapter.getItems().get(i).getUser_id().intValue()) {
                        videoAdapter.getItems().get(i).setUser_follow(data.getIsFollow());
                        //同步更新传递列表中的关注状态
                        if (transmitEntity!=null&&transmitEntity.getVideos()!=null){
                            List<Integer> positionList = transmitEntity.getPositionListByUserId(data.getUser_id());
                            for (int j=0;j<positionList.size();j++){
                                transmitEntity.getVideos().get(positionList.get(j)).setUser_follow(data.getIsFollow());
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Sends the target state to the server. On success, the fragment's followState field, not the
     * argument, picks the branch, and the field is flipped afterwards. From 1, both buttons turn
     * off, FocusEvent(userId, 0) is posted and the field becomes 0. From 0, both buttons turn on,
     * a FocusEvent carrying 1 and the bonus coin is posted, and the field becomes 1.
     */
    public void followUser(Integer userId, Integer followState) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().followUser(userId, followState), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                onFollowResult((Response<BonusCoinEntity>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                // Unauthorized responses are posted as a CodeEvent for another subscriber to
                // handle.
                RxBus.getInstance().post(new CodeEvent(result,true,true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
            }

            public void onFollowResult(Response<BonusCoinEntity> result) {
                if (MemberVideosFragment.this.followState == 1) {
                    headerFocusOn.setFocusOn(false);
                    floatFocusOn.setFocusOn(false);
                    LoadingDialogManager.getInstance().showLoading(getActivity(), "取消关注成功", 3).show();
                    //此处触发共享的关注状态
                    RxBus.getInstance().post(new FocusEvent(MemberVideosFragment.this.userId, 0));
                }
                if (MemberVideosFragment.this.followState == 0) {
                    headerFocusOn.setFocusOn(true);
                    floatFocusOn.setFocusOn(true);
                    LoadingDialogManager.getInstance().showLoading(getActivity(), "关注成功", 3).show();
                    //此处触发共享的关注状态
                    RxBus.getInstance().post(new FocusEvent(MemberVideosFragment.this.userId, 1,result.data.getBonus_coin()));
                }
                if (MemberVideosFragment.this.followState == 0)
                    MemberVideosFragment.this.followState = 1;
                else
                    MemberVideosFragment.this.followState = 0;

            }
        }));
    }

    public void loadMoreVideos(Integer userId, Integer nextVideoId) {
        // The page counter advances when a result arrives.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getUserVideos(userId, nextVideoId), new FailureListener<Response<UserDetailInfo>>() {
            @Override
            public void onFailure(Response response) {
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                if (getUserVisibleHint()) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
                // Failures also post an error TransmitEntity with the current stamp, so a listener
                // keyed on it learns the request failed. The message is shown only while this
                // fragment is visible.
                RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(transmitTimeMillis));
            }

            @Override
            public void onResult(Response<UserDetailInfo> result) {
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                MemberVideosFragment.this.nextVideoId=result.data.getNext_video_id();
                RxBus.getInstance().post(new TransmitEntity().setTransmitFromUserWorks(videoAdapter.getPageIndex(),result.data.getVideo_list()).setTimeMillis(transmitTimeMillis));
                videoAdapter.nextPage();
                videoAdapter.appendData(result.data.getVideo_list());
                videoAdapter.setFooterVisible(false);
                if (transmitEntity==null){
                    transmitEntity=new TransmitEntity();
                }
                transmitEntity.recordForUserWorks(videoAdapter.getItems());
            }
        }));
    }

    public void loadUserDetail(Integer userId) {
        // Fetches the profile together with the first page of videos. On success, unless the
        // activity has been destroyed, it binds both headers, sets up the follow buttons, applies
        // the blacklist label, resets the cursor, replaces the grid with setData and records it
        // into transmitEntity. On failure it stops the refresh animations and, only while visible,
        // shows the message and lets the list manager settle its status.
        videoAdapter.setFooterVisible(false);
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getUserDetail(userId), new FailureListener<Response<UserDetailInfo>>() {
            @Override
            public void onFailure(Response response) {
                binding.refreshView.stopRefresh();
                binding.refreshView.stopLoadMore();
                if (getUserVisibleHint()) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                    videoAdapter.finishWithStatus();
                }
            }

            @Override
            public void onResult(Response<UserDetailInfo> result) {
                if (!getActivity().isDestroyed()) {
                    bindHeader(memberHead,result);
                    binding.refreshView.stopRefresh();
                    // Pull-up loading is re-enabled here, because onLoadMore turns it off at the
                    // end of a list.
                    binding.refreshView.setPullLoadEnable(true);
                    followState = result.data.getDetail().getIs_follow();
                    userDetail = result.data.getDetail();
                    videos = result.data.getVideo_list();
                    Integer user_id= AppPrefs.getUserId(getActivity());
                    Integer detailUserId = result.data.getDetail().getUser_id();
                    // The member's own profile hides both follow buttons. When either id is null,
                    // their visibility is left unchanged.
                    if (user_id != null && detailUserId != null) {
                        if (Objects.equals(detailUserId, user_id)) {
                            headerFocusOn.setVisibility(View.GONE);
                            floatFocusOn.setVisibility(View.GONE);
                        } else {
                            headerFocusOn.setVisibility(View.VISIBLE);
                            floatFocusOn.setVisibility(View.VISIBLE);
                        }
                    }
                    if (followState != null && followState != -1) {
                        headerFocusOn.setEnabled(true);
                        floatFocusOn.setEnabled(true);
                        if (followState == 1) {
                            headerFocusOn.setFocusOn(true);
                            floatFocusOn.setFocusOn(true);
                        }
                        if (followState == 0) {
                            headerFocusOn.setFocusOn(false);
                            floatFocusOn.setFocusOn(false);
                        }
                    } else {
                        headerFocusOn.setEnabled(false);
                        floatFocusOn.setEnabled(false);
                    }
                    bindHeader(binding.memberHeader.memberHead,result);
                    bindHeader(memberHead,result);
                    blacklistState = result.data.getDetail().getIn_blacklist();
                    // Only a value of 1 changes the label here. Going back to the follow label
                    // happens in unblockUser.
                    if (blacklistState != null && blacklistState==1) {
                        headerFocusOn.setText("解除黑名单");
                        floatFocusOn.setText("解除黑名单");
                    }
                    nextVideoId=result.data.getNext_video_id();
                    videoAdapter.setData(result.data.getVideo_list());
                    videoAdapter.setFooterVisible(false);
                    if (transmitEntity==null){
                        transmitEntity=new TransmitEntity();
                    }
                    transmitEntity.recordForUserWorks(videoAdapter.getItems());
                }
            }
        }));
    }

    public void blockUser(Integer blacklistId) {
        // On success it reloads the profile, which brings back the new blacklist flag and button
        // label. It then posts a BlackEvent with the current followState and 1.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().addBlacklist(blacklistId), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                onBlockResult((Response<Object>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result,true,true));
            }

            @Override
            public void onFailure(Response response) {
                if (getUserVisibleHint()) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }

            public void onBlockResult(Response<Object> result) {
                loadUserDetail(userId);
                LoadingDialogManager.getInstance().showLoading(getActivity(), "拉黑成功", 3).show();
                RxBus.getInstance().post(new BlackEvent(blacklistId,followState,1));
            }
        }));
    }

    public void unblockUser(Integer blacklistId) {
        // On success it reloads the profile and posts a BlackEvent with 0. It then sets
        // blacklistState to 0 and resets both buttons to the unfollowed state and label without
        // waiting for the reload. The next follow-button tap therefore goes to followUser instead
        // of the unblock dialog.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().removeBlacklist(blacklistId), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onUnblockResult((Response<Object>) result);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result,true,true));
            }

            @Override
            public void onFailure(Response response) {
                if (getUserVisibleHint()) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }

            public void onUnblockResult(Response<Object> result) {
                loadUserDetail(userId);
                RxBus.getInstance().post(new BlackEvent(blacklistId,followState,0));
                if (getUserVisibleHint()) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), "解除成功", 3).show();
                }
                blacklistState=0;
                headerFocusOn.setFocusOn(false);
                floatFocusOn.setFocusOn(false);
                headerFocusOn.setText("+ 关注");
                floatFocusOn.setText("+ 关注");
            }
        }));


    }

    private void loadImage(String url, ImageView videoCoverIv) {
        // Restores full opacity, because the view may be reused. A null URL skips the load.
        videoCoverIv.setAlpha(1.0f);
        if (url != null) {
            GlideHelper.getInstance().loadVideoCover(videoCoverIv, url, 1);
        }
    }

    /**
     * Copies profile fields from the response into one header block. It is called for both the
     * fixed and the scrolling header, and it expects data and detail to be non-null.
     */
    private void bindHeader(MemberHead  binding,Response<UserDetailInfo> meResult) {
        binding.setFansTotal(meResult.data.getDetail().getFans_total());
        binding.setFollowTotal(meResult.data.getDetail().getFollow_total());
        binding.setUserGrade(meResult.data.getDetail().getUser_grade());
        binding.setNameAndGender(meResult.data.getDetail().getNickname(),meResult.data.getDetail().getSex());
        binding.setSignature(meResult.data.getDetail().getSignature());
        binding.setHeadImg(meResult.data.getDetail().getHead_img());
        binding.setSignatureTextColorGray();
        binding.setOnAvatarClick(meResult.data.getDetail().getHead_img());
    }

    /**
     * Sizes the refresh view by the number of three-video rows. Up to 3 videos use y_443, 4–6 use
     * y_886, 7–9 use y_1329 and more use y_1770. Example: 5 videos give two rows, so y_886. A null
     * list leaves the layout unchanged.
     */
    private void adjustListHeight(Context context, List<UserVideoEntity> videos) {
       FrameLayout.LayoutParams params = (FrameLayout.  LayoutParams) binding.refreshView.getLayoutParams();
       if (videos!=null) {
          if (videos!=null&&videos.size() <= 3) {
             params.height = (int) context.getResources().getDimension(R.dimen.y_443);
             params.width = FrameLayout.LayoutParams.MATCH_PARENT;
             binding.refreshView.setLayoutParams(params);
          } else if (videos.size() > 3 && videos.size() <= 6) {
              params.height = (int) context.getResources().getDimension(R.dimen.y_886);
              params.width = FrameLayout.LayoutParams.MATCH_PARENT;
              binding.refreshView.setLayoutParams(params);
          } else if (videos.size() > 6 && videos.size() <= 9) {
              params.height = (int) context.getResources().getDimension(R.dimen.y_1329);
              params.width = FrameLayout.LayoutParams.MATCH_PARENT;
              binding.refreshView.setLayoutParams(params);
          } else {
              params.height = (int) context.getResources().getDimension(R.dimen.y_1770);
              params.width = FrameLayout.LayoutParams.MATCH_PARENT;
              binding.refreshView.setLayoutParams(params);
          }
      }
    }

    public void switchUser(Integer userId) {
        // A null id is ignored. The id is stored even before the view exists; if binding is still
        // null it returns, and onResume loads that id later. Otherwise it updates the own-or-other
        // controls the same way initHeader does for the scrolling header, then reloads.
        if (userId == null)
            return;
        this.userId = userId;
        if (this.binding == null)
            return;
        if (this.userId.intValue() == AppPrefs.getUserId(getActivity()).intValue()) {
            focusOnLayout.setEnabled(true);
            fansLayout.setEnabled(true);
            binding.reportIcon.setVisibility(View.GONE);
            if (opusesTextView!=null){
                opusesTextView.setText("我的作品");
            }
        } else {
            focusOnLayout.setEnabled(false);
            fansLayout.setEnabled(false);
            binding.reportIcon.setVisibility(View.VISIBLE);
            if (opusesTextView!=null){
                opusesTextView.setText("他的作品");
            }
        }
        loadUserDetail(this.userId);
    }

    /**
     * The back button calls this listener; without one, tapping back does nothing.
     */
    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    public interface OnBackListener {

        void onBack();
    }

    @Override
    public void onEmpty() {
        if (userDetail!=null){
            if (videos!=null&&videos.size()==0){
                binding.memberHeader.rootLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
            }else if (videos!=null&&videos.size() != 0){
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
}
