/*
 * PLMediaPlayer subclass that keeps its own released and playing flags, counts plays, and reports
 * a view once playback passes five seconds. It registers itself with the base player as the
 * completion, info and video-frame listener, updates its own state, then passes each event to the
 * listener the caller set. After release, pause, start and prepareAsync do nothing, isPlaying
 * returns false and getPlayerState returns DESTROYED. The view report goes to the VideoIdCallback
 * if one is set; otherwise it is sent as a viewCount request, whose disposable is disposed on
 * release.
 */
package com.seldevo.android.view.widget;

import android.content.Context;

import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PlayerState;

import io.reactivex.disposables.CompositeDisposable;

public class CustomMediaPlayer extends PLMediaPlayer implements PLOnCompletionListener, PLOnInfoListener, PLOnVideoFrameListener {

    /**
     * Created the first time a view is reported, and disposed in release.
     */
    private CompositeDisposable disposables;

    private PLOnCompletionListener completionListener;
    private PLOnInfoListener infoListener;
    private PLOnVideoFrameListener frameListener;

    /**
     * Goes up on each completion and on info code 8088, and is set back to 0 on release.
     */
    private int playCount;

    private boolean released = false;
    private boolean playing = false;
    /**
     * Lets the five-second report fire once per prepare; prepareAsync and release clear it.
     */
    private boolean frameCallbackDone = false;
    private Integer videoId;

    private VideoIdCallback videoIdCallback;

    public CustomMediaPlayer(Context context) {
        super(context);
        released = false;
        playing = false;
        frameCallbackDone = false;
        playCount = 0;
    }

    public CustomMediaPlayer(Context context, AVOptions AVOpts) {
        super(context, AVOpts);
        released = false;
        playing = false;
        frameCallbackDone = false;
        playCount = 0;
    }

    @Override
    public void release() {
        // pause runs before released is set to true, because once it is true the guard in pause
        // would skip it.
        pause();
        super.release();
        released = true;
        playing = false;
        frameCallbackDone = false;
        playCount = 0;
        if (disposables != null) disposables.dispose();
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public boolean isPlaying() {
        return !released && playing;
    }

    @Override
    public PlayerState getPlayerState() {
        return released ? PlayerState.DESTROYED : super.getPlayerState();
    }

    @Override
    public void pause() {
        if (released) return;
        super.pause();
        playing = false;
    }

    /**
     * Seeks while paused, and playing stays false, so isPlaying returns false afterwards.
     */
    public void pauseAndSeek(long ms) {
        if (released) return;
        super.pause();
        seekTo(ms);
        playing = false;
    }

    @Override
    public void start() {
        if (released) return;
        super.start();
        playing = true;
    }

    @Override
    public void prepareAsync() {
        if (released) return;
        super.prepareAsync();
        playing = false;
        frameCallbackDone = false;
    }

    @Override
    public void setOnVideoFrameListener(PLOnVideoFrameListener frameListener) {
        this.frameListener = frameListener;
        // The player registers itself, so frame events go through onVideoFrameAvailable before
        // reaching the stored listener. Passing null still leaves this player registered.
        super.setOnVideoFrameListener(this);
    }

    @Override
    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.completionListener = listener;
        super.setOnCompletionListener(this);
    }

    @Override
    public void setOnInfoListener(PLOnInfoListener listener) {
        this.infoListener = listener;
        super.setOnInfoListener(this);
    }

    @Override
    public void onVideoFrameAvailable(byte[] bytes, int size, int width, int height, int format, long ts) {
        // once five seconds have been played, report the view (or hand the id to the callback)
        if (!frameCallbackDone && getCurrentPosition() >= 5000) {
            frameCallbackDone = true;
            // With no callback, the view goes out as a viewCount request and both of its results
            // are ignored. With a callback, the id is handed over instead. A null id skips both,
            // but frameCallbackDone stays true until the next prepareAsync.
            if (videoIdCallback == null && videoId != null) {
                if (disposables == null) disposables = new CompositeDisposable();
                disposables.add(RxHelper.subscribe(ApiClient.getTokenService().viewCount(videoId, (String) null),
                        new FailureListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> response) {}

                    @Override
                    public void onFailure(Response response) {}
                }));
            } else if (videoIdCallback != null && videoId != null) {
                videoIdCallback.onVideoId(videoId);
            }
        }
        // The caller's frame listener gets every frame, including those before five seconds.
        if (frameListener != null) {
            frameListener.onVideoFrameAvailable(bytes, size, width, height, format, ts);
        }
    }

    @Override
    public void onCompletion() {
        // The state is updated before the caller's listener runs, so the listener sees playing as
        // false.
        playCount++;
        playing = false;
        if (completionListener != null) completionListener.onCompletion();
    }

    @Override
    public void onInfo(int what, int extra) {
        // info code 8088 also counts as another play
        if (what == 8088) {
            playCount++;
        }
        if (infoListener != null) {
            infoListener.onInfo(what, extra);
        }
    }

    /**
     * A callback replaces the network report; setting a null callback with an id brings the report
     * back.
     */
    public void setVideoIdCallback(VideoIdCallback callback, Integer videoId) {
        videoIdCallback = callback;
        this.videoId = videoId;
    }
    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public interface VideoIdCallback {

        void onVideoId(Integer id);

    }

}
