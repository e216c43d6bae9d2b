/*
 * Publishes a new video through releaseVideo or forwards an existing one through forwardVideo, and
 * passes the base model's token results on to the listener. Each publish call stores its arguments
 * in fields and queues a worker on the shared thread pool. The worker builds a parameter map,
 * calls the server with the stored access token and maps the reply to a Message code: 0 success,
 * -1 server refusal, -2 for code 401, -1001 non-JSON, -1002 network-error text. A Handler for each
 * flow changes the loading dialog and calls the TokenCallback. The two flows share the title,
 * direction, location and subject fields, and the cancelled flag set by cancelAll silences both
 * handlers.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.TokenCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Token;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 用于发布视频
 */
public class ReleaseVideoModel extends BaseModel implements StatusDialog.DismissCallback {

    private final String TAG = "ReleaseVideoModel";
    private Context context;
    /**
     * Receives the token results, plus onStart or onError from both publish flows.
     */
    private TokenCallback listener;

    // 释放视频
    private ServerApi releaseClient;
    /**
     * Guard of the release worker loop; cleared by releaseVideo, set by cancelAll and onDismiss.
     */
    private boolean releaseStopped = false;
    /**
     * Reused across uploads, so the optional keys below are removed when absent rather than left
     * over from an earlier call.
     */
    private Map<String, Object> releaseParams;
    private String title;
    private String key;
    private int direction;
    private String location;
    private String subjectIds;
    private List<String> subjectList;
    private List<String> coverImgs;
    private String atUserIds;
    /**
     * Nullable; null leaves source_link_id out of the upload.
     */
    private Integer sourceLinkId;

    // 转发
    private ServerApi forwardClient;
    /**
     * Guard of the forward loop; set after each forward has posted its result.
     */
    private boolean forwardStopped;
    private Map<String, Object> forwardParams;
    /**
     * Used only by the forward flow; releaseVideo leaves it unchanged.
     */
    private Integer videoId;
    /**
     * True after cancelAll until the next request starts; results arriving meanwhile are dropped.
     */
    private boolean cancelled;

    public ReleaseVideoModel(Context context, TokenCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void cancelAll() {
        // Runs the base cancel first, then stops both loops.
        super.cancelAll();
        releaseStopped = true;
        forwardStopped = true;
        cancelled = true;
        // A null token removes every pending callback and message, so replies already queued are
        // discarded; replies that arrive later are caught by the cancelled check.
        releaseHandler.removeCallbacksAndMessages(null);
        forwardHandler.removeCallbacksAndMessages(null);
    }

    public void detach() {
        super.fetchToken(context);
    }

    public void attach() {
        super.fetchTokenList(context);
    }

    public void releaseVideo(
            String title,
            String key,
            int direction,
            String location,
            String subjectIds,
            List<String> subjectList,
            List<String> coverImgs,
            String atUserIds,
            Integer sourceLinkId) {
        // The worker reads these fields when it runs, so a forwardVideo call made before then
        // replaces the title, direction, location and subject values it will send.
        this.title = title;
        this.key = key;
        this.direction = direction;
        this.location = location;
        this.subjectIds = subjectIds;
        this.subjectList = subjectList;
        this.coverImgs = coverImgs;
        this.atUserIds = atUserIds;
        this.sourceLinkId = sourceLinkId;
        // Only the final false matters: it reopens the loop in releaseRunnable after a cancel.
        releaseStopped = true;
        releaseStopped = false;
        // The flag is shared with the forward flow, so starting either flow re-enables both
        // handlers.
        cancelled = false;
        Logger.logDebug(TAG, "提交视频");
        // No dialog is opened here; the handler shows one only for errors.
        CommonUtils.getThreadPool().execute(releaseRunnable);
    }

    /**
     * The token callbacks go straight to the listener without touching the dialog.
     */
    @Override
    public void onTokenReceived(String token, String key) {
        listener.onKeyLoaded(token, key);
    }

    @Override
    public void onTokenListReceived(List<Token> list) {
        listener.onSuccess(list);
    }

    @Override
    public void onError(int what, String desc) {
        listener.onError(what, desc);
    }

    /**
     * Runs one pass per queue. The loop ends with a break, so each run sends one
     * upload and one message.
     */
    private Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            // If cancelAll or onDismiss sets the flag before the worker starts, nothing is
            // uploaded.
            while (!releaseStopped) {
                if (releaseClient == null) {
                    releaseClient = new ServerApi();
                }
                if (releaseParams == null) {
                    releaseParams = new HashMap<>();
                }
                releaseParams.put("title", title);
                releaseParams.put("key", key);
                releaseParams.put("direction", direction);
                releaseParams.put("location", location);
                releaseParams.put("subject_ids", subjectIds);
                releaseParams.put("at_user_ids", atUserIds);
                // Example: an upload with sourceLinkId 12 followed by one with null removes the
                // key, so 12 is not sent again.
                if (sourceLinkId == null) {
                    if (releaseParams.get("source_link_id") != null) {
                        releaseParams.remove("source_link_id");
                    }
                } else {
                    releaseParams.put("source_link_id", sourceLinkId);
                }
                if (subjectList != null && subjectList.size() != 0) {
                    // Sent as a JSON string here, while forwardVideo puts the List itself.
                    releaseParams.put("subject_list", new Gson().toJson(subjectList));
                } else {
                    if(releaseParams.get("subject_list") != null) releaseParams.remove("subject_list");
                }
                if (coverImgs != null && coverImgs.size() != 0) {
                    // Cover images go in as the List object; a null or empty list removes the key.
                    releaseParams.put("cover_imgs", coverImgs);
                } else {
                    if(releaseParams.get("cover_imgs") != null) releaseParams.remove("cover_imgs");
                }

                Logger.logWarn(TAG, "" + releaseParams.toString());
                Message message = releaseHandler.obtainMessage();
                // Blocking upload on the pool thread with the current access token.
                String result = releaseClient.uploadVideo(context, AppPrefs.getAccessToken(context), releaseParams);
                Logger.logWarn(TAG, result);

                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else {
                    if (CommonUtils.isJson(result)) {
                        BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                        if (entity.getCode() == 0) {
                            // Posted from the worker before the handler runs, so RxBus subscribers
                            // hear of the success even if cancelAll then drops the message.
                            RxBus.getInstance().post("release_video_success");
                            message.what = 0;
                        } else if (entity.getCode() == 401) {
                            // Code 401 fires the base model's login-expired broadcast with the
                            // server msg; the handler then only closes the dialog.
                            broadcastLoginOverdueWithMessage(context, entity.getCode(), entity.getMsg());
                            message.what = -2;
                        } else {
                            message.what = -1;
                            message.obj = entity.getMsg();
                        }
                    } else {
                        message.what = -1001;
                    }
                }
                Logger.logWarn(TAG, result);
                message.sendToTarget();

                break;
            }
        }
    };

    private Handler releaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The check comes before every case, so a dropped reply touches neither the dialog nor
            // the listener.
            if (cancelled) return;
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1002, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    listener.onError(-1001, "加载失败(-1001)");
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    // The listener gets the fixed text TOKEN_NO_VALID_INT rather than the server
                    // msg.
                    listener.onError(-2, "TOKEN_NO_VALID_INT");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1, (String) msg.obj);
                    break;
                case 0:
                    // Success closes the dialog and is reported through onStart.
                    LoadingDialogManager.getInstance().dismissLoading();
                    listener.onStart();
                    break;
            }
        }
    };

    public void forwardVideo(
            Integer videoId,
            String title,
            int direction,
            String location,
            String subjectIds,
            List<String> subjectList,
            String atUserIds) {
        // Writes the fields that releaseVideo also uses; key, coverImgs and sourceLinkId keep
        // their values and are not sent by this flow.
        this.videoId = videoId;
        this.title = title;
        this.direction = direction;
        this.location = location;
        this.subjectIds = subjectIds;
        this.subjectList = subjectList;
        this.atUserIds = atUserIds;
        forwardStopped = true;
        forwardStopped = false;
        cancelled = false;
        Logger.logDebug(TAG, "转发视频");
        // subjectList must not be null, because it is iterated here on the calling thread before
        // any request is queued.
        for (int i = 0; i < subjectList.size(); i++) {
            CallerLogger.logLong(i + "----->" + subjectList.get(i));
        }
        // With auto-dismiss off, the dialog stays until the handler replaces or dismisses it.
        // Closing it earlier calls onDismiss, which stops both flows.
        LoadingDialogManager.getInstance().showLoading(context, "正在操作").setAutoDismiss(false).setDismissCallback(this).show();
        CommonUtils.getThreadPool().execute(forwardRunnable);
    }

    private Runnable forwardRunnable = new Runnable() {
        @Override
        public void run() {
            // Single pass: forwardStopped is set once the message has been sent.
            while (!forwardStopped) {
                if (forwardClient == null) {
                    forwardClient = new ServerApi();
                }
                if (forwardParams == null) {
                    forwardParams = new HashMap<>();
                }
                // Every key is rewritten on each run, nulls included, so no earlier value remains
                // in the map.
                forwardParams.put("video_id", videoId);
                forwardParams.put("title", title);
                forwardParams.put("direction", direction);
                forwardParams.put("location", location);
                forwardParams.put("subject_ids", subjectIds);
                forwardParams.put("at_user_ids", atUserIds);
                // The raw List goes in here, while the release flow sends a JSON string.
                forwardParams.put("subject_list", subjectList);
                String result = forwardClient.forwardVideo(context, AppPrefs.getAccessToken(context), forwardParams);
                Message message = forwardHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else {
                    if (CommonUtils.isJson(result)) {
                        BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                        if (entity.getCode() == 0) {
                            RxBus.getInstance().post("release_video_success");
                            message.what = 0;
                        } else if (entity.getCode() == 401) {
                            broadcastLoginOverdueWithMessage(context, entity.getCode(), entity.getMsg());
                            message.what = -2;
                        } else {
                            message.what = -1;
                            message.obj = entity.getMsg();
                        }
                    } else {
                        message.what = -1001;
                    }
                }
                message.sendToTarget();
                forwardStopped = true;
            }
        }
    };

    private Handler forwardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same cancel check as the release handler, and the cases match it one for one.
            if (cancelled) return;
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1002, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    listener.onError(-1001, "加载失败(-1001)");
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    listener.onError(-2, "TOKEN_NO_VALID_INT");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1, (String) msg.obj);
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismissLoading();
                    listener.onStart();
                    break;
            }
        }
    };

    @Override
    public void onDismiss() {
        // Stops both worker loops, but unlike cancelAll it does not set cancelled or clear queued
        // messages, so a reply already in progress still reaches its handler.
        releaseStopped = true;
        forwardStopped = true;
    }
}
