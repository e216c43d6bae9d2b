/*
 * Shows a paged, pull-to-refresh list of videos fetched with the token service's getFocusVideoList
 * call, plays them through a VideoListPlayer, and switches the content area between loading,
 * empty, error, logged-out and success views with LoadSir. Pages are chained through the
 * nextVideoId cursor from each response. loadMore() restarts from the first page, while refresh()
 * asks for the page after the cursor. Each loaded page is also posted on RxBus as a TransmitEntity
 * so other screens get the same items. Fragment visibility, lifecycle and Wi-Fi callbacks pause,
 * resume or restart playback of the current or most visible item.
 */
package com.seldevo.android.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.FocusVideoEmptyCallback;
import com.seldevo.android.callback.FocusVideoLogoutCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.FragmentFocusOnBinding;
import com.seldevo.android.entity.FocusVideoList;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.loadmore.AdapterContracts;
import com.seldevo.android.view.video.VideoListPlayer;
import com.pili.pldroid.player.PlayerState;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

/**
 * The list set up in initPlayer calls back into this fragment: refresh and loadMore for paging,
 * and onEmpty, onNoContent and onNotEmpty to pick which state view covers the content.
 */
public class FocusVideoFragment extends BaseFragment implements AdapterContracts.RefreshCallback, EmptyStateListener {
    private FragmentFocusOnBinding binding;
    protected VideoListPlayer playerManager;
    /**
     * Set only in onCreateView. setUserVisibleHint can arrive before the view and player exist,
     * and this flag keeps onVisible from running until they do.
     */
    protected boolean viewCreated = false;
    /**
     * Always set to TYPE_DETAIL before init, so that initPlayer hands it to the VideoListPlayer
     * constructor.
     */
    protected int playType;
    /**
     * Paging cursor taken from the last successful response. Null means the next request starts
     * from the beginning, 0 means the server reported no further page, and any other value is sent
     * as the start of the next page.
     */
    private Integer nextVideoId; // Next video id

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and not attached; the returned root is attached by the
        // fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_focus_on, null, false);
        viewCreated = true;
        playType = VideoListPlayer.TYPE_DETAIL;
        // Must come after binding and playType are set, because initPlayer reads both.
        init();
        return binding.getRoot();
    }

    public void init() {
        // Also builds loadService, which the state callbacks below rely on, so initExtra and later
        // callbacks can assume it exists.
        initPlayer();//init player view and others items
        initExtra();
        //监听wifi变化
        registerWifiReceiver();
    }

    /**
     * Empty hook, run after the player and load service are built.
     */
    public void initExtra() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The stored short-video watch duration is reset to 0 on every visibility change, whether
        // the fragment is shown or hidden.
        PrefsHelper.putInt("extra_key_watch_short_video_duration", 0);
        // The else branch also runs when the fragment becomes visible before its view exists;
        // playerManager is still null then, so nothing happens.
        if (viewCreated && isVisibleToUser) {
            CallerLogger.logLong("可见状态");
            onVisible();
        } else {
            CallerLogger.logLong("不可见状态");
            if (playerManager != null) {
                playerManager.setVisible(false);
                if (playerManager.getPlayer() != null && !playerManager.getPlayer().isReleased()) {
                    // Pauses only when there is playback to pause: a completed or idle player is
                    // left alone.
                    if (playerManager.getPlayer().getPlayerState() != PlayerState.COMPLETED && playerManager.getPlayer().getPlayerState() != PlayerState.IDLE) {
                        playerManager.pausePlaybackState();
                    }
                }
            }
        }
    }

    /**
     * 外部消息控制播放
     */
    public void setPlayerVisible(boolean isVisible) {
        if (playerManager != null) {
            playerManager.setVisible(isVisible);
            if (!isVisible) {
                // When the current item is playing, its manual-pause flag is set to false before
                // playback is paused.
                if (playerManager.getViewController() != null && playerManager.getViewController().isPlaying(playerManager.getBindingAt(playerManager.getCurrentPosition()))) {
                    playerManager.getViewController().setManualPause(playerManager.getBindingAt(playerManager.getCurrentPosition()), false);
                }
                playerManager.pausePlaybackState();
            } else {
                // On becoming visible, picks the item most visible on screen. It starts that item
                // only if the network allows playback and the item is neither completed nor
                // already prepared, so a prepared item is not restarted.
                int videoId = playerManager.getVideoList().getMostVisibleItem();
                if (playerManager.isNetworkPlayable()) {
                    if (!playerManager.isItemCompleted(videoId) && !playerManager.isItemPrepared(videoId))
                        playerManager.startPlayback(videoId);
                }
            }
        }
    }

    /**
     * Init our video player and set the list.
     */
    protected void initPlayer() {
        // The player shares the fragment's disposables, and this fragment is passed as both the
        // item callback and the list's listener. initLoadService must follow, because its reload
        // listener goes through playerManager.
        playerManager = new VideoListPlayer(getActivity(), this, disposables, playType)
                .setFragmentManager(getFragmentManager())
                .setClassName(getClass().getSimpleName())
                .setItemCallback(this)
                .setupList(binding.ptrFrameLayout, binding.recyclerView, this);
        initLoadService();
    }

    /**
     * 初始化loadService
     */
    private void initLoadService() {
        // Any of the four state views can be shown over contentView. A reload from them refetches
        // the list through refreshData.
        loadService = new LoadSir.Builder()
                .addCallback(new FocusVideoEmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new FocusVideoLogoutCallback())
                .build()
                .register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        playerManager.getVideoList().refreshData();
                    }
                });
    }

    /**
     * maintain the video view when the page is visible to user
     */
    public void onVisible() {
        CallerLogger.logLong("onVisiable");
        playerManager.setVisible(true);
        //如果未登录，显示登录态emptyView
        if (getContext() != null && !AppPrefs.isLogin(getContext())) {
            loadService.showCallback(FocusVideoLogoutCallback.class);
            playerManager.setCurrentPosition(null);
            if (playerManager.getVideoList() != null) {
                playerManager.getVideoList().clearItems();
                playerManager.getVideoList().notifyDataChanged();
                playerManager.getVideoList().loadMore();
            }
            if (playerManager.getPlayer() != null && playerManager.getPlayer().getPlayerState() == PlayerState.PLAYING) {
                playerManager.pausePlaybackState();
            }
            return;
        }
        // An empty list means nothing has loaded yet. It shows the loading widget and refetches,
        // and autoplay then comes from the delayed task in loadVideoList.
        if (playerManager.getVideoList().getItemCount() == 0) {
            binding.loadWidget.setVisibility(View.VISIBLE);
            playerManager.getVideoList().refreshData();
            return;
        }
        // Nothing to resume if the current item already finished or is prepared, or if no player
        // exists.
        if (playerManager.isItemCompleted(playerManager.getCurrentPosition()) || playerManager.isItemPrepared(playerManager.getCurrentPosition()) || playerManager.getPlayer() == null)
            return;
        // A cached item is resumed at once. One second later, the item most visible at that moment
        // is prepared, but only when the network allows playback.
        if (playerManager.isCachedVideo(playerManager.getCurrentPosition())) {
            playerManager.resumeItem(playerManager.getCurrentPosition());
            if (playerManager.isNetworkPlayable())
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerManager.prepareItem(playerManager.getVideoList().getMostVisibleItem());
                    }
                }, 1000);
        } else {
            // Without a cached video, the player is reconfigured and rebound to the existing
            // surface texture, if any, before the current item starts.
            playerManager.configurePlayer();
            if (playerManager.getSurfaceTexture() != null) {
                // Detaches and releases the old surface before attaching a new one built from the
                // same texture.
                playerManager.bindSurface(playerManager.getSurfaceTexture());
            }
            playerManager.startPlayback(playerManager.getCurrentPosition());
        }
    }

    @Override
    public void loadMore() {
        // Despite its name this restarts the list: it stops any live player, clears the cursor and
        // requests the first 10 items with refresh true. The request is sent only when logged in.
        binding.ptrFrameLayout.resetNoMoreData();
        if (playerManager.getPlayer() != null && !playerManager.getPlayer().isReleased()) {
            playerManager.pausePlaybackState();
            playerManager.getPlayer().stop();
        }
        //刷新列表
        if (AppPrefs.isLogin(getContext())) {
            binding.ptrFrameLayout.resetNoMoreData();
            nextVideoId = null;
            loadVideoList(null, 10, true);
        }
    }

    @Override
    public void refresh() {
        // A cursor of 0 means the last response said there is no further page. It tells listeners
        // with the current item count and a null list, then marks the footer and the list as
        // having no more data, with no request. Every later call lands here until the cursor is
        // reset.
        if (nextVideoId != null && nextVideoId == 0) {
            //通知播放详情页不再更新数据,已经到底
            RxBus.getInstance().post(new TransmitEntity()
                    .setTransmitFromHome(playerManager.getVideoList().getItemCount(), null, 1)
                    .setTimeMillis(playerManager.getTimeMillis()));
            binding.ptrFrameLayout.setNoMoreData();
            playerManager.getVideoList().setNoMore(true);
            return;
        }
        if (nextVideoId != null) {
            // Pages on only when the list already holds items, asking for the list's own page size
            // after the stored cursor.
            if (playerManager.getVideoList().getItems() != null && playerManager.getVideoList().getItems().size() > 0) {
                //刷新列表
                if (AppPrefs.isLogin(getContext())) {
                    loadVideoList(nextVideoId, playerManager.getVideoList().getPageSize(), false);
                }
            }
        } else {
            //刷新列表
            if (AppPrefs.isLogin(getContext())) {
                // With no cursor yet, this fetches the first 10 items from the start, like
                // loadMore, but without stopping the player.
                binding.ptrFrameLayout.resetNoMoreData();
                nextVideoId = null;
                loadVideoList(null, 10, true);
            }
        }
    }

    @Override
    public void onEmpty() {
        // Stops a live player, hides the loading widget and empties the list. It then shows the
        // empty view when logged in, otherwise the logout view.
        if (playerManager.getPlayer() != null && !playerManager.getPlayer().isReleased()) {
            playerManager.getPlayer().stop();
        }
        if (binding.loadWidget.getIsShown()) {
            binding.loadWidget.hideAll();
        }
        playerManager.getVideoList().clearItems();
        playerManager.setCurrentPosition(null);
        if (AppPrefs.isLogin(getContext())) {
            loadService.showCallback(FocusVideoEmptyCallback.class);
        } else {
            loadService.showCallback(FocusVideoLogoutCallback.class);
        }
    }

    @Override
    public void onNoContent() {
        // Same teardown as onEmpty, but a logged-in user sees the error view instead of the empty
        // view.
        if (playerManager.getPlayer() != null && !playerManager.getPlayer().isReleased()) {
            playerManager.getPlayer().stop();
        }
        if (binding.loadWidget.getIsShown()) {
            binding.loadWidget.hideAll();
        }
        playerManager.getVideoList().clearItems();
        playerManager.setCurrentPosition(null);
        if (AppPrefs.isLogin(getContext())) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            loadService.showCallback(FocusVideoLogoutCallback.class);
        }
    }

    @Override
    public void onNotEmpty() {
        if (binding.loadWidget.getIsShown()) {
            binding.loadWidget.hideAll();
        }
        // Removes any state view so the list itself shows.
        loadService.showSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        CallerLogger.logLong("onPause");
        // Forwards the lifecycle call so the player can pause with the fragment.
        playerManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerManager.onResume();
    }

    /**
     * Release all resources at the end of the fragment lifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed. No playback call is valid on
        // playerManager after this.
        playerManager.release();
    }

    @Override
    public void onWifiDisabled() {
        // Work is moved to the UI thread before showing the toast. The notice appears only when
        // the list has items, the player is visible, the app is in the foreground and this
        // fragment is the visible page.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerManager.getVideoList() != null && playerManager.getVideoList().getItemCount() > 0 && playerManager.isVisible()
                        && App.getInstance().isAppOnForeground() && getUserVisibleHint()) {
                    CallerLogger.logLong("当前为非WiFi环境");
                    ToastUtils.getInstance().showNotice("当前为非WiFi环境", false);
                }
            }
        });
    }

    /**
     * 刷新首页关注列表数据
     *
     * @param nextVideoId 下一页视频的ID
     * @param cursor      分页大小
     * @param refresh     是否从头加载
     */
    public void loadVideoList(Integer nextVideoId, Integer cursor, boolean refresh) {
        // The third argument to getFocusVideoList is the page size (cursor), for example 10 on a
        // restart. Successful results arrive in onResult and go on to onVideoListLoaded. The
        // subscription joins disposables so it ends with the fragment's other subscriptions.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getFocusVideoList(nextVideoId, cursor), new UnauthorizedListener() {
            @Override
            public void onResult(Object data) {
                onVideoListLoaded((Response) data);
            }

            @Override
            public void onUnauthorized(Response data) {
                // On an unauthorized reply, it clears the loading widget and pull state, then
                // posts the response as a CodeEvent and an error TransmitEntity for other
                // listeners to handle.
                if (binding.loadWidget.getIsShown()) {
                    binding.loadWidget.hideAll();
                }
                binding.ptrFrameLayout.refreshComplete();
                RxBus.getInstance().post(new CodeEvent(data, Boolean.valueOf(false), Boolean.valueOf(true)));
                RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(playerManager.getTimeMillis()));
            }

            @Override
            public void onFailure(Response response) {
                binding.ptrFrameLayout.refreshComplete();
                if (binding.loadWidget.getIsShown()) {
                    binding.loadWidget.hideAll();
                }
                // A failure whose message matches the network-anomaly string refreshes the empty
                // state. Any other failure calls the list's loadMore instead.
                if (response.msg.equals(getString(R.string.network_anomaly))) {
                    playerManager.getVideoList().refreshEmptyState();
                } else {
                    playerManager.getVideoList().loadMore();
                }
                binding.ptrFrameLayout.refreshComplete();
                RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(playerManager.getTimeMillis()));
            }

            public void onVideoListLoaded(Response<FocusVideoList> data) {
                if (binding.loadWidget.getIsShown()) {
                    binding.loadWidget.hideAll();
                }
                // Empty page cases. When the list holds no items, it calls the list's loadMore and
                // stops. When it holds items and this was a next-page request, the footer is
                // marked done and it stops. When it holds items and this was a restart, the list
                // is cleared and the code falls through to append nothing.
                if (data.data.getVideo_list().size() == 0) {
                    Logger.logWarn("LY", "视频列表页成功拿到下页数据，发送消息给视频详情页");
                    //通知详情页，分页数据已经到底，不再进行无效请求
                    RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(playerManager.getVideoList().getItemCount(), data.data.getVideo_list()).setTimeMillis(playerManager.getTimeMillis()));
                    if (playerManager.getVideoList().getItems().size() == 0) {
                        playerManager.getVideoList().loadMore();
                        binding.ptrFrameLayout.refreshComplete();
                        return;
                    } else {
                        if (playerManager.getVideoList().getItemCount() == 0 || !refresh) {
                            binding.ptrFrameLayout.setNoMoreData();
                            binding.ptrFrameLayout.refreshComplete();
                            return;
                        } else {
                            playerManager.setCurrentPosition(null);
                            playerManager.getVideoList().clearItems();
                            playerManager.getVideoList().notifyDataChanged();
                            playerManager.getVideoList().loadMore();
                        }
                    }
                }
                // Stores the cursor that refresh() uses for the next page; a value of 0 ends
                // paging there.
                FocusVideoFragment.this.nextVideoId = data.data.getNext_video_id();
                // A restart resets the page index to 0 before advancing it, while a next-page load
                // only advances it.
                if (refresh) {
                    playerManager.getVideoList().setPageIndex(0);
                    playerManager.getVideoList().nextPage();
                } else {
                    playerManager.getVideoList().nextPage();
                }
                Logger.logWarn("LY", "视频列表页(关注)成功拿到下页数据，发送消息给视频详情页");
                // The item count is read before appendData, so it is the offset of the new page.
                // For example, 10 items already in the list and 10 new ones post an offset of 10.
                RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(playerManager.getVideoList().getItemCount(), data.data.getVideo_list(), 1).setTimeMillis(playerManager.getTimeMillis()));
                playerManager.getVideoList().appendData(data.data.getVideo_list());
                if (playerManager.getTransmit() == null) {
                    playerManager.setTransmit(new TransmitEntity());
                }
                // Records the whole list into the shared TransmitEntity, creating one the first
                // time.
                playerManager.getTransmit().record(playerManager.getVideoList().getItems(), 1);
                // After 1.5 seconds, autoplay of item 0 happens only for a restart that produced
                // items while this fragment is visible and its activity is on top.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh && playerManager.getVideoList().getItemCount() > 0 && getUserVisibleHint() && getActivity() != null && CommonUtils.isTopActivity(getActivity(), getActivity().getComponentName().getClassName())) {
                            // If item 0 already has a player, its texture view is removed and the
                            // player dropped so that startPlayback(0) starts fresh: with no player
                            // it attaches a texture, whose surface makes and prepares one.
                            if (playerManager.getCurrentPosition() != null && playerManager.getCurrentPosition() == 0) {
                                if (playerManager.getPlayer() != null) {
                                    playerManager.getViewController().removeTextureView(playerManager.getBindingAt(playerManager.getCurrentPosition()));
                                    playerManager.setPlayer(null);
                                }
                                playerManager.setCurrentPosition(null);
                            }
                            playerManager.startPlayback(0);
                        }
                    }
                }, 1500);
            }
        }));
    }

    @Override
    public void onPositive() {
        // When the player is visible, it shows the loading widget if that is already up, switches
        // to content and refetches the list.
        super.onPositive();
        if (playerManager.isVisible()) {
            if (binding.loadWidget.getIsShown()) {
                binding.loadWidget.showLoading();
            }
            onNotEmpty();
            playerManager.getVideoList().refreshData();
        }

    }

    @Override
    public void onNegative() {
        // Empties the list and redraws it, then onEmpty picks the empty or logout view.
        super.onNegative();
        playerManager.getVideoList().clearItems();
        playerManager.getVideoList().notifyDataChanged();
        onEmpty();
    }

    public void releasePlayer() {
        // Delegates to resetList; unlike onDestroy, this does not call release on the player.
        playerManager.resetList();
    }
}
