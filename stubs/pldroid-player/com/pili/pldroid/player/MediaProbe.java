// Stand-in for Qiniu PLDroid Player: reads a source (file or http/https URL) and finds its duration and picture size in its MP4 header, in a clip of the short-video stand-in, or through MediaMetadataRetriever.
package com.pili.pldroid.player;

import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class MediaProbe {
    long durationMs;
    int width;
    int height;
    long bytes;

    /** Throws IOException when the source can't be read; returns false when nothing in it gives a duration. */
    boolean probe(String source) throws IOException {
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        byte[] data;
        if (remote) {
            HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            data = readAll(c.getInputStream());
        } else {
            data = readAll(new FileInputStream(source.startsWith("file://") ? source.substring(7) : source));
        }
        bytes = data.length;
        // A clip or MP4 header ends the probe even at zero duration; only local files matching
        // neither reach the retriever.
        if (clip(data) || mp4(data)) {
            return durationMs > 0;
        }
        if (!remote) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(source);
                durationMs = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                durationMs = 0;
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
        }
        return durationMs > 0;
    }

    private static long parse(String v) {
        return v == null ? 0 : Long.parseLong(v.trim());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = s.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static int int32(byte[] d, int at) {
        return (d[at] & 0xff) << 24 | (d[at + 1] & 0xff) << 16 | (d[at + 2] & 0xff) << 8 | (d[at + 3] & 0xff);
    }

    private static long int64(byte[] d, int at) {
        return ((long) int32(d, at) << 32) | (int32(d, at + 4) & 0xffffffffL);
    }

    /** Header of a clip file: magic, width, height, fps, rotation, bitrate, frame count. */
    private boolean clip(byte[] d) {
        if (d.length < 28 || int32(d, 0) != 0x504C5356) {
            return false;
        }
        width = int32(d, 4);
        height = int32(d, 8);
        int fps = Math.max(1, int32(d, 12));
        // Frame count over fps, with fps floored at 1: 300 frames at 30 fps give 10000 ms.
        durationMs = int32(d, 24) * 1000L / fps;
        return true;
    }

    private static int find(byte[] d, String box, int from) {
        byte[] b = box.getBytes();
        for (int i = Math.max(4, from); i + 4 <= d.length; i++) {
            if (d[i] == b[0] && d[i + 1] == b[1] && d[i + 2] == b[2] && d[i + 3] == b[3]) {
                return i;
            }
        }
        return -1;
    }

    /** The movie header (mvhd) gives the duration, the first track header (tkhd) with a size the picture size. */
    private boolean mp4(byte[] d) {
        int mvhd = find(d, "mvhd", 4);
        if (mvhd < 0 || find(d, "ftyp", 4) != 4) {
            return false;
        }
        int v = mvhd + 4;
        // Version 1 uses 64-bit times, so the timescale sits 20 bytes past the version byte
        // instead of 12.
        if (d[v] == 1 && v + 32 <= d.length) {
            long scale = int32(d, v + 20) & 0xffffffffL;
            durationMs = scale == 0 ? 0 : int64(d, v + 24) * 1000 / scale;
        } else if (v + 20 <= d.length) {
            long scale = int32(d, v + 12) & 0xffffffffL;
            durationMs = scale == 0 ? 0 : (int32(d, v + 16) & 0xffffffffL) * 1000 / scale;
        }
        for (int t = find(d, "tkhd", 4); t >= 0; t = find(d, "tkhd", t + 4)) {
            // Width and height are 16.16 fixed point, 88 or 76 bytes past the version byte; tracks
            // whose width is zero are skipped.
            int at = t + 4 + (d[t + 4] == 1 ? 88 : 76);
            if (at + 8 <= d.length && int32(d, at) != 0) {
                width = int32(d, at) >>> 16;
                height = int32(d, at + 4) >>> 16;
                break;
            }
        }
        return true;
    }
}
