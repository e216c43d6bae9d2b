/*
 * Base for models: it sends app-wide broadcasts for login and edit events and runs three
 * upload-token requests on the shared thread pool. Each request has its own Runnable, stop flag
 * and Handler. The Runnable calls ServerApi on a pool thread, stores any success data in fields
 * and posts a result code. The Handler, on the thread that built the model, reads those fields and
 * calls an overridable hook: onTokenReceived, onTokenListReceived, onTokenAndDomainReceived or
 * onError. Each fetch method stores the context before starting its task. cancelAll and onDismiss
 * set stop flags, which prevent a request only if its task has not yet started.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.App;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Token;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.List;

public class BaseModel implements StatusDialog.DismissCallback {

    private final String tag = "BaseModel";
    /**
     * Set by each fetch method and read by all three tasks and handlers, so they use the context
     * of the most recent fetch call.
     */
    private Context context;
    /**
     * Created on first use and shared by tokenTask and tokenAndDomainTask. tokenListTask has its
     * own tokenListApi.
     */
    private ServerApi api;
    /**
     * token and key are written by tokenTask on the pool thread and read by tokenHandler after the
     * success message arrives.
     */
    private String token;
    private String key;
    /**
     * The three head image fields are filled together by tokenAndDomainTask and read by
     * tokenAndDomainHandler.
     */
    private String headImgDomain;
    private String headImgToken;
    private String headImgKey;
    /**
     * Holds the list from the latest successful tokenListTask run; onTokenListReceived receives
     * this reference.
     */
    private List<Token> tokenList;

    public final String parseErrorText = "不是标准的JSON";
    /**
     * Shown in the dialog and passed to onError when a response is neither network error text nor
     * JSON.
     */
    public final String loadErrorText = "加载失败(-1001)";

    /**
     * Broadcasts carry only an action name and extras, so receivers must use the same action
     * strings and extra keys.
     */
    public void broadcastLaunchCheck(Context context, int appStatus, String musicMatchEntry, String musicMatchIco) {
        Intent intent = new Intent();
        intent.setAction("launchCheck");
        intent.putExtra("app_status", appStatus);
        intent.putExtra("music_match_entry", musicMatchEntry);
        intent.putExtra("music_match_ico", musicMatchIco);
        context.sendBroadcast(intent);
    }

    public void broadcastLoginSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("loginSuccess");
        context.sendBroadcast(intent);
    }

    /**
     * The only broadcast here that setPackage limits to this app's package. The mobile and
     * password go in as extras.
     */
    public void broadcastRegisterSuccess(Context context, String mobile, String password) {
        Intent intent = new Intent();
        intent.setAction("registerSuccess");
        intent.setPackage(context.getPackageName());
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        context.sendBroadcast(intent);
    }

    public void broadcastWriteThemeSuccess(Context context, Integer id, String name) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.setAction("writeThemeSuccess");
        context.sendBroadcast(intent);
    }

    /**
     * Used by tokenTask. Starting it re-arms the loop, and cancelAll or onDismiss stops it.
     */
    private boolean finished = false;
    private Runnable tokenTask = new Runnable() {
        @Override
        public void run() {
            // One request per execute: the flag is set to true after the message is posted, so the
            // loop exits after one pass.
            while (!finished) {
                // 执行请求
                if (api == null) {
                    api = new ServerApi();
                }
                String response = api.getVideoUploadToken(context, AppPrefs.getAccessToken(context));
                Logger.logWarn(tag, "token response received");
                Message message = tokenHandler.obtainMessage();
                // Same sorting order as the other tasks: network error text, then JSON, otherwise
                // -1001.
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    //判断code
                    if (entity.getCode() == 0) {
                        // Stored before the message is sent, so tokenHandler can read them when it
                        // handles code 0.
                        token = entity.getData().getToken();
                        key = entity.getData().getKey();
                        message.what = 0;
                    } else if (entity.getCode() == 401) {
                        // On 401 the server code and message are broadcast as login expiry, and
                        // the handler then reports -2.
                        broadcastLoginOverdueWithMessage(context, entity.getCode(), entity.getMsg());
                        message.what = -2;
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                finished = true;
            }
        }
    };

    /**
     * The context is stored first because the task reads it. The method returns with finished
     * cleared, so the loop runs even after a cancelAll.
     */
    public void fetchToken(Context context) {
        this.context = context;
        finished = true;
        finished = false;
        CommonUtils.getThreadPool().execute(tokenTask);
    }

    /**
     * A separate flag, so the cover-image token list is stopped by cancelAll but not by
     * onDismiss.
     */
    private boolean tokenListFinished = false;
    private Runnable tokenListTask = new Runnable() {
        @Override
        public void run() {
            // Same one-pass loop as tokenTask, but it uses tokenListApi and tokenListFinished.
            while (!tokenListFinished) {
                // 执行请求
                if (tokenListApi == null) {
                    tokenListApi = new ServerApi();
                }
                String response = tokenListApi.getCoverImageUploadToken(context, AppPrefs.getAccessToken(context));
                Logger.logWarn(tag, "token response received");
                Message message = tokenListHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    //判断code
                    if (entity.getCode() == 0) {
                        tokenList = entity.getData().getToken_list();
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
                message.sendToTarget();
                tokenListFinished = true;
            }
        }
    };

    /**
     * Same steps as fetchToken: store the context, clear the flag, then submit the task.
     */
    public void fetchTokenList(Context context) {
        this.context = context;
        tokenListFinished = true;
        tokenListFinished = false;
        CommonUtils.getThreadPool().execute(tokenListTask);
    }

    /**
     * Turns tokenTask result codes into hook calls on the thread that built the model. The
     * no-argument Handler binds to that thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler tokenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    onTokenReceived(token, key);
                    break;
                }
                case -1: {
                    // -1 shows the server message in the dialog and passes it to onError. -1001
                    // and -1002 do the same with loadErrorText or the network error text.
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1, (String) msg.obj);
                    break;
                }
                case -1001: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, loadErrorText, 2)
                            .show();
                    onError(-1001, loadErrorText);
                    break;
                }
                case -1002: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1002, (String) msg.obj);
                    break;
                }
                // The login expiry broadcast was already sent, so the dialog is closed and onError
                // gets a fixed text.
                case -2: {
                    LoadingDialogManager.getInstance()
                            .dismissLoading();
                    onError(-2, "TOKEN_NO_VALID_INT");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Does nothing by default. It is called on the handler thread with the values from a
     * successful tokenTask run.
     */
    public void onTokenReceived(String token, String key) {
        // 回调接口需要重写
    }

    /**
     * Does nothing by default. It receives the head image token, key and domain.
     */
    public void onTokenAndDomainReceived(String token, String key, String headImgDomain) {
        // 回调接口需要重写
    }

    private boolean tokenAndDomainFinished = false;
    private Runnable tokenAndDomainTask = new Runnable() {
        @Override
        public void run() {
            // Uses its own flag, so a completed tokenTask run does not make this loop skip its
            // request.
            while (!tokenAndDomainFinished) {
                // 执行请求
                if (api == null) {
                    api = new ServerApi();
                }
                String response = api.getHeadImageUploadToken(context, AppPrefs.getAccessToken(context));
                Logger.logWarn(tag, "token response received");
                Message message = tokenAndDomainHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    //判断code
                    if (entity.getCode() == 0) {
                        headImgToken = entity.getData().getToken();
                        headImgKey = entity.getData().getKey();
                        // All three values are set before code 0 is posted, so the handler never
                        // sees a partial set from this run.
                        headImgDomain = entity.getData().getHead_img_domain();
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
                message.sendToTarget();
                tokenAndDomainFinished = true;
            }
        }
    };

    /**
     * Unlike the other fetch methods, this one shows a loading dialog before the request and
     * registers this model as the dialog's dismiss callback.
     */
    public void fetchTokenAndDomain(Context context) {
        this.context = context;
        tokenAndDomainFinished = true;
        tokenAndDomainFinished = false;
        // The dialog does not auto-dismiss. Closing it calls onDismiss through this callback,
        // which stops the request if it has not started.
        LoadingDialogManager.getInstance()
                .showLoading(this.context, "正在处理")
                .setAutoDismiss(false)
                .setDismissCallback(this)
                .show();
        CommonUtils.getThreadPool().execute(tokenAndDomainTask);
    }

    /**
     * Used only by tokenListTask and created on its first run.
     */
    private ServerApi tokenListApi;
    /**
     * Same code handling as tokenHandler, except that success calls onTokenAndDomainReceived.
     */
    @SuppressLint("HandlerLeak")
    private Handler tokenAndDomainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    onTokenAndDomainReceived(headImgToken, headImgKey, headImgDomain);
                    break;
                }
                case -1: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1, (String) msg.obj);
                    break;
                }
                case -1001: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, loadErrorText, 2)
                            .show();
                    onError(-1001, loadErrorText);
                    break;
                }
                case -1002: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1002, (String) msg.obj);
                    break;
                }
                case -2: {
                    LoadingDialogManager.getInstance()
                            .dismissLoading();
                    onError(-2, "TOKEN_NO_VALID_INT");
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void onTokenListReceived(List<Token> list) {
        // 回调接口需要重写
    }

    /**
     * Same code handling as tokenHandler, except that success passes tokenList to
     * onTokenListReceived.
     */
    @SuppressLint("HandlerLeak")
    private Handler tokenListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    onTokenListReceived(tokenList);
                    break;
                }
                case -1: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1, (String) msg.obj);
                    break;
                }
                case -1001: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, loadErrorText, 2)
                            .show();
                    onError(-1001, loadErrorText);
                    break;
                }
                case -1002: {
                    LoadingDialogManager.getInstance()
                            .showLoading(context, (String) msg.obj, 2)
                            .show();
                    onError(-1002, (String) msg.obj);
                    break;
                }
                case -2: {
                    LoadingDialogManager.getInstance()
                            .dismissLoading();
                    onError(-2, "TOKEN_NO_VALID_INT");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Codes: -1 with the server message, -2 on login expiry, -1001 for a non-JSON response, -1002
     * with the network error text.
     */
    public void onError(int code, String message) {
        // 错误接口需要重写
    }

    /**
     * A task already past its loop check still finishes its request and posts its result. The next
     * fetch call clears its flag again.
     */
    public void cancelAll() {
        finished = true;
        tokenAndDomainFinished = true;
        tokenListFinished = true;
    }

    /**
     * Static, so code without a model instance can send it.
     */
    public static void broadcastLoginOut(Context context) {
        Intent intent = new Intent();
        intent.setAction("loginOutSuccess");
        context.sendBroadcast(intent);
    }

    /**
     * Calls checkLogin on the App instance before sending loginOverdue. This form has no extras.
     */
    public void broadcastLoginOverdue(Context context) {
        App.getInstance().checkLogin();
        Logger.logWarn("发送登录超时广播", "类名为：" + this.getClass().getName());
        Intent intent = new Intent();
        intent.setAction("loginOverdue");
        context.sendBroadcast(intent);
    }

    /**
     * Same as broadcastLoginOverdue, plus the code under the extra key "code".
     */
    public void broadcastLoginOverdueWithCode(Context context, int code) {
        App.getInstance().checkLogin();
        Intent intent = new Intent();
        intent.putExtra("code", code);
        intent.setAction("loginOverdue");
        context.sendBroadcast(intent);
    }

    /**
     * Used by the three token tasks on 401. It adds "code" and "msg" extras.
     */
    public void broadcastLoginOverdueWithMessage(Context context, int code, String message) {
        App.getInstance().checkLogin();
        Intent intent = new Intent();
        intent.putExtra("code", code);
        intent.putExtra("msg", message);
        intent.setAction("loginOverdue");
        context.sendBroadcast(intent);
    }

    /**
     * This and the success notices below carry no extras, so receivers react to the action alone.
     */
    public void broadcastSetNicknameSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("setNicknameSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastSetPhoneSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("setPhoneSuccess");
        context.sendBroadcast(intent);
    }

    /**
     * The material number is part of the action string. Only 1 and 2 also have add and delete
     * actions.
     */
    public void broadcastSaveMaterial1Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial1Success");
        context.sendBroadcast(intent);
    }

    public void broadcastDeleteMaterial1Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("deleteMaterial1Success");
        context.sendBroadcast(intent);
    }

    public void broadcastAddMaterial1Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("addMaterial1Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial2Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial2Success");
        context.sendBroadcast(intent);
    }

    public void broadcastDeleteMaterial2Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("deleteMaterial2Success");
        context.sendBroadcast(intent);
    }

    public void broadcastAddMaterial2Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("addMaterial2Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial3Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial3Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial4Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial4Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial5Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial5Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial6Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial6Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial7Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial7Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial8Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial8Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial9Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial9Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSaveMaterial10Success(Context context) {
        Intent intent = new Intent();
        intent.setAction("saveMaterial10Success");
        context.sendBroadcast(intent);
    }

    public void broadcastSetHeadPortraitSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("setHeadPortraitSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastSetMoreSetSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("setMoreSetSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastSetAddressSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("setAddressSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastEnrolSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("enrolSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastReviewSuccess(Context context) {
        Intent intent = new Intent();
        intent.setAction("reviewSuccess");
        context.sendBroadcast(intent);
    }

    public void broadcastAdjournApplyListChange(Context context) {
        Intent intent = new Intent();
        intent.setAction("adjournApplyListChange");
        context.sendBroadcast(intent);
    }

    /**
     * Stops only the video and head image token tasks; the token list request is unaffected.
     */
    @Override
    public void onDismiss() {
        // Called by the dialog from fetchTokenAndDomain when it closes. A request already sent
        // still posts its result.
        finished = true;
        tokenAndDomainFinished = true;
    }
}
