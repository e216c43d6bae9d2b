// Stand-in for Qiniu PLDroid ShortVideo: a title card over a solid background, shown in its container and saved as a clip of its duration.
package com.qiniu.pili.droid.shortvideo;

import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PLTransitionMaker {
    private final ViewGroup container;
    private final PLVideoEncodeSetting setting;
    private int durationMs = 2000;
    private int backgroundColor;
    private final List<PLTextView> texts = new ArrayList<>();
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

    /** Puts the text on the card, in the container, unless it is there already. */
    public void addText(PLTextView textView) {
        if (texts.contains(textView)) return;
        texts.add(textView);
        if (textView.getParent() == null) container.addView(textView);
    }

    public void removeAllResource() {
        for (PLTextView t : texts) container.removeView(t);
        texts.clear();
    }

    /** Shows the card: the background and its texts. */
    public void play() {
        container.setBackgroundColor(backgroundColor);
        for (PLTextView t : texts) t.setVisibility(View.VISIBLE);
    }

    /** Hides the texts until the next play. */
    public void stop() {
        for (PLTextView t : texts) t.setVisibility(View.INVISIBLE);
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

    public void cancelSave() {
        if (saveJob != null) saveJob.cancel();
    }

    public void destroy() {
        stop();
        cancelSave();
        removeAllResource();
    }
}
