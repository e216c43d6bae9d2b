/*
 * Shows videos one per page in a vertical pager and drives their playback, comment input, sharing,
 * downloading and an online-award countdown. The list comes either from a TransmitEntity in the
 * activity intent or one video at a time from VideoDetailsPresenter, which follows each video's
 * next_video_id. Page-scroll callbacks pause the current item while a drag starts and play the new
 * item once scrolling settles. Playback also depends on Wi-Fi, the non-Wi-Fi-play preference and
 * the paused flag. When the last page settles, the presenter path requests the next id, while the
 * intent path posts the transmit timestamp on RxBus and appends the TransmitEntity that comes back
 * with the same timestamp. Other RxBus subscriptions pass follow, block, like and share events to
 * the adapter, close the screen on delete or not-interested events, and keep the countdown in line
 * with values stored in PrefsHelper.
 */
package com.seldevo.android.ui.video;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.seldevo.android.R;
import com.seldevo.android.adapter.VideoDetailsPagerAdapter;
import com.seldevo.android.base.BaseFragment;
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
import com.seldevo.android.util.KeyboardHeightObserver;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.NetworkState;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.PeriodAwardDialog;
import com.seldevo.android.view.widget.AwardCountDown;
import com.seldevo.android.view.widget.CommentDialog;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.LoadWidget;
import com.seldevo.android.view.widget.ShareDialog;
import com.seldevo.android.view.widget.StatusDialog;
import com.seldevo.android.view.widget.TestVideoDetailsItem;
import com.seldevo.android.view.widget.VerticalViewPager;
import com.seldevo.android.view.widget.VideoItemCallbacks;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the listener for the pager, the adapter, the downloader, the load widget, the
 * share sheet and the share library, so all of these callbacks run on this one instance and share
 * the fields below.
 */
public class VideoDetailsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, VideoDetailsPagerAdapter.VideoDetailsListener, VideoDetailsView, FileDownloader.DownloadListener2, LoadWidget.OnLoadWidgetClickListener, VerticalViewPager.OnPageChangeListener, ShareDialog.ShareCallback, VideoItemCallbacks.ReloadListener, UMShareListener {

    /**
     * Each call passes the value of currentUserId(), which is -1 while the list is empty. The
     * fragment calls it on page selection, after showDetails adds a result and after
     * loadVideosFromIntent.
     */
    public interface VideoIdListener {
        void onCurrentVideoChanged(Integer userId);
    }

    private View rootView;
    private VerticalViewPager viewPager;
    private FontIconView closeIcon;
    private LoadWidget loadWidget;
    /**
     * Comment input dialog. onHintChanged or onReplyStart creates it on first use, and the
     * keyboard listener hands its draft to the adapter when the keyboard hides.
     */
    private CommentDialog shareDialog;
    private AwardCountDown awardCountDown;

    /**
     * Share sheet, created on the first forward click and then reused. It reports back through the
     * ShareCallback methods this fragment implements.
     */
    private ShareDialog actionSheet;
    private VideoDetailsPagerAdapter adapter;
    /**
     * The pager's backing list, and the list passed to every adapter constructor. Entries are only
     * appended, by the intent, by showDetails or by a matching TransmitEntity, so
     * viewPager.getCurrentItem() indexes straight into it.
     */
    private List<VideoDetails> videos = new ArrayList<>();
    private KeyboardHeightObserver keyboardHeightObserver;
    private VideoIdListener listener;

    private VideoDetailsPresenter presenter;
    /**
     * The ids below are read from intent extras with -1 meaning "not given". The OrNull getters
     * turn -1 into null before the ids reach the presenter.
     */
    private Integer videoId;
    private Integer userId;
    private Integer subjectId;
    private Integer messageId;
    private Integer categoryId;
    private Integer direction;
    private Integer type;
    /**
     * Id of the video on the current page. It is set when the first video arrives and updated on
     * each page selection.
     */
    private Integer currentVideoId;

    /**
     * True when the current page is the last one and nothing more is expected. While it is true, a
     * drag against that page shows the end-of-list toast.
     */
    private boolean reachedEnd = false;
    private boolean dragging = false;
    /**
     * Set once videos are on screen, and exposed through hasLoadedVideos().
     */
    private boolean hasLoaded = false;
    /**
     * True when the intent carried no list. It picks presenter paging over RxBus paging and
     * decides how onPageSelected computes reachedEnd.
     */
    private boolean needsRemoteLoad = false;
    /**
     * Set when a matching TransmitEntity brings back an empty list. It is cleared again when such
     * a reply reports an error.
     */
    private boolean noMoreVideos = false;
    /**
     * Keeps a second timestamp post from going out before the reply to the first has arrived. The
     * matching TransmitEntity handler clears it.
     */
    private boolean endRequested = false;

    /**
     * Page that was current when scrolling last settled. When a different page settles, this one
     * is rewound and reset.
     */
    private int lastPosition = 0;
    private NetworkState networkState;
    private TransmitEntity transmitEntity;
    /**
     * Mirrors onPause/onResume. Every path that starts playback checks it, so late callbacks such
     * as showDetails or onWifiEnabled do not start video while the fragment is paused.
     */
    private boolean paused = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only once per fragment instance; initViews and everything below
        // still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_test_video_details, null, false);
        }
        initViews(rootView);
        List<VideoDetails> transmitVideos = null;
        keyboardHeightObserver = new KeyboardHeightObserver(getActivity());
        // The draft is saved before reset() because reset clears the dialog. showCommentInput
        // then sends it, only when the dialog was submitted with a comment.
        keyboardHeightObserver.setKeyboardListener(new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                // Nothing happens unless a comment dialog has been created. The dialog is
                // dismissed even when the adapter is still null.
                if (shareDialog != null) {
                    if (adapter != null) {
                        adapter.onEditContent(viewPager.getCurrentItem(), shareDialog.getComment());
                        shareDialog.reset();
                        if (shareDialog.isHasComment()) { //更新评论缓存成功后更新UI,需要去除焦点重置为初始状态
                            adapter.showCommentInput(viewPager.getCurrentItem());
                        }
                    }
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onKeyboardShown(int height) {

            }
        });
        registerWifiReceiver();
        registerRxEvents();
        // The intent list path, taken when the extra holds at least one video, makes no network
        // call here and never creates a presenter.
        transmitEntity = (TransmitEntity) getActivity().getIntent().getSerializableExtra("transmit");
        if (transmitEntity != null) {
            transmitVideos = transmitEntity.getVideos();
        }
        if (transmitVideos != null && transmitVideos.size() > 0) {
            // The list is filled only when empty, so a second onCreateView on the same instance
            // does not duplicate the videos it already holds.
            if (videos.isEmpty()) {
                videos.addAll(transmitVideos);
            }
            needsRemoteLoad = false;
            loadVideosFromIntent();
            // With autoDisplayComment set, resumeItem is called on the page that
            // loadVideosFromIntent has just switched to.
            if (getActivity().getIntent().getBooleanExtra("autoDisplayComment", false)) {
                if (adapter != null) {
                    adapter.resumeItem(viewPager.getCurrentItem());
                }
            }
        } else {
            needsRemoteLoad = true;
            // The presenter exists only on this path, which is why onReload and the next-id
            // requests apply only when the screen opened without a list.
            presenter = new VideoDetailsPresenter(getActivity(), VideoDetailsFragment.this);
            presenter.loadDetails(videoId, getUserIdOrNull(), getSubjectIdOrNull(), getMessageIdOrNull(), getCategoryIdOrNull(), type);
        }
        // The stored short-video watch duration is reset to 0 each time the view is created.
        PrefsHelper.putInt("extra_key_watch_short_video_duration", 0);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // An adapter exists only after initViews has run, so networkState is set whenever this
        // branch runs. On Wi-Fi the item plays unless paused. Otherwise it plays if not paused and
        // the preference allows it (default true), and in the remaining cases a playing item is
        // paused.
        if (getUserVisibleHint() && adapter != null) {
            if (!paused && (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI)) {
                adapter.playItem(viewPager.getCurrentItem());
            } else {
                if (!paused && PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                    adapter.playItem(viewPager.getCurrentItem());
                } else {
                    if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                        adapter.pauseItem(viewPager.getCurrentItem());
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is cleared before the play decision, so the item can start right away. Unlike
        // setUserVisibleHint, the non-Wi-Fi branch here pauses without first checking
        // isItemPlaying.
        paused = false;
        if (getUserVisibleHint() && adapter != null) {
            if (networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                adapter.playItem(viewPager.getCurrentItem());
            } else {
                if (PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                    adapter.playItem(viewPager.getCurrentItem());
                } else {
                    adapter.pauseItem(viewPager.getCurrentItem());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before pausing the item, so a play request that arrives during the pause,
        // for example when scrolling settles, is ignored.
        paused = true;
        if (adapter != null) {
            adapter.pauseItem(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // With stayOnSchedule set, the current item's player is kept through releaseOthers and
            // only the other items are released. Otherwise every item is released.
            if (transmitEntity != null && transmitEntity.getStayOnSchedule()) {
                adapter.releaseOthers(viewPager.getCurrentItem());
            } else {
                adapter.releaseAll();
            }
        }
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.removeLayoutListener();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (presenter != null) {
            presenter.release();
        }
        LoadingDialogManager.getInstance().dismissLoading();
        UMShareAPI.get(getActivity()).release();
        // The countdown timer is stopped last, after the share library has been released.
        awardCountDown.disposeTimer();
    }

    /**
     * Posts the current video's own position field, not the pager index, together with the
     * transmit timestamp. It does nothing on the presenter path, where transmitEntity is null.
     */
    public void postScrollToCurrent() {
        if (transmitEntity != null) {
            RxBus.getInstance().post(new ScrollToItemEntity().setPosition(videos.get(viewPager.getCurrentItem()).getPosition()).setTimeMillis(transmitEntity.getTimeMillis()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels stays 0 while a drag on the last page cannot move, so the toast
        // shows only when the user pulls past the end.
        if (reachedEnd && dragging && positionOffsetPixels == 0) {
            ToastUtils.getInstance().showToast("已经到底啦");
        }
    }

    @Override
    public void onPageSelected(int position) {
        Logger.logWarn("TAGG", "onPageSelected=" + position);
        if (adapter != null) {
            // Example: with 5 videos, position 4 is the last page. On the presenter path that page
            // always counts as the end. On the intent path it counts only once noMoreVideos is
            // set.
            if (position == adapter.getCount() - 1) {
                if (needsRemoteLoad) {
                    reachedEnd = true;
                } else {
                    if (noMoreVideos) {
                        reachedEnd = true;
                    } else {
                        reachedEnd = false;
                    }
                }
            } else {
                reachedEnd = false;
            }
        } else {
            reachedEnd = false;
        }
        // This unboxes both ids, so currentVideoId must already be set, which showDetails and
        // loadVideosFromIntent do.
        if (videos.get(position).getVideo_id().intValue() != currentVideoId.intValue()) {
            currentVideoId = videos.get(position).getVideo_id();
        }
        if (listener != null) {
            listener.onCurrentVideoChanged(currentUserId());
        }
    }

    /**
     * Starts true and is reset when scrolling settles. The drag state uses it to pause the current
     * item only once per gesture, even though state 1 can repeat.
     */
    private boolean scrollStarted = true;

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // State values follow ViewPager's idle (0), dragging (1) and settling (2) constants.
            case 0://滑动结束
                scrollStarted = true;
                Logger.logWarn("TAGG", "滑动结束");
                dragging = false;
                // Playback follows the same rule as elsewhere: Wi-Fi, or the non-Wi-Fi preference
                // (default true), and not paused.
                if ((networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
                    if (!paused) {
                        adapter.playItem(viewPager.getCurrentItem());
                    }
                }
                // Example: after a swipe from page 2 to page 3, page 2 is seeked to 0, reset and
                // refreshed, and lastPosition becomes 3. The count check skips a stale index.
                if (lastPosition < adapter.getCount() && lastPosition != viewPager.getCurrentItem()) {
                    adapter.seekItem(lastPosition, 0L);
                    adapter.resetItem(lastPosition);
                    adapter.refreshItem(lastPosition);
                }
                lastPosition = viewPager.getCurrentItem();
                // A next_video_id of -1 ends presenter paging. A repeated settle on the last page
                // can request the same id again, but showDetails drops a result whose id equals
                // the last video's id.
                if (viewPager.getCurrentItem() == videos.size() - 1) {
                    if (needsRemoteLoad) {
                        if (videos.get(viewPager.getCurrentItem()).getNext_video_id() != -1) {
                            presenter.loadDetails(videos.get(viewPager.getCurrentItem()).getNext_video_id(), getUserIdOrNull(), getSubjectIdOrNull(), getMessageIdOrNull(), getCategoryIdOrNull(), type);
                        }
                    } else if (!noMoreVideos && !endRequested){
                        // The timestamp is posted on its own as a Long. The reply is expected as a
                        // TransmitEntity carrying the same timeMillis, which the subscription in
                        // registerRxEvents checks for.
                        endRequested = true;
                        RxBus.getInstance().post(transmitEntity.getTimeMillis());
                    }
                }
                break;
            case 1://正在滑动
                dragging = true;
                // Starting a drag closes any open comment dialog before the current item is
                // paused.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                Logger.logWarn("TAGG", "手势滑动");
                if (scrollStarted) {
                    scrollStarted = false;
                    if (adapter != null) {
                        adapter.pauseItem(viewPager.getCurrentItem());
                    }
                }
                break;
            case 2://松手后切换界面
                dragging = false;
                Logger.logWarn("TAGG", "界面切换");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                // While the current item's comment input is visible, a tap on close only dismisses
                // the dialog and does not leave the screen.
                if (adapter == null || !adapter.isInputVisible(viewPager.getCurrentItem())) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Presenter callback for one loaded video.
     */
    @Override
    public void showDetails(VideoDetails details) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The load widget is hidden, so later showError calls that are not -4 no longer show
        // anything.
        if (loadWidget.getIsShown()) loadWidget.hideAll();
        hasLoaded = true;
        boolean addNew = true;
        if (videos.size() > 0) {
            // A result with the same id as the last entry is not added again, though the adapter
            // is still notified and the listener still called.
            if (details.getVideo_id().intValue() == videos.get(videos.size() - 1).getVideo_id().intValue()) {
                addNew = false;
            }
        }
        if (addNew) {
            videos.add(details);
        }
        if (listener != null) {
            listener.onCurrentVideoChanged(currentUserId());
        }
        if (adapter == null) {
            adapter = new VideoDetailsPagerAdapter(getActivity(), direction, videos);
            adapter.setListener(VideoDetailsFragment.this);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Only the first video starts playback and requests its successor right away. Example: id
        // 10 with next 11 arrives, the list becomes [10] and 11 is requested. When 11 arrives the
        // list is [10, 11], and nothing more is fetched until the user settles on page 1.
        if (videos.size() == 1) {
            currentVideoId = videos.get(0).getVideo_id();
            if (!paused && ((networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true))) {
                adapter.playItem(0);
            } else {
                if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                    adapter.pauseItem(viewPager.getCurrentItem());
                }
            }
            if (viewPager.getCurrentItem() == videos.size() - 1) {
                if (videos.get(viewPager.getCurrentItem()).getNext_video_id() != -1) {
                    presenter.loadDetails(videos.get(viewPager.getCurrentItem()).getNext_video_id(), getUserIdOrNull(), getSubjectIdOrNull(), getMessageIdOrNull(), getCategoryIdOrNull(), type);
                }
            }
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Code -4 shows a status dialog with the message and finishes the activity when that
        // dialog is dismissed. Other errors appear in the load widget only while it is still
        // showing, which is before the first video arrives.
        if (errorCode == -4) {
            LoadingDialogManager.getInstance().showLoading(getActivity(), errorMsg, 2).setDismissCallback(new StatusDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    getActivity().finish();
                }
            }).show();
        } else if (loadWidget.getIsShown()) {
            loadWidget.showError(errorMsg);
        }
    }


    @Override
    public void onReload() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only the presenter path can reload, and it always restarts from the videoId in the
        // intent.
        if (presenter == null) return;
        loadWidget.showLoading();
        presenter.loadDetails(videoId, getUserIdOrNull(), getSubjectIdOrNull(), getMessageIdOrNull(), getCategoryIdOrNull(), type);
    }

    @Override
    public void onShareTarget(SHARE_MEDIA media) {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            // The share URL gets the signed-in user's id appended. Log output of the URL goes to
            // the TAG tag.
            String url = AppTextUtils.appendUid(videos.get(viewPager.getCurrentItem()).getShare_url(), AppPrefs.getUserId(getContext()));
            Log.d("TAG", url);
            String cover = videos.get(viewPager.getCurrentItem()).getCover_img();
            String text = "邀新奖8元，边看视频边赚钱";
            String description = "邀新奖8元，边看视频边赚钱";
            if (videos.get(viewPager.getCurrentItem()).isNewYearVideo()) {
                // The expiration time is stored in seconds and compared in milliseconds. Example:
                // a stored 100 gives a 100000 ms deadline, and the holiday text is used only while
                // the current time is below it.
                long endTime = PrefsHelper.getLong("extra_key_new_year_video_expiration_time");
                long diffTime = endTime * 1000 - System.currentTimeMillis();
                if (diffTime > 0) {
                    text = "新年快乐,红包拿好!";
                    description = "没什么,就想送你一个新年红包!";
                }
            }
            // A non-empty video title takes the title slot; otherwise the chosen default text is
            // used. The description always comes from the defaults.
            String title = TextUtils.isEmpty(videos.get(viewPager.getCurrentItem()).getTitle()) ? text : videos.get(viewPager.getCurrentItem()).getTitle();
            ShareHelper.shareWithListener(getActivity(), url, title, description, cover, media, this);
        } else {
            ToastUtils.getInstance().showToast("分享失败");
        }
    }

    @Override
    public void onLater() {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the nickname in brackets, a fixed phrase, the title in brackets
            // or a fallback word, and then the brief share URL.
            String copyText = "[" + videos.get(viewPager.getCurrentItem()).getNickname() + "]" + "在每日一乐发布了" + (TextUtils.isEmpty(videos.get(viewPager.getCurrentItem()).getTitle()) ? "视频" : "【" + videos.get(viewPager.getCurrentItem()).getTitle() + "】") + videos.get(viewPager.getCurrentItem()).getBrief_share_url();
            cmb.setText(copyText);
            ToastUtils.getInstance().showToast("复制链接成功");
        }
    }

    @Override
    public void onPermissionGranted() {
        if (videos.get(viewPager.getCurrentItem()) != null) {
            // Saves into DCIM/Camera on external storage, creating the folder first if it is
            // missing.
            String savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileDownloader.getInstance(getActivity()).setListener(this).downloadToPath(videos.get(viewPager.getCurrentItem()).getPublic_video_down_url(), savePath);
            // The loading dialog is set not to auto-dismiss, so it stays until onSuccess or
            // onFailure shows the next status.
            LoadingDialogManager.getInstance().showLoading(getActivity(), "正在下载", 1).setAutoDismiss(false).show();
        }
    }

    /**
     * Public hook to restart the current item. It does nothing while paused or before an adapter
     * exists.
     */
    public void resumePlayback() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (adapter != null && !paused) {
            adapter.playItem(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onSuccess(String name, BigInteger totalBytes, String savePath) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // name is joined to savePath without a separator, so savePath must end with '/' as the one
        // built in onPermissionGranted does.
        String path = savePath + name;
        LoadingDialogManager.getInstance().showLoading(getActivity(), "下载成功", 3).show();
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // The media-scanner broadcast adds the downloaded file to the device's media index.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onFailure(String errorMsg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LoadingDialogManager.getInstance().showLoading(getActivity(), "下载失败:" + errorMsg, 2).show();
    }

    @Override
    public void onForwardClick() {
        if (actionSheet == null) {
            // The sheet is created with the direction read in initViews. The listener is set again
            // on every show.
            actionSheet = new ShareDialog(getActivity(), direction);
        }
        actionSheet.setShareListener(this);
        actionSheet.show(videos.get(viewPager.getCurrentItem()).getVideo_id());
    }

    public void dismissCommentDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * The close icon turns grey on a light bar and white on a dark bar. Each method calls
     * setTextColor only when the paint's color differs from the target.
     */
    @Override
    public void onBarLight() {
        if (closeIcon.getPaint() != null && closeIcon.getPaint().getColor() != Color.parseColor("#999999")) {
            closeIcon.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onBarDark() {
        if (closeIcon.getPaint() != null && closeIcon.getPaint().getColor() != Color.parseColor("#ffffff")) {
            closeIcon.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onHintChanged(String text) {
        if (shareDialog == null) {
            shareDialog = new CommentDialog(getActivity());
        }
        shareDialog.showWithHint(text);
    }

    /**
     * Only the hint is shown; the text argument is not used here.
     */
    @Override
    public void onReplyStart(String text, String hint) {
        if (shareDialog == null) {
            shareDialog = new CommentDialog(getActivity());
        }
        shareDialog.showWithHint(hint);
    }

    @Override
    public void onItemChanged(TestVideoDetailsItem item) {
        if (!paused && ((networkState.getNetworkType() == ConnectivityManager.TYPE_WIFI) || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true))) {
            item.pauseVideo();
        } else {
            if (!paused) {
                adapter.playItem(viewPager.getCurrentItem());
            }
        }
    }

    /**
     * The value passed as currentIndex is stored as the current video's comment total and pushed
     * to the adapter when the current page exists.
     */
    @Override
    public void onCommentTotalChanged(int currentIndex) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (videos != null && videos.get(viewPager.getCurrentItem()) != null) {
            videos.get(viewPager.getCurrentItem()).setUser_comment_total(currentIndex);
        }
        if (adapter != null && adapter.getCount() > viewPager.getCurrentItem()) {
            adapter.setCommentCount(viewPager.getCurrentItem(), currentIndex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the share library so that a share started from
        // this fragment can finish and reach the UMShareListener methods.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.getInstance().showToast("分享成功!");
        // The share is reported with the channel code from shareTypeOf; a successful report then
        // posts a ShareEvent.
        followUser(videos.get(viewPager.getCurrentItem()).getVideo_id(), shareTypeOf(share_media));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.getInstance().showToast("分享失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.getInstance().showToast("分享取消!");
    }

    //------------------------------------------------------------------------------ 初始化数据/UI ============================================================================================


    private void initViews(View rootView) {
        // Ids default to -1 when the extra is missing, and type also defaults to -1. These values
        // feed every presenter.loadDetails call.
        videoId = getActivity().getIntent().getIntExtra("videoId", -1);
        userId = getActivity().getIntent().getIntExtra("user_id", -1);
        subjectId = getActivity().getIntent().getIntExtra("subject_id", -1);
        messageId = getActivity().getIntent().getIntExtra("message_id", -1);
        categoryId = getActivity().getIntent().getIntExtra("category_id", -1);
        direction = getActivity().getIntent().getIntExtra("direction", 0);
        direction = 1;
        type = getActivity().getIntent().getIntExtra("type", -1);
        networkState = new NetworkState(getActivity());

        loadWidget = rootView.findViewById(R.id.loadWidget);
        closeIcon = rootView.findViewById(R.id.close);
        viewPager = rootView.findViewById(R.id.viewPager);

        loadWidget.setOnLoadWidgetClickListener(this);
        // One page on each side stays attached, so the neighbouring items exist while the current
        // one plays.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(this);
        viewPager.setOnViewPagerItemClickListener(this);
        closeIcon.setOnClickListener(this);

        //初始化倒计时时间
        awardCountDown = (AwardCountDown) rootView.findViewById(R.id.AwardCountDown);
        // The countdown is set up as soon as its view is found, before any video has loaded.
        refreshAwardCountDown();
        setupAwardClick();
    }

    /**
     * Example, logged in with the day not complete: a stored period target of 600 and online time
     * of 240 give a countdown of 360 in the same units. When the day is complete the widget is
     * hidden. Logged out, it stays visible but stopped, and a tap leads to login.
     */
    public void refreshAwardCountDown() {
        if(AppPrefs.isLogin(getContext())){
            if (!PrefsHelper.isOnlineDayComplete()) {
                long nextPeriod = PrefsHelper.getLong("extra_key_current_period_time");
                long currentOnLine = PrefsHelper.getLong("extra_key_online_time");
                long countDownTime = nextPeriod -  currentOnLine;
                awardCountDown.setVisibility(View.VISIBLE);
                awardCountDown.setCountDown(countDownTime);
            } else {
                awardCountDown.setVisibility(View.GONE);
            }
        } else {
            awardCountDown.setVisibility(View.VISIBLE);
            awardCountDown.stopCountDown();
        }
    }

    /**
     * When logged in, a tap claims the award only after the countdown has finished. When logged
     * out, a tap opens LoginActivity.
     */
    public void setupAwardClick() {
        awardCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void requestOnlineAward() {
        // The request is signed with AppUtils.generateAppSign(). An unauthorized reply is posted
        // as a CodeEvent. Other failures show a toast only when the message equals the
        // network-anomaly string.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().receiveOnlineAward(AppUtils.generateAppSign()), new UnauthorizedListener(){

            @Override
            public void onResult(Object result) {
                handleOnlineAward((Response<OnlineAward>) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                if (response.getMsg().equals(getString(R.string.network_anomaly))) {
                    ToastUtils.getInstance().showToast(getString(R.string.network_anomaly));
                }
            }

            public void handleOnlineAward(Response<OnlineAward> onlineAwardResponse) {
                // A coin of 0 means a repeated claim. If the server's next and last both match the
                // stored values, the user is only told to wait. Otherwise the server's period
                // values replace the stored ones and the online time restarts at 0.
                if (onlineAwardResponse.data.getCoin() == 0) {
                    //出现重复领取接口返回当前时间段的
                    //先判断当前的时间段是否和本地一样,如果一样就不更新当前
                    long currentPeriodTime = PrefsHelper.getLong("extra_key_current_period_time");
                    long lastTime = PrefsHelper.getLong("extra_key_last_time");
                    if (currentPeriodTime == onlineAwardResponse.data.getNext() && lastTime == onlineAwardResponse.data.getLast()) {
                        ToastUtils.getInstance().showToast("请稍后再领取");
                    } else {
                        PrefsHelper.putLong("extra_key_last_time", onlineAwardResponse.data.getLast());
                        PrefsHelper.putLong("extra_key_online_award_start", onlineAwardResponse.data.getNext());
                        PrefsHelper.putLong("extra_key_current_period_time", onlineAwardResponse.data.getNext());
                        PrefsHelper.putLong("extra_key_current_period_award_coin", onlineAwardResponse.data.getNextCoin());
                        PrefsHelper.putLong("extra_key_online_time", 0L);
                    }
                } else {
                    // On a real award the same five values are stored and the online time restarts
                    // at 0 before the award dialog shows the coin count.
                    PrefsHelper.putLong("extra_key_online_time", 0L);
                    PrefsHelper.putLong("extra_key_current_period_time", onlineAwardResponse.data.getNext());
                    PrefsHelper.putLong("extra_key_online_award_start", onlineAwardResponse.data.getNext());
                    PrefsHelper.putLong("extra_key_current_period_award_coin", onlineAwardResponse.data.getNextCoin());
                    PrefsHelper.putLong("extra_key_last_time", onlineAwardResponse.data.getLast());
                    PeriodAwardDialog.newInstance(PeriodAwardDialog.TYPE_AWARDED).setAwardCoin(onlineAwardResponse.data.getCoin()).showDialog(getFragmentManager());
                }
            }
        }));
    }

    /**
     * Every subscription is added to disposables, so they share the fragment's disposal. They are
     * registered once per onCreateView.
     */
    public void registerRxEvents() {
        disposables.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer<FocusEvent>() {
            @Override
            public void accept(FocusEvent focusEvent) throws Exception {
                handleFocusEvent(focusEvent);
            }

            public void handleFocusEvent(FocusEvent focusEvent) throws Exception {
                if (adapter != null) {
                    adapter.onFocusEvent(focusEvent);
                }
                // The follow toast shows only when this activity is on top, so instances further
                // back still update their adapter without showing a toast.
                if(CommonUtils.isTopActivity(getActivity(),getActivity().getComponentName().getClassName())){
                    if(focusEvent.getIsFollow() == 1) {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), "关注成功", 3).show();
                    } else {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), "取消关注成功", 3).show();
                    }
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(BlackEvent.class, new Consumer<BlackEvent>() {
            @Override
            public void accept(BlackEvent blackEvent) throws Exception {
                handleBlackEvent(blackEvent);
            }

            public void handleBlackEvent(BlackEvent blackEvent) throws Exception {
                if (adapter != null) {
                    adapter.onBlackEvent(blackEvent);
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                handleLoginSuccess(event);
            }

            public void handleLoginSuccess(String event) throws Exception {
                event.equals("login_success");
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(VoteEvent.class, new Consumer<VoteEvent>() {
            @Override
            public void accept(VoteEvent voteEvent) throws Exception {
                handleVoteEvent(voteEvent);
            }

            public void handleVoteEvent(VoteEvent voteEvent) throws Exception {

            }
        }));

        disposables.add(RxBus.getInstance().subscribe(BindMobileEvent.class, new Consumer<BindMobileEvent>() {
            @Override
            public void accept(BindMobileEvent bindMobileEvent) throws Exception {
                handleBindMobileEvent(bindMobileEvent);
            }

            public void handleBindMobileEvent(BindMobileEvent bindMobileEvent) throws Exception {

            }
        }));

        disposables.add(RxBus.getInstance().subscribe(UnInsterestedEvent.class, new Consumer<UnInsterestedEvent>() {
            @Override
            public void accept(UnInsterestedEvent interestedEvent) throws Exception {
                handleUnInsterestedEvent(interestedEvent);
            }

            // The screen closes only when the event names the video on the current page.
            public void handleUnInsterestedEvent(UnInsterestedEvent interestedEvent) throws Exception {
                int currentPosition = viewPager.getCurrentItem();
                if (currentPosition >= 0) {
                    if (interestedEvent.video_id.intValue() == videos.get(currentPosition).getVideo_id().intValue()) {
                        getActivity().finish();
                    }
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(DelVideoEvent.class, new Consumer<DelVideoEvent>() {
            @Override
            public void accept(DelVideoEvent delVideoEvent) throws Exception {
                handleDelVideoEvent(delVideoEvent);
            }

            // Any DelVideoEvent closes the screen, whatever video it names.
            public void handleDelVideoEvent(DelVideoEvent delVideoEvent) throws Exception {
                getActivity().finish();
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(LikeEvent.class, new Consumer<LikeEvent>() {
            @Override
            public void accept(LikeEvent likeEvent) throws Exception {
                handleLikeEvent(likeEvent);
            }

            public void handleLikeEvent(LikeEvent likeEvent) throws Exception {
                int currentPosition = viewPager.getCurrentItem();
                if (currentPosition >= 0) {
                    // Likes are applied only when they match the current page's video, and then at
                    // that position.
                    if (likeEvent.video_id.intValue() == videos.get(currentPosition).getVideo_id().intValue()) {
                        if (adapter != null) {
                            adapter.onLikeEvent(likeEvent, currentPosition);
                        }
                    }
                }
            }
        }));


        disposables.add(RxBus.getInstance().subscribe(TransmitEntity.class, new Consumer<TransmitEntity>() {
            @Override
            public void accept(TransmitEntity transmitEntity) throws Exception {
                handleTransmitEntity(transmitEntity);
            }

            public void handleTransmitEntity(TransmitEntity transmitEntity) throws Exception {
                // Replies are matched by timestamp to this screen's own TransmitEntity, so lists
                // meant for other screens are ignored. A matching reply always clears
                // endRequested, which allows the next request.
                if (VideoDetailsFragment.this.transmitEntity != null && transmitEntity != null && transmitEntity.getTimeMillis() == VideoDetailsFragment.this.transmitEntity.getTimeMillis()) {
                    endRequested = false;
                    // On an error noMoreVideos is cleared, so settling on the last page posts the
                    // request again.
                    if (transmitEntity.getError()) {
                        noMoreVideos = false;
                    } else {
                        List<VideoDetails> videoDetailsList = transmitEntity.getVideos();
                        if (videoDetailsList != null && videoDetailsList.size() != 0) {
                            // New videos go after the existing ones, so current pager positions
                            // stay valid.
                            videos.addAll(videos.size(), videoDetailsList);
                            if (adapter == null) {
                                adapter = new VideoDetailsPagerAdapter(getActivity(), direction, videos);
                                adapter.setListener(VideoDetailsFragment.this);
                                viewPager.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty list marks the end. reachedEnd is set right away if the
                            // user is already on the last page, because onPageSelected will not
                            // run again for it.
                            noMoreVideos = true;
                            if (adapter != null && viewPager != null && viewPager.getCurrentItem() == adapter.getCount() - 1) {
                                reachedEnd = true;
                            }
                        }
                    }
                }
            }
        }));


        disposables.add(RxBus.getInstance().subscribe(ShareEvent.class, new Consumer<ShareEvent>() {
            @Override
            public void accept(ShareEvent shareEvent) throws Exception {
                handleShareEvent(shareEvent);
            }

            public void handleShareEvent(ShareEvent shareEvent) throws Exception {
                if (adapter != null) {
                    adapter.onShareEvent(shareEvent);
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(DialogShowEvent.class, new Consumer<DialogShowEvent>() {
            @Override
            public void accept(DialogShowEvent dialogShowEvent) throws Exception {
                handleDialogShowEvent(dialogShowEvent);
            }

            public void handleDialogShowEvent(DialogShowEvent event) throws Exception {
                // The countdown restarts only after a dialog closes, while nothing is counting and
                // the user is logged in. Example: a period target of 600 with online time 600
                // hides the widget instead of starting a zero countdown.
                if (!event.isShow()) {
                    if (!awardCountDown.isCounting() && AppPrefs.isLogin(getContext())) {
                        if (!PrefsHelper.isOnlineDayComplete() && PrefsHelper.getLong("extra_key_online_time") != PrefsHelper.getLong("extra_key_current_period_time")) {
                            awardCountDown.setVisibility(View.VISIBLE);
                            awardCountDown.setCountDown(PrefsHelper.getLong("extra_key_current_period_time") - PrefsHelper.getLong("extra_key_online_time"));
                        } else {
                            awardCountDown.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }));
        disposables.add(RxBus.getInstance().subscribe(ZeroTimeEvent.class, new Consumer<ZeroTimeEvent>() {
            @Override
            public void accept(ZeroTimeEvent zeroTimeEvent) throws Exception {
                handleZeroTimeEvent(zeroTimeEvent);
            }

            public void handleZeroTimeEvent(ZeroTimeEvent event) throws Exception {
                // A non-zero award start restarts the countdown from the full stored period time,
                // with no online time subtracted. Otherwise a running countdown is stopped.
                if (PrefsHelper.getOnlineAwardStart() != 0) {
                    awardCountDown.setVisibility(View.VISIBLE);
                    awardCountDown.setCountDown(PrefsHelper.getLong("extra_key_current_period_time"));
                } else {
                    if (awardCountDown.isCounting()) {
                        awardCountDown.stopCountDown();
                    }
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(OnlineAward.class, new Consumer<OnlineAward>() {
            @Override
            public void accept(OnlineAward onlineAward) throws Exception {
                handleOnlineAward(onlineAward);
            }

            public void handleOnlineAward(OnlineAward awardMessageEvent) throws Exception {
                refreshAwardCountDown();
            }
        }));

    }


    /**
     * Reports the share of videoId with the channel code. On success it posts a ShareEvent, which
     * the ShareEvent subscription passes to the adapter. A failure does nothing.
     */
    private void followUser(Integer videoId, int type) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().reportShare(videoId, AppUtils.generateAppSign(), type), new FailureListener<Response<FocusEvent>>() {
            @Override
            public void onResult(Response<FocusEvent> followMe) {
                RxBus.getInstance().post(new ShareEvent(videoId));
            }

            @Override
            public void onFailure(Response response) {

            }
        }));
    }

    /**
     * WEIXIN_CIRCLE maps to 1, WEIXIN to 2 and any other channel to 0.
     */
    private int shareTypeOf(SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return 1;
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            return 2;
        }
        return 0;
    }

    /**
     * Example: 7 gives 7, while -1 or null gives null. The three getters below follow the same
     * rule for their own ids.
     */
    private Integer getUserIdOrNull() {
        return userId != null ? userId != -1 ? userId : null : null;
    }

    private Integer getSubjectIdOrNull() {
        return subjectId != null ? subjectId != -1 ? subjectId : null : null;
    }

    private Integer getMessageIdOrNull() {
        return messageId != null ? messageId != -1 ? messageId : null : null;
    }

    private Integer getCategoryIdOrNull() {
        return categoryId != null ? categoryId != -1 ? categoryId : null : null;
    }

    /**
     * Becomes true after the first list is shown, on either path, and never goes back to false.
     */
    public boolean hasLoadedVideos() {
        return hasLoaded;
    }

    /**
     * Returns -1 for an empty list. Otherwise it returns the user id of the video on the current
     * page.
     */
    public Integer currentUserId() {
        if (videos == null || videos.size() == 0) {
            return -1;
        }
        return videos.get(viewPager.getCurrentItem()).getUser_id();
    }

    @Override
    public void onWifiDisabled() {
        // Losing Wi-Fi pauses a playing item whatever the preference is. The notice shows only
        // while the fragment is visible to the user.
        if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
            adapter.pauseItem(viewPager.getCurrentItem());
        }
        if (getUserVisibleHint()) {
            ToastUtils.getInstance().showNotice("当前为非WiFi环境", false);
        }
    }

    @Override
    public void onWifiEnabled() {
        // Wi-Fi coming back plays the current item only when the fragment is visible and not
        // paused. The preference is not consulted.
        if (adapter != null && getUserVisibleHint() && !paused) {
            adapter.playItem(viewPager.getCurrentItem());
        }
    }

    private void loadVideosFromIntent() {
        if (loadWidget.getIsShown()) loadWidget.hideAll();
        hasLoaded = true;
        if (listener != null) {
            listener.onCurrentVideoChanged(currentUserId());
        }
        // The "position" extra is used only when it is below the list size. Example: with 3
        // videos, 5 falls back to 0 and 2 stays 2.
        int index = getActivity().getIntent().getIntExtra("position", 0) < videos.size() ? getActivity().getIntent().getIntExtra("position", 0) : 0;
        if (adapter == null) {
            adapter = new VideoDetailsPagerAdapter(getActivity(), direction, videos, index);
            adapter.setListener(VideoDetailsFragment.this);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        currentVideoId = videos.get(index).getVideo_id();
        // The jump to the start page is not animated, and lastPosition is set to match so the
        // first settle does not rewind this page.
        viewPager.switchToItem(index, false);
        lastPosition = index;
        // Off Wi-Fi, with non-Wi-Fi play turned off, a playing item is paused.
        if (networkState.getNetworkType() != ConnectivityManager.TYPE_WIFI && !PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true)) {
            if (adapter != null && adapter.isItemPlaying(viewPager.getCurrentItem())) {
                adapter.pauseItem(viewPager.getCurrentItem());
            }
        }
        // Starting on the last page requests more videos straight away instead of waiting for a
        // scroll to settle there.
        if (viewPager.getCurrentItem() == videos.size() - 1) {
            if (!endRequested) {
                endRequested = true;
                RxBus.getInstance().post(transmitEntity.getTimeMillis());
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setVideoIdListener(VideoIdListener listener) {
        this.listener = listener;
    }

    @Override
    public void showWarning(int warning, String message) {

    }

    @Override
    public void showNotInterested() {

    }

    @Override
    public void showVideoDeleted() {

    }

    @Override
    public void showStatus(int statusType, Integer statusValue) {

    }

    @Override
    public void showLikeState(boolean needUpdate, Integer videoId, int likeState) {

    }

    @Override
    public void onProgress(int position) {

    }

    /**
     * Hides the comment input at the given position, not necessarily the current page, and does
     * nothing before an adapter exists.
     */
    public void onHideCommentInput(int position) {
        if (adapter != null) {
            adapter.hideCommentInput(position);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    public void onDialogCancel() {

    }
}
