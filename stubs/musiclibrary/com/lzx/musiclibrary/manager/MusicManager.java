// Stand-in for lzx MusicLibrary: the app-wide music player, over android.media.MediaPlayer; it tells its listeners of each switch, start, pause, completion and error.
package com.lzx.musiclibrary.manager;

import android.media.MediaPlayer;

import com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {
    /** Play mode that repeats the current song. */
    private static final int PLAY_IN_SINGLE_LOOP = 1;
    private static MusicManager instance;

    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer player;
    private boolean prepared;
    private int playMode;

    public static synchronized MusicManager get() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    public static boolean isPlaying() {
        MusicManager m = instance;
        if (m == null || m.player == null || !m.prepared) return false;
        try {
            return m.player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setPlayMode(int mode) {
        playMode = mode;
        if (player != null) player.setLooping(mode == PLAY_IN_SINGLE_LOOP);
    }

    /** Switches to the song and plays it once prepared. */
    public void playMusicByInfo(SongInfo info) {
        prepared = false;
        for (OnPlayerEventListener l : listeners) l.onMusicSwitch(info);
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    for (OnPlayerEventListener l : listeners) l.onAsyncLoading(true);
                    mp.start();
                    for (OnPlayerEventListener l : listeners) l.onPlayerStart();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    for (OnPlayerEventListener l : listeners) l.onPlayCompletion();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    prepared = false;
                    for (OnPlayerEventListener l : listeners) l.onError("MediaPlayer error " + what + "/" + extra);
                    return true;
                }
            });
        }
        try {
            player.reset();
            player.setLooping(playMode == PLAY_IN_SINGLE_LOOP);
            player.setDataSource(info.getSongUrl());
            for (OnPlayerEventListener l : listeners) l.onAsyncLoading(false);
            player.prepareAsync();
        } catch (Exception e) {
            for (OnPlayerEventListener l : listeners) l.onError(String.valueOf(e.getMessage()));
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
            for (OnPlayerEventListener l : listeners) l.onPlayerPause();
        }
    }

    public void seekTo(int position) {
        if (player != null && prepared) player.seekTo(position);
    }

    public long getProgress() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }
}
