// Stand-in for Qiniu PLDroid ShortVideo: the editor. Playback is a worker thread whose position advances with time and hands each frame to the filter listener; save runs the filter over every frame and writes the source's frames to the destination.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.util.Collections;

public class PLShortVideoEditor {
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private final PLVideoEditSetting setting;
    private final long durationMs;
    private final int width;
    private final int height;
    private PLVideoSaveListener saveListener;
    private volatile PLVideoFilterListener playbackFilter;
    private volatile boolean playing;
    private volatile boolean paused;
    private volatile long positionMs;
    private volatile boolean playbackLoop;
    private Thread player;
    private SaveJob saveJob;
    String audioMixFile;
    long audioMixBeginMs;
    long audioMixEndMs;
    float originVolume = 1f;
    float mixVolume = 1f;
    boolean audioMixLooping;
    String builtinFilter;
    String mvFile;
    PLWatermarkSetting watermark;

    /**
     * The preview view is ignored here, so nothing is shown in it, unlike the library's editor,
     * which plays the video back inside that view.
     */
    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
        PLMediaFile file = new PLMediaFile(setting.source);
        durationMs = file.getDurationMs();
        width = file.getVideoWidth();
        height = file.getVideoHeight();
        file.release();
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setBuiltinFilter(String filterName) {
        builtinFilter = filterName;
    }

    public void setMVEffect(String mvFilePath, String maskFilePath) {
        mvFile = mvFilePath;
    }

    public void setWatermark(PLWatermarkSetting setting) {
        watermark = setting;
    }

    public void setPlaybackLoop(boolean loop) {
        playbackLoop = loop;
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
        audioMixBeginMs = 0;
        audioMixEndMs = 0;
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
        audioMixBeginMs = beginMs;
        audioMixEndMs = endMs;
    }

    public void setAudioMixVolume(float originVolume, float mixVolume) {
        this.originVolume = originVolume;
        this.mixVolume = mixVolume;
    }

    public void setAudioMixLooping(boolean looping) {
        audioMixLooping = looping;
    }

    public int getCurrentPosition() {
        return (int) positionMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void startPlayback() {
        startPlayback(playbackFilter);
    }

    public synchronized void startPlayback(PLVideoFilterListener filter) {
        playbackFilter = filter;
        if (playing) return;
        playing = true;
        paused = false;
        positionMs = 0;
        player = new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }, "pl-editor");
        player.start();
    }

    public void pausePlayback() {
        paused = true;
    }

    public void resumePlayback() {
        if (playing) {
            paused = false;
        } else {
            startPlayback(playbackFilter);
        }
    }

    public void stopPlayback() {
        Thread t;
        synchronized (this) {
            playing = false;
            paused = false;
            t = player;
            player = null;
        }
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        positionMs = 0;
    }

    private void play() {
        PLVideoFilterListener created = playbackFilter;
        if (created != null) {
            created.onSurfaceCreated();
            created.onSurfaceChanged(width, height);
        }
        long last = System.currentTimeMillis();
        while (playing) {
            long now = System.currentTimeMillis();
            if (!paused) {
                long next = positionMs + (now - last);
                if (next >= durationMs) {
                    if (!playbackLoop) {
                        positionMs = durationMs;
                        break;
                    }
                    next = durationMs == 0 ? 0 : next % durationMs;
                }
                positionMs = next;
                PLVideoFilterListener filter = playbackFilter;
                // The filter gets texture id 0 and an identity matrix, and its returned texture is
                // ignored, whereas the library hands it the decoded frame's texture and draws what
                // it returns.
                if (filter != null) filter.onDrawFrame(0, width, height, positionMs * 1000000L, IDENTITY);
            }
            last = now;
            try {
                Thread.sleep(33);
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (this) {
            if (player == Thread.currentThread()) {
                playing = false;
                player = null;
            }
        }
        if (created != null) created.onSurfaceDestroy();
    }

    public void save() {
        save(null);
    }

    /** Writes the source to the destination, running the filter over each frame at its time. */
    public synchronized void save(final PLVideoFilterListener filter) {
        if (saveJob != null && saveJob.isAlive()) return;
        // The output holds only the source's own frames: the builtin filter, MV effect, watermark,
        // audio mix and the filter's returned textures are not written into it, while the
        // library's editor renders them into the saved video.
        saveJob = SaveJob.start(Collections.singletonList(setting.source), setting.dest, saveListener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                Clip clip = Clip.read(setting.source);
                if (filter != null) {
                    filter.onSurfaceCreated();
                    filter.onSurfaceChanged(width, height);
                    int fps = clip != null ? clip.fps : 30;
                    long frames = durationMs * fps / 1000;
                    for (long i = 0; i < frames && !job.cancelled(); i++) {
                        filter.onDrawFrame(0, width, height, i * 1000000000L / fps, IDENTITY);
                        job.update((float) i / Math.max(1, frames));
                    }
                    filter.onSurfaceDestroy();
                }
                if (job.cancelled()) return;
                if (clip == null) {
                    Clip.concatBytes(Collections.singletonList(setting.source), job.dest(), job);
                } else {
                    job.emit(clip);
                }
            }
        });
    }

    public void cancelSave() {
        SaveJob job = saveJob;
        if (job != null) job.cancel();
    }
}
