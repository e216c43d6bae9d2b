/*
 * Publishes a recorded video as a chain of asynchronous steps, each started from the previous
 * step's success callback. publish stores the draft, locks the release button and requests a cover
 * upload token. Then it uploads the cover, requests a video token, uploads the video while showing
 * progress, and submits the release to the server. Every failure or unauthorized branch ends in
 * unlockRelease, which pauses the uploader and resets both views. Network subscriptions are added
 * to the activity's disposables, and the releaseVideo field is the state shared by all steps.
 */
package com.seldevo.android.presenter;

import android.content.Intent;
import android.net.Uri;

import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ReleaseVideoBinding;
import com.seldevo.android.entity.ReleaseVideo;
import com.seldevo.android.entity.Token;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.FileUtil;
import com.seldevo.android.util.QiniuUploader;
import com.seldevo.android.util.ToastUtils;

import java.io.File;

/**
 * 发布工具类
 */

public class ReleasePublisher {

    /**
     * Supplies the disposables collection that holds each request subscription, and is used to
     * send the media-scan broadcast and to finish after success.
     */
    private BaseActivity activity;

    /**
     * Holds the release button, the cancelRelease progress view and the saveVideo checkbox that
     * this chain reads and updates.
     */
    private ReleaseVideoBinding binding;

    /**
     * Set by publish and filled in as the chain runs: cover_img comes from the cover upload and
     * key from the video upload, and submitRelease then sends both.
     */
    private ReleaseVideo releaseVideo;

    public ReleasePublisher(BaseActivity activity, ReleaseVideoBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void publish(ReleaseVideo releaseVideo) {
        // The draft must be stored before anything else, because each later step reads and writes
        // this field instead of receiving it as a parameter.
        this.releaseVideo = releaseVideo;
        lockRelease();
        requestUploadToken();
    }

    /**
     * ---------------------------------------------
     * 请求上传凭证
     * ---------------------------------------------
     */
    private void requestUploadToken() {
        // Step one of the chain, so only a successful token response leads on to the cover upload.
        activity.disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().getCoverToken(), new UnauthorizedListener<Response<Token>>() {
                    @Override
                    public void onResult(Response<Token> response) {
                        // The token's key and upload token are passed straight to the cover
                        // upload; the response is expected to carry data here.
                        uploadCover(response.data);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // Posts the unauthorized response on the bus for a subscriber elsewhere to
                        // handle, then unlocks so the user can try again.
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                        unlockRelease();
                    }

                    @Override
                    public void onFailure(Response response) {
                        ToastUtils.getInstance().showToast(response.getMsg());
                        unlockRelease();
                    }
                })
        );
    }

    /**
     * ---------------------------------------------
     * 上传封面图片
     * ---------------------------------------------
     */
    private void uploadCover(Token token) {
        // Uploads the local file at coverPath; the string passed to onSuccess becomes cover_img.
        QiniuUploader.getInstance().upload(releaseVideo.coverPath, token.getKey(), token.getToken(), new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String cover_img) {
                // Stored before the video step starts because submitRelease sends cover_img, so
                // the cover must finish first.
                releaseVideo.cover_img = cover_img;
                uploadVideo();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.getInstance().showToast(msg);
                unlockRelease();
            }
        });
    }

    /**
     * ---------------------------------------------
     * 上传视频
     * ---------------------------------------------
     */
    private void uploadVideo() {
        // The video needs a separate token from the one used for the cover.
        activity.disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().getVideoToken(), new UnauthorizedListener<Response<Token>>() {
                    @Override
                    public void onResult(Response<Token> response) {
                        QiniuUploader.getInstance().upload(releaseVideo.videoPath, response.data.getKey(), response.data.getToken(), new QiniuUploader.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Progress events that arrive after unlockRelease paused the
                                // uploader are dropped, so a reset progress view does not start
                                // moving again.
                                if (!QiniuUploader.getInstance().isPaused()) {
                                    binding.cancelRelease.setVideoProgress(progress);
                                }
                            }

                            @Override
                            public void onSuccess(String key) {
                                // Switches the view to its processing state while the server
                                // submission runs; the returned key identifies the uploaded video
                                // in the release request.
                                binding.cancelRelease.showProcessing();
                                releaseVideo.key = key;
                                submitRelease();
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.getInstance().showToast(msg);
                                unlockRelease();
                            }
                        });
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                        unlockRelease();
                    }

                    @Override
                    public void onFailure(Response response) {
                        ToastUtils.getInstance().showToast(response.getMsg());
                        unlockRelease();
                    }
                })
        );
    }

    /**
     * ---------------------------------------------
     * 提交发布
     * ---------------------------------------------
     */
    private void submitRelease() {
        // A null subject_ids is sent as an empty string; every other field is sent as stored,
        // including the cover_img and key filled in by the earlier steps.
        activity.disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().releaseVideo(releaseVideo.title, releaseVideo.key, releaseVideo.direction, releaseVideo.location, releaseVideo.subject_ids != null ? releaseVideo.subject_ids : "", releaseVideo.subject_list, releaseVideo.cover_img, releaseVideo.at_user_ids, releaseVideo.bgmusic_id), new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> response) {
                        // Broadcasts a plain string event so bus subscribers can react to the new
                        // release.
                        RxBus.getInstance().post("release_video_success");
                        // If saveVideo is checked, the media scanner is asked to index videoPath
                        // and only the source video is deleted. Otherwise both the source and the
                        // published file are deleted.
                        if (binding.saveVideo.isChecked()) {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(releaseVideo.videoPath))));
                            FileUtil.deleteFileIfExists(releaseVideo.sourceVideo);
                        } else {
                            FileUtil.deleteFileIfExists(releaseVideo.sourceVideo);
                            FileUtil.deleteFileIfExists(releaseVideo.videoPath);
                        }
                        ToastUtils.getInstance().showToast("发布成功");
                        // On success the lock is never released; the activity is finished instead.
                        activity.finish();

                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                        unlockRelease();
                    }

                    @Override
                    public void onFailure(Response response) {
                        ToastUtils.getInstance().showToast(response.getMsg());
                        unlockRelease();
                    }
                })
        );
    }

    /**
     * 锁定
     */
    public void lockRelease() {
        // Marks the button as busy, records when it was locked, and resumes the uploader until
        // unlockRelease pauses it, which cancels a video upload still running.
        binding.release.setIsRelease(true);
        binding.release.setClickTimeMillis(System.currentTimeMillis());
        QiniuUploader.getInstance().resume();
    }

    /**
     * 解锁
     */
    public void unlockRelease() {
        // Each failure branch and cancel come through here; pausing the uploader is what makes
        // onProgress ignore later progress updates.
        QiniuUploader.getInstance().pause();
        binding.release.setIsRelease(false);
        binding.cancelRelease.reset();
    }

    /**
     * 取消
     */
    public void cancel() {
        // Cancelling does the same as unlocking and has no separate state of its own.
        unlockRelease();
    }
}
