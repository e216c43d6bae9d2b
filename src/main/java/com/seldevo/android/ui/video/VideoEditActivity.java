/*
 * Runs a video editing screen. A PLShortVideoEditor plays the file at videoPath into a
 * GLSurfaceView, and every preview or exported frame passes through a FURenderer (beautyKit),
 * which applies the chosen filter, the filter level and any time-ranged effects. Effects are
 * recorded as clips on a TestProgress timeline, and previewCallback and exportCallback look up the
 * clip under each frame's time. Music, volume and filter choices live in an EditConfig, which is
 * handed on to the trim and release screens. The status field records which editor playback call
 * play(), pausePlayback() and stopPlayback() last made.
 */
package com.seldevo.android.ui.video;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.VideoEditBinding;
import com.seldevo.android.entity.EditConfig;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.ChooseMusic;
import com.seldevo.android.view.widget.EffectControlView;
import com.seldevo.android.view.widget.ImageText;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.SaveVideoProgressDialog;
import com.seldevo.android.view.widget.TestProgress;
import com.seldevo.android.view.widget.UploadTolLibrary;
import com.seldevo.android.view.widget.VideoTooLongDialog;
import com.seldevo.android.view.widget.VolumeControlDialog;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.FURenderer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;

/**
 * 视频编辑
 */
public class VideoEditActivity extends BaseActivity implements View.OnClickListener, ChooseMusic.OnCancelListener, EffectControlView.EffectControlCallback,
        TestProgress.OnDrawFinishListener, UploadTolLibrary.OnUploadTolLibraryListener, SaveVideoProgressDialog.CancelCallback, VideoTooLongDialog.VideoTooLongListener, VolumeControlDialog.VolumeChangeListener, PLVideoSaveListener {
    /**
     * Playback state as this activity sees it. play() uses it to choose between startPlayback and
     * resumePlayback, and stopPlayback() and releaseEditor() set it back to Idle.
     */
    private enum PLShortVideoEditorStatus {
        Idle, Playing, Paused
    }

    /**
     * Number of thumbnails in frameList. onDrawFinish makes each one this fraction of the list
     * width and samples them at evenly spaced times.
     */
    private final static int FRAME_COUNT = 8;
    /**
     * Source and destination paths for the editor. The destination is a timestamped .mp4 in the
     * folder created in initEditor.
     */
    private PLVideoEditSetting videoSource;
    private PLWatermarkSetting textureSetting;
    private PLShortVideoEditor editor;
    /**
     * Starts as Idle, so the first play() calls startPlayback with previewCallback.
     */
    private PLShortVideoEditorStatus status = PLShortVideoEditorStatus.Idle;

    private GLSurfaceView previewView;
    /**
     * Effect that beautyKit is currently drawing from a clip, or null when none is active. Both
     * filter callbacks and the effect press and release handlers share it, and they compare
     * effects by reference.
     */
    private Effect currentEffect;
    private VideoEditBinding binding;
    private ImageView closeButton;
    private ImageText speedButton, volumeButton;
    private TextView nextButton;
    private ChooseMusic chooseMusic;
    private ImageText trimButton, effectButton;
    private EffectControlView effectControlView;
    private LinearLayout frameList;
    private LinearLayout topTool;
    private RelativeLayout footTool;
    /**
     * Holds the effect clips, with start and end times in milliseconds. Its width also sets the
     * scale that maps a time to a cursor position.
     */
    private TestProgress progressView;
    private UploadTolLibrary uploadView;
    private View cursor;
    private String musicPath;
    private String musicName;
    private Integer musicId;
    /**
     * This and musicDuration are only sent back to the music chooser when it is opened again;
     * mixing does not use them.
     */
    private long musicProgress;
    private long musicDuration;

    /**
     * Set to true when a music result arrives with a path, a name or an id, and to false when the
     * on-screen music is cancelled. It is passed to the chooser as is_play.
     */
    private boolean musicSelected = false;
    private String videoPath;
    /**
     * onUploadStateChanged overwrites this with its finish argument. When onResume finds it false,
     * it pauses playback once and sets it back to true.
     */
    private boolean uploadInProgress = true;
    /**
     * Latest frame time in ms, wrapped to stay below maxDurationMs, and handed to
     * beautyKit.onMusicFilterTime.
     */
    private long playPosition = 0L;
    /**
     * Length of the source in ms, read from mediaInfo. It sets the timeline length, the music
     * range and the thumbnail times.
     */
    private long totalDuration;
    private FURenderer beautyKit;
    /**
     * Wrap length for playPosition. A frame at 30500 ms gives 30500 % 28000 = 2500.
     */
    private long maxDurationMs = 28000;
    /**
     * Decides what onSaveVideoSuccess does. When true it uploads the saved file; when false it
     * opens ReleaseVideoActivity. onSave sets it to true and the next button sets it to false.
     */
    private boolean uploadAfterSave = false;
    /**
     * Read from the launching intent (default 1) and passed unchanged to the trim, release and
     * upload steps.
     */
    private int direction;
    /**
     * A video shorter than this dims the next button and is refused when next is pressed.
     */
    private long minDurationMs = 10000;
    /**
     * Upper limit in seconds checked by the next button. initViews replaces it with vipMaxSeconds
     * when the extra_key_vip preference is true.
     */
    private int maxSeconds = 30;
    private int vipMaxSeconds = 180;
    private final String minDurationMessage = "视频时长不能小于10秒";
    private PLMediaFile mediaInfo;
    private EditConfig editConfig;
    /**
     * When true, save-progress updates dismiss the save dialog instead of showing it. onPause and
     * onCancel set it, and it is cleared right before each editor.save.
     */
    private boolean paused = false;
    /**
     * True between onResume and onPause. onSaveVideoCanceled restarts the preview only while this
     * is set.
     */
    private boolean resumed = false;
    private SaveVideoProgressDialog saveDialog;
    // 导出时逐帧渲染滤镜与特效
    private PLVideoFilterListener exportCallback = new PLVideoFilterListener() {

        @Override
        public void onSurfaceCreated() {
            // Unlike previewCallback, which posts the filter setup to the UI thread, this applies
            // editConfig's filter level and filter in the same call, right after beautyKit's
            // surface is created.
            beautyKit.onSurfaceCreated();
            if (editConfig != null) {
                beautyKit.onFilterLevelSelected(editConfig.getFilterLevel());
                beautyKit.onFilterSelected(editConfig.getFilter());
            }
            beautyKit.setInputImageOrientation(0);
            beautyKit.setCurrentCameraType(0);
        }

        @Override
        public void onSurfaceDestroy() {
            beautyKit.onSurfaceDestroyed();
        }

        @Override
        public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
            // timestampNs is in nanoseconds, so 2,500,000,000 ns becomes 2500 ms. The clip lookups
            // below use this raw value, not the wrapped playPosition.
            long mCurrentTimeMs = timestampNs / 1000000L;
            playPosition = mCurrentTimeMs > maxDurationMs ? (mCurrentTimeMs % maxDurationMs) : mCurrentTimeMs;

            beautyKit.onMusicFilterTime(playPosition);
            // Inside a recorded clip, that clip's effect is drawn. Outside all clips, any active
            // effect is replaced with EffectNone.
            if (progressView.isCoveredByClips(mCurrentTimeMs)) {
                Effect findColor = progressView.getEffectAt(mCurrentTimeMs);
                if (currentEffect == null) {
                    if (findColor != null) {
                        currentEffect = findColor;
                        beautyKit.onEffectSelected(currentEffect);
                    }
                } else {
                    // An effect is applied only when it changes, compared by reference, so
                    // beautyKit.onEffectSelected(Effect) is not called again on every frame of the same clip.
                    if (findColor != null && currentEffect != findColor) {
                        currentEffect = findColor;
                        beautyKit.onEffectSelected(currentEffect);
                    }
                }
                // Both branches return the texture id produced by beautyKit.onDrawFrame as the
                // result for this frame.
                return beautyKit.onDrawFrame(texId, width, height, transformMatrix);
            } else {
                // EffectNone is sent only when an effect was active, so it is sent once per exit
                // from a clip rather than on every frame.
                if (currentEffect != null) {
                    beautyKit.onEffectSelected(EffectEnum.EffectNone.effect());
                    currentEffect = null;
                }
                return beautyKit.onDrawFrame(texId, width, height, transformMatrix);
            }
        }

        @Override
        public void onSurfaceChanged(int width, int height) {

        }
    };
    /**
     * True while an effect button is held, from onEffectPressed until onEffectReleased or
     * onEffectModeSelected. While it is set, previewCallback skips the clip lookup.
     */
    private boolean effectPlaying = false;
    // 预览时逐帧渲染滤镜与特效，并更新光标位置
    private PLVideoFilterListener previewCallback = new PLVideoFilterListener() {
        int updateCursorMessage = 1;
        // Created with the no-argument Handler constructor while the activity is being built, so
        // it is bound to the main thread's looper. updateCursor therefore runs there rather than
        // inside onDrawFrame.
        Handler cursorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == updateCursorMessage) {
                    updateCursor((long) editor.getCurrentPosition());
                }
            }
        };

        @Override
        public void onSurfaceCreated() {
            beautyKit.onSurfaceCreated();
            // The filter setup is posted to the UI thread, so it takes effect only when the UI
            // thread handles it, possibly after the first frames are drawn.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (editConfig != null) {
                        beautyKit.onFilterLevelSelected(editConfig.getFilterLevel());
                        beautyKit.onFilterSelected(editConfig.getFilter());
                    }
                }
            });
            beautyKit.setInputImageOrientation(0);
            beautyKit.setCurrentCameraType(0);
        }

        @Override
        public void onSurfaceDestroy() {
            beautyKit.onSurfaceDestroyed();
        }

        @Override
        public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
            // One message is queued for every preview frame; each one reads editor.getCurrentPosition() again when
            // it is handled.
            cursorHandler.sendEmptyMessage(updateCursorMessage);
            // Position from editor.getCurrentPosition() is wrapped the same way as in export, so anything past
            // 28000 ms starts again from 0 for beautyKit, while clip lookups below use the raw
            // value.
            playPosition = editor.getCurrentPosition() > maxDurationMs ? (editor.getCurrentPosition() % maxDurationMs) : editor.getCurrentPosition();

            beautyKit.onMusicFilterTime(playPosition);
            // While an effect is held, the effect chosen in onEffectPressed is drawn as it is.
            // Clips are not consulted, so an older clip under the cursor cannot replace the one
            // being recorded.
            if (effectPlaying) {
                return beautyKit.onDrawFrame(texId, width, height, transformMatrix);
            }
            // Same clip lookup as in exportCallback, but keyed on editor.getCurrentPosition(),
            // which is read again for each use.
            if (progressView.isCoveredByClips(editor.getCurrentPosition())) {
                Effect findColor = progressView.getEffectAt(editor.getCurrentPosition());
                if (currentEffect == null) {
                    if (findColor != null) {
                        currentEffect = findColor;
                        beautyKit.onEffectSelected(currentEffect);
                    }
                } else {
                    if (findColor != null && currentEffect != findColor) {
                        currentEffect = findColor;
                        beautyKit.onEffectSelected(currentEffect);
                    }
                }
                return beautyKit.onDrawFrame(texId, width, height, transformMatrix);
            } else {
                if (currentEffect != null) {
                    beautyKit.onEffectSelected(EffectEnum.EffectNone.effect());
                    currentEffect = null;
                }
                return beautyKit.onDrawFrame(texId, width, height, transformMatrix);
            }
        }

        @Override
        public void onSurfaceChanged(int width, int height) {

        }
    };

    @Override
    public void onEffectModeSelected() {
        // Ends the effect hold and shows the play overlay. The editor's playback is not changed
        // here.
        effectPlaying = false;
        effectControlView.getEffectPlay().setSelected(false);
        binding.playView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        // The binding is created first because initViews and play() use binding.playLayout and
        // binding.playView.
        binding = DataBindingUtil.setContentView(this, com.seldevo.android.R.layout.activity_video_edit);
        // initViews must run before initEditor, because it fills in videoPath, totalDuration and
        // editConfig, which initEditor reads.
        initViews();
        initEditor();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 is handled; the request code is not checked.
        if (resultCode == 201) {
            if (data != null) {
                musicPath = data.getExtras().getString("music_path");
                Logger.logWarn("mPath", musicPath);
                musicName = data.getExtras().getString("music_name");
                // The id is read as a boxed Integer, so a missing id stays null and takes part in
                // the "no music" test below.
                musicId = (Integer) data.getExtras().get("music_id");
                musicProgress = data.getExtras().getLong("music_progress");
                musicDuration = data.getExtras().getLong("music_duration");
                // The current clips are copied into editConfig together with the music fields, so
                // editConfig matches the timeline.
                editConfig.setClips(progressView.getClips());
                editConfig.setMusicId(musicId);
                editConfig.setMusicName(musicName);
                editConfig.setMusicPath(musicPath);
                // When path, name and id are all null, no music was picked. The mix file is
                // cleared and musicSelected keeps its old value.
                if (musicPath == null && musicName == null && musicId == null) {
                    editor.setAudioMixFile((String) null);
                } else {
                    musicSelected = true;
                    editor.setAudioMixFile((String) null);
                    editor.setAudioMixFile(musicPath);
                    chooseMusic.setMusic(musicPath, musicName);
                    // After music is set, the range from 0 to totalDuration is passed to editor.setAudioMixFileRange.
                    editor.setAudioMixFileRange(0, totalDuration);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // The limit becomes vipMaxSeconds (180) instead of 30 when the VIP preference is true.
        maxSeconds = PrefsHelper.getBoolean("extra_key_vip") ? vipMaxSeconds : maxSeconds;
        // The EditConfig comes from the previous screen as a Serializable under clips. When it is
        // absent, a new one is created further down.
        editConfig = (EditConfig) getIntent().getSerializableExtra("clips");
        videoPath = getIntent().getStringExtra("filePath");
        Logger.logWarn(className, "mVideoPath:" + videoPath);
        direction = getIntent().getIntExtra("direction", 1);
        // PLMediaFile is created from videoPath before the empty check. Its duration in ms feeds
        // the timeline and the music range.
        mediaInfo = new PLMediaFile(videoPath);
        totalDuration = mediaInfo.getDurationMs();
        Logger.logWarn("mVideoTotalDuration", "" + totalDuration);

        // finish() only schedules closing, so the rest of initViews and onCreate still runs after
        // the toast.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.getInstance().showToast("待编辑的视频不存在");
            finish();
        }
        closeButton = findView(com.seldevo.android.R.id.close);

        volumeButton = findView(com.seldevo.android.R.id.volume);
        speedButton = findView(com.seldevo.android.R.id.speed);

        previewView = findView(com.seldevo.android.R.id.preview);
        nextButton = findView(com.seldevo.android.R.id.next);
        chooseMusic = findView(com.seldevo.android.R.id.music);
        trimButton = findView(com.seldevo.android.R.id.trim);
        effectButton = findView(com.seldevo.android.R.id.effect);
        frameList = findView(com.seldevo.android.R.id.video_frame_list);
        effectControlView = findView(com.seldevo.android.R.id.effectControlView);
        topTool = findView(com.seldevo.android.R.id.topTool);
        footTool = findView(com.seldevo.android.R.id.footTool);
        progressView = findView(com.seldevo.android.R.id.test_progress);
        uploadView = findView(com.seldevo.android.R.id.uploadToLibrary);
        cursor = findView(com.seldevo.android.R.id.cursor);
        // The activity itself listens for clicks, music cancel, upload, effect panel and
        // timeline-drawn events.
        closeButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        chooseMusic.setOnClickListener(this);
        chooseMusic.setOnChooseMusicCancelListener(this);
        uploadView.setOnUploadTolLibraryListener(this);
        trimButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        effectControlView.setOnEffectControlClickListener(this);
        progressView.setOnDrawFinishListener(this);
        // Restores a previous session. The saved clips are loaded, trimClips(totalDuration) and
        // redoClip are called on the timeline, and the saved filter level and filter are shown as
        // selected.
        if (editConfig != null) {
            progressView.setClips(editConfig.getClips());
            progressView.trimClips(totalDuration);
            progressView.redoClip();
            effectControlView.setFilterLevel(editConfig.getFilterLevel());
            effectControlView.selectEffect(editConfig.getFilter());
        } else {
            editConfig = new EditConfig();
        }

        // Below minDurationMs the next button is drawn at half opacity. It still receives clicks,
        // which then show the minimum-duration toast.
        if (totalDuration < minDurationMs) {
            nextButton.setAlpha((float) 0.5);
        } else {
            nextButton.setAlpha((float) 1.0);
        }

        // A visible play overlay means playback is stopped or paused, so a tap starts looped
        // playback; otherwise the tap pauses.
        binding.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.playView.isShown()) {
                    editor.setPlaybackLoop(true);
                    play();
                } else {
                    pausePlayback();
                }
            }
        });
    }

    /**
     * 更新光标位置
     */
    private void updateCursor(long current) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
        // A zero total keeps the cursor at 0, which avoids dividing by zero. A time past the end
        // pins the cursor so its right edge meets the bar's right edge.
        if (progressView.getTotalTimeMillis() == 0) {
            params.leftMargin = 0;
        } else if (current > progressView.getTotalTimeMillis()) {
            params.leftMargin = progressView.getWidth() - cursor.getWidth();
        } else {
            // The time is scaled to the bar width. For example, 5000 ms on an 800 px bar covering
            // 20000 ms gives 5000 * 800 / 20000 = 200 px.
            params.leftMargin = (int) current * progressView.getWidth() / (int) progressView.getTotalTimeMillis();
        }
        cursor.setLayoutParams(params);
    }

    private void initEditor() {
        videoSource = new PLVideoEditSetting();
        videoSource.setSourceFilepath(videoPath);
        // Output goes to an app-named folder under external storage, created if missing. The file
        // name comes from System.currentTimeMillis() when the editor is set up.
        String saveDir = Environment.getExternalStorageDirectory().getPath() + '/' + getString(com.seldevo.android.R.string.app_name) + "/VideoEdit/";
        File dirFile = new File(saveDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        videoSource.setDestFilepath(saveDir + System.currentTimeMillis() + ".mp4");
        editor = new PLShortVideoEditor(previewView, videoSource);
        textureSetting = new PLWatermarkSetting();
        textureSetting.setResourceId(com.seldevo.android.R.drawable.transparent);
        // The built-in filter and the MV effect are cleared. All filtering goes through beautyKit
        // in the filter callbacks.
        editor.setBuiltinFilter((String) null);
        editor.setMVEffect(null, null);
        editor.setWatermark(textureSetting);
        editor.setAudioMixLooping(true);

        // beautyKit starts with no effect and with face beauty off. Filters and effects are
        // selected on it later.
        beautyKit = new FURenderer.Builder(this).defaultEffect((Effect) null).needFaceBeauty(false).build();

        progressView.setTotalTimeMillis(totalDuration);
        editor.setVideoSaveListener(this);
        // A non-empty music path saved in editConfig is shown on the chooser and mixed over the
        // range 0 to totalDuration.
        if (!editConfig.getMusicPath().equals("")) {
            chooseMusic.setMusic(editConfig.getMusicPath(), editConfig.getMusicName());
            editor.setAudioMixFile(editConfig.getMusicPath());
            editor.setAudioMixFileRange(0, totalDuration);
        }
        editor.setAudioMixVolume(editConfig.getOriginalVolume(), editConfig.getMusicVolume());
        // Preview starts right away. status is still Idle, so previewCallback is attached.
        play();
    }

    @Override
    public void onVolumeChanged(final float origin, final float music) {
        if (editor != null) {
            editor.setAudioMixVolume(origin, music);
        }
        editConfig.setOriginalVolume(origin);
        editConfig.setMusicVolume(music);
    }

    @Override
    public void onCancel() {
        paused = true;
        if (editor != null) {
            editor.cancelSave();
        }
    }


    @Override
    public void onChooseMusicCancel() {
        if (!isFinishing()) {
            if (editor != null) {
                editor.setAudioMixFile((String) null);
            }
            editConfig.setMusicPath(null);
            editConfig.setMusicName(null);
            editConfig.setMusicId(null);
            musicSelected = false;
        }
    }

    @Override
    public void onRedoClicked() {
        showToolbar();
    }

    @Override
    public void onEffectSelected(Effect effect) {//设置滤镜
        if (editor != null) {
            if (effect == EffectEnum.Effect_fu_filter_zi_ran.effect()) {
                editConfig.setFilter(null);
            } else {
                editConfig.setFilter(effect);
            }
            beautyKit.onFilterSelected(effect);
            play();
        }
    }

    @Override
    public void onLevelChanged(float level) {
        if (editor != null) {
            beautyKit.onFilterLevelSelected(level);
        }
        if (editConfig != null) {
            editConfig.setFilterLevel(level);
        }
        play();
    }

    @Override
    public void onEffectPressed(Effect glEffect) {//设置特效
        // The panel's play button shows as active while the effect is held.
        effectControlView.getEffectPlay().setSelected(true);
        if (editor != null) {
            // A new clip starts at editor.getCurrentPosition() only when the selected effect differs from the
            // current one. Selecting the active effect again adds no clip.
            if (currentEffect == null) {
                currentEffect = glEffect;
                beautyKit.onEffectSelected(currentEffect);
                progressView.beginClip(getEffectColor(glEffect), glEffect, editor.getCurrentPosition());
            } else if (currentEffect != glEffect) {
                currentEffect = glEffect;
                beautyKit.onEffectSelected(currentEffect);
                progressView.beginClip(getEffectColor(glEffect), glEffect, editor.getCurrentPosition());
            }
            // effectPlaying makes previewCallback keep drawing this effect instead of looking up
            // clips.
            effectPlaying = true;
            play();
        }
    }

    private int getEffectColor(Effect glEffect) {
        // Picks the timeline color for a clip by matching the effect's bundleName against seven
        // EffectEnum entries. A null or unmatched effect gets #00000000, whose alpha of 00 makes
        // it fully transparent.
        int color;
        if (glEffect == null) {
            color = Color.parseColor("#" + "00000000");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_3dyanjing.bundleName())) {
            color = Color.parseColor("#" + "b0f077");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_LHCQ.bundleName())) {
            color = Color.parseColor("#" + "7e6b5a");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_KSMH.bundleName())) {
            color = Color.parseColor("#" + "f86b8f");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_LDY.bundleName())) {
            color = Color.parseColor("#" + "ac94e3");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_MSK.bundleName())) {
            color = Color.parseColor("#" + "68d4f4");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_KDTX.bundleName())) {
            color = Color.parseColor("#" + "f77478");
        } else if (glEffect.bundleName().equals(EffectEnum.Effect_Fu_BYTX.bundleName())) {
            color = Color.parseColor("#" + "ff70c4");
        } else {
            color = Color.parseColor("#" + "00000000");
        }
        return color;
    }


    @Override
    public void onEffectReleased() {
        // Releasing the button closes the clip started in onEffectPressed, using currentEffect.
        // Playback is left paused with the play overlay shown.
        effectPlaying = false;
        // Playback is paused before the clip is closed, so the end time taken from editor.getCurrentPosition() is
        // where playback stopped.
        pausePlayback();
        progressView.finishClipWithEffect(currentEffect, editor.getCurrentPosition());
        effectControlView.getEffectPlay().setSelected(false);
        binding.playView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawFinish() {
        // Thumbnails are added only after frameList has been laid out, because its width sets
        // their size.
        editor.setPlaybackLoop(true);
        frameList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so each onDrawFinish call loads thumbnails once.
                frameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Each square thumbnail is one FRAME_COUNT-th of the list width, e.g. 720 px / 8 =
                // 90 px.
                final int frame_w = frameList.getWidth() / FRAME_COUNT;
                // 2 dp converted to pixels, used as the margin on two opposite sides of each
                // thumbnail.
                float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        VideoEditActivity.this.getResources().getDisplayMetrics());

                new AsyncTask<Void, PLVideoFrame, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        for (int i = 0; i < FRAME_COUNT; i++) {
                            // Frames are taken at i/8 of the duration. For 20000 ms that is 0,
                            // 2500, 5000 … 17500 ms, so the last sample falls before the end.
                            PLVideoFrame frame = mediaInfo.getVideoFrameByTime((long) (i * 1.0f / (float) FRAME_COUNT * totalDuration), true, frame_w, frame_w);
                            // Each decoded frame is passed to onProgressUpdate on the UI thread,
                            // so thumbnails appear one at a time.
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... values) {
                        super.onProgressUpdate(values);
                        PLVideoFrame frame = values[0];
                        // A null frame is skipped, so fewer than FRAME_COUNT thumbnails can
                        // appear.
                        if (frame == null)
                            return;
                        View itemView = LayoutInflater.from(VideoEditActivity.this).inflate(com.seldevo.android.R.layout.item_frame, null);
                        int rotate = frame.getRotation();
                        ImageView thumb = itemView.findViewById(com.seldevo.android.R.id.thumbnail);
                        thumb.setImageBitmap(frame.toBitmap());
                        thumb.setRotation(rotate);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb.getLayoutParams();
                        // For 90 or 270 degrees the image view is rotated, so the padding goes on
                        // the left and right; otherwise it goes on the top and bottom.
                        if (rotate == 90 || rotate == 270) {
                            params.leftMargin = params.rightMargin = (int) padding;
                        } else {
                            params.topMargin = params.bottomMargin = (int) padding;
                        }
                        thumb.setLayoutParams(params);
                        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(frame_w, frame_w);
                        frameList.addView(itemView, frameParams);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onFilterModeSelected() {
        editor.setPlaybackLoop(true);
        play();
    }

    @Override
    public void onUndoClicked() {
        if (progressView.getClips() != null && progressView.getClips().size() > 0) {//是否清空特效
            new NoticeDialog(this, "是否清空特效").setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressView.clearClips();
                    beautyKit.clearEffect();
                    showToolbar();
                    play();
                }
            }).show();
        } else {
            showToolbar();
        }
    }

    private void showToolbar() {
        // Hides the effect panel, brings back the effect, next and trim buttons, and resumes
        // preview.
        effectControlView.setVisibility(View.GONE);
        effectButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        trimButton.setVisibility(View.VISIBLE);
        play();
    }

    @Override
    public void onResetClicked() {
        showToolbar();
    }

    @Override
    public void onCameraClicked() {
        progressView.undoLastClip();
    }

    @Override
    public void onEffectPlayViewClicked(AhImageView changeSpeedButton) {

        // Same play and pause toggle as the play layout, decided by whether the overlay is shown,
        // and ignored while finishing.
        if (!isFinishing()) {
            if (binding.playView.isShown()) {
                editor.setPlaybackLoop(true);
                play();
            } else {
                pausePlayback();
            }
        }

    }


    @Override
    public void onSaveVideoSuccess(final String savedPath) {
        // On the UI thread, the two save routes split here. After onSave, the dialog is dismissed
        // and the saved file is uploaded with direction. After next, the saved path, source path,
        // clips and settings go to ReleaseVideoActivity and this screen finishes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.logWarn(className, "onSaveVideoSuccess:" + savedPath);
                if (uploadAfterSave) {
                    VideoEditActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logWarn(className, "onSaveVideoSuccess");
                            if (saveDialog != null) {
                                saveDialog.dismiss();
                            }
                        }
                    });
                    uploadView.startUpload(VideoEditActivity.this, savedPath, direction);
                } else {
                    Intent intent = new Intent(VideoEditActivity.this, ReleaseVideoActivity.class);
                    intent.putExtra("filePath", savedPath);
                    intent.putExtra("sourceVideo", videoPath);
                    // Clips are copied into editConfig just before it is put into the intent.
                    editConfig.setClips(progressView.getClips());
                    intent.putExtra("clips", editConfig);
                    intent.putExtra("direction", direction);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        // Only logs the code and dismisses the dialog; playback is not restarted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.logWarn(className, "onSaveVideoFailed:" + errorCode);
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }

            }
        });
    }

    @Override
    public void onUploadStateChanged(boolean finish) {
        uploadInProgress = finish;
    }

    @Override
    public void onSaveVideoCanceled() {

        // After a cancelled save, the preview is stopped and its surface paused. If the activity
        // is resumed, playback starts again with previewCallback and the surface resumes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveDialog.dismiss();
                stopPlayback();
                previewView.onPause();
                if (resumed) {
                    play();
                    previewView.onResume();
                }
            }
        });
    }

    @Override
    public void onProgressUpdate(final float progress) {
        Logger.logWarn(className, "onProgressUpdate:" + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (saveDialog != null) {
                    // progress is a fraction, so 0.42 becomes 42 in the dialog.
                    saveDialog.setProgress((int) (100 * progress));
                    // The dialog is shown again on each update unless paused is set. onPause and
                    // onCancel set it, so updates then dismiss the dialog.
                    if (!paused) {
                        if (!saveDialog.isShowing()) {
                            saveDialog.show();
                        }
                    } else {
                        saveDialog.dismiss();
                    }
                }
            }
        });
    }


    @Override
    public void onSave() {
        // Upload route. Playback is paused and beautyKit's surface torn down before any export.
        pausePlayback();
        beautyKit.onSurfaceDestroyed();
        uploadAfterSave = true;
        // With no clips, no filter and no music, the source file is uploaded unchanged. Otherwise
        // it is first exported through exportCallback and uploaded in onSaveVideoSuccess.
        if ((progressView.getClips() == null || progressView.getClips().size() == 0) && editConfig.getFilter() == null && (editConfig.getMusicPath() == null || editConfig.getMusicPath().equals(""))) {
            uploadView.startUpload(this, videoPath, direction);
        } else {
            if (saveDialog == null) {
                saveDialog = new SaveVideoProgressDialog(this);
                saveDialog.setCallback(this);
            }
            saveDialog.show();
            paused = false;
            editor.save(exportCallback);
        }
    }

    @Override
    public void onTrim() {
        // Same as the trim button, but without the check for a showing save dialog.
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("filePath", videoPath);
        intent.putExtra("direction", direction);
        editConfig.setClips(progressView.getClips());
        intent.putExtra("clips", editConfig);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logWarn("testre", "onResume()");
        // Sets resumed, restarts preview, resumes previewView and applies the saved volumes again.
        resumed = true;
        play();
        previewView.onResume();
        if (editor != null) {
            if (editConfig != null) {
                editor.setAudioMixVolume(editConfig.getOriginalVolume(), editConfig.getMusicVolume());
            }
        }
        // A false value here means the last upload state reported finish=false. It is set back to
        // true, and pausePlayback is handed to AppUtils.postToMain instead of running inline.
        if (!uploadInProgress) {
            uploadInProgress = !uploadInProgress;
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    pausePlayback();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // paused is set before cancelSave, so a progress update still queued dismisses the dialog
        // instead of showing it. Stopping puts status at Idle, so onResume's play() calls
        // startPlayback again.
        paused = true;
        if (editor != null) {
            editor.cancelSave();
        }
        stopPlayback();
        previewView.onPause();
        if (uploadView != null) {
            uploadView.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media file, stops the upload view, pauses any music playing through
        // MusicManager and dismisses the save dialog.
        if (mediaInfo != null) {
            mediaInfo.release();
        }
        if (uploadView != null) {
            uploadView.stop();
        }
        if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
        }

        if (saveDialog != null) {
            saveDialog.dismiss();
        }
    }

    private void play() {
        if (editor != null) {
            // Idle hands previewCallback to the editor, Paused calls editor.resumePlayback(), and both move to
            // Playing. When already Playing the editor is left alone and only the play overlay is
            // updated.
            if (status == PLShortVideoEditorStatus.Idle) {
                editor.startPlayback(previewCallback);
                status = PLShortVideoEditorStatus.Playing;
            } else if (status == PLShortVideoEditorStatus.Paused) {
                editor.resumePlayback();
                status = PLShortVideoEditorStatus.Playing;
            }
        }
        // The overlay is hidden and the panel's play button marked selected even when editor is
        // null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.playView.setVisibility(View.GONE);
                effectControlView.getEffectPlay().setSelected(true);
            }
        });
    }

    private void stopPlayback() {
        // Stops rather than pauses, and status becomes Idle, so the next play() calls
        // startPlayback.
        editor.stopPlayback();
        status = PLShortVideoEditorStatus.Idle;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.playView.setVisibility(View.VISIBLE);
                effectControlView.getEffectPlay().setSelected(false);
            }
        });
    }

    private void pausePlayback() {
        editor.pausePlayback();
        // Paused status makes the next play() call resumePlayback.
        status = PLShortVideoEditorStatus.Paused;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.playView.setVisibility(View.VISIBLE);
                effectControlView.getEffectPlay().setSelected(false);
            }
        });
    }

    private void releaseEditor() {
        // Used before export from the next button. Starting playback with a null listener and then
        // pausing replaces previewCallback, and Idle makes a later play() attach previewCallback
        // again.
        editor.startPlayback((PLVideoFilterListener) null);
        editor.pausePlayback();
        status = PLShortVideoEditorStatus.Idle;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.playView.setVisibility(View.VISIBLE);
                effectControlView.getEffectPlay().setSelected(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.seldevo.android.R.id.close:
                finish();
                break;
            case com.seldevo.android.R.id.music:
                // The current music state goes to ChooseMusicActivity, and the result comes back
                // in onActivityResult with code 201.
                Intent chooseMusicIntent = new Intent(this, ChooseMusicActivity.class);
                chooseMusicIntent.putExtra("is_play", musicSelected);
                chooseMusicIntent.putExtra("choose_music_name", musicName);
                chooseMusicIntent.putExtra("choose_music_path", musicPath);
                chooseMusicIntent.putExtra("choose_music_id", musicId);
                chooseMusicIntent.putExtra("choose_music_progress", musicProgress);
                chooseMusicIntent.putExtra("choose_music_duration", musicDuration);
                startActivityForResult(chooseMusicIntent, 201);
                break;
            case com.seldevo.android.R.id.volume:
                // Volume needs music. The side buttons hide while the dialog is open and return in
                // its dismiss listener. The dialog is built once, so it reads its first volumes
                // from editConfig only on the first open.
                if (chooseMusic.hasMusic()) {
                    effectButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    trimButton.setVisibility(View.GONE);
                    if (volumeDialog == null) {
                        volumeDialog = new VolumeControlDialog(this);
                        volumeDialog.setOriginalVolume(editConfig.getOriginalVolume());
                        volumeDialog.setMusicVolume(editConfig.getMusicVolume());

                        volumeDialog.setVolumeChangeListener(this);
                        volumeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                                effectButton.setVisibility(View.VISIBLE);
                                nextButton.setVisibility(View.VISIBLE);
                                trimButton.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    volumeDialog.show();
                } else {
                    ToastUtils.getInstance().showToast("请先选择音乐");
                }
                break;
            case com.seldevo.android.R.id.next:
                uploadAfterSave = false;
                // Duration is checked in ms against minDurationMs and in whole seconds against
                // maxSeconds. With a 30 s limit, 30900 ms gives 30 and passes, while 31000 ms
                // gives 31 and opens tooLongDialog.
                if (editor.getDurationMs() < minDurationMs) {
                    ToastUtils.getInstance().showToast(minDurationMessage);
                    break;
                } else if (editor.getDurationMs() / 1000 > this.maxSeconds) {
                    if (tooLongDialog == null) {
                        tooLongDialog = new VideoTooLongDialog(this);
                        tooLongDialog.setListener(this);
                    }
                    tooLongDialog.showTooLong(maxSeconds);
                    break;
                }
                if (saveDialog == null) {
                    saveDialog = new SaveVideoProgressDialog(this);
                    saveDialog.setCallback(this);
                }
                // The dialog is reset and shown. releaseEditor and onSurfaceDestroyed drop the
                // preview path, and paused is cleared so progress keeps the dialog up. The saved
                // filter level is applied before editor.save renders through exportCallback.
                saveDialog.resetProgress();
                saveDialog.show();
                releaseEditor();
                beautyKit.onSurfaceDestroyed();
                paused = false;
                beautyKit.onFilterLevelSelected(editConfig.getFilterLevel());
                editor.save(exportCallback);
                break;
            case com.seldevo.android.R.id.trim:
                // Trim is ignored while a save dialog is showing.
                if (saveDialog != null && saveDialog.isShowing()) {
                    break;
                }
                Intent intent = new Intent(this, VideoTrimActivity.class);
                intent.putExtra("filePath", videoPath);
                intent.putExtra("direction", direction);
                editConfig.setClips(progressView.getClips());
                intent.putExtra("clips", editConfig);
                startActivity(intent);
                finish();
                break;
            case com.seldevo.android.R.id.effect:
                // Opens the effect panel and hides the other buttons until showToolbar runs.
                effectControlView.setVisibility(View.VISIBLE);
                effectButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                trimButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * This and tooLongDialog are created the first time onClick needs them and reused afterwards.
     */
    private VolumeControlDialog volumeDialog;
    private VideoTooLongDialog tooLongDialog;

}
