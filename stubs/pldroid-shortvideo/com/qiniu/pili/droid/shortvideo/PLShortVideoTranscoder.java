// Stand-in for Qiniu PLDroid ShortVideo: rewrites a video in a new size, bitrate and rotation (clips are rewritten; other files are copied).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;

/**
 * Reversing swaps frames end for end; a rotateBy that is not a multiple of 180 swaps the target
 * width and height, and rotation wraps into 0 to 359, so 270 plus 180 gives 90.
 */
public class PLShortVideoTranscoder {
    private final String src;
    private final String dst;
    private SaveJob job;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        src = srcFilePath;
        dst = dstFilePath;
    }

    public boolean transcode(int dstWidth, int dstHeight, int dstBitrate, boolean reverse, PLVideoSaveListener listener) {
        return transcode(dstWidth, dstHeight, dstBitrate, 0, reverse, listener);
    }

    public boolean transcode(final int dstWidth, final int dstHeight, final int dstBitrate, final int rotateBy,
                             final boolean reverse, PLVideoSaveListener listener) {
        job = SaveJob.start(Collections.singletonList(src), dst, listener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                Clip clip = Clip.read(src);
                if (clip == null) {
                    Clip.concatBytes(Collections.singletonList(src), job.dest(), job);
                    return;
                }
                int[] frames = clip.frames.clone();
                if (reverse) {
                    for (int i = 0; i < frames.length / 2; i++) {
                        int t = frames[i];
                        frames[i] = frames[frames.length - 1 - i];
                        frames[frames.length - 1 - i] = t;
                    }
                }
                boolean turned = rotateBy % 180 != 0;
                job.emit(new Clip(turned ? dstHeight : dstWidth, turned ? dstWidth : dstHeight, clip.fps,
                        ((clip.rotation + rotateBy) % 360 + 360) % 360, dstBitrate, frames));
            }
        });
        return job != null;
    }

    public void cancelTranscode() {
        if (job != null) job.cancel();
    }
}
