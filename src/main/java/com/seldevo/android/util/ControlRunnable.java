/*
 * Fills the thumbnail slots of a trim strip on a worker thread. For each real frame position the
 * adapter reports, it grabs a video frame at that slot's end time, saves it as a JPEG, writes a
 * new VideoFrame into the list it was given and posts that position to a Handler, which asks the
 * adapter to redraw that one item. The list, adapter and RecyclerView are stored by reference, so
 * the caller's list is changed in place. The extractor is opened in the constructor and released
 * when run() ends. cancel() may be called from another thread and stops the loop between frames.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.seldevo.android.R;
import com.seldevo.android.adapter.TrimFrameAdapter;
import com.seldevo.android.entity.VideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ControlRunnable implements Runnable {
    private Context context;
    private TYPE type;
    private String videoPath;
    private List<VideoFrame> frames;
    private TrimFrameAdapter adapter;
    private int frameWidth, frameHeight;
    private int frameCount;
    private com.qiniu.pili.droid.shortvideo.PLMediaFile frameExtractor;
    private DisplayMetrics metrics;
    private long lastFrameTime = 0;
    /**
     * Minimum gap between two thumbnail updates, used by the throttle in extractFrames.
     */
    private final long intervalMs = 300;
    /**
     * volatile so a cancel() made on another thread is seen by the worker loop without locking.
     */
    private volatile boolean cancelled = false;
    private RecyclerView recyclerView;

    /**
     * The flag is checked before and after each frame is extracted. A frame that is already being
     * extracted still finishes and saves its file. The extractor is released by the worker thread
     * when run() ends.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Thumbnail size comes from the screen width with integer division: a 1080 px wide screen
     * gives 1080 / 8 = 135 px wide and 135 * 4 / 3 = 180 px tall. The frames argument is kept by
     * reference, so every slot written later is visible to whoever holds that list.
     */
    public ControlRunnable(Context context, TYPE type, String videoPath, RecyclerView recyclerView, TrimFrameAdapter adapter, List<VideoFrame> frames) {
        this.frames = new ArrayList<>();
        this.type = TYPE.FRAME;
        this.context = context;
        this.type = type;
        this.videoPath = videoPath;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.frames = frames;
        metrics = this.context.getResources().getDisplayMetrics();
        frameWidth = metrics.widthPixels / 8;
        frameHeight = frameWidth * 4 / 3;
        // Opened here and released at the end of run(), so one instance serves one run.
        frameExtractor = new com.qiniu.pili.droid.shortvideo.PLMediaFile(videoPath);
    }

    /**
     * Built during construction with no Looper argument, so it binds to the constructing thread's
     * Looper. That thread must have one, and all item refreshes run there rather than on the
     * worker. Each message's what field is an adapter position.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != adapter &&
                    (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !recyclerView.isComputingLayout())) {
                adapter.notifyItemChanged(msg.what);
            }
        }
    };

    /**
     * Loop index i is mapped to a list position with getNthRealFramePosition, so only real frame
     * slots are filled. frameCount is read once, at the start, so slots added later are not
     * covered by this pass.
     */
    private void extractFrames() {
        frameCount = adapter.countRealFrames();
        for (int i = 0; i < frameCount; i++) {
            if (cancelled) {
                break;
            }
            if (cancelled) break;
            VideoFrame videoFrame = new VideoFrame();
            videoFrame.setBeginMs(frames.get(adapter.getNthRealFramePosition(i)).getBeginMs());
            videoFrame.setEndMs(frames.get(adapter.getNthRealFramePosition(i)).getEndMs());
            videoFrame.setFrameType(1);
            videoFrame.setWidth(frameWidth);
            videoFrame.setHeight(frameHeight);
            videoFrame.setVideoPath(videoPath);

            // Try a key frame first, then any frame, then reuse the nearest earlier frame's image
            PLVideoFrame frame = frameExtractor.getVideoFrameByTime(frames.get(adapter.getNthRealFramePosition(i)).getEndMs(), true, frameWidth, frameHeight);
            if (frame == null) {
                PLVideoFrame target = frameExtractor.getVideoFrameByTime(frames.get(adapter.getNthRealFramePosition(i)).getEndMs(), false, frameWidth, frameHeight);
                if (target == null) {
                    // When neither extraction returns a frame, the path of the nearest earlier
                    // real slot is copied as it stands at this moment. For a slot handled earlier
                    // in this loop, that is its new JPEG path. With no such slot, the path is an
                    // empty string.
                    if (adapter.getNearestBeforeRealPosition(i) != null) {
                        videoFrame.setFramePath(frames.get(adapter.getNearestBeforeRealPosition(i)).getFramePath());
                    } else {
                        videoFrame.setFramePath("");
                    }
                } else {
                    Bitmap bitmap = target.toBitmap();
                    String path = saveBitmap(bitmap);
                    videoFrame.setFramePath(path);
                    // The Bitmap is recycled right after it is written, since only the file path
                    // is kept.
                    bitmap.recycle();
                }
            } else {
                Bitmap bitmap = frame.toBitmap();
                String path = saveBitmap(bitmap);
                videoFrame.setFramePath(path);
                bitmap.recycle();
            }
            // Checked again after the slow extraction, so a cancelled run stops before it touches
            // the list or posts a message.
            if (cancelled) break;
            // If less than 300 ms have passed since the last update, the thread sleeps the full
            // 300 ms, not just the remainder. For example, 100 ms since the last update gives a
            // gap of about 400 ms. The first frame never waits, because lastFrameTime starts at 0.
            if (System.currentTimeMillis() - lastFrameTime < intervalMs) {
                try {
                    Thread.sleep(intervalMs);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; catching it clears the thread's interrupt flag,
                    // and the loop goes on.
                    e.printStackTrace();
                }
            }
            lastFrameTime = System.currentTimeMillis();
            // The slot is replaced, not edited, so the adapter finds a new VideoFrame object at
            // that position.
            frames.set(adapter.getNthRealFramePosition(i), videoFrame);

            // Only the position travels in the message; the handler then refreshes that item on
            // its own thread.
            Message message = handler.obtainMessage();
            message.what = adapter.getNthRealFramePosition(i);
            message.sendToTarget();
        }
    }

    /**
     * Writes the bitmap as a quality-90 JPEG in a folder named after the app on external storage,
     * naming the file by the current time in milliseconds. Returns the file's path, or an empty
     * string for a null bitmap or for any exception. The caller stores the result as the frame
     * path.
     */
    private String saveBitmap(Bitmap bitmap) {
        String path = "";
        if (bitmap != null) {
            FileOutputStream fOut = null;
            try {
                String rootPath = Environment.getExternalStorageDirectory().getPath() + "/" + context.getString(R.string.app_name) + "/VideoTrim/";
                File fileDir = new File(rootPath);
                if (!fileDir.exists()) {
                    // mkdirs also creates any missing parent folders.
                    fileDir.mkdirs();
                }
                path = rootPath + System.currentTimeMillis() + ".jpeg";
                File file = new File(path);
                fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
                        fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Reset so a failed write does not return a path.
                path = "";
            } finally {
                // Closes the stream when an exception came before the close inside try; closing a
                // FileOutputStream again has no effect.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return path;
    }

    @Override
    public void run() {
        try {
            // Only FRAME has work; a MARK instance does nothing but still releases the extractor.
            switch (type) {
                case FRAME:
                    extractFrames();
                    break;
            }
        } finally {
            // Placed in finally, so the extractor is freed on a normal end, on a cancel and when
            // extraction throws.
            if (frameExtractor != null) frameExtractor.release();
        }
    }

    public enum TYPE {
        FRAME, MARK
    }
}
