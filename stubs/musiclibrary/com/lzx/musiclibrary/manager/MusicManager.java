// Stand-in for lzx MusicLibrary: the app-wide music player, over android.media.MediaPlayer; it tells its listeners of each switch, start, pause, completion and error.
// As in the library, whose player runs in a service, a play request is taken up after the caller's turn and the events reach the listeners as messages on the main thread.
package com.lzx.musiclibrary.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MusicManager {
    /** Play mode that repeats the current song. */
    private static final int PLAY_IN_SINGLE_LOOP = 1;
    private static MusicManager instance;

    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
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

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void setPlayMode(int mode) {
        playMode = mode;
        if (player != null) player.setLooping(mode == PLAY_IN_SINGLE_LOOP);
    }

    private void tell(final Consumer<OnPlayerEventListener> event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (OnPlayerEventListener l : listeners) event.accept(l);
            }
        });
    }

    /** Switches to the song and plays it once prepared. */
    public void playMusicByInfo(final SongInfo info) {
        // Posted rather than run here, so the switch starts after the caller's turn and keeps its
        // order with events already queued.
        main.post(new Runnable() {
            @Override
            public void run() {
                play(info);
            }
        });
    }

    private void play(final SongInfo info) {
        prepared = false;
        tell(l -> l.onMusicSwitch(info));
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Set before start so that isPlaying, seekTo and getProgress answer from
                    // onPlayerStart on.
                    prepared = true;
                    tell(l -> l.onAsyncLoading(true));
                    mp.start();
                    tell(OnPlayerEventListener::onPlayerStart);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    tell(OnPlayerEventListener::onPlayCompletion);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    prepared = false;
                    tell(l -> l.onError("MediaPlayer error " + what + "/" + extra));
                    // Returning true marks the error handled, so MediaPlayer does not follow it
                    // with onCompletion.
                    return true;
                }
            });
        }
        try {
            // reset brings the reused player back to idle, the only state in which MediaPlayer
            // accepts setDataSource.
            player.reset();
            player.setLooping(playMode == PLAY_IN_SINGLE_LOOP);
            player.setDataSource(info.getSongUrl());
            tell(l -> l.onAsyncLoading(false));
            player.prepareAsync();
        } catch (final Exception e) {
            tell(l -> l.onError(String.valueOf(e.getMessage())));
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
            tell(OnPlayerEventListener::onPlayerPause);
        }
    }

    public void seekTo(int position) {
        if (player != null && prepared) player.seekTo(position);
    }

    public long getProgress() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }
}
