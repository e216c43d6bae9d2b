/*
 * Turns a finished recording into an input for the editor screen. setDirection stores the
 * orientation and returns the save listener that the recorder reports to. On a successful save,
 * directions 2, 3 and 4 send the file through a rotating transcode, while any other direction
 * opens VideoEditActivity directly. A single ProgressDialog2 shows save and transcode progress,
 * and cancelling that dialog cancels the recorder's concat and any transcode in progress. release
 * dismisses the dialogs when the screen goes away.
 */
package com.seldevo.android.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.GestureDetector;

import com.seldevo.android.R;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.ProgressDialog2;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;

import java.io.File;

/**
 * 视频录制工具
 */

public class VideoRecorder {

    private String className = getClass().getSimpleName();

    private ShootingActivity activity;

    private PLCameraSetting cameraSetting;

    private PLVideoEncodeSetting encodeSetting;

    private PLAudioEncodeSetting audioCaptureSetting;

    private PLShortVideoRecorder recorder;

    private PLMicrophoneSetting editor;

    private PLMediaFile mediaFile;

    private PLShortVideoTranscoder transcoder;

    /**
     * Holds 0 in place of null and is passed to the editor. The values 2, 3 and 4 select a
     * rotation.
     */
    private Integer direction;

    private ProgressDialog2 loadingDialog;

    private int pendingCount;

    private int pendingIndex;

    private GestureDetector gestureDetector;

    public VideoRecorder(ShootingActivity activity, PLShortVideoRecorder recorder) {
        this.activity = activity;
        this.recorder = recorder;
        // The dialog is created here because the save and transcode callbacks use it without
        // checking for null.
        initDialog();
    }

    private void initDialog() {
        this.loadingDialog = new ProgressDialog2(activity);
        // Cancelling the dialog stops whichever job exists; transcoder is null until the first
        // rotated save.
        this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (recorder != null) {
                    recorder.cancelConcat();
                }
                if (transcoder != null) {
                    transcoder.cancelTranscode();
                }
            }
        });
    }

    /**
     * The returned listener reads direction when a save succeeds, so this must be called before
     * the recorder finishes saving.
     */
    public PLVideoSaveListener setDirection(Integer direction) {
        if (direction == null) {
            this.direction = 0;
        } else {
            this.direction = direction;
        }
        return encodeCallback;
    }

    private PLVideoSaveListener encodeCallback = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(final String path) {
            // Direction 2 maps to 180°, 3 to −90° and 4 to 90°. Any other value, including 0 from
            // a null direction, skips transcoding.
            if (direction != null && (direction == 2 ||
                    direction == 3 ||
                    direction == 4)) {
                if (direction == 2) {
                    trimVideo(path, 180); // 旋转180°
                } else if (direction == 3) {
                    trimVideo(path, -90); // 旋转-90°
                } else {
                    trimVideo(path, 90); // 旋转90°
                }
            } else {
                // Only this branch hops to the UI thread here; trimVideo runs on the callback's
                // thread and its own callbacks post to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openEditor(path);
                    }
                });
            }
        }

        @Override
        public void onSaveVideoFailed(final int i) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogManager.getInstance()
                            .showLoading(activity, "保存失败(" + i + ")", 2)
                            .show();
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            loadingDialog.dismiss();
        }

        @Override
        public void onProgressUpdate(final float percentage) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.setMessage("处理中...");
                    // Converts the 0–1 fraction to a percentage, so 0.37 becomes 37. The first
                    // progress update is what makes the dialog appear.
                    loadingDialog.setProgress((int) (percentage * 100));
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            });
        }
    };

    /**
     * 视频转码
     */
    private void trimVideo(String path, int rotation) {
        // Creates the folder app_name/file/ShortVideo/ under external storage. The output adds
        // ShortVideo/trimmed.mp4, a fixed name, so every transcode targets the same path.
        String targetFilepath = Environment.getExternalStorageDirectory().getPath() + "/" + activity.getString(R.string.app_name) + "/" + "file/";
        File outputFolder = new File(targetFilepath + "ShortVideo/");
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        // The output name is fixed, so every rotated transcode writes to the same file.
        String targetFile = targetFilepath + "ShortVideo/" + "trimmed.mp4";
        // Kept in a field so that the dialog's cancel listener can stop this transcode.
        transcoder = new PLShortVideoTranscoder(activity, path, targetFile);
        mediaFile = new PLMediaFile(path);
        // The output keeps the source width and height; the third transcode argument is the
        // source's video bitrate value.
        int dstWidth = mediaFile.getVideoWidth();
        int dstHeight = mediaFile.getVideoHeight();
        int dstFps = mediaFile.getVideoBitrate();
        // The media file is released as soon as its metadata has been read, before transcoding
        // starts.
        mediaFile.release();
        boolean keepRawPTS = false;
        transcoder.transcode(dstWidth, dstHeight, dstFps, rotation, keepRawPTS, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoFailed(int e) {
                final int message = e;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.getInstance().showErrorMessage(message);
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float v) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.setMessage("正在转码，请勿操作...");
                        // Only updates the dialog, which is already on screen from the save
                        // progress that came before.
                        loadingDialog.setProgress((int) (v * 100));
                    }
                });
            }

            @Override
            public void onSaveVideoSuccess(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // openEditor also dismisses the progress dialog, so the success path needs
                        // no separate dismiss.
                        openEditor(s);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    private void openEditor(String filePath) {
        this.loadingDialog.dismiss();
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("filePath", filePath);
        // Passes the original direction even when the file was already rotated by the transcode.
        intent.putExtra("direction", direction);
        activity.startActivity(intent);
    }


    /**
     * Dismisses this recorder's dialog, and dismisses the shared loading dialog only while the
     * activity is not finishing.
     */
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (!activity.isFinishing()) {
            LoadingDialogManager.getInstance().dismissLoading();
        }
    }
}
