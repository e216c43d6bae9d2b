// Stand-in for Qiniu PLDroid ShortVideo: joins videos one after another into one file (clips frame by frame in the encode size; other files byte by byte).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A null or empty list fails at once and returns false; a single non-clip input makes every input
 * copy byte by byte; joined clips keep the first clip's fps and take rotation 0.
 */
public class PLShortVideoComposer {
    private SaveJob job;

    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(final List<String> videos, String destFilePath, final PLVideoEncodeSetting setting,
                                 PLVideoSaveListener listener) {
        if (videos == null || videos.isEmpty()) {
            if (listener != null) listener.onSaveVideoFailed(SaveJob.ERROR_NO_VIDEO);
            return false;
        }
        job = SaveJob.start(videos, destFilePath, listener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                List<Clip> clips = new ArrayList<>();
                for (String v : videos) {
                    Clip c = Clip.read(v);
                    if (c == null) {
                        Clip.concatBytes(videos, job.dest(), job);
                        return;
                    }
                    clips.add(c);
                }
                Clip joined = Clip.join(clips);
                joined.width = setting.width;
                joined.height = setting.height;
                joined.bitrate = setting.bitrate;
                joined.rotation = 0;
                job.emit(joined);
            }
        });
        return job != null;
    }

    public void cancelComposeVideos() {
        if (job != null) job.cancel();
    }
}
