/*
 * Wraps one Qiniu UploadManager that puts a local file under a key with an upload token and hands
 * the outcome to AppUtils.postToMain before calling back. Results always go to an UploadCallback.
 * If that callback also implements ProgressListener, extra upload options add progress reports and
 * a cancellation check that reads the shared paused flag. pause and resume flip that flag for the
 * whole instance, so they affect every progress-aware upload running through it at that moment.
 * Uploads made with a plain UploadCallback get null options and are not affected by pause.
 */
package com.seldevo.android.util;

import com.seldevo.android.entity.UploadToQiniu;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class QiniuUploader {

    private UploadManager uploadManager;

    private static QiniuUploader instance;

    /**
     * Read by the cancellation signal of each progress-aware upload; while true, the library sees
     * those uploads as cancelled.
     */
    private boolean paused;

    private QiniuUploader() {
        // Files above the 1 MiB put threshold go up in 512 KiB chunks (524288 bytes), over HTTPS,
        // with connect timeout 10 and response timeout 60, against a fixed zone instead of a
        // looked-up one.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(com.qiniu.android.common.FixedZone.zone0)
                .build();

        uploadManager = new UploadManager(config);
    }

    /**
     * Lazily creates the shared instance, checking again inside the class lock so two threads
     * racing on first use build only one manager.
     */
    public static QiniuUploader getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Starts an asynchronous put of the file at path under key; the completion handler does not
     * call back directly but posts a Runnable through AppUtils.postToMain that does.
     */
    public void upload(String key, String path, String token, final UploadCallback callback) {
        uploadManager.put(key, path, token, new UpCompletionHandler() {
            @Override
            public void complete(final String key, final ResponseInfo info, final JSONObject response) {

                AppUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the server's JSON body, when present, is parsed into
                        // UploadToQiniu and its message is passed on; without a body a fixed
                        // message is used instead. A null callback simply drops the result.
                        if (info.isOK()) {
                            if (callback != null) {
                                callback.onSuccess(key);
                            }
                        } else {
                            if (callback != null) {
                                if (response != null) {
                                    UploadToQiniu uploadToQiniu = new Gson().fromJson(response.toString(), UploadToQiniu.class);
                                    callback.onFailure(uploadToQiniu.getMsg());
                                } else {
                                    callback.onFailure("上传失败");
                                }
                            }
                        }
                    }
                });
            }
        }, createOptions(callback));
    }

    /**
     * Options stay null unless the callback is a ProgressListener, so plain callbacks get neither
     * progress reports nor pause support.
     */
    private UploadOptions createOptions(final UploadCallback callback) {
        UploadOptions options = null;
        if (callback instanceof ProgressListener) {
            options = new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, final double percent) {
                    AppUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                ((ProgressListener) callback).onProgress((int) (percent * 100));
                            }
                        }
                    });
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // Read by the library during the upload, so calling pause() makes it report
                    // this upload as cancelled.
                    return paused;
                }
            });
        }
        return options;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public interface UploadCallback {
        void onSuccess(String key);

        void onFailure(String failureMessage);
    }

    /**
     * Pass an implementation of this instead of a plain UploadCallback to receive progress and
     * have pause and resume apply.
     */
    public interface ProgressListener extends UploadCallback {
        void onProgress(int progress);
    }
}
