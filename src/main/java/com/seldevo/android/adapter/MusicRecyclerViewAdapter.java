/*
 * Shows background music rows and lets the user preview a track in a bottom dialog, then cut a
 * clip out of it. A row tap builds a SongInfo, starts playback through the shared MusicManager and
 * shows the preview dialog. While the track plays, a timer keeps the dialog's seek bar and time
 * label current and records the position in progress. Confirming pauses playback and makes sure
 * the MP3 is on external storage, downloading it first if needed. cutMusic then cuts the clip from
 * the last recorded position and posts a ChooseMusicEvent on RxBus. Collect-icon taps are passed
 * to a CollectListener with the requested new state.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.BgMusicEntity;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.ChooseMusicEvent;
import com.seldevo.android.util.AudioFiles;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.DateUtils;
import com.seldevo.android.util.FileDownloader;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.MusicSeekBar;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 弹出音乐列表数据适配类
 */
public class MusicRecyclerViewAdapter extends BaseRecyclerAdapter implements FileDownloader.DownloadListener2, MusicSeekBar.OnSeekBarListener, com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener {

    private final String tag = MusicRecyclerViewAdapter.class.getSimpleName();

    public static final String HOT_MUSIC_TAG = "热门音乐";
    public static final String MY_COLLECTION_TAG = "我的收藏";
    private List<BgMusicEntity> dataList = new ArrayList<>();
    private Context context;
    private FragmentActivity activity;
    private String listType;
    private String songName, downUrl, songAuthor;
    private Integer musicId;
    /**
     * Track length in seconds as read from the entity; click handlers multiply it by 1000 to get
     * milliseconds.
     */
    private float duration;
    private AhImageView playIv;
    private com.lzx.musiclibrary.manager.TimerTaskManager playHelper;
    private SongInfo songInfo;
    private com.quavifen.library.dialog.CustomDialog playDialog;
    private boolean playing;
    private MusicSeekBar seekBar;
    private TextView startTimeTv, totalTimeTv, nameTv, authorTv;
    /**
     * Last playback position in milliseconds, written by refreshProgress and later used by
     * cutMusic as the start of the cut.
     */
    private long progress;
    /**
     * The "downloading" dialog shown on confirm; it is closed by onFailure or at the end of
     * cutMusic.
     */
    private com.quavifen.library.dialog.CustomDialog StatusCallback;
    private Integer currentPosition;
    private CollectListener listener;

    public MusicRecyclerViewAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.context = context;
        this.dataList = data;
        // The context must be a FragmentActivity, because the dialogs need its support fragment
        // manager; any other Context makes this cast throw.
        activity = (FragmentActivity) this.context;
        playHelper = new com.lzx.musiclibrary.manager.TimerTaskManager();
        // The timer task keeps calling refreshProgress while it is scheduled; onPlayerStart starts
        // it and onPlayerPause or onPlayerStop stop it.
        playHelper.setUpdateProgressTask(() -> {
            refreshProgress();
        });
        // Registers this adapter for player callbacks, which drive the timer and the completion
        // reset.
        com.lzx.musiclibrary.manager.MusicManager.get().addPlayerEventListener(this);

    }

    @Override
    public void convert(CommonViewHolder holder, Object o) {
        bindMusic(holder,(BgMusicEntity) o);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Routes every row through bindItem, which records the position and then calls
            // bindMusic.
            bindItem((CommonViewHolder)viewHolder, position);
    }

    /**
     * listType decides which collect-icon branch bindMusic runs, so this must be called before
     * rows are bound; listType is null until then.
     */
    public void setMusicList(List<BgMusicEntity> data, String type) {
        dataList.clear();
        dataList.addAll(data);
        listType = type;
        notifyDataSetChanged();
    }

    public void addMusic(List<BgMusicEntity> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public BgMusicEntity getItem(int position) {
        // A position past the end returns a new empty entity instead of throwing.
        if(position < dataList.size()) {
            return dataList.get(position);
        } else {
            return new BgMusicEntity();
        }

    }

    public void clearList() {
        if(dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        notifyDataSetChanged();

    }

    @Override
    public void bindItem(CommonViewHolder holder, int position) {
        currentPosition = Integer.valueOf(position);
        bindMusic(holder, dataList.get(position));
    }

    public void bindMusic(CommonViewHolder holder, BgMusicEntity music) {
        if(music != null) {
            String musicAuthor = music.getAuthor();
            TextView musicAuthorTv = (TextView) holder.getView(R.id.music_author);
            holder.setText(R.id.music_name, music.getName());
            if(TextUtils.isEmpty(musicAuthor)) {
                musicAuthorTv.setVisibility(View.GONE);
            } else {
                musicAuthorTv.setVisibility(View.VISIBLE);
                musicAuthorTv.setText(music.getAuthor());
            }
            // Duration is rounded to whole seconds and converted to milliseconds for formatting;
            // for example 183.6 becomes 184 and then 184000.
            holder.setText(R.id.music_time, "" + DateUtils.formatDate((long) (Math.round(music.getDuration().floatValue()) * 1000)));

            AhImageView collectIv = (AhImageView) holder.getView(R.id.collection_iv);
            // The field is overwritten on every bind, so it ends up pointing at the icon of the
            // row bound most recently.
            playIv = (AhImageView) holder.getView(R.id.play_iv);


            //判断状态设置图片
            if (playing) {
                playIv.setSelected(true);
            } else {
                playIv.setSelected(false);
            }

            playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    songInfo = new SongInfo();
                    duration = (float) music.getDuration();
                    musicId = music.getMusic_id();
                    songName = music.getName();
                    songAuthor = music.getAuthor();
                    downUrl = music.getDown_url();
                    // For example, a duration of 95.4 seconds rounds to 95 and gives 95000 ms for
                    // the SongInfo.
                    long playDuration = Math.round(duration) * 1000;
                    songInfo.setSongId(String.valueOf(musicId));
                    songInfo.setSongUrl(downUrl);
                    songInfo.setSongName(songName);
                    songInfo.setArtist(songAuthor);
                    songInfo.setDuration(playDuration);
                    com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
                    com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
                    // playDialog is rebuilt at the end of every bindMusic call, so this shows the
                    // dialog built by the most recent bind.
                    playDialog.show();
                }
            });

            // Tapping anywhere on the row starts the same preview as the play icon.
            holder.getView(R.id.music_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    songInfo = new SongInfo();
                    duration = (float) music.getDuration();
                    musicId = music.getMusic_id();
                    songName = music.getName();
                    songAuthor = music.getAuthor();
                    downUrl = music.getDown_url();
                    long playDuration = Math.round(duration) * 1000;
                    songInfo.setSongId(String.valueOf(musicId));
                    songInfo.setSongUrl(downUrl);
                    songInfo.setSongName(songName);
                    songInfo.setArtist(songAuthor);
                    songInfo.setDuration(playDuration);
                    com.lzx.musiclibrary.manager.MusicManager.get().playMusicByInfo(songInfo);
                    com.lzx.musiclibrary.manager.MusicManager.get().setPlayMode(1);
                    playDialog.show();
                }
            });

            //我的收藏
            if(listType.equals(MY_COLLECTION_TAG)) {
                // Only the values 1 and 0 change the selection state; any other value leaves the
                // icon as the recycled view had it.
                if (music.getIs_collect() == 1) {
                    collectIv.setSelected(true);
                }
                if (music.getIs_collect() == 0) {
                    collectIv.setSelected(false);
                }
                collectIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The requested state is the opposite of the current one: a collected
                        // track (1) asks for 0, and anything else asks for 1.
                        Integer status = 1;
                        if (music.getIs_collect() == 1) {
                            status = 0;
                        }
                        // The fast-click check comes after the state is computed, so a rapid
                        // second tap is dropped before it reaches the listener.
                        if(CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if(listener != null) {
                            listener.onCollectClick(status, music);
                        }

                    }
                });
                //热门音乐
            } else if(listType.equals(HOT_MUSIC_TAG)) {
                if (music.getIs_collect() == 1) {
                    collectIv.setSelected(true);
                }
                if (music.getIs_collect() == 0) {
                    collectIv.setSelected(false);
                }
                collectIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer status = 1;
                        if (music.getIs_collect() == 1) {
                            status = 0;
                        }
                        if(CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if(listener != null) {
                            listener.onCollectClick(status, music);
                        }
                    }
                });
            }
            //试听dialog
            playDialog = new com.quavifen.library.dialog.base.DialogBuilder(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_music_play)
                    .setScreenWidthAspect(activity, 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDimAmount(0.6f)
                    .setOnDismissListener((DialogInterface dialog) -> {
                        // Closing the preview dialog by any route pauses playback if it is still
                        // running.
                        if(com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                        }
                    })
                    .setOnBindViewListener((com.quavifen.library.dialog.base.BindViewHolder view) -> {
                        // Captures the dialog's views into fields so that refreshProgress,
                        // showSongInfo and onPlayCompletion can update them later.
                        seekBar = (MusicSeekBar) view.getView(R.id.music_progress_bar);
                        startTimeTv = (TextView) view.getView(R.id.music_start_time_tv);
                        totalTimeTv = (TextView) view.getView(R.id.music_total_time_tv);
                        nameTv = (TextView) view.getView(R.id.music_name_tv);
                        authorTv = (TextView) view.getView(R.id.music_author_tv);
                        // Seek-bar moves come back to onProgressChanged, which seeks the player
                        // only when the user dragged the bar.
                        seekBar.setOnSeekBarChangeListener(this);
                        view.getView(R.id.music_cancle_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                playDialog.dismiss();
                                if(com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                    com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                }

                            }
                        });
                        view.getView(R.id.music_comfirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm closes the preview, shows the downloading dialog and
                                // pauses playback, so that progress keeps the position where the
                                // user stopped listening.
                                playDialog.dismiss();
                                FragmentActivity fragmentActivity = (FragmentActivity) context;
                                StatusCallback = new com.quavifen.library.dialog.base.DialogBuilder(fragmentActivity.getSupportFragmentManager())
                                        .setLayoutRes(R.layout.dialog_music_downloading)
                                        .setWidth(300)
                                        .setHeight(300)
                                        .setCancelableOutside(true)
                                        .setCancelable(false)
                                        .create()
                                        .show();
                                if(com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
                                    com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
                                }
                                File externalPath = Environment.getExternalStorageDirectory();
                                // The file is looked up by song name under a fixed folder on
                                // external storage, so two tracks with the same name map to the
                                // same file.
                                String path = externalPath.getPath() + "/每日一乐/音乐/" + songName + ".mp3";
                                File fileUrl = new File(path);
                                if (!fileUrl.exists()) {
                                    String musicPath = externalPath.getPath()+"/每日一乐/音乐";
                                    File Path = new File(musicPath);
                                    if (!Path.exists()) {
                                        Path.mkdirs();
                                    }
                                    // The download finishes in onSuccess, which cuts the file, or
                                    // in onFailure, which only closes the downloading dialog.
                                    FileDownloader.getInstance(context)
                                            .setListener(MusicRecyclerViewAdapter.this)
                                            .downloadToPath(downUrl, musicPath);
                                } else {
                                    // An existing file is cut at once from the last recorded
                                    // position.
                                    cutMusic(path, StatusCallback, progress, musicId, songName, songInfo);
                                }

                            }
                        });
                        //弹框显示
                        showSongInfo(songInfo);
                    })
                    .create();
        }


    }

    /**
     * Sets the dialog texts from songInfo; the seek bar's maximum is the duration in milliseconds,
     * which matches the millisecond positions used by refreshProgress and seekTo.
     */
    private void showSongInfo(SongInfo songInfo) {
        if (songInfo == null) {
            return;
        }

        if (nameTv != null) {
            nameTv.setText(songInfo.getSongName());
        }

        if (seekBar != null) {
            seekBar.setMax((int) songInfo.getDuration());
        }
        if (totalTimeTv != null) {
            totalTimeTv.setText(DateUtils.formatDate(songInfo.getDuration()));
        }
        if (songAuthor != null) {
            authorTv.setText(songInfo.getArtist());
        }
    }

    private void refreshProgress() {
        // The player position is stored in progress as well as shown, because cutMusic later reads
        // that value as the start of the clip.
        long position = com.lzx.musiclibrary.manager.MusicManager.get().getProgress();
        progress = position;
        if (seekBar != null) {
            seekBar.setProgress((int) position);
        }
        if (startTimeTv != null) {
            startTimeTv.setText(DateUtils.formatDate(position));
        }
    }

    @Override
    public void onPlayerStart() {
        playHelper.scheduleSeekBarUpdate();
    }

    @Override
    public void onPlayerPause() {
        playHelper.stopSeekBarUpdate();
    }

    @Override
    public void onPlayCompletion() {
        if (seekBar != null) {
            seekBar.setProgress(0);
            // Completion resets the bar and start label to zero; the timer is not stopped here.
            startTimeTv.setText("00:00");
        }
    }

    @Override
    public void onPlayerStop() {
        playHelper.stopSeekBarUpdate();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onAsyncLoading(boolean b) {

    }

    @Override
    public void onStartTrackingTouch(MusicSeekBar musicSeekBar) {

    }

    @Override
    public void onProgressChanged(MusicSeekBar musicSeekBar, int i, boolean b) {
        // This forwards the bar's current progress only when the user moved it. The i
        // argument is not read.
        if (b) {
            com.lzx.musiclibrary.manager.MusicManager.get().seekTo(musicSeekBar.getProgress());
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String userName, BigInteger content, String response) {

        // Joins the third and first callback arguments into the path of the downloaded file before
        // cutting it.
        cutMusic(response + userName, StatusCallback, progress, musicId, songName, songInfo);
    }

    @Override
    public void onFailure(String error) {
        // A failed download just closes the downloading dialog, and nothing is cut.
        StatusCallback.dismiss();
    }

    /**
     * Here playDialog is the downloading dialog passed in, not the preview field of the same name;
     * every path below dismisses it.
     */
    private void cutMusic(String path, com.quavifen.library.dialog.CustomDialog playDialog, long progress, Integer musicId, String songName, SongInfo songInfo) {
        // cutStart converts the millisecond position to seconds; for example a progress of 15000
        // gives 15.0.
        double cutStart = progress / 1000.0;
        double cutDuration = songInfo.getDuration() / 1024.0;
        Logger.logWarn("cutStart", cutStart + ":" + cutDuration);
        try {
            String path2 = AudioFiles.stripTags(path);
            Logger.logWarn("cutData", path2);
            List<Integer> mpegFrames = AudioFiles.listFrameSizes(path2);
            // A null frame list means the tags-stripped file could not be read as frames, so the
            // user gets the failure toast and nothing is posted.
            if (mpegFrames == null) {
                playDialog.dismiss();
                ToastUtils.getInstance().showToast("选取音乐失败");
                return;
            }
            String newPath = AudioFiles.cutSegment(path2, songInfo.getSongName(), mpegFrames, cutStart, cutDuration);
            if(newPath != null) {
                playDialog.dismiss();
                // Posts the clip path together with the start position, id, name and full duration
                // for whoever listens on RxBus.
                RxBus.getInstance().post(new ChooseMusicEvent(progress, newPath, musicId, songName, songInfo.getDuration()));
            } else {
                playDialog.dismiss();
                ToastUtils.getInstance().showToast("选取音乐失败");
            }


        } catch (Exception e) {
            // Any exception while stripping, reading or cutting ends in the same failure toast and
            // closes the dialog.
            ToastUtils.getInstance().showToast("选取音乐失败");
            playDialog.dismiss();
        }
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStopTrackingTouch(MusicSeekBar musicSeekBar) {

    }

    /**
     * This adapter calls onCollectClick with the requested new state and the row's entity.
     */
    public interface CollectListener {
        void onCollectChanged(boolean status, Integer position);
        void onCollectClick(Integer status, BgMusicEntity bgMusicEntity);
    }


}
