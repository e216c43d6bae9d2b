/*
 * Lets the user pick a cover frame. A muted VideoView shows the video, and a strip of 8 thumbnails
 * is extracted on a background task once the strip has been laid out. Dragging a select box over
 * the strip seeks the preview, and lifting the finger saves the frame at that time as a JPEG. The
 * frame at 0 ms is saved first as the default, and Save returns the chosen path in coverArray with
 * result code 200. frameExtractor is shared by the UI thread and the thumbnail task, so onDestroy
 * releases it under its lock and sets extractorReleased to stop the task.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.SelectBox;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 封面选择页面
 */

public class SelectCoverActivity extends BaseActivity implements View.OnClickListener {

    private String videoPath;

    private PLMediaFile frameExtractor;

    /**
     * Read from frameExtractor in initFrameList; it stays 0 when the video path is empty.
     */
    private long durationMs;
    /**
     * The time under the select box. It starts at 0, which makes the first frame the default
     * cover.
     */
    private long seekPositionMs;

    /**
     * Path of the last saved cover; it is empty when a save failed or no frame was available.
     */
    private String selectedCoverPath;
    /**
     * Number of thumbnails and of equal time slices the strip is divided into.
     */
    private final int frameCount = 8;

    private boolean isSaved = false;

    /**
     * Written and read only while holding frameExtractor's monitor. Once it is true, the thumbnail
     * task extracts no more frames.
     */
    private boolean extractorReleased = false;

    private VideoView previewView;
    private SelectBox selectBox;
    private LinearLayout frameList;
    private ImageView backButton;
    private TextView saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cover);
        initViews();
        // With no path, initViews has already called finish. Returning here skips the player and
        // the extractor, so frameExtractor stays null.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        initVideoPreview();
        initFrameList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frameExtractor != null) {
            // The lock makes release wait for any extraction the background task is running, and
            // the flag stops the task's next iteration.
            synchronized (frameExtractor) {
                frameExtractor.release();
                extractorReleased = true;
            }
        }

    }

    private void initViews() {
        videoPath = this.getIntent().getStringExtra("videoPath");
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.getInstance().showToast("视频不存在");
            finish();
        }

        backButton = findView(R.id.back);
        saveButton = findView(R.id.save);
        frameList = findView(R.id.videoFrameList);
        selectBox = findView(R.id.selectBox);
        previewView = findView(R.id.preview);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Every touch on the strip is consumed so that MOVE and UP events keep arriving. Adding
        // the strip's own X converts the touch from strip coordinates to parent coordinates, which
        // is the space of the box's margin.
        frameList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = v.getX() + event.getX(); //事件当前的位置
                moveSelectBox(x);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectBox.getLayoutParams();
                int boxWidth = selectBox.getWidth();
                // The box's left margin maps linearly onto the duration. Example: a strip 800
                // wide, a box 100 wide, a margin of 350 and 10000 ms give 350*10000/700 = 5000 ms.
                seekPositionMs = (layoutParams.leftMargin * durationMs) / (frameList.getWidth() - boxWidth);
                // While dragging, playback is started if needed so that seekTo shows frames. On
                // release the player pauses and the frame at that time is saved as the cover.
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!previewView.isPlaying()) {
                        previewView.start();
                    }
                    previewView.seekTo((int) seekPositionMs);
                } else if (action == MotionEvent.ACTION_UP) {
                    previewView.pause();
                    if (frameExtractor != null) {
                        PLVideoFrame frame = frameExtractor.getVideoFrameByTime(seekPositionMs, true);
                        if (frame != null) {
                            selectedCoverPath = saveCover(frame.toBitmap());
                        }
                    }
                }

                Logger.logWarn(className, "event.getRawX()" + event.getRawX());
                return true;
            }
        });
    }

    private void initVideoPreview() {
        previewView.setVideoPath(videoPath);
        // Volume is zeroed on prepare. Playback starts only so a frame renders, and the info
        // listener pauses at MEDIA_INFO_VIDEO_RENDERING_START so the first frame stays shown as a
        // still.
        previewView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0.0f, 0.0f);
                previewView.start();
            }
        });

        previewView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    previewView.pause();
                }
                return false;
            }
        });
    }

    /**
     * Writes the bytes as given to a .jpeg file named by the current millisecond time, under
     * VideoCover in a folder named after the app in external storage. A null array leaves the path
     * empty.
     */
    private String saveCover(byte[] bitmapBytes) {
        String coverPath = "";
        if (bitmapBytes != null) {
            try {
                String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoCover/";
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                coverPath = savePath + System.currentTimeMillis() + ".jpeg";
                File file = new File(coverPath);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bitmapBytes, 0, bitmapBytes.length);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return coverPath;
    }

    /**
     * Compresses at JPEG quality 90 into a file named by the current millisecond time. The stream
     * is closed in finally, and any failure returns an empty path.
     */
    private String saveCover(Bitmap bitmapBytes) {
        String coverPath = "";
        if (bitmapBytes != null) {
            try {
                String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoCover/";
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                coverPath = savePath + System.currentTimeMillis() + ".jpeg";
                File file = new File(coverPath);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmapBytes.compress(Bitmap.CompressFormat.JPEG, 90, fos); //转换成压缩的格式并且写入到输出流
                    fos.flush();
                } finally {
                    fos.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                coverPath = "";
            }
        }
        return coverPath;
    }

    /**
     * Centres the box on x, clamped to the strip. With a strip 800 wide and a box 100 wide: x=30
     * gives margin 0, x=780 gives 700, and x=400 gives 350.
     */
    private void moveSelectBox(float x) {
        //左上角的坐标
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectBox.getLayoutParams();
        int boxHalfWidth = selectBox.getWidth() / 2;

        if ((x - boxHalfWidth) < 0) {

            layoutParams.leftMargin = 0;
        } else if (x + boxHalfWidth > frameList.getWidth()) {
            layoutParams.leftMargin = frameList.getWidth() - selectBox.getWidth();
        } else {
            layoutParams.leftMargin = (int) x - boxHalfWidth;
        }

        selectBox.setLayoutParams(layoutParams);
    }

    /**
     * The extractor is opened and the default cover is saved on the UI thread before layout.
     * Thumbnail sizes need the strip's measured width, so the rest waits for the first global
     * layout.
     */
    private void initFrameList() {
        frameExtractor = new PLMediaFile(videoPath);
        durationMs = frameExtractor.getDurationMs();
        PLVideoFrame firstFrame = frameExtractor.getVideoFrameByTime(seekPositionMs, true);
        selectedCoverPath = saveCover(firstFrame != null ? firstFrame.toBitmap() : null);
        Logger.logWarn(className, "mDurationMs:" + durationMs);

        frameList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so thumbnails are built only once.
                SelectCoverActivity.this.frameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each thumbnail gets 1/8 of the strip width at a 3:4 ratio, using integer steps.
                // A strip 800 wide gives 100 wide, and 100/3 = 33, times 4 = 132 high.
                final int frameWidth = SelectCoverActivity.this.frameList.getWidth() / frameCount;
                int frameHeight = frameWidth / 3 * 4;

                final int reqWidth = SelectCoverActivity.this.frameList.getWidth() / frameCount;
                int reqHeight = reqWidth / 3 * 4;

                // 假设某一帧的宽或高为 0，显示会出问题，让其等于另一帧的宽或高
                if (frameHeight == 0) {
                    // A thumbnail width under 3 gives a height of 0; the cell is then made square.
                    frameHeight = frameWidth;
                    reqHeight = reqWidth;
                }
                final LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(reqWidth, reqHeight);

                // The select box takes the size of one thumbnail, so its range of travel is the
                // strip width minus one thumbnail.
                RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(reqWidth, reqHeight);
                selectBox.setLayoutParams(boxParams);
                selectBox.setVisibility(View.VISIBLE);

                final int width = frameWidth;
                final int height = frameHeight;

                new AsyncTask<Void, PLVideoFrame, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Frame i is taken at i/8 of the duration; for 10000 ms that gives 0,
                        // 1250, … 8750 ms. Each extraction holds the extractor lock and checks
                        // extractorReleased first.
                        for (int i = 0; i < frameCount; i++) {
                            PLVideoFrame frame;
                            synchronized (frameExtractor) {
                                if (extractorReleased) {
                                    break;
                                }
                                frame = frameExtractor.getVideoFrameByTime((long) (i * (1.0f / (float) frameCount) * durationMs), true, width, height);
                            }
                            // publishProgress hands each frame to onProgressUpdate on the UI
                            // thread, where the views are built.
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... frame) {
                        super.onProgressUpdate(frame);
                        PLVideoFrame videoFrame = frame[0];
                        // Null frames are skipped, so the strip can end up with fewer than 8
                        // thumbnails. Each image is rotated by its frame's rotation.
                        if (videoFrame != null) {
                            final View itemView = LayoutInflater.from(SelectCoverActivity.this).inflate(R.layout.item_frame, null);
                            int rotation = videoFrame.getRotation();
                            ImageView imageView = itemView.findViewById(R.id.thumbnail);
                            imageView.setImageBitmap(videoFrame.toBitmap());
                            imageView.setRotation(rotation);
                            FrameLayout.LayoutParams thumbParams = new FrameLayout.LayoutParams(width, height);
                            thumbParams.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(thumbParams);
                            frameList.addView(itemView, frameParams);
                        }
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // If no cover has been saved yet, one more extraction is tried at the current seek
                // position.
                if (selectedCoverPath == null || selectedCoverPath.equals("")) {
                    if (frameExtractor != null) {
                        PLVideoFrame frame = null;
                        frame = frameExtractor.getVideoFrameByTime(seekPositionMs, true);
                        selectedCoverPath = saveCover(frame != null ? frame.toBitmap() : null);
                    }
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(selectedCoverPath);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("coverArray", strings);
                // Uses result code 200 rather than RESULT_OK; ReleaseVideoActivity reads this
                // reply in its non-OK branch under request 200. The back button finishes without
                // setting any result.
                setResult(200, intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
