/*
 * Lists background music from a paged API in a pull-to-refresh list, plays a tapped track in a
 * bottom dialog with a seek bar, and on confirm cuts a segment of the track that starts at the
 * current playback position. Pages are chained by lastMusicId: a null cursor replaces the list
 * with the first page, and a non-null one appends the page after that id. playMusic fills shared
 * fields (songInfo, musicId, musicName, downloadUrl) that the dialog buttons, onSuccess and
 * cutAndSave read later. A timer task calls syncProgress while the player runs, keeping
 * currentProgress and the dialog's seek bar in step. The confirm button downloads the mp3 to
 * external storage if it is not there yet, then cutAndSave posts a ChooseMusicEvent on the RxBus.
 * When the host activity reports chooser mode, the first bound row whose name matches the saved
 * "play_music" preference opens a second dialog that replays that earlier pick.
 */
package com.seldevo.android.ui.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.ChooseMusicListBinding;
import com.seldevo.android.databinding.FragmentHitSongsBinding;
import com.seldevo.android.entity.BgMusicEntity;
import com.seldevo.android.entity.MusicListEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.ChooseMusicEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.ValueEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AudioFiles;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.DateUtils;
import com.seldevo.android.util.FileDownloader;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.MusicSeekBar;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.quavifen.library.dialog.CustomDialog;
import com.quavifen.library.dialog.base.BindViewHolder;
import com.quavifen.library.dialog.base.DialogBuilder;
import com.quavifen.library.dialog.listener.OnBindViewListener;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The fragment is its own item binder, load-more listener, seek-bar listener, player-event
 * listener and download listener, so all of those callbacks read and write the same fields below.
 */
public class HitSongsFragment extends BaseFragment implements FileDownloader.DownloadListener2,
        ListContract.ItemBinder<BgMusicEntity>, ListContract.LoadMoreListener, MusicSeekBar.OnSeekBarListener,
        com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener {
    /**
     * currentTag is set to this value only after a non-empty first page loads; bindItem wires the
     * collect button only while the two match.
     */
    public static final String HOT_MUSIC_TAG = "热门音乐";
    /**
     * Set by playMusic from the tapped entity; the confirm button downloads from this URL and
     * names the local file after musicName.
     */
    private String downloadUrl;
    private String musicName;
    private String authorName;
    /**
     * Built in initView; its items are the rows that findPositionById searches and collectMusic
     * updates in place.
     */
    private RefreshListManager<BgMusicEntity> listAdapter;
    private String currentTag;
    /**
     * Id of the track last passed to playMusic, used when cutting. It is unrelated to
     * loadMusicList's musicId parameter, which is a paging cursor.
     */
    private Integer musicId;
    /**
     * Paging cursor: the music_id of the last item on the newest non-empty page, -1 after an empty
     * page, and null before any page has loaded.
     */
    private Integer lastMusicId;
    /**
     * playDialog is rebuilt on every bindItem call, so playMusic shows the one built last.
     * chooseDialog is built once, on the first matching chooser bind. downloadDialog is created on
     * confirm and closed by cutAndSave or by onFailure.
     */
    private CustomDialog playDialog, chooseDialog, downloadDialog;
    private FragmentHitSongsBinding binding;
    /**
     * The track most recently handed to the player; playMusic, playLocalMusic and onMusicSwitch
     * replace it, and cutAndSave reads its name and duration.
     */
    private SongInfo songInfo;
    private String keyword;
    /**
     * Filter values from the last ValueEvent; refresh and load-more resend them unless isScreen is
     * set.
     */
    private Integer typeId;
    private Integer categoryId;
    private Integer sortId;
    /**
     * Periodic task that calls syncProgress; scheduled in onPlayerStart and stopped on pause, on
     * stop and in onDestroyView.
     */
    private com.lzx.musiclibrary.manager.TimerTaskManager playerHelper;
    /**
     * The seek bar and text views point into whichever dialog layout was inflated last and stay
     * null until then, which is why updatePlayerUi, syncProgress and onPlayCompletion check them.
     */
    private MusicSeekBar seekBar;
    private TextView startTimeView;
    private TextView totalTimeView;
    private TextView nameView;
    private TextView authorView;
    private AhImageView playingImageView;
    /**
     * The row whose play icon is selected; another row's tap, the cancel and confirm buttons, and
     * playDialog's dismiss listener clear it.
     */
    private BgMusicEntity playingEntity;
    /**
     * Entity duration in seconds; playMusic rounds it and turns it into milliseconds for SongInfo.
     */
    private float durationSeconds;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Start offset in ms from the host activity; playLocalMusic seeks to it after starting
     * playback.
     */
    private long seekPosition;
    /**
     * The chooser fields are copied from the host activity in onAttach and describe an earlier
     * pick that bindItem may replay.
     */
    private boolean fromChooser;
    private String chooseMusicName;
    private String chooseMusicAuthor;
    private Integer chooseMusicNo;
    private long chooseMusicStart;
    /**
     * Last playback position in ms taken by syncProgress; cutAndSave uses it as the cut start and
     * ChooseMusicEvent reports it.
     */
    private long currentProgress;
    /**
     * Set just before a download starts, so onSuccess knows whether to cut with the chooser's name
     * and number or with the playMusic fields.
     */
    private boolean downloadForChooser;
    /**
     * Gathers chooser-mode rows whose name matches the saved pick; the chooser dialog is built and
     * played only when the size becomes 1, so later matching binds only add to the list.
     */
    private List<BgMusicEntity> selectedList = new ArrayList<>();
    /**
     * Set to true by the "is_screen" bus string and to false by "no_screen"; while true, refresh
     * and load-more send null filters.
     */
    private boolean isScreen = false;//判断是否为筛选之后的加载

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and not attached; the binding must exist before registerEvents
        // and initView use it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_hit_songs, null, false);
        // Subscriptions are added before initView starts the first load, so a filter event that
        // arrives during that load is not missed.
        registerEvents();
        initView();
        return binding.getRoot();
    }

    private void initView() {
        playerHelper = new com.lzx.musiclibrary.manager.TimerTaskManager();
        // Each tick of the timer runs syncProgress, which moves the seek bar and the elapsed-time
        // text.
        playerHelper.setUpdateProgressTask(() -> syncProgress());
        // Registers with the shared music manager; onDestroyView removes it, so player callbacks
        // stop reaching this fragment's views.
        com.lzx.musiclibrary.manager.MusicManager.get().addPlayerEventListener(this);
        // The fragment supplies both the row bindings and the load-more callbacks to the list
        // manager.
        listAdapter = RefreshListManager.create(this, this).attachLinear(binding.refreshView, binding.recyclerView).setShowFooter(false).build();
        listAdapter.setNoMoreData(false);
        listAdapter.refreshData();
    }

    private void registerEvents() {
        // A filter event stores its three ids and the text, then reloads the first page with those
        // ids.
        disposables.add(RxBus.getInstance().subscribe(ValueEvent.class, new Consumer<ValueEvent>() {
            @Override
            public void accept(ValueEvent event) throws Exception {
                typeId = event.getFirstValue();
                categoryId = event.getSecondValue();
                sortId = event.getThirdValue();
                keyword = event.getText();
                loadMusicList(null, sortId, categoryId, typeId);
            }
        }));
        // String events switch screen mode: "is_screen" reloads the first page with no filters,
        // and "no_screen" only clears the flag, so the next refresh uses the stored filters again.
        // Other strings are ignored.
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String screenStr) throws Exception {
                if (screenStr.equals("is_screen")) {
                    isScreen = true;
                    loadMusicList(null, null, null, null);
                } else if (screenStr.equals("no_screen")) {
                    isScreen = false;
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before stopping the timer, so no further player callbacks reach the views
        // being torn down.
        com.lzx.musiclibrary.manager.MusicManager.get().removePlayerEventListener(this);
        playerHelper.stopSeekBarUpdate();
        super.onDestroyView();
    }

    //加载音乐列表
    public void loadMusicList(Integer musicId, Integer sortId, Integer categoryId, Integer typeId) {
        listAdapter.nextPage();
        if (musicId != null) {
            // Append branch. The adapter is updated before the activity check; only the cursor and
            // the empty-state view depend on that check.
            disposables.add(RxHelper.observe(ApiClient.getTokenService().getBgMusicList(musicId, typeId, categoryId, sortId), new UnauthorizedListener<Response<MusicListEntity>>() {
                @Override
                public void onResult(Response<MusicListEntity> response) {
                    binding.noMoreMusicLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    listAdapter.nextPage();
                    listAdapter.appendData(response.data.getBgmusic_list());
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (response.data.getBgmusic_list() != null) {
                            if (response.data.getBgmusic_list().size() > 0) {
                                for (int i = 0; i < response.data.getBgmusic_list().size(); i++) {
                                    binding.noMoreMusicLayout.setVisibility(View.GONE);
                                    // The cursor becomes the last element's id; for a page with
                                    // ids 40, 39, 38 it is 38, so the next load-more asks for the
                                    // page after 38.
                                    lastMusicId = response.data.getBgmusic_list().get(response.data.getBgmusic_list().size() - 1).getMusic_id();
                                }
                            } else {
                                // An empty page sets the cursor to -1, which makes the next
                                // onLoadMore turn off pull-to-load.
                                lastMusicId = -1;
                                // The empty-state layout shows only when the request used cursor
                                // -1, which onLoadMore sends while no page has loaded yet.
                                if (response.data.getBgmusic_list().size() == 0 && musicId == -1) {
                                    listAdapter.setFooterVisible(false);
                                    binding.noMoreMusicLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.noMoreMusicLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onUnauthorized(Response response) {
                    listAdapter.setFooterVisible(false);
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    RxBus.getInstance().post(new CodeEvent(response, true, true));
                }

                @Override
                public void onFailure(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    listAdapter.setFooterVisible(false);
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }));
        } else {
            // First-page branch: the spinners are stopped at once because the reply replaces the
            // whole list.
            disposables.add(RxHelper.observe(ApiClient.getTokenService().getBgMusicList(null, typeId, categoryId, sortId), new UnauthorizedListener<Response<MusicListEntity>>() {
                @Override
                public void onResult(Response<MusicListEntity> response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    binding.noMoreMusicLayout.setVisibility(View.GONE);
                    binding.refreshView.setVisibility(View.VISIBLE);
                    // setData replaces any rows from earlier pages or filters.
                    listAdapter.setData(response.data.getBgmusic_list());
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (response.data.getBgmusic_list() != null) {
                            if (response.data.getBgmusic_list().size() > 0) {
                                binding.noMoreMusicLayout.setVisibility(View.GONE);
                                for (int i = 0; i < response.data.getBgmusic_list().size(); i++) {
                                    lastMusicId = response.data.getBgmusic_list().get(response.data.getBgmusic_list().size() - 1).getMusic_id();
                                }
                                // Only a non-empty first page turns on hot-music mode, so rows
                                // bound after this get the collect button.
                                currentTag = HOT_MUSIC_TAG;
                            } else {
                                // An empty first page hides the footer, sets the cursor to -1 and
                                // shows the empty-state layout.
                                listAdapter.setFooterVisible(false);
                                lastMusicId = -1;
                                if (response.data.getBgmusic_list().size() == 0) {
                                    binding.noMoreMusicLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onUnauthorized(Response response) {
                    listAdapter.setFooterVisible(false);
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    RxBus.getInstance().post(new CodeEvent(response, true, true));
                }

                @Override
                public void onFailure(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    listAdapter.setFooterVisible(false);
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }));
        }
    }

    //收藏或取消收藏音乐
    private void collectMusic(Integer musicId, Integer isCollected) {
        disposables.add(RxHelper.observe(ApiClient.getTokenService().collectMusic(musicId, isCollected), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {
                if (response.code == 0) {
                    int position = findPositionById(musicId);
                    if (position != -1) {
                        if (isCollected == 1) {
                            LoadingDialogManager.getInstance().showLoading(getActivity(), "收藏成功", 3).show();
                        } else {
                            LoadingDialogManager.getInstance().showLoading(getActivity(), "取消收藏成功", 3).show();
                        }
                        listAdapter.getItems().get(position).setIs_collect(isCollected);
                        listAdapter.notifyDataChanged();
                    }
                }
            }

            @Override
            public void onFailure(Response response) {
                // Codes 119 and 120 fail silently; any other failure shows the server message.
                if (response.code != 119 && response.code != 120) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }
        }));
    }

    /**
     * Linear scan that returns the first index whose music_id equals id, or -1 when no row
     * matches.
     */
    public int findPositionById(int id) {
        int position = -1;
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            if (id == listAdapter.getItems().get(i).getMusic_id()) {
                position = i;
                return position;
            }
        }
        return position;
    }

    @Override
    public void onRefresh() {
        if (!isScreen) {
            loadMusicList(null, sortId, categoryId, typeId);
        } else {
            loadMusicList(null, null, null, null);
        }
    }

    @Override
    public void onLoadMore() {
        if (lastMusicId != null) {
            if (lastMusicId > 0) {
                if (!isScreen) {
                    loadMusicList(lastMusicId, sortId, categoryId, typeId);
                } else {
                    // Screen mode pages through the unfiltered list.
                    loadMusicList(lastMusicId, null, null, null);
                }
            } else if (lastMusicId <= 0) {
                binding.refreshView.setPullLoadEnable(false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshView.stopRefresh();
                    }
                }, 500);
            }
        } else {
            // Cursor -1 goes through the append branch, where an empty result shows the
            // empty-state layout.
            loadMusicList(-1, null, null, null);
            binding.refreshView.stopRefresh();
        }
    }

    @Override
    public void bindItem(@NonNull BgMusicEntity musicEntity, @NonNull ViewDataBinding binding, int position) {
        // Runs for each bound row: it fills the row, wires play and collect clicks, rebuilds
        // playDialog and, in chooser mode, may open chooseDialog.
        ChooseMusicListBinding itemBinding = (ChooseMusicListBinding) binding;
        if (musicEntity != null) {
            String author = musicEntity.getAuthor();
            itemBinding.musicName.setText(musicEntity.getName());
            if (TextUtils.isEmpty(author)) {
                itemBinding.musicAuthor.setVisibility(View.GONE);
            } else {
                itemBinding.musicAuthor.setVisibility(View.VISIBLE);
                itemBinding.musicAuthor.setText(musicEntity.getAuthor());
            }
            // Seconds are rounded to whole seconds, then multiplied by 1000; 12.6 s gives 13, then
            // 13000 ms for formatTime.
            long duration = Math.round(musicEntity.getDuration()) * 1000;
            itemBinding.musicTime.setText(String.valueOf(DateUtils.formatTime(duration)));
            // The icon is set in both cases, so a recycled view never keeps another row's play
            // state.
            if (musicEntity.isPlayer()) {
                itemBinding.playIv.setSelected(true);
            } else {
                itemBinding.playIv.setSelected(false);
            }
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a different row clears the old row's flag and icon; tapping the same
                    // row just toggles its own flag.
                    if (playingEntity != null && playingImageView != null && playingEntity.getMusic_id() != musicEntity.getMusic_id()) {
                        playingEntity.setPlayer(false);
                        playingImageView.setSelected(false);
                    }
                    // playMusic runs on every tap, whichever way the flag turned.
                    musicEntity.setPlayer(!musicEntity.isPlayer());
                    itemBinding.playIv.setSelected(musicEntity.isPlayer());
                    playingEntity = musicEntity;
                    playingImageView = itemBinding.playIv;
                    playMusic(musicEntity);
                }
            });
            // The collect button is wired only in hot-music mode.
            if (HOT_MUSIC_TAG.equals(currentTag)) {  //热门音乐收藏和取消收藏
                // An is_collect value other than 0 or 1 leaves the icon's selection as it was.
                if (musicEntity.getIs_collect() == 1) {
                    itemBinding.collectionIv.setSelected(true);
                }
                if (musicEntity.getIs_collect() == 0) {
                    itemBinding.collectionIv.setSelected(false);
                }
                itemBinding.collectionIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests the opposite state: 1 becomes 0, and any other value becomes 1.
                        int isCollected = musicEntity.getIs_collect();
                        if (isCollected == 1) {
                            isCollected = 0;
                        } else {
                            isCollected = 1;
                        }
                        // A fast repeat click is dropped, so only one request goes out.
                        if (!CommonUtils.isFastDoubleClick()) {
                            collectMusic(musicEntity.getMusic_id(), isCollected);
                        } else {
                            return;
                        }
                    }
                });
            }
            //播放界面播放音乐
            playDialog = new DialogBuilder(getActivity().getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_music_play)
                    .setScreenWidthAspect(getActivity(), 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDimAmount(0.6f)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the dialog in any way pauses playback and clears the row
                            // highlight.
                            if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                            }
                            if (playingEntity != null && playingImageView != null) {
                                playingEntity.setPlayer(false);
                                playingImageView.setSelected(false);
                            }
                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder holder) {
                            // The view fields are reassigned on each inflate, so later progress
                            // updates go to this dialog's views.
                            seekBar = (MusicSeekBar) holder.getView(R.id.music_progress_bar);
                            startTimeView = (TextView) holder.getView(R.id.music_start_time_tv);
                            totalTimeView = (TextView) holder.getView(R.id.music_total_time_tv);
                            nameView = (TextView) holder.getView(R.id.music_name_tv);
                            authorView = (TextView) holder.getView(R.id.music_author_tv);
                            cancelView = (TextView) holder.getView(R.id.music_cancle_tv);
                            confirmView = (TextView) holder.getView(R.id.music_comfirm_tv);
                            // Seek bar drags go to onProgressChanged, which seeks the player.
                            seekBar.setOnSeekBarChangeListener(HitSongsFragment.this);
                            //取消
                            cancelView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel clears the highlight, closes the dialog and pauses if
                                    // still playing.
                                    if (playingEntity != null && playingImageView != null) {
                                        playingEntity.setPlayer(false);
                                        playingImageView.setSelected(false);
                                    }
                                    playDialog.dismiss();
                                    if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                        com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                    }
                                }
                            });
                            //确定选择音乐和裁切音乐
                            confirmView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (playingEntity != null && playingImageView != null) {
                                        playingEntity.setPlayer(false);
                                        playingImageView.setSelected(false);
                                    }
                                    playDialog.dismiss();
                                    // Progress dialog kept open while the track is downloaded and
                                    // cut; cutAndSave or onFailure closes it.
                                    downloadDialog = new DialogBuilder(getActivity().getSupportFragmentManager())
                                            .setLayoutRes(R.layout.dialog_music_downloading)
                                            .setWidth(300)
                                            .setHeight(300)
                                            .setCancelableOutside(true)
                                            .setCancelable(false)
                                            .create()
                                            .show();
                                    if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                        com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                    }
                                    // The local file is named after musicName under a fixed folder
                                    // on external storage; if the file is there, no download
                                    // happens.
                                    File dir = Environment.getExternalStorageDirectory();
                                    String filePath = dir.getPath() + "/每日一乐/music/" + musicName + ".mp3";
                                    File existFile = new File(filePath);
                                    if (!existFile.exists()) {
                                        String dirPath = dir.getPath() + "/每日一乐/music";
                                        File dirFile = new File(dirPath);
                                        if (!dirFile.exists()) {
                                            // The folder is created before the download so the
                                            // downloader has a target directory.
                                            dirFile.mkdirs();
                                        }
                                        // False makes onSuccess cut with the playMusic name and
                                        // id.
                                        downloadForChooser = false;
                                        FileDownloader.getInstance(getActivity()).setListener(HitSongsFragment.this)
                                                .downloadToPath(downloadUrl, dirPath);
                                    } else {
                                        // File already present: cut now, starting from
                                        // currentProgress as syncProgress last recorded it.
                                        cutAndSave(filePath, downloadDialog, currentProgress, musicId, musicName, songInfo);
                                    }
                                }
                            });
                            // Fills the dialog with the current songInfo when it inflates. Later
                            // tracks update it through onMusicSwitch(SongInfo).
                            updatePlayerUi(songInfo);
                        }
                    }).create();
            //接收选择音乐播放界面传递的数据
            if (fromChooser) {
                Logger.logWarn("mChooseMusicName", chooseMusicName);
                // A row counts only if the chooser name equals the "play_music" preference, which
                // cutAndSave writes on each cut.
                if (!TextUtils.isEmpty(chooseMusicName) && chooseMusicName.equals(PrefsHelper.getString("play_music"))) {
                    selectedList.add(musicEntity);
                    // Only the first matching bind builds the chooser dialog and starts playback.
                    if (selectedList.size() == 1) {
                        // Same layout as playDialog, but its dismiss listener only pauses and
                        // leaves the row highlight alone.
                        chooseDialog = new DialogBuilder(getActivity().getSupportFragmentManager())
                                .setLayoutRes(R.layout.dialog_music_play)
                                .setScreenWidthAspect(getActivity(), 1.0f)
                                .setGravity(Gravity.BOTTOM)
                                .setCancelableOutside(false)
                                .setCancelable(true)
                                .setDimAmount(0.6f)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                        }
                                    }
                                })
                                .setOnBindViewListener(new OnBindViewListener() {
                                    @Override
                                    public void bindView(BindViewHolder holder) {
                                        seekBar = (MusicSeekBar) holder.getView(R.id.music_progress_bar);
                                        startTimeView = (TextView) holder.getView(R.id.music_start_time_tv);
                                        totalTimeView = (TextView) holder.getView(R.id.music_total_time_tv);
                                        nameView = (TextView) holder.getView(R.id.music_name_tv);
                                        authorView = (TextView) holder.getView(R.id.music_author_tv);
                                        cancelView = (TextView) holder.getView(R.id.music_cancle_tv);
                                        confirmView = (TextView) holder.getView(R.id.music_comfirm_tv);
                                        seekBar.setOnSeekBarChangeListener(HitSongsFragment.this);
                                        cancelView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (playingEntity != null && playingImageView != null) {
                                                    playingEntity.setPlayer(false);
                                                    playingImageView.setSelected(false);
                                                }
                                                chooseDialog.dismiss();
                                                if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                                    com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                                }
                                            }
                                        });
                                        confirmView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (playingEntity != null && playingImageView != null) {
                                                    playingEntity.setPlayer(false);
                                                    playingImageView.setSelected(false);
                                                }
                                                chooseDialog.dismiss();
                                                downloadDialog = new DialogBuilder(getActivity().getSupportFragmentManager())
                                                        .setLayoutRes(R.layout.dialog_music_downloading)
                                                        .setWidth(300)
                                                        .setHeight(300)
                                                        .setCancelableOutside(true)
                                                        .setCancelable(false)
                                                        .create()
                                                        .show();
                                                if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                                    com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                                }
                                                File dir = Environment.getExternalStorageDirectory();
                                                // The chooser flow names the local file after the
                                                // chooser's track, not the tapped row.
                                                String filePath = dir.getPath() + "/每日一乐/music/" + chooseMusicName + ".mp3";
                                                File existFile = new File(filePath);
                                                if (!existFile.exists()) {
                                                    String dirPath = dir.getPath() + "/每日一乐/music";
                                                    File dirFile = new File(dirPath);
                                                    if (!dirFile.exists()) {
                                                        dirFile.mkdirs();
                                                    }
                                                    // The URL comes from the preference that playMusic
                                                    // writes; if it is absent, no download starts.
                                                    String downPath = PrefsHelper.getString("choose_music_download_path");
                                                    if (downPath != null) {
                                                        downloadForChooser = true;
                                                        FileDownloader.getInstance(getActivity()).setListener(HitSongsFragment.this)
                                                                .downloadToPath(downPath, dirPath);
                                                    }
                                                } else {
                                                    // Cuts with the chooser's number and name instead of
                                                    // the playMusic fields.
                                                    cutAndSave(filePath, downloadDialog, currentProgress, chooseMusicNo, chooseMusicName, songInfo);
                                                }
                                            }
                                        });
                                        updatePlayerUi(songInfo);
                                    }
                                }).create();
                        // Plays the earlier pick from its stored path, seeks to its saved offset
                        // and shows chooseDialog.
                        playLocalMusic(chooseMusicAuthor, chooseMusicName, chooseMusicNo, chooseMusicStart);
                    }
                }
            }
        }
    }

    private void playMusic(@NonNull BgMusicEntity entity) {
        // Copies the entity into the shared fields that the confirm button, onSuccess and
        // cutAndSave read later.
        songInfo = new SongInfo();
        durationSeconds = entity.getDuration();
        musicId = entity.getMusic_id();
        musicName = entity.getName();
        authorName = entity.getAuthor();
        downloadUrl = entity.getDown_url();
        // Stored so the chooser flow can later download the same track.
        PrefsHelper.putString("choose_music_download_path", downloadUrl);
        // Rounded seconds to ms; 95.4 s gives 95, then 95000 ms, which updatePlayerUi uses as the
        // seek bar maximum.
        long duration = (Math.round(durationSeconds)) * 1000;
        songInfo.setSongId(String.valueOf(musicId));
        songInfo.setSongUrl(downloadUrl);
        songInfo.setSongName(musicName);
        songInfo.setArtist(authorName);
        songInfo.setDuration(duration);
        com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
        com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
        // Shows the playDialog built by the most recent bindItem call.
        playDialog.show();
    }

    private void playLocalMusic(String author, String name, Integer musicId, long totalTime) {
        songInfo = new SongInfo();
        songInfo.setSongId(String.valueOf(musicId));
        // The author argument is used as the song URL; the caller passes the host activity's path
        // value here.
        songInfo.setSongUrl(author);
        songInfo.setSongName(name);
        songInfo.setDuration(totalTime);
        com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
        com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
        // Seeks to the saved offset in ms right after asking the player to start this track.
        com.lzx.musiclibrary.manager.MusicManager.get().seekTo((int) seekPosition);
        chooseDialog.show();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Every row uses the same item layout; viewType is ignored.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_music_list, null, false);
    }

    @Override
    public void onStartTrackingTouch(MusicSeekBar bar) {

    }

    /**
     * On a user change the position moves to the bar's progress in ms, since updatePlayerUi sets
     * the bar maximum to the track length.
     */
    @Override
    public void onProgressChanged(MusicSeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            com.lzx.musiclibrary.manager.MusicManager.get().seekTo(bar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(MusicSeekBar bar) {

    }

    @Override
    public void onAsyncLoading(boolean playWhenReady) {

    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        // Keeps the shared songInfo on the track now playing, so a later cut uses its name and
        // duration.
        this.songInfo = songInfo;
        updatePlayerUi(songInfo);
    }

    @Override
    public void onPlayerStart() {
        // Starts the periodic syncProgress updates while playback runs.
        playerHelper.scheduleSeekBarUpdate();
    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onPlayerPause() {
        playerHelper.stopSeekBarUpdate();
    }

    @Override
    public void onPlayCompletion() {
        // The start-time view is assigned in the same bind as the seek bar, so one check covers
        // both.
        if (seekBar != null) {
            seekBar.setProgress(0);
            startTimeView.setText("00:00");
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onPlayerStop() {
        playerHelper.stopSeekBarUpdate();
    }

    /**
     * The path is dirPath + fileName with no separator added. The cut uses the fields from
     * playMusic, or the chooser's name and number when the chooser started the download.
     */
    @Override
    public void onSuccess(String fileName, BigInteger fileSize, String dirPath) {
        String path = dirPath + fileName;
        cutAndSave(path, downloadDialog, currentProgress, downloadForChooser ? chooseMusicNo : musicId, downloadForChooser ? chooseMusicName : musicName, songInfo);
    }

    @Override
    public void onFailure(String error) {
        // A failed download only closes the progress dialog; no message is shown.
        downloadDialog.dismiss();
    }

    /**
     * Saves the name as "play_music" for the chooser match in bindItem, turns the start from ms
     * into seconds (15300 ms gives 15.3), strips tags, lists frame sizes and cuts the segment.
     * Every outcome closes the dialog; success posts a ChooseMusicEvent.
     */
    private void cutAndSave(String saveFilePath, CustomDialog dialog, long currentDuration, Integer musicId, String musicName, SongInfo musicInfo) {
        PrefsHelper.putString("play_music", musicName);
        Logger.logWarn("save", musicName);
        double start = ((double) currentDuration) / 1000D;
        double end = ((double) musicInfo.getDuration()) / 1024D;
        Logger.logWarn("cutStart", start + ":" + end);
        try {
            // Later steps work on the path returned here, not on the saved file.
            String filePath = AudioFiles.stripTags(saveFilePath);
            Logger.logWarn("cutData", filePath);
            List<Integer> frames = AudioFiles.listFrameSizes(filePath);
            // No frame list counts as a failure: close the dialog and show the failure toast.
            if (frames == null) {
                dialog.dismiss();
                ToastUtils.getInstance().showToast("选取音乐失败");
                return;
            }
            String path = AudioFiles.cutSegment(filePath, musicInfo.getSongName(), frames, start, end);
            if (path != null) {
                dialog.dismiss();
                // The event carries the start in its original ms along with the new file path and
                // the track's full duration.
                RxBus.getInstance().post(new ChooseMusicEvent(currentDuration, path, musicId, musicName, musicInfo.getDuration()));
            } else {
                dialog.dismiss();
                ToastUtils.getInstance().showToast("选取音乐失败");
            }
        } catch (Exception ex) {
            ToastUtils.getInstance().showToast("选取音乐失败");
            dialog.dismiss();
        }
    }

    private void updatePlayerUi(SongInfo info) {
        // A null track is ignored; each view is checked because the fields stay null until a
        // dialog has been inflated.
        if (info == null) {
            return;
        }
        if (nameView != null) {
            nameView.setText(info.getSongName());
        }
        if (seekBar != null) {
            // The maximum is the duration in ms, the same unit getProgress returns to
            // syncProgress.
            seekBar.setMax((int) info.getDuration());
        }
        if (totalTimeView != null) {
            totalTimeView.setText(DateUtils.formatTime(info.getDuration()));
        }
        // Showing the author depends on authorName, the field playMusic sets, while the text
        // itself comes from info.
        if (authorView != null && !TextUtils.isEmpty(authorName)) {
            authorView.setText(info.getArtist());
        }
    }

    private void syncProgress() {
        // Position in ms; it is also kept as the start point for the next cut.
        long currentPosition = com.lzx.musiclibrary.manager.MusicManager.get().getProgress();
        currentProgress = currentPosition;
        if (seekBar != null) {
            seekBar.setProgress((int) currentPosition);
        }
        if (startTimeView != null) {
            startTimeView.setText(DateUtils.formatTime(currentPosition));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be a ChooseMusicActivity, or attaching throws
        // ClassCastException.
        ChooseMusicActivity chooseMusicActivity = (ChooseMusicActivity) activity;
        fromChooser = chooseMusicActivity.isPlay();
        chooseMusicName = chooseMusicActivity.getChooseMusicName();
        chooseMusicNo = chooseMusicActivity.getChooseMusicId();
        // The activity's path value is stored here and later passed as the song URL in
        // playLocalMusic.
        chooseMusicAuthor = chooseMusicActivity.getChooseMusicPath();
        chooseMusicStart = chooseMusicActivity.getChooseMusicDuration();
        seekPosition = chooseMusicActivity.getChooseMusicProgress();
    }

    @Override
    public void onPositive() {
        super.onPositive();
        // A positive answer from the base fragment's callback reloads the list through the list
        // manager.
        listAdapter.refreshData();
    }

    @Override
    public void onNegative() {
        super.onNegative();
    }
}
