/*
 * Submits a content report. reportContent stores the type, content id, reason and description,
 * shows a loading dialog and queues one worker on the shared thread pool. The worker maps the
 * server reply to a Message code, which reportHandler turns into dialog changes. Only success
 * reaches the listener, through onStart. Closing the dialog or calling cancelAll sets the stop
 * flag, which keeps a worker that has not yet made its request from sending it.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.SimpleStartCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 举报模块
 */
public class ReportModel extends BaseModel{

    private Context context;
    private SimpleStartCallback listener;
    /**
     * Read only before the request; set by cancelAll and onDismiss, cleared by each reportContent
     * call.
     */
    private boolean stopped = false;
    private ServerApi apiClient;
    /**
     * Reused map; all four keys are rewritten on each run, so nulls replace earlier values.
     */
    private Map<String, Object> params;
    private Integer type;
    private Integer contentId;
    private String reportReason;
    private String reportDesc;

    public ReportModel(Context context, SimpleStartCallback listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void cancelAll(){
        stopped = true;
    }

    public void reportContent(
            Integer type,
            Integer contentId,
            String reportReason,
            String reportDesc){
        this.type = type;
        this.contentId = contentId;
        this.reportReason = reportReason;
        this.reportDesc = reportDesc;
        stopped = true;
        stopped = false;
        // With auto-dismiss off, the dialog stays until the handler replaces or closes it; closing
        // it by hand calls onDismiss.
        LoadingDialogManager.getInstance().showLoading(context, "正在举报...").setDismissCallback(this).setAutoDismiss(false).show();
        CommonUtils.getThreadPool().execute(reportRunnable);
    }

    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // The break after sending makes this a single pass.
            while (!stopped){
                if(apiClient == null) apiClient = new ServerApi();
                if(params == null) params = new HashMap<>();
                params.put("type", type);
                params.put("content_id", contentId);
                params.put("report_reason", reportReason);
                params.put("report_desc", reportDesc);
                String result = apiClient.reportContent(context, params);
                Message message = reportHandler.obtainMessage();
                if(CommonUtils.isNetworkErrorMessage(result)){
                    message.what = -1002;
                    message.obj = result;
                }else{
                    if(CommonUtils.isJson(result)){
                        BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                        if(entity.getCode() == 0){
                            message.what = 0;
                            // The parsed entity is attached, but the handler does not read it.
                            message.obj = entity;
                        }else if(entity.getCode() == 401){
                            // Code 401 fires the base model's login-expired broadcast with the
                            // code only; the handler then just closes the dialog.
                            broadcastLoginOverdueWithCode(context, entity.getCode());
                            message.what = -2;
                        }else{
                            message.what = -1;
                            message.obj = entity.getMsg();
                        }
                    }else{
                        message.what = -1001;
                    }
                }
                message.sendToTarget();
                break;
            }
        }
    };

    /**
     * Bound to the Looper of the thread that constructs the model, where the dialog calls run.
     */
    private Handler reportHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The error cases replace the dialog with their text and do not notify the listener.
            switch (msg.what){
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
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
        // Queued messages are left alone, so a request already in progress still delivers its
        // result to the handler.
        stopped = true;
    }
}
