/*
 * Plays videos inline in a pull-to-refresh RecyclerView list, one row at a time, through a shared
 * CustomMediaPlayer obtained from PlayerManager. It supplies the list's view types and bindings
 * and treats one row as currentPosition. Visibility callbacks (onMaxItemVisible,
 * onFirstVisibleItemChanged) lead to attachSurface, and onSurfaceTextureAvailable then binds the
 * texture and either prepares the player (prepareItem, then onPrepared, then startPlayback) or
 * starts it directly. Shared fields such as pendingPosition, surfaceTexture, paused, visible,
 * autoPlay, keepState and dialogShowCount gate every start, and RxBus events keep like, comment,
 * follow and share data in step with the items and the TransmitEntity snapshot. The host must call
 * setItemCallback before setupList, forward onResume/onPause/setVisible, and call release at the
 * end.
 */
package com.seldevo.android.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.databinding.CategoryVideoBinding;
import com.seldevo.android.databinding.ItemFocusVideoBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.entity.ScrollToItemEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.maininterface.ScreenStateMonitor;
import com.seldevo.android.maininterface.VideoShareView;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.rx.event.DelVideoEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.ShareEvent;
import com.seldevo.android.rx.event.UnInsterestedEvent;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.ActivityTransitions;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.EasyTransitionOptions;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.NetworkState;
import com.seldevo.android.util.PlayerManager;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.ShareDialog;
import com.seldevo.android.view.loadmore.AdapterContracts;
import com.seldevo.android.view.loadmore.PtrRecyclerManager;
import com.seldevo.android.view.widget.CustomMediaPlayer;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.net.ApiClient;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.VisibleItemListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One instance serves as the texture listener, screen listener, share listener, view-type
 * provider, page listener and every player callback. Player callbacks carry no row index, so they
 * always act on currentPosition, which must point at the row whose TextureView the player is
 * drawing into.
 */
public class VideoListPlayer implements TextureView.SurfaceTextureListener, ScreenStateMonitor.ScreenListener,
        VideoShareView, AdapterContracts.ViewTypeProvider<SeldevoVideoEntity>, PLOnCompletionListener, PLOnErrorListener,
        PLOnInfoListener, PLOnPreparedListener, PLOnVideoFrameListener,
        PLOnVideoSizeChangedListener, UMShareListener, VisibleItemListener {

    /**
     * Passed to PtrRecyclerManager in setupList, so it must be set first; the BlackEvent handler
     * also calls its loadMore.
     */
    private AdapterContracts.RefreshCallback itemCallback;
    public Activity activity;
    private LoadingListener rxLifecycle;
    private NetworkState networkUtil;
    /**
     * Created in setupList; most methods and event handlers dereference it without a null check,
     * so setupList has to run before lifecycle calls or list events arrive.
     */
    protected PtrRecyclerManager<SeldevoVideoEntity> videoList;
    /**
     * Snapshot of the list items handed to VideoDetailsActivity; event handlers mirror count and
     * flag changes into it at the positions it reports for a video or user id.
     */
    protected TransmitEntity transmit;
    /**
     * Adapter index of the row that owns the TextureView and the player, or null when no row does.
     * It is set by attachSurface and onMaxItemVisible, and cleared by scrollToTop and when that
     * row is removed.
     */
    private Integer currentPosition;
    public CompositeDisposable disposable;
    /**
     * Renderer for normal video rows: FocusVideoBinder for TYPE_DETAIL and VideoCategoryBinder for
     * TYPE_LIST and TYPE_FEED. It stays null for any other type value.
     */
    private BaseItemRenderer viewController;
    /**
     * Renderer for end rows, which getViewType marks by a video id of 0.
     */
    private BaseItemRenderer completedController;
    /**
     * Mode given to the constructor. It picks the renderers and the progress interval, decides
     * whether a Handler exists, and is forwarded to the detail activity as the "type" extra.
     */
    public int type;
    public static int TYPE_LIST = 1;
    public static int TYPE_DETAIL = 3;
    public static int TYPE_FEED = 5;
    private FragmentManager fragmentManager;
    /**
     * Texture delivered by the attached TextureView. While it is null, startPlayback attaches a
     * TextureView instead of starting the player.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Surface built around the texture and handed to the player; bindSurface replaces it and
     * releases the old one.
     */
    private Surface playerSurface;
    private CustomMediaPlayer player;
    /**
     * Video id from the last onVideoShare; onResult reports the completed share for it.
     */
    private Integer shareVideoId;
    private String className;
    /**
     * Cover location and transition options captured in openVideoDetails and sent to the detail
     * activity as extras for its enter animation.
     */
    private EasyTransitionOptions transitionOptions;
    private int startX;
    private int startY;

    /**
     * Created only for TYPE_LIST and TYPE_FEED, so progress polling runs only in those modes;
     * every use checks it for null.
     */
    private Handler handler = null;

    private ScreenStateMonitor lifecycleHelper;

    /**
     * Row to restore when this screen resumes. scrollToPosition and openVideoDetails set it,
     * onResume consumes and clears it, and BlackEvent and row removal reset it.
     */
    private Integer pendingPosition = null;

    /**
     * Set by the host; while it is false, isPlayable fails and onSurfaceTextureAvailable drops the
     * texture.
     */
    protected boolean visible = false;
    /**
     * Switched off by onScreenOff and back on by onScreenOn and onUserPresent; it gates isPlayable
     * and onPrepared.
     */
    private boolean autoPlay = true;
    /**
     * Stamp attached to transmit when the detail screen opens. RxBus Long and ScrollToItemEntity
     * messages are acted on only when they carry this exact value, so only the list that opened
     * the detail reacts to them.
     */
    protected long timeMillis;

    public final int viewTypeVideo = 0;
    public final int viewTypeEnd = 1;
    /**
     * Set when a completed video is replayed, so the next onSurfaceTextureAvailable prepares the
     * player again instead of starting it.
     */
    private boolean needRestart = false;
    /**
     * Gates openVideoDetails. onResume sets it and opening a detail screen clears it, so a second
     * tap cannot open another detail screen before the user comes back.
     */
    private boolean transitionEnabled = false;
    /**
     * True between onPause and onResume; isPlayable fails and startPlayback turns into a pause
     * while it holds.
     */
    private boolean paused = false;
    /**
     * Set when leaving for a detail screen or scrolling to a reported row.
     * onSurfaceTextureAvailable then keeps the player's position instead of seeking to 0, and
     * onResume restarts only if the player already advanced.
     */
    private boolean firstFramePending = false;
    /**
     * When true, pausePlaybackState leaves the row's player UI as it is. openVideoDetails sets it;
     * onResume and setVisible(true) clear it.
     */
    private boolean keepState = false;
    /**
     * Number of open dialogs counted from DialogShowEvent. isPlayable fails while it is above
     * zero, and both update paths clamp it so it never goes negative.
     */
    private int dialogShowCount = 0;

    /**
     * Milliseconds between progress refreshes: 1000 in TYPE_DETAIL, 200 in list and feed modes.
     */
    private int progressInterval = 200;
    public Context context;
    /**
     * The renderers are chosen before registerEventListeners runs, so the event handlers can use
     * viewController. The disposable must be non-null because every subscription is added to it.
     */
    public VideoListPlayer(Activity activity, LoadingListener rxLifecycle,
     CompositeDisposable disposable,
                           int type) {
        this.activity = activity;
        this.rxLifecycle = rxLifecycle;
        this.disposable = disposable;
        this.type = type;
        this.networkUtil = new NetworkState(this.activity);
        if (type ==TYPE_DETAIL) {
            this.viewController = new FocusVideoBinder(this.activity);
            this.completedController = new AdvertisementVideoItem(this.activity, type);
            progressInterval =1000;
        } else if (type == TYPE_LIST||type == TYPE_FEED) {
            this.viewController = new VideoCategoryBinder(this.activity);
            this.completedController = new AdvertisementVideoItem(this.activity, type);
            progressInterval =200;
            handler = new Handler();
        }
        // Subscriptions go into the caller's CompositeDisposable, so disposing that ends them;
        // release does not touch them.
        registerEventListeners();
        // Screen on, off and user-present events reach onScreenOn, onScreenOff and onUserPresent
        // until release unregisters this listener.
        lifecycleHelper = new ScreenStateMonitor(this.activity);
        lifecycleHelper.register(this);
    }
    public VideoListPlayer setItemCallback(AdapterContracts.RefreshCallback itemCallback) {
        this.itemCallback = itemCallback;
        return this;
    }

    public VideoListPlayer setupList(PtrClassicFrameLayout frame, RecyclerView recyclerView, EmptyStateListener stateListener) {
        // Builds a one-column grid. This instance is both the adapter's view-type provider and the
        // page listener whose visibility callbacks drive autoplay.
        videoList = PtrRecyclerManager.create(itemCallback, this).initGrid(frame, recyclerView, 1).setStateListener(stateListener).setPageListener(this).apply();
        return this;
    }

    public VideoListPlayer setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public VideoListPlayer setClassName(String className) {
        this.className = className;
        return this;
    }


    /**
     * Turns a null or empty name into "", so the equals comparison in the UnInsterestedEvent
     * handler always has a non-null receiver.
     */
    public String getClassName() {
        if(TextUtils.isEmpty(this.className)){
            this.className="";
        }
        return className;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    public CustomMediaPlayer getPlayer() {
        return player;
    }

    public void setPlayer(CustomMediaPlayer player) {
        this.player = player;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Becoming visible also clears keepState, so later pauses reset the row UI again.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            keepState = false;
        }
    }


    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public TransmitEntity getTransmit() {
        return transmit;
    }

    public void setTransmit(TransmitEntity transmit) {
        this.transmit = transmit;
    }

    public EasyTransitionOptions getTransitionOptions() {
        return transitionOptions;
    }

    public void setTransitionOptions(EasyTransitionOptions transitionOptions) {
        this.transitionOptions = transitionOptions;
    }

    public PtrRecyclerManager<SeldevoVideoEntity> getVideoList() {
        return videoList;
    }

    public BaseItemRenderer getViewController() {
        return viewController;
    }


    /**
     * Asks PlayerManager for the player belonging to this URL and tags it with the video id.
     * Listeners are attached separately by configurePlayer, which callers run next.
     */
    public void prepareVideo(Integer video_id, String dataSource) {
        player = PlayerManager.getInstance().getPlayer(dataSource);
        player.setVideoId(video_id);
    }

    /**
     * Registers this instance for every player callback and turns looping off. Exceptions from the
     * player are caught and dropped, so the caller carries on either way.
     */
    public void configurePlayer() {
        try {
            player.setLooping(false);
            player.setOnPreparedListener(this);

            player.setOnInfoListener(this);
            player.setOnCompletionListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnVideoFrameListener(this);
            player.setOnErrorListener(this);
        }catch (Exception ignore){

        }

    }

    /**
     * Used when the detail screen reports a row. If a different row held the texture, its
     * TextureView is removed and its progress zeroed first; then pendingPosition and
     * firstFramePending are set so onResume restores playback on the new row.
     */
    public void scrollToPosition(int position) {
        CallerLogger.logLong("scrollToItemByPosition-->" + position);
        if (videoList != null) {
            if (videoList.getItemCount() > 0 && isValidPosition(position)) {
                if (currentPosition != null && currentPosition != position && surfaceTexture != null) {
                    viewController.removeTextureView(getBindingAt(currentPosition));
                    viewController.setIndex(getBindingAt(currentPosition), 0);
                }
                videoList.getRecyclerView().scrollToPosition(position);
                pendingPosition = position;
                firstFramePending = true;
            }
        }
    }

    /**
     * Does nothing for a logged-out user. Otherwise it forgets the current row, pauses and stops
     * the player, jumps to the first row and starts a refresh.
     */
    public void scrollToTop() {
        if (AppPrefs.isLogin(activity)) {
            currentPosition = null;
            if (player != null && !player.isReleased()) {
                pausePlaybackState();
                player.stop();
            }
            videoList.getRecyclerView().scrollToPosition(0);
            videoList.getRefreshLayout().autoRefresh();
        }

    }


    /**
     * Returns early when the first row is already the current video row. Otherwise it stops the
     * player, jumps to the first row, and one second later runs onMaxItemVisible(0), after the
     * scroll has laid out that row's view holder.
     */
    public void resetList() {
        if (videoList != null) {
            if (videoList.getItemCount() > 0) {
                if (currentPosition != null && currentPosition == 0 && getViewType(currentPosition) == 0) {
                    return;
                }
                if (player != null && !player.isReleased()) {
                    pausePlaybackState();
                    player.stop();
                }
                videoList.getRecyclerView().scrollToPosition(0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMaxItemVisible(0);

                    }
                }, 1000);
            }
        }


    }

    /**
     * Scrolls the row at pendingPosition up to the top edge by its child's top offset. The child
     * index is counted from the first visible item: pendingPosition 7 with first visible item 5
     * reads child 2. It needs a non-null pendingPosition and a GridLayoutManager, and it does
     * nothing if that child is not attached.
     */
    public void scrollToCurrent() {
        GridLayoutManager manager = (GridLayoutManager) videoList.getRecyclerView().getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        int index = pendingPosition - firstItem;
        if (videoList.getRecyclerView().getChildAt(index) != null) {
            int top = videoList.getRecyclerView().getChildAt(index).getTop();
            videoList.getRecyclerView().scrollBy(0, top);
        }

    }

    /**
     * Pauses only from PLAYING or PLAYING_CACHE, resets the current row's player UI unless
     * keepState is set, and removes any pending progress post. The player itself is not released.
     */
    public void pausePlaybackState() {
        if (activity != null) {
            if ( player != null && !player.isReleased()) {
                if (player.getPlayerState() == PlayerState.PLAYING || player.getPlayerState()== PlayerState.PLAYING_CACHE ) {
                    player.pause();
                }
            }
        }
        if (!keepState) {
            releaseItem(currentPosition);
        }
        if (handler!=null) {
            CallerLogger.logLong("removeCallbacks");
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Main start routine. Its checks run in order, and several branches end in attachSurface,
     * whose onSurfaceTextureAvailable callback calls back into this method once the texture
     * exists.
     */
    public void startPlayback(Integer position) {
        CallerLogger.logLong("-----playerStart----");

        if (position == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        if (position > videoList.getItemCount() - 1) {
            return;
        }
        // No usable player: a fresh TextureView is attached, and the surface callback then
        // prepares the video.
        if (player == null || player.isReleased() || player.getPlayerState() == PlayerState.IDLE) {
            viewController.removeTextureView(getBindingAt(position));
            attachSurface(position);
            return;
        }
        // Replay after completion: the completed flag is cleared, the row is marked as manual
        // play, and needRestart makes the new surface prepare the video from the start.
        if (player != null && !player.isReleased() && player.getPlayerState() == PlayerState.COMPLETED ) {
            setItemCompleted(position, false);
            needRestart = true;
            viewController.removeTextureView(getBindingAt(position));
            viewController.hideVideo(getBindingAt(position));
            viewController.setManualPlay(getBindingAt(position), true);
            attachSurface(position);
            return;
        }

        // The player holds a different URL than this row, so the switch is handed to
        // onMaxItemVisible.
        if (player != null && !player.getDataSource().equals(getVideoUrl(position))) {
            onMaxItemVisible(position);
            return;
        }
        // While reconnecting, the row's manual-pause flag is saved, the row is torn down and the
        // player reference is dropped. One second later the flag is restored and onMaxItemVisible
        // obtains a fresh player. With player now null, the isPlayable check below fails, so at
        // most the offline toast follows.
        if (player != null && !player.isReleased() && player.getPlayerState() == PlayerState.RECONNECTING) {

            if (surfaceTexture != null) {
                configurePlayer();

                final boolean manualPause = viewController.isManualPauseRequested(getBindingAt(currentPosition));//是否为手动暂停

                resumeItem(currentPosition);//一定要先保存状态
                player = null;

                new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewController.setManualPlay(getBindingAt(currentPosition), manualPause);
                                onMaxItemVisible(currentPosition);
                            }
                        }
                        , 1000);

            }
        }
        // Every gate has passed. Without a texture one is attached first, and a pending onPause
        // turns the call into a pause instead.
        if (isPlayable()) {
            if (surfaceTexture == null) {
                viewController.removeTextureView(getBindingAt(position));
                attachSurface(position);
            } else {
                if (paused) {
                    pausePlaybackState();
                    return;
                }
                ViewDataBinding binding = getBindingAt(position);
                if (binding != null) {
                    viewController.showVideo(binding);
                    // Audio focus is requested before start so playback begins with sound.
                    PlayerManager.getInstance().setAudioFocus(activity, true);
                    player.start();
                    player.setLooping(false);
                    if (handler!=null) {
                        // Starts the progress loop; progressRunnable keeps reposting itself while
                        // the player reports playing.
                        handler.postDelayed(progressRunnable, progressInterval);
                    }

                }
            }

        } else {
            // Not allowed to play: a live player is paused, and a toast is shown only when the
            // device is offline.
            if (player != null && !player.isReleased()) {
                pausePlaybackState();
            }
            if (!networkUtil.isConnected(activity)) {
                ToastUtils.getInstance().showToast("网络连接失败");
            }
        }
    }

    /**
     * Video rows get their data plus all click listeners, and each listener captures this bind's
     * entity, binding and position. End rows (video id 0) only receive data from
     * completedController.
     */
    @Override
    public void bindItem(@NonNull final SeldevoVideoEntity entity, @NonNull final ViewDataBinding binding, final int position) {
        if (getViewType(position) == 0) {
            viewController.bindData(entity, binding, position);
            viewController.setCompletedListener(binding, this);
            // Cover and user taps open the detail screen without showing comments.
            viewController.setCoverClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideoDetails(entity, position, false, binding);
                }
            });
            viewController.setUserClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideoDetails(entity, position, false, binding);
                }
            });
            // Pauses any current playback, then opens the share dialog for this entity.
            viewController.setCommentClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition != null) {
                        if (player != null) {
                            pausePlaybackState();
                        }
                    }
                    showShareDialog(entity);
                }
            });
            // Opens the detail screen with autoShowComment set to true.
            viewController.setLikeClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideoDetails(entity, position, true, binding);
                }
            });
            // Toggles the like: a current value of 1 sends 0, and any other value sends 1.
            viewController.setShareClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer likeState = entity.getUser_video_like() == 1 ? 0 : 1;
                    likeVideo(position, entity.getVideo_id(), likeState);
                }
            });
            // Avatar and title taps both open the uploader's profile.
            viewController.setAvatarClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetail(entity.getUser_id());
                }
            });
            viewController.setTitleClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetail(entity.getUser_id());
                }
            });
            viewController.setOtherClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideoDetails(entity, position, true, binding);
                }
            });
            // Pauses playback and reports the video as not interesting; on success notInterested
            // removes it from the list.
            viewController.setFollowClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player != null && !player.isReleased()) {
                        pausePlaybackState();
                    }
                    notInterested(entity);
                }
            });
            // A tap on a playing row pauses it and marks a manual pause, but only when it is the
            // current row with a live player; a tap on any other playing row is ignored. A row
            // that is not playing is marked as manual play and started.
            viewController.setPlayClickListener(binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (viewController.isPlaying(binding)) {
                        if (player != null && !player.isReleased()) {
                            if (currentPosition != null && currentPosition==position) {
                                viewController.setManualPause(binding, true);
                                viewController.setPlayingVisibility(binding,false,0);
                                pausePlaybackState();
                                return;
                            }

                        }
                        return;
                    }
                    viewController.setManualPlay(binding, true);
                    startPlayback(position);

                }
            });
        } else if (getViewType(position) == 1) {
            completedController.bindData(entity, binding, position);

        }

    }

    /**
     * Returns null for any view type other than the two declared here.
     */
    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        if (viewType == viewTypeVideo) {
            return viewController.createBinding(activity.getLayoutInflater(), parent, viewType);
        } else if (viewType == viewTypeEnd) {
            return completedController.createBinding(activity.getLayoutInflater(), parent, viewType);
        }
        return null;
    }

    /**
     * A video id of 0 marks an end row; every other id is a playable video row.
     */
    @Override
    public int getViewType(int position) {
        if (videoList.getItems().get(position).getVideo_id() == 0) {
            return viewTypeEnd;
        }
        return viewTypeVideo;
    }

    /**
     * Called by the renderer's completed listener. Despite the parameter name, the value is used
     * as a row index: that row's completed overlay is cleared and its playback restarted.
     */
    @Override
    public void onShareProgress(int duration) {
        CallerLogger.logLong("removeVideoCompletedLayout");
        ViewDataBinding binding = getBindingAt(duration);
        if (binding != null) {
            viewController.setVideoCompleted(binding, false);
        }

        startPlayback(duration);
    }

    /**
     * Does nothing for a null entity or a share target that is not installed. The link gets the
     * user id appended, and the title falls back to one of two fixed texts; the entity's own title
     * wins when it is non-empty.
     */
    @Override
    public void onVideoShare(SeldevoVideoEntity entity, SHARE_MEDIA media) {
        if (entity == null) {
            return;
        }

        if (!ShareHelper.checkAppInstalled(activity, media)) {
            return;
        }
        String url = AppTextUtils.appendUid(entity.getShare_url(), AppPrefs.getUserId(activity));
        String thumb = entity.getCover_img();
        String content;
        String title = "";
        // The stored expiry is multiplied by 1000 before the comparison with currentTimeMillis, so
        // the preference holds seconds: a stored 1700000000 compares as 1700000000000 ms.
        if (entity.isNewYearVideo()
                && System.currentTimeMillis() < 1000 * (long) PrefsHelper.getLong("extra_key_new_year_video_expiration_time")) {
            title = "新年快乐,红包拿好!";
            content = "没什么,就想送你一个新年红包!";
        } else {
            title = "邀新奖8元，边看视频边赚钱";
            content = "邀新奖8元，边看视频边赚钱";
        }
        title = TextUtils.isEmpty(entity.getTitle()) ? title : entity.getTitle();
        // Kept so onResult can report the share for this video.
        shareVideoId = entity.getVideo_id();

        ShareHelper.shareWithListener(activity, url, title, content, thumb, media, this);
    }

    /**
     * True when the network type is 1, or when the extra_key_non_wifi_play preference is true,
     * which it is by default.
     */
    public boolean isNetworkPlayable() {
        final int type = networkUtil.getNetworkType();
        return type == 1 || PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true);
    }

    /**
     * Every gate must pass: app in the foreground, this activity on top, visible, autoPlay on, a
     * live player, a network type other than 0, a non-empty list, no open dialogs and not paused.
     */
    public boolean isPlayable() {
        boolean isTopActivity = activity != null && CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
        if (App.getInstance().isAppOnForeground() && isTopActivity && visible && autoPlay) {
            if (player != null && !player.isReleased()) {
                if (networkUtil.getNetworkType() != 0 ||
                        networkUtil.getNetworkType() != 0 &&
                                player.getHttpBufferSize() > 0) {
                    if(videoList!=null) {
                        return videoList.getItemCount() > 0 && dialogShowCount == 0 && !paused;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Called when a row becomes the most visible one. It releases the previous row, releases the
     * player for end rows, and otherwise starts on an existing TextureView or attaches a new one,
     * provided the network allows it or the row carries its manual flag.
     */
    @Override
    public void onMaxItemVisible(Integer position) {
        CallerLogger.logLong("onMaxItemVisiable");
        boolean isTopActivity = CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
        if (!isTopActivity) {
            return;
        }
        if (!isValidPosition(position)) {
            return;
        }
        // The previous row is freed before anything else, so at most one row holds a TextureView
        // and player.
        releaseOthers(position);
        if (getViewType(position) == 1) {
            // Releases the player of the row that was current before this end row scrolled in.
            PlayerManager.getInstance().releasePlayer(getVideoUrl(currentPosition));
            return;
        }
        ViewDataBinding binding = getBindingAt(position);
        if (binding == null) {
            return;
        }
        if (isNetworkPlayable() || isItemLoading(position)) {
            // The renderer reports full-screen playback for this row, so nothing is changed.
            if (isItemPrepared(position)) {
                return;
            }
            // The row already has a TextureView and is not completed, so playback starts on it.
            // Otherwise a TextureView is attached and onSurfaceTextureAvailable completes the
            // start.
            if (viewController.hasTextureView(binding) && !this.isItemCompleted(position)) {
                currentPosition = position;
                startPlayback(currentPosition);
            } else {

                attachSurface(position);
            }
        }
    }

    /**
     * Pauses the active video once the most visible row differs from currentPosition. It acts only
     * while the player is running, not when it is PAUSED, IDLE or COMPLETED.
     */
    @Override
    public void onFirstVisibleItemChanged(int firstVisibleItem) {

        int mostVisibleItem = videoList.getMostVisibleItem();
        if (currentPosition == null) {
            return;
        }
        if (currentPosition == mostVisibleItem) {
            return;
        }
        if (player == null || player.isReleased()) {
            return;
        }
        if (player.getPlayerState() == PlayerState.PAUSED || player.getPlayerState() == PlayerState.IDLE || player.getPlayerState() == PlayerState.COMPLETED) {
            return;
        }
        pausePlaybackState();
        // Also resets the row that is now first visible and clears its manual-pause flag if it
        // shows as playing.
        releaseItem(firstVisibleItem);


        if (viewController.isPlaying(getBindingAt(firstVisibleItem))) {
            viewController.setManualPause(getBindingAt(firstVisibleItem), false);
        }

    }


    /**
     * Pauses any live playback before leaving for the profile screen.
     */
    public void openUserDetail(Integer user_id) {
        if (player != null && !player.isReleased()) {
            pausePlaybackState();
        }
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("userId", user_id);
        activity.startActivity(intent);

    }

    /**
     * Sends the like state. On success a short dialog is shown and a LikeEvent is posted, whose
     * handler here updates counts on every matching row. On failure only response code 118 is
     * handled: the item is marked liked locally and that state and total are copied into transmit.
     */
    public void likeVideo(final Integer position,final Integer video_id, final Integer like) {

        disposable.add(RxHelper.subscribe(rxLifecycle, ApiClient.getTokenService().likeVideo(video_id,like), new UnauthorizedListener<Response<BonusCoinEntity>>() {
            @Override
            public void onFailure(Response bonusCoinEntityResponse) {
                if (bonusCoinEntityResponse.code == 118) {
                    videoList.getItems().get(position).setUser_video_like(1);
                    viewController.setLiked(getBindingAt(position), true);
                    if (transmit != null && transmit.getVideos() != null) {
                        List<Integer> list = transmit.getPositionList(video_id);
                        for (int i = 0; i < list.size(); i++) {
                            transmit.getVideos().get(list.get(i)).setUser_like_total(videoList.getItems().get(position).getUser_like_total());
                            transmit.getVideos().get(list.get(i)).setUser_video_like(videoList.getItems().get(position).getUser_video_like());

                        }
                    }

                }
            }

            @Override
            public void onResult(Response<BonusCoinEntity> bonusCoinEntityResponse) {
                onLikeResult(bonusCoinEntityResponse);
            }

            @Override
            public void onUnauthorized(Response loginEntityResponse) {
                RxBus.getInstance().post(new CodeEvent(loginEntityResponse, false, true));

            }

            // The LikeEvent carries the row's video id, read at the time of the response.
            public void onLikeResult(Response<BonusCoinEntity> likeResponse) {
                if (like == 1) {
                    LoadingDialogManager.getInstance().showLoading(activity, "喜欢了视频", 3).show();
                    RxBus.getInstance().post(new LikeEvent(videoList.getItems().get(position).getVideo_id(), true));
                } else {
                    LoadingDialogManager.getInstance().showLoading(activity, "取消了喜欢", 3).show();
                    RxBus.getInstance().post(new LikeEvent(videoList.getItems().get(position).getVideo_id(), false));
                }
            }
        }));
    }
    /**
     * On success it removes the entity, re-records transmit from the remaining items and
     * broadcasts UnInsterestedEvent so other lists drop the video too. One second later it
     * autoplays whichever row is then most visible. On failure the server message is shown.
     */
    public void notInterested(final SeldevoVideoEntity entity) {

        disposable.add(RxHelper.subscribe(ApiClient.getTokenService().notInterested(entity.getVideo_id()), new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(activity, response.getMsg(), 2).show();
                    }

                    @Override
                    public void onResult(Response<Object> response) {
                        onNotInterestedResult(response);
                    }

                    @Override
                    public void onUnauthorized(Response loginEntityResponse) {
                        // On an unauthorized response, only CodeEvent is posted.
                        RxBus.getInstance().post(new CodeEvent(loginEntityResponse, false, true));
                    }

                    public void onNotInterestedResult(Response<Object> notInterestedResponse) {
                        LoadingDialogManager.getInstance().showLoading(activity, "不感兴趣", 3).show();
                        videoList.removeItem(entity);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onMaxItemVisible(videoList.getMostVisibleItem());

                            }
                        }, 1000);
                        if (transmit == null) {
                            transmit = new TransmitEntity();
                        }

                        transmit.record(videoList.getItems());

                        // Sending this instance's class name lets its own handler skip the event,
                        // since the item was already removed here.
                        RxBus.getInstance().post(new UnInsterestedEvent(entity.getVideo_id(),getClassName()));
                    }
                })
        );
    }



    /**
     * Ignored unless transitionEnabled. Moving to another row first releases the old row's player.
     * It captures the cover location, pauses with keepState so the row UI stays, sets
     * pendingPosition for onResume, and sends the transmit snapshot stamped with timeMillis.
     */
    public void openVideoDetails(final SeldevoVideoEntity entity, final int position, boolean autoShowComment, ViewDataBinding binding) {
        if (!transitionEnabled) {
            return;
        }
        if (currentPosition != null) {
            if (position != currentPosition) {
                PlayerManager.getInstance().releasePlayer(getVideoUrl(currentPosition));
                resumeItem(currentPosition);
            }
        }
        final int[] location = viewController.getCoverLocation(binding);
        startX = location[0];
        startY = location[1];
        transitionOptions = EasyTransitionOptions.of(activity,viewController.getTextureContainer(binding));

        firstFramePending = true;
        transitionEnabled = false;
        // keepState is set before pausePlaybackState below, so the pause leaves the row's UI
        // untouched.
        keepState = true;
        setItemCompleted(position, false);
        if (player != null && !player.isReleased()) {
            pausePlaybackState();
        }
        pendingPosition = position;
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        Integer video_id = entity.getVideo_id();
        String preview = entity.getCover_img();
        intent.putExtra("cover_img", preview);
        // A null video id is sent as -1.
        if (video_id != null) {
            intent.putExtra("videoId", video_id);
        } else {
            intent.putExtra("videoId", -1);
        }
        intent.putExtra("type", type);
        intent.putExtra("direction", entity.getDirection());
        intent.putExtra("autoDisplayComment", autoShowComment);
        // The snapshot and its position are sent only when transmit exists, so timeMillis is
        // refreshed only then.
        if (videoList != null) {
            if (transmit != null) {
                timeMillis = System.currentTimeMillis();
                intent.putExtra("transmit", transmit.setTimeMillis(timeMillis));
                intent.putExtra("position", transmit.getPosition(video_id));
            }

        }
        intent.putExtra("startX", startX);
        intent.putExtra("startY", startY);

        ActivityTransitions.start(intent, transitionOptions);
    }


    /**
     * Reports a completed share with a platform code and an app signature, and posts a ShareEvent
     * on success; failures are ignored. onResult passes the shared video id here, and ShareEvent
     * listeners compare it against video ids.
     */
    public void followUser(final Integer user_id, int state) {
        disposable.add(RxHelper.subscribe(
                ApiClient.getTokenService().reportShare(user_id, AppUtils.generateAppSign(), state),
                new FailureListener<Response<FocusEvent>>() {
                    @Override
                    public void onResult(Response<FocusEvent> focusEventResponse) {
                        RxBus.getInstance().post(new ShareEvent(user_id));
                    }

                    @Override
                    public void onFailure(Response response) {
                    }

                }));
    }

    /**
     * Second half of attachSurface. When the row's TextureView delivers its texture, this takes
     * the item's last URL, gets or swaps the player, binds the surface, and then either prepares
     * the player or starts it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CallerLogger.error("onSurfaceTextureAvailable");
        boolean isTopActivity = CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
        if (!isTopActivity) {
            return;
        }
        surfaceTexture = surface;
        // Resets the stored watch-duration value to 0 every time a surface arrives on the top
        // activity.
        PrefsHelper.putInt("extra_key_watch_short_video_duration",0);
        // With no valid current row, or while hidden, the texture is forgotten and nothing plays.
        if (currentPosition == null || videoList.getItemCount()<=0|| currentPosition>= videoList.getItemCount() || !this.visible) {
            surfaceTexture = null;
            return;
        }

        // The last entry of the URL array is the one played, here and in getVideoUrl; an empty or
        // missing array shows the error layout instead.
        String[] videoUrlList = videoList.getItems().get(currentPosition).getPrivate_video_down_url_list();
        if (videoUrlList == null || videoUrlList.length <= 0) {
            surfaceTexture = null;
            showErrorLayout();
            return;
        }
        Logger.logWarn("VideoFragment", "播放地址为：" + videoUrlList[videoUrlList.length - 1]);
        boolean restart = false;
        if (needRestart) {
            restart = true;
            needRestart = false;
        }
        // A new player is needed when none is live or when the live one holds another URL; in that
        // case the old one is released through PlayerManager first. Either case forces prepare
        // instead of start.
        if (player == null || player.isReleased()) {
            restart = true;
            prepareVideo(videoList.getItems().get(currentPosition).getVideo_id(), videoUrlList[videoUrlList.length - 1]);
        } else if (player.getDataSource() == null || !player.getDataSource().equals(videoUrlList[videoUrlList.length - 1])) {
            restart = true;

            PlayerManager.getInstance().releasePlayer(player.getDataSource());

            prepareVideo(videoList.getItems().get(currentPosition).getVideo_id(), videoUrlList[videoUrlList.length - 1]);
        }

        configurePlayer();
        // The previous surface is cleared and released before the new texture's surface is bound.
        bindSurface(surface);

        // When returning to a row, a player that already advanced keeps its position and loses its
        // manual-pause flag; otherwise playback is rewound to 0, with seek errors ignored.
        if (firstFramePending) {
            if (player.getCurrentPosition() > 0) {
                viewController.setManualPause(getBindingAt(currentPosition), false);
            }
            firstFramePending = false;
        } else{
            try {
                player.seekTo(0);
            }catch (Exception ignore){

            }

        }
        // A new or restarted player is prepared, and onPrepared continues. Otherwise it starts
        // unless the row counts as completed, or it starts anyway when the row carries its manual
        // flag.
        if (restart) {
            prepareItem(currentPosition);

        } else if(!isItemCompleted(currentPosition) || isItemLoading(currentPosition)){
            startPlayback(currentPosition);
        }
    }

    /**
     * Reacts only to the texture this instance holds, so textures destroyed on other items are
     * ignored. Returning true lets TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Pauses only from PLAYING, then resets the row's player UI.
        CallerLogger.error("onSurfaceTextureDestroyed--"+getClassName());
        if (this.surfaceTexture == surface) {
            CallerLogger.error("mSurfaceTexture==null ---"+getClassName());
            this.surfaceTexture = null;
            if (player != null &&!player.isReleased()) {
                if(player.getPlayerState() == PlayerState.PLAYING){
                    player.pause();
                }
            }
            if (currentPosition != null) {
                releaseItem(currentPosition);
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Needs a non-null player. It is called from onSurfaceTextureAvailable, and from onResume when
     * the same row's texture is reused.
     */
    public void bindSurface(SurfaceTexture texture) {
        player.setSurface(null);
        if (playerSurface != null) {
            playerSurface.release();
        }
        playerSurface = new Surface(texture);
        player.setSurface(playerSurface);
    }

    /**
     * Used when the current item has no playable URL; the row's player UI is reset.
     */
    private void showErrorLayout() {
        ViewDataBinding binding = getBindingAt(currentPosition);
        if (binding != null) {
            viewController.resetPlayerState(binding);
        }

    }

    /**
     * Self-rescheduling loop: while the player reports playing and a row is current, it refreshes
     * the progress bar and reposts after progressInterval ms. The first tick that finds the player
     * stopped ends the loop, and pausePlaybackState and onCompletion remove pending posts.
     */
    Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            if (player != null && player.isPlaying() ) {
                if (currentPosition != null) {
                    updateProgress(null);
                    if (handler!=null) {
                        handler.postDelayed(progressRunnable, progressInterval);
                    }
                }

            }

        }
    };


    /**
     * Each subscription updates this list's items and rows, and transmit where present, in
     * response to events posted from anywhere in the app.
     */
    private void registerEventListeners() {

        // A Long equal to timeMillis asks for the next page.
        disposable.add(RxBus.getInstance().subscribe(Long.class, new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {

                if (time != null) {
                    if (time == timeMillis) {
                        Logger.logWarn("LY","视频列表页（关注页）接收到消息去拿下页数据");
                        videoList.getRefreshLayout().autoLoadMore(false);
                    }
                }

            }
        }));
        // Scrolls only for a non-negative position stamped with this list's timeMillis.
        disposable.add(RxBus.getInstance().subscribe(ScrollToItemEntity.class, new Consumer<ScrollToItemEntity>() {
            @Override
            public void accept(ScrollToItemEntity scrollToItemEntity) throws Exception {
                if (scrollToItemEntity != null) {
                    if (scrollToItemEntity.getPosition() >= 0 &&
                            scrollToItemEntity.getmTimeMillis() == timeMillis) {
                        Logger.logWarn("LY","视频列表页接收到消息滚动到指定"+scrollToItemEntity.getPosition()+"的位置");
                        scrollToPosition(scrollToItemEntity.getPosition());
                    }
                }
            }
        }));

        // Every row with the video id is updated, duplicates included. Unless ignoreNum is set,
        // the total moves by one and never drops below zero: 3 becomes 4 on like, and 0 stays 0 on
        // unlike. The like flag, the row UI and the transmit copies follow.
        disposable.add(RxBus.getInstance().subscribe(LikeEvent.class, new Consumer<LikeEvent>() {
            @Override
            public void accept(LikeEvent likeEvent) throws Exception {
                if (videoList == null || videoList.getItems() == null
                        || videoList.getItems().size() <= 0) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    if (likeEvent.video_id.intValue() == videoList.getItems().get(i).getVideo_id().intValue()) {
                        if (likeEvent.is_like == true) {
                            if (!likeEvent.ignoreNum) {
                                videoList.getItems().get(i).setUser_like_total(videoList.getItems().get(i).getUser_like_total() + 1);
                            }
                        } else {
                            if (!likeEvent.ignoreNum) {
                                videoList.getItems().get(i).setUser_like_total(videoList.getItems().get(i).getUser_like_total() > 0 ? videoList.getItems().get(i).getUser_like_total() - 1 : 0);
                            }
                        }
                        videoList.getItems().get(i).setUser_video_like(likeEvent.is_like ? 1 : 0);
                        viewController.setLikeCount(getBindingAt(i), videoList.getItems().get(i).getUser_like_total(), likeEvent.is_like);
                        if (transmit != null && transmit.getVideos() != null) {
                            List<Integer> positionList = transmit.getPositionList(likeEvent.video_id);
                            for (int k = 0; k < positionList.size(); k++) {
                                transmit.getVideos().get(positionList.get(k)).setUser_like_total(videoList.getItems().get(i).getUser_like_total());
                                transmit.getVideos().get(positionList.get(k)).setUser_video_like(videoList.getItems().get(i).getUser_video_like());
                            }
                        }
                    }
                }
            }
        }));
        // Sets the absolute comment total from the event on every matching row and in transmit.
        disposable.add(RxBus.getInstance().subscribe(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent commentEvent) throws Exception {
                if (videoList == null || videoList.getItems() == null
                        || videoList.getItems().size() <= 0) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    if (commentEvent.getVideo_id().intValue() == videoList.getItems().get(i).getVideo_id().intValue()) {
                        videoList.getItems().get(i).setUser_comment_total(commentEvent.getUser_comment_total());
                        viewController.setCommentCount(getBindingAt(i), commentEvent.getUser_comment_total());
                        if (transmit != null && transmit.getVideos() != null) {
                            List<Integer> list = transmit.getPositionList(commentEvent.getVideo_id());
                            for (int k = 0; k < list.size(); k++) {
                                transmit.getVideos().get(list.get(k)).setUser_comment_total(commentEvent.getUser_comment_total());
                            }

                        }

                    }
                }

            }
        }));
        // Copies the follow flag to every row by the same user and into transmit; row views are
        // not refreshed here.
        disposable.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer<FocusEvent>() {
            @Override
            public void accept(FocusEvent focusEvent) throws Exception {
                if (videoList == null || videoList.getItems() == null
                        || videoList.getItems().size() <= 0) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    if (focusEvent.getUser_id().intValue() == videoList.getItems().get(i).getUser_id().intValue()) {
                        videoList.getItems().get(i).setUser_follow(focusEvent.getIsFollow());

                        if (transmit != null && transmit.getVideos() != null) {
                            List<Integer> list = transmit.getPositionListByUserId(focusEvent.getUser_id());
                            for (int k = 0; k < list.size(); k++) {
                                transmit.getVideos().get(list.get(k)).setUser_follow(focusEvent.getIsFollow());
                            }

                        }

                    }
                }

            }
        }));
        // Adds one share to each matching row. Transmit entries are incremented from their own
        // value rather than copied, so a list count of 4 and a transmit count of 4 both become 5
        // independently.
        disposable.add(RxBus.getInstance().subscribe(ShareEvent.class, new Consumer<ShareEvent>() {
            @Override
            public void accept(ShareEvent shareEvent) throws Exception {
                if (videoList == null || videoList.getItems() == null
                        || videoList.getItems().size() <= 0) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    if (shareEvent.getVideo_id().intValue() == videoList.getItems().get(i).getVideo_id().intValue()) {
                        videoList.getItems().get(i).setUser_share_total(videoList.getItems().get(i).getUser_share_total() + 1);
                        viewController.setShareCount(getBindingAt(i), videoList.getItems().get(i).getUser_share_total());
                        if (transmit != null && transmit.getVideos() != null) {
                            List<Integer> list = transmit.getPositionList(shareEvent.getVideo_id());
                            for (int k = 0; k < list.size(); k++) {
                                transmit.getVideos().get(list.get(k)).setUser_share_total(transmit.getVideos().get(list.get(k)).getUser_share_total() + 1);
                            }

                        }

                    }
                }

            }
        }));
        // Counts nested dialogs. Each show increments the count and pauses a playing row; each
        // hide decrements it, clamped at 0, and only at 0 is resuming considered. For example, two
        // shows and one hide leave the count at 1 and playback stays paused.
        disposable.add(RxBus.getInstance().subscribe(DialogShowEvent.class, new Consumer<DialogShowEvent>() {
            @Override
            public void accept(DialogShowEvent dialogShowEvent) throws Exception {
                boolean isTopActivity = CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
                if (!isTopActivity) {
                    return;
                }
                if (dialogShowEvent == null) {
                    return;
                }

                if (dialogShowEvent.isShow()) {
                    dialogShowCount = dialogShowCount < 0 ? 0 : dialogShowCount;
                    dialogShowCount++;
                    Logger.logWarn("mDialogShowCount", dialogShowCount + "");
                    if (player != null) {
                        if (viewController.isPlaying(getBindingAt(getCurrentPosition()))) {
                            pausePlaybackState();
                            viewController.setPlaying(getBindingAt(currentPosition),false);
                        }
                    }

                } else {

                    dialogShowCount--;
                    dialogShowCount = dialogShowCount >= 0 ? dialogShowCount : 0;
                    Logger.logWarn("mDialogShowCount", dialogShowCount + "");
                    if (dialogShowCount == 0) {

                        if (currentPosition != null) {
                            // On a network that isNetworkPlayable rejects, a row the renderer
                            // reports as video-ready stays as it is.
                            if (!isNetworkPlayable()) {
                                if (viewController.isVideoReady(getBindingAt(currentPosition))) {
                                    return;
                                }
                            }

                            // When PlayerManager no longer holds this row's player, the reference
                            // is dropped and other rows are released, with no restart here.
                            if (isCachedVideo(currentPosition)) {
                                player = null;
                                releaseOthers(currentPosition);
                                return;
                            }


                            // A player that already advanced is left alone when the row is
                            // video-ready or playing full screen.
                            if (player != null && !player.isReleased() && player.getCurrentPosition() > 0) {
                                if (viewController.isVideoReady(getBindingAt(currentPosition))) {
                                    return;
                                }
                                if (viewController.isFullScreenPlaying(getBindingAt(currentPosition))) {
                                    return;
                                }
                            }
                            startPlayback(currentPosition);
                        }
                    }
                }
            }
        }));
        // Ignores events from the same class name. Otherwise it removes the first matching row,
        // loads more when fewer than 5 rows remain, clears currentPosition and pendingPosition if
        // that row was current, and re-records transmit.
        disposable.add(RxBus.getInstance().subscribe(UnInsterestedEvent.class, new Consumer<UnInsterestedEvent>() {
            @Override
            public void accept(UnInsterestedEvent unInsterestedEvent) throws Exception {
                if (videoList == null || videoList.getItems() == null
                        || videoList.getItems().size() <= 0) {
                    return;
                }
                if(getClassName().equals(unInsterestedEvent.className)) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    Integer video_id = videoList.getItems().get(i).getVideo_id();
                    if (unInsterestedEvent.video_id.intValue() == video_id.intValue()) {
                        videoList.removeItemAt(i);

                        if(videoList.getItems().size()<5) {
                            videoList.getRefreshLayout().autoLoadMore(false);
                        }

                        if (currentPosition != null && currentPosition == i) {
                            currentPosition = null;
                            pendingPosition = null;
                        }
                        if (transmit == null) {
                            transmit = new TransmitEntity();
                        }

                        transmit.record(videoList.getItems());
                        return;
                    }
                }

            }
        }));
        // Any event with a non-null isBlack value drops the pending restore and asks itemCallback
        // to load more.
        disposable.add(RxBus.getInstance().subscribe(BlackEvent.class, new Consumer<BlackEvent>() {
            @Override
            public void accept(BlackEvent notFollow) throws Exception {
                if (notFollow.isBlack != null) {

                    pendingPosition=null;
                    itemCallback.loadMore();

                }
            }
        }));

        // Removes the first row with the deleted video id, shows a confirmation dialog, and clears
        // currentPosition and pendingPosition if that row was current; transmit is left as it is.
        disposable.add(RxBus.getInstance().subscribe(DelVideoEvent.class, new Consumer<DelVideoEvent>() {
            @Override
            public void accept(DelVideoEvent delVideoEvent) throws Exception {
                if (videoList.getItems().size() <= 0) {
                    return;
                }
                for (int i = 0; i < videoList.getItems().size(); i++) {
                    if (delVideoEvent.video_id.intValue() == videoList.getItems().get(i).getVideo_id().intValue()) {

                        LoadingDialogManager.getInstance().showLoading(activity, "视频删除成功", 3).show();
                        videoList.removeItem(videoList.getItems().get(i));
                        if (currentPosition != null && currentPosition == i) {
                            currentPosition = null;
                            pendingPosition = null;
                        }

                        return;
                    }
                }

            }
        }));

    }


    /**
     * Needs a non-null player. In the COMPLETED state it fills the progress bar to 100, stops the
     * progress loop and shows the cover image.
     */
    @Override
    public void onCompletion() {
        CallerLogger.logLong("onCompletion");
        if (player.isReleased()) {
            return;
        }
        if(player.getPlayerState() == PlayerState.COMPLETED) {
            updateProgress(100);
            if (handler!=null) {

                handler.removeCallbacks(progressRunnable);
            }
            ViewDataBinding binding=getBindingAt(currentPosition);
            if(binding!=null) {
                viewController.showCoverImage(binding);
            }
        }
    }

    /**
     * Code -3 returns quietly while still connected, and otherwise shows the offline toast and
     * continues. Code -4 is ignored. Remaining codes pause playback and tell the row that playback
     * stopped. The return value is always false.
     */
    @Override
    public boolean onError(int i) {
        if(i == -3){
            if(networkUtil.isConnected(activity)) {
                return false;
            }
            ToastUtils.getInstance().showToast("网络连接失败");
        }
        if(i == -4){
            return false;
        }
        CallerLogger.logLong("onError--->"+i);
        if (player ==null ||player.isReleased()) {
            return false;
        }

        CallerLogger.logLong("getPlayerState--"+player.getPlayerState());
        pausePlaybackState();
        ViewDataBinding binding = getBindingAt(currentPosition);
        if (binding != null) {
            viewController.stopPlayback(binding);
        }
        return false;
    }

    @Override
    public void onInfo(int what,  int extra) {
        // 3: 第一帧视频渲染完成
        if (what == 3) {
            CallerLogger.logLong("onInfo--第一帧视频已成功渲染");
            // The current row switches to its playing UI.
            ViewDataBinding binding = getBindingAt(currentPosition);
            if (binding != null) {
                viewController.startPlaying(binding, what);
            }

        }
    }

    /**
     * Finishes the asynchronous prepare started by prepareItem. It starts only while visible with
     * autoPlay on, and only when the network is allowed or the row carries its manual flag;
     * startPlayback then repeats its own gates.
     */
    @Override
    public void onPrepared(int i) {
        CallerLogger.logLong("onPrepared");
        if (player == null || player.isReleased()) {
            return;
        }
        if (currentPosition == null) {
            return;
        }

        if (visible && autoPlay && (isNetworkPlayable() || viewController.isManualPauseRequested(getBindingAt(currentPosition)))) {
            startPlayback(currentPosition);
        }

    }


    /**
     * paused is set before the pause, so any startPlayback arriving before onResume turns into a
     * pause.
     */
    public void onPause() {
        CallerLogger.error("onPause");
        paused = true;
        pausePlaybackState();
    }

    /**
     * Transitions are re-enabled and the pause flags cleared before the visibility check, so they
     * reset even when the list is hidden. An empty list that is not already refreshing starts a
     * refresh instead of playing.
     */
    public void onResume() {

        transitionEnabled = true;
        paused = false;
        keepState = false;

        boolean isTopActivity = activity != null && CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());

        if (!isTopActivity || !visible){
            return;
        }
        CallerLogger.error("onResume");

        if (videoList != null && videoList.getItemCount() == 0 && !videoList.getRefreshLayout().isRefreshing()) {
            videoList.getRefreshLayout().autoRefresh();
            return;
        }



        // Returning to a remembered row: it aligns the row, takes its player, and reuses the
        // texture if the same row holds it; otherwise the old row's TextureView is removed and
        // that row rebound. It starts only when the player already advanced, then aligns again and
        // clears the remembered row.
        if (pendingPosition != null) {
            scrollToCurrent();
            prepareVideo(videoList.getItems().get(pendingPosition).getVideo_id(), getVideoUrl(pendingPosition));
            configurePlayer();
            if (surfaceTexture != null) {
                if (currentPosition != null && currentPosition.intValue() == pendingPosition.intValue()) {
                    bindSurface(surfaceTexture);
                } else {
                    viewController.removeTextureView(getBindingAt(currentPosition));
                    viewController.setIndex(getBindingAt(currentPosition), 0);

                    if(isValidPosition(currentPosition)) {
                        videoList.notifyItemChanged(videoList.getItems().get(currentPosition));
                    }
                }
            }
            if (firstFramePending && player.getCurrentPosition() > 0) {
                startPlayback(pendingPosition);
            }
            scrollToCurrent();
            pendingPosition = null;

        } else if (isNetworkPlayable() && !isItemCompleted(currentPosition) && !isItemPrepared(currentPosition) && player != null) {
            if (isCachedVideo(currentPosition)) {
                player = null;
            }
            startPlayback(currentPosition);
        }
    }

    /**
     * Runs when another row takes over. It releases the current row's player, removes its
     * TextureView and asks the adapter to rebind it; nothing happens when the rows match or no row
     * is current.
     */
    public void releaseOthers(int firstVisiableItem) {
        if (currentPosition == null) {
            return;
        }
        if (firstVisiableItem == currentPosition) {
            return;
        }
        if (currentPosition >= videoList.getItemCount()) {
            return;
        }
        if (player != null) {
            PlayerManager.getInstance().releasePlayer(getVideoUrl(currentPosition));
        }
        viewController.removeTextureView(getBindingAt(currentPosition));
        videoList.notifyItemChanged(videoList.getItems().get(currentPosition));
    }

    /**
     * Resets the row's player UI through the renderer; invalid or off-screen positions are
     * skipped.
     */
    public void releaseItem(Integer position) {
        if(isValidPosition(position)) {
            ViewDataBinding binding = getBindingAt(position);
            if (binding != null) {
                viewController.refreshPlayer(binding);
            }
        }
    }

    /**
     * Makes this instance the listener of the row's TextureView and records the row as current;
     * playback continues in onSurfaceTextureAvailable.
     */
    public void attachSurface(Integer position) {
        if (isValidPosition(position)) {
            viewController.attachTextureView(getBindingAt(position), this);
            currentPosition = position;
        }
    }

    /**
     * Releases the player for the row's URL, removes its TextureView, zeroes its progress and asks
     * the adapter to rebind the current row.
     */
    public void resumeItem(Integer position) {
        if(isValidPosition(position)) {
            if (player != null) {
                configurePlayer();
                PlayerManager.getInstance().releasePlayer(getVideoUrl(position));
            }
            viewController.removeTextureView(getBindingAt(position));
            viewController.setIndex(getBindingAt(position), 0);
            videoList.notifyItemChanged(videoList.getItems().get(currentPosition));
        }
    }

    /**
     * Returns null for invalid positions and for rows that currently have no attached view holder.
     */
    public AdapterContracts.BaseRecyclerAdapter.BindingViewHolder getViewHolderAt(Integer position) {
        if(isValidPosition(position)) {
            return (AdapterContracts.BaseRecyclerAdapter.BindingViewHolder) videoList.getRecyclerView().findViewHolderForAdapterPosition(position);
        }else{
            return null;
        }

    }

    /**
     * Returns only the two video binding types; any other binding, such as an end row, gives null,
     * which the renderer calls then receive.
     */
    public ViewDataBinding getBindingAt(Integer position) {
        if(getViewHolderAt(position)!=null) {
            ViewDataBinding binding = getViewHolderAt(position).getBinding();
            if (binding == null) {
                return null;
            }
            if (binding instanceof CategoryVideoBinding) {
                return (CategoryVideoBinding) binding;
            } else if (binding instanceof ItemFocusVideoBinding) {
                return (ItemFocusVideoBinding) binding;
            }else{
                return null;
            }
        }else{
            return null;
        }


    }


    public void showShareDialog(final SeldevoVideoEntity entity) {

        ShareDialog dialog = new ShareDialog();
        // On dismissal the current row resumes unless it counts as completed or is playing full
        // screen, and only while a player exists.
        dialog.setDismissListener(new ShareDialog.DismissListener() {
            @Override
            public void onDismissed() {
                if(!isItemCompleted(currentPosition)&& !isItemPrepared(currentPosition)&& player != null) {
                    startPlayback(currentPosition);
                }
            }
        });
        dialog.setShareListener(new ShareDialog.ShareCallback() {
            @Override
            public void onShareTo(SHARE_MEDIA media) {
                onVideoShare(entity, media);
            }

            @Override
            public void onCopyLink() {
                // Copies the share text built by buildShareText to the clipboard.
                String content = buildShareText(entity);
                ToastUtils.getInstance().showToast("复制链接成功");
                AppUtils.copyToClipboard(activity, content);
            }
        });
        dialog.addDownloadOption(R.drawable.ic_share_download, entity);
        dialog.showDialog(getFragmentManager());
    }





    /**
     * Needs a non-null player. It resets the row's video UI and starts an asynchronous prepare
     * whose completion arrives in onPrepared.
     */
    public void prepareItem(Integer position) {
        viewController.resetVideo(getBindingAt(position));
        player.prepareAsync();
    }


    /**
     * Returns the last URL of the item's download list, or an empty string when the position is
     * invalid or the list is empty.
     */
    public String getVideoUrl(Integer position) {
        String videoUrlList = "";
        if (isValidPosition(position)) {
            String[] urlList = videoList.getItems().get(position).getPrivate_video_down_url_list();
            if (urlList.length > 0) {
                videoUrlList = urlList[urlList.length - 1];
            }
        }
        return videoUrlList;
    }

    /**
     * Invalid or off-screen rows count as completed, so callers that check this flag do not try to
     * start them.
     */
    public boolean isItemCompleted(Integer position) {
        if(isValidPosition(position)) {
            ViewDataBinding binding = getBindingAt(position);
            if (binding != null) {
                return viewController.isVideoReady(binding);
            }
            return true;
        }else{
            return true;
        }
    }
    /**
     * Reads the row's manual-pause flag from the renderer; invalid or off-screen rows give false.
     */
    public boolean isItemLoading(Integer position) {
        if(isValidPosition(position)) {
            ViewDataBinding binding = getBindingAt(position);
            if (binding != null) {
                return viewController.isManualPauseRequested(binding);
            }
            return false;
        }else{
            return false;
        }
    }
    public boolean isItemPrepared(Integer position) {
        return viewController.isFullScreenPlaying(getBindingAt(position));
    }

    public void setItemCompleted(Integer position, boolean completed) {
        viewController.setVideoCompleted(getBindingAt(position),completed);
    }

    /**
     * Accepts 0 through itemCount - 1: with 3 items, positions 0, 1 and 2 pass and 3 fails.
     */
    public boolean isValidPosition(Integer position) {
        if (position == null) return false;
        return position >= 0 && position <= videoList.getItemCount() - 1;
    }
    /**
     * Only CategoryVideoBinding rows show progress. With null the percentage is computed, so 30000
     * ms played of 120000 ms gives 25; a zero duration or a player exception gives 0. Explicit
     * values outside 0 to 100 are ignored.
     */
    public void updateProgress(Integer per_cent) {
        ViewDataBinding holder = getBindingAt(currentPosition);
        boolean progressLayout = false;
        if (holder != null) {
            if(holder instanceof CategoryVideoBinding) {
                progressLayout = true;
            }

        }
        if (!progressLayout) {
            return;
        }
        if(per_cent==null) {

            try {
                long mCurrentPosition = player.getCurrentPosition();
                long mDuration = player.getDuration();
                if (mDuration == 0) {


                    viewController.setIndex(holder, 0);
                } else {
                    viewController.setIndex(holder, (int) (mCurrentPosition * 100 / mDuration));

                }

            } catch (Exception e) {
                viewController.setIndex(holder, 0);
            }
        }else{
            if(per_cent>=0&&per_cent<=100){
                viewController.setIndex(holder, per_cent);
            }
        }

    }

    /**
     * Joins the bracketed nickname, a fixed notice, the title in 【】 or a fixed fallback word, and
     * the short URL, with no separators between them.
     */
    public String buildShareText(SeldevoVideoEntity entity) {
        String format = "[%s]";
        String shareNotice = "在每日一乐发布了";
        String nickName = String.format(format, entity.getNickname());
        String shortUrl = entity.getBrief_share_url();
        String videoTitle = entity.getTitle();

        videoTitle = TextUtils.isEmpty(videoTitle) ? "视频" : "【" + videoTitle + "】";

        return nickName + shareNotice + videoTitle + shortUrl;
    }
    /**
     * True only when a player exists here but PlayerManager.isPlayerAbsent reports true for the
     * row's URL; callers then drop their player reference.
     */
    public boolean isCachedVideo(Integer position) {
        if (player != null && isValidPosition(position)) {
            String dataSource = getVideoUrl(position);
            if (PlayerManager.getInstance().isPlayerAbsent(dataSource)) {
                return true;
            }
        }
        return false;
    }

    //友盟分享回调代码
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * Shows a success toast and reports the share for shareVideoId with its platform code.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.getInstance().showToast("分享成功!");
        followUser(shareVideoId, getPlatformCode(platform));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.getInstance().showToast("分享失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.getInstance().showToast("分享取消!");
    }

    /**
     * 获取平台编号
     */
    private int getPlatformCode(SHARE_MEDIA platform) {
        // WEIXIN_CIRCLE maps to 1, WEIXIN to 2, and any other platform to 0.
        int code = 0;
        if(platform == SHARE_MEDIA.WEIXIN_CIRCLE){
            code = 1;
        }else if(platform == SHARE_MEDIA.WEIXIN){
            code = 2;
        }
        return code;
    }


    /**
     * Only re-enables autoPlay; playback resumes in onUserPresent.
     */
    @Override
    public void onScreenOn() {
        setAutoPlay(true);
    }

    /**
     * autoPlay is switched off even when another activity is on top, but the pause happens only
     * while this one is on top.
     */
    @Override
    public void onScreenOff() {
        setAutoPlay(false);

        boolean isTopActivity = CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
        if(!isTopActivity){
            return;
        }
        pausePlaybackState();
    }

    /**
     * Resumes the current row after unlock when it is not completed or full screen, a player
     * exists and this activity is on top.
     */
    @Override
    public void onUserPresent() {
        setAutoPlay(true);

        if(!isItemCompleted(currentPosition)&& !isItemPrepared(currentPosition)&& getPlayer() != null){
            boolean isTopActivity = CommonUtils.isTopActivity(activity, activity.getComponentName().getClassName());
            if(isTopActivity) {
                startPlayback(currentPosition);
            }
        }
    }




    /**
     * Registered in configurePlayer along with the other listeners; frame and size callbacks need
     * no handling here.
     */
    @Override
    public void onVideoFrameAvailable(byte[] bytes, int format, int width, int height, int i1, long l) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }



    /**
     * Call once when the host is destroyed. It stops screen monitoring, stops and releases the
     * player, releases every player PlayerManager holds, and clears pending Handler posts. RxBus
     * subscriptions stay in the caller's CompositeDisposable.
     */
    public void release() {
        if(lifecycleHelper!=null) {
            lifecycleHelper.unregister();
        }

        if (player != null &&!player.isReleased()) {
            player.stop();
            player.release();
            player = null;
        }
        PlayerManager.getInstance().releaseAll();
        if (handler!=null) {
                handler.removeCallbacksAndMessages(null);
        }

    }
}
