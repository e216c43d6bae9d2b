// Stand-in for Qiniu PLDroid ShortVideo: facts and frames of a video file. Clips of the stand-in camera are read directly; other files through MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Getters give 0 when there is no retriever or its value is missing or unparsable, cutting
 * fractions such as 29.97 to 29. Clip frames come back as a bitmap of the requested size filled
 * with one color; a negative time, a time past the duration or a size of zero gives null. After
 * release, retriever getters give 0.
 */
public class PLMediaFile {
    private final Clip clip;
    private MediaMetadataRetriever retriever;

    public PLMediaFile(String path) {
        clip = Clip.read(path);
        if (clip == null && path != null) {
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
            } catch (RuntimeException e) {
                retriever = null;
            }
        }
    }

    private int meta(int key) {
        if (retriever == null) {
            return 0;
        }
        try {
            String v = retriever.extractMetadata(key);
            return v == null ? 0 : (int) Float.parseFloat(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return clip != null ? clip.durationMs() : meta(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return clip != null ? clip.width : meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return clip != null ? clip.height : meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoRotation() {
        return clip != null ? clip.rotation : meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public int getVideoFrameRate() {
        return clip != null ? clip.fps : meta(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
    }

    public int getVideoBitrate() {
        return clip != null ? clip.bitrate : meta(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame) {
        return getVideoFrameByTime(timeMs, isKeyFrame, getVideoWidth(), getVideoHeight());
    }

    /** The frame at timeMs scaled to width x height, or null past the end or when nothing can be decoded. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        if (timeMs < 0 || timeMs > getDurationMs() || width <= 0 || height <= 0) {
            return null;
        }
        if (clip != null) {
            // Key frames fall on whole seconds of the clip.
            long at = isKeyFrame ? timeMs / 1000 * 1000 : timeMs;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(clip.frameAt(at));
            return new PLVideoFrame(bitmap, clip.rotation);
        }
        if (retriever == null) {
            return null;
        }
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, isKeyFrame
                ? MediaMetadataRetriever.OPTION_PREVIOUS_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) {
            return null;
        }
        return new PLVideoFrame(Bitmap.createScaledBitmap(frame, width, height, true), getVideoRotation());
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
