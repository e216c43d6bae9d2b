// Stand-in for Qiniu PLDroid ShortVideo: cuts a range out of a video (clips are cut frame by frame; other files are copied whole).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE {
        FAST, ACCURATE
    }

    private final String src;
    private final String dst;
    private SaveJob job;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        src = srcFilePath;
        dst = dstFilePath;
    }

    public void trim(final long beginMs, final long endMs, final TRIM_MODE mode, PLVideoSaveListener listener) {
        job = SaveJob.start(Collections.singletonList(src), dst, listener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                Clip clip = Clip.read(src);
                if (clip == null) {
                    Clip.concatBytes(Collections.singletonList(src), job.dest(), job);
                    return;
                }
                // FAST cuts at whole seconds, as at key frames; ACCURATE at the given times.
                long from = mode == TRIM_MODE.FAST ? beginMs / 1000 * 1000 : beginMs;
                job.emit(clip.range(from, endMs));
            }
        });
    }

    public void cancelTrim() {
        if (job != null) job.cancel();
    }

    public void destroy() {
        cancelTrim();
    }
}
