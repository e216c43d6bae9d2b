/*
 * Plays a looping video onto a TextureView, with a play icon, a progress bar, a blurred cover and
 * a preview image drawn on top. The player comes from PlayerManager by path. It is created either
 * when the texture becomes available or when startPlayback runs while a texture is kept; whichever
 * happens second reuses the live player. playWanted records whether the caller wants playback, so
 * a finished prepare or a late texture starts the player only while it is set. Pause, seek, stop
 * and texture loss clear it. Taps arriving through the base layout either pause playback or go to
 * AreaClickListener.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.seldevo.android.R;
import com.seldevo.android.util.BlurTransformation;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PlayerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.lang.ref.WeakReference;

public class VideoPlayerLayout extends DoubleLikeLayout implements TextureView.SurfaceTextureListener, PLOnErrorListener, PLOnInfoListener, PLOnPreparedListener, PLOnVideoFrameListener, PLOnVideoSizeChangedListener {

    private final String tag = "VideoRelativeLayout";
    private ProgressBar progressBar;
    private TextureView textureView;
    private ImageView playIcon;
    private FrameLayout scaleLayout;
    private ImageView scrubCover;
    private ImageView previewView;
    private AreaClickListener areaClickListener;

    private String videoPath;
    // 当前播放器创建时使用的路径
    private String playerPath;
    private Integer videoId;
    /**
     * Set in onSurfaceTextureAvailable and cleared when the texture is destroyed. startPlayback
     * can create a player only while this is non-null.
     */
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;
    private CustomMediaPlayer player;
    /**
     * The default of 0 means setVideoAreaHeight accepts any non-negative height until
     * setMinVideoAreaHeight is called.
     */
    private int minAreaHeight;

    public VideoPlayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.relayout_video_surface, null);
        addView(view);
        bindViews();
    }

    /**
     * Compared with player.getCurrentPosition() on each frame, so it is in the player's position
     * units.
     */
    private long triggerPosition = 5000;
    private PlaybackListener playbackListener;

    // 自定义回调接口
    public interface PlaybackListener{
        void onTriggerPosition();
    }

    /**
     * Starts true and is only ever cleared, never reset, so onTriggerPosition fires at most once
     * for the life of this view, even across loops or a new video path.
     */
    private boolean triggerPending = true;

    @Override
    public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int rotateDegree, long timeMillisecond) {
        // The progress is a percentage. For example, position 3000 of duration 12000 gives
        // 100*3000/12000 = 25. The multiply comes before the divide so integer division does not
        // round small ratios down to 0. A duration of 0 or less is skipped, which avoids dividing
        // by zero before the duration is known.
        long duration = player.getDuration();
        if (duration > 0) {
            progressBar.setProgress((int) (100 * player.getCurrentPosition() / duration));
        }

        // 播放到触发位置时只回调一次
        if (triggerPending && playbackListener != null && player.getCurrentPosition() >= triggerPosition) {
            // If a listener is registered after the position has passed the trigger, it still
            // fires on the next frame, because the flag is still pending and the comparison is "at
            // or past".
            playbackListener.onTriggerPosition();
            triggerPending = false;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        updateVideoLayout();
    }

    public void setOnVideoPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }
    @Override
    public void onInfo(int what, int extra) {
        // Only info code 3 hides the play icon; every other code is ignored.
        if (what == 3) {
            playIcon.setVisibility(GONE);
        }
    }

    private WeakReference<ImageView> previewRef;

    public void setMinVideoAreaHeight(int height) {
        this.minAreaHeight = height;
    }

    /**
     * Heights below the minimum are dropped without notice. Layout params change only when the
     * height actually differs. The width is copied from this view's current width, which is 0
     * before the first layout pass. The cast requires scaleLayout's parent to be a RelativeLayout.
     * The video transform is not recomputed here; it catches up on the next texture update.
     */
    public void setVideoAreaHeight(int height) {
        if (height < minAreaHeight) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scaleLayout.getLayoutParams();
        if (layoutParams != null && layoutParams.height != height) {
            layoutParams.width = getWidth();
            layoutParams.height = height;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            scaleLayout.setLayoutParams(layoutParams);
        }
    }

    public void setOnVideoAreaClickListener(AreaClickListener listener) {
        this.areaClickListener = listener;
    }

    private WeakReference<ImageView> scrubCoverRef;

    @Override
    public void onDoubleTap() {
        Logger.logWarn("DListener", "VideoRelativeLayout onDoubleClick()");
        if (areaClickListener != null) {
            areaClickListener.onDoubleClick();
        }
    }

    @Override
    public void onSingleTap() {
        Logger.logWarn("DListener", "VideoRelativeLayout onSingleClick()");
        // While a video is playing, a tap only pauses it. The listener's single click fires only
        // when nothing is playing.
        if (isPlaying()) {
            pausePlayback();
        } else if (areaClickListener != null) {
            areaClickListener.onSingleClick();
        }
    }

    public interface AreaClickListener {
        void onSingleClick();
        void onDoubleClick();
    }

    private String previewUrl;

    private boolean sizeReady = false;

    @Override
    public void onPrepared(int i) {
        Logger.logWarn(tag, "onPrepared==" + player.getCurrentPosition());
        Logger.logWarn(tag, "onPrepared==播放地址为" + videoPath);

        // The player starts only if playWanted is still set. A pause, seek or stop between
        // prepareAsync and this callback therefore leaves the video paused.
        if (playWanted) {
            setAudioFocus(true);
            player.start();
            playIcon.setVisibility(GONE);
        }

    }

    private boolean playWanted = false;

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateVideoLayout();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = null;
        playWanted = false;
        if (player != null && !player.isReleased()) {
            player.pause();
            player.setSurface(null);
            playIcon.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onError(int i) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // TextureView calls this for every new frame, so the transform is recomputed per frame.
        // That is how a height set through setVideoAreaHeight reaches the picture.
        updateVideoLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Logger.logWarn(tag, "onSurfaceTextureAvailable" + videoPath);
        this.surfaceTexture = surface; //保存SurfaceTexture
        // A player is fetched only when there is no live one. Otherwise the existing player, which
        // may still hold an older path, is reused and only gets the new surface. This setup
        // matches the one in startPlayback; keep the two in step when changing listeners or
        // looping.
        if (player == null || player.isReleased()) {
            player = PlayerManager.getInstance().getPlayer(videoPath);
            // stopPlayback releases by this path, so it must be the path the player was fetched
            // with, not whatever videoPath becomes later.
            playerPath = videoPath;
            player.setVideoId(videoId);
            player.setLooping(true);
            player.setOnVideoSizeChangedListener(this);
            player.setOnPreparedListener(this);
            player.setOnVideoFrameListener(this);
            player.setOnInfoListener(this);
            player.setOnErrorListener(this);
        }
        // 设置video
        player.setSurface(null);
        player.setSurface(newSurface(surface));

        // A position of 0 or less counts as not yet started, so prepareAsync runs and onPrepared
        // decides whether to start. A positive position resumes directly if playback is wanted.
        if (player.getCurrentPosition() <= 0) {
            player.prepareAsync();
        } else if (playWanted) {
            setAudioFocus(true);
            player.start();
            playIcon.setVisibility(GONE);
        }
    }

    private void bindViews() {
        textureView = (TextureView) findViewById(R.id.tuv_video);
        progressBar = (ProgressBar) findViewById(R.id.pb_video);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        scrubCover = (ImageView) findViewById(R.id.iv_scrub_cover);
        previewView = (ImageView) findViewById(R.id.iv_preview);
        scaleLayout = (FrameLayout) findViewById(R.id.fl_scale);

        textureView.setSurfaceTextureListener(this);
        previewRef = new WeakReference<ImageView>(previewView);
        scrubCoverRef = new WeakReference<ImageView>(scrubCover);
    }

    private void updateTextureTransform() {
        if (player == null) {
            return;
        }
        if (player.isReleased()) {
            return;
        }

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();

        float scaleXWithView = getWidth() * 1.0f / videoWidth;
        float scaleYWithView = getHeight() * 1.0f / videoHeight;

        Matrix transform = new Matrix();
        transform.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        transform.preScale(videoWidth * 1.0f / getWidth(), videoHeight * 1.0f / getHeight());

        if (scaleXWithView >= scaleYWithView) {
            transform.postScale(scaleYWithView, scaleYWithView, getWidth() / 2, getHeight() / 2);
        } else {
            transform.postScale(scaleXWithView, scaleXWithView, getWidth() / 2, getHeight() / 2);
        }
        textureView.setTransform(transform);
        textureView.postInvalidate();
    }

    private void updateVideoLayout() {
        // Fits the video inside scaleLayout's layout-param size while keeping the aspect ratio.
        // preScale undoes TextureView's default stretch of the frame to its bounds. preTranslate
        // centres the video, and postScale applies the smaller of the two fit ratios about the
        // area's centre. For example, an area of 1080x600 and a video of 720x1280 give ratios 1.5
        // and 0.469; the smaller one, 0.469, yields about 338x600. The method reads the layout
        // params, not the measured size.
        if (player == null) {
            return;
        }
        if (player.isReleased()) {
            return;
        }

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();

        float scaleXWithView = scaleLayout.getLayoutParams().width * 1.0f / videoWidth;
        float scaleYWithView = scaleLayout.getLayoutParams().height * 1.0f / videoHeight;

        Matrix transform = new Matrix();
        transform.preTranslate((getWidth() - videoWidth) / 2, (scaleLayout.getLayoutParams().height - (float) videoHeight) / 2.0f);
        transform.preScale((videoWidth * 1.0f / scaleLayout.getLayoutParams().width), (videoHeight * 1.0f / scaleLayout.getLayoutParams().height));

        if (scaleXWithView >= scaleYWithView) {
            transform.postScale(scaleYWithView, scaleYWithView, scaleLayout.getLayoutParams().width / 2, scaleLayout.getLayoutParams().height / 2);
        } else {
            transform.postScale(scaleXWithView, scaleXWithView, scaleLayout.getLayoutParams().width / 2, scaleLayout.getLayoutParams().height / 2);
        }

        textureView.setTransform(transform);
        textureView.postInvalidate();
    }

    public void setPreView(String url) {
        // A null URL leaves both images and previewUrl unchanged. The stored URL lets
        // onAttachedToWindow reload after the detach cleanup.
        if (url != null) {
            previewUrl = url;
            // The same URL is loaded twice. A 200x200 blurred copy goes into the scrub cover and a
            // high-priority copy into the preview. Both skip the memory cache and use the disk
            // cache.
            Glide.with(getContext()).asDrawable().load(url)
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate().override(200, 200).transform(new BlurTransformation(20, 10)).skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(scrubCoverRef.get());
            Glide.with(getContext()).asDrawable().load(url)
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate().priority(Priority.HIGH).skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(previewRef.get());
        }
    }

    public void setVideoPath(String path) {
        // Only stores the path and makes the texture visible. A live player keeps the path it was
        // created with until it is released.
        Logger.logWarn(tag, "setVideoPath");
        textureView.setVisibility(VISIBLE);
        videoPath = path;
    }

    /**
     * The id is kept and passed to setVideoId. The path and id only take effect
     * when a new player is created, not on a live one.
     */
    public void setVideoSource(Integer videoId, String path) {
        Logger.logWarn(tag, "setVideoPath");
        textureView.setVisibility(VISIBLE);
        this.videoId = videoId;
        videoPath = path;
    }

    public void startPlayback() {
        // Set first, so that even without a player or texture the wish to play survives.
        // onSurfaceTextureAvailable then prepares the player, and onPrepared starts it.
        playWanted = true;
        if (player != null && !player.isReleased()) {
            setAudioFocus(true);
            player.start();
            Logger.logWarn(tag, "start==mPlayIcon.isShown()==" + playIcon.isShown());
            Logger.logWarn(tag, "播放地址为" + videoPath);
            playIcon.setVisibility(GONE);
        } else {
            // Without a kept texture nothing more happens here; the texture callback finishes the
            // work later. playWanted is already true in this branch, so a player with a positive
            // position resumes at once.
            if (surfaceTexture != null) {
                player = PlayerManager.getInstance().getPlayer(videoPath);
                playerPath = videoPath;
                player.setVideoId(videoId);
                player.setLooping(true);
                player.setOnVideoSizeChangedListener(this);
                player.setOnPreparedListener(this);
                player.setOnVideoFrameListener(this);
                player.setOnInfoListener(this);
                player.setOnErrorListener(this);
                // 设置video
                player.setSurface(null);
                player.setSurface(newSurface(surfaceTexture));
                if (player.getCurrentPosition() <= 0) {
                    player.prepareAsync();
                } else if (playWanted) {
                    setAudioFocus(true);
                    player.start();
                    playIcon.setVisibility(GONE);
                }


            }
        }
    }

    public void pausePlayback() {
        // This is cleared even when no player is live, so a prepare still pending will not start
        // playback on its own.
        playWanted = false;

        if (player != null && !player.isReleased()) {
            player.pause();
            if (playIcon.getVisibility() != VISIBLE) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    public void seekTo(long seekPosition) {
        // pauseAndSeek leaves the video paused at the new position, and playWanted is cleared, so
        // startPlayback is needed to continue.
        playWanted = false;

        if (player != null && !player.isReleased()) {
            player.pauseAndSeek(seekPosition);
            if (playIcon.getVisibility() != VISIBLE) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    public void stopPlayback() {
        playWanted = false;

        if (player != null && !player.isReleased()) {
            // The player field is kept after the release. Later calls treat it as gone only
            // through isReleased() and fetch a fresh player.
            PlayerManager.getInstance().releasePlayer(playerPath);
            if (!playIcon.isShown()) {
                playIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Set on every detach and never cleared, so every attach after the first detach reloads the
     * preview images.
     */
    private boolean reattachPending = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.logWarn(tag, "onAttachedToWindow");
        if (reattachPending) {
            // *恢复预览
            setPreView(previewUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        reattachPending = true;
        Logger.logWarn(tag, "onDetachedFromWindow");

        // Both Glide requests are cleared when the context is not an Activity or the Activity is
        // not finishing. onAttachedToWindow restores the images from previewUrl.
        textureView.destroyDrawingCache();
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
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        Logger.logWarn(tag, "destroyDrawingCache");
    }

    public boolean isPlaying() {
        // Without a live player this reports false, so onSingleTap goes to the listener.
        if (player != null && !player.isReleased()) {
            return player.isPlaying();
        }
        return false;
    }

    public void showScrubCover() {

        scrubCover.setVisibility(VISIBLE);
    }

    public void hideScrubCover() {

        scrubCover.setVisibility(View.GONE);
    }

    /**
     * 请求或释放音频焦点
     */
    public boolean setAudioFocus(boolean focusGet) {
        // Requests transient focus on the music stream with a null listener, so this view is never
        // told when it loses focus. The result is true only when the request is granted.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        boolean isSuccess = false;
        if (focusGet) {//获取焦点。
            isSuccess = (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC/*音乐*/, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {//释放焦点。
            isSuccess = (audioManager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        return isSuccess;
    }

    /**
     * A new Surface on the texture. The one made before is released, so each texture change
     * leaves no Surface behind.
     */
    private Surface newSurface(SurfaceTexture texture) {
        // The old Surface is released only here, not when the texture is destroyed, so it stays
        // alive until the next texture arrives.
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = new Surface(texture);
        return videoSurface;
    }
}
