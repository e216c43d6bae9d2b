/*
 * Runs a password reset in two steps: requestSmsCode asks the server to send a verification SMS,
 * and resetPassword submits the number, the new password and the received code. Each step checks
 * its input on the calling thread, shows a loading dialog and queues a Runnable on the shared
 * thread pool. The Runnable turns the server reply into a Message code that a Handler acts on: 0
 * success, -1 server refusal with its msg, -1001 non-JSON reply, -1002 text flagged by
 * CommonUtils.isNetworkErrorMessage. The two flows share the context, the listener and the mobile
 * field, and each has its own stop flag that ends its worker loop after one request.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.seldevo.android.callback2.ActionCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 重置密码的model
 */
public class AccountModel extends BaseModel implements StatusDialog.DismissCallback {

    private Context context;
    /**
     * Receives onStart when the SMS request succeeds, and onError or onFinish from the reset flow;
     * the SMS flow never calls onError.
     */
    private ActionCallback listener;

    /**
     * Read by both workers when they run; requestSmsCode sets it before its checks, resetPassword
     * only after all of its checks pass.
     */
    private String mobile;
    /**
     * Created by the first SMS worker and reused for every later request.
     */
    private ServerApi smsClient;
    /**
     * Worker loop guard: cleared when a request starts and set once the reply has been posted;
     * onDismiss and cancelAll also set it, so a worker that has not started yet sends nothing.
     */
    private boolean smsStopped;
    /**
     * Reused map; the mobile key is overwritten on each run, so no earlier number is sent.
     */
    private Map<String, Object> smsParams;

    public AccountModel(Context context, ActionCallback listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * Validation runs on the calling thread. Only a length of exactly 11 passes here, as
     * resetPassword needs. Both flags are cleared even when validation fails, and then no request
     * starts.
     */
    public void requestSmsCode(String mobile){
        this.mobile = mobile;
        smsStopped = true;
        smsStopped = false;
        resetStopped = true;
        resetStopped = false;
        // Example: null or "" shows the empty-number prompt, a 10-digit string shows the
        // wrong-number prompt, and any 11-character string passes, because only the length is
        // checked.
        if(mobile == null || mobile.equals("")){
            LoadingDialogManager.getInstance().showLoading(context, "请输入手机号", 2).show();
        }else if(mobile.length() != 11){
            LoadingDialogManager.getInstance().showLoading(context, "请输入正确的手机号", 2).show();
        }else{
            // The dialog stays until the handler acts. Closing it calls onDismiss, which stops
            // both flows.
            LoadingDialogManager.getInstance().showLoading(context, "正在获取验证码").setAutoDismiss(false).setDismissCallback(AccountModel.this).show();
            // The worker reads mobile from the field when it runs, not when it is queued.
            CommonUtils.getThreadPool().execute(smsRunnable);
        }
    }

    private Runnable smsRunnable = new Runnable() {
        @Override
        public void run() {
            // If a dismiss sets the flag before the worker starts, nothing is sent and the handler
            // receives no message.
            while (!smsStopped){
                if(smsClient == null){
                    smsClient = new ServerApi();
                }
                if(smsParams == null){
                    smsParams = new HashMap<>();
                }
                smsParams.put("mobile", mobile);
                // Blocking network call on the pool thread; the reply text is sorted below.
                String result = smsClient.sendForgetSms(smsParams);
                Message message = smsHandler.obtainMessage();
                // Network-error text is tested before any JSON parsing and becomes the dialog text
                // as it is.
                if(CommonUtils.isNetworkErrorMessage(result)){
                    message.what = -1002;
                    message.obj = result;
                }else{
                    if(CommonUtils.isJson(result)){
                        BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                        // Only code 0 counts as success; any other code, 401 included, passes the
                        // server msg on as the error text.
                        if(entity.getCode() == 0){
                            message.what = 0;
                        }else{
                            message.what = -1;
                            message.obj = entity.getMsg();
                        }
                        Logger.logWarn("RegisterModel", result);
                    }else{
                        message.what = -1001;
                    }
                }
                // Delivered to smsHandler on the Looper thread it was created on, where the dialog
                // is changed.
                message.sendToTarget();
                smsStopped = true;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler smsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The error cases only replace the loading dialog with their text; the listener is not
            // told.
            switch (msg.what){
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "获取失败(-1001)", 2).show();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
                    break;
                case 0:
                    // The dialog is closed before the listener is notified.
                    LoadingDialogManager.getInstance().dismissLoading();
                    listener.onStart();
                    break;
            }
        }
    };

    /**
     * Reset-flow state; mobile, password and smsCode come from the last resetPassword call that
     * passed every check.
     */
    private ServerApi resetClient;
    private boolean resetStopped = false;
    private String password;
    private String smsCode;
    private Map<String, Object> resetParams;
    public void resetPassword(
            String mobile,
            String password,
            String smsCode){
        // Checks run in this order and stop at the first failure: number empty, number not 11
        // characters, password empty, password under 6 characters, code empty. Example: a
        // 6-character password passes and a 5-character one is rejected; the code is only tested
        // for being empty.
        if(mobile == null || mobile.equals("")){
            LoadingDialogManager.getInstance().showLoading(context, "请输入手机号", 2).show();
        }else if(mobile.length() != 11){
            LoadingDialogManager.getInstance().showLoading(context, "请输入正确的手机号", 2).show();
        }else if(password == null || password.equals("")){
            LoadingDialogManager.getInstance().showLoading(context, "请输入密码", 2).show();
        }else if(password.length() < 6){
            LoadingDialogManager.getInstance().showLoading(context, "请输入大于6位数的密码", 2).show();
        }else if(smsCode == null || smsCode.equals("")){
            LoadingDialogManager.getInstance().showLoading(context, "请输入短信验证码", 2).show();
        }else{
            // Fields and the stop flag change only on this path, so a rejected call leaves the
            // previous values in place.
            this.mobile = mobile;
            this.password = password;
            this.smsCode = smsCode;
            resetStopped = true;
            resetStopped = false;
            // Closing this dialog early calls onDismiss, which stops the SMS flow as well.
            LoadingDialogManager.getInstance().showLoading(context, "正在重置密码").setAutoDismiss(false).setDismissCallback(this).show();
            CommonUtils.getThreadPool().execute(resetRunnable);
        }
    }

    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // One request per start: resetStopped is set once the message has been sent.
            while (!resetStopped){
                if(resetClient == null){
                    resetClient = new ServerApi();
                }
                if(resetParams == null){
                    resetParams = new HashMap<>();
                }
                // All three keys are rewritten on each run, so the reused map carries nothing from
                // an earlier call.
                resetParams.put("mobile", mobile);
                resetParams.put("password", password);
                resetParams.put("sms_code", smsCode);
                String result = resetClient.updatePassword(resetParams);
                Log.e("resetPassword",":"+result);
                Message message = resetHandler.obtainMessage();
                if(CommonUtils.isNetworkErrorMessage(result)){
                    message.what = -1002;
                    message.obj = result;
                }else{
                    // Same sorting as the SMS worker; no non-zero code gets special handling.
                    if(CommonUtils.isJson(result)){
                        BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                        if(entity.getCode() == 0){
                            message.what = 0;
                        }else{
                            message.what = -1;
                            message.obj = entity.getMsg();
                        }
                    }else{
                        message.what = -1001;
                    }
                }
                message.sendToTarget();
                resetStopped = true;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler resetHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every outcome both changes the dialog and notifies the listener; for -1001 the
            // listener gets a fixed description instead of the reply.
            switch (msg.what){
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
                    listener.onError(-1002, (String)msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "重置密码失败(-1001)", 2).show();
                    listener.onError(-1001, "不是标准的JSON");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
                    listener.onError(-1, (String)msg.obj);
                    break;
                case 0:
                    // Success replaces the dialog with a message instead of closing it, then calls
                    // onFinish.
                    LoadingDialogManager.getInstance().showLoading(context, "重置密码成功", 3).show();
                    listener.onFinish();
                    break;
            }
        }
    };

    @Override
    public void onDismiss() {
        // Stops both flows whichever dialog was closed; a request already in progress still posts
        // its result, because the flags are read only by the loop conditions.
        super.onDismiss();
        smsStopped = true;
        resetStopped = true;
    }

    @Override
    public void cancelAll() {
        // Same stop as onDismiss, and it also closes the current loading dialog.
        smsStopped = true;
        resetStopped = true;
        LoadingDialogManager.getInstance().dismissLoading();
    }
}
