/*
 * Lists the user's collected background music with pull-to-refresh and paging, plays a preview of
 * a track in a bottom dialog, and turns the chosen track into a cut audio file. Pages come from
 * the token service's collection list and are keyed by the last music id of the previous page and
 * by filter ids that arrive as a ValueEvent on RxBus. Tapping a row copies that track into shared
 * fields, starts it with MusicManager and shows the dialog; while the track plays, a timer task
 * moves the dialog's seek bar. Confirming reuses or downloads an mp3 under external storage, cuts
 * it from the current play position and posts a ChooseMusicEvent.
 */
package com.seldevo.android.ui.video;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.ChooseMusicListBinding;
import com.seldevo.android.databinding.FragmentMyCollectionBinding;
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
import com.seldevo.android.view.widget.MusicSeekBar;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigInteger;
import java.util.List;

/**
 * Acts as its own list binder, paging listener, seek bar listener, download listener and player
 * event listener, so all of these callbacks share the fields below.
 */
public class MusicCollectionFragment extends BaseFragment implements
        FileDownloader.DownloadListener2,
        ListContract.ItemBinder<BgMusicEntity>,
        ListContract.LoadMoreListener,
        MusicSeekBar.OnSeekBarListener,
        com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener {


    private FragmentMyCollectionBinding binding;
    private com.lzx.musiclibrary.manager.TimerTaskManager musicPlayer;
    private RefreshListManager<BgMusicEntity> musicAdapter;
    /**
     * Paging cursor. It is null before any page has loaded, holds the id of the last item of the
     * latest non-empty page, and is -1 once a page came back empty.
     */
    private Integer lastMusicId;
    private com.quavifen.library.dialog.CustomDialog musicDialog;
    /**
     * currentTab is set to this value only after a non-empty first page, and bindItem wires the
     * collect toggle only while the two are equal.
     */
    public static final String collectionTabKey = "我的收藏";
    private String currentTab;
    private MusicSeekBar seekBar;
    private TextView startTimeText;
    private TextView totalTimeText;
    private TextView musicNameText;
    private TextView musicAuthorText;
    /**
     * Together with the fields that follow, holds the track last tapped in any row. The dialog,
     * the download callback and the cut all read these fields rather than the row.
     */
    private Integer musicId;
    /**
     * Player position in milliseconds, refreshed by updateProgress; it becomes the start of the
     * cut.
     */
    private long playProgress;
    private String musicName;
    private String musicAuthor;
    private String downloadUrl;
    private float duration;
    private SongInfo songInfo;
    private com.quavifen.library.dialog.CustomDialog downloadDialog;
    /**
     * The three filter ids and localPath are overwritten together by each ValueEvent, so a new
     * event clears any filter it does not carry.
     */
    private Integer collectFilterId;
    private Integer filterIdX;
    private Integer filterIdY;
    /**
     * While true, refresh and load-more ignore the stored filters and ask for the unfiltered list.
     */
    private boolean screenMode = false;
    private String localPath;
    private String playingName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initPlayer, which attaches the list manager to its refresh
        // and recycler views.
        binding = (FragmentMyCollectionBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_my_collection, null, false);
        registerEvents();
        initPlayer();
        return binding.getRoot();
    }

    private void registerEvents() {
        disposables.add(RxBus.getInstance().subscribe(ValueEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onEvent((ValueEvent) o);
            }

            public void onEvent(ValueEvent value) throws Exception {
                collectFilterId = value.getFirstValue();
                filterIdX = value.getSecondValue();
                filterIdY = value.getThirdValue();
                localPath = value.getText();
                // The checks are independent, so an event carrying several ids sends several
                // requests. For example, an event with only the first id set and a non-null text
                // loads with that collection filter, then loads again unfiltered, because the last
                // check falls through to localPath.
                if (collectFilterId != null) {
                    loadMusicList(null, null, null, collectFilterId);
                }

                if (filterIdX != null) {
                    loadMusicList(null, null, filterIdX, null);
                }
                if (filterIdY != null) {
                    loadMusicList(null, filterIdY, null, null);
                } else if (localPath != null) {
                    loadMusicList(null, null, null, null);
                }
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onEvent((String) o);
            }

            public void onEvent(String event) throws Exception {
                // "is_screen" switches to unfiltered mode and reloads at once; "no_screen" only
                // clears the flag, and the filters apply again from the next refresh.
                if (event.equals("is_screen")) {
                    screenMode = true;
                    loadMusicList(null, null, null, null);
                } else if (event.equals("no_screen")) {
                    screenMode = false;
                }
            }
        }));
    }


    private void initPlayer() {
        musicPlayer = new com.lzx.musiclibrary.manager.TimerTaskManager();
        // The task runs only between scheduleSeekBarUpdate in onPlayerStart and stopSeekBarUpdate
        // in onPlayerPause, onPlayerStop or onDestroyView.
        musicPlayer.setUpdateProgressTask(() -> {
            updateProgress();
        });

        // Registered here and removed in onDestroyView; the manager is shared, so events from any
        // playback reach this fragment while it is registered.
        com.lzx.musiclibrary.manager.MusicManager.get().addPlayerEventListener(this);
        musicAdapter = RefreshListManager.create(this, this)
                .attachLinear(binding.refreshView, binding.recyclerView)
                .setShowFooter(false)
                .build();
        musicAdapter.setNoMoreData(false);
        musicAdapter.refreshData();
    }

    @Override
    public void bindItem(@NonNull final BgMusicEntity music, @NonNull ViewDataBinding binding, final int position) {
        ChooseMusicListBinding musicListBinding = (ChooseMusicListBinding) binding;
        if (music != null) {
            String author = music.getAuthor();
            musicListBinding.musicName.setText(music.getName());
            if (TextUtils.isEmpty(author)) {
                musicListBinding.musicAuthor.setVisibility(View.GONE);
            } else {
                musicListBinding.musicAuthor.setVisibility(View.VISIBLE);
                musicListBinding.musicAuthor.setText(music.getAuthor());
            }
            // The duration is in seconds and is rounded before being turned into milliseconds,
            // e.g. 62.6 becomes 63 and then 63000.
            long time = Math.round(music.getDuration()) * 1000;
            musicListBinding.musicTime.setText(String.valueOf(DateUtils.formatTime(time)));
            // The play icon and the whole row run the same steps: copy the track into the shared
            // fields, build a SongInfo with the duration in milliseconds, start playback and show
            // the dialog.
            musicListBinding.playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    songInfo = new SongInfo();
                    duration = music.getDuration();
                    musicId = music.getMusic_id();
                    musicName = music.getName();
                    musicAuthor = music.getAuthor();
                    downloadUrl = music.getDown_url();
                    long time = Math.round(duration) * 1000;
                    songInfo.setSongId(String.valueOf(musicId));
                    songInfo.setSongUrl(downloadUrl);
                    songInfo.setSongName(musicName);
                    songInfo.setArtist(musicAuthor);
                    songInfo.setDuration(time);
                    com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
                    com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
                    // musicDialog is rebuilt each time a row is bound, so this shows the one from
                    // the most recently bound row. Its views read the shared fields, not the row.
                    musicDialog.show();
                }
            });

            musicListBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    songInfo = new SongInfo();
                    duration = music.getDuration();
                    musicId = music.getMusic_id();
                    musicName = music.getName();
                    musicAuthor = music.getAuthor();
                    downloadUrl = music.getDown_url();
                    long time = Math.round(duration) * 1000;
                    songInfo.setSongId(String.valueOf(musicId));
                    songInfo.setSongUrl(downloadUrl);
                    songInfo.setSongName(musicName);
                    songInfo.setArtist(musicAuthor);
                    songInfo.setDuration(time);
                    com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
                    com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
                    musicDialog.show();
                }
            });


            // The collect icon's state and toggle are set only when the list came from a non-empty
            // collection load.
            if (MusicCollectionFragment.collectionTabKey.equals(currentTab)) {
                if (music.getIs_collect() == 1) {
                    musicListBinding.collectionIv.setSelected(true);
                }

                if (music.getIs_collect() == 0) {
                    musicListBinding.collectionIv.setSelected(false);
                }

                musicListBinding.collectionIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The requested state is the opposite of the current flag: 1 becomes 0,
                        // and any other value becomes 1.
                        int originCollect = music.getIs_collect() == 1 ? 0 : 1;
                        // Taps that come too quickly after the previous one are dropped, so one
                        // tap sends at most one request.
                        if (!CommonUtils.isFastDoubleClick()) {
                            collectMusic(music.getMusic_id(), originCollect);
                        }
                    }
                });
            }


            musicDialog = new com.quavifen.library.dialog.base.DialogBuilder(getActivity().getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_music_play)
                    .setScreenWidthAspect(getActivity(), 1F)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDimAmount(0.6F)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                            }
                        }
                    })
                    .setOnBindViewListener(new com.quavifen.library.dialog.listener.OnBindViewListener() {
                        @Override
                        public void bindView(com.quavifen.library.dialog.base.BindViewHolder holder) {
                            // These views exist only after the dialog is bound; until then they
                            // are null, which is why updateProgress, onPlayCompletion and
                            // updatePlayerInfo check them.
                            seekBar = (MusicSeekBar) holder.getView(R.id.music_progress_bar);
                            startTimeText = (TextView) holder.getView(R.id.music_start_time_tv);
                            totalTimeText = (TextView) holder.getView(R.id.music_total_time_tv);
                            musicNameText = (TextView) holder.getView(R.id.music_name_tv);
                            musicAuthorText = (TextView) holder.getView(R.id.music_author_tv);
                            seekBar.setOnSeekBarChangeListener(MusicCollectionFragment.this);
                            holder.getView(R.id.music_cancle_tv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    musicDialog.dismiss();
                                    if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                        com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                    }
                                }
                            });

                            holder.getView(R.id.music_comfirm_tv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming closes the preview, shows a non-cancelable
                                    // download dialog and pauses playback; the download dialog is
                                    // dismissed later by cutAndChooseMusic or by the download
                                    // failure callback.
                                    musicDialog.dismiss();
                                    downloadDialog = new com.quavifen.library.dialog.base.DialogBuilder(getActivity().getSupportFragmentManager())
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
                                    File file = Environment.getExternalStorageDirectory();
                                    // The file name is the track name plus ".mp3". If such a file
                                    // already exists, it is cut directly without downloading, so
                                    // two tracks with the same name share one file.
                                    String fullPath = file.getPath() + "/每日一乐/音乐/" + musicName + ".mp3";
                                    File cacheFile = new File(fullPath);
                                    if (!cacheFile.exists()) {
                                        String dir = file.getPath() + "/每日一乐/音乐";
                                        File fileDir = new File(dir);
                                        if (!fileDir.exists()) {
                                            fileDir.mkdirs();
                                            //不存在就下载到这个目录
                                        }
                                        // The download goes to the directory; onSuccess joins the
                                        // target and file name it receives and passes the result
                                        // to the cut.
                                        FileDownloader.getInstance(getActivity())
                                                .setListener(MusicCollectionFragment.this)
                                                .downloadToPath(downloadUrl, dir);
                                    } else {
                                        cutAndChooseMusic(fullPath, downloadDialog, playProgress, musicId, musicName, songInfo);
                                    }
                                }
                            });
                            // Fills the freshly found views with the tapped track, because the
                            // player's switch event may have arrived before the dialog existed.
                            updatePlayerInfo(songInfo);
                        }
                    })
                    .create();
        }
    }


    /**
     * A null lastId loads a first page that replaces the list; any other value appends the next
     * page. The service takes the filters in the order collection, content, category, which is the
     * reverse of this method's parameters.
     */
    public void loadMusicList(final Integer lastId, Integer categoryFilterId, Integer contentFilterId, Integer collectionFilterId) {
        musicAdapter.nextPage();
        if (lastId != null) {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getCollectMusicList(lastId, collectionFilterId, contentFilterId, categoryFilterId), new UnauthorizedListener() {
                @Override
                public void onResult(Object o) {
                    handleResponse((Response) o);
                }

                @Override
                public void onUnauthorized(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    musicAdapter.setHasMore(false);
                    // An unauthorized reply stops both refresh states, stops paging and hands the
                    // response to whoever listens for CodeEvent on RxBus.
                    RxBus.getInstance().post(new CodeEvent(response, true, true));
                }

                @Override
                public void onFailure(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    musicAdapter.setHasMore(false);
                    // Failures stop paging too, so the user has to pull to refresh to try again.
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }

                public void handleResponse(Response<MusicListEntity> response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    musicAdapter.nextPage();
                    // The page is appended before the null and lifecycle checks, so a page is
                    // added even if the activity is finishing.
                    musicAdapter.appendData(response.data.getBgmusic_list());
                    if (getActivity() != null && !getActivity().isFinishing() && response.data.getBgmusic_list() != null) {
                        if (response.data.getBgmusic_list().size() > 0) {
                            for (int i = 0; i < response.data.getBgmusic_list().size(); i++) {
                                // Every item is marked as collected, since this list holds only
                                // the collection, and the cursor moves to the id of the page's
                                // last item.
                                response.data.getBgmusic_list().get(i).setIs_collect(1);
                                lastMusicId = response.data.getBgmusic_list().get(response.data.getBgmusic_list().size() - 1).getMusic_id();
                            }
                        } else {
                            musicAdapter.setHasMore(false);
                            lastMusicId = -1;
                            // An empty page shows the empty layout only for the request made with
                            // -1, the cursor onLoadMore sends before any page has loaded.
                            if (response.data.getBgmusic_list().size() == 0 && lastId == -1) {
                                binding.noMoreMusicLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noMoreMusicLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }));
        } else {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getCollectMusicList(null, collectionFilterId, contentFilterId, categoryFilterId), new UnauthorizedListener() {
                @Override
                public void onResult(Object o) {
                    handleResponse((Response) o);
                }

                @Override
                public void onUnauthorized(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    musicAdapter.setHasMore(false);
                    RxBus.getInstance().post(new CodeEvent(response, true, true));
                }

                @Override
                public void onFailure(Response response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    musicAdapter.setHasMore(false);
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }

                public void handleResponse(Response<MusicListEntity> response) {
                    binding.refreshView.stopRefresh();
                    binding.refreshView.stopLoadMore();
                    binding.noMoreMusicLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    if (getActivity() != null && !getActivity().isFinishing() && response.data.getBgmusic_list() != null) {
                        if (response.data.getBgmusic_list().size() > 0) {
                            binding.noMoreMusicLayout.setVisibility(View.GONE);
                            for (int i = 0; i < response.data.getBgmusic_list().size(); i++) {
                                response.data.getBgmusic_list().get(i).setIs_collect(1);
                                lastMusicId = response.data.getBgmusic_list().get(response.data.getBgmusic_list().size() - 1).getMusic_id();
                            }
                            // The collect toggle in bindItem depends on this, so it appears only
                            // after a non-empty first page.
                            currentTab = MusicCollectionFragment.collectionTabKey;
                            musicAdapter.setData(response.data.getBgmusic_list());
                        } else {
                            // An empty first page clears the old rows, stops paging, sets the
                            // cursor to -1 and shows the empty layout.
                            musicAdapter.getItems().clear();
                            musicAdapter.notifyDataChanged();
                            musicAdapter.setHasMore(false);
                            lastMusicId = -1;
                            if (response.data.getBgmusic_list().size() == 0) {
                                binding.noMoreMusicLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }));
        }
    }

    /**
     * Remembers the chosen name under "play_music", strips the file's tags, lists its frame sizes
     * and cuts a segment; on success it posts a ChooseMusicEvent with the new path. Every exit,
     * whether success, a null frame list, a null cut or an exception, dismisses the download
     * dialog, and each failure shows the same toast.
     */
    private void cutAndChooseMusic(String musicFile, com.quavifen.library.dialog.CustomDialog downloadDialog, long playProgress, Integer musicId, String musicName, SongInfo songInfo) {
        playingName = musicName;
        PrefsHelper.putString("play_music", playingName);
        // Converts the preview position from milliseconds to seconds, e.g. a position of 15000
        // starts the cut at 15.0.
        double musicCutStart = playProgress / 1000.0;
        double muiscCutEnd = songInfo.getDuration() / 1024.0;
        Logger.logWarn("cutStart", musicCutStart + ":" + muiscCutEnd);
        try {
            String cutData = AudioFiles.stripTags(musicFile);
            Logger.logWarn("cutData", cutData);
            List<Integer> frameList = AudioFiles.listFrameSizes(cutData);
            if (frameList == null) {
                downloadDialog.dismiss();
                ToastUtils.getInstance().showToast("选取音乐失败");
            } else {
                String musicPath = AudioFiles.cutSegment(cutData, songInfo.getSongName(), frameList, musicCutStart, muiscCutEnd);
                if (musicPath != null) {
                    downloadDialog.dismiss();
                    RxBus.getInstance().post(new ChooseMusicEvent(playProgress, musicPath, musicId, musicName, songInfo.getDuration()));
                } else {
                    downloadDialog.dismiss();
                    ToastUtils.getInstance().showToast("选取音乐失败");
                }
            }
        } catch (Exception e) {
            ToastUtils.getInstance().showToast("选取音乐失败");
            downloadDialog.dismiss();
        }
    }


    private void collectMusic(Integer musicId, Integer collection) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().collectMusic(musicId, collection), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                // Failures with codes 119 or 120 show no message; all others show the server's
                // message.
                if ((response.code != 119) && response.code != 120) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                }
            }

            public void handleResponse(Response<Object> response) {
                // On code 0, only a track still in the list gets a toast and its flag updated; if
                // it was removed meanwhile, nothing changes.
                if (response.code == 0) {
                    int musicPosition = findPositionByMusicId(musicId);
                    if (musicPosition != -1) {
                        if (collection == 1) {
                            LoadingDialogManager.getInstance().showLoading(getActivity(), "收藏成功", 3).show();
                        } else {
                            LoadingDialogManager.getInstance().showLoading(getActivity(), "取消收藏成功", 3).show();
                        }

                        musicAdapter.getItems().get(musicPosition).setIs_collect(collection);
                        musicAdapter.notifyDataChanged();
                    }
                }
            }
        }));
    }

    /**
     * Linear scan over the current items that returns the first index with that id, or -1 when
     * none matches.
     */
    public int findPositionByMusicId(int musicId) {
        for (int i = 0; i < musicAdapter.getItemCount(); i++) {
            if (musicId == musicAdapter.getItems().get(i).getMusic_id()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_music_list, null, false);
    }

    @Override
    public void onSuccess(String fileName, BigInteger size, String target) {
        // Runs the cut with the shared fields as they are when the download ends, so a row tapped
        // during the download changes which track is cut.
        cutAndChooseMusic(target + fileName, downloadDialog, playProgress, musicId, musicName, songInfo);
    }

    @Override
    public void onFailure(String reason) {
        // A failed download only closes the dialog; no message is shown.
        downloadDialog.dismiss();
    }

    @Override
    public void onProgressChanged(MusicSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes flagged as coming from the user move the player, so the timer's own
        // setProgress calls do not seek.
        if (fromUser) {
            com.lzx.musiclibrary.manager.MusicManager.get().seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(MusicSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(MusicSeekBar seekBar) {
    }

    @Override
    public void onMusicSwitch(SongInfo info) {
        // Keeps songInfo in step with the player, so a later confirm cuts the track that is
        // actually loaded.
        songInfo = info;
        updatePlayerInfo(info);
    }

    @Override
    public void onPlayerStart() {
        musicPlayer.scheduleSeekBarUpdate();
    }

    @Override
    public void onError(String action) {

    }

    @Override
    public void onPlayerPause() {
        musicPlayer.stopSeekBarUpdate();
    }

    @Override
    public void onPlayCompletion() {
        // The seek bar exists only after the dialog was bound; before that, completion leaves the
        // views alone.
        if (seekBar != null) {
            seekBar.setProgress(0);
            startTimeText.setText("00:00");
        }
    }

    @Override
    public void onProgress(int count) {

    }

    @Override
    public void onAsyncLoading(boolean isOk) {

    }

    @Override
    public void onPlayerStop() {
        musicPlayer.stopSeekBarUpdate();
    }

    private void updatePlayerInfo(SongInfo playingInfo) {
        if (playingInfo == null) {
            return;
        }
        if (musicNameText != null) {
            musicNameText.setText(playingInfo.getSongName());
        }

        if (seekBar != null) {
            // The max is the duration in milliseconds, the same unit as the progress set in
            // updateProgress.
            seekBar.setMax((int) playingInfo.getDuration());
        }

        if (totalTimeText != null) {
            totalTimeText.setText(DateUtils.formatTime(playingInfo.getDuration()));
        }

        // The check reads the musicAuthor field, but the text shown comes from playingInfo.
        if (musicAuthorText != null && !TextUtils.isEmpty(musicAuthor)) {
            musicAuthorText.setText(playingInfo.getArtist());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the unfiltered first page and replaces the list, whatever filter was
        // active.
        loadMusicList(null, null, null, null);
    }

    private void updateProgress() {
        // Polled from the shared player each time the timer runs, and kept in a field because the
        // cut starts from it.
        playProgress = com.lzx.musiclibrary.manager.MusicManager.get().getProgress();
        if (seekBar != null) {
            seekBar.setProgress((int) playProgress);
        }

        if (startTimeText != null) {
            startTimeText.setText(DateUtils.formatTime(playProgress));
        }
    }

    @Override
    public void onRefresh() {
        // Outside screen mode the first non-null filter wins, in the order collection, content,
        // category; otherwise the list is unfiltered.
        if (!screenMode) {
            if (collectFilterId != null) {
                loadMusicList(null, null, null, collectFilterId);
            } else if (filterIdX != null) {
                loadMusicList(null, null, filterIdX, null);
            } else if (filterIdY != null) {
                loadMusicList(null, filterIdY, null, null);
            } else {
                loadMusicList(null, null, null, null);
            }
        } else {
            loadMusicList(null, null, null, null);
        }
    }

    @Override
    public void onLoadMore() {
        // A null cursor means nothing has loaded yet, so a -1 request is sent. A positive cursor
        // loads the next page with the same filter priority as onRefresh. Zero or below means the
        // list is exhausted, so pull-to-load is turned off.
        if (lastMusicId != null) {
            if (lastMusicId > 0) {
                if (!screenMode) {
                    if (collectFilterId != null) {
                        loadMusicList(lastMusicId, null, null, collectFilterId);
                    } else if (filterIdX != null) {
                        loadMusicList(lastMusicId, null, filterIdX, null);
                    } else if (filterIdY != null) {
                        loadMusicList(lastMusicId, filterIdY, null, null);
                    } else {
                        loadMusicList(lastMusicId, null, null, null);
                    }
                } else {
                    loadMusicList(lastMusicId, null, null, null);
                }
            } else {
                if (lastMusicId <= 0) {
                    binding.refreshView.setPullLoadEnable(false);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.refreshView.stopRefresh();
                        }
                    }, 500);
                }
            }
        } else {
            loadMusicList(-1, null, null, null);
            binding.refreshView.stopRefresh();
        }
    }

    @Override
    public void onPositive() {
        super.onPositive();
        // Reloads the list from the start once the base fragment has handled the positive choice.
        musicAdapter.refreshData();
    }

    @Override
    public void onNegative() {
        super.onNegative();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener and stopping the timer before the views go away keeps player
        // events and progress ticks from touching views that no longer exist.
        com.lzx.musiclibrary.manager.MusicManager.get().removePlayerEventListener(this);
        musicPlayer.stopSeekBarUpdate();
        super.onDestroyView();
    }
}
