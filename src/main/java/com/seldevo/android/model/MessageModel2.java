/*
 * Loads a notification list one page at a time for one of four message kinds, chosen by a type
 * string, and delivers the growing list to a SimpleListCallback. refresh and loadMore store the
 * type and run requestTask on the shared thread pool. The task sends one request and posts the
 * classified result to handler, which runs on the thread that built the model. Paging uses a
 * cursor: lastId holds the message_id of the last item received and is sent as last_id. The
 * generation counter lets the handler drop success results from requests made before the latest
 * refresh.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.SimpleListCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageModel2 extends BaseModel {
    private final String tag = "MessageTypeModel";
    private Context context;
    private boolean cancelled = false;
    private String type;
    String response;
    /**
     * Rows accumulated across pages. The handler appends to this list and passes the same list
     * object to every onSuccess call, so the receiver sees later pages added to it.
     */
    private List<HashMap<String, Object>> messages = new ArrayList<>();
    private SimpleListCallback callback;
    private ServerApi api;
    private Map<String, Object> params;
    private Integer lastId; //上一页的最后一项message_id
    /**
     * Incremented by each refresh. It is volatile so the worker thread sees the value that refresh
     * wrote on the caller's thread.
     */
    private volatile int generation;
    private int pageSize = 10;

    public MessageModel2(Context context, SimpleListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void cancelAll() {
        cancelled = true;
    }

    /**
     * Runs on a pool thread and sends one request. The outcome is encoded in the message's what:
     * -1002 for a network error, -1001 for a non-JSON body, 0 for success, -2 for code 401, and -1
     * for any other server code.
     */
    private Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            // The loop body breaks at its end, so each execution sends at most one request. If
            // cancelAll runs before the task starts, nothing is sent.
            while (!cancelled) {
                // Captured before the request is sent, so a refresh that happens while the request
                // is in flight makes this result stale.
                int requestGeneration = generation;
                boolean firstPage = lastId == null;
                if (api == null)
                    api = new ServerApi();
                if (type == null)
                    type = "";
                if (params == null)
                    params = new HashMap<>();
                // params is reused between calls, so last_id has to be removed for a first page.
                // Otherwise the previous cursor would still be sent.
                params.put("page_size", pageSize);
                if (lastId == null) {
                    if (params.get("last_id") != null)
                        params.remove("last_id");
                } else {
                    params.put("last_id", lastId);
                }
                // The four kinds are matched by exact string equality. A null type is replaced by
                // an empty string first, so it matches none of them.
                if (type.equals("@我的")) {
                    response = api.getAtMessages(context, AppPrefs.getAccessToken(context), params);
                }
                if (type.equals("赞")) {
                    response = api.getLikeMessages(context, AppPrefs.getAccessToken(context), params);
                }
                if (type.equals("转发")) {
                    response = api.getForwardMessages(context, AppPrefs.getAccessToken(context), params);
                }
                if (type.equals("评论")) {
                    response = api.getCommentMessages(context, AppPrefs.getAccessToken(context), params);
                    com.umeng.commonsdk.statistics.common.MLog.d("message", response);
                }
                Message message = handler.obtainMessage();
                message.arg1 = requestGeneration;
                // arg2 marks a request sent without a cursor, which tells the handler to clear the
                // list first.
                message.arg2 = firstPage ? 1 : 0;
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.what = 0;
                        message.obj = entity;
                    } else if (entity.getCode() == 401) {
                        // The login-expired broadcast is sent from the worker thread. After that,
                        // the handler only dismisses the loading dialog and reports nothing to the
                        // callback.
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
                break;
            }
        }
    };

    /**
     * 刷新
     */
    public void refresh(String type) {
        this.type = type;
        lastId = null;
        generation++;
        cancelled = true;
        cancelled = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }

    /**
     * 加载更多
     */
    public void loadMore(String type) {
        // Unlike refresh, this keeps lastId and generation. The request continues from the last
        // received item, and its result is appended to the list.
        this.type = type;
        cancelled = true;
        cancelled = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1002, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1001, (String) msg.obj);
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1, (String) msg.obj);
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                case 0:
                    // Results requested before the latest refresh are dropped.
                    if (msg.arg1 != generation)
                        break;
                    // A page requested without a cursor is a refresh result, so the list restarts.
                    // lastId is set below from the last item of each non-empty page.
                    if (msg.arg2 == 1)
                        messages.clear();
                    BaseEntity obj = (BaseEntity) msg.obj;
                    Data data = obj.getData();
                    // An empty page after earlier rows reports onStart instead of onSuccess. An
                    // empty first page, whose list was just cleared, reports onSuccess with an
                    // empty list. In both cases lastId stays unchanged.
                    if (data.getMessage_list().size() == 0) {
                        if (messages.size() == 0) {
                            callback.onSuccess(messages);
                        } else {
                            callback.onStart();
                        }
                        return;
                    }
                    // Each item becomes a map with fixed keys, and type is always 9. titleType is
                    // the type field read at handling time, which a later refresh or loadMore may
                    // already have changed.
                    for (int i = 0; i < data.getMessage_list().size(); i++) {
                        HashMap<String, Object> video = new HashMap<>();
                        video.put("nickName", data.getMessage_list().get(i).getNickname());
                        video.put("headImg", data.getMessage_list().get(i).getHead_img_url());
                        video.put("direction", data.getMessage_list().get(i).getDirection());
                        video.put("coverList", data.getMessage_list().get(i).getCover_img_list());
                        video.put("comment", data.getMessage_list().get(i).getComment());
                        video.put("time", data.getMessage_list().get(i).getCreate_time());
                        video.put("videoTitle", data.getMessage_list().get(i).getTitle());
                        video.put("videoId", data.getMessage_list().get(i).getVideo_id());
                        video.put("userId", data.getMessage_list().get(i).getUser_id());
                        video.put("message_id", data.getMessage_list().get(i).getMessage_id());
                        video.put("type", 9);
                        video.put("titleType", type);
                        // Example: a page whose items have message_id 50, 48 and 41 sets lastId to
                        // 41, so the next loadMore sends last_id 41.
                        if (i == data.getMessage_list().size() - 1) {
                            lastId = obj.getData().getMessage_list().get(i).getMessage_id();
                        }
                        messages.add(video);
                    }
                    callback.onSuccess(messages);
                    break;
            }
        }
    };
}
