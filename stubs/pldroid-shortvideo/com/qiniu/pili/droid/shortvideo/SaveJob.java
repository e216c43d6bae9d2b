// Stand-in for Qiniu PLDroid ShortVideo: the worker thread that writes an output file and reports progress, success, failure or cancel to a PLVideoSaveListener.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class SaveJob extends Thread implements Clip.Progress {
    /** Codes of the app's own error table: no video in the input, same input and output, muxer failure. */
    static final int ERROR_NO_VIDEO = 13;
    static final int ERROR_SAME_PATH = 14;
    static final int ERROR_MUXER = 18;

    interface Work {
        void run(SaveJob job) throws IOException;
    }

    private final String dest;
    private final PLVideoSaveListener listener;
    private final Work work;
    private volatile boolean cancelled;

    SaveJob(String dest, PLVideoSaveListener listener, Work work) {
        super("pl-save");
        this.dest = dest;
        this.listener = listener;
        this.work = work;
    }

    /** Starts the job, or fails at once when an input is missing or equals the output. */
    static SaveJob start(List<String> inputs, String dest, PLVideoSaveListener listener, Work work) {
        if (dest == null) {
            if (listener != null) listener.onSaveVideoFailed(ERROR_MUXER);
            return null;
        }
        for (String in : inputs) {
            if (in == null || !new File(in).isFile()) {
                if (listener != null) listener.onSaveVideoFailed(ERROR_NO_VIDEO);
                return null;
            }
            if (new File(in).getAbsolutePath().equals(new File(dest).getAbsolutePath())) {
                if (listener != null) listener.onSaveVideoFailed(ERROR_SAME_PATH);
                return null;
            }
        }
        SaveJob job = new SaveJob(dest, listener, work);
        job.start();
        return job;
    }

    String dest() {
        return dest;
    }

    @Override
    public boolean cancelled() {
        return cancelled;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void update(float percentage) {
        if (listener != null && !cancelled) listener.onProgressUpdate(percentage);
    }

    /** Reports progress frame by frame, as an encoder would, then writes the clip. */
    void emit(Clip clip) throws IOException {
        int n = clip.frames.length;
        int step = Math.max(1, n / 20);
        for (int i = 0; i < n && !cancelled; i += step) {
            update((float) i / Math.max(1, n));
        }
        if (!cancelled) clip.write(dest);
    }

    @Override
    public void run() {
        try {
            work.run(this);
        } catch (IOException | RuntimeException e) {
            new File(dest).delete();
            if (listener != null) listener.onSaveVideoFailed(ERROR_MUXER);
            return;
        }
        if (listener == null) {
            return;
        }
        if (cancelled) {
            new File(dest).delete();
            listener.onSaveVideoCanceled();
        } else {
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dest);
        }
    }
}
