/*
 * Checks an access token on a pool thread and reports the user's status through OptionView.
 * fetchUserInfo stores the token and submits requestTask, which sends it as the only request
 * parameter, classifies the response and posts one message to the handler. On success the handler
 * closes the loading dialog and passes the status from the returned Data to
 * callback.onOptionSelected; failures only show a dialog.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.maininterface.OptionView;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户个人状态
 */
public class UserInfoModel extends BaseModel {
    private Context context;                                //上下文
    private OptionView callback;                            //回调
    private Map<String, Object> params;                     //请求参数
    private ServerApi apiClient;                            //API客户端
    /**
     * Set by fetchUserInfo and read by the task; unlike the other models here, the token is passed
     * in rather than read from preferences.
     */
    private String accessToken;                             //用户认证令牌
    /**
     * Loop guard for requestTask. cancelAll sets it, and every pass that starts leaves the loop
     * after one request.
     */
    private boolean finished = false;                       //标志位

    public UserInfoModel(Context context, OptionView callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 取消所有异步任务
     */
    @Override
    public void cancelAll() {
        finished = true;
    }

    public void fetchUserInfo(String accessToken) {
        this.accessToken = accessToken;
        // The flag ends false so the task's loop runs; a cancelAll before the task starts sets it
        // again and skips the request.
        finished = true;
        finished = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }

    /**
     * 数据请求处理任务
     */
    private Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            // The body ends with break, so there is one pass per submission and the flag is left
            // false afterwards; only cancelAll changes it.
            while (!finished) {
                if (apiClient == null) {
                    apiClient = new ServerApi();
                }
                if (params == null) {
                    params = new HashMap<>();
                }

                /* 获取用户个人状态 */
                params.put("access_token", accessToken);

                // Blocking call on the pool thread; no context is passed.
                String result = apiClient.checkToken(params);
                Message message = handler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else if (CommonUtils.isJson(result)) {
                    Gson gson = new Gson();
                    BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                    // Every nonzero code, 401 included, takes the -1 path with the server message;
                    // no login-overdue broadcast happens here.
                    if (entity.getCode() == 0) {
                        message.what = 0;
                        // Only the Data part is posted, which the handler casts on success.
                        message.obj = entity.getData();
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                break;
            }
        }
    };

    /**
     * HTTP请求事件处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes without a case, such as -2, are ignored.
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
                    // Only the status value leaves this model; the rest of Data is not passed on.
                    callback.onOptionSelected(((Data)msg.obj).getStatus());
                    break;
            }
        }
    };
}
