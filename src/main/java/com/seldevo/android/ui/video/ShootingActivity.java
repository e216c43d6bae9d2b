/*
 * Runs a hold-to-record camera screen on PLShortVideoRecorder, with each frame passed through an
 * FURenderer for beauty, filter and magic effects. onCreate builds the recorder and its settings
 * and wires the listeners. The recorder then reports back through the PLRecordStateListener
 * methods, which keep sectionCount, the duration totals and a stack of cumulative section times in
 * step with the SectionProgressBar. Pressing the shooting button begins a section and releasing it
 * ends the section. Sections are joined with concatSections on save, at the duration limit or on
 * completion, while the beauty, filter, magic and speed panels share the footer area through
 * switchPanel and hidePanel.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityShootingBinding;
import com.seldevo.android.presenter.VideoRecorder;
import com.seldevo.android.presenter2.SettingsPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.OrientationHelper2;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.SoundPlayer;
import com.seldevo.android.util.SpeedConfig;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.BeautyAndFilter;
import com.seldevo.android.view.widget.CountDownView;
import com.seldevo.android.view.widget.DeleteVideoDialog;
import com.seldevo.android.view.widget.FilterLayout;
import com.seldevo.android.view.widget.FunctionControlView;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.SectionProgressBar;
import com.seldevo.android.view.widget.ShootSpeedLayout;
import com.seldevo.android.view.widget.ShootingBtn;
import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.FURenderer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Recording screen. Hold-to-shoot records a video in sections, and each section can be deleted
 * from the end. It also handles beauty, filter, magic and speed panels, and picking a video from
 * the gallery. Recorder events arrive through the PLRecordStateListener overrides.
 */
public class ShootingActivity extends BaseActivity implements EffectFragment.OnEffectSelectListener,
        BeautyAndFilter.BeautyClickListener, BeautyAndFilter.FilterClickListener, BeautyAndFilter.MagicClickListener,
        BeautyAndFilter.SpeedClickListener, CountDownView.OnCountdownListener, FilterLayout.FilterLayoutCallback,
        FunctionControlView.OnFunctionControlListener, ShootSpeedLayout.SpeedChangeListener,
        ShootingBtn.ShootingListener, DeleteVideoDialog.DeleteVideoListener, PLRecordStateListener {
    /**
     * Data-binding object for activity_shooting. It is set in onCreate before initRecorder runs,
     * because every view reference below goes through it.
     */
    private ActivityShootingBinding binding;
    /**
     * Created in onCreate once the recorder exists. The value its setDirection returns is what
     * each concatSections call in this class receives.
     */
    private VideoRecorder sessionManager;
    private PLShortVideoRecorder recorder;
    private OrientationHelper2 directionHelper;
    private SettingsPresenter releaser;
    private FURenderer beautyRenderer;
    private DeleteVideoDialog confirmDialog;
    /**
     * Read from the launching Intent in initRecorder. When true, the first onReady begins a
     * section without any press.
     */
    private boolean isLongClick = false;//判断当前是点击了 是否为长按
    /*要预设录制的一些配置*/
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting audioCaptureSetting;
    private PLAudioEncodeSetting microphoneSetting;
    private PLVideoEncodeSetting encodeSetting;

    /**
     * Replaced by vipMaxDurationMs in configureRecorder when the stored VIP flag is set. It also
     * drives the ten-second warning, the limit check in onSectionRecording and the full-bar check
     * in onPressStart.
     */
    private long maxDurationMs = 30000;//视频最大时长，默认是30秒
    private long vipMaxDurationMs = 180000;//会员视频最大时长，3分钟
    /**
     * Compared with effective time divided by recordSpeed. At a speed of 2, for example, 20000 ms
     * of effective time is needed before save proceeds.
     */
    private long minDurationMs = 10000;//视频最小时长10秒
    /**
     * Set when a section starts (onRecordStarted) and read when that section is added (onSectionIncreased) to measure its
     * wall-clock length.
     */
    private long recordStartTime;//开始录制的时间点（毫秒）
    private long videoDurationMs;//当前视频的总时长
    /**
     * Running sum of the sectionDurationMs values: added in onSectionIncreased and subtracted in
     * onSectionDecreased. The 10-second save rule is tested against it.
     */
    private long effectiveDurationMs;//当前视频的有效时长
    private boolean showEndingWarning = true;//距离最大时长还剩10秒且未提醒过时 弹出提醒
    /**
     * Keeps onSectionRecording and onRecordCompleted from both requesting concatSections. It is
     * cleared only when a section is deleted.
     */
    private boolean limitConcatRequested = false;//达到最大时长后是否已请求合成
    /**
     * True while a filter other than the one described as 自然 is chosen. Whenever the filter panel
     * closes, filterView's selected state is restored from it rather than simply cleared.
     */
    private boolean filterSelected = false; // 滤镜是否被选中
    /**
     * Kept by this class: incremented in onSectionIncreased and decremented in onSectionDecreased. The callbacks' own sectionCount
     * argument is only logged.
     */
    private int sectionCount = 0; //当前视频段的总数
    private GestureDetector gestureDetector;//手势监听
    /**
     * Tap point minus half the indicator size, so the indicator is centred on the tap. It is
     * stored because onManualFocusStart positions the indicator later.
     */
    private int focusX;//手指点击屏幕的x坐标
    private int focusY;//手指点击屏幕的y坐标
    /**
     * Passed to prepare in configureRecorder. onSpeedChanged later rescales its maximum duration.
     */
    private PLRecordSetting recordSetting;//视频录制配置参数
    /**
     * Null until the first capture. It is re-read from OrientationHelper2 only while it is null or
     * no section exists, so later sections keep the direction taken at the first one.
     */
    private Integer recordDirection;//当前视频的方向
    /**
     * Speed multiplier taken from SpeedConfig.speeds, 1 until onSpeedChanged runs. Speed can only
     * be picked before the first section, because onSectionIncreased makes speedView unclickable.
     */
    private double recordSpeed = 1;
    private String currentPath;
    /**
     * Panel ids understood by switchPanel and hidePanel.
     */
    private final int BEAUTY_PANEL = 0;
    private final int FILTER_PANEL = 1;
    private final int MAGIC_PANEL = 2;
    private final int SPEED_PANEL = 3;
    private NoticeDialog permissionDialog;

    /**
     * The call order below matters. initRecorder reads the launch extras and creates the recorder
     * and the setting objects that configureRecorder fills in. configureRecorder in turn builds
     * beautyRenderer, which initCallbacks hands to the beauty control view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        keepScreenOn();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shooting);
        binding.setActivity(this);
        // statsParams is a field initialised at construction, so it is already non-null here even
        // though it is declared further down.
        statsParams.put("function","拍摄页面");
        initRecorder();
        configureRecorder();
        initCallbacks();
        initMagicEffect();
        setupSpeedListener();
        // Needs the recorder already built by initRecorder.
        sessionManager = new VideoRecorder(this, recorder);
        directionHelper = new OrientationHelper2(this);
        // On a long-press launch only the UI switches to shooting here. Recording itself starts in
        // onReady() on the first ready event.
        if (isLongClick) {//如果是长按 界面隐藏其他ui直接出现拍摄按钮
            binding.shootingButton.startShooting();
            binding.layoutContent.setVisibility(View.GONE);
            binding.uploadButton.setVisibility(View.GONE);
            binding.magicButton.setVisibility(View.GONE);
            binding.shootSpeedLayout.setVisibility(View.GONE);
            resetPanels();
        }
        subscribeEvents();
    }

    /**
     * The isLongClick extra falls back to the field's current value, false. The subject extra is
     * copied into PrefsHelper, and with isOpenVideo set the video picker opens at once over this
     * screen.
     */
    private void initRecorder() {
        isLongClick = getIntent().getBooleanExtra("isLongClick", isLongClick);

        PrefsHelper.putString("extra_key_subject", getIntent().getStringExtra("extra_key_subject"));
        if (getIntent().getBooleanExtra("isOpenVideo", false)) {//直接打开视频选择器
            ImagePicker.openVideoPicker(this, 1, false);
        }

        // 初始化短视频录制类 API
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);

        cameraSetting = new PLCameraSetting();
        audioCaptureSetting = new PLMicrophoneSetting();
        encodeSetting = new PLVideoEncodeSetting(this);
        microphoneSetting = new PLAudioEncodeSetting();

        recordSetting = new PLRecordSetting();
        //开始监听事件
        binding.functionControlView.setOnFunctionControlListener(this);
        binding.shootSpeedLayout.setOnSpeedStatueChangeListener(this);
        binding.countDownView.setOnCountdownListener(this);
    }

    public void initMagicEffect() {
        binding.magicListLayout.setOnMagicEffectClickListener(this);
        binding.magicListLayout.setup(getSupportFragmentManager());
    }

    /**
     * Must run after initRecorder, whose setting objects it fills before prepare binds them to
     * surfaceView. It also installs tap-to-focus and creates beautyRenderer as its last step.
     */
    public void configureRecorder() {
        if (PrefsHelper.getBoolean("extra_key_vip")) {
            maxDurationMs = vipMaxDurationMs;
            // Only the VIP case changes the progress bar's default total. Otherwise the bar keeps
            // its own default, which setTotalTime below reads back.
            binding.sectionProgressBar.setDefaultTotalTime(maxDurationMs);
        }

        // 设置镜头配置
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        // 设置视频编码配置
        encodeSetting.setPreferredEncodingSize(544, 960);
        // Worked numbers: 5 * 1024 * 1024 = 5242880 bits per second, encoded at 30 fps with a
        // preferred size of 544 by 960.
        encodeSetting.setEncodingBitrate(5 * 1024 * 1024);
        encodeSetting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.QUALITY_PRIORITY);//设置编码模式
        encodeSetting.setEncodingFps(30);
        encodeSetting.setHWCodecEnabled(true);

        // 设置麦克风设置
        microphoneSetting.setHWCodecEnabled(true);

        // 视频录制配置参数 设置提前存储录制的视频段 提前配置参数
        recordSetting.setMaxRecordDuration(maxDurationMs);
        recordSetting.setVideoCacheDir("/sdcard");
        recordSetting.setVideoFilepath("/sdcard/record.mp4");
        // prepare receives recordSetting with maxDurationMs already applied, which is 180000 for a
        // VIP user, along with the two cache paths set just above.
        recorder.prepare(binding.surfaceView, cameraSetting, audioCaptureSetting, encodeSetting, microphoneSetting, null, recordSetting);
        recorder.setRecordStateListener(this);
        binding.shootingButton.setOnShootingBtnTouchListener(this);
        // recordSpeed is still 1 at this point, so the bar's first mark sits at 10000 ms.
        binding.sectionProgressBar.setFirstPointTime((long) (minDurationMs * recordSpeed));
        binding.sectionProgressBar.setTotalTime(this, binding.sectionProgressBar.getDefaultTotalTime());
        recorder.setRecordSpeed(recordSpeed);

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Example: a tap at x = 300 with an 80-pixel-wide indicator stores a left margin
                // of 260. The recorder itself gets the raw tap point and the indicator size.
                focusX = (int) e.getX() - binding.focusIndicator.getWidth() / 2;
                focusY = (int) e.getY() - binding.focusIndicator.getHeight() / 2;
                recorder.manualFocus(binding.focusIndicator.getWidth(),
                        binding.focusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });

        binding.surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true claims every touch on the surface, so the detector receives the
                // whole gesture, including the up event that onSingleTapUp depends on.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        recorder.setFocusListener(new PLFocusListener() {
            @Override
            public void onManualFocusStart(boolean result) {
                // The indicator moves to the stored tap position only when the recorder accepts
                // the manual focus request. Otherwise it is cancelled where it stands.
                if (result) {
                    Logger.logDebug(className, "manual focus begin success");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.focusIndicator.getLayoutParams();
                    params.leftMargin = focusX;
                    params.topMargin = focusY;
                    binding.focusIndicator.setLayoutParams(params);
                    binding.focusIndicator.focusStart();
                } else {
                    binding.focusIndicator.focusCancel();
                    Logger.logDebug(className, "manual focus not supported");
                }
            }

            @Override
            public void onManualFocusStop(boolean result) {
                Logger.logDebug(className, "manual focus end result: " + result);
                if (result) {
                    binding.focusIndicator.focusSuccess();
                } else {
                    binding.focusIndicator.focusFail();
                }
            }

            @Override
            public void onManualFocusCancel() {
                Logger.logDebug(className, "manual focus canceled");
                binding.focusIndicator.focusCancel();
            }

            @Override
            public void onAutoFocusStart() {
                Logger.logDebug(className, "auto focus start");
            }

            @Override
            public void onAutoFocusStop() {
                Logger.logDebug(className, "auto focus stop");
            }
        });
        // Built last. The filter and preview listeners set in initCallbacks call into this object,
        // so initCallbacks has to run after this method.
        beautyRenderer = new FURenderer.Builder(App.getInstance()).build();
    }

    /**
     * 设置各项点击事件回调
     */
    private void initCallbacks() {
        // 美颜点击事件回调
        binding.beauty.setOnBeautyClickListener(this);
        // beautyRenderer must already exist here, which is why onCreate calls configureRecorder
        // first.
        binding.beautyControlView.setOnFaceUnityControlListener(beautyRenderer);
        binding.beautyControlView.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selected state keeps the beauty button in step with the closed
                // panel.
                binding.beauty.setSelected(false);
                hidePanel(BEAUTY_PANEL);
            }
        });

        recorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
                beautyRenderer.onSurfaceCreated();
            }

            @Override
            public void onSurfaceDestroy() {
                beautyRenderer.onSurfaceDestroyed();
            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                // firstFrame starts true. On the first drawn frame initFilter is posted to the UI
                // thread once and the flag is cleared, so the saved filter is restored only after
                // rendering has begun.
                if (firstFrame) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initFilter();
                        }
                    });
                    firstFrame = false;
                }
                // Each camera texture goes through FURenderer, and the texture id it returns
                // becomes this callback's result.
                return beautyRenderer.onDrawFrame(texId, texWidth, texHeight, transformMatrix);
            }

            @Override
            public void onSurfaceChanged(int i, int i1) {
            }
        });

        recorder.setCameraPreviewListener(new PLCameraPreviewListener() {
            @Override
            public boolean onPreviewFrame(byte[] dataIn, int sizeIn, int sizeOut, int channelCount, int sampleRate, long tsInNanoTime) {
                // Every preview callback is forwarded unchanged to FURenderer, and its boolean is
                // returned as this callback's result.
                return beautyRenderer.onPreviewFrame(dataIn, sizeIn, sizeOut, channelCount, sampleRate, tsInNanoTime);
            }
        });
    }

    /**
     * Runs once, from the first drawn frame. It registers the filter listeners and restores the
     * filter name and level last saved by onEffectChosen and onLevelChanged.
     */
    public void initFilter() {
        binding.filterView.setOnFilterClickListener(this);
        binding.filterLayout.setOnFilterItemClickListener(this);
        String filterName = PrefsHelper.getString("extra_key_filter_name");
        float filterLevel = PrefsHelper.getFloat("extra_key_filter_level");
        binding.filterLayout.setSelectedFilter(filterName);
        binding.filterLayout.setFilterLevel(filterLevel);
    }

    public void setupSpeedListener() {
        binding.speedView.setOnSpeedClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Stays disabled until the ready callback onReady() enables it again.
        binding.shootingButton.setEnable(false);
        // The shooting button was disabled just above and stays so until onReady enables it.
        recorder.resume();
        binding.surfaceView.onResume();
        // A positive total means sections existed before the pause, so the post-recording layout
        // is restored instead of the fresh-start one.
        if (videoDurationMs > 0) {
            binding.videoActionLayout.setVisibility(View.VISIBLE);
            binding.magicButton.setVisibility(View.VISIBLE);
            binding.uploadButton.setVisibility(View.GONE);
            binding.shootingButton.stopShooting();
            binding.layoutContent.setVisibility(View.VISIBLE);
            updateCountDownView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        recorder.pause();
        binding.surfaceView.onPause();
        // The countdown dialog is dismissed and the function bar's mode state cleared, so neither
        // survives a pause.
        binding.countDownView.dismissDialog();
        binding.functionControlView.clearModeChecked();
    }

    @Override
    protected void onDestroy() {
        // The recorder is torn down first. The other helpers are released only if they were
        // created, and the shared SoundPlayer instance is released as well.
        recorder.destroy(true);
        if (beautyRenderer != null)
            beautyRenderer.destroy();
        if (directionHelper != null) {
            directionHelper.unregisterSensors();
        }
        if (releaser != null)
            releaser.release();
        if (sessionManager != null)
            sessionManager.release();
        SoundPlayer.getInstance().release();
        super.onDestroy();
    }

    /**
     * 当录制的片段时长过短的时候触发
     */
    @Override
    public void onDurationTooShort() {
        Logger.logWarn(className, "当录制的片段过短时触发+onDurationTooShort() ");
        // The toast is posted through runOnUiThread, as is each UI change made from the recorder
        // callbacks below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().showToast("录制片段过短");
            }
        });
    }

    /**
     * 录制出错时触发
     */
    @Override
    public void onError(final int operations) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 4 falls through into code 5. Code 4 therefore disables both the magic and
                // shooting buttons, while code 5 disables only the shooting button. Both codes
                // then open the permission dialog, and every code, these two included, is passed
                // on to showErrorMessage.
                switch (operations) {
                    case 4:
                        binding.magicButton.setEnabled(false);
                    case 5:
                        binding.shootingButton.setEnable(false);
                        break;
                }
                switch (operations) {
                    case 4:
                    case 5:
                        showPermissionDialog();
                        break;
                }
                ToastUtils.getInstance().showErrorMessage(operations);
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Limits the long-press auto start to the first onReady. Later calls only re-enable the
     * buttons and close the dialog.
     */
    private boolean firstReady = true;

    /**
     * 录制影像的准备工作完成时触发
     */
    @Override
    public void onReady() {
        // Re-enables what onResume and onError disabled, and closes a permission dialog left open
        // by an earlier error.
        binding.shootingButton.setEnable(true);
        binding.magicButton.setEnabled(true);
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (firstReady) {
            if (isLongClick && recorder != null) {//如果为长按 第一次状态为已经准备完毕就开始录制
                // 获取当前手机方向   如果没有方向或者当前没有片段数的时候 重新设置当前的视频方向
                if (recordDirection == null || sectionCount == 0) {
                    // Same direction rule as in onPressStart: captured only when none exists yet
                    // or no section has been recorded.
                    recordDirection = directionHelper.getOrientation();//获取录制时手机的方向
                }
                // Begins the first section without a button press. Its result is not checked here.
                recorder.beginSection();
            }
            firstReady = false;
        }
        Logger.logWarn(className, "onReady()确定的direction值为:" + recordDirection);
    }

    /**
     * 当视频录制结束时触发
     */
    @Override
    public void onRecordCompleted() {
        // The UI restore is posted to the UI thread, while the concat request below is made
        // directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restoreRecordingUi();
            }
        });
        // Skipped when onSectionRecording has already asked for concatenation at the limit.
        if (!limitConcatRequested) {
            limitConcatRequested = true;
            recorder.concatSections(sessionManager.setDirection(recordDirection));
        }
    }

    @Override
    public void onRecordStarted() {
        // Wall-clock start kept for onSectionIncreased, which turns it into a cumulative section
        // end time.
        recordStartTime = System.currentTimeMillis();
        binding.sectionProgressBar.setCurrentState(SectionProgressBar.State.START);
        Logger.logWarn(className, "录制开始+onRecordStarted()");
    }

    /**
     * 当录制时触发变更回调
     * sectionDurationMs 当前片段的时长 毫秒
     * videoTotalDurationMs 视频总时长 毫秒
     * sectionCount 当前片段的数量
     */
    @Override
    public void onSectionRecording(final long sectionDurationMs, long videoTotalDurationMs, int sectionCount) {
        //距离最大时长还剩10秒并且没有提醒过 则跳出提醒
        if (maxDurationMs / 1000 - 10 == videoTotalDurationMs / 1000 && showEndingWarning) {
            // The test above compares whole seconds. With maxDurationMs at 30000 it matches while
            // the total is between 20000 and 20999 ms, and at the 180000 VIP limit it matches at
            // 170 s. Clearing showEndingWarning keeps it to one dialog until a section is deleted.
            showEndingWarning = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogManager.getInstance().showLoading(ShootingActivity.this, "还有十秒结束拍摄", 2).show();
                }
            });
        }
        // Reaching the limit ends the take: the stopped layout is restored and the sections are
        // joined. This happens once per limitConcatRequested cycle.
        if (videoTotalDurationMs >= maxDurationMs && !limitConcatRequested) {
            limitConcatRequested = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    restoreRecordingUi();
                }
            });
            recorder.concatSections(sessionManager.setDirection(recordDirection));
        }
        Logger.logWarn("onSectionRecording", "sectionDurationMs==" + sectionDurationMs + ",videoDurationMs==" + videoTotalDurationMs + ",sectionCount==" + sectionCount);
    }

    /**
     * 当视频录制结束时触发
     */
    @Override
    public void onRecordStopped() {
        Logger.logWarn(className, "录制结束+onRecordStopped()");
        // Only a running START state is moved to PAUSE. Any other state is left unchanged.
        if (binding.sectionProgressBar.getCurrentState() == SectionProgressBar.State.START) {
            binding.sectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no sections the upload button comes back, and the speed row reopens if its
                // button is still selected. Once sections exist, upload stays hidden and the magic
                // button stays visible.
                if (sectionCount == 0) {
                    binding.uploadButton.setVisibility(View.VISIBLE);
                    binding.magicButton.setVisibility(View.VISIBLE);
                    if (binding.speedView.isSelected()) {//如果当前处于倍速选择状态 恢复倍速选择
                        binding.shootSpeedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.uploadButton.setVisibility(View.GONE);
                    binding.magicButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 每个片段结束时的累计录制时长
    private Stack<Long> sectionDurations = new Stack<>();

    /**
     * 当视频段删除时触发
     */
    @Override
    public void onSectionDecreased(final long sectionDurationMs, final long videoTotalDurationMs, final int sectionCount) {
        // Totals, the warning flag and the concat flag are reset, so a shortened video can warn
        // and be joined again.
        videoDurationMs = videoTotalDurationMs;
        effectiveDurationMs -= sectionDurationMs;
        showEndingWarning = true;
        limitConcatRequested = false;
        // The bar's last segment and the stack's top entry are removed together, which keeps both
        // aligned one entry per section. Stack.pop throws EmptyStackException on an empty stack.
        binding.sectionProgressBar.removeLastSegment();
        sectionDurations.pop();
        // this. is needed because the parameter of the same name hides the field.
        this.sectionCount--;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ShootingActivity.this.sectionCount reads the field, not the final parameter
                // captured by the Runnable.
                if (ShootingActivity.this.sectionCount == 0) {
                    binding.videoActionLayout.setVisibility(View.GONE);
                    binding.uploadButton.setVisibility(View.VISIBLE);
                    binding.magicButton.setVisibility(View.VISIBLE);
                    binding.speedView.setClickable(true);
                    if (binding.speedView.isSelected()) {
                        binding.shootSpeedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Example at speed 1: 8000 ms of effective time dims the save button to half
                    // alpha, while 12000 ms restores full alpha. The alpha is only a hint, and
                    // save() repeats the check.
                    if (effectiveDurationMs / recordSpeed < minDurationMs) {
                        binding.saveButton.setAlpha(0.5f);
                    } else {
                        binding.saveButton.setAlpha(1f);
                    }
                }
            }
        });
        Logger.logWarn("onSectionDecreased", "减少的时长:" + sectionDurationMs + "，总时长:" + videoTotalDurationMs + "，当前的片段总数：" + sectionCount);
    }

    /**
     * 当视频段添加时触发
     * sectionDurationMs 刚刚录制的视频段的时长
     * videoTotalDurationMs 当前视频总时长
     * sectionCount 当前视频总片段数
     */
    @Override
    public void onSectionIncreased(long sectionDurationMs, long videoTotalDurationMs, int sectionCount) {
        videoDurationMs = videoTotalDurationMs;
        effectiveDurationMs += sectionDurationMs;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.videoActionLayout.setVisibility(View.VISIBLE);
                binding.magicButton.setVisibility(View.VISIBLE);
                // Speed is locked once any section exists. Only deleting back to zero sections
                // makes speedView clickable again.
                binding.speedView.setClickable(false);
                if (effectiveDurationMs / recordSpeed < minDurationMs) {
                    binding.saveButton.setAlpha(0.5f);
                } else {
                    binding.saveButton.setAlpha(1f);
                }
            }
        });
        // Cumulative end time of this section: its wall-clock length since onRecordStarted plus
        // the previous entry. For example, a 4000 ms first section pushes 4000 and a following
        // 3000 ms section pushes 7000. The bar gets the same cumulative value.
        long totalTime = (System.currentTimeMillis() - recordStartTime) + (sectionDurations.isEmpty() ? 0 : sectionDurations.peek());
        sectionDurations.push(totalTime);
        binding.sectionProgressBar.addSegment(totalTime);
        binding.sectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        this.sectionCount++;
        Logger.logWarn("onSectionDecreased", "增加的时长:" + sectionDurationMs + "，总时长:" + videoTotalDurationMs + "，当前的片段总数：" + sectionCount);
    }

    /**
     * 关闭界面
     */
    public void closeActivity(View view) {
        // With recorded sections, confirmation dialog mode 0 is shown instead of finishing. The
        // dialog is created lazily and shared with delete() and the back key.
        if (sectionCount > 0) {
            if (confirmDialog == null) {
                confirmDialog = new DeleteVideoDialog(ShootingActivity.this);
                confirmDialog.setListener(this);
            }
            confirmDialog.showConfirm(0);
        } else {
            finish();
        }
    }

    /**
     * 保存视频片段
     */
    public void save(View view) {
        // Effective time is divided by speed before the 10 s check, as in onSectionIncreased and onSectionDecreased.
        if (effectiveDurationMs / recordSpeed < minDurationMs) {
            ToastUtils.getInstance().showToast("录制时间少于10秒，再拍一段吧！");
        } else {
            // 停止录制
            recorder.concatSections(sessionManager.setDirection(recordDirection));
        }
    }

    public void uploadVideo(View view) {
        // The selection comes back through onActivityResult.
        ImagePicker.openVideoPicker(this, 5, false);
    }

    /**
     * 弹窗 准备删除视频片段
     */
    public void delete(View view) {
        // Uses mode 1 of the shared dialog. Nothing happens when there are no sections.
        if (sectionCount > 0) {
            if (confirmDialog == null) {
                confirmDialog = new DeleteVideoDialog(ShootingActivity.this);
                confirmDialog.setListener(this);
            }
            confirmDialog.showConfirm(1);
        }
    }

    /**
     * 选择视频后返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_CODE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or null selection starts nothing. Otherwise each item contributes its
            // compressed path when compressed and its original path when not, in selection order,
            // and the list goes to ChooseDirectionActivity.
            if (selectList != null && selectList.size() > 0) {
                ArrayList<String> videoList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // 视频被压缩过时使用压缩后的路径
                    if (media.isCompressed()) {
                        videoList.add(media.getCompressPath());
                    } else {
                        videoList.add(media.getPath());
                    }
                }
                // 方向选择界面
                Intent intent = new Intent(ShootingActivity.this, ChooseDirectionActivity.class);
                intent.putStringArrayListExtra("videoList", videoList);
                startActivity(intent);
            }
        }
    }

    /**
     * 根据视频首帧的宽高判断视频方向
     */
    public int getVideoOrientation(String videoPath) {
        // Decides from the first extracted frame's size. For example, 1920 by 1080 returns 3,
        // while a taller or square frame returns 1. If no frame can be extracted, the result is
        // also 1.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            if (bitmap != null) {
                Logger.logWarn(className, "width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight());
                return bitmap.getWidth() > bitmap.getHeight() ? 3 : 1;
            }
            return 1;
        } finally {
            // release runs in finally even when setDataSource throws. Its own exceptions are only
            // printed, so they never replace the method's result or the original exception.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示当前选择的Panel 其余隐藏
     */
    private void switchPanel(int panel) {
        // Deselects the buttons of the panels not being opened. filterView is set to
        // filterSelected rather than false, because its selected state also marks an active
        // filter.
        if (panel != BEAUTY_PANEL && binding.beauty.isSelected()) {
            binding.beauty.setSelected(false);
        }
        if (panel != FILTER_PANEL) {
            binding.filterView.setSelected(filterSelected);
        }
        if (panel != SPEED_PANEL && binding.speedView.isSelected()) {
            binding.speedView.setSelected(false);
        }
        // At most one of filter, beauty and magic becomes visible, and none of them for the speed
        // panel.
        binding.filterLayout.setVisibility(panel == FILTER_PANEL ? View.VISIBLE : View.GONE);
        binding.beautyControlView.setVisibility(panel == BEAUTY_PANEL ? View.VISIBLE : View.GONE);
        binding.magicListLayout.setVisibility(panel == MAGIC_PANEL ? View.VISIBLE : View.GONE);
        // The speed row opens only before the first section. Afterwards choosing the speed panel
        // just shows the footer.
        if (panel == SPEED_PANEL) {//倍速设置 只有在第一次录制的时候才会显示
            if (sectionCount == 0) {
                binding.shootSpeedLayout.setVisibility(View.VISIBLE);
            } else {
                binding.shootSpeedLayout.setVisibility(View.GONE);
            }
        } else {
            binding.shootSpeedLayout.setVisibility(View.GONE);
        }
        // The footer is visible only with the speed panel and hidden while any other panel is
        // open.
        if (panel == SPEED_PANEL) {
            binding.footLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏 Panel
     */
    private void hidePanel(int panel) {
        // For beauty, filter and magic, the footer returns only if neither of the other two panels
        // is still shown, and isShown also requires visible ancestors. Closing the speed row hides
        // the footer when a beauty or filter panel is still showing.
        switch (panel) {
            case BEAUTY_PANEL:
                binding.beautyControlView.setVisibility(View.GONE);
                if (!binding.filterLayout.isShown() && !binding.magicListLayout.isShown())
                    binding.footLayout.setVisibility(View.VISIBLE);
                break;
            case FILTER_PANEL:
                binding.filterLayout.setVisibility(View.GONE);
                if (!binding.beautyControlView.isShown() && !binding.magicListLayout.isShown())
                    binding.footLayout.setVisibility(View.VISIBLE);
                break;
            case MAGIC_PANEL:
                binding.magicListLayout.setVisibility(View.GONE);
                if (!binding.beautyControlView.isShown() && !binding.filterLayout.isShown())
                    binding.footLayout.setVisibility(View.VISIBLE);
                break;
            case SPEED_PANEL:
                binding.shootSpeedLayout.setVisibility(View.GONE);
                if (binding.beautyControlView.isShown() || binding.filterLayout.isShown() || binding.beautyControlView.isShown()) {
                    binding.footLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 显示或隐藏魔法栏
     */
    public void clickMagicBtn(View view) {
        // GONE means the panel is closed. The click then goes to onMagicOff, which opens it
        // through switchPanel; otherwise onMagicOn closes it.
        if (binding.magicListLayout.getVisibility() == View.GONE) { //如果点击的时候为隐藏
            onMagicOff();
        } else {
            onMagicOn();
        }
    }

    //速度栏不显示
    @Override
    public void onSpeedOff() {
        // Opens the speed panel through switchPanel.
        switchPanel(SPEED_PANEL);
    }

    //速度栏显示
    @Override
    public void onSpeedOn() {
        // Closes the speed row through hidePanel.
        hidePanel(SPEED_PANEL);
    }

    //美颜栏不显示
    @Override
    public void onBeautyOff() {
        // Opens the beauty panel and closes the others.
        switchPanel(BEAUTY_PANEL);
    }

    //美颜栏显示
    @Override
    public void onBeautyOn() {
        // Closes the beauty panel.
        hidePanel(BEAUTY_PANEL);
    }

    //滤镜按钮点击 切换滤镜栏
    @Override
    public void onFilterClick() {
        // Works as a toggle. A shown filter layout is closed with filterView reset to
        // filterSelected; otherwise the filter panel is opened.
        if (binding.filterLayout.isShown()) {
            binding.filterView.setSelected(filterSelected);
            hidePanel(FILTER_PANEL);
        } else {
            switchPanel(FILTER_PANEL);
        }
    }

    //魔法栏不显示
    @Override
    public void onMagicOff() {
        switchPanel(MAGIC_PANEL);
    }

    //魔法栏显示
    @Override
    public void onMagicOn() {
        hidePanel(MAGIC_PANEL);
    }

    //滤镜栏选择某个滤镜时
    @Override
    public void onEffectChosen(Effect effect) {
        // Stores the bundle name so initFilter can restore it later.
        if (recorder != null) {
            beautyRenderer.onFilterSelected(effect);
            PrefsHelper.putString("extra_key_filter_name", effect.bundleName());
            // The effect described as 自然 counts as no filter: the button text returns to 滤镜 and
            // its selected state clears.
            if (effect.description().equals("自然")) {
                filterSelected = false;
                binding.filterView.setText("滤镜");
            } else {
                filterSelected = true;
                binding.filterView.setText(effect.description());
            }
            binding.filterView.setSelected(filterSelected);
        }
    }

    @Override
    public void onLevelChanged(float progress) {
        // The level is applied to the renderer and saved for initFilter to restore.
        beautyRenderer.onFilterLevelSelected(progress);
        PrefsHelper.putFloat("extra_key_filter_level", progress);
    }

    //隐藏滤镜栏
    @Override
    public void onSettingClicked() {
        binding.filterView.setSelected(filterSelected);
        hidePanel(FILTER_PANEL);
    }

    //魔法栏滤镜效果点击时
    @Override
    public void onEffectSelected(Effect effect) {
        // Magic effects go straight to the renderer and the list's hint, and nothing is saved,
        // unlike filters.
        binding.magicListLayout.setHint(effect.description());
        binding.magicListLayout.setSelectedEffect(effect);
        beautyRenderer.onEffectSelected(effect);
    }

    //隐藏魔法栏
    @Override
    public void onListReset() {
        hidePanel(MAGIC_PANEL);
    }

    //按住拍摄开始
    @Override
    public void onPressStart() {
        Logger.logWarn(className, "onShootingBtnDownStart");
        //拍摄界面其它空间隐藏
        binding.shootSpeedLayout.setVisibility(View.GONE);//倍速隐藏
        // When the bar already holds the maximum, a press joins the sections instead of beginning
        // another, and the stopped layout is restored.
        if (binding.sectionProgressBar.getVideoTime() >= maxDurationMs) {//如果录制的时长等于或超过最大时长
            binding.videoActionLayout.setVisibility(View.VISIBLE);
            binding.magicButton.setVisibility(View.VISIBLE);
            binding.shootingButton.stopShooting();
            binding.layoutContent.setVisibility(View.VISIBLE);
            updateCountDownView();
            recorder.concatSections(sessionManager.setDirection(recordDirection));
        } else {
            // Otherwise the side UI is hidden and the panels reset before the new section begins.
            binding.videoActionLayout.setVisibility(View.GONE);
            binding.magicButton.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
            resetPanels();
            if (binding.uploadButton.isShown()) {
                binding.uploadButton.setVisibility(View.GONE);
            }
            //开始按钮
            if (recorder != null) {
                // beginSection's result is only logged. A failed start leaves the shooting layout
                // in place.
                if (recorder.beginSection()) {
                    Logger.logWarn(className, "开始一段视频成功");
                } else {
                    Logger.logWarn(className, "开始一段视频失败");
                }
            }
            //记录拍摄时手机的方向
            // 获取当前手机方向  如果没有方向或者当前没有片段数的时候 重新设置当前的视频方向
            if (recordDirection == null || sectionCount == 0) {
                // Captured after beginSection, and only for the first section or when none has
                // been captured yet, so later sections keep the first direction.
                recordDirection = directionHelper.getOrientation();//获取录制时手机的方向
            }
        }
        Logger.logWarn(className, "onShootingBtnDownLast");
    }

    //按住拍摄完毕
    @Override
    public void onPressEnd() {
        Logger.logWarn(className, "onShootingBtnUpStart");
        //布局正常显示
        binding.layoutContent.setVisibility(View.VISIBLE);
        updateCountDownView();
        // If the upload button is still showing, it and the magic button are hidden.
        // onRecordStopped sets their visibility again from sectionCount.
        if (binding.uploadButton.isShown()) {
            binding.uploadButton.setVisibility(View.GONE);
            binding.magicButton.setVisibility(View.GONE);
        }
        // Only a refused endSection produces feedback here. Section bookkeeping happens in
        // onSectionIncreased.
        if (recorder != null && !recorder.endSection()) {
            ToastUtils.getInstance().showToast("停止拍摄失败");
        }
        Logger.logWarn(className, "onShootingBtnUpLast");
    }

    @Override
    public void onDeleteCurrent() {
        // Finishes the screen without deleting sections here. The recorder is torn down in
        // onDestroy.
        if (recorder != null) {
            finish();
        }
    }

    @Override
    public void onDeletePrevious() {
        // The counts change in onSectionDecreased, not here. Only a refused request shows a toast.
        if (recorder != null && !recorder.deleteLastSection()) {
            ToastUtils.getInstance().showToast("回删视频段失败");
        }
    }

    //开启和关闭闪光灯
    @Override
    public void onFlashToggled(boolean toggle) {
        if (recorder != null) {
            recorder.setFlashEnabled(toggle);
        }
    }

    @Override
    public void onModeToggled(boolean toggle) {
        if (recorder != null) {
            recorder.switchCamera();
            // The camera is switched for either value of toggle, but the focus indicator is
            // cancelled only when toggle is true.
            if (toggle) {
                binding.focusIndicator.focusCancel();
            }
        }
    }

    @Override
    public void onCountDownToggled(boolean checked) {
        if (checked) {
            // INVISIBLE rather than GONE keeps the countdown view's space in the layout.
            binding.countDownView.setVisibility(View.VISIBLE);
        } else {
            binding.countDownView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCountdownState(boolean isStart) {
        // On start, the countdown checkbox is cleared and the same shooting layout as a long-press
        // launch is set up. onPressStart then begins the section.
        if (isStart) {
            binding.functionControlView.setCountDownViewChecked(false);
            binding.shootingButton.startShooting();
            binding.layoutContent.setVisibility(View.GONE);
            binding.uploadButton.setVisibility(View.GONE);
            binding.magicButton.setVisibility(View.GONE);
            binding.shootSpeedLayout.setVisibility(View.GONE);
            resetPanels();
            onPressStart();
        }
    }

    /**
     * 速度控制器 状态改变
     */
    @Override
    public void onSpeedChanged(int speedType) {
        // Maps the speed layout's index to a SpeedConfig.speeds entry and a label; indices 3 and 4
        // read entries 4 and 3. Any other index keeps the current speed, which is still re-applied
        // below.
        switch (speedType) {
            case 0:
                recordSpeed = SpeedConfig.speeds[0];
                binding.speedView.setText("极慢");
                break;
            case 1:
                recordSpeed = SpeedConfig.speeds[1];
                binding.speedView.setText("慢");
                break;
            case 2:
                recordSpeed = SpeedConfig.speeds[2];
                binding.speedView.setText("速度");
                break;
            case 3:
                recordSpeed = SpeedConfig.speeds[4];
                binding.speedView.setText("极快");
                break;
            case 4:
                recordSpeed = SpeedConfig.speeds[3];
                binding.speedView.setText("快");
                break;
        }
        // The maximum record time is scaled by speed, so a speed of 2 turns the 30000 ms limit
        // into 60000. The recorder and the progress bar get the same speed.
        recordSetting.setMaxRecordDuration((long) (maxDurationMs * recordSpeed));
        recorder.setRecordSpeed(recordSpeed);
        binding.sectionProgressBar.setRecordSpeed(recordSpeed);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows closeActivity's rule and is consumed in every case. Other keys return false
        // without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (sectionCount > 0) {
                    if (confirmDialog == null) {
                        confirmDialog = new DeleteVideoDialog(ShootingActivity.this);
                        confirmDialog.setListener(this);
                    }
                    confirmDialog.showConfirm(0);
                } else {
                    finish();
                }
                return true;
        }
        return false;
    }

    public void subscribeEvents() {
        // Subscribes to String events on RxBus and adds the subscription to disposables.
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A ShootingBtn class-name event opens the permission dialog only when
                // PermissionDeniedDialog reports one specific manufacturer string.
                // release_video_success finishes the screen unless it is already finishing.
                if (s.equals(ShootingBtn.class.getSimpleName())) {
                    if (new PermissionDeniedDialog(ShootingActivity.this).getManufacturer().equals("vivo")) {
                        showPermissionDialog();
                    }
                } else if (s.equals("release_video_success")) {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        }));
    }

    public void showPermissionDialog() {
        // Built once and reused, so onReady() can dismiss the same instance once recording is ready. It
        // cannot be closed by an outside touch, and both buttons finish the screen.
        if (permissionDialog == null) {
            // Touches outside the dialog are ignored, and both buttons finish the screen; the
            // settings button opens the permission settings first.
            permissionDialog = new NoticeDialog(ShootingActivity.this, "无法录制,请前往示例应用权限管理界面授予存储空间,拍照和录音权限");
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setMessageGravity(Gravity.LEFT);
            permissionDialog.setConfirmButton("退出本页面", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            permissionDialog.setCancelButton("前往设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDeniedDialog permissionDeniedDialog = new PermissionDeniedDialog(ShootingActivity.this);
                    permissionDeniedDialog.openPermissionSettings();
                    finish();
                }
            });
        }
        permissionDialog.show();
    }

    // 首帧渲染后初始化滤镜
    private boolean firstFrame = true;
    private Map<String, String> statsParams = new HashMap<>();

    /**
     * 显示功能栏 并根据倒计时开关状态显示倒计时
     */
    private void updateCountDownView() {
        // Called wherever the post-recording layout comes back. The countdown view reappears only
        // if its checkbox in the function bar is still checked.
        binding.functionControlLayout.setVisibility(View.VISIBLE);
        if (binding.functionControlView.getCountDownViewChecked()) {
            binding.countDownView.setVisibility(View.VISIBLE);
        } else {
            binding.countDownView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 录制片段时重置面板
     */
    private void resetPanels() {
        // Called whenever a section is about to start. It hides the function bar and countdown,
        // deselects beauty, resets filterView from filterSelected and closes the beauty, filter
        // and magic panels. The speed row is hidden by each caller itself.
        binding.functionControlLayout.setVisibility(View.GONE);
        binding.countDownView.setVisibility(View.INVISIBLE);
        binding.beauty.setSelected(false);
        hidePanel(BEAUTY_PANEL);
        binding.filterView.setSelected(filterSelected);
        hidePanel(FILTER_PANEL);
        hidePanel(MAGIC_PANEL);
    }

    /**
     * 恢复录制停止后的界面
     */
    private void restoreRecordingUi() {
        // Shared by onRecordCompleted and the limit branch of onSectionRecording, both of which
        // post it to the UI thread.
        binding.videoActionLayout.setVisibility(View.VISIBLE);
        binding.magicButton.setVisibility(View.VISIBLE);
        binding.uploadButton.setVisibility(View.GONE);
        binding.shootingButton.stopShooting();
        binding.layoutContent.setVisibility(View.VISIBLE);
        updateCountDownView();
    }

}
