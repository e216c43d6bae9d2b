/*
 * Lets the user pick a turn (0, 90, 180 or -90 degrees) for each video clip passed in the intent,
 * then prepares one file for VideoEditActivity. A background probe reads each clip's size, a value
 * from getVideoBitrate and a frame, and posts the frames through the main-thread handler to the
 * footer strip and the preview. On save, turned clips are transcoded one after another, each next
 * job started from the previous job's success callback. Their outputs replace the originals in
 * outputPaths, and when there are several clips they are then composed into one file. A shared
 * progress dialog shows each step and, when dismissed, cancels the running jobs.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.BaseTextView;
import com.seldevo.android.view.widget.ChooseDirectionFoot;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.ProcessingHintDialog;
import com.seldevo.android.view.widget.RoundImageView;
import com.seldevo.android.view.widget.SelectBase;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the direction, back and save buttons, for footer item clicks and
 * for the progress dialog's dismissal.
 */
public class ChooseDirectionActivity extends BaseActivity implements View.OnClickListener, ChooseDirectionFoot.OnItemClickListener, ProcessingHintDialog.OnDismissListener {
    private RoundImageView previewImage;
    private ChooseDirectionFoot directionFoot;
    private BaseTextView saveButton;
    private FontIconView backButton;
    private SelectBase leftButton, topButton, rightButton, bottomButton;
    /**
     * Replaced in initViews by the intent's list. Its order sets the index used by degrees,
     * outputPaths and the footer positions.
     */
    private List<String> videoPaths = new ArrayList<>();
    /**
     * Filled by the probe thread and keyed by path. transcodeVideo unboxes these entries, so they
     * must exist before a transcode starts.
     */
    private Map<String, Integer> widthMap = new HashMap<>();
    private Map<String, Integer> heightMap = new HashMap<>();
    /**
     * Holds the value the probe reads with getVideoBitrate. It is passed as the third argument of
     * each transcode call.
     */
    private Map<String, Integer> rotationMap = new HashMap<>();
    /**
     * Maps each path to its position. A path listed twice maps to its last position.
     */
    private Map<String, Integer> indexMap = new HashMap<>();
    /**
     * Holds one entry per clip: 0, 90, 180 or -90, set by the bottom, right, top and left buttons.
     */
    private List<Integer> degrees = new ArrayList<>();
    /**
     * Starts as a copy of videoPaths. Each finished transcode replaces its clip's slot, so the
     * list stays in clip order for composing.
     */
    private List<String> outputPaths = new ArrayList<>();
    /**
     * Rebuilt on each save with the turned clips; the parallel list below holds their degrees.
     */
    private List<String> pendingPaths = new ArrayList<>();//待处理的视频
    private List<Integer> pendingDegrees = new ArrayList<>();
    private PLVideoEncodeSetting encodeSetting;
    /**
     * Output file of the current compose, read back in its success callback.
     */
    private String composedPath;
    private PLShortVideoComposer composer;
    private PLShortVideoTranscoder tranCoder;
    /**
     * Output file of the running transcode. Transcodes run one at a time, so the success callback
     * reads the right one.
     */
    private String transcodePath;
    private int transcodeWidth, transcodeHeight;
    private WeakReference<ImageView> previewImageRef;
    /**
     * Volatile because the probe thread and onDestroy write it while the main thread reads it. It
     * becomes true either when the probe's pass ends or when the activity is destroyed.
     */
    private volatile boolean destroyed = false;
    /**
     * Holds 1 or 3, taken from getVideoOrientation of the first clip.
     */
    private int sourceOrientation;
    private ProcessingHintDialog processingHintDialog;
    /**
     * While a flag is true, its job's progress callbacks are dropped. A job clears its flag when
     * it starts, and onDismissed sets both.
     */
    private boolean composeFinished = true, transcodeFinished = true;
    /**
     * Counts finished transcodes and also indexes the next entry in the pending lists.
     */
    private int processedCount = 0;//已处理次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_direction);
        // Reads the intent and starts the probe, so the content view must be set first.
        initViews();
    }

    /**
     * Probes every clip on a pool thread without touching views. Results reach the UI only through
     * handler messages.
     */
    private Runnable probeTask = new Runnable() {
        @Override
        public void run() {
            // The pass ends by setting destroyed, so the body runs once. A destroy while the for
            // loop runs does not stop that loop.
            while (!destroyed) {
                Message msg;
                for (int i = 0; i < videoPaths.size(); i++) {
                    // Each clip gets its own media file, released on this thread once its frame
                    // has been read.
                    PLMediaFile videoInfo = new PLMediaFile(videoPaths.get(i));
                    widthMap.put(videoPaths.get(i), videoInfo.getVideoWidth());
                    heightMap.put(videoPaths.get(i), videoInfo.getVideoHeight());
                    rotationMap.put(videoPaths.get(i), videoInfo.getVideoBitrate());
                    msg = handler.obtainMessage();
                    PLVideoFrame frame = videoInfo.getVideoFrameByTime(1 * 1000L, true);//获取第1秒处的帧
                    // When no frame is found, obj is null and the handler shows a drawable
                    // instead.
                    msg.obj = frame != null ? frame.toBitmap() : null;
                    videoInfo.release();
                    // what is 1 only for the last clip. For example, with three clips, indices 0
                    // and 1 send 0 and index 2 sends 1; the handler passes this as addItem's flag.
                    if (i < videoPaths.size() - 1) {
                        msg.what = 0;
                    } else {
                        msg.what = 1;
                    }
                    // arg1 carries the clip index so the handler can spot clip 0.
                    msg.arg1 = i;
                    msg.sendToTarget();
                }

                // Marks the probe as finished; the save button waits for this before transcoding.
                destroyed = true;
            }
        }
    };

    /**
     * Built during field setup on the main thread, so with the no-argument constructor its
     * messages are handled there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Items are added in message order, which follows clip order.
            directionFoot.addItem((Bitmap) msg.obj, msg.what != 0);
            // Only clip 0 fills the large preview.
            if (msg.arg1 == 0) {

                if ((Bitmap) msg.obj != null) {
                    previewImageRef.get().setImageBitmap((Bitmap) msg.obj);
                } else {
                    // Clip 0 gave no frame, so a placeholder drawable is set.
                    previewImageRef.get().setBackgroundResource(R.drawable.ic_home_vertical);
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the probe loop at its next check.
        destroyed = true;
        // Cancels only the latest transcoder and composer, which are the only jobs that can be
        // running.
        if (tranCoder != null) {
            tranCoder.cancelTranscode();
        }
        if (composer != null) {
            composer.cancelComposeVideos();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private void initViews() {
        // The intent must carry a non-empty list under "videoList", because get(0) below fails
        // otherwise.
        videoPaths = getIntent().getStringArrayListExtra("videoList");
        // Only clip 0 decides sourceOrientation, which getDirection uses for the whole result.
        sourceOrientation = getVideoOrientation(videoPaths.get(0));//暂定第一个方向为母片方向
        // Every clip starts unturned and pointing at its own file.
        for (int i = 0; i < videoPaths.size(); i++) {
            degrees.add(0);
            outputPaths.add(videoPaths.get(i));
            indexMap.put(videoPaths.get(i), i);
        }
        directionFoot = findView(R.id.chooseDirectionFoot);
        previewImage = findView(R.id.preview);
        saveButton = findView(R.id.save);
        backButton = findView(R.id.back);
        leftButton = findView(R.id.left);
        topButton = findView(R.id.top);
        rightButton = findView(R.id.right);
        bottomButton = findView(R.id.bottom);
        leftButton.setOnClickListener(this);
        topButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        directionFoot.setOnChooseDirectionFootItemClickListener(this);
        // The handler and item clicks reach the preview through this weak reference.
        previewImageRef = new WeakReference<>(previewImage);
        processingHintDialog = new ProcessingHintDialog(this);
        processingHintDialog.setDismissListener(this);
        // Started last, after the footer and preview exist, because the probe's messages use them.
        CommonUtils.getThreadPool().execute(probeTask);
    }


    @Override
    public void onItemClick(Bitmap bitmap, int pos) {
        // Ignores clicks while the activity is closing.
        if (isFinishing()) {
            return;
        }
        previewImageRef.get().setImageBitmap(bitmap);
        // Highlights the button for the stored degree: 0 bottom, 90 right, 180 top, -90 left. Any
        // other value leaves the buttons as they are.
        switch (degrees.get(pos)) {
            case 0:
                bottomButton.select();
                topButton.deselect();
                rightButton.deselect();
                leftButton.deselect();
                break;
            case 90:
                rightButton.select();
                topButton.deselect();
                leftButton.deselect();
                bottomButton.deselect();
                break;
            case 180:
                topButton.select();
                leftButton.deselect();
                rightButton.deselect();
                bottomButton.deselect();
                break;
            case -90:
                leftButton.select();
                topButton.deselect();
                rightButton.deselect();
                bottomButton.deselect();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Each direction button highlights itself and stores its degree for the clip currently
        // selected in the footer.
        switch (v.getId()) {
            case R.id.left:
                leftButton.select();
                topButton.deselect();
                rightButton.deselect();
                bottomButton.deselect();
                degrees.set(directionFoot.getSelectedPosition(), -90);

                break;
            case R.id.top:
                topButton.select();
                leftButton.deselect();
                rightButton.deselect();
                bottomButton.deselect();
                degrees.set(directionFoot.getSelectedPosition(), 180);
                break;
            case R.id.right:
                rightButton.select();
                topButton.deselect();
                leftButton.deselect();
                bottomButton.deselect();
                degrees.set(directionFoot.getSelectedPosition(), 90);
                break;
            case R.id.bottom:
                bottomButton.select();
                topButton.deselect();
                rightButton.deselect();
                leftButton.deselect();
                degrees.set(directionFoot.getSelectedPosition(), 0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Both progress flags are reset to true; only the job started below clears its own
                // flag.
                transcodeFinished = true;
                composeFinished = true;


                // Any turned clip sends the save through the transcode chain; otherwise nothing is
                // transcoded.
                if (hasRotation()) {
                    // A turned clip is transcoded with the sizes the probe records, so the tap is
                    // ignored until the probe's pass has ended (it then sets destroyed).
                    if (!destroyed) {
                        break;
                    }
                    //转码
                    transcodeFinished = false;
                    processedCount = 0;
                    // The hint reads "processing video segment N", with N counted from 1.
                    processingHintDialog.setHint("正在处理第" + (processedCount + 1) + "段视频...");
                    processingHintDialog.resetProgress();
                    processingHintDialog.show();

                    // Only clips with a nonzero degree are queued, in list order. hasRotation
                    // returned true, so at least one exists and get(0) below has an element.
                    pendingPaths.clear();
                    pendingDegrees.clear();
                    for (int i = 0; i < degrees.size(); i++) {
                        if (degrees.get(i) != 0) {
                            pendingPaths.add(videoPaths.get(i));
                            pendingDegrees.add(degrees.get(i));
                        }
                    }
                    Logger.logWarn(className, "cacheVideos:" + pendingPaths.toString() + ",cacheDegrees:" + pendingDegrees.toString());
                    // Only the first job starts here; each later one is started from the previous
                    // job's success callback.
                    transcodeVideo(pendingPaths.get(0), pendingDegrees.get(0));

                } else {
                    // A single unturned clip goes straight to the editor with its own file, with
                    // no encoding.
                    if (videoPaths.size() == 1) {
                        Intent intent = new Intent(this, VideoEditActivity.class);
                        intent.putExtra("filePath", videoPaths.get(0));
                        intent.putExtra("direction", getDirection());
                        startActivity(intent);
                        finish();
                    } else {
                        // Several unturned clips are composed from their original files.
                        composeVideos(videoPaths);
                    }
                }
                break;
        }

    }

    /**
     * 是否需要转码
     */
    private boolean needsTranscode(String filePath) {
        // Returns false for a null or empty path without opening a file.
        if (filePath == null || filePath.equals("")) {
            return false;
        }
        PLMediaFile videoInfo = new PLMediaFile(filePath);
        //高清

        Logger.logWarn("ChooseDirectionActivity", "isNeedDealWithOnlyVideo==width:" + videoInfo.getVideoWidth() + ",height:" + videoInfo.getVideoHeight());
        // Any side of 960 or 544, in either orientation, counts as already sized. For example,
        // 960x720 gives false and 1280x720 gives true. The file is released on both paths.
        if (videoInfo.getVideoWidth() == 960 || videoInfo.getVideoHeight() == 544 || videoInfo.getVideoWidth() == 544 || videoInfo.getVideoHeight() == 960) {
            videoInfo.release();
            return false;
        }
        videoInfo.release();
        return true;
    }

    /***
     * 获取转码需要调整的宽高
     */
    private int[] getTargetSize(String filePath) {
        // The result is {width, height}.
        int[] sizes = new int[2];
        // A null or empty path gives {0, 0}.
        if (filePath == null || filePath.equals("")) {
            sizes[1] = 0;
            sizes[0] = 0;
            return sizes;
        }
        // Portrait sources get 544x960; landscape and square ones (width >= height) get 960x544.
        // For example, 1920x1080 gives {960, 544}.
        PLMediaFile videoInfo = new PLMediaFile(filePath);
        //高清
        if (videoInfo.getVideoWidth() < videoInfo.getVideoHeight()) {
            sizes[0] = 544;
            sizes[1] = 960;
        } else {
            sizes[0] = 960;
            sizes[1] = 544;
        }
        videoInfo.release();
        return sizes;
    }


    private int getDirection() {
        // Only clip 0's degree matters. A degree of 0, 180 or any other value keeps
        // sourceOrientation. A quarter turn (90 or -90) gives 3 when the source is 1 or 2, and 1
        // otherwise; for example, a portrait first clip (1) turned 90 gives 3.
        int direction;
        if (degrees.get(0) == 0) {
            direction = sourceOrientation;//原方向
        } else {
            switch (degrees.get(0)) {
                case 90:
                    if (sourceOrientation == 1 || sourceOrientation == 2) {
                        direction = 3;
                    } else {
                        direction = 1;
                    }

                    break;
                case -90:
                    if (sourceOrientation == 1 || sourceOrientation == 2) {
                        direction = 3;
                    } else {
                        direction = 1;
                    }
                    break;
                case 180:
                    direction = sourceOrientation;
                    break;
                default:
                    direction = sourceOrientation;
            }
        }
        return direction;
    }


    /**
     * 1,竖屏
     * 3,横屏
     */
    public int getVideoOrientation(String path) {
        // Reads one frame with MediaMetadataRetriever and compares its sides.
        MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        retriever.setDataSource(path);
        // getFrameAtTime with no argument lets the retriever choose the frame.
        Bitmap bitmap = retriever.getFrameAtTime();
        // The retriever is released before the bitmap is checked, and any exception from release
        // is ignored.
        try {
            retriever.release();
        } catch (Exception e) {
        }
        if (bitmap != null) {
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();

            // Wider than tall gives 3; taller or square gives 1. For example, 1280x720 gives 3 and
            // 720x720 gives 1.
            return bitmapWidth > bitmapHeight ? 3 : 1;
        } else {
            // With no frame, the clip counts as portrait.
            return 1;
        }
    }

    /**
     * 合成视频
     */
    private void composeVideos(List<String> videoList) {
        // Built once and reused. The 544x960 or 960x544 size is taken from getDirection on every
        // call, so later rotations of clip 0 are followed.
        if (encodeSetting == null) {
            encodeSetting = new PLVideoEncodeSetting(this);
            // Sets the bitrate to 5 * 1024 * 1024 = 5,242,880, with the QUALITY_PRIORITY bitrate
            // mode.
            encodeSetting.setEncodingBitrate(5 * 1024 * 1024);
            encodeSetting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.QUALITY_PRIORITY);
            encodeSetting.setEncodingFps(30);
            encodeSetting.setHWCodecEnabled(true);
        }
        // getDirection values 1 or 2 select 544x960; anything else selects 960x544. For example, a
        // landscape first clip (3) turned 90 gives direction 1, so the output is 544x960.
        if (getDirection() == 1 || getDirection() == 2) {
            encodeSetting.setPreferredEncodingSize(544, 960);
        } else {
            encodeSetting.setPreferredEncodingSize(960, 544);
        }
        // Files go under the external storage root in a folder named after the app; mkdirs also
        // creates any missing parents.
        String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/ComposerPath/";
        File cameraFolder = new File(cameraPath);
        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs();
        }

        // Millisecond timestamp names keep successive outputs apart.
        composedPath = cameraPath + System.currentTimeMillis() + ".mp4";
        // Clearing the flag lets progress reach the dialog.
        composeFinished = false;
        processingHintDialog.setHint("正在合成视频...");
        processingHintDialog.resetProgress();
        processingHintDialog.show();
        // One composer is kept and reused, so onDismissed and onDestroy can cancel it.
        if (composer == null) {
            composer = new PLShortVideoComposer(this);
        }
        // Each callback does its UI work through runOnUiThread.
        composer.composeVideos(videoList, composedPath, encodeSetting, new PLVideoSaveListener() {


            @Override
            public void onSaveVideoSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processingHintDialog.dismiss();
                        Intent intent = new Intent(ChooseDirectionActivity.this, VideoEditActivity.class);
                        // Passes composedPath, the file named above, and the direction computed at
                        // the moment of success.
                        intent.putExtra("filePath", composedPath);
                        intent.putExtra("direction", getDirection());
                        startActivity(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onSaveVideoFailed(final int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure and cancel only close the dialog; the user stays here and can
                        // save again.
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onProgressUpdate(final float v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a dismissal or a new save, the flag is true and late updates are
                        // dropped. Otherwise v is scaled by 100 and truncated; for example, 0.427
                        // becomes 42.
                        if (composeFinished) {
                            return;
                        }
                        processingHintDialog.setProgress((int) (v * 100));

                    }
                });


            }
        });
    }


    /**
     * 转码
     */
    private void transcodeVideo(final String videoPath, int degree) {
        // Uses the same folder scheme as composing, under transcodePath.
        String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/transcodePath/";
        File cameraFolder = new File(cameraPath);
        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs();
        }
        transcodePath = cameraPath + System.currentTimeMillis() + ".mp4";
        // Sizes come from the probe; the save guard waits for the probe so these entries exist.
        transcodeWidth = widthMap.get(videoPath);
        transcodeHeight = heightMap.get(videoPath);
        // Creates a new transcoder per clip. The field keeps the latest, so onDismissed and
        // onDestroy cancel the running one.
        tranCoder = new PLShortVideoTranscoder(this, videoPath, transcodePath);
        // Keeps the source size, passes the probe's getVideoBitrate value and turns the clip by
        // degree.
        tranCoder.transcode(transcodeWidth, transcodeHeight, rotationMap.get(videoPath), degree, false, new PLVideoSaveListener() {


            @Override
            public void onSaveVideoSuccess(final String s) {
                Logger.logDebug(className, "转码成功: " + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Replaces this clip's slot. For example, degrees [0, 90, 0] queue only
                        // clip 1, and after it succeeds outputPaths is [clip 0, new file, clip 2].
                        outputPaths.set(indexMap.get(videoPath), transcodePath);
                        processedCount++;
                        // If more clips are queued, updates the hint and chains the next
                        // transcode. Only success advances, so a failure or cancel ends the chain.
                        if (processedCount < pendingPaths.size()) {
                            processingHintDialog.setHint("正在处理第" + (processedCount + 1) + "段视频...");
                            processingHintDialog.resetProgress();
                            transcodeVideo(pendingPaths.get(processedCount), pendingDegrees.get(processedCount));
                        } else {
                            // When all are done, one clip opens the editor with its new file, and
                            // several are composed from the mix of untouched and transcoded files.
                            if (outputPaths.size() == 1) {
                                processingHintDialog.dismiss();
                                Intent intent = new Intent(ChooseDirectionActivity.this, VideoEditActivity.class);
                                intent.putExtra("filePath", outputPaths.get(0));
                                intent.putExtra("direction", getDirection());
                                startActivity(intent);
                                finish();
                            } else {
                                composeVideos(outputPaths);
                            }
                        }

                    }
                });

            }

            @Override
            public void onSaveVideoFailed(final int i) {
                Logger.logDebug(className, "转码保存失败: " + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                        // The toast shows the error code the listener reported.
                        ToastUtils.getInstance().showErrorMessage(i);
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dropped once a dismissal sets the flag; otherwise the value is scaled by
                        // 100, as in composeVideos.
                        if (transcodeFinished) {
                            return;
                        }
                        processingHintDialog.setProgress((int) (v * 100));

                    }
                });


            }
        });
    }

    /**
     * Transcodes one clip to the given width and height using a transcode call that takes no
     * degree. It then opens the editor with the file the listener reports, and its progress uses
     * the same transcodeFinished gate.
     */
    private void transcodeVideoToSize(final String videoPath, int degree, int width, int height) {
        String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/transcodePath/";
        File cameraFolder = new File(cameraPath);
        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs();
        }
        Logger.logWarn("onlyVideo", "width:" + width + ",height:" + height);
        transcodePath = cameraPath + System.currentTimeMillis() + ".mp4";
        tranCoder = new PLShortVideoTranscoder(this, videoPath, transcodePath);
        tranCoder.transcode(width, height, rotationMap.get(videoPath), false, new PLVideoSaveListener() {

            @Override
            public void onSaveVideoSuccess(final String s) {
                Logger.logDebug(className, "转码成功: " + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processingHintDialog.dismiss();
                        Intent intent = new Intent(ChooseDirectionActivity.this, VideoEditActivity.class);
                        // The editor gets s, the path the listener reports, rather than
                        // transcodePath.
                        intent.putExtra("filePath", s);
                        intent.putExtra("direction", getDirection());
                        startActivity(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onSaveVideoFailed(final int i) {
                Logger.logDebug(className, "转码保存失败: " + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                        ToastUtils.getInstance().showErrorMessage(i);
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingHintDialog.isShowing()) {
                            processingHintDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (transcodeFinished) {
                            return;
                        }
                        processingHintDialog.setProgress((int) (v * 100));

                    }
                });


            }
        });
    }

    //    判断是否有旋转
    private boolean hasRotation() {
        // A null or empty list counts as no rotation.
        if (degrees == null || degrees.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < degrees.size(); i++) {
                // Stops at the first nonzero degree.
                if (degrees.get(i) != 0) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    public void onDismissed() {
        // Skipped while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Setting both flags first drops any progress still queued. Then whichever jobs exist are
        // cancelled, the transcoder being the latest one created.
        composeFinished = true;
        if (composer != null) {
            composer.cancelComposeVideos();

        }
        transcodeFinished = true;
        if (tranCoder != null) {
            tranCoder.cancelTranscode();
        }


    }
}
