/*
 * Bottom-sheet player that shows a Music's song info and a seek bar kept in step with
 * MusicManager, and reports on dismissal whether the user confirmed. showMusic() stores the Music
 * before showing. createContentView() builds a TimerTaskManager whose task copies the player's
 * position into the views and into that Music, and it registers this dialog as a player listener.
 * Player start, pause and stop events turn the periodic update on and off. onDismiss() reports the
 * result, pauses playback, stops the updates and unregisters the listener.
 */
package com.seldevo.android.view.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogMusicPlayBinding;
import com.seldevo.android.entity.Music;
import com.seldevo.android.util.DateUtils;
import com.seldevo.android.view.widget.MusicSeekBar;
import com.lzx.musiclibrary.aidl.model.SongInfo;

public class MusicPlayDialog extends BottomDialogFragment implements MusicSeekBar.OnSeekBarListener,com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener{

    private Music music;
    /**
     * Only the confirm button sets this to true; cancelling or closing the dialog any other way
     * leaves it false.
     */
    private boolean confirmed=false;
    /**
     * Runs updateProgress() repeatedly between scheduleSeekBarUpdate() and stopSeekBarUpdate().
     */
    private com.lzx.musiclibrary.manager.TimerTaskManager player;

    public interface DismissCallback {
        void onDismissed(boolean confirmed);
    }

    private DialogMusicPlayBinding binding;
    private DismissCallback dismissCallback;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_music_play, null, false);
        initPlayer();
        initListeners();
        return binding.getRoot();
    }

    private void initPlayer() {
        player = new com.lzx.musiclibrary.manager.TimerTaskManager();
        player.setUpdateProgressTask(()->{
            updateProgress();
        });
        // The listener is registered only after player exists, so onPlayerStart() and the other
        // callbacks never find player null.
        com.lzx.musiclibrary.manager.MusicManager.get().addPlayerEventListener(this);
    }

    private void initListeners() {
        binding.musicProgressBar.setOnSeekBarChangeListener(this);
        binding.musicCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.musicConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmed=true;
                dismiss();
            }
        });
        // Without music, nothing is bound here; onMusicSwitch(SongInfo) can still fill the views later.
        if (music != null) {
            bindSongInfo(music.getSongInfo());
        }
    }

    private void bindSongInfo(SongInfo info) {
        if (info != null) {
            binding.musicNameTv.setText(!TextUtils.isEmpty(info.getSongName()) ? info.getSongName() : "");
            binding.musicAuthorTv.setText(!TextUtils.isEmpty(info.getArtist()) ? info.getArtist() : "");
            binding.musicTotalTimeTv.setText(DateUtils.formatTime(info.getDuration()));
            // The bar's maximum is the duration cast to int, and onProgressChanged() passes bar
            // positions straight to seekTo().
            binding.musicProgressBar.setMax((int) info.getDuration());
        }
    }

    private void updateProgress() {
        // Requires music to have been set by showMusic(). The position stored in the Music is what
        // MusicDownloadDialog.cutAndPlay() divides by 1000 for its start time when it is handed
        // that Music.
        music.setProgress(com.lzx.musiclibrary.manager.MusicManager.get().getProgress());
        binding.musicProgressBar.setProgress((int) music.getProgress().longValue());
        binding.musicStartTimeTv.setText(DateUtils.formatTime(music.getProgress()));
    }


    public void showMusic(FragmentManager manager, Music music) {
        this.music = music;
        super.showDialog(manager);
    }


    @Override
    public void onStartTrackingTouch(MusicSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(MusicSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are sent on; changes set in code are not.
        if (fromUser) {
            com.lzx.musiclibrary.manager.MusicManager.get().seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(MusicSeekBar seekBar) {
    }

    @Override
    public void onMusicSwitch(SongInfo info) {
        bindSongInfo(info);
    }

    @Override
    public void onPlayerStart() {
        player.scheduleSeekBarUpdate();
    }

    @Override
    public void onPlayerPause() {
        player.stopSeekBarUpdate();
    }

    @Override
    public void onPlayCompletion() {
        // Completion resets the bar and the time text to zero but does not stop the periodic
        // update.
        binding.musicProgressBar.setProgress(0);
        binding.musicStartTimeTv.setText("00:00");
    }

    @Override
    public void onPlayerStop() {
        player.stopSeekBarUpdate();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onAsyncLoading(boolean isLoading) {

    }

    public void setDismissCallback(DismissCallback callback){
        this.dismissCallback=callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback!=null){
            // The callback runs first, before playback is paused and the listener is removed.
            dismissCallback.onDismissed(confirmed);
        }
        if(com.lzx.musiclibrary.manager.MusicManager.isPlaying()){
            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
        }
        player.stopSeekBarUpdate();
        // Unregistering stops MusicManager from calling this dialog after it has been dismissed.
        com.lzx.musiclibrary.manager.MusicManager.get().removePlayerEventListener(this);
    }
}
