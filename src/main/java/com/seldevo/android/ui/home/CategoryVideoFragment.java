/*
 * Loads a category's videos into the inherited video list in batches of 10 and broadcasts each
 * batch to other screens over RxBus as a TransmitEntity carrying the page index, the items and
 * videoHelper's timestamp. onRefresh requests the first batch with load type 0 and no video id.
 * onLoadMore requests the batch after the last item's video id with load type 1, or stops when the
 * no-more-data flag is set. After a successful first batch, a delayed task starts playback of item
 * 0 if the page is still visible. Unauthorized answers trigger one automatic re-send, guarded by
 * unauthorizedRetried.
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
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.VideoList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.video.VideoListPlayer;
import com.seldevo.android.view.widget.CustomMediaPlayer;

public class CategoryVideoFragment extends VideoListFragment {

  /**
   * Read from the fragment arguments in prepareData; it is -1 when the argument is missing.
   */
  private Integer categoryId;

  private boolean unauthorizedRetried;

  /**
   * categoryId is unboxed by putInt, so passing null throws a NullPointerException.
   */
  public static CategoryVideoFragment newInstance(Integer categoryId) {
    CategoryVideoFragment fragment = new CategoryVideoFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("extra_key_category_id", categoryId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // super builds the inherited binding; its root is returned here instead of super's return
    // value.
    super.onCreateView(inflater, container, savedInstanceState);
    return binding.getRoot();
  }

  @Override public void prepareData() {
    categoryId = getArguments().getInt("extra_key_category_id", -1);
    listType = VideoListPlayer.TYPE_FEED;
    // categoryId and listType are set before super runs, so both are ready for whatever the base
    // class does during preparation.
    super.prepareData();
  }

  @Override protected void onPageVisible() {
    super.onPageVisible();
    videoHelper.setVisible(true);
  }

  /**
   * The call sites pass loadType 0 with a null videoId for the first batch, and 1 with the last
   * item's id for later batches; the batch size is fixed at 10.
   */
  public void loadVideos(final Integer loadType, final Integer videoId) {
    disposables.add(
        RxHelper.subscribe(ApiClient.getTokenService().getCategoryVideos(loadType, videoId, 10, categoryId),
            new UnauthorizedListener() {
              @Override
              public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, false, true));
                // refreshComplete is called both before and after the retry decision, so the pull
                // indicator stops whichever branch runs.
                binding.ptrFrameLayout.refreshComplete();
                if (binding.loadWidget.getIsShown()) {
                  binding.loadWidget.hideAll();
                }
                // Re-sends the same request once; a second unauthorized answer stops there.
                if (!unauthorizedRetried) {
                  unauthorizedRetried = true;
                  loadVideos(loadType, videoId);
                } else {
                  unauthorizedRetried = false;
                }
                binding.ptrFrameLayout.refreshComplete();
                videoHelper.getVideoList().notifyListsChanged();
              }

              @Override public void onFailure(Response result) {
                unauthorizedRetried = false;
                binding.ptrFrameLayout.refreshComplete();
                if (binding.loadWidget.getIsShown()) {
                  binding.loadWidget.hideAll();
                }
                // A network-anomaly failure refreshes the empty state, while any other failure
                // calls the list's loadMore. Either way, an error TransmitEntity is then posted
                // with the current timestamp.
                if (result.getMsg().equals(getString(R.string.network_anomaly))) {
                  videoHelper.getVideoList().refreshEmptyState();
                } else {
                  videoHelper.getVideoList().loadMore();
                }
                binding.ptrFrameLayout.refreshComplete();
                RxBus.getInstance().post(new TransmitEntity()
                    .error()
                    .setTimeMillis(videoHelper.getTimeMillis()));
              }

              @Override public void onResult(Object o) {
                unauthorizedRetried = false;
                handleResult((Response) o);
              }

              public void handleResult(Response<VideoList> result) {
                VideoList data = result.data;
                // An empty batch is still broadcast with the current page index. If the list holds
                // no items at all, it hides the loader and calls loadMore; otherwise it marks no
                // more data. Both paths return before recording and delayed playback.
                if (data.getVideo_list()
                    .size() == 0) {
                  RxBus.getInstance()
                      .post(new TransmitEntity().setTransmitFromHome(videoHelper.getVideoList().getPageIndex(),
                          result.data.getVideo_list()).setTimeMillis(videoHelper.getTimeMillis()));
                  if (videoHelper.getVideoList().getItems().size() == 0) {
                    if (binding.loadWidget.getIsShown()) {
                      binding.loadWidget.hideAll();
                    }
                    videoHelper.getVideoList().loadMore();
                    return;
                  }
                  binding.ptrFrameLayout.setNoMoreData();
                  binding.ptrFrameLayout.refreshComplete();
                  return;
                } else {
                  if (loadType == 0) {
                    if (binding.loadWidget.getIsShown()) {
                      binding.loadWidget.hideAll();
                    }
                    // For a first batch, the page index is reset to 0 and advanced to 1 before
                    // broadcasting, so receivers see page 1 with the new items.
                    videoHelper.getVideoList().setPageIndex(0);
                    videoHelper.getVideoList().nextPage();
                    Logger.logWarn("", "视频列表页（分类）成功拿到下页数据，发送消息给视频详情页");
                    RxBus.getInstance()
                        .post(new TransmitEntity().setTransmitFromHome(videoHelper.getVideoList().getPageIndex(),
                            result.data.getVideo_list()).setTimeMillis(videoHelper.getTimeMillis()));
                    // The broadcast goes out before appendData, so listeners get the new page
                    // index while the list does not yet hold the new items.
                    videoHelper.getVideoList().appendData(result.data.getVideo_list());
                  } else {
                    if (binding.loadWidget.getIsShown()) {
                      binding.loadWidget.hideAll();
                    }
                    videoHelper.getVideoList().nextPage();
                    Logger.logWarn("", "视频列表页(分类)成功拿到下页数据，发送消息给视频详情页");
                    RxBus.getInstance()
                        .post(new TransmitEntity().setTransmitFromHome(videoHelper.getVideoList().getPageIndex(),
                            result.data.getVideo_list()).setTimeMillis(videoHelper.getTimeMillis()));
                    videoHelper.getVideoList().appendData(result.data.getVideo_list());
                  }
                }
                // Creates the transmit record on first use, then records every item currently in
                // the list, not just this batch.
                if (videoHelper.getTransmit() == null) videoHelper.setTransmit(new TransmitEntity());
                videoHelper.getTransmit().record(videoHelper.getVideoList().getItems());
                new Handler().postDelayed(new Runnable() {
                  @Override public void run() {
                    // Runs 1500 ms later and only for a first batch with a positive page index
                    // while the fragment is visible. It clears a current position of 0 and any
                    // held player before starting playback at position 0.
                    if (loadType == 0 && videoHelper.getVideoList().getPageIndex() > 0) {
                      if (getUserVisibleHint()) {
                        if (videoHelper.getCurrentPosition() != null && videoHelper.getCurrentPosition() == 0) {
                          videoHelper.setCurrentPosition(null);
                        }
                        if (videoHelper.getPlayer() != null) {
                          videoHelper.setPlayer((CustomMediaPlayer) null);
                        }
                        videoHelper.startPlayback(0);
                      }
                    }
                  }
                }, 1500L);
              }
            }));
  }

  @Override public void onRefresh() {
    super.onRefresh();
    // The no-more-data flag is cleared before reloading, so later loadMore calls can page again.
    binding.ptrFrameLayout.resetNoMoreData();
    loadVideos(0, null);
  }

  /**
   * An empty list starts over with a first batch. When the no-more-data flag is set, it broadcasts
   * a null list, then resumes playback at the most visible item if playable, or calls
   * handleNoMoreData. Otherwise it continues after the last item: if that item's id is 57, it
   * calls loadVideos(1, 57).
   */
  @Override public void onLoadMore() {
    super.onLoadMore();
    if (videoHelper.getVideoList().getItems()
        .size() == 0) {
      loadVideos(0, null);
    } else if (binding.ptrFrameLayout.isNoMoreData()) {
      RxBus.getInstance()
          .post(new TransmitEntity().setTransmitFromHome(videoHelper.getVideoList().getPageIndex(), null)
              .setTimeMillis(videoHelper.getTimeMillis()));
      binding.ptrFrameLayout.setNoMoreData();
      videoHelper.getVideoList().notifyListsChanged();
      if (videoHelper.isPlayable()) {
        int curPos = videoHelper.getVideoList().getMostVisibleItem();
        videoHelper.startPlayback(curPos);
      } else {
        handleNoMoreData();
      }
    } else {
      Integer lastVideoId = videoHelper.getVideoList().getItems()
          .get(videoHelper.getVideoList().getItems()
              .size() - 1)
          .getVideo_id();
      loadVideos(1, lastVideoId);
    }
  }
}
