/*
 * Shows a vertically paged list of videos, each page played and managed through
 * VideoDetailsAdapter, and keeps playback in step with paging, the fragment lifecycle and the
 * network type. Videos come from one of two sources: a list carried in the activity intent's
 * TransmitEntity, extended by posting its timestamp on RxBus and receiving a matching
 * TransmitEntity back; or a chain fetched one video at a time through VideoDetailsPresenter, where
 * each reply's next video id drives the following request. Playback starts only on Wi-Fi or when
 * the non-Wi-Fi play preference (default true) allows it. The fragment also handles sharing,
 * copying a link, downloading, the comment dialog and an online-award countdown whose period and
 * elapsed time are kept in PrefsHelper keys. RxBus subscriptions made once, on first view
 * creation, route follow, like, share, delete and award events into the adapter and the countdown
 * widget.
 */
package com.seldevo.android.ui.video;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.adapter.VideoDetailsAdapter;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback2.ViewSelectCallback;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.ScrollToItemEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.entity.ZeroTimeEvent;
import com.seldevo.android.maininterface.VideoDetailsView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.VideoDetailsPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.BindMobileEvent;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.DelVideoEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.ShareEvent;
import com.seldevo.android.rx.event.UnInsterestedEvent;
import com.seldevo.android.rx.event.VoteEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.FileDownloader;
import com.seldevo.android.util.KeyboardWatcher;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NetworkState;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.PeriodAwardDialog;
import com.seldevo.android.view.widget.AwardCountDown;
import com.seldevo.android.view.widget.CommentDialog2;
import com.seldevo.android.view.widget.LoadWidget;
import com.seldevo.android.view.widget.ShareDialog;
import com.seldevo.android.view.widget.StatusDialog;
import com.seldevo.android.view.widget.VerticalViewPager;
import com.seldevo.android.view.widget.VideoDetailsItem;
import com.seldevo.android.view.widget.VideoItemCallbacks;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailsFragment2 extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        VideoDetailsAdapter.OnVideoDetailsListener, ViewSelectCallback, VideoDetailsView,
        KeyboardWatcher.KeyboardListener, FileDownloader.DownloadListener2,
        LoadWidget.OnLoadWidgetClickListener, ShareDialog.ShareCallback,
        VideoItemCallbacks.ReloadListener, CommentDialog2.CommentDismissListener,
        UMShareListener{
    /**
     * Videos shown by the pager; handed to the adapter when it is created, and after each append
     * the adapter is notified. Entries are only ever appended, so pager indices stay valid.
     */
    private List<VideoDetails> videos = new ArrayList<>();
    private ImageView closeButton;
    private VerticalViewPager viewPager;
    private VideoDetailsAdapter adapter;
    private VideoDetailsPresenter loader;
    /**
     * Filter ids read from intent extras, where -1 means the extra was absent; the get*Param
     * helpers turn -1 into null before any request.
     */
    private Integer videoId, userId, subjectId, messageId, categoryId, direction,type;  //类型
    private ShareDialog actionDialog;
    private CommentDialog2 commentDialog;
    private LoadWidget loadWidget;
    /**
     * Id of the video on the selected page, updated on page selection and when the first video is
     * shown.
     */
    private Integer currentVideoId;
    private View rootView;
    private TransmitEntity transmitEntity;
    /**
     * reachedEnd is true when the last page is selected and nothing more can arrive; scrolling is
     * true only while the user drags. onPageScrolled needs both to show the end-of-list toast.
     */
    private boolean reachedEnd = false, scrolling = false, loaded = false;
    /**
     * initialLoad true marks the presenter chain mode and false the transmitted-list mode, which
     * decides how the next page is fetched. noMoreVideos records that the list source answered
     * with no videos; loadingMore blocks a second request while one is pending.
     */
    private boolean initialLoad = false, noMoreVideos = false, loadingMore = false;
    private NetworkState networkState;
    /**
     * Keyboard watcher created on each view creation and unregistered in onDestroy.
     */
    private KeyboardWatcher shareHelper;

    /**
     * Page that was current at the last idle scroll state; when the user settles on another page
     * this one is rewound and recycled.
     */
    private int lastPosition = 0;
    /**
     * Mirrors onPause/onResume so that an idle scroll state does not restart playback while the
     * fragment is paused.
     */
    private boolean paused = false;
    /**
     * Told the uploader's user id of the current video whenever the selection or the loaded data
     * changes.
     */
    private OnUserIdChangedListener listener;

    private AwardCountDown awardCountDown;
    /**
     * The root view is inflated once and kept across view recreation. initViews and
     * registerWifiReceiver run on every creation, but RxBus subscriptions and the initial data
     * load happen only on the first, so events are not handled twice and videos are not reloaded.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        boolean firstCreate = rootView == null;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_details, null, false);
        }

        initViews(rootView);
        registerWifiReceiver();
        if (firstCreate) {
            subscribeEvents();
        }

        // Read again on every creation, so postScrollToItem and onDestroy always see the list from
        // the current intent.
        transmitEntity = (TransmitEntity) getActivity().getIntent().getSerializableExtra("transmit");
        List<VideoDetails> transmitVideos = transmitEntity != null ? transmitEntity.getVideos() : null;

        // With a transmitted list, transmitEntity is non-null and loader stays null. Without one,
        // loader is created and transmitEntity may be null. Later code relies on this split: the
        // transmit path posts transmitEntity.getTimeMillis(), and the chain path calls
        // loader.loadDetails.
        if (firstCreate && transmitVideos != null && transmitVideos.size() > 0) {
            // Transmit mode: the list is shown at once, and initialLoad false sends later paging
            // through RxBus rather than the presenter.
            videos.addAll(transmitVideos);
            initialLoad = false;
            initVideoList();

            // With autoDisplayComment set, the current item is refreshed right after the list is
            // attached; nothing happens if the adapter was not created.
            if (getActivity().getIntent().getBooleanExtra("autoDisplayComment", false)) {
                if (adapter != null) {
                    adapter.refreshItem(viewPager.getCurrentItem());
                }
            }
        } else if (firstCreate) {
            initialLoad = true;
            loader = new VideoDetailsPresenter(getActivity(), this);
            // Chain mode: the first request is for the intent's videoId; -1 filter ids go out as
            // null.
            loader.loadDetails(
                    videoId,
                    getUserIdParam(),
                    getSubjectIdParam(),
                    getMessageIdParam(),
                    getCategoryIdParam(),
                    type);
        }

        shareHelper = new KeyboardWatcher(getActivity());
        shareHelper.setListener(VideoDetailsFragment2.this);
        // The short-video watch duration preference is reset to 0 on every view creation.
        PrefsHelper.putInt("extra_key_watch_short_video_duration",0);

        return rootView;
    }

    /**
     * When the page becomes visible, the current item is started on Wi-Fi or when non-Wi-Fi play
     * is allowed; otherwise it is paused only if it is playing. A non-null adapter implies
     * initViews already ran, so networkState is set here. Example: on cellular with the preference
     * false and the item playing, it is paused.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (adapter != null) {
                if (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                    adapter.startItem(viewPager.getCurrentItem());
                } else if (PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                    adapter.startItem(viewPager.getCurrentItem());
                } else if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                    adapter.pauseItem(viewPager.getCurrentItem());
                }
            }
        }
    }

    /**
     * Same start rule as setUserVisibleHint, but in the disallowed case the current item is paused
     * without first checking whether it plays. The paused flag is cleared first so idle scrolls
     * may start playback again.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        if (getUserVisibleHint()) {
            if (adapter != null) {
                if (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                    adapter.startItem(viewPager.getCurrentItem());
                } else if (PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                    adapter.startItem(viewPager.getCurrentItem());
                } else { //not wifi
                    adapter.pauseItem(viewPager.getCurrentItem());
                }
            }
        }
    }

    /**
     * Sets paused before pausing the item, so a scroll that settles afterwards does not start it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        if (adapter != null) {
            adapter.pauseItem(viewPager.getCurrentItem());
        }
    }

    /**
     * Frees players, the keyboard watcher, the comment dialog, the presenter, the shared loading
     * dialog and the share SDK in that order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            // When the transmitted list asks to stay on schedule, the current item's player is
            // kept and only the others are released; otherwise every item is released.
            if (transmitEntity != null && transmitEntity.getStayOnSchedule()) {
                adapter.releaseOthers(viewPager.getCurrentItem());
            } else {
                adapter.releaseAll();
            }
        }
        if (shareHelper != null) {
            shareHelper.unregister();
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
        }

        if (loader != null) {
            loader.release();
        }
        LoadingDialogManager.getInstance().dismissLoading();

        UMShareAPI.get(getActivity()).release();
    }

    /**
     * Only in transmit mode: posts the current video's own position field, not the pager index,
     * together with the transmit timestamp that identifies this list.
     */
    public void postScrollToItem() {
        if (transmitEntity != null) {
            RxBus.getDefault().post(new ScrollToItemEntity().setPosition(videos.get(viewPager.getCurrentItem()).getPosition())
                    .setTimeMillis(transmitEntity.getTimeMillis()));
        }
    }

    /**
     * The toast shows only while the user drags with reachedEnd set and the pager reports no pixel
     * offset, that is when pulling past the last page moves nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (reachedEnd && scrolling) {
            if (positionOffsetPixels == 0) {
                ToastUtils.getInstance().showToast("已经到底啦");
            }
        }
    }

    /**
     * reachedEnd is set only on the last page when either chain mode is active or the list source
     * is exhausted. Example: five transmitted videos, page 4 selected, noMoreVideos false gives
     * reachedEnd false, so no end toast shows while more are being requested.
     */
    @Override
    public void onPageSelected(int position) {
        if (adapter != null && position == adapter.getCount() - 1) {
            if (initialLoad || noMoreVideos) {
                reachedEnd = true;
            } else {
                reachedEnd = false;
            }
        } else {
            reachedEnd = false;
        }
        if (videos.get(position).getVideo_id().intValue() != currentVideoId.intValue()) {
            currentVideoId = videos.get(position).getVideo_id();
        }
        // The listener is told on every selection, even when the uploader did not change.
        if (listener != null) {
            listener.onUserIdChanged(getCurrentUserId());
        }
    }

    /**
     * Drives playback from the pager's scroll state: IDLE starts the settled page and fetches more
     * at the end, DRAGGING pauses around the current page, SETTLING only clears the drag flag.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: {
                scrolling = false;

                // Starts the settled page on Wi-Fi or with non-Wi-Fi play allowed, but never while
                // the fragment is paused.
                if ((networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) && !paused) {
                    adapter.startItem(viewPager.getCurrentItem());
                }

                // The page left behind is rewound to 0 and recycled, so returning to it plays from
                // the start; the bound check keeps the index inside the adapter.
                if (lastPosition < adapter.getCount() && lastPosition != viewPager.getCurrentItem()) {
                    adapter.seekItem(lastPosition, 0L);
                    adapter.recycleItem(lastPosition);
                }
                lastPosition = viewPager.getCurrentItem();

                // Paging happens only when the last loaded video is current.
                if (viewPager.getCurrentItem() == videos.size() - 1) {
                    // Chain mode requests the next video by the current one's next id; -1 marks
                    // the end of the chain, so no request is made.
                    if (initialLoad) {
                        if (videos.get(viewPager.getCurrentItem()).getNext_video_id() != -1) {
                            loader.loadDetails(
                                    videos.get(viewPager.getCurrentItem()).getNext_video_id(),
                                    getUserIdParam(),
                                    getSubjectIdParam(),
                                    getMessageIdParam(),
                                    getCategoryIdParam(),
                                    type);
                        }
                    } else if (!noMoreVideos && !loadingMore) {
                        // Transmit mode asks for more by posting the list timestamp as a Long;
                        // loadingMore stays set until the TransmitEntity handler receives the
                        // reply with the same timestamp.
                        loadingMore = true;
                        RxBus.getDefault().post(Long.valueOf(transmitEntity.getTimeMillis()));
                    }
                }

                break;
            }
            // Dragging closes an open comment dialog and reinitialises the current item, then
            // pauses the current page and its neighbours, the pages kept alive by the offscreen
            // limit of 1. Example: on page 0 only pages 0 and 1 are paused; on the last page only
            // it and the one before.
            case ViewPager.SCROLL_STATE_DRAGGING: {
                scrolling = true;
                if (commentDialog != null && commentDialog.isShowing()) {
                    commentDialog.dismiss();
                    adapter.initItem(viewPager.getCurrentItem());
                }
                if (adapter != null) {
                    adapter.pauseItem(viewPager.getCurrentItem());
                    if (viewPager.getCurrentItem() > 0) {
                        adapter.pauseItem(viewPager.getCurrentItem() - 1);
                    }
                    if (videos.size() - 1 > viewPager.getCurrentItem()) {
                        adapter.pauseItem(viewPager.getCurrentItem() + 1);
                    }
                }
                break;
            }
            // Clearing scrolling here limits the end toast to active drags.
            case ViewPager.SCROLL_STATE_SETTLING: {
                scrolling = false;
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // An open comment dialog is dismissed without animation before the back press is passed to
        // the activity.
        if (view.getId() == R.id.close) {
            if (commentDialog != null) {
                commentDialog.dismissWithoutAnimation();
            }
            getActivity().onBackPressed();
        }
    }

    /**
     * Called by the adapter's status listener for a selected item: on Wi-Fi or with non-Wi-Fi play
     * allowed the item view resumes itself; otherwise the adapter is asked to start the current
     * item.
     */
    @Override
    public void onSelected(VideoDetailsItem view) {
        if (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
            view.resumeVideo();
        } else {
            adapter.startItem(viewPager.getCurrentItem());
        }
    }

    /**
     * Receives each chain-mode result from the presenter. Replies arriving after the activity
     * finished are dropped.
     */
    @Override
    public void showDetails(VideoDetails details) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadWidget.getIsShown()) {
            loadWidget.hideAll();
        }

        loaded = true;

        // A reply is appended only when its id differs from the last video's id, so a repeated
        // reply for the same video adds no page. Example: last id 42 and reply id 42 means nothing
        // is appended, but the adapter is still notified.
        if (videos.size() > 0) {
            if (details.getVideo_id().intValue() != videos.get(videos.size() - 1).getVideo_id().intValue()) {
                videos.add(details);
            }
        } else {
            videos.add(details);
        }

        if (listener != null) {
            listener.onUserIdChanged(getCurrentUserId());
        }
        // The adapter is created on the first result and reused for later ones.
        if (adapter == null) {
            adapter = new VideoDetailsAdapter(getActivity(), direction, videos);

            adapter.setDetailsListener(this);
            adapter.setVideoStatusListener(this);

            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Only for the first video: it becomes current, is started when the network rule allows,
        // and the next video is requested right away so one page is always loaded ahead; later
        // fetches come from the idle scroll handler.
        if (videos.size() == 1) {
            currentVideoId = videos.get(0).getVideo_id();

            if (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                adapter.startItem(0);
            } else if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                adapter.pauseItem(viewPager.getCurrentItem());
            }

            if (viewPager.getCurrentItem() == videos.size() - 1) {
                if (videos.get(viewPager.getCurrentItem()).getNext_video_id() != -1) {
                    loader.loadDetails(
                            videos.get(viewPager.getCurrentItem()).getNext_video_id(),
                            getUserIdParam(),
                            getSubjectIdParam(),
                            getMessageIdParam(),
                            getCategoryIdParam(),
                            type);
                }
            }
        }
    }

    @Override
    public void showStatus(int code, Integer targetId) {

    }

    /**
     * Code -4 shows a status dialog that finishes the activity when dismissed; other errors appear
     * in the load widget only while it is still shown, that is before any video loaded.
     */
    @Override
    public void showError(int code, final String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (code == -4) {
            LoadingDialogManager.getInstance().showLoading(getActivity(), message, 2)
                    .setDismissCallback(new StatusDialog.DismissCallback() {
                        @Override
                        public void onDismiss() {
                            getActivity().finish();
                        }
                    })
                    .show();
        } else {
            if (loadWidget.getIsShown()) {
                loadWidget.showError(message);
            }
        }
    }

    @Override
    public void showWarning(int code, String message) {

    }

    @Override
    public void showLikeState(boolean isLiked, Integer likeNum, int likeState) {

    }

    @Override
    public void showNotInterested() {

    }

    @Override
    public void showVideoDeleted() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onReload() {
        // Retry from the load widget; without a presenter (transmit mode) there is nothing to
        // reload.
        if (getActivity() == null || getActivity().isFinishing() || loader == null) {
            return;
        }

        loadWidget.showLoading();

        loader.loadDetails(
                videoId,
                getUserIdParam(),
                getSubjectIdParam(),
                getMessageIdParam(),
                getCategoryIdParam(),
                type);
    }

    /**
     * Builds the share of the current video: its share URL with the user id appended, its cover,
     * and the default text, replaced by holiday text for flagged videos while the stored
     * expiration time has not passed. Results come back through onResult, onError and onCancel.
     */
    @Override
    public void onShareTarget(SHARE_MEDIA platform) {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            String url = AppTextUtils.appendUid(
                    videos.get(viewPager.getCurrentItem()).getShare_url(),
                    AppPrefs.getUserId(getContext()));
            Log.d("TAG",url);
            String cover = videos.get(viewPager.getCurrentItem()).getCover_img();
            String text = "邀新奖8元，边看视频边赚钱";
            String content  = "邀新奖8元，边看视频边赚钱";
            // The stored expiration is in seconds and is multiplied by 1000 to compare with the
            // millisecond clock. Example: a stored 1700000000 is compared as 1700000000000.
            if(videos.get(viewPager.getCurrentItem()).isNewYearVideo()&&System.currentTimeMillis()<PrefsHelper.getLong("extra_key_new_year_video_expiration_time")*1000L){
                text = "新年快乐,红包拿好!";
                content  = "没什么,就想送你一个新年红包!";
           }

            // An empty video title falls back to the default share text.
            String title = !TextUtils.isEmpty(videos.get(viewPager.getCurrentItem()).getTitle())?videos.get(viewPager.getCurrentItem()).getTitle():text;
            ShareHelper.shareWithListener(getActivity(), url, title,content, cover, platform, this);
        } else {
            ToastUtils.getInstance().showToast( "分享失败");
        }
    }

    /**
     * Copies the author in brackets, the title or a generic word when the title is empty, and the
     * brief share URL to the clipboard as one string.
     */
    @Override
    public void onLater() {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            String author = "[" + videos.get(viewPager.getCurrentItem()).getNickname() + "]";
            String url = videos.get(viewPager.getCurrentItem()).getBrief_share_url();
            String title = videos.get(viewPager.getCurrentItem()).getTitle();
            clipboard.setText(author + "在每日一乐发布了" +
                    (TextUtils.isEmpty(title) ? "视频" : ("【" + title + "】")) +
                    url);
            ToastUtils.getInstance().showToast("复制链接成功");
        }
    }

    /**
     * Downloads the current video's public download URL into DCIM/Camera on external storage,
     * creating the folder when missing.
     */
    @Override
    public void onPermissionGranted() {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            String targetPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File targetFile = new File(targetPath);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            FileDownloader.getInstance(getActivity())
                    .setListener(this)
                    .downloadToPath(videos.get(viewPager.getCurrentItem()).getPublic_video_down_url(), targetPath);
            // The progress dialog does not dismiss itself; it stays until onSuccess or onFailure
            // shows its own dialog.
            LoadingDialogManager.getInstance().showLoading(getActivity(), "正在下载", 1)
                    .setAutoDismiss(false)
                    .show();
        }
    }

    public void onPlayCurrent() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (adapter != null) {
            adapter.startItem(viewPager.getCurrentItem());
        }
    }
    /**
     * The saved file path is the save directory and file name joined directly, which depends on
     * the directory ending with a separator as the path given to downloadToPath does.
     */
    @Override
    public void onSuccess(String fileName, BigInteger total, String savePath) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String filePath = savePath + fileName;
        LoadingDialogManager.getInstance().showLoading(getActivity(), "下载成功", 3).show();

        Uri uri = Uri.fromFile(new File(filePath));
        // The media scanner broadcast lets the saved file appear in the device gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onFailure(String url) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LoadingDialogManager.getInstance().showLoading(
                getActivity(),
                "下载失败:" + url,
                2).show();
    }

    /**
     * Opens the comment dialog for the given video. The dialog is built once with this fragment as
     * its dismiss listener and reused; the fragment manager is set again on every call.
     */
    @Override
    public void onItemFollow(VideoDetails details, boolean isFollow) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog2(getActivity(), direction);
            commentDialog.setDismissListener(this);
        }
        commentDialog.setFragmentManager(getActivity().getSupportFragmentManager());
        commentDialog.showVideoDetails(details, isFollow);
    }

    /**
     * Opens the share dialog for the current video; the dialog is built once and gets this
     * fragment as share listener on each call.
     */
    @Override
    public void onItemPlay() {
        if (actionDialog == null) {
            actionDialog = new ShareDialog(getActivity(), direction);
        }
        actionDialog.setShareListener(this);
        actionDialog.show(videos.get(viewPager.getCurrentItem()).getVideo_id());
    }

    /**
     * Hides an open comment dialog when the activity is still alive.
     */
    @Override
    public void onItemPause() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    /**
     * After the comment dialog closes, its comment count is written into the current video and the
     * adapter, and the item is reinitialised.
     */
    @Override
    public void onDismissed() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(videos != null && videos.get(viewPager.getCurrentItem()) != null) {
            videos.get(viewPager.getCurrentItem()).setUser_comment_total(commentDialog.getCommentCount());
        }
        adapter.updateCommentNum(viewPager.getCurrentItem(), commentDialog.getCommentCount());
        adapter.initItem(viewPager.getCurrentItem());
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns -1 while no videos are loaded, otherwise the uploader id of the current page.
     */
    public Integer getCurrentUserId() {
        if (videos == null || videos.size() == 0) {
            return -1;
        }
        return videos.get(viewPager.getCurrentItem()).getUser_id();
    }

    /**
     * Pauses the current item if it plays; the non-Wi-Fi notice shows only when the fragment is
     * visible.
     */
    @Override
    public void onWifiDisabled() {
        if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
            adapter.pauseItem(viewPager.getCurrentItem());
        }
        if (getUserVisibleHint()) {
            ToastUtils.getInstance().showNotice("当前为非WiFi环境",false);

        }
    }

    /**
     * Starts the current item when visible, without checking the paused flag.
     */
    @Override
    public void onWifiEnabled() {
        if (adapter != null&&getUserVisibleHint()) {
            adapter.startItem(viewPager.getCurrentItem());
        }

    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    public void onKeyboardOpened() {

    }

    @Override
    public void onKeyboardClosed() {

    }

    /**
     * Posts the activity's simple class name as a String event on RxBus.
     */
    @Override
    public void onLayoutChanged() {
        RxBus.getDefault().post(VideoDetailsActivity.class.getSimpleName());
    }

    /**
     * The result is forwarded to the share SDK so it can finish pending share callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * A finished share is reported with the channel code of the platform.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.getInstance().showToast( "分享成功!");
        requestFollow(videos.get(viewPager.getCurrentItem()).getVideo_id(), shareChannelOf(platform));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.getInstance().showToast( "分享失败!");

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.getInstance().showToast( "分享取消!");
    }
    /**
     * Reads the intent extras and binds the views; it runs on every view creation, so ids always
     * reflect the current intent.
     */
    private void initViews(View view) {
        // 绑定各种元素
        videoId = getActivity().getIntent().getIntExtra("videoId", -1);
        userId = getActivity().getIntent().getIntExtra("user_id", -1);
        subjectId = getActivity().getIntent().getIntExtra("subject_id", -1);
        messageId = getActivity().getIntent().getIntExtra("message_id", -1);
        categoryId = getActivity().getIntent().getIntExtra("category_id", -1);
        direction = getActivity().getIntent().getIntExtra("direction", 0);
        direction = 1;
        type = getActivity().getIntent().getIntExtra("type", -1);

        networkState = new NetworkState(getActivity());

        loadWidget = view.findViewById(R.id.loadWidget);
        closeButton = view.findViewById(R.id.close);
        viewPager = view.findViewById(R.id.viewPager);

        loadWidget.setOnLoadWidgetClickListener(this);
        // One offscreen page each side matches the neighbour pausing done while dragging.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);

        closeButton.setOnClickListener(this);
        // The countdown widget is refreshed and its click handler set each time the views are
        // bound.
        awardCountDown = view.findViewById(R.id.AwardCountDown);
        updateAwardCountDown();
        setAwardClickListener();
    }
    /**
     * Logged in with the day's online awards incomplete: the countdown shows the current period
     * minus the online time already counted. Example: period 300 and online time 120 give a
     * countdown of 180. Logged in with the day complete: hidden. Logged out: visible but stopped.
     */
    public void updateAwardCountDown() {
        if (AppPrefs.isLogin(getContext())) {
            if (!PrefsHelper.isOnlineDayComplete()) {
                long currentTime = PrefsHelper.getLong("extra_key_current_period_time");
                long pastTime = PrefsHelper.getLong("extra_key_online_time");
                awardCountDown.setVisibility(View.VISIBLE);
                awardCountDown.setCountDown(currentTime - pastTime);
            } else {
                awardCountDown.setVisibility(View.GONE);
            }
        } else {
            awardCountDown.setVisibility(View.VISIBLE);
            awardCountDown.stopCountDown();
        }
    }
    /**
     * A logged-in tap claims the award only when no countdown runs; a logged-out tap opens the
     * login screen.
     */
    public void setAwardClickListener() {
        awardCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPrefs.isLogin(getContext())) {
                    if (!awardCountDown.isCounting()) {
                        requestOnlineAward();
                    }
                } else {
                    startActivityClearTop(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Claims the online award; the subscription is added to disposables together with the others.
     */
    public void requestOnlineAward() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().receiveOnlineAward(AppUtils.generateAppSign()), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onAwardReceived((Response) result);
            }

            @Override
            public void onUnauthorized(Response result) {
                // An unauthorized reply is passed on as a CodeEvent on RxBus.
                RxBus.getDefault().post(new CodeEvent(result, Boolean.valueOf(false), Boolean.valueOf(true)));
            }

            @Override
            public void onFailure(Response result) {
                // The network-anomaly message is shown as is; any other failure shows a generic
                // claim-failed toast.
                if(result.getMsg().equals(getString(R.string.network_anomaly))){
                    ToastUtils.getInstance().showToast(getString(R.string.network_anomaly));}
                else{
                    ToastUtils.getInstance().showToast("获取在线红包奖励失败");}

            }

            // Coin 0 with the same next period and last time as stored means the period has not
            // moved, so the user is asked to wait. Otherwise, and whenever coins were awarded, the
            // new period, start, coin amount and last time are stored and the online time is reset
            // to 0; awarded coins also open the award dialog.
            public void onAwardReceived(Response<OnlineAward> res) {
                if (res.data.getCoin() == 0) {
                    if (PrefsHelper.getLong("extra_key_current_period_time") == (res.data.getNext())
                            && PrefsHelper.getLong("extra_key_last_time") == (res.data.getLast())) {
                        ToastUtils.getInstance().showToast( "请稍后再领取");
                    } else {
                        PrefsHelper.putLong("extra_key_last_time", res.data.getLast());

                        PrefsHelper.putLong("extra_key_online_award_start", res.data.getNext());
                        PrefsHelper.putLong("extra_key_current_period_time", res.data.getNext());
                        PrefsHelper.putLong("extra_key_current_period_award_coin", res.data.getNextCoin());
                        PrefsHelper.putLong("extra_key_online_time", 0L);
                    }

                } else {
                    PrefsHelper.putLong("extra_key_online_time", 0L);
                    PrefsHelper.putLong("extra_key_current_period_time", res.data.getNext());
                    PrefsHelper.putLong("extra_key_online_award_start", res.data.getNext());
                    PrefsHelper.putLong("extra_key_current_period_award_coin", res.data.getNextCoin());
                    PrefsHelper.putLong("extra_key_last_time", res.data.getLast());

                    PeriodAwardDialog.newInstance(PeriodAwardDialog.TYPE_AWARDED).setAwardCoin(res.data.getCoin())
                            .showDialog(getFragmentManager());
                }
            }
        }));
    }

    /**
     * Registers this fragment's RxBus handlers once, each added to disposables. Every raw Consumer
     * casts the event and forwards it to a typed handle method.
     */
    public void subscribeEvents() {
        disposables.add(RxBus.getDefault().subscribe(FocusEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((FocusEvent) o);
            }

            // The adapter updates follow state first; the confirmation dialog shows only when this
            // activity is on top, with 1 meaning followed and anything else meaning unfollowed.
            public void handle(FocusEvent focusEvent) throws Exception {
                if (adapter != null) {
                    adapter.onFocusEvent(focusEvent);
                }
                if (CommonUtils.isTopActivity(getActivity(), getActivity().getComponentName().getClassName())) {
                    if (focusEvent.getIsFollow() == 1) {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), "关注成功", 3).show();
                    } else {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), "取消关注成功", 3).show();
                    }
                }
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(BlackEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((BlackEvent) o);
            }

            // Block events go to the adapter when it exists.
            public void handle(BlackEvent blackEvent) throws Exception {
                if (adapter != null) {
                    adapter.onBlackEvent(blackEvent);
                }
            }
        }));
        disposables.add(RxBus.getDefault().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((String) o);
            }

            public void handle(String event) throws Exception {
                if (event.equals("login_success")) {
                }
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(VoteEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((VoteEvent) o);
            }

            public void handle(VoteEvent voteSuccess) throws Exception {
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(BindMobileEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((BindMobileEvent) o);
            }

            public void handle(BindMobileEvent mobileBinded) throws Exception {
            }
        }));

        // Marking the current video not interesting closes the screen; other ids are ignored.
        disposables.add(RxBus.getDefault().subscribe(UnInsterestedEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((UnInsterestedEvent) o);
            }

            public void handle(UnInsterestedEvent uninterested) throws Exception {
                int currentPosition = viewPager.getCurrentItem();

                if (currentPosition < 0) {
                    return;
                }

                if (uninterested.video_id.intValue() == videos.get(currentPosition).getVideo_id().intValue()) {
                    getActivity().finish();
                }
            }
        }));

        // Any video-deleted event closes the screen, whatever its id.
        disposables.add(RxBus.getDefault().subscribe(DelVideoEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((DelVideoEvent) o);
            }

            public void handle(DelVideoEvent delete) throws Exception {
                getActivity().finish();
            }
        }));

        // Like events update the adapter only for the video on the current page.
        disposables.add(RxBus.getDefault().subscribe(LikeEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((LikeEvent) o);
            }

            public void handle(LikeEvent like) throws Exception {
                int currentPosition = viewPager.getCurrentItem();

                if (currentPosition < 0) {
                    return;
                }

                if (like.video_id.intValue() == videos.get(currentPosition).getVideo_id().intValue() && adapter != null) {
                    adapter.onLikeEvent(like, currentPosition);
                }
            }
        }));

        // Reply to the transmit-mode request for more videos.
        disposables.add(RxBus.getDefault().subscribe(TransmitEntity.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((TransmitEntity) o);
            }

            public void handle(TransmitEntity entity) throws Exception {
                // Replies are matched to this list by timestamp; a missing list, a null entity or
                // another timestamp is ignored.
                if (transmitEntity == null || entity == null || entity.getTimeMillis() != transmitEntity.getTimeMillis()) {
                    return;
                }
                loadingMore = false;
                // An error clears loadingMore and keeps noMoreVideos false, so the next idle
                // scroll at the end asks again.
                if (entity.getError()) {
                    noMoreVideos = false;
                    return;
                }

                List<VideoDetails> newVideos = entity.getVideos();

                // An empty reply marks the source exhausted and sets reachedEnd if the last page
                // is already current.
                if (newVideos == null || newVideos.size() == 0) {
                    noMoreVideos = true;

                    if (adapter == null) {
                        return;
                    }
                    if (viewPager == null) {
                        return;
                    }
                    if (viewPager.getCurrentItem() ==
                            adapter.getCount() - 1) {
                        reachedEnd = true;
                    }
                } else {
                    // New videos go to the end, and the adapter is created or notified the same
                    // way as on the first load.
                    videos.addAll(videos.size(), newVideos);

                    if (adapter == null) {
                        adapter = new VideoDetailsAdapter(getActivity(), direction, videos);

                        adapter.setDetailsListener(VideoDetailsFragment2.this);
                        adapter.setVideoStatusListener(VideoDetailsFragment2.this);
                        viewPager.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }));

        // Share events, including those posted after a share is reported, go to the adapter.
        disposables.add(RxBus.getDefault().subscribe(ShareEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((ShareEvent) o);
            }

            public void handle(ShareEvent share) throws Exception {
                if (adapter != null) {
                    adapter.onShareEvent(share);
                }
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(DialogShowEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((DialogShowEvent) o);
            }

            public void handle(DialogShowEvent showEvent) throws Exception {
                // When a dialog hides, a logged-in user has no running countdown and the day is
                // incomplete with online time short of the period, the countdown resumes from the
                // remaining time; otherwise the widget is hidden.
                if (!showEvent.isShow() && !awardCountDown.isCounting() && AppPrefs.isLogin(getContext())) {
                    if (!PrefsHelper.isOnlineDayComplete() && PrefsHelper.getLong("extra_key_online_time") != PrefsHelper.getLong("extra_key_current_period_time")) {
                        awardCountDown.setVisibility(View.VISIBLE);
                        awardCountDown.setCountDown(PrefsHelper.getLong("extra_key_current_period_time") - PrefsHelper.getLong("extra_key_online_time"));
                    } else {
                        awardCountDown.setVisibility(View.GONE);
                    }
                }
            }
        }));
        // A non-zero award start restarts the countdown from the full period; a zero start stops a
        // running countdown.
        disposables.add(RxBus.getDefault().subscribe(ZeroTimeEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((ZeroTimeEvent) o);
            }

            public void handle(ZeroTimeEvent event) throws Exception {
                if (PrefsHelper.getOnlineAwardStart() != 0L) {
                    awardCountDown.setVisibility(View.VISIBLE);
                    awardCountDown.setCountDown(PrefsHelper.getLong("extra_key_current_period_time"));
                } else {
                    if (awardCountDown.isCounting()) {
                        awardCountDown.stopCountDown();
                    }
                }
            }
        }));
        // Any OnlineAward event re-runs updateAwardCountDown.
        disposables.add(RxBus.getDefault().subscribe(OnlineAward.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handle((OnlineAward) o);
            }

            public void handle(OnlineAward onlineAward) throws Exception {
                updateAwardCountDown();

            }
        }));
    }

    /**
     * Reports a finished share with its channel; success posts a ShareEvent for the video, which
     * the handler above passes to the adapter, and failures are ignored.
     */
    private void requestFollow(final Integer id, final int channel) {
        disposables.add(RxHelper.subscribe(
                ApiClient.getTokenService().reportShare(
                        id,
                        AppUtils.generateAppSign(),
                        channel),
                new FailureListener<Response<FocusEvent>>() {

                    @Override
                    public void onResult(Response<FocusEvent> result) {
                        RxBus.getDefault().post(new ShareEvent(id));
                    }

                    @Override
                    public void onFailure(Response result) {

                    }
                }));
    }
    /**
     * WEIXIN_CIRCLE maps to 1, WEIXIN to 2 and every other platform to 0.
     */
    private int shareChannelOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return 1;
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * The four helpers turn a null or -1 id into null and pass any other id through.
     */
    private Integer getUserIdParam() {
        return userId == null ||
                userId == -1 ?
                null :
                userId;
    }

    private Integer getSubjectIdParam() {
        return subjectId == null ||
                subjectId == -1 ?
                null :
                subjectId;
    }

    private Integer getMessageIdParam() {
        return messageId == null ||
                messageId == -1 ?
                null :
                messageId;
    }

    private Integer getCategoryIdParam() {
        return categoryId == null ||
                categoryId == -1 ?
                null :
                categoryId;
    }

    /**
     * Shows the transmitted list, selects the page named by the position extra and requests more
     * when that page is last.
     */
    private void initVideoList() {
        if (loadWidget.getIsShown()) {
            loadWidget.hideAll();
        }

        // Marks the data loaded and tells the listener the first uploader before the adapter is
        // attached.
        loaded = true;
        if (listener != null) {
            listener.onUserIdChanged(getCurrentUserId());
        }
        if (adapter == null) {
            adapter = new VideoDetailsAdapter(getActivity(), direction, videos);

            adapter.setDetailsListener(VideoDetailsFragment2.this);
            adapter.setVideoStatusListener(VideoDetailsFragment2.this);

            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // falls back to the first item when the requested position is out of range
        int currentPosition = getActivity().getIntent().getIntExtra("position", 0) < videos.size() ? getActivity().getIntent().getIntExtra("position", 0) : 0;

        // The starting page becomes current without animation, and lastPosition is set to it so
        // the first idle state does not recycle it. Example: position 7 with 5 videos opens page
        // 0.
        currentVideoId = videos.get(currentPosition).getVideo_id();
        viewPager.setCurrentItem(currentPosition, false);
        lastPosition = currentPosition;
        // On a network where playback is not allowed, the starting item is paused if it is already
        // playing.
        if (networkState.getNetworkType() != ConnectivityManager.TYPE_WIFI && !PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
            if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                adapter.pauseItem(viewPager.getCurrentItem());
            }
        }

        // request more videos when the last one is shown
        if (viewPager.getCurrentItem() == videos.size() - 1 && !loadingMore) {
            loadingMore = true;
            RxBus.getDefault().post(Long.valueOf(transmitEntity.getTimeMillis()));
        }
    }

    /**
     * Replaces any previous listener; it is invoked on selection, on loads and in onPageSelected.
     */
    public void setUserIdListener(OnUserIdChangedListener listener) {
        this.listener = listener;
    }

    /**
     * After the base class handles the negative action, the award countdown is refreshed.
     */
    @Override
    public void onNegative() {
        super.onNegative();
        updateAwardCountDown();
    }

    /**
     * Receives the uploader id of the current video, or -1 when no videos are loaded.
     */
    public interface OnUserIdChangedListener {
        void onUserIdChanged(Integer userId);
    }
}
