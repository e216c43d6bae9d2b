// Stand-in for Qiniu PLDroid ShortVideo: the clip file that the stand-in camera writes, and that the trimmer, transcoder, composer and editor read and rewrite.
package com.qiniu.pili.droid.shortvideo;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Holds a clip as big-endian ints in a fixed order: a magic number, width, height, fps, rotation,
 * bitrate, frame count, then one int per frame, which PLMediaFile paints as a solid bitmap color;
 * write and read must keep that order, and read gives null on a wrong magic or a file cut short.
 * An fps of zero or less becomes 30. Times map to frames as ms * fps / 1000, so at 30 fps 2500 ms
 * is frame 75, and 90 frames last 3000 ms.
 */
final class Clip {
    static final int MAGIC = 0x504C5356;

    int width;
    int height;
    int fps;
    int rotation;
    int bitrate;
    int[] frames;

    Clip(int width, int height, int fps, int rotation, int bitrate, int[] frames) {
        this.width = width;
        this.height = height;
        this.fps = fps <= 0 ? 30 : fps;
        this.rotation = rotation;
        this.bitrate = bitrate;
        this.frames = frames;
    }

    long durationMs() {
        return frames.length * 1000L / fps;
    }

    int frameAt(long ms) {
        if (frames.length == 0) {
            return 0;
        }
        int i = (int) Math.min(frames.length - 1, Math.max(0, ms * fps / 1000));
        return frames[i];
    }

    /** A path under /sdcard on the device's external storage, which is what /sdcard links to. */
    static String devicePath(String path) {
        if (path != null && (path.equals("/sdcard") || path.startsWith("/sdcard/")) && !new File("/sdcard").exists()) {
            return Environment.getExternalStorageDirectory().getPath() + path.substring("/sdcard".length());
        }
        return path;
    }

    /** Returns the clip at path, or null when the file is missing or is not a clip. */
    static Clip read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            if (in.readInt() != MAGIC) {
                return null;
            }
            Clip clip = new Clip(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), null);
            clip.frames = new int[in.readInt()];
            for (int i = 0; i < clip.frames.length; i++) {
                clip.frames[i] = in.readInt();
            }
            return clip;
        } catch (IOException e) {
            return null;
        }
    }

    void write(String path) throws IOException {
        File parent = new File(path).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            out.writeInt(MAGIC);
            out.writeInt(width);
            out.writeInt(height);
            out.writeInt(fps);
            out.writeInt(rotation);
            out.writeInt(bitrate);
            out.writeInt(frames.length);
            for (int f : frames) {
                out.writeInt(f);
            }
        }
    }

    /** Frames from beginMs to endMs, in the same format. */
    Clip range(long beginMs, long endMs) {
        int from = (int) Math.max(0, Math.min(frames.length, beginMs * fps / 1000));
        int to = (int) Math.max(from, Math.min(frames.length, endMs * fps / 1000));
        int[] part = new int[to - from];
        System.arraycopy(frames, from, part, 0, part.length);
        return new Clip(width, height, fps, rotation, bitrate, part);
    }

    /** The clips one after another, in the size and rate of the first. */
    static Clip join(List<Clip> clips) {
        int n = 0;
        for (Clip c : clips) {
            n += c.frames.length;
        }
        int[] all = new int[n];
        int at = 0;
        for (Clip c : clips) {
            System.arraycopy(c.frames, 0, all, at, c.frames.length);
            at += c.frames.length;
        }
        Clip first = clips.get(0);
        return new Clip(first.width, first.height, first.fps, first.rotation, first.bitrate, all);
    }

    /** Appends the bytes of each file to dest, for inputs that are not clips. */
    static void concatBytes(List<String> sources, String dest, Progress progress) throws IOException {
        long total = 0;
        for (String s : sources) {
            total += new File(s).length();
        }
        long done = 0;
        File parent = new File(dest).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] buf = new byte[64 * 1024];
        try (OutputStream out = new FileOutputStream(dest)) {
            for (String s : sources) {
                try (InputStream in = new FileInputStream(s)) {
                    int r;
                    while ((r = in.read(buf)) > 0) {
                        if (progress.cancelled()) {
                            return;
                        }
                        out.write(buf, 0, r);
                        done += r;
                        progress.update(total == 0 ? 1f : (float) done / total);
                    }
                }
            }
        }
    }

    interface Progress {
        boolean cancelled();

        void update(float percentage);
    }
}
