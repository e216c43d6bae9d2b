/*
 * Drives three independent phone-registration requests: sending an SMS code, registering with
 * mobile, password and code, and checking whether a mobile number is already registered. Each
 * public method stores its inputs in fields, clears that request's done flag and runs its task on
 * the shared thread pool. The task sends one request, sets its flag again and posts the classified
 * result to a handler bound to the constructing thread. The flags also serve as cancellation.
 * onDismiss sets all three, so a task that has not started yet sends nothing.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.MapCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel implements StatusDialog.DismissCallback {
    private Context context;
    /**
     * Shared by all three tasks and read only when a task runs. A later call that stores a new
     * mobile before an earlier task starts changes what that earlier task sends.
     */
    private String mobile, password, smsCode;
    private MapCallback callback;
    /**
     * Each request has its own lazily created ServerApi and params map, and both are reused on
     * later calls.
     */
    private ServerApi codeApi, registerApi, checkApi;
    private Map<String, Object> codeParams, registerParams, checkParams;

    public RegisterModel(Context context, MapCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void cancelAll() {
        // Stops the code and register tasks if they have not begun, and closes the loading dialog.
        // checkDone is not touched, so a pending mobile check still runs.
        codeDone = true;
        registerDone = true;
        LoadingDialogManager.getInstance().dismissLoading();
    }

    /**************************************************************
     * 发送注册验证码
     */
    private boolean codeDone;
    /**
     * Only the outcome is posted; on success the entity itself is not passed to the handler.
     */
    private Runnable sendCodeTask = new Runnable() {
        @Override
        public void run() {
            // The loop makes one pass because codeDone is set at its end. If codeDone is already
            // true when the task starts, nothing is sent.
            while (!codeDone) {
                if (codeApi == null)
                    codeApi = new ServerApi();
                if (codeParams == null)
                    codeParams = new HashMap<>();
                codeParams.put("mobile", mobile);
                String response = codeApi.sendRegisterSms(codeParams);
                Message message = sendCodeHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.what = 0;
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                    Logger.logWarn("RegisterModel", response);
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                codeDone = true;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Errors are shown in a dialog only and reach no callback method. Success closes the
            // loading dialog, which does not close on its own, and signals callback.onStart.
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "获取失败(-1001)", 2).show();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismissLoading();
                    callback.onStart();
                    break;
            }
        }
    };

    /**************************************************************
     * 注册
     */
    private boolean registerDone = false;
    private Runnable registerTask = new Runnable() {
        @Override
        public void run() {
            while (!registerDone) {
                if (registerApi == null)
                    registerApi = new ServerApi();
                if (registerParams == null)
                    registerParams = new HashMap<>();
                registerParams.put("mobile", mobile);
                registerParams.put("password", password);
                registerParams.put("sms_code", smsCode);
                String response = registerApi.register(registerParams);
                Message message = registerHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        // The success broadcast carries mobile and password and is sent from the
                        // worker thread, before the handler runs.
                        broadcastRegisterSuccess(context, mobile, password);
                        message.what = 0;
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                registerDone = true;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1002, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "注册失败(-1001)", 2).show();
                    // For a non-JSON body, the dialog gets a short failure text and the callback
                    // gets a fixed non-JSON message.
                    callback.onError(-1001, "不是标准的JSON");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1, (String) msg.obj);
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismissLoading();
                    ToastUtils.getInstance().showToast("注册成功");
                    callback.onFinish();
                    break;
            }
        }
    };

    /**************************************************************
     * 检查手机号是否已被注册
     */
    private boolean checkDone;
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // The same single-pass pattern as the other tasks. The whole entity is posted on
            // success so the handler can read the registration status.
            while (!checkDone) {
                if (checkApi == null)
                    checkApi = new ServerApi();
                if (checkParams == null)
                    checkParams = new HashMap<>();
                checkParams.put("mobile", mobile);
                String response = checkApi.getMobileRegisterStatus(checkParams);
                Message message = checkHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.what = 0;
                        message.obj = entity;
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                    Logger.logWarn("RegisterModel", response);
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                checkDone = true;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onFailure(-1002, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "检查失败(-1001)", 2).show();
                    callback.onFailure(-1001, "不是标准的JSON");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onFailure(-1, (String) msg.obj);
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismissLoading();
                    BaseEntity entity = (BaseEntity) msg.obj;
                    Data data = entity.getData();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("registerStatus", data.getMobile_register_status());
                    // A status of 1 also shows a notice, but onSuccess is still called with the
                    // map. A null status is passed through as null.
                    if (data.getMobile_register_status() != null && data.getMobile_register_status() == 1)
                        LoadingDialogManager.getInstance().showLoading(context, "手机号已注册", 2).show();
                    callback.onSuccess(map);
                    break;
            }
        }
    };

    /**
     * 发送验证码
     */
    public void sendCode(String mobile) {
        this.mobile = mobile;
        // The pair leaves codeDone false, so a request runs even after an earlier cancelAll or
        // onDismiss.
        codeDone = true;
        codeDone = false;
        // The dialog does not close on its own. Dismissing it calls onDismiss, which stops the
        // task if it has not started.
        LoadingDialogManager.getInstance().showLoading(context, "正在获取验证码").setAutoDismiss(false).setDismissCallback(this).show();
        CommonUtils.getThreadPool().execute(sendCodeTask);
    }

    /**
     * 检查手机号
     */
    public void checkMobile(String mobile) {
        this.mobile = mobile;
        checkDone = true;
        // Unlike the other two requests, this one shows no loading dialog, so only onDismiss from
        // another dialog can stop it.
        checkDone = false;
        CommonUtils.getThreadPool().execute(checkTask);
    }

    /**
     * 注册
     */
    public void register(String mobile, String password, String smsCode) {
        // 校验数据
        if (mobile == null || mobile.equals("")) {
            // Any null or empty input shows a prompt and returns before a field is stored. No
            // request starts, and the values from an earlier call stay in the fields.
            LoadingDialogManager.getInstance().showLoading(context, "请输入手机号", 2).show();
            return;
        }
        if (password == null || password.equals("")) {
            LoadingDialogManager.getInstance().showLoading(context, "请输入密码", 2).show();
            return;
        }
        if (smsCode == null || smsCode.equals("")) {
            LoadingDialogManager.getInstance().showLoading(context, "请输入短信验证码", 2).show();
            return;
        }
        // The fields are set only after validation, and registerTask reads them when it runs.
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        registerDone = true;
        registerDone = false;
        LoadingDialogManager.getInstance().showLoading(context, "正在注册").setAutoDismiss(false).setDismissCallback(this).show();
        CommonUtils.getThreadPool().execute(registerTask);
    }

    @Override
    public void onDismiss() {
        // Sets all three flags, so any task queued but not yet running exits its loop without
        // sending. A request already sent still posts its result to its handler.
        codeDone = true;
        registerDone = true;
        checkDone = true;
    }

}
