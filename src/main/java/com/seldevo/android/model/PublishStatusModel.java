/*
 * Uploads a resource with its type, data and direction on a pool thread and reports the outcome
 * back through a Handler. startRequest stores the three inputs in fields, clears the finished flag
 * and submits requestTask. That task makes one blocking upload call, turns the response into a
 * message code and posts it. The handler runs on the looper of the thread that built the model; it
 * shows an error dialog, or on success dismisses the loading dialog and calls callback.onStart.
 * cancelAll and onDismiss set the shared finished flag, so a submitted task that has not begun its
 * pass does nothing, while close separately starts a token fetch whose result onTokenReceived
 * hands to callback.onSuccess.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.PairCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布视频
 */
public class PublishStatusModel extends BaseModel {
    private Context context;                                                //上下文
    private PairCallback callback;                                          //回调
    private ServerApi apiClient;                                            //API客户端
    /**
     * Created once and reused; each pass overwrites the same three keys, so no value from an
     * earlier request survives.
     */
    private Map<String, Object> params;                                     //请求参数
    private int type;                                                       //类别
    private int direction;                                                  //视频方向
    private String data;                                                    //视频数据
    /**
     * Loop guard for requestTask. cancelAll and onDismiss set it, so a request that has not yet
     * started its pass is skipped.
     */
    private boolean finished = false;                                       //标识位

    public PublishStatusModel(Context context, PairCallback callback) {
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

    /**
     * 将结果转交给回调
     */
    @Override
    public void onTokenReceived(String token, String result) {
        // Passes both values through unchanged; in this class callback.onSuccess is reached only
        // on this token path, while upload success goes to onStart.
        callback.onSuccess(token, result);
    }

    public void close() {
        // Starts the base class token fetch with the context given to the constructor.
        super.fetchToken(context);
    }

    /**
     * 开始请求
     */
    public void startRequest(int type, String data, int direction) {
        // The task reads these fields rather than arguments, so they must be set before
        // submission; a second call before the pass reads them replaces the first call's values.
        this.type = type;
        this.data = data;
        this.direction = direction;
        // Only the final false matters to the loop guard: it lets the submitted task enter its
        // pass even after an earlier cancelAll or dismissal.
        finished = true;
        finished = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }

    /**
     * 请求任务
     */
    private Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            // At most one request per submission, because the end of the body sets finished.
            while (!finished) {
                if (apiClient == null) {
                    apiClient = new ServerApi();
                }
                if (params == null) {
                    params = new HashMap<>();
                }

                /* 发布 */
                params.put("direction", direction);
                params.put("type", type);
                params.put("data", data);

                // Blocking call on the pool thread; the access token is read from preferences at
                // call time, not when startRequest ran.
                String result = apiClient.uploadResource(context, AppPrefs.getAccessToken(context), params);
                Message message = handler.obtainMessage();
                // Network error text is tested first, then JSON, and any other response becomes
                // -1001. For example, a JSON body with code 401 broadcasts the login-overdue event
                // and posts -2 with no text.
                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else if (CommonUtils.isJson(result)) {
                    Gson gson = new Gson();
                    BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.what = 0;
                        message.obj = entity;
                    } else if (entity.getCode() == 401) {
                        //被踢
                        broadcastLoginOverdue(context);
                        message.what = -2;
                    } else {
                        message.what = -1;
                        message.obj = entity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                // Hands the result to the handler, so the dialog and callback work below runs on
                // its looper thread, not the pool thread.
                message.sendToTarget();
                finished = true;
            }
        }
    };

    /**
     * 请求事件处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1002:
                    // The network error text itself becomes the dialog message.
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case 0:
                    // Success closes the loading dialog before telling the caller.
                    LoadingDialogManager.getInstance().dismissLoading();
                    callback.onStart();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
            }
        }
    };

    @Override
    public void onDismiss() {
        super.onDismiss();
        // After the base dismissal handling, stops a pass that has not started; a request already
        // in flight still completes and posts its result.
        finished = true;
    }

}
