/*
 * Plays one video in a TextureView with a play icon, a progress bar, a blurred cover and a preview
 * image on top. Callers set the source with setVideoSource or setVideoPath, and then
 * onSurfaceTextureAvailable or play() creates the player. Creation gets a player from
 * PlayerManager keyed by the path, registers this view as all five player listeners, binds a new
 * Surface, and then either prepares the player or resumes it. playRequested records whether the
 * caller still wants playback, so a player that finishes preparing starts only if play() came
 * first and nothing has cleared the flag since. Frame callbacks drive the progress bar and the
 * one-time threshold listener, and size and texture callbacks keep the video scaled to fit inside
 * the view.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldevo.android.R;
import com.seldevo.android.util.BlurTransformation;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PlayerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.lang.ref.WeakReference;

/**
 * 视频播放区域
 */

public class VideoFrameLayout extends FrameLayout implements TextureView.SurfaceTextureListener, PLOnErrorListener,
        PLOnInfoListener, PLOnPreparedListener, PLOnVideoFrameListener, PLOnVideoSizeChangedListener {

    private final String TAG = "VideoFrameLayout";

    private TextureView textureView;
    private ProgressBar loadingProgress;
    private ImageView playIcon;
    /**
     * scrubCover shows the blurred copy of the preview and starts hidden; previewView shows the
     * plain copy; setPreView loads both.
     */
    private ImageView scrubCover, previewView;
    // 播放器
    private CustomMediaPlayer player;
    // 视频播放监听
    private PlaybackListener playbackListener;
    /**
     * Taken once in initViews; setPreView and release hand their referents to Glide, while the
     * strong fields above keep the views reachable.
     */
    private WeakReference<ImageView> previewRef;
    private WeakReference<ImageView> scrubCoverRef;
    /**
     * Passed to each player when it is created; stays null if only setVideoPath is used.
     */
    private Integer videoId;
    // 播放位置阈值（毫秒），达到后回调一次监听
    private long completionThreshold = 10000;
    /**
     * Set to false after the first threshold callback and never set back to true here, so the
     * listener fires at most once per instance, even though the player loops.
     */
    private boolean thresholdPending = true;
    private boolean playbackStarted = false;
    /**
     * Set by play() and cleared by pause, seekTo, release and texture destruction; onPrepared and
     * onSurfaceTextureAvailable start playback only while it is true.
     */
    private boolean playRequested = false;
    /**
     * The texture last reported as available, or null after destruction; without it, play() cannot
     * create a player and only records the request.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * The Surface currently given to the player; newSurface releases it before it makes the next
     * one.
     */
    private Surface videoSurface;

    /**
     * Read only when a player is created, so a later change takes effect only after release() and
     * re-creation.
     */
    private String videoPath;
    // 当前播放器创建时使用的路径
    private String playerPath;

    public VideoFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and added first because initViews looks up its child ids through
     * findViewById on this frame.
     */
    public VideoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View surfaceView = LayoutInflater.from(context).inflate(R.layout.layout_video_surface, null);
        addView(surfaceView);
        initViews();
    }

    @Override
    public boolean onError(int errorCode) {
        // Errors change no state here: the play icon and playRequested keep their values.
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        updateVideoTransform();
    }

    @Override
    public void onPrepared(int i) {
        // Reached after prepareAsync. If play() has not been called, the prepared player waits,
        // and a later play() starts it directly because it is no longer null or released.
        if (playRequested) {
            requestAudioFocus(true);
            player.start();
            playIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onVideoFrameAvailable(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        // The progress bar shows a percentage of the duration; for example, 2500 ms into a 10000
        // ms clip gives 25. A duration of 0 or less skips the update, which also avoids a division
        // by zero.
        long duration = player.getDuration();
        if (duration > 0) {
            loadingProgress.setProgress((int) (player.getCurrentPosition() * 100 / duration));
        }
        // Checked only while a listener is set; with the default of 10000 ms, the first frame at
        // or after 10 s fires onThresholdReached.
        if (thresholdPending) {
            if (playbackListener != null) {
                if (player.getCurrentPosition() >= completionThreshold) {
                    playbackListener.onThresholdReached();
                    thresholdPending = false;
                }
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // Every code other than 3 is ignored.
        switch (what) {
            case 3:
                // 隐藏播放按钮
                playIcon.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept so that play() can bind this texture later if it creates the player itself.
        surfaceTexture = surface;
        // videoPath and videoId are read at this point, so the source must be set before the
        // TextureView first becomes available.
        if (player == null || player.isReleased()) {
            // A new player is fetched only when none exists or the old one was released, so a live
            // player keeps its original path, id and listeners.
            player = PlayerManager.getInstance().getPlayer(videoPath);
            playerPath = videoPath;
            player.setVideoId(videoId);
            player.setLooping(true);
            player.setOnVideoSizeChangedListener(this);
            player.setOnPreparedListener(this);
            player.setOnVideoFrameListener(this);
            player.setOnInfoListener(this);
            player.setOnErrorListener(this);
        }
        // 先将播放器内部的渲染关联置空，再关联当前surface
        player.setSurface(null);
        // newSurface releases the previous Surface, so each texture change leaves at most one
        // Surface alive.
        player.setSurface(newSurface(surface));
        // A position of 0 or less means the player has not played yet, so it is prepared and
        // onPrepared decides whether to start. A positive position means it already has content,
        // for example a reused player or a recreated texture, so it resumes at once if playback
        // was requested.
        if (player.getCurrentPosition() <= 0) {
            player.prepareAsync();
        } else {
            if (playRequested) {
                requestAudioFocus(true);
                player.start();
                playIcon.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateVideoTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Losing the texture cancels any pending play request and detaches the player so it stops
        // rendering into it. Returning true lets the TextureView release the SurfaceTexture
        // itself.
        playRequested = false;
        surfaceTexture = null;
        if (player != null && !player.isReleased()) {
            player.pause();
            player.setSurface(null);
            playIcon.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // The transform is recomputed on every new frame, as well as on size changes.
        updateVideoTransform();
    }

    private void initViews() {
        textureView = findViewById(R.id.tuv_video);
        loadingProgress = findViewById(R.id.pb_video);
        playIcon = findViewById(R.id.iv_play);
        scrubCover = findViewById(R.id.iv_scrub_cover);
        previewView = findViewById(R.id.iv_preview);
        textureView.setSurfaceTextureListener(this);
        previewRef = new WeakReference<>(previewView);
        // 显示图片区域
        scrubCoverRef = new WeakReference<>(scrubCover);
        // 默认隐藏播放器中模糊图片区域
        scrubCover.setVisibility(View.GONE);
    }

    /**
     * By default the TextureView stretches the frame to the view size; this matrix undoes the
     * stretch and fits the video inside the view, centred. For a 1080x1920 view and 1920x1080
     * video: translate (-420, 420), prescale (1.78, 0.5625) to restore the video size, then sx
     * 0.5625 is smaller than sy 1.78, so scaling by 0.5625 about the centre gives 1080x607.5 with
     * bars above and below.
     */
    private void updateVideoTransform() {
        if (player == null || player.isReleased()) {
            return;
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        float sx, sy;
        sx = (float) getWidth() / (float) videoWidth;
        sy = (float) getHeight() / (float) videoHeight;
        Matrix matrix = new Matrix();
        // first translate
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        // second scale
        matrix.preScale((float) videoWidth / (float) getWidth(), (float) videoHeight / (float) getHeight());
        // third scale
        if (sx >= sy) {
            matrix.postScale(sy, sy, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.postScale(sx, sx, getWidth() / 2, getHeight() / 2);
        }
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    /**
     * Loads the same url twice: a blurred copy through BlurTransformation(25, 10) into the cover,
     * and a plain copy at high priority into the preview. dontAnimate shows each image without a
     * transition.
     */
    public void setPreView(String url) {
        // 设置模糊图
        Glide.with(getContext())
                .asDrawable()
                .load(url)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .transform(new BlurTransformation(25, 10)))
                .into(scrubCoverRef.get());
        // 设置预览图
        Glide.with(getContext())
                .asDrawable()
                .load(url)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .priority(Priority.HIGH))
                .into(previewRef.get());
    }

    /**
     * 设置视频播放路径
     *
     * @param path 视频路径
     */
    public void setVideoPath(String path) {
        // Unlike setVideoSource, this leaves videoId as it was. A live player keeps its old
        // source until it is released.
        Logger.logWarn("VideoFrameLayout", "setVideoPath");
        videoPath = path;
        // The texture is shown here so that it can be drawn and produce its SurfaceTexture, which
        // leads to player creation.
        textureView.setVisibility(VISIBLE);
    }

    /**
     * 设置视频源
     *
     * @param videoId 传给播放器的编号
     * @param videoPath     视频的播放路径
     */
    public void setVideoSource(Integer videoId, String videoPath) {
        // Both values are read only at the next player creation, so set them before the texture
        // first becomes available.
        this.videoId = videoId;
        this.videoPath = videoPath;
        textureView.setVisibility(VISIBLE);
    }

    /**
     * With a live player, playback starts at once. Otherwise, without a texture, only the request
     * is recorded and onSurfaceTextureAvailable acts on it later. With a texture, the same
     * creation steps as onSurfaceTextureAvailable run here.
     */
    public void play() {
        playRequested = true;
        if (player != null && !player.isReleased()) {
            requestAudioFocus(true);
            player.start();
            playIcon.setVisibility(GONE);
        } else {
            if (surfaceTexture == null) {
                return;
            }
            player = PlayerManager.getInstance().getPlayer(videoPath);
            playerPath = videoPath;
            player.setVideoId(videoId);
            player.setLooping(true);
            player.setOnVideoSizeChangedListener(this);
            player.setOnPreparedListener(this);
            player.setOnVideoFrameListener(this);
            player.setOnInfoListener(this);
            player.setOnErrorListener(this);
            // 先将播放器内部的渲染关联置空，再关联当前surface
            player.setSurface(null);
            player.setSurface(newSurface(surfaceTexture));
            if (player.getCurrentPosition() <= 0) {
                player.prepareAsync();
            } else {
                if (playRequested) {
                    requestAudioFocus(true);
                    player.start();
                    playIcon.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Clearing the request also stops a prepare that is still in progress from auto-starting in
     * onPrepared.
     */
    public void pause() {
        playRequested = false;
        if (player != null && !player.isReleased()) {
            player.pause();
            if (playIcon.getVisibility() != VISIBLE) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 暂停播放并跳转至指定位置
     *
     * @param timeMs 跳转位置（毫秒）
     */
    public void seekTo(long timeMs) {
        // The player is left paused at timeMs, and any pending request is cleared, so a later
        // onPrepared does not start playback.
        playRequested = false;
        if (player != null && !player.isReleased()) {
            player.pauseAndSeek(timeMs);
            if (playIcon.getVisibility() != VISIBLE) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 释放图片加载和播放器
     */
    public void release() {
        // Glide is cleared only when the context is not an Activity that is finishing, which
        // avoids calling Glide.with on an Activity that is going away.
        playRequested = false;
        if (getContext() != null) {
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing()) {
                    Glide.with(getContext()).clear(previewRef.get());
                    Glide.with(getContext()).clear(scrubCoverRef.get());
                }
            } else {
                Glide.with(getContext()).clear(previewRef.get());
                Glide.with(getContext()).clear(scrubCoverRef.get());
            }
        }
        if (player != null && !player.isReleased()) {
            // The player is released by the path it was created with, not by the current
            // videoPath, which may have changed since.
            PlayerManager.getInstance().releasePlayer(playerPath);
            if (!playIcon.isShown()) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    public boolean isPlaying() {
        if (player != null && !player.isReleased()) {
            return player.isPlaying();
        }
        return false;
    }

    public void showScrubCover() {
        scrubCover.setVisibility(View.VISIBLE);
    }

    public void hideScrubCover() {
        scrubCover.setVisibility(View.GONE);
    }

    public void setOnVideoPlaybackListener(final PlaybackListener listener) {
        playbackListener = listener;
    }

    /**
     * Requests transient focus on the music stream, or abandons focus when the argument is false,
     * with a null listener, so focus loss is never observed here. Returns whether the system
     * granted the request. This class only ever passes true.
     */
    public boolean requestAudioFocus(boolean request) {
        AudioManager manager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        boolean accepted = false;
        if (request) {
            accepted = manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) ==
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            accepted = manager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return accepted;
    }

    /**
     * Receives one call, the first time the playback position reaches completionThreshold.
     */
    public interface PlaybackListener {
        void onThresholdReached();
    }

    /**
     * A new Surface on the texture. The one made before is released, so each texture change
     * leaves no Surface behind.
     */
    private Surface newSurface(SurfaceTexture texture) {
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = new Surface(texture);
        return videoSurface;
    }
}
