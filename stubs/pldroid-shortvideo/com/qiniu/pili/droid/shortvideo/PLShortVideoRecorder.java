// Stand-in for Qiniu PLDroid ShortVideo: the section recorder. Its camera is a worker thread that makes colour frames at the encode rate, hands them to the preview and filter listeners, records them into section clips and joins the sections into the output file.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PLShortVideoRecorder {
    private static final int NV21 = 17;
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private PLCameraSetting cameraSetting;
    private PLVideoEncodeSetting encodeSetting;
    private PLRecordSetting recordSetting;
    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private PLVideoFilterListener filterListener;
    private PLCameraPreviewListener previewListener;
    private double speed = 1;
    private boolean flashEnabled;

    private final List<String> sectionFiles = new ArrayList<>();
    private final List<Long> sectionDurations = new ArrayList<>();
    private final List<Integer> sectionFrames = new ArrayList<>();
    private volatile boolean resumed;
    private volatile boolean recording;
    private volatile boolean focusPending;
    private long sectionBeginMs;
    private long frameIndex;
    private int sectionSeq;
    private Thread camera;
    private SaveJob concatJob;

    /**
     * The microphone, audio encode and face beauty settings are ignored and no sound is recorded,
     * unlike the library's recorder, which records audio from the microphone along with the
     * camera.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.cameraSetting = cameraSetting == null ? new PLCameraSetting() : cameraSetting;
        this.encodeSetting = videoEncodeSetting == null ? new PLVideoEncodeSetting(null) : videoEncodeSetting;
        this.recordSetting = recordSetting == null ? new PLRecordSetting() : recordSetting;
        if (preview != null) {
            try {
                // The preview view needs a renderer for its own onResume/onPause; frames come from the camera thread.
                preview.setEGLContextClientVersion(2);
                preview.setRenderer(new GLSurfaceView.Renderer() {
                    @Override
                    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    }

                    @Override
                    public void onSurfaceChanged(GL10 gl, int width, int height) {
                    }

                    @Override
                    public void onDrawFrame(GL10 gl) {
                    }
                });
                preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            } catch (IllegalStateException alreadySet) {
                // prepared before with the same view
            }
        }
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
        filterListener = listener;
    }

    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
        previewListener = listener;
    }

    public void setRecordSpeed(double recordSpeed) {
        if (recordSpeed > 0) speed = recordSpeed;
    }

    /** The stand-in camera has a flash on its back side only. */
    public boolean setFlashEnabled(boolean enabled) {
        if (cameraSetting == null || cameraSetting.getCameraId() != PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK) {
            return false;
        }
        flashEnabled = enabled;
        return true;
    }

    public void switchCamera() {
        if (cameraSetting == null) return;
        cameraSetting.setCameraId(cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        flashEnabled = false;
    }

    /** Focus starts at once when the camera runs and ends with the next frame. */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        // The point and indicator size are ignored, and the stop always reports success, whereas
        // the library's recorder focuses the camera at the touched point.
        if (focusListener == null) return;
        focusListener.onManualFocusStart(resumed);
        focusPending = resumed;
    }

    public synchronized void resume() {
        if (recordSetting == null || resumed) return;
        resumed = true;
        camera = new Thread(new Runnable() {
            @Override
            public void run() {
                runCamera();
            }
        }, "pl-camera");
        camera.start();
    }

    public void pause() {
        Thread t;
        synchronized (this) {
            if (recording) finishSection();
            resumed = false;
            t = camera;
            camera = null;
        }
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void destroy(boolean clearSections) {
        pause();
        cancelConcat();
        if (clearSections) {
            synchronized (this) {
                for (String f : sectionFiles) new File(f).delete();
                sectionFiles.clear();
                sectionDurations.clear();
            }
        }
    }

    public synchronized boolean beginSection() {
        if (!resumed || recording || totalMs() >= recordSetting.getMaxRecordDuration()) return false;
        recording = true;
        sectionBeginMs = System.currentTimeMillis();
        sectionFrames.clear();
        if (stateListener != null) stateListener.onRecordStarted();
        return true;
    }

    public synchronized boolean endSection() {
        if (!recording) return false;
        finishSection();
        return true;
    }

    public synchronized boolean deleteLastSection() {
        if (recording || sectionFiles.isEmpty()) return false;
        int last = sectionFiles.size() - 1;
        new File(sectionFiles.remove(last)).delete();
        long dec = sectionDurations.remove(last);
        if (stateListener != null) stateListener.onSectionDecreased(dec, totalMs(), sectionFiles.size());
        return true;
    }

    public synchronized void concatSections(PLVideoSaveListener listener) {
        if (recording) finishSection();
        if (concatJob != null && concatJob.isAlive()) return;
        if (sectionFiles.isEmpty()) {
            if (listener != null) listener.onSaveVideoFailed(SaveJob.ERROR_NO_VIDEO);
            return;
        }
        final List<String> files = new ArrayList<>(sectionFiles);
        concatJob = SaveJob.start(files, Clip.devicePath(recordSetting.getVideoFilepath()), listener, new SaveJob.Work() {
            @Override
            public void run(SaveJob job) throws IOException {
                List<Clip> clips = new ArrayList<>();
                for (String f : files) {
                    Clip c = Clip.read(f);
                    if (c == null) throw new IOException("section lost: " + f);
                    clips.add(c);
                }
                job.emit(Clip.join(clips));
            }
        });
    }

    public void cancelConcat() {
        SaveJob job = concatJob;
        if (job != null) job.cancel();
    }

    private long totalMs() {
        long total = 0;
        for (long d : sectionDurations) total += d;
        return total;
    }

    /** A slowly turning colour, different for each camera side; the flash brightens it. */
    private int colourAt(long index) {
        double t = index / 30.0 + (cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? Math.PI : 0);
        int boost = flashEnabled ? 60 : 0;
        int r = Math.min(255, (int) (127 + 100 * Math.sin(t)) + boost);
        int g = Math.min(255, (int) (127 + 100 * Math.sin(t + 2.1)) + boost);
        int b = Math.min(255, (int) (127 + 100 * Math.sin(t + 4.2)) + boost);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    /** Ends the running section: its frames are resampled by the speed and written as a clip in the cache folder. */
    private void finishSection() {
        recording = false;
        long wallMs = System.currentTimeMillis() - sectionBeginMs;
        int fps = encodeSetting.fps;
        int count = (int) (wallMs / speed * fps / 1000);
        if (stateListener != null) stateListener.onRecordStopped();
        if (count == 0 || sectionFrames.isEmpty()) {
            if (stateListener != null) stateListener.onDurationTooShort();
            return;
        }
        int[] frames = new int[count];
        for (int i = 0; i < count; i++) {
            frames[i] = sectionFrames.get((int) Math.min(sectionFrames.size() - 1, (long) (i * speed)));
        }
        String dir = recordSetting.getVideoCacheDir() != null ? Clip.devicePath(recordSetting.getVideoCacheDir()) : System.getProperty("java.io.tmpdir");
        String path = new File(dir, "pl-section-" + System.identityHashCode(this) + "-" + (sectionSeq++) + ".clip").getPath();
        try {
            // Sections are stored in this stub's own clip format of colour values, not encoded
            // with a video codec as the library's recorder does.
            new Clip(encodeSetting.width, encodeSetting.height, fps, 0, encodeSetting.bitrate, frames).write(path);
        } catch (IOException e) {
            if (stateListener != null) stateListener.onError(SaveJob.ERROR_MUXER);
            return;
        }
        sectionFiles.add(path);
        sectionDurations.add(wallMs);
        if (stateListener != null) stateListener.onSectionIncreased(wallMs, totalMs(), sectionFiles.size());
    }

    private void runCamera() {
        int w = cameraSetting.previewWidth();
        int h = cameraSetting.previewHeight();
        byte[] nv21 = previewListener != null ? new byte[w * h * 3 / 2] : null;
        PLVideoFilterListener filter = filterListener;
        if (filter != null) {
            filter.onSurfaceCreated();
            filter.onSurfaceChanged(w, h);
        }
        if (stateListener != null) stateListener.onReady();
        long period = 1000 / Math.max(1, encodeSetting.fps);
        while (resumed) {
            long ts = System.nanoTime();
            int colour = colourAt(frameIndex++);
            if (previewListener != null) {
                if (nv21 == null) nv21 = new byte[w * h * 3 / 2];
                Arrays.fill(nv21, 0, w * h, (byte) ((((colour >> 16) & 0xff) * 77 + ((colour >> 8) & 0xff) * 150 + (colour & 0xff) * 29) >> 8));
                previewListener.onPreviewFrame(nv21, w, h, 90, NV21, ts);
            }
            if (filterListener != null) {
                // The filter gets texture id 0 and an identity matrix, and its returned texture is
                // ignored, while the library passes the camera texture and records what the filter
                // returns.
                filterListener.onDrawFrame(0, w, h, ts, IDENTITY);
            }
            if (focusPending) {
                focusPending = false;
                if (focusListener != null) focusListener.onManualFocusStop(true);
            }
            boolean completed = false;
            synchronized (this) {
                if (recording) {
                    sectionFrames.add(colour);
                    long sectionMs = System.currentTimeMillis() - sectionBeginMs;
                    long total = totalMs() + sectionMs;
                    completed = total >= recordSetting.getMaxRecordDuration();
                    if (stateListener != null) stateListener.onSectionRecording(sectionMs, total, sectionFiles.size());
                    if (completed && recording) finishSection();
                }
            }
            if (completed && stateListener != null) stateListener.onRecordCompleted();
            try {
                Thread.sleep(period);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (filter != null) filter.onSurfaceDestroy();
    }
}
