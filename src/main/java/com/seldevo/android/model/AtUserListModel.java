/*
 * Loads the following list from the server one page per request, sending a nickname with each
 * request, and reports the rows through a ListResultCallback. search and loadMore both submit the
 * same Runnable to a shared thread pool. The Runnable builds the parameters, calls the server,
 * sorts the response into a message code and posts it to a Handler. handleMessage turns a page
 * into maps and adds them to one list that grows across pages. lastId is the paging cursor, and
 * null means start over. A generation counter shared by both threads lets a newer search drop
 * pages from an older one.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ListResultCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtUserListModel extends BaseModel {

    private final String logTag = "AtUserListModel";
    private ServerApi api;
    private Context context;
    private ListResultCallback callback;
    private String nickname;
    private Map<String, Object> params;
    /**
     * Paging cursor. Null asks for the first page and makes the next successful page replace
     * users. Otherwise it holds the follow_id of the last row received and is sent as last_id.
     */
    private Integer lastId;
    /**
     * Each row has the keys user_id, nickname, imageUrl and isSelected. The same list instance is
     * passed to every onSuccess call.
     */
    private List<HashMap<String, Object>> users = new ArrayList<>();
    private Handler handler;
    private Runnable loadTask;
    /**
     * Stop flag read by loadTask. It is a separate field from the private flag of the same name in
     * BaseModel.
     */
    private boolean finished = false;
    /**
     * Raised by each search, and each message carries the value read when its request began.
     * Example: search("a") runs with generation 1, then search("b") raises it to 2, so the page
     * for "a" arrives with arg1 = 1 and is ignored.
     */
    private volatile int generation = 0;
    private int pageSize = 10;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so every callback
     * runs on that thread.
     */
    public AtUserListModel(Context context, ListResultCallback callback) {
        this.context = context;
        this.callback = callback;
        this.initLoadTask();
        this.initHandler();
    }

    /**
     * Starts a new query: clearing lastId requests page one, and raising generation makes any page
     * still in flight from the previous query be discarded.
     */
    public void search(String nickname) {
        this.nickname = nickname;
        this.lastId = null;
        generation++;
        finished = true;
        finished = false;
        CommonUtils.getThreadPool().execute(loadTask);
    }

    /**
     * Fetches the page after lastId without changing generation, so the result is appended to
     * users instead of replacing them.
     */
    public void loadMore(String nickname) {
        this.nickname = nickname;
        finished = true;
        finished = false;
        CommonUtils.getThreadPool().execute(loadTask);
    }

    private void initLoadTask() {
        loadTask = new Runnable() {
            // Synchronized on the Runnable, so when search and loadMore overlap, their requests
            // run one after another over the shared params map.
            @Override
            public synchronized void run() {
                // Runs one request per execute, because the loop breaks after the message is
                // sent. If onDismiss sets it before the loop starts, no request is made.
                while (!finished) {
                    // Read before the request, so the posted message records which search it
                    // belongs to.
                    final int requestGeneration = generation;
                    // 执行请求
                    if (api == null) {
                        api = new ServerApi();
                    }
                    // params is reused between requests, so nickname and page_size are overwritten
                    // each time and an old last_id has to be removed.
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("nickname", nickname);
                    params.put("page_size", pageSize);
                    if (lastId == null) {
                        if (params.get("last_id") != null) {
                            params.remove("last_id");
                        }
                    } else {
                        params.put("last_id", lastId);
                    }
                    params.put("page_size", 10);
                    String response = api.getFollowingList(context, AppPrefs.getAccessToken(context), params);
                    Logger.logDebug(logTag, response);
                    Message message = handler.obtainMessage();
                    message.arg1 = requestGeneration;
                    // Sorting order: network error text first, then JSON. Any other response
                    // becomes -1001.
                    if (CommonUtils.isNetworkErrorMessage(response)) {
                        message.what = -1002;
                        message.obj = response;
                    } else if (CommonUtils.isJson(response)) {
                        BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                        //判断code
                        if (entity.getCode() == 0) {
                            message.what = 0;
                            message.obj = entity;
                        } else if (entity.getCode() == 401) {
                            // On 401 the login expiry broadcast is sent from this thread, and the
                            // handler only gets the code.
                            broadcastLoginOverdue(context);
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
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        // A page from an earlier search is dropped before it can change users or
                        // lastId.
                        if (msg.arg1 != generation) {
                            break;
                        }
                        BaseEntity entity = (BaseEntity) msg.obj;
                        Data data = entity.getData();
                        // 清空数据集合
                        if (lastId == null) {
                            users.clear();
                        }
                        // 提取数据
                        for (int i = 0; i < data.getFollow_list().size(); i++) {
                            HashMap<String, Object> hash_map = new HashMap<>();
                            hash_map.put("user_id", data.getFollow_list().get(i).getUser_id());
                            hash_map.put("nickname", data.getFollow_list().get(i).getNickname());
                            hash_map.put("imageUrl", data.getFollow_list().get(i).getHead_img_url());
                            hash_map.put("isSelected", false);
                            // The cursor becomes the follow_id of the last row. With 10 rows it
                            // comes from index 9. An empty page leaves lastId as it was.
                            if (i == data.getFollow_list().size() - 1) {
                                lastId = data.getFollow_list().get(i).getFollow_id();
                            }
                            users.add(hash_map);
                        }
                        callback.onSuccess(users);
                        break;
                    }
                    case -1: {
                        LoadingDialogManager.getInstance()
                                .showLoading(context, (String) msg.obj, 2)
                                .show();
                        callback.onError(-1, (String) msg.obj);
                        break;
                    }
                    case -1001: {
                        LoadingDialogManager.getInstance()
                                .showLoading(context, "加载失败(-1001)", 2)
                                .show();
                        callback.onError(-1001, "加载失败(-1001)");
                        break;
                    }
                    case -1002: {
                        LoadingDialogManager.getInstance()
                                .showLoading(context, (String) msg.obj, 2)
                                .show();
                        callback.onError(-1002, (String) msg.obj);
                        break;
                    }
                    // Login expiry was already broadcast by the task, so the dialog is closed and
                    // the callback is not called.
                    case -2: {
                        LoadingDialogManager.getInstance()
                                .dismissLoading();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onDismiss() {
        // super.onDismiss sets the base class token flags. The next line stops this class's list
        // task, but only if its loop has not started.
        super.onDismiss();
        finished = true;
    }
}
