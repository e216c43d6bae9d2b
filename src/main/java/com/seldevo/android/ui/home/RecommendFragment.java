/*
 * Recommend page of the home pager. It pages hot videos from the server into an inherited
 * videoPlayer list, refreshes through ptrFrameLayout, and shows an advertising entrance image. It
 * relies on state from BaseVideoListFragment (binding, videoPlayer, disposables, listType). Every
 * page it loads is also posted on RxBus as a TransmitEntity. A refresh requests with a null
 * cursor, and load-more passes the user id of the last list item. After a successful refresh,
 * playback of the first item starts 1.5 seconds later if the page is visible to the user.
 */
package com.seldevo.android.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.HotVideoList;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.video.VideoListPlayer;
import com.seldevo.android.view.widget.CustomMediaPlayer;

public class RecommendFragment extends BaseVideoListFragment {
    /**
     * One-shot retry guard: true only between an unauthorized reply and the single resend that
     * follows it.
     */
    private boolean unauthorizedRetried;
    //-------------------------------View控件-以及监听---------------------------------------备注------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }


    //------------------------------生命周期---------------------------------------------备注------------------

    @Override
    public void initHomeState() {
        // Set before calling super so the list type is already in place when the base state setup
        // runs.
        listType = VideoListPlayer.TYPE_LIST;
        super.initHomeState();
    }

    //-----------------------------调用方法-业务-UI变动--------------------------------------备注------------------
    @Override
    protected void loadInitialData() {
        super.loadInitialData();
        // After the base initial load, marks the player visible and fetches the advertisement
        // image.
        videoPlayer.setVisible(true);
        loadAdvertisement();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        CallerLogger.logLong("onRefresh");
        // A pull-to-refresh always requests with a null cursor and refresh true.
        loadVideoPage(null, true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        CallerLogger.logLong("onLoadMore");
        // An empty list falls back to a refresh request. Otherwise the cursor is the user id of
        // the last item; with 20 items it is item 19's getUser_id.
        if(videoPlayer.getVideoList().getItemCount() == 0){
            loadVideoPage(null, true);
        } else{
            loadVideoPage(videoPlayer.getVideoList().getItems()
                    .get(videoPlayer.getVideoList().getItemCount() - 1).getUser_id().intValue(), false);
        }
    }

    public void loadVideoPage(final Integer userId, final boolean refresh) {
        Logger.logWarn("LY", "视频列表页开始拿下页数据");
        disposables.add(RxHelper.request(ApiClient.getTokenService().getHotVideos(userId),
                new UnauthorizedListener<Response<HotVideoList>>() {
                    @Override
                    public void onResult(Response<HotVideoList> result) {
                        // A successful reply ends any pending retry, so a later unauthorized reply
                        // may retry once again.
                        unauthorizedRetried = false;
                        handleResponse(result);
                    }
                    @Override
                    public void onUnauthorized(Response response) {
                        if (binding.loadWidget.getIsShown()) {
                            binding.loadWidget.hideAll();
                        }
                        binding.ptrFrameLayout.refreshComplete();
                        // Hides the loader and ends the pull state before posting the CodeEvent,
                        // so the list does not stay in a loading state.
                        RxBus.getInstance().post(new CodeEvent(response, false, true));

                        // Re-sends the same request once right after posting the CodeEvent, then
                        // resets load-more.
                        if (!unauthorizedRetried) {
                            unauthorizedRetried = true;
                            loadVideoPage(userId, refresh);
                        } else {
                            // Trace: the first unauthorized reply sets the flag and resends once.
                            // If the resend is also unauthorized, the flag resets and no further
                            // request is made.
                            unauthorizedRetried = false;
                        }
                        videoPlayer.getVideoList().notifyListsChanged();
                    }

                    @Override
                    public void onFailure(Response response) {
                        unauthorizedRetried = false;
                        binding.ptrFrameLayout.refreshComplete();
                        if (binding.loadWidget.getIsShown()) {
                            binding.loadWidget.hideAll();
                        }
                        // Only a message exactly matching network_anomaly shows the empty state;
                        // any other failure message resets the load-more footer instead.
                        if (response.getMsg().equals(getString(R.string.network_anomaly))) {
                            videoPlayer.getVideoList().refreshEmptyState();
                        } else {
                            videoPlayer.getVideoList().loadMore();
                        }
                        binding.ptrFrameLayout.refreshComplete();
                        // Posts an error TransmitEntity carrying the player's timestamp so
                        // listeners on the bus learn this page failed.
                        RxBus.getInstance().post(new TransmitEntity().error().setTimeMillis(videoPlayer.getTimeMillis()));
                    }
                    public void handleResponse(Response<HotVideoList> response) {
                        // An empty page still posts a TransmitEntity, carrying the current count
                        // and the empty list.
                        if (response.data.getVideo_list().size() == 0) {
                            //发送消息给视频详情页
                            Logger.logWarn("LY", "视频列表页成功拿到下页数据，发送消息给视频详情页");
                            RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(videoPlayer.getVideoList().getItemCount(),
                                    response.data.getVideo_list()).setTimeMillis(videoPlayer.getTimeMillis()));
                            // With no items at all, only the footer and pull state are reset.
                            // Otherwise no-more-data is set, so load-more stops.
                            if (videoPlayer.getVideoList().getItems().size() == 0) {
                                if (binding.loadWidget.getIsShown()) {
                                    binding.loadWidget.hideAll();
                                }
                                videoPlayer.getVideoList().loadMore();
                                binding.ptrFrameLayout.refreshComplete();
                                return;
                            }
                            binding.ptrFrameLayout.setNoMoreData();
                            binding.ptrFrameLayout.refreshComplete();
                            return;
                        }
                        // A refresh resets the page index to 0 before nextPage; load-more just
                        // advances it.
                        if(refresh){
                            videoPlayer.getVideoList().setPageIndex(0);
                            videoPlayer.getVideoList().nextPage();
                        } else{
                            videoPlayer.getVideoList().nextPage();
                        }
                        if (binding.loadWidget.getIsShown()) {
                            binding.loadWidget.hideAll();
                        }

                        //发送消息给视频详情页
                        Logger.logWarn("LY", "视频列表页成功拿到下页数据，发送消息给视频详情页");
                        // The count is taken before appendData, so it is the offset of the new
                        // videos. Example: with 10 items and 8 new ones, listeners get 10 and the
                        // 8 videos.
                        RxBus.getInstance().post(new TransmitEntity().setTransmitFromHome(videoPlayer.getVideoList().getItemCount(),
                                response.data.getVideo_list()).setTimeMillis(videoPlayer.getTimeMillis()));
                        videoPlayer.getVideoList().appendData(response.data.getVideo_list());

                        // Creates the TransmitEntity on first use, then records the whole list
                        // after appending.
                        if (videoPlayer.getTransmit() == null)
                            videoPlayer.setTransmit(new TransmitEntity());
                        videoPlayer.getTransmit().record(videoPlayer.getVideoList().getItems());
                        // new Handler() binds to the looper of the thread running this callback.
                        // The conditions are checked when the runnable fires, after 1500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (refresh && videoPlayer.getVideoList().getItemCount() > 0 && getUserVisibleHint()) {
                                    //如果当前的索引位置是0，直接强制赋值null
                                    if(videoPlayer.getCurrentPosition() != null && videoPlayer.getCurrentPosition() == 0)
                                        videoPlayer.setCurrentPosition(null);
                                    // A current position of 0 and any existing player are cleared
                                    // before startPlayback(0).
                                    if (videoPlayer.getPlayer() != null)
                                        videoPlayer.setPlayer((CustomMediaPlayer) null);
                                    videoPlayer.startPlayback(0);
                                }
                            }
                        }, 1500);
                    }
                }));
    }

    /**
     * Tab点击刷新视频内容
     * 回到顶部
     */
    public void reloadVideos() {
        // Called when the already-selected recommend tab is tapped again.
        videoPlayer.scrollToTop();
    }

    public void loadAdvertisement() {
        disposables.add(RxHelper.request(ApiClient.getDeviceService().getAdvertisement(), new FailureListener<Response<AdvertisingEntity>>() {
            @Override
            public void onResult(Response<AdvertisingEntity> response) {
                // On success, the image is stored in the binding's entrance field.
                binding.entrance.set(response.data.getImage());
            }

            @Override
            public void onFailure(Response response) {
            }
        }));
    }

    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        // Each resume refresh also refetches the advertisement image.
        loadAdvertisement();
    }
}
