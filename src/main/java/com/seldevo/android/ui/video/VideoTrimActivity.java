/*
 * Lets the user cut a video into segments on a horizontal thumbnail strip, then trims and joins
 * the kept pieces before opening VideoEditActivity. onCreate reads the intent, and initFrames
 * sizes the strip and runs frameLoader on the shared thread pool. frameLoader fills the shared
 * frames list with padding items, one item per second of video and gap items, then frameHandler
 * attaches TrimFrameAdapter and starts a ControlRunnable. The item under the screen centre drives
 * the button labels, time texts and preview seek, and split, delete and transition insert rewrite
 * frames in place. Saving trims one clip at a time with PLShortVideoTrimmer, then joins the
 * results with PLShortVideoComposer.
 */
package com.seldevo.android.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.adapter.TrimFrameAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.EditConfig;
import com.seldevo.android.entity.VideoFrame;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.ControlRunnable;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.MyVideoView;
import com.seldevo.android.view.widget.ProcessingHintDialog;
import com.seldevo.android.view.widget.TrimConfirmDialog;
import com.seldevo.android.view.widget.TrimErrorDialog;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频剪辑页面
 */
public class VideoTrimActivity extends BaseActivity implements View.OnClickListener, TrimConfirmDialog.TrimConfirmListener, ProcessingHintDialog.OnDismissListener {

    private String videoPath;//待剪辑的路径
    private FontIconView backButton;//返回键
    private ProcessingHintDialog processingHintDialog;//进度提示框
    private TextView saveButton;//保存键

    private LinearLayout lineLayout;//指示框父布局
    /**
     * Its size is set in initFrames: x_7 wide, frameHeight tall, centred.
     */
    private View trimLine;

    private RecyclerView frameList;//预览列表
    private MyVideoView videoView;//预览框
    private TextView totalTimeText;//全部时长
    private TextView currentTimeText;//当前开始时间
    private TextView divideButton;//分割键
    private TextView deleteButton;//删除键

    private LinearLayout timeMarkLayout;//标记时间布局
    private View markLine;//标记线
    private TextView markText;//标记

    /**
     * One-eighth of the screen width, set in initFrames; frameHeight is four thirds of it, for
     * example 135 by 180 on a 1080-pixel-wide screen.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Number of one-second type-1 items for the whole video, the ceiling of videoDurationMs over
     * 1000; after a split it is reset from the adapter's count of real frames.
     */
    private int frameCount;
    /**
     * Index in frames where frameCaptureTask writes its next captured transition item. The insert
     * click sets it to the adapter index at the centre, and transitionHandler adds one before the
     * capture starts.
     */
    private int frameIndex;
    /**
     * Loop flag for frameCaptureTask. transitionHandler sets it false to start a capture; split,
     * delete, onDestroy and the task itself set it true.
     */
    private boolean frameCaptureDone;

    /**
     * Shared list backing TrimFrameAdapter. frameLoader appends to it on a pool thread,
     * frameCaptureTask replaces items on a pool thread, and the UI thread rewrites it in
     * splitFrames, removeFrames and transitionLoader. Every item's width is summed by
     * getScrollOffset, so it must match the laid-out width.
     */
    private List<VideoFrame> frames = new ArrayList<>();

    private long videoDurationMs;//视频时长,单位毫秒

    /**
     * Tasks started by startControlTask; each start cancels and clears the old ones first, so the
     * list holds one task right after a start.
     */
    private List<ControlRunnable> runnables = new ArrayList<>();

    private DisplayMetrics displayMetrics;//屏幕参数

    /**
     * Read from the intent with a default of 1 and passed through unchanged to VideoEditActivity.
     */
    private int direction;//视频方向
    private TrimFrameAdapter frameAdapter;
    /**
     * Created lazily by getFrameWidth or getFrameHeight on videoPath, and released in onDestroy.
     */
    private MediaMetadataRetriever metadataRetriever;
    /**
     * Not read or written anywhere in this activity.
     */
    private boolean isTrimming = false;
    private EditConfig editConfig;//上个页面传过来的配置

    private TrimConfirmDialog operationDialog;//操作提示框

    private String transitionVideoPath;//过场字幕视频路径
    /**
     * Media file of the latest transition clip; it is released before being replaced in
     * onActivityResult and again in onDestroy.
     */
    private PLMediaFile transitionVideoInfo;
    private long transitionDurationMs;//过场字幕时长

    /**
     * Loop flag for frameLoader. Split, delete and onDestroy set it true so the loader stops
     * adding items while the list is being changed.
     */
    private boolean framesLoaded = false;//是否完成加载预览帧
    private boolean transitionLoaded = false;//是否完成加载过场字幕预览帧

    /**
     * Opened in initFrames. It supplies the duration, the fallback frame size, and the bitrate and
     * frame rate used for composing.
     */
    private PLMediaFile videoInfo;

    /**
     * Cancels earlier tasks first, so only the newest ControlRunnable over the strip is listed.
     * The new task gets the RecyclerView, the adapter and the shared list, and runs on the common
     * pool.
     */
    private void startControlTask(Context context, ControlRunnable.TYPE type, String path, TrimFrameAdapter adapter, List<VideoFrame> frames) {
        stopControlTasks();
        ControlRunnable runnable = new ControlRunnable(context, type, path, frameList, adapter, frames);
        runnables.add(runnable);
        CommonUtils.getThreadPool().execute(runnable);
    }

    /**
     * Calls cancel on each listed task and empties the list; it does not wait for the tasks to
     * end.
     */
    private void stopControlTasks() {
        for (int i = 0; i < runnables.size(); i++) {
            runnables.get(i).cancel();
        }
        runnables.clear();
    }


    /**
     * Builds the first strip layout in this order: a type-0 padding item half a screen wide, a
     * type-2 gap half a frame wide, frameCount type-1 one-second items, then a gap and padding in
     * mirror order. Half-screen padding lets the first and last real items reach the screen
     * centre, which is the point every adapter lookup here gets as half the screen width.
     */
    private Runnable frameLoader = new Runnable() {
        @Override
        public void run() {

            // The body ends with break, so it runs at most once; the loop form only skips the work
            // when onDestroy has already set the flag.
            while (!framesLoaded) {

                long startTime = System.currentTimeMillis();

                VideoFrame firstVideoFrame = new VideoFrame();
                firstVideoFrame.setFrameType(0);
                firstVideoFrame.setWidth(displayMetrics.widthPixels / 2);
                firstVideoFrame.setHeight(frameHeight);
                firstVideoFrame.setBeginMs(0);
                firstVideoFrame.setEndMs(0);

                VideoFrame firstVideoTrail = new VideoFrame();
                firstVideoTrail.setFrameType(2);
                firstVideoTrail.setWidth(frameWidth / 2);
                firstVideoTrail.setHeight(frameHeight);
                firstVideoTrail.setBeginMs(0);
                firstVideoTrail.setEndMs(0);
                frames.add(firstVideoFrame);
                frames.add(firstVideoTrail);

                for (int i = 0; i < frameCount; i++) {
                    // A split, delete or destroy in the middle of loading sets framesLoaded, and
                    // the list stops growing at that point.
                    if (framesLoaded) {
                        break;
                    }
                    VideoFrame videoFrame = new VideoFrame();

                    // Each item covers one second of source time, and the last one ends at the
                    // real duration. For example, 3500 ms gives four items: 0-1000, 1000-2000,
                    // 2000-3000 and 3000-3500.
                    videoFrame.setBeginMs(i * 1000);
                    if (i == frameCount - 1) {
                        videoFrame.setEndMs(videoDurationMs);
                    } else {
                        videoFrame.setEndMs((i + 1) * 1000);
                    }
                    videoFrame.setFrameType(1);
                    videoFrame.setWidth(frameWidth);
                    videoFrame.setHeight(frameHeight);
                    videoFrame.setVideoPath(videoPath);
                    Logger.logWarn(className, "videoFrame:" + videoFrame.getVideoPath());
                    frames.add(videoFrame);

                }
                VideoFrame secondVideoTrail = new VideoFrame();
                secondVideoTrail.setFrameType(2);
                secondVideoTrail.setWidth(frameWidth / 2);
                secondVideoTrail.setHeight(frameHeight);
                secondVideoTrail.setBeginMs(0);
                secondVideoTrail.setEndMs(0);


                VideoFrame secondVideoFrame = new VideoFrame();
                secondVideoFrame.setFrameType(0);
                secondVideoFrame.setWidth(displayMetrics.widthPixels / 2);
                secondVideoFrame.setHeight(frameHeight);
                secondVideoFrame.setBeginMs(0);
                secondVideoFrame.setEndMs(0);

                frames.add(secondVideoTrail);
                frames.add(secondVideoFrame);
                // frameHandler was created on the main thread, so the adapter is attached there.
                // The non-null obj makes it start the control task as well.
                Message message = frameHandler.obtainMessage();
                message.obj = true;
                message.sendToTarget();

                Logger.logWarn(className, "加载预览视频帧所花时间为：" + (System.currentTimeMillis() - startTime) / 1000 + "秒");
                // Set even when the inner loop broke early, so the loader never restarts by
                // itself.
                framesLoaded = true;
                break;


            }
        }
    };

    /**
     * Returns the width of a frame grabbed by the retriever, which is created on the first call to
     * getFrameWidth() or getFrameHeight(). It falls back to videoInfo.getVideoWidth() and then to
     * 0. Each call decodes a frame again, so getFrameWidth() and getFrameHeight() together decode
     * twice.
     */
    private int getFrameWidth() {
        if (metadataRetriever == null) {
            metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(videoPath);
        }
        Bitmap frame = metadataRetriever.getFrameAtTime();
        if (frame != null) {
            return frame.getWidth();
        } else if (videoInfo != null) {
            return videoInfo.getVideoWidth();
        } else {
            return 0;
        }
    }

    /**
     * Same as getFrameWidth() but for the height, falling back to videoInfo.getVideoHeight() and
     * then to 0.
     */
    private int getFrameHeight() {
        if (metadataRetriever == null) {
            metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(videoPath);
        }

        Bitmap frame = metadataRetriever.getFrameAtTime();
        if (frame != null) {
            return frame.getHeight();
        } else if (videoInfo != null) {
            return videoInfo.getVideoHeight();
        } else {
            return 0;
        }

    }


    /**
     * It was created during construction on the main thread, so it handles messages there. The
     * first message creates and attaches the adapter and shows the list; later ones only refresh
     * it.
     */
    public Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            if (frameAdapter == null) {
                frameAdapter = new TrimFrameAdapter(VideoTrimActivity.this, frames);
                frameList.setAdapter(frameAdapter);
                frameList.setVisibility(View.VISIBLE);
            } else {
                frameAdapter.notifyDataSetChanged();
            }
            // Only frameLoader sends to this handler, always with obj set to true, so every
            // message here starts a new control task.
            if (message.obj != null) {
                startControlTask(VideoTrimActivity.this, ControlRunnable.TYPE.FRAME, videoPath, frameAdapter, frames);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews finishes the activity when no path was passed. Checking isFinishing afterwards
        // keeps initFrames from opening a media file on a missing path.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        initViews();
        if (isFinishing()) {
            return;
        }
        initFrames();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the flags set to true, the three loops stop at their next check.
        stopControlTasks();
        // With the flags set to true, the three loops stop at their next check.
        framesLoaded = true;
        transitionLoaded = true;
        frameCaptureDone = true;
        if (videoView != null) {
            videoView.stopPlayback();

        }
        if (videoInfo != null) {
            videoInfo.release();
        }
        if (transitionVideoInfo != null) {
            transitionVideoInfo.release();
        }
        // An exception from release is printed and ignored, so the trimmer below is still
        // destroyed.
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (trimmer != null) {
            trimmer.destroy();
        }

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    private void initViews() {
        // It reads three extras: "filePath" for the video to trim, "clips" for the EditConfig to
        // pass on, and "direction" with a default of 1.
        videoPath = this.getIntent().getStringExtra("filePath");
        Logger.logWarn("编辑页跳转", "videoPath==" + videoPath);
        editConfig = (EditConfig) getIntent().getSerializableExtra("clips");
        direction = getIntent().getIntExtra("direction", 1);
        // This check runs before any view lookup, so on a blank path no listeners are set and
        // onCreate stops at its isFinishing check.
        if (videoPath == null || TextUtils.isEmpty(videoPath.trim())) {
            ToastUtils.getInstance().showToast("待剪裁的视频不存在");
            finish();
            return;
        }
        backButton = (FontIconView) findView(R.id.back);
        saveButton = (TextView) findView(R.id.save);
        divideButton = (TextView) findView(R.id.divide);
        deleteButton = (TextView) findView(R.id.delete);
        totalTimeText = (TextView) findView(R.id.totalTime);
        currentTimeText = (TextView) findView(R.id.currentTime);
        lineLayout = (LinearLayout) findView(R.id.lineLayout);
        trimLine = findView(R.id.trimLine);
        frameList = (RecyclerView) findView(R.id.recyclerView);
        videoView = (MyVideoView) findView(R.id.preview);
        timeMarkLayout = (LinearLayout) findView(R.id.timeMark);
        markLine = findView(R.id.markLine);
        markText = (TextView) findView(R.id.mark);
        // The label marks the 30-second point; onScrolled places it or hides it.
        markText.setText("30\"");
        processingHintDialog = new ProcessingHintDialog(this);
        processingHintDialog.setDismissListener(this);
        videoView.setVideoPath(videoPath);
        // Once the player is ready it is muted and started. The info listener pauses it at the
        // first rendered video frame, so the preview shows a still picture instead of playing.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setVolume(0, 0);
                videoView.start();
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.pause();
                }
                return false;
            }
        });
        backButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        divideButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // When the strip comes to rest, the preview pauses. While it moves, every scroll step
        // looks up the item under the screen centre to set the buttons, the time texts, the
        // preview position and the 30-second marker.
        frameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    videoView.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.logWarn(className, "屏幕宽度：" + displayMetrics.widthPixels + ",getScollYDistance==" + getScrollOffset());
                // Type 1 offers split, and type 2 offers insert. Types 0 and 3 clear the label,
                // which makes onClick ignore the divide button. Delete shows only on types 1 and
                // 3, and only when the adapter reports more than one segment.
                switch (frameAdapter.getFrameTypeAt(getScrollOffset(), (displayMetrics.widthPixels / 2))) {
                    case 1:
                        divideButton.setText("分割");
                        if (frameAdapter.hasMultipleSegments()) {
                            deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        divideButton.setText("插入");
                        deleteButton.setVisibility(View.GONE);
                        break;
                    case 0:
                        divideButton.setText("");
                        deleteButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        divideButton.setText("");
                        if (frameAdapter.hasMultipleSegments()) {
                            deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                        break;
                }

                String[] time = frameAdapter.getTimeLabels(getScrollOffset(), (displayMetrics.widthPixels / 2));
                totalTimeText.setText(time[0]);
                currentTimeText.setText(time[1]);
                // The result holds the item type, the video path and a position in milliseconds.
                // Only main-video (type 1) and transition (type 3) items seek: the preview
                // switches source when the path differs, then starts and seeks, and the
                // idle-scroll callback pauses it again.
                Object[] object = frameAdapter.getSeekToParams(getScrollOffset(), (displayMetrics.widthPixels / 2));
                Logger.logWarn(className, "object[0]:" + object[0] + ",object[1]:" + object[1] + ",object[2]:" + object[2]);
                if ((int) object[0] == 1 || (int) object[0] == 3) {
                    if (videoView.getVideoPath() == null) {
                        videoView.setVideoPath((String) object[1]);
                    } else if (!videoView.getVideoPath().equals((String) object[1])) {
                        videoView.setVideoPath((String) object[1]);
                    }
                    long time1 = (long) object[2];
                    videoView.start();
                    videoView.seekTo((int) time1);
                }
                // A null pixel offset for 30000 ms hides the marker. Otherwise the left margin
                // converts the strip offset to screen space and centres the label: x 900, scroll
                // 300 and label width 40 give 900 - 300 - 20 = 580.
                Integer xPosition = frameAdapter.getPixelOffsetForTime(30000l);
                if (xPosition == null) {
                    timeMarkLayout.setVisibility(View.INVISIBLE);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) markText.getLayoutParams();
                    if (layoutParams != null) {
                        Logger.logWarn("标记", "timeMark.getWidth()==" + markText.getWidth());
                        layoutParams.leftMargin = xPosition - getScrollOffset() - (markText.getWidth() / 2);
                        markText.setLayoutParams(layoutParams);
                        timeMarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        timeMarkLayout.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
    }


    private void initFrames() {
        // videoInfo has to be opened before the log call below, because getFrameWidth and
        // getFrameHeight fall back to it. The log call also creates metadataRetriever.
        videoInfo = new PLMediaFile(videoPath);
        Logger.logWarn(className, "videoWidth==" + getFrameWidth() + "videoHeight==" + getFrameHeight());
        videoDurationMs = videoInfo.getDurationMs();

        displayMetrics = getResources().getDisplayMetrics();
        frameWidth = displayMetrics.widthPixels / 8;
        frameHeight = frameWidth * 4 / 3;

        // Both lines get the width of the x_7 dimension and the height of a thumbnail, so they
        // span the strip exactly.
        LinearLayout.LayoutParams trimLineParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.x_7), frameHeight);
        trimLineParams.gravity = Gravity.CENTER;
        trimLine.setLayoutParams(trimLineParams);

        LinearLayout.LayoutParams markLineParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.x_7), frameHeight);
        markLineParams.gravity = Gravity.CENTER_HORIZONTAL;
        markLine.setLayoutParams(markLineParams);

        lineLayout.setVisibility(View.VISIBLE);


        // Rounds the duration up to whole seconds: 3500 ms gives 4 items, 3000 ms gives 3, and
        // under 1 ms gives none.
        if ((int) (videoDurationMs % 1000) > 0) {
            frameCount = (int) (videoDurationMs / 1000) + 1;
        } else {
            frameCount = (int) (videoDurationMs / 1000);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        frameList.setLayoutManager(linearLayoutManager);
        // The layout manager is set before the loader starts, so frameHandler's setAdapter call
        // finds it in place.
        CommonUtils.getThreadPool().execute(frameLoader);

    }


    /**
     * 获取RecyclerView滚动距离
     */
    private int getScrollOffset() {

        // Adds the listed widths of every item before the first visible one, then subtracts that
        // view's left edge. Example: items of 540, 67 and 135 before it and a left edge of -50
        // give 742 + 50 = 792. At least one item must be laid out.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) frameList.getLayoutManager();

        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = linearLayoutManager.findViewByPosition(firstItem);

        int itemLeft = 0;

        for (int i = 0; i < firstItem; i++) {
            itemLeft += (frames.get(i).getWidth());
        }
        return itemLeft - firstVisibleItem.getLeft();
    }


    /**
     * Created on first need and reused. It is shown when a split would leave a piece of 500 ms or
     * less on either side.
     */
    private TrimErrorDialog shortClipDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back, save and delete share one TrimConfirmDialog with this activity as listener;
            // the chosen action comes back through onResetClicked, onSave or onDelete.
            case R.id.back: {
                if (operationDialog == null) {
                    operationDialog = new TrimConfirmDialog(this);
                    operationDialog.setListener(this);
                }
                operationDialog.showDiscardConfirm();
            }
            break;
            case R.id.save:
                if (operationDialog == null) {
                    operationDialog = new TrimConfirmDialog(this);
                    operationDialog.setListener(this);
                }
                operationDialog.showSaveConfirm();
                break;

            case R.id.delete:
                if (operationDialog == null) {
                    operationDialog = new TrimConfirmDialog(this);
                    operationDialog.setListener(this);
                }
                operationDialog.showDeleteConfirm();
                break;
            case R.id.divide:
                if (!divideButton.getText().toString().equals("")) {
                    if (divideButton.getText().toString().equals("插入")) {
                        // Both insertPosition and frameIndex take the adapter index at the centre.
                        // The transition from request code 1 is inserted there in
                        // onActivityResult. Each size call decodes a frame again.
                        insertPosition = frameIndex = frameAdapter.getFrameIndexAt(getScrollOffset(), (displayMetrics.widthPixels / 2));
                        Intent intent = new Intent(this, TransitionMakeActivity.class);
                        intent.putExtra("width", getFrameWidth());
                        intent.putExtra("height", getFrameHeight());
                        startActivityForResult(intent, 1);
                    } else if (divideButton.getText().toString().equals("分割")) {
                        // times[0] is the length of the segment under the centre and times[1] the
                        // centre's offset into it. Both pieces must be longer than 500 ms: {4000,
                        // 300} and {4000, 3700} are refused, while {4000, 2000} splits.
                        long[] times = frameAdapter.getTimeValues(getScrollOffset(), (displayMetrics.widthPixels / 2));
                        if (times[1] <= 500) {
                            if (shortClipDialog == null) {
                                shortClipDialog = new TrimErrorDialog(VideoTrimActivity.this);
                            }
                            shortClipDialog.show();
                            return;
                        }
                        if (times[0] - times[1] <= 500) {
                            if (shortClipDialog == null) {
                                shortClipDialog = new TrimErrorDialog(VideoTrimActivity.this);
                            }
                            shortClipDialog.show();
                        } else {
                            splitFrames();
                            // The split replaced list items directly. frameCount is recounted from
                            // the adapter, and the control task is restarted on the new list.
                            frameCount = frameAdapter.countRealFrames();
                            Logger.logWarn("getNearestBeforeRealPosition", "开始frameRunnable");
                            startControlTask(VideoTrimActivity.this, ControlRunnable.TYPE.FRAME, videoPath, frameAdapter, frames);
                        }
                    }
                }
                break;

        }
    }


    private PLShortVideoComposer composer;
    private PLShortVideoTrimmer trimmer;
    private PLVideoEncodeSetting encodeSetting;
    private String composePath;
    private String outputPath;
    /**
     * True means no compose is started and compose progress is not shown. onSave clears it,
     * composeClips clears it when it starts, and onDismissed sets it again.
     */
    private boolean skipCompose = true;//为true时不进行合成
    /**
     * Index of the next clip entry to handle. Each trimmed or passed-through entry adds one, and
     * starting a compose adds one more, which takes it past the clip count.
     */
    private int savedCount = 0;//保存操作位
    /**
     * Set by dismissing the progress dialog. It stops the next trim in the chain and hides trim
     * progress until onSave clears it.
     */
    private boolean trimCancelled = false;

    /**
     * Each clip entry from the adapter is an Object[] of item type, source path, begin ms and end
     * ms. When cutting is needed, leading transition entries pass through as they are, and only
     * the first other entry is trimmed here; the rest are chained from the trim success callback.
     */
    private void saveClips() {
        outputPaths.clear();
        savedCount = 0;
        clipIndex = 0;
        clipInfos = frameAdapter.getFrameClips();
        if (clipInfos.size() == 0) {
            ToastUtils.getInstance().showToast("无视频片段可保存");
            return;
        }
        if (needsCompose()) {
            for (int i = 0; i < clipInfos.size(); i++) {
                if ((int) clipInfos.get(i)[0] == 3) {
                    outputPaths.add((String) clipInfos.get(i)[1]);
                    savedCount++;
                } else {
                    // Trimmed clips go to an app-named VideoTrim folder on external storage, named
                    // by the current milliseconds.
                    String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoTrim/";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    outputPath = filePath + System.currentTimeMillis() + ".mp4";

                    trimClip((String) clipInfos.get(i)[1], outputPath, (long) clipInfos.get(i)[2], (long) clipInfos.get(i)[3]);
                    break;

                }
            }
        } else {
            // needsCompose was false, so there is at most one type-1 entry, and unless its length
            // is zero or less it spans the whole duration. One entry hands the original file
            // straight on; several are joined from their source paths without trimming.
            if (clipInfos.size() == 1) {
                Intent intent = new Intent(this, VideoEditActivity.class);
                intent.putExtra("filePath", videoPath);
                intent.putExtra("direction", direction);
                intent.putExtra("clips", editConfig);
                startActivity(intent);
                finish();
            } else {
                for (int i = 0; i < clipInfos.size(); i++) {
                    outputPaths.add((String) clipInfos.get(i)[1]);
                }
                if (!skipCompose)
                    composeClips(outputPaths);
            }
        }

    }

    /**
     * Counts trims started in this save, for the "segment N" hint in the progress dialog.
     */
    private int clipIndex;
    private List<Object[]> clipInfos;

    /**
     * Destroys the previous trimmer before making a new one, so one trimmer exists at a time and
     * onDestroy or onDismissed reach the current one. ACCURATE mode is passed for the cut. The SDK
     * callbacks are moved to the UI thread, because they touch views and the shared save state.
     */
    private void trimClip(final String inputPath, final String outputPath, long beginMs, long endMs) {
        Logger.logWarn("剪辑", "beginMs:" + beginMs + ",endMs" + endMs);
        clipIndex = clipIndex + 1;

        processingHintDialog.setHint("正在剪辑第" + clipIndex + "段视频...");
        processingHintDialog.resetProgress();
        processingHintDialog.show();

        if (trimmer != null) {
            trimmer.destroy();
        }
        trimmer = new PLShortVideoTrimmer(this, inputPath, outputPath);
        trimmer.trim(beginMs, endMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trims run one after another, and transition paths are added as they are
                        // reached, so outputPaths stays in clip order. Example for the types [1,
                        // 3, 1]: trim 0, then pass entry 1 through and trim 2, giving [t0, p1, t2]
                        // and a compose at count 3.
                        outputPaths.add(path);
                        savedCount++;
                        Logger.logWarn("testcomposer", "saveOperatePosition==" + savedCount + ",clips.size()==" + clipInfos.size());
                        if (savedCount != clipInfos.size()) {
                            for (int i = savedCount; i < clipInfos.size(); i++) {
                                if ((int) clipInfos.get(i)[0] == 3) {
                                    outputPaths.add((String) clipInfos.get(i)[1]);
                                    savedCount++;
                                    // A transition entry can be the last one, and then the compose
                                    // starts here, because no later trim callback would start it.
                                    if (savedCount == clipInfos.size() && !skipCompose) {
                                        composeClips(outputPaths);
                                        savedCount++;
                                    }
                                    continue;
                                }
                                String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoTrim/";
                                File file = new File(filePath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                                VideoTrimActivity.this.outputPath = filePath + System.currentTimeMillis() + ".mp4";

                                if (!trimCancelled)
                                    trimClip((String) clipInfos.get(i)[1], VideoTrimActivity.this.outputPath, (long) clipInfos.get(i)[2], (long) clipInfos.get(i)[3]);
                                // Only one trim runs at a time; the next is started only from this
                                // callback.
                                break;
                            }
                        } else {
                            if (!skipCompose) {
                                composeClips(outputPaths);
                                savedCount++;
                            }
                        }
                    }

                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure stops the chain: no further clip is trimmed and nothing is
                        // composed for this save.
                        ToastUtils.getInstance().showToast("剪辑视频失败(" + errorCode + ")");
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
            public void onProgressUpdate(final float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress arrives as a fraction and is shown as a whole percent capped at
                        // 100, for example 0.537 becomes 53.
                        int p = (int) (progress * 100);
                        if (!trimCancelled)
                            processingHintDialog.setProgress(p >= 100 ? 100 : p);
                    }
                });
            }
        });
    }

    /**
     * Clip files to join, in clip order: either fresh trim outputs or transition paths used as
     * they are. saveClips clears it on each save.
     */
    private List<String> outputPaths = new ArrayList<>();

    /**
     * A single path skips encoding. Otherwise the encode settings are built once from getFrameWidth(), getFrameHeight() and
     * videoInfo, then reused on later saves. Setting skipCompose to false marks a compose as
     * running, so progress updates the dialog and onDismissed calls composer.cancelComposeVideos().
     */
    private void composeClips(List<String> videoList) {
        Logger.logWarn("testcomposer", "videoList.size()==" + videoList.size());

        if (videoList.size() == 1) {
            processingHintDialog.dismiss();
            Intent intent = new Intent(this, VideoEditActivity.class);
            intent.putExtra("filePath", videoList.get(0));
            intent.putExtra("direction", direction);
            intent.putExtra("clips", editConfig);
            startActivity(intent);
            finish();
        } else {
            // The bitrate and frame rate come from the source video, and hardware encoding is
            // enabled.
            if (encodeSetting == null) {
                encodeSetting = new PLVideoEncodeSetting(VideoTrimActivity.this);
                encodeSetting.setPreferredEncodingSize(getFrameWidth(), getFrameHeight());
                encodeSetting.setEncodingBitrate(videoInfo.getVideoBitrate());
                encodeSetting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.QUALITY_PRIORITY);
                encodeSetting.setEncodingFps(videoInfo.getVideoFrameRate());
                encodeSetting.setHWCodecEnabled(true);
            }
            // Joined videos are written to a separate ComposerPath folder, named by the current
            // milliseconds.
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/ComposerPath/";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }


            composePath = filePath + System.currentTimeMillis() + ".mp4";
            skipCompose = false;

            processingHintDialog.setHint("正在合成视频...");
            processingHintDialog.resetProgress();
            processingHintDialog.show();
            // The composer is created once and reused on later saves; the listener below is new
            // for each compose.
            if (composer == null) {
                composer = new PLShortVideoComposer(this);
            }
            composer.composeVideos(videoList, composePath, encodeSetting, new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the next page gets the joined file instead of the
                            // original, and this page finishes.
                            processingHintDialog.dismiss();

                            Intent intent = new Intent(VideoTrimActivity.this, VideoEditActivity.class);
                            intent.putExtra("filePath", path);
                            intent.putExtra("direction", direction);
                            intent.putExtra("clips", editConfig);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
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
                public void onProgressUpdate(final float progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!skipCompose) {
                                int p = (int) (progress * 100);
                                processingHintDialog.setProgress(p >= 100 ? 100 : p);
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Only type-1 entries count; transitions are left out. It is true when the kept main-video
     * time is positive but shorter than the whole video, or when more than one type-1 entry
     * remains. Example with a 10000 ms video: 0-10000 alone gives false, 0-4000 plus 4000-10000
     * gives true by count, and 2000-8000 alone gives true by length.
     */
    private boolean needsCompose() {
        if (clipInfos == null || clipInfos.size() == 0) {
            return false;
        }
        long totalDuration = 0;
        int realCount = 0;
        for (int i = 0; i < clipInfos.size(); i++) {
            if ((int) clipInfos.get(i)[0] == 1) {
                totalDuration += ((long) clipInfos.get(i)[3] - (long) clipInfos.get(i)[2]);
                realCount++;
            }
        }
        if (totalDuration > 0l && totalDuration < videoDurationMs) {
            return true;
        }

        return (realCount > 1);

    }


    /**
     * Rewrites the same-type run under the centre as two runs, with a type-2 gap between them. The
     * items after the run are saved first, everything from the run start onward is removed, the
     * two runs and the gap are appended, and then the saved items are added back.
     */
    private void splitFrames() {
        int splitIndex, startPosition;
        List<VideoFrame> lastFrames = new ArrayList<>();
        startPosition = frameAdapter.getSameTypeRunEnd(getScrollOffset(), (displayMetrics.widthPixels / 2)) + 1;
        if (startPosition <= frames.size() - 1) {
            for (int i = startPosition; i < frames.size(); i++) {
                lastFrames.add(frames.get(i));
            }
        }
        long[] times = frameAdapter.getTimeValues(getScrollOffset(), (displayMetrics.widthPixels / 2));

        // Stops any loader loop that is still running, so nothing else adds to or replaces items
        // in frames while it is rebuilt.
        framesLoaded = true;

        transitionLoaded = true;

        frameCaptureDone = true;

        splitIndex = frameAdapter.getSameTypeRunStart(getScrollOffset(), (displayMetrics.widthPixels / 2));

        // Source time where the run starts; both new runs are placed relative to it.
        long splitValue = frames.get(splitIndex).getBeginMs();
        while (splitIndex < frames.size()) {
            frames.remove(splitIndex);
        }

        // Each side gets its length in seconds rounded up, with at least one item. Example:
        // splitValue 2000 and times {5000, 2300} give 2000-3000, 3000-4000 and 4000-4300, then a
        // gap, then 4300-5300, 5300-6300 and 6300-7000.
        int t0, t1;
        if ((int) (times[1] % 1000) > 0) {
            t0 = (int) (times[1] / 1000) + 1;
        } else {
            t0 = (int) (times[1] / 1000);
        }
        if (times[1] < 1000) {
            t0 = 1;
        }
        if ((int) ((times[0] - times[1]) % 1000) > 0) {
            t1 = (int) ((times[0] - times[1]) / 1000) + 1;
        } else {
            t1 = (int) ((times[0] - times[1]) / 1000);
        }
        if ((times[0] - times[1]) < 1000) {
            t1 = 1;
        }

        for (int i = 0; i < t0; i++) {
            VideoFrame videoFrame = new VideoFrame();
            videoFrame.setBeginMs(splitValue + i * 1000);
            if (i == t0 - 1) {
                videoFrame.setEndMs(times[1] + splitValue);
            } else {
                videoFrame.setEndMs(splitValue + (i + 1) * 1000);
            }

            videoFrame.setFrameType(1);
            videoFrame.setWidth(frameWidth);
            videoFrame.setHeight(frameHeight);

            videoFrame.setVideoPath(videoPath);
            Logger.logWarn(className, "videoFrame:" + videoFrame.getVideoPath());
            frames.add(videoFrame);

        }
        VideoFrame videoFrame = new VideoFrame();
        videoFrame.setFrameType(2);
        videoFrame.setWidth(frameWidth / 2);
        videoFrame.setHeight(frameHeight);
        videoFrame.setBeginMs(0);
        videoFrame.setEndMs(0);
        frames.add(videoFrame);
        for (int j = 0; j < t1; j++) {
            VideoFrame videoFrame1 = new VideoFrame();
            videoFrame1.setBeginMs(times[1] + splitValue + j * 1000);
            if (j == t1 - 1) {
                videoFrame1.setEndMs(times[0] + splitValue);
            } else {
                videoFrame1.setEndMs(times[1] + splitValue + (j + 1) * 1000);
            }
            videoFrame1.setFrameType(1);
            videoFrame1.setWidth(frameWidth);
            videoFrame1.setHeight(frameHeight);

            videoFrame1.setVideoPath(videoPath);
            Logger.logWarn(className, "videoFrame:" + videoFrame1.getVideoPath());
            frames.add(videoFrame1);
        }

        for (int k = 0; k < lastFrames.size(); k++) {
            frames.add(lastFrames.get(k));
        }

        frameAdapter.notifyDataSetChanged();

        // Same label and delete rules as onScrolled. They are applied again here because the item
        // under the centre changed without any scroll.
        switch (frameAdapter.getFrameTypeAt(getScrollOffset(), (displayMetrics.widthPixels / 2))) {
            case 1:
                divideButton.setText("分割");
                if (frameAdapter.hasMultipleSegments()) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }

                break;
            case 2:
                divideButton.setText("插入");
                deleteButton.setVisibility(View.GONE);
                break;
            case 0:
                divideButton.setText("");
                deleteButton.setVisibility(View.GONE);
                break;
            case 3:
                divideButton.setText("");
                if (frameAdapter.hasMultipleSegments()) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                break;
        }


    }

    /**
     * 删除吸附区块内所有帧
     */
    private void removeFrames() {
        // Stops the loaders first, for the same reason as splitFrames.
        int startPosition, frameRealSize;
        framesLoaded = true;
        transitionLoaded = true;
        frameCaptureDone = true;
        startPosition = frameAdapter.getSameTypeRunStart(getScrollOffset(), (displayMetrics.widthPixels / 2));

        frameRealSize = frameAdapter.getSameTypeRunEnd(getScrollOffset(), (displayMetrics.widthPixels / 2));
        // Removes end - start + 2 items at the run start, so the run and the one item after it go.
        // For a run at 5..8, five items at indexes 5 to 9 are removed.
        for (int i = 0; i < ((frameRealSize - startPosition) + 2); i++) {
            frames.remove(startPosition);
        }
        frameAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the transition maker started by the insert button; a result without a
        // "path" extra changes nothing.
        if (requestCode == 1) {
            if (data != null) {
                String path = data.getStringExtra("path");
                if (path != null) {
                    transitionVideoPath = path;
                    if (transitionVideoInfo != null) {
                        transitionVideoInfo.release();
                    }
                    transitionVideoInfo = new PLMediaFile(transitionVideoPath);
                    transitionDurationMs = transitionVideoInfo.getDurationMs();

                    transitionLoaded = true;
                    // The flag ends false, so the loader's loop body runs.
                    transitionLoaded = false;
                    // Posting to transitionHandler runs the loader on the main thread, so its
                    // inserts never overlap the UI thread's other changes to frames.
                    transitionHandler.post(transitionLoader);


                }

            }
        }

    }

    /**
     * At insertPosition it inserts a type-2 gap, then three type-3 items, each one second long
     * except the last, which ends at the clip's duration. The items start with an empty thumbnail
     * path, and insertPosition moves past each insert. The final message, with obj set, starts the
     * thumbnail capture.
     */
    private Runnable transitionLoader = new Runnable() {
        @Override
        public void run() {

            while (!transitionLoaded) {

                long startTime = System.currentTimeMillis();
                VideoFrame videoFrame0 = new VideoFrame();
                videoFrame0.setFrameType(2);
                videoFrame0.setWidth(frameWidth / 2);
                videoFrame0.setHeight(frameHeight);
                videoFrame0.setBeginMs(0);
                videoFrame0.setEndMs(0);
                frames.add(insertPosition, videoFrame0);
                // what carries the inserted index, but a message with a null obj only makes the
                // handler refresh the whole list.
                Message message0 = transitionHandler.obtainMessage();
                message0.what = insertPosition;
                message0.sendToTarget();
                insertPosition++;
                int transition_count = 3;
                for (int i = 0; i < transition_count; i++) {
                    if (transitionLoaded) {
                        break;
                    }
                    VideoFrame videoFrame = new VideoFrame();
                    videoFrame.setBeginMs(i * 1000);
                    if (i == (transition_count - 1)) {
                        videoFrame.setEndMs(transitionDurationMs);
                    } else {
                        videoFrame.setEndMs((i + 1) * 1000);
                    }

                    videoFrame.setFrameType(3);
                    videoFrame.setWidth(frameWidth);
                    videoFrame.setHeight(frameHeight);
                    videoFrame.setFramePath("");
                    videoFrame.setVideoPath(transitionVideoPath);
                    Logger.logWarn(className, "videoFrame:" + videoFrame.getVideoPath());

                    frames.add(insertPosition, videoFrame);
                    Message message = transitionHandler.obtainMessage();
                    message.what = insertPosition;
                    message.sendToTarget();
                    insertPosition++;

                }
                Message message1 = transitionHandler.obtainMessage();
                message1.obj = true;
                message1.sendToTarget();


                Logger.logWarn(className, "加载过场字幕预览视频帧所花时间为：" + (System.currentTimeMillis() - startTime) / 1000 + "秒");
                transitionLoaded = true;
                break;
            }
        }
    };
    private int insertPosition = 0;
    /**
     * Runs on the main thread, like transitionLoader, so these messages are handled after the
     * loader returns. A message with an obj starts frameCaptureTask once frameIndex has moved past
     * the new gap item to the first transition item.
     */
    private Handler transitionHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.obj == null) {
                if (frameAdapter != null) {
                    frameAdapter.notifyDataSetChanged();
                }
            } else {
                frameCaptureDone = true;
                frameCaptureDone = false;
                frameIndex = frameIndex + 1;
                CommonUtils.getThreadPool().execute(frameCaptureTask);
            }
        }
    };

    /**
     * Decodes a thumbnail of the transition clip at each item's begin time, at thumbnail size. It
     * saves the thumbnail as a JPEG, replaces the item at frameIndex with a new item holding that
     * path, and posts the index so only that row is redrawn. A missing frame leaves an empty path.
     */
    private Runnable frameCaptureTask = new Runnable() {

        @Override
        public void run() {
            while (!frameCaptureDone) {
                long startTime = System.currentTimeMillis();
                int transition_count = 3;
                for (int i = 0; i < transition_count; i++) {
                    if (frameCaptureDone) {
                        break;
                    }
                    VideoFrame videoFrame = new VideoFrame();
                    videoFrame.setBeginMs(i * 1000l);
                    if (i == (transition_count - 1)) {
                        videoFrame.setEndMs(transitionDurationMs);
                    } else {
                        videoFrame.setEndMs((i + 1) * 1000l);
                    }

                    videoFrame.setFrameType(3);
                    videoFrame.setWidth(frameWidth);
                    videoFrame.setHeight(frameHeight);
                    videoFrame.setVideoPath(transitionVideoPath);


                    PLVideoFrame frame = transitionVideoInfo.getVideoFrameByTime(videoFrame.getBeginMs(), true, frameWidth, frameHeight);
                    if (frame == null) {
                        videoFrame.setFramePath("");
                    } else {
                        Bitmap bitmap = frame.toBitmap();

                        videoFrame.setFramePath(saveFrameBitmap(bitmap));

                        // The bitmap is only needed until it is written to disk, so it is recycled
                        // right after the save.
                        bitmap.recycle();
                    }
                    frames.set(frameIndex, videoFrame);

                    Message message = frameUpdateHandler.obtainMessage();
                    message.what = frameIndex;
                    message.sendToTarget();
                    frameIndex++;
                }
                Logger.logWarn(className, "获取视频全部帧画面所花时间为：" + (System.currentTimeMillis() - startTime) / 1000 + "秒");
                frameCaptureDone = true;
                break;
            }
        }
    };

    /**
     * Redraws only the item whose index comes in what. The redraw is skipped only while the list
     * is both scrolling and computing layout.
     */
    private Handler frameUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (frameAdapter != null) {
                if (frameList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                        !frameList.isComputingLayout()) {
                    frameAdapter.notifyItemChanged(message.what);
                }
            }
        }
    };

    /**
     * Writes a JPEG at quality 90 to the VideoTrim folder, named by the current milliseconds. It
     * returns the path, or an empty string when the bitmap is null or writing fails.
     */
    private String saveFrameBitmap(Bitmap bitmap) {
        String framePath = "";
        if (bitmap != null) {
            try {
                String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoTrim/";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                framePath = filePath + System.currentTimeMillis() + ".jpeg";
                File frame = new File(framePath);
                FileOutputStream fos = new FileOutputStream(frame);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
                framePath = "";
            }

        }

        return framePath;
    }


    /**
     * Deletes the whole VideoTrim folder, including trimmed clips and saved thumbnails.
     */
    private void clearCache() {
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoTrim/";
        File file = new File(filePath);
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * Depth-first: children are deleted before their directory, since File.delete removes only
     * empty directories. A path that is neither a file nor a directory is left alone.
     */
    private void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // 一个目录没有任何文件
            if (null == listFiles || listFiles.length == 0) {
                file.delete();
                return;
            }
            // 递归删除子文件夹下的每一个文件
            for (File f : listFiles) {
                deleteRecursively(f);
            }
            // 删除自身
            file.delete();
        }
    }

    /**
     * Dismissing the progress dialog while the activity is not finishing sets skipCompose and
     * trimCancelled, and calls composer.cancelComposeVideos() and trimmer.cancelTrim(). Each call happens once until onSave
     * clears the flags.
     */
    @Override
    public void onDismissed() {
        if (!isFinishing()) {
            if (!skipCompose) {
                skipCompose = true;
                if (composer != null) {
                    composer.cancelComposeVideos();
                }
            }
            if (!trimCancelled) {
                trimCancelled = true;
                if (trimmer != null) {
                    trimmer.cancelTrim();
                }
            }
        }
    }

    @Override
    public void onDelete() {
        if (!isFinishing()) {
            // The list was changed directly, so the control task is restarted on it.
            removeFrames();
            startControlTask(VideoTrimActivity.this, ControlRunnable.TYPE.FRAME, videoPath, frameAdapter, frames);
        }

    }

    @Override
    public void onSave() {
        if (!isFinishing()) {
            // Clearing both flags keeps an earlier dismissal from blocking this save's trims,
            // progress and compose.
            skipCompose = false;
            trimCancelled = false;
            saveClips();
        }


    }

    @Override
    public void onResetClicked() {
        if (!isFinishing()) {
            // Hands the original file, direction and config to the next page; splits, deletions
            // and inserted transitions made here are not passed on.
            Intent intent = new Intent(this, VideoEditActivity.class);
            intent.putExtra("filePath", videoPath);
            intent.putExtra("direction", direction);
            intent.putExtra("clips", editConfig);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key shows the same discard confirmation as the back button and is not
            // passed to super; other keys are.
            case KeyEvent.KEYCODE_BACK:
                if (operationDialog == null) {
                    operationDialog = new TrimConfirmDialog(this);
                    operationDialog.setListener(this);
                }
                operationDialog.showDiscardConfirm();
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
