/*
 * Shows the signed-in user's own profile screen: a header with profile details, coin count, an
 * optional mall entry and unread-message badges, above a three-column grid of the user's videos
 * that supports paging, long-press deletion and opening a video. While logged in, onResume reloads
 * the user detail, coin and message-index data through the token service, and onRefresh and the
 * reload hooks reload detail and coins. Each response callback writes fields such as nextVideoId,
 * messageIndexList, mallUrl and transmit, which later clicks and paging read. Bus events carrying
 * enterTimeMillis let the opened details screen request more pages or a scroll, while like,
 * comment and follow events patch both the grid items and the transmit snapshot. Every network and
 * bus subscription is held in one CompositeDisposable that onDestroyView clears.
 */
package com.seldevo.android.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.callback2.StartCallback;
import com.seldevo.android.databinding.FragmentMemberBinding;
import com.seldevo.android.databinding.MemberVideoListBinding;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.CoinIndexInfo;
import com.seldevo.android.entity.MessageIndexEntity;
import com.seldevo.android.entity.MessageIndexList;
import com.seldevo.android.entity.MessageType;
import com.seldevo.android.entity.ScrollToItemEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.UserVideoEntity;
import com.seldevo.android.entity.VideoDetails;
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
import com.seldevo.android.ui.message.MessageTypeActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.NumberFormatUtil;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.RoundCornersTransformation;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.MemberHead;
import com.seldevo.android.view.widget.MessageRedPointView;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.RelativeHeaderView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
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
 * Serves as its own click listener, grid item binder (bindItem and createBinding), load-more
 * listener and empty-state listener; initHeaderViews passes this instance to RefreshListManager
 * for the binder and status roles, so the manager calls back into the methods below.
 */
public class MemberFragment extends BaseFragment implements View.OnClickListener,
        ListContract.ItemBinder<UserVideoEntity>,
        ListContract.LoadMoreListener,
        EmptyStateListener {
    /**
     * Collects every network request and RxBus subscription made here; clearing it in
     * onDestroyView disposes them all so no callback writes to the binding after the view is gone,
     * and the composite stays reusable if the view is created again.
     */
    public CompositeDisposable disposables3 = new CompositeDisposable();
    private FragmentMemberBinding binding;
    /**
     * Holds only the list from the last loadUserWorks response; pages appended by loadMoreWorks go
     * into the adapter, not here, and onEmpty reads this list to choose between the empty and
     * content layouts.
     */
    private List<UserVideoEntity> videoList = new ArrayList<>();
    /**
     * Paging cursor taken from the last detail or page response; onLoadMore fetches another page
     * only while it is positive and stops paging when it is null, zero or negative.
     */
    private Integer nextVideoId;
    /**
     * Stays null until the first successful loadUserWorks; while it is null, onEmpty changes
     * nothing.
     */
    private UserDetailInfo.UserDetail userDetail;
    /**
     * Set when a grid item opens the details screen so the next onResume skips its reload;
     * onResume resets it unconditionally, so it suppresses exactly one resume.
     */
    private boolean isOpeningDetails;
    /**
     * Last message index from loadMessageIndex; while it is null, openMessageList only shows a
     * toast instead of opening anything.
     */
    private MessageIndexList messageIndexList;
    /**
     * Scratch slot overwritten by every matching entry in the message loops; its value after a
     * loop is the last match, not a stable selection.
     */
    private MessageIndexEntity currentMessageIndex;
    private MessageRedPointView likeView;
    private MessageRedPointView atView;
    private MessageRedPointView commentView;
    /**
     * Optional hook supplied by the host through setRefreshCallback; it is started after each
     * logged-in reload in onResume and ignored while null.
     */
    private StartCallback refreshCallback;
    /**
     * Owns the grid items and the refresh and loading state; built once in initHeaderViews with
     * the header view as its first adapter position.
     */
    private RefreshListManager<UserVideoEntity> videoAdapter;
    private NoticeDialog deleteDialog;
    private RelativeLayout goldLayout;
    private LinearLayout messageLayout;
    private LinearLayout mallLayout;
    private TextView goldTv;
    private Map<String, String> paramMap = new HashMap<>();
    private MemberHead memberHead;
    /**
     * Coin count from the last loadCoinInfo response, written to two text views.
     */
    private int coinCount = 0;
    private ImageView goldCoinMallIcon;
    /**
     * Set only when the advertising response has both a url and an image; both mall click paths do
     * nothing while it is empty.
     */
    private String mallUrl;
    /**
     * Snapshot of the grid items handed to the details screen; created lazily, re-recorded after
     * every load, and patched by the like, comment and follow handlers so the details screen
     * receives current counts.
     */
    protected TransmitEntity transmit;
    /**
     * Timestamp stamped onto transmit when a video is opened; incoming Long and ScrollToItemEntity
     * events act only when they carry this same value, so events stamped with any other time are
     * ignored.
     */
    protected long enterTimeMillis;
    /**
     * Only index 1, the camera permission, is requested, by onScanClick.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Binding must exist before initLoadSir and initHeaderViews run, because they register
     * binding.contentLayout and attach the grid to binding.refreshView; initHeaderViews in turn
     * creates videoAdapter, which the bus handlers registered next read.
     */
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent is why the InflateParams warning is suppressed; the
        // fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_member, null, false);
        binding.setMember(this);
        binding.memberHead.setMember(this);
        initLoadSir();
        initHeaderViews();
        registerEventListeners();
        GlideHelper.getInstance().register(this);
        return binding.getRoot();
    }

    /**
     * Handles the header views that initHeaderViews wires to this listener; the gold and cash
     * cases duplicate onGoldClick and onCashClick, and the mall case duplicates onMallClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.mall_layout:
                // The mall page opens only when an advertising url has arrived, the user is logged
                // in, and ClickThrottle allows the click.
                if (!TextUtils.isEmpty(mallUrl)) {
                    if (AppPrefs.isLogin(getActivity()) && ClickThrottle.isClickAllowed()) {
                        Intent intent = new Intent(getActivity(), ConcertActivity.class);
                        intent.putExtra("extra_key_url", mallUrl);
                        startActivity(intent);
                    }
                }
                break;
            // The three badge views open the message list for their own MessageType through
            // openMessageList.
            case R.id.like_view:
                openMessageList(messageIndexList, MessageType.LIKE);
                break;
            case R.id.comment_view:
                openMessageList(messageIndexList, MessageType.COMMENT);
                break;
            case R.id.at_view:
                openMessageList(messageIndexList, MessageType.AT_ME);
                break;
            case R.id.gold_layout:
                // Gold and cash clicks open the same web page in ConcertActivity, throttled by
                // ClickThrottle.
                if (ClickThrottle.isClickAllowed()) {
                    Intent goldIntent = new Intent(getActivity(), ConcertActivity.class);
                    goldIntent.putExtra("extra_key_url", "https://coin.example/#/stock-withdraw");
                    startActivity(goldIntent);
                }
                break;
            case R.id.cash_layout:
                if (ClickThrottle.isClickAllowed()) {
                    Intent intents = new Intent(getActivity(), ConcertActivity.class);
                    intents.putExtra("extra_key_url", "https://coin.example/#/stock-withdraw");
                    startActivity(intents);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so pending responses are dropped before the view hierarchy is torn
        // down.
        disposables3.clear();
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume that follows opening a video skips the reload, and a finishing activity never
        // starts new requests.
        if (!isOpeningDetails && !getActivity().isFinishing()) {
            if (AppPrefs.isLogin(getActivity())) {
                // A null id requests the first page of the user detail and works.
                loadUserWorks((Integer) null);
                loadCoinInfo();
                loadMessageIndex();
                if (refreshCallback != null) {
                    refreshCallback.onStart();
                }
            }
        }
        // Reset outside the login check so the skip is spent even for a logged-out user.
        isOpeningDetails = false;
    }

    /**
     * Each call of this getter, while attached and logged in, also starts coin and works requests
     * before returning the base value, so anything that queries the hint triggers those loads.
     */
    @Override
    public boolean getUserVisibleHint() {
        if (getActivity() != null) {
            if (AppPrefs.isLogin(getActivity())) {
                loadCoinInfo();
                loadUserWorks((Integer) null);
            }
        }
        return super.getUserVisibleHint();
    }


    public void setRefreshCallback(StartCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }


    /**
     * Passes a LoginEvent naming MainActivity under extra_key_class to the login screen.
     */
    public void onLoginClick(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("extra_key_class", new LoginEvent("MainActivity"));
        startActivity(intent);
    }

    /**
     * Data-binding counterpart of the mall case in onClick, with the same three conditions.
     */
    public void onMallClick(View view) {
        if (!TextUtils.isEmpty(mallUrl)) {
            if (AppPrefs.isLogin(getActivity()) && ClickThrottle.isClickAllowed()) {
                Intent intent = new Intent(getActivity(), ConcertActivity.class);
                intent.putExtra("extra_key_url", mallUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * Logged-out users are sent to login instead of the message list.
     */
    public void onSystemMessageClick(View view) {
        if (AppPrefs.isLogin(getActivity())) {
            openMessageList(messageIndexList, MessageType.SYSTEM_MESSAGE);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public void onScanClick(View view) {
        if (AppPrefs.isLogin(getActivity())) {
            // Requests only the camera permission before opening the scanner.
            requestPermissionAndScan(permissions[1]);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Settings opens only for logged-in users; everyone else goes to login.
     */
    public void onSettingClick(View view) {
        if (AppPrefs.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public void onLikeClick(View view) {
        openMessageList(messageIndexList, MessageType.LIKE);
    }

    public void onCommentClick(View view) {
        openMessageList(messageIndexList, MessageType.COMMENT);
    }

    public void onAtClick(View view) {
        openMessageList(messageIndexList, MessageType.AT_ME);
    }

    /**
     * Data-binding counterpart of the cash case in onClick.
     */
    public void onCashClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(getActivity(), ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://coin.example/#/stock-withdraw");
            startActivity(intent);
        }
    }

    /**
     * Data-binding counterpart of the gold case in onClick.
     */
    public void onGoldClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(getActivity(), ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://coin.example/#/stock-withdraw");
            startActivity(intent);
        }
    }

    /**
     * Reloads coins and the first page of works; does nothing while logged out.
     */
    public void onReloadClick(View view) {
        if (AppPrefs.isLogin(getActivity())) {
            loadCoinInfo();
            loadUserWorks((Integer) null);
        }
    }

    /**
     * Fetches the user detail together with the first page of works and replaces everything
     * derived from it: cursor, detail, video list, both profile heads, grid items and the transmit
     * snapshot; it also starts loadAdvertising on every success.
     */
    public void loadUserWorks(Integer video_id) {
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().getUserDetail(video_id)
                , new UnauthorizedListener<Response<UserDetailInfo>>() {

                    @Override
                    public void onUnauthorized(Response response) {
                        // Marks the load as failed so the refresh indicator stops, then posts the
                        // response as a CodeEvent on the bus.
                        videoAdapter.onLoadFailed();
                        RxBus.getDefault().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        videoAdapter.onLoadFailed();
                        LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                    }

                    @Override
                    public void onResult(Response<UserDetailInfo> response) {
                        // The response can arrive after the activity is gone; returning here
                        // avoids touching views that no longer exist.
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        nextVideoId = response.data.getNext_video_id();
                        userDetail = response.data.getDetail();
                        videoList = response.data.getVideo_list();
                        // Two MemberHead views receive the same data: the one inside the grid
                        // header built in initHeaderViews and the one in the fragment's own
                        // layout.
                        bindUserHead(memberHead, response);
                        bindUserHead(binding.memberHead.memberHead, response);
                        loadAdvertising();//获取金币商城；
                        // setData replaces the grid contents, so a reload after paging drops the
                        // appended pages.
                        videoAdapter.setData(response.data.getVideo_list());
                        videoAdapter.finishLoading();
                        if (null == transmit) {
                            transmit = new TransmitEntity();
                        }
                        // Recorded from the adapter's items so the snapshot's order matches the
                        // grid.
                        transmit.recordForUserWorks(videoAdapter.getItems());
                    }
                }));
    }

    /**
     * Fetches the page after next_video_id and appends it; onLoadMore always passes a null page
     * and the stored cursor.
     */
    public void loadMoreWorks(Integer page, Integer next_video_id) {
        videoAdapter.finishLoading();
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().getUserVideos(page, next_video_id)
                , new UnauthorizedListener<Response<UserDetailInfo>>() {

                    @Override
                    public void onUnauthorized(Response response) {
                        videoAdapter.onLoadFailed();
                        RxBus.getDefault().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        videoAdapter.onLoadFailed();
                        LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                        // Also posts an error TransmitEntity stamped with enterTimeMillis, the
                        // same key the Long load-more events use.
                        RxBus.getDefault().post(new TransmitEntity().error().setTimeMillis(enterTimeMillis));
                    }

                    @Override
                    public void onResult(Response<UserDetailInfo> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        videoAdapter.finishLoading();
                        nextVideoId = response.data.getNext_video_id();
                        // The posted count is taken before appending: with 12 items in the grid
                        // and a page of 9, the event carries 12 with the 9 new videos, and the
                        // grid then holds 21.
                        RxBus.getDefault().post(new TransmitEntity().setTransmitFromUserWorks(videoAdapter.getItemCount(), response.data.getVideo_list()).setTimeMillis(enterTimeMillis));
                        videoAdapter.appendData(response.data.getVideo_list());
                        videoAdapter.finishLoading();
                        if (null == transmit) {
                            transmit = new TransmitEntity();
                        }
                        // Re-recorded from all adapter items so the snapshot also covers the
                        // appended page.
                        transmit.recordForUserWorks(videoAdapter.getItems());
                    }
                }));
    }


    /**
     * 获取用户消息索引
     */
    private void loadMessageIndex() {
        // Walks every entry of the index: an entry of type 4 shows tvRedPoint when its unread
        // value is 1 and hides it otherwise, and LIKE, COMMENT and AT_ME entries pass their unread
        // value to the matching badge view; a failure is ignored, so the badges keep their
        // previous state.
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().getMessageIndex(),
                new UnauthorizedListener<Response<MessageIndexList>>() {
                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getDefault().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {

                    }

                    @Override
                    public void onResult(Response<MessageIndexList> response) {
                        if (getActivity().isDestroyed()) {
                            return;
                        }
                        messageIndexList = response.data;
                        if (messageIndexList != null) {
                            // When several entries share a type, each one updates the badge in
                            // turn, so the last entry of that type decides what is shown.
                            for (int i = 0; i < messageIndexList.getMessage_list().size(); i++) {
                                if (messageIndexList.getMessage_list().get(i).getType().intValue() == 4) {
                                    currentMessageIndex = messageIndexList.getMessage_list().get(i);
                                    if (null != currentMessageIndex) {
                                        if (currentMessageIndex.getUnread() == 1) {
                                            binding.tvRedPoint.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.tvRedPoint.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                if ((messageIndexList.getMessage_list().get(i)).getType() == MessageType.LIKE) {
                                    currentMessageIndex = messageIndexList.getMessage_list().get(i);
                                    if (null != currentMessageIndex) {
                                        likeView.setRedPoint(currentMessageIndex.getUnread());

                                    }
                                }
                                if (messageIndexList.getMessage_list().get(i).getType() == MessageType.COMMENT) {
                                    currentMessageIndex = messageIndexList.getMessage_list().get(i);
                                    if (null != currentMessageIndex) {
                                        commentView.setRedPoint(currentMessageIndex.getUnread());
                                    }
                                }
                                if ((messageIndexList.getMessage_list().get(i)).getType() == MessageType.AT_ME) {
                                    currentMessageIndex = messageIndexList.getMessage_list().get(i);
                                    if (null != currentMessageIndex) {
                                        atView.setRedPoint(currentMessageIndex.getUnread());
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Deletes one video; a response code of 0 while still logged in reloads the first page, which
     * also rebuilds transmit, and shows a toast, while any other code in onResult changes nothing.
     */
    public void deleteVideo(Integer videoId) {
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().deleteVideo(videoId),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getDefault().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                    }

                    @Override
                    public void onResult(Response<Object> response) {
                        if (response.code() == 0) {
                            if (AppPrefs.isLogin(getActivity())) {
                                loadUserWorks((Integer) null);
                                ToastUtils.getInstance().showToast("删除成功");
                            }
                        }
                    }
                }));
    }


    /**
     * 检查登录状态后打开消息页
     */
    public void openMessageType(MessageIndexEntity messageIndexEntity) {
        // Checks the stored access token before opening the message screen; status 1 opens
        // MessageTypeActivity with the given entry under extra_key_object, and any other status
        // posts the string logout_success on the bus instead.
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().checkToken(AppPrefs.getAccessToken(getActivity())), new UnauthorizedListener<Response<CheckToken>>() {
            @Override
            public void onUnauthorized(Response response) {
                RxBus.getDefault().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                ToastUtils.getInstance().showToast(response.getMsg());
            }

            @Override
            public void onResult(Response<CheckToken> response) {
                if (response.data.getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), MessageTypeActivity.class);
                    intent.putExtra("extra_key_object", messageIndexEntity);
                    startActivity(intent);
                } else {
                    RxBus.getDefault().post("logout_success");
                }
            }
        }));
    }

    /**
     * Reads the coin count and writes it to two views; failures are ignored, so the previous count
     * stays.
     */
    public void loadCoinInfo() {
        disposables3.add(RxHelper.subscribe(ApiClient.getTokenService().getCoinIndex(), new UnauthorizedListener<Response<CoinIndexInfo>>() {
            @Override
            public void onUnauthorized(Response response) {
                RxBus.getDefault().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResult(Response<CoinIndexInfo> response) {
                coinCount = response.data.getCoin();
                // Concatenating with an empty string turns the int into text, because setText with
                // an int argument would be read as a string resource id.
                binding.memberHead.nameText.setText(coinCount + "");
                goldTv.setText(coinCount + "");
            }
        }));
    }

    /**
     * Shows the mall entry only when the advertising response has both a url and an image, loading
     * that image into the header icon and the crown icon; any other response hides both layouts.
     */
    private void loadAdvertising() {
        disposables3.add(RxHelper.subscribe(ApiClient.getDeviceService().getAdvertising(), new UnauthorizedListener<Response<AdvertisingEntity>>() {
            @Override
            public void onUnauthorized(Response response) {
                RxBus.getDefault().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {

            }

            @Override
            public void onResult(Response<AdvertisingEntity> response) {
                // The response can arrive after the activity is gone; the Glide call below needs a
                // live activity.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (!TextUtils.isEmpty(response.data.getUrl()) && !TextUtils.isEmpty(response.data.getImage())) {
                    mallUrl = response.data.getUrl();
                    binding.memberHead.memberLayout.setVisibility(View.VISIBLE);
                    mallLayout.setVisibility(View.VISIBLE);
                    // One request builder is applied twice, so both icons load the same image with
                    // the same centre-inside and corner transformation.
                    RequestBuilder<Drawable> drawableRequest = Glide.with(getActivity())
                            .load(response.data.getImage());
                    drawableRequest
                            .apply(new RequestOptions()
                                    .centerInside()
                                    .transform(new RoundCornersTransformation(goldCoinMallIcon.getContext(), 0)))
                            .into(goldCoinMallIcon);
                    drawableRequest
                            .apply(new RequestOptions()
                                    .centerInside()
                                    .transform(new RoundCornersTransformation(goldCoinMallIcon.getContext(), 0)))
                            .into(binding.memberHead.crownIcon);
                } else {
                    mallLayout.setVisibility(View.GONE);
                    binding.memberHead.memberLayout.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * Scans the index for entries whose type equals the requested one and runs openMessageType for
     * each match, so each match starts its own token check; callers always pass the
     * messageIndexList field, which is why the cases can read either the parameter or
     * this.messageIndexList.
     */
    private void openMessageList(MessageIndexList messageIndexList, int index) {
        if (messageIndexList != null) {
            for (int i = 0; i < messageIndexList.getMessage_list().size(); i++) {
                switch (index) {
                    case MessageType.AT_ME:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.AT_ME) {
                            currentMessageIndex = this.messageIndexList.getMessage_list().get(i);
                            if (null != currentMessageIndex) {
                                openMessageType(currentMessageIndex);
                            }
                        }
                        break;
                    case MessageType.LIKE:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.LIKE) {
                            currentMessageIndex = (this.messageIndexList.getMessage_list().get(i));
                            if (null != currentMessageIndex) {
                                openMessageType(currentMessageIndex);
                            }
                        }
                        break;
                    case MessageType.SHARE:
                        if (messageIndexList.getMessage_list().get(i).getType() == MessageType.SHARE) {
                            currentMessageIndex = messageIndexList.getMessage_list().get(i);
                            if (null != currentMessageIndex) {
                                openMessageType(currentMessageIndex);
                            }
                        }
                        break;
                    case MessageType.COMMENT:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.COMMENT) {
                            currentMessageIndex = (this.messageIndexList.getMessage_list().get(i));
                            if (null != currentMessageIndex) {
                                openMessageType(currentMessageIndex);
                            }
                        }
                        break;
                    case MessageType.SYSTEM_MESSAGE:
                        if (this.messageIndexList.getMessage_list().get(i).getType() == MessageType.SYSTEM_MESSAGE) {
                            currentMessageIndex = this.messageIndexList.getMessage_list().get(i);
                            if (null != currentMessageIndex) {
                                openMessageType(currentMessageIndex);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Reached when the index has not loaded yet or the last response had no data.
            Toast.makeText(getActivity(), "暂无消息", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs the AndPermission runtime flow with a rationale dialog; when granted it opens
     * ScanCodeActivity through startActivityClearTop.
     */
    private void requestPermissionAndScan(final String permissionName) {

        AndPermission.with(this)
                .runtime()
                .permission(permissionName)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivityClearTop(ScanCodeActivity.class);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The explanation dialog appears only when a permission is permanently
                        // denied; an ordinary denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            new PermissionDeniedDialog(getActivity())
                                    .show(getActivity(), permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Builds the grid header in code, looks up its child views, and hands the header to
     * RefreshListManager, so the header takes adapter position 0 and every video item sits one
     * position later.
     */
    private void initHeaderViews() {
        RelativeHeaderView headView = new RelativeHeaderView(getActivity());
        LinearLayout cashLayout = headView.findViewById(R.id.cash_layout);
        goldLayout = headView.findViewById(R.id.gold_layout);
        messageLayout = headView.findViewById(R.id.message_layout);
        mallLayout = headView.findViewById(R.id.mall_layout);
        likeView = headView.findViewById(R.id.like_view);
        commentView = headView.findViewById(R.id.comment_view);
        atView = headView.findViewById(R.id.at_view);
        goldTv = headView.findViewById(R.id.gold_tv);
        goldCoinMallIcon = headView.findViewById(R.id.gold_coin_mall_iv);
        memberHead = headView.findViewById(R.id.head_view);
        // Three-column grid with the manager's own load-more turned off; onLoadMore is also
        // reached through the Long bus event from the details screen.
        videoAdapter = RefreshListManager
                .create(this, this)
                .attachGrid(binding.refreshView, binding.recyclerView, 3)
                .setLoadMoreEnabled(false)
                .setStatusCallback(this)
                .setHeaderView(headView)
                .build();
        // Created once and shared by every item; each long press rebinds its buttons to that
        // item's video id.
        if (null == deleteDialog) {
            deleteDialog = new NoticeDialog(getActivity(), "确定要删除当前作品?");
            deleteDialog.hideDivider();
        }
        // Sets the initial logged-in or logged-out header; onPositive and onNegative switch
        // between the same two states later.
        if (AppPrefs.isLogin(getActivity())) {
            messageLayout.setVisibility(View.VISIBLE);
            goldLayout.setVisibility(View.VISIBLE);
            binding.memberHead.memberHead.setVisibility(View.VISIBLE);
            binding.memberHead.buttonLayout.setVisibility(View.VISIBLE);
            binding.memberHead.headLayout.setVisibility(View.VISIBLE);
            binding.memberHead.memberHead.setVisibility(View.VISIBLE);
        } else {
            messageLayout.setVisibility(View.GONE);
            goldLayout.setVisibility(View.GONE);
            binding.memberHead.memberHead.setVisibility(View.GONE);
            binding.memberHead.buttonLayout.setVisibility(View.GONE);
            binding.memberHead.headLayout.setVisibility(View.GONE);
            binding.memberHead.memberHead.setVisibility(View.GONE);
        }
        likeView.setMessageTypeImage(1);
        commentView.setMessageTypeImage(3);
        atView.setMessageTypeImage(0);
        binding.memberHead.badgeRedPoint.setMessageTypeImage(1);
        binding.memberHead.vipRedPoint.setMessageTypeImage(3);
        binding.memberHead.memberRedPoint.setMessageTypeImage(0);

        // Routes these header views through onClick.
        cashLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        commentView.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        likeView.setOnClickListener(this);
        atView.setOnClickListener(this);
    }

    public void registerEventListeners() {
        // A Long equal to enterTimeMillis asks for the next page; the null check is needed because
        // comparing with the long field unboxes the value.
        disposables3.add(RxBus.getDefault().subscribe(Long.class, new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
                if (time != null && time == enterTimeMillis) {
                    MemberFragment.this.onLoadMore();
                }
            }
        }));
        // Scrolls only for a non-negative position stamped with the current enterTimeMillis; the
        // position is passed to the RecyclerView unchanged.
        disposables3.add(RxBus.getDefault().subscribe(ScrollToItemEntity.class, new Consumer<ScrollToItemEntity>() {
            @Override
            public void accept(ScrollToItemEntity scrollToItemEntity) throws Exception {
                if (scrollToItemEntity != null
                        && scrollToItemEntity.getPosition() >= 0
                        && scrollToItemEntity.getmTimeMillis() == enterTimeMillis) {
                    binding.recyclerView.smoothScrollToPosition(scrollToItemEntity.getPosition());
                }
            }
        }));
        // Updates every grid item whose video id equals the event's, matched with equals on the
        // boxed ids.
        disposables3.add(RxBus.getDefault().subscribe(LikeEvent.class, new Consumer<LikeEvent>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(LikeEvent likeEvent) throws Exception {
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        if (likeEvent.video_id.equals(videoAdapter.getItems().get(i).getVideo_id())) {
                            RefreshListManager.BindingViewHolder itemHolder
                                    = (RefreshListManager.BindingViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(i + 1);
                            if (likeEvent.is_like) {
                                videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total() + 1);
                                videoAdapter.getItems().get(i).setUser_video_like(1);
                            } else {
                                // Unliking never goes below zero: a total of 5 becomes 4, while a
                                // total of 0 stays 0.
                                videoAdapter.getItems().get(i).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total() > 0 ? videoAdapter.getItems().get(i).getUser_like_total() - 1 : 0);
                                videoAdapter.getItems().get(i).setUser_video_like(0);
                            }
                            // Only a visible cell has its text updated here; an off-screen cell
                            // shows the new total when bindItem runs for it again.
                            if (null != itemHolder) {
                                MemberVideoListBinding itemBinding = (MemberVideoListBinding) itemHolder.getBinding();
                                itemBinding.likeTotalTv.setText(videoAdapter.getItems().get(i).getUser_like_total() + "");
                            }
                            // Copies the item's new total and like flag into every snapshot
                            // position that holds this video, so the details screen sees the same
                            // numbers.
                            if (transmit != null && transmit.getVideos() != null) {
                                List<Integer> positionList = transmit.getPositionList(likeEvent.video_id);
                                for (int j = 0; j < positionList.size(); j++) {
                                    transmit.getVideos().get(positionList.get(j)).setUser_like_total(videoAdapter.getItems().get(i).getUser_like_total());
                                    transmit.getVideos().get(positionList.get(j)).setUser_video_like(videoAdapter.getItems().get(i).getUser_video_like());
                                }
                            }
                        }
                    }
                }
            }
        }));
        // Sets the comment total on matching grid items and on every snapshot position for that
        // video; no cell is redrawn here because the grid does not show comment totals.
        disposables3.add(RxBus.getDefault().subscribe(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent commentEvent) throws Exception {
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        if (commentEvent.getVideo_id().intValue() == videoAdapter.getItems().get(i).getVideo_id()) {
                            videoAdapter.getItems().get(i).setUser_comment_total(commentEvent.getUser_comment_total());
                            if (transmit != null && transmit.getVideos() != null) {
                                List<Integer> positionList = transmit.getPositionList(commentEvent.getVideo_id());
                                for (int j = 0; j < positionList.size(); j++) {
                                    transmit.getVideos().get(positionList.get(j)).setUser_comment_total(commentEvent.getUser_comment_total());
                                }
                            }
                        }
                    }
                }
            }
        }));
        // Matches by user id, so every video of the followed or unfollowed user has its follow
        // flag updated, in the grid and across the snapshot.
        disposables3.add(RxBus.getDefault().subscribe(FocusEvent.class, new Consumer<FocusEvent>() {
            @Override
            public void accept(FocusEvent focusEvent) throws Exception {
                if (videoAdapter != null && videoAdapter.getItems() != null && videoAdapter.getItems().size() > 0) {
                    for (int i = 0; i < videoAdapter.getItems().size(); i++) {
                        if (focusEvent.getUser_id().intValue() == videoAdapter.getItems().get(i).getUser_id()) {
                            videoAdapter.getItems().get(i).setUser_follow(focusEvent.getIsFollow());
                            if (transmit != null && transmit.getVideos() != null) {
                                List<Integer> positionList = transmit.getPositionListByUserId(focusEvent.getUser_id());
                                for (int j = 0; j < positionList.size(); j++) {
                                    transmit.getVideos().get(positionList.get(j)).setUser_follow(focusEvent.getIsFollow());
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fills the inherited loadService with four state callbacks around binding.contentLayout; a
     * reload from those states refreshes the grid only for a logged-in user.
     */
    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())
                .addCallback(new LoadingCallback())
                .build()
                .register(binding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View context) {
                        if (AppPrefs.isLogin(getActivity())) {
                            videoAdapter.refreshData();//手动调用刷新
                        }
                    }
                });
    }


    /**
     * A null cover leaves the view's current image untouched.
     */
    private void loadCoverImage(String coverImg, ImageView videoCoverIv) {
        if (null != coverImg) {
            GlideHelper.getInstance().loadVideoCover(videoCoverIv, coverImg, 1);
        }
    }

    /**
     * Long-press opens the shared dialog; the callback passed to setCancelButton runs deleteVideo
     * for this id, and the one passed to setConfirmButton dismisses the dialog.
     */
    private void bindDeleteLongClick(LinearLayout rootLayout, final UserVideoEntity userVideoEntity, Integer videoId) {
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
                // Returning true consumes the long press so a normal click does not follow.
                return true;
            }
        });
    }

    /**
     * Copies the profile fields from the response detail into one MemberHead; the response's
     * detail must be non-null.
     */
    private void bindUserHead(MemberHead memberHead, Response<UserDetailInfo> response) {
        memberHead.setFansTotal(response.data.getDetail().getFans_total());
        memberHead.setFollowTotal(response.data.getDetail().getFollow_total());
        memberHead.setUserGrade(response.data.getDetail().getUser_grade());
        memberHead.setNameAndGender(response.data.getDetail().getNickname(),response.data.getDetail().getSex());
        memberHead.setSignature(response.data.getDetail().getSignature());
        memberHead.setHeadImg(response.data.getDetail().getHead_img());
        memberHead.setOnAvatarClick(response.data.getDetail().getHead_img());
    }

    /**
     * Does nothing until userDetail has loaded or while videoList is null; an empty list shows the
     * empty layout and level text, and a non-empty list shows the content and tells loadService to
     * show success.
     */
    @Override
    public void onEmpty() {
        if (null != userDetail) {
            if (null != videoList && videoList.size() == 0) {
                binding.memberHead.levelText.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
            } else if (null != videoList && videoList.size() != 0) {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.memberHead.levelText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                loadService.showSuccess();
            }
        }
    }

    /**
     * Shows the error layout with the level text and hides both the empty layout and the content.
     */
    @Override
    public void onNoContent() {
        binding.memberHead.levelText.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Hides both placeholder layouts and tells loadService to show success.
     */
    @Override
    public void onNotEmpty() {
        binding.emptyLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        loadService.showSuccess();
    }

    /**
     * Switches the header to the same visible set initHeaderViews uses for a logged-in user, shows
     * the grid, and forces a refresh.
     */
    @Override
    public void onPositive() {
        super.onPositive();
        messageLayout.setVisibility(View.VISIBLE);
        goldLayout.setVisibility(View.VISIBLE);
        binding.memberHead.memberHead.setVisibility(View.VISIBLE);
        binding.memberHead.buttonLayout.setVisibility(View.VISIBLE);
        binding.memberHead.headLayout.setVisibility(View.VISIBLE);
        binding.memberHead.levelText.setVisibility(View.GONE);
        binding.memberHead.actionLayout.setVisibility(View.GONE);
        binding.refreshView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        videoAdapter.refreshData();//手动调用刷新
    }

    /**
     * Switches to the logged-out layout: message and gold areas and the profile head are hidden,
     * the empty layout and action area are shown, the grid is hidden and the keyboard is closed.
     */
    @Override
    public void onNegative() {
        super.onNegative();
        messageLayout.setVisibility(View.GONE);
        goldLayout.setVisibility(View.GONE);
        binding.memberHead.levelText.setVisibility(View.VISIBLE);
        binding.memberHead.actionLayout.setVisibility(View.VISIBLE);
        binding.memberHead.memberHead.setVisibility(View.GONE);
        binding.memberHead.buttonLayout.setVisibility(View.GONE);
        binding.memberHead.headLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.refreshView.setVisibility(View.GONE);
        AppUtils.hideKeyboard(getActivity());
    }

    /**
     * Pull-to-refresh reloads the first page and coins only for a logged-in user.
     */
    @Override
    public void onRefresh() {
        if (AppPrefs.isLogin(getActivity())) {
            loadUserWorks((Integer) null);
            loadCoinInfo();
        }
    }

    /**
     * Pages while the cursor is positive, for example nextVideoId 57 calls loadMoreWorks(null,
     * 57); zero or a negative value turns pull-load off, and a null cursor just ends the current
     * load-more.
     */
    @Override
    public void onLoadMore() {
        if (null != nextVideoId) {
            if (nextVideoId > 0) {
                loadMoreWorks(null, nextVideoId);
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
     * Binds one grid cell: padding by column, hidden cell for a missing id, long-press delete,
     * overlay views by status, and a click that opens details only for status 2.
     */
    @Override
    public void bindItem(@NonNull final UserVideoEntity entity, @NonNull ViewDataBinding binding, int index) {
        MemberVideoListBinding itemBinding = (MemberVideoListBinding) binding;
        itemBinding.getRoot().setPadding(0, 0, 0, 0);
        // Column from the index: 0, 3, 6 are left cells with 20 on the left; 1, 4, 7 are middle
        // cells with 3 on each side; 2, 5, 8 are right cells with 20 on the right; every cell gets
        // 3 at the bottom.
        int position = index % 3;
        if (position == 0) {
            itemBinding.getRoot().setPadding(20, 0, 0, 3);
        } else if (position == 1) {
            itemBinding.getRoot().setPadding(3, 0, 3, 3);
        } else if (position == 2) {
            itemBinding.getRoot().setPadding(0, 0, 20, 3);
        }
        if (entity != null) {
            final Integer videoId = entity.getVideo_id();
            // A cell without a video id is hidden and returns before any listener is attached.
            if (null == videoId) {
                itemBinding.rootLayout.setVisibility(View.GONE);
                return;
            } else {
                itemBinding.rootLayout.setVisibility(View.VISIBLE);
            }
            itemBinding.rootLayout.setEnabled(true);
            bindDeleteLongClick(itemBinding.rootLayout, entity, videoId);
            final Integer status = entity.getStatus();
            if (null != status) {
                // Status 1 shows videoAuditTv, status 0 shows videoAuditNoPassTv, and status 2
                // shows the like icon and count, with a null total shown as zero through
                // toIntOrZero and then shortened by formatCountShort.
                if (status == 1) {
                    loadCoverImage(entity.getCover_img(), itemBinding.videoCoverIv);
                    itemBinding.videoAuditTv.setVisibility(View.VISIBLE);
                    itemBinding.videoAuditNoPassTv.setVisibility(View.GONE);
                    itemBinding.likeFv.setVisibility(View.GONE);
                    itemBinding.likeTotalTv.setVisibility(View.GONE);
                } else if (status == 0) {
                    loadCoverImage(entity.getCover_img(), itemBinding.videoCoverIv);
                    itemBinding.videoAuditTv.setVisibility(View.GONE);
                    itemBinding.videoAuditNoPassTv.setVisibility(View.VISIBLE);
                    itemBinding.likeFv.setVisibility(View.GONE);
                    itemBinding.likeTotalTv.setVisibility(View.GONE);
                } else if (status == 2) {
                    itemBinding.videoAuditTv.setVisibility(View.GONE);
                    itemBinding.videoAuditNoPassTv.setVisibility(View.GONE);
                    itemBinding.likeFv.setVisibility(View.VISIBLE);
                    itemBinding.likeTotalTv.setVisibility(View.VISIBLE);
                    itemBinding.likeTotalTv.setText(NumberFormatUtil.
                            formatCountShort(AppUtils.toIntOrZero(entity.getUser_like_total())));
                    loadCoverImage(entity.getCover_img(), itemBinding.videoCoverIv);
                }

                itemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the status captured at bind time; any status but 2 makes the click
                        // do nothing.
                        switch (status) {
                            case 2:
                                // Set before starting the details screen so the next onResume does
                                // not reload the grid.
                                isOpeningDetails = true;
                                Integer video_id = entity.getVideo_id();
                                Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                                intent.putExtra("videoId", video_id);
                                intent.putExtra("user_id", AppPrefs.getUserId(getActivity()));
                                intent.putExtra("type", 6);
                                intent.putExtra("direction", entity.getDirection());
                                if (videoAdapter != null && transmit != null) {
                                    // A fresh timestamp keys this details session: the snapshot
                                    // carries it, and later bus events must carry the same value
                                    // to act here.
                                    enterTimeMillis = System.currentTimeMillis();
                                    intent.putExtra("transmit", transmit.setTimeMillis(enterTimeMillis).stayOnSchedule(false));
                                    // The starting position is looked up in the snapshot by video
                                    // id; when the snapshot is still null, details opens without
                                    // list extras.
                                    intent.putExtra("position", transmit.getPosition(videoId));
                                }
                                getActivity().startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // A cell with a null status gets no click action, only its cover, with every
                // overlay hidden.
                itemBinding.rootLayout.setOnClickListener(null);
                loadCoverImage(entity.getCover_img(), itemBinding.videoCoverIv);
                itemBinding.videoAuditNoPassTv.setVisibility(View.GONE);
                itemBinding.videoAuditTv.setVisibility(View.GONE);
                itemBinding.likeFv.setVisibility(View.GONE);
                itemBinding.likeTotalTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated with a null parent for every view type; RefreshListManager attaches the
        // returned root.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_member_video_list, null, false);
    }
}
