/*
 * Uploads a local file to Qiniu cloud storage in two steps and announces the result. startUpload
 * picks a token endpoint by type; the matching request stores the returned UploadImageToken and
 * calls uploadFile, which puts the file under the token's key. On success, feedback types post a
 * Feedback or FeedbackDetails event on RxBus with the token's domain and the key. The avatar type
 * instead calls setAvatar, which registers the key with the API, saves the resulting image URL in
 * AppPrefs and broadcasts it. API subscriptions go into the caller's CompositeDisposable, and
 * token and upload failures show an error dialog through LoadingDialogManager.
 */
package com.seldevo.android.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.Feedback;
import com.seldevo.android.entity.FeedbackDetails;
import com.seldevo.android.entity.UploadImageToken;
import com.seldevo.android.entity.UserBaseData;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class UploadPresenter {

    /**
     * Upload kinds for startUpload: FEEDBACK and AVATAR each have their own token endpoint, while
     * FEEDBACK_EXTRA and FEEDBACK_DETAILS share the generic one; any other value starts nothing.
     */
    public static final int TYPE_FEEDBACK = 0;
    public static final int TYPE_AVATAR = 1;
    public static final int TYPE_FEEDBACK_EXTRA = 2;
    public static final int TYPE_FEEDBACK_DETAILS = 3;

    /**
     * Owned by the caller. Each token and avatar request is added here, so disposing it cancels
     * requests still in flight; the Qiniu put itself is not tracked here.
     */
    private CompositeDisposable disposables;
    /**
     * Latest token response, shared by every upload of this presenter and overwritten by each one.
     * Each upload keeps its own copy from when its put starts and reads its domains from that.
     */
    private UploadImageToken uploadToken;
    private Context context;

    public UploadPresenter(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    /**
     * Fetches a token from the feedback endpoint, then uploads with TYPE_FEEDBACK.
     */
    private void requestFeedbackToken(final String filePath) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getFeedbackUploadToken(), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                handleResult((Response<UploadImageToken>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                // An unauthorized response is not shown here; it is posted as a CodeEvent for an
                // RxBus subscriber to handle.
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response result) {
                LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
            }

            // Proceeds only with a non-null body whose token and key are both non-empty; otherwise
            // the upload never starts and the failure dialog shows.
            public void handleResult(Response<UploadImageToken> result) {
                if (result.data != null && !TextUtils.isEmpty(result.data.getToken()) && !TextUtils.isEmpty(result.data.getKey()))  {
                    // Stored before uploadFile is called, because uploadFile takes its snapshot
                    // from this field.
                    uploadToken = result.data;
                    uploadFile(filePath, result.data.getToken(), result.data.getKey(), TYPE_FEEDBACK);
                } else {
                    LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
                }
            }
        }));
    }

    /**
     * Same flow as requestFeedbackToken but against the avatar endpoint, ending in setAvatar after
     * a successful put.
     */
    private void requestAvatarToken(final String filePath) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getAvatarUploadToken(), new UnauthorizedListener() {

            @Override
            public void onResult(Object o) {
                handleResult((Response<UploadImageToken>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response result) {
                LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
            }

            public void handleResult(Response<UploadImageToken> result) {
                if (result.data != null && !TextUtils.isEmpty(result.data.getToken()) && !TextUtils.isEmpty(result.data.getKey()))  {
                    uploadToken = result.data;
                    uploadFile(filePath, result.data.getToken(), result.data.getKey(), TYPE_AVATAR);
                } else {
                    LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
                }
            }

        }));
    }

    /**
     * Generic token endpoint; the caller's type is carried through to uploadFile unchanged.
     */
    private void requestToken (final String filePath, final int type) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getUploadToken(), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                handleResult((Response<UploadImageToken>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response result) {
                LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
            }

            public void handleResult(Response<UploadImageToken> result) {
                if (result.data != null && !TextUtils.isEmpty(result.data.getToken()) && !TextUtils.isEmpty(result.data.getKey())) {
                    uploadToken = result.data;
                    uploadFile(filePath, result.data.getToken(), result.data.getKey(), type);
                } else {
                    LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
                }
            }

        }));
    }

    /**
     * token and key come from the stored response; key names the object in storage and is passed
     * back to complete.
     */
    private void uploadFile(final String filePath, String token, final String key, final int type) {
        // Files above putThreshhold (1024 * 1024 = 1,048,576 bytes) go up in chunks of chunkSize
        // (1024 * 512 = 524,288 bytes), so a 3 MiB file is sent as six chunks. Timeouts are in
        // seconds, and the zone is resolved automatically.
        Configuration config = new Configuration.Builder()
                .chunkSize(1024 * 512)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(com.qiniu.android.common.AutoZone.autoZone)
                .build();
        // A new UploadManager is built for every upload; none is kept between calls.
        UploadManager uploadManager = new UploadManager(config);
        final UploadImageToken tokenInfo = uploadToken;
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success is routed by type; a type outside the four constants does nothing after
                // a successful put.
                if (info.isOK()) {
                    if (type == TYPE_FEEDBACK) {
                        RxBus.getInstance().post(new Feedback(tokenInfo.getDomain(), key));
                    } else if (type == TYPE_AVATAR) {
                        // setAvatar reads uploadToken, so writing this upload's copy back first
                        // makes the avatar URL use this upload's head_img_domain.
                        uploadToken = tokenInfo;
                        setAvatar(key);
                    } else if (type == TYPE_FEEDBACK_EXTRA) {
                        RxBus.getInstance().post(new Feedback(tokenInfo.getDomain(), key));
                    } else if (type == TYPE_FEEDBACK_DETAILS) {
                        RxBus.getInstance().post(new FeedbackDetails(tokenInfo.getDomain(), key));
                    }
                } else {
                    // Only a failed put shows the dialog, through AppUtils.postToMain; the success
                    // paths post RxBus events instead.
                    AppUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Registers the uploaded key with the API, then builds the avatar URL from a token snapshot
     * taken before the request starts.
     */
    private void setAvatar(final String key) {
        final UploadImageToken tokenInfo = uploadToken;
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().updateAvatar(key), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                handleResult((Response<BonusCoinEntity>) o);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response result) {
                LoadingDialogManager.getInstance().showLoading(context, "设置头像失败", 2).show();
            }

            // The response body is not read; only the call's success matters. With head_img_domain
            // D and key K, the stored URL is D/K; if the domain is empty, nothing is saved or
            // posted and no error appears.
            public void handleResult(Response<BonusCoinEntity> result) {
                if(tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getHead_img_domain())) {
                    String url = tokenInfo.getHead_img_domain() + "/" + key;
                    AppPrefs.setHeadImg(context, url);
                    RxBus.getInstance().post(new UserBaseData(UserBaseData.AVATAR, url));
                }
            }

        }));
    }

    public void startUpload(int type, String path) {
        switch (type) {
            case TYPE_FEEDBACK:
                requestFeedbackToken(path);
                break;
            case TYPE_AVATAR:
                requestAvatarToken(path);
                break;
            case TYPE_FEEDBACK_EXTRA:
                requestToken(path, type);
                break;
            case TYPE_FEEDBACK_DETAILS:
                requestToken(path, type);
                break;
        }
    }
}
