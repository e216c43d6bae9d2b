// Stand-in for Qiniu PLDroid ShortVideo: a title card over a solid background, shown in its container and saved as a clip of its duration.
package com.qiniu.pili.droid.shortvideo;

import android.view.ViewGroup;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public class PLTransitionMaker {
    private final ViewGroup container;
    private final PLVideoEncodeSetting setting;
    private int durationMs = 2000;
    private int backgroundColor;
    private boolean playing;
    private SaveJob saveJob;

    public PLTransitionMaker(ViewGroup container, PLVideoEncodeSetting setting) {
        this.container = container;
        this.setting = setting;
    }

    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        container.setBackgroundColor(color);
    }

    public void removeText(PLTextView textView) {
        container.removeView(textView);
    }

    public void play() {
        playing = true;
        container.setBackgroundColor(backgroundColor);
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void replay() {
        stop();
        play();
    }

    public void save(String dstFilePath, PLVideoSaveListener listener) {
        saveJob = SaveJob.start(Collections.<String>emptyList(), dstFilePath, listener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                int[] frames = new int[durationMs * setting.fps / 1000];
                Arrays.fill(frames, backgroundColor | 0xff000000);
                job.emit(new Clip(setting.width, setting.height, setting.fps, 0, setting.bitrate, frames));
            }
        });
    }

    public void destroy() {
        stop();
        if (saveJob != null) saveJob.cancel();
    }
}
