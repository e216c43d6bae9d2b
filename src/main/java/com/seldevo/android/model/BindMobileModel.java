/*
 * Binds a phone number to the signed-in account in two steps: requesting an SMS code, then sending
 * the number, code and password. Each public method checks its input on the calling thread, shows
 * a loading dialog and hands a Runnable to the shared thread pool. The Runnable calls the server,
 * turns the reply into a Message code and sends it to a Handler. The Handler shows the outcome and
 * notifies the StatusCallback. Each request has a done flag that is reset before it starts;
 * cancelAll or closing the dialog sets it, so a task still waiting in the pool skips its request.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.seldevo.android.callback2.StatusCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BindMobileModel extends BaseModel implements StatusDialog.DismissCallback {

  /**
   * The worker and the handler both use context and callback. The tasks read mobile, smsCode and
   * password when they run, not when they are queued.
   */
  private Context context;
  private StatusCallback callback;
  private String mobile;
  private String smsCode;
  private String password;

  //获取短信
  private ServerApi sendCodeApi;
  private Map<String, Object> sendCodeParams;
  /**
   * The flag is read only at the loop head. If it is true when the task starts, nothing is sent;
   * setting it while a request is in flight does not stop that request's message.
   */
  private boolean sendCodeDone;
  /**
   * Runs one pass per start, because the flag turns true after the message is sent. Result codes
   * are: -1002 for network error text in obj, -1001 for a reply that is not JSON, -1 for any
   * non-zero server code (401 included) with its message, and 0 for success.
   */
  private Runnable sendCodeTask = new Runnable() {
    @Override public void run() {
      while (!sendCodeDone) {
        if (sendCodeApi == null) {
          sendCodeApi = new ServerApi();
        }
        if (sendCodeParams == null) {
          sendCodeParams = new HashMap<>();
        }
        sendCodeParams.put("mobile", mobile);
        String result = sendCodeApi.bindMobileSms(context, AppPrefs.getAccessToken(context),
            sendCodeParams);
        Message msg = sendCodeHandler.obtainMessage();
        if (CommonUtils.isNetworkErrorMessage(result)) {
          msg.what = -1002;
          msg.obj = result;
        } else if (CommonUtils.isJson(result)) {
          Gson gson = new Gson();
          BaseEntity resp = gson.fromJson(result, BaseEntity.class);
          if (resp.getCode() == 0) {
            msg.what = 0;
          } else {
            msg.what = -1;
            msg.obj = resp.getMsg();
          }
          Logger.logWarn("bindMobileModel", result);
        } else {
          msg.what = -1001;
        }
        msg.sendToTarget();
        sendCodeDone = true;
      }
    }
  };
  /**
   * The no-argument Handler binds to the Looper of the thread that builds the model. The model
   * must therefore be created on a thread with a Looper, such as the main thread, and
   * handleMessage runs there.
   */
  @SuppressLint("HandlerLeak") private Handler sendCodeHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case -1002:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case -1001:
          LoadingDialogManager.getInstance()
              .showLoading(context, "获取失败(-1001)", 2)
              .show();
          break;
        case -1:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case 0:
          LoadingDialogManager.getInstance().dismissLoading();
          // Success closes the dialog and calls onStart, which signals that the code was sent.
          // Failures here only show text and never reach the callback.
          callback.onStart();
          break;
      }
    }
  };

  //绑定
  private ServerApi bindApi;
  private Map<String, Object> bindParams;
  private boolean bindDone = false;
  private Runnable bindTask = new Runnable() {
    @Override public void run() {

      while (!bindDone) {
        if (bindApi == null) {
          bindApi = new ServerApi();
        }
        if (bindParams == null) {
          bindParams = new HashMap<>();
        }
        bindParams.put("mobile", mobile);
        bindParams.put("sms_code", smsCode);
        bindParams.put("password", password);
        String result = bindApi.bindMobile(context, AppPrefs.getAccessToken(context), bindParams);
        Log.e("bindMobile", ":" + result);
        Message msg = bindHandler.obtainMessage();
        if (CommonUtils.isNetworkErrorMessage(result)) {
          msg.what = -1002;
          msg.obj = result;
        } else if (CommonUtils.isJson(result)) {
          Gson gson = new Gson();
          BaseEntity resp = gson.fromJson(result, BaseEntity.class);
          if (resp.getCode() == 0) {
            // The number is stored locally before the UI learns of success, so it is saved even if
            // the dialog was closed while the request ran.
            AppPrefs.saveMobile(context, mobile);
            msg.what = 0;
            // obj carries the bonus coin value from the response data, and the handler casts it to
            // Integer.
            msg.obj = resp.getData().getBonus_coin();
          } else if (resp.getCode() == 401) {
            // A 401 reply broadcasts the expired-login notice with the server message. The handler
            // then only closes the dialog and calls no callback method.
            broadcastLoginOverdueWithMessage(context, resp.getCode(), resp.getMsg());
            msg.what = -2;
          } else {
            msg.what = -1;
            msg.obj = resp.getMsg();
          }
        } else {
          msg.what = -1001;
        }
        msg.sendToTarget();
        bindDone = true;
      }
    }
  };
  /**
   * Unlike the SMS handler, every failure here also reaches callback.onError with the same code.
   * For -1001, a fixed message is passed instead of server text.
   */
  @SuppressLint("HandlerLeak") private Handler bindHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case -1002:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          callback.onError(-1002, (String) msg.obj);
          break;
        case -1001:
          LoadingDialogManager.getInstance()
              .showLoading(context, "绑定失败(-1001)", 2)
              .show();
          callback.onError(-1001, "不是标准的JSON");
          break;
        case -2:
          LoadingDialogManager.getInstance().dismissLoading();
          break;
        case -1:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          callback.onError(-1, (String) msg.obj);
          break;
        case 0:
          LoadingDialogManager.getInstance().dismissLoading();
          // onFinish runs before the bonus event is posted. The event carries the coin count, the
          // value 1 and the binding source key.
          callback.onFinish();
          RxBus.getInstance()
              .post(new BonusCoinEntity((Integer) msg.obj, 1, "bonus_source_bind_mobile"));
          break;
      }
    }
  };

  public BindMobileModel(Context context, StatusCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * This only sets flags, so it cannot stop a request already past its loop head.
   */
  @Override public void cancelAll() {
    this.sendCodeDone = true;
    this.bindDone = true;
  }

  /**
   * 获取短信验证码
   *
   * @param mobile 手机号码
   */
  public void sendCode(String mobile) {
    this.mobile = mobile;
    // Both flags end up false, so either task can run once after this call, even if an earlier
    // dismissal had set them.
    sendCodeDone = true;
    sendCodeDone = false;
    bindDone = true;
    bindDone = false;
    // A null or empty number shows a prompt and starts no request.
    if (mobile == null || mobile.equals("")) {
      LoadingDialogManager.getInstance()
          .showLoading(context, "请输入手机号", 2)
          .show();
    } else {
      // Here only a length of exactly 11 passes, as bindMobile requires.
      if (mobile.length() != 11) {
        LoadingDialogManager.getInstance()
            .showLoading(context, "请输入正确的手机号", 2)
            .show();
      } else {
        // The dialog does not close by itself; dismissing it calls onDismiss on this model.
        LoadingDialogManager.getInstance()
            .showLoading(context, "正在获取验证码")
            .setAutoDismiss(false)
            .setDismissCallback(this)
            .show();
        CommonUtils.getThreadPool().execute(sendCodeTask);
      }
    }
  }

  /**
   * 验证码，绑定手机号
   *
   * @param mobile 手机号码
   * @param smsCode 验证码
   * @param password 密码
   */
  public void bindMobile(String mobile, String smsCode, String password) {
    // The checks run in this order: missing number, length other than 11, missing code. The
    // password is never checked and may be null or empty.
    if (mobile == null || mobile.equals("")) {
      LoadingDialogManager.getInstance()
          .showLoading(context, "请输入手机号", 2)
          .show();
    } else {
      if (mobile.length() != 11) {
        LoadingDialogManager.getInstance()
            .showLoading(context, "请输入正确的手机号", 2)
            .show();
      } else if (smsCode == null || smsCode.equals("")) {
        LoadingDialogManager.getInstance()
            .showLoading(context, "请输入短信验证码", 2)
            .show();
      } else {
        // The fields are set only after every check passes, so a rejected call leaves the previous
        // values in place.
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.password = password;
        bindDone = true;
        bindDone = false;
        //显示加载框
        LoadingDialogManager.getInstance()
            .showLoading(context, "正在绑定手机号")
            .setAutoDismiss(false)
            .setDismissCallback(this)
            .show();
        CommonUtils.getThreadPool().execute(bindTask);
      }
    }
  }

  /**
   * Closing the dialog marks both tasks done, so one still queued returns without calling the
   * server. A request already under way still delivers its result.
   */
  @Override public void onDismiss() {
    super.onDismiss();
    sendCodeDone = true;
    bindDone = true;
  }
}
