// Stand-in for Qiniu PLDroid Player: keeps a player's state (prepared, playing, paused, completed), advances the position with the clock while playing and calls the listeners on the main thread.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

public class PLMediaPlayer {
    private static final int TICK_MS = 40;
    private static final int ERROR_OPEN_FAILED = -2;
    private static final int ERROR_IO = -3;
    private static final int INFO_VIDEO_RENDERING_START = 3;
    private static final int INFO_LOOP_DONE = 8088;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private String dataSource;
    private Surface surface;
    private PlayerState state = PlayerState.IDLE;
    private PLOnPreparedListener preparedListener;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private PLOnVideoFrameListener frameListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private long durationMs;
    private int width;
    private int height;
    private long bufferedBytes;
    private long positionMs;
    private long playingSince;
    private int generation;
    private byte[] frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public PLMediaPlayer(Context context) {
        this(context, new AVOptions());
    }

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setDataSource(String path) throws IOException {
        if (state == PlayerState.DESTROYED) throw new IllegalStateException("released");
        if (path == null) throw new IOException("no data source");
        reset();
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setSurface(Surface surface) {
        // The surface is only kept here, and nothing in this stub ever draws to it, unlike the
        // PLDroid Player library, which renders the decoded video onto the surface it is given.
        this.surface = surface;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Both volumes are stored but read nowhere, since this stub plays no audio, unlike the library
     * player, which applies them to its sound output.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
        frameListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    /** Reads the source on a worker thread; onPrepared (or onError) follows on the main thread. */
    public void prepareAsync() {
        if (dataSource == null || state == PlayerState.DESTROYED) throw new IllegalStateException("no data source");
        state = PlayerState.PREPARING;
        final int gen = ++generation;
        final String source = dataSource;
        final long begin = SystemClock.uptimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaProbe probe = new MediaProbe();
                int error = 0;
                try {
                    if (!probe.probe(source)) error = ERROR_OPEN_FAILED;
                } catch (IOException e) {
                    error = source.startsWith("http") ? ERROR_IO : ERROR_OPEN_FAILED;
                }
                final int code = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        prepared(gen, probe, code, begin);
                    }
                });
            }
        }, "pl-prepare").start();
    }

    private void prepared(int gen, MediaProbe probe, int error, long begin) {
        if (gen != generation || state != PlayerState.PREPARING) return;
        bufferedBytes = probe.bytes;
        if (error != 0) {
            state = PlayerState.ERROR;
            if (errorListener != null) errorListener.onError(error);
            return;
        }
        durationMs = probe.durationMs;
        width = probe.width;
        height = probe.height;
        state = PlayerState.PREPARED;
        if (sizeListener != null) sizeListener.onVideoSizeChanged(width, height);
        if (preparedListener != null) preparedListener.onPrepared((int) (SystemClock.uptimeMillis() - begin));
        if (startWhenPrepared && state == PlayerState.PREPARED) start();
    }

    public void start() {
        switch (state) {
            case PREPARING:
                startWhenPrepared = true;
                return;
            case COMPLETED:
                positionMs = 0;
                // fall through
            case PREPARED:
            case PAUSED:
                state = PlayerState.PLAYING;
                playingSince = SystemClock.uptimeMillis();
                main.removeCallbacks(tick);
                main.post(tick);
                return;
            default:
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state != PlayerState.PLAYING) return;
        positionMs = getCurrentPosition();
        state = PlayerState.PAUSED;
        main.removeCallbacks(tick);
    }

    public void stop() {
        if (state == PlayerState.DESTROYED) return;
        reset();
    }

    private void reset() {
        main.removeCallbacks(tick);
        generation++;
        state = PlayerState.IDLE;
        startWhenPrepared = false;
        renderingStarted = false;
        positionMs = 0;
        durationMs = 0;
    }

    public void release() {
        stop();
        state = PlayerState.DESTROYED;
        surface = null;
    }

    public void seekTo(long ms) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        playingSince = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (state == PlayerState.PLAYING) {
            // The position comes from the clock since start or the last seek, capped at the
            // duration, and not from decoded media as in the library player.
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
        }
        return positionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public long getHttpBufferSize() {
        return bufferedBytes;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    private void onTick() {
        if (state != PlayerState.PLAYING) return;
        long position = getCurrentPosition();
        if (!renderingStarted) {
            renderingStarted = true;
            if (infoListener != null) infoListener.onInfo(INFO_VIDEO_RENDERING_START, 0);
        }
        if (frameListener != null && options.getInteger("video-data-callback", 0) == 1 && width > 0 && height > 0) {
            // The buffer handed to the listener is zero-filled and sized width*height*3/2
            // (1280x720 gives 1382400 bytes), so it holds no decoded picture, unlike the library
            // player, which passes the frame it decoded.
            if (frame == null || frame.length != width * height * 3 / 2) frame = new byte[width * height * 3 / 2];
            frameListener.onVideoFrameAvailable(frame, frame.length, width, height, 0, position);
        }
        if (state != PlayerState.PLAYING) return;
        if (position >= durationMs) {
            if (looping) {
                positionMs = 0;
                playingSince = SystemClock.uptimeMillis();
                if (infoListener != null) infoListener.onInfo(INFO_LOOP_DONE, 0);
            } else {
                positionMs = durationMs;
                state = PlayerState.COMPLETED;
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
        }
        if (state == PlayerState.PLAYING) main.postDelayed(tick, TICK_MS);
    }
}
