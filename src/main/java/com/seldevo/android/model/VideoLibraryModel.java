/*
 * Loads a paged list of on-demand videos and deletes single videos, each on a pool thread with its
 * own Handler. refresh and loadMore set op and the lastId cursor and submit loadListTask; the task
 * posts one classified result to listHandler, which rebuilds or extends videoList as maps of
 * display fields and returns that same list to callback.onSuccess. listLoading keeps list loads
 * from overlapping. A refresh asked for during a load is remembered in refreshPending and run when
 * that load's result arrives, dropping the result. deleteVideo shows a dialog and runs deleteTask;
 * a successful delete triggers refresh, and failures go to callback.onError with the same codes as
 * list loads.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ListLoadCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.entity.SingleVideo;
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

/**
 * 视频点播库
 */
public class VideoLibraryModel extends BaseModel {
    private Context context;                                        //上下文
    private ListLoadCallback callback;                              //回调
    /**
     * 0 for a first-page load, 1 for a next-page load; sent to the server and read again by
     * listHandler to decide whether to clear the list first.
     */
    private int op;                                                 //操作符
    /**
     * Paging cursor: null means start from the first page, otherwise the resource id of the last
     * video received, sent as last_id.
     */
    private Integer lastId;                                         //最后一个视频ID
    private ServerApi apiClient;                                    //API客户端
    /**
     * A separate client and parameter map serve deletion, so a delete never changes the list
     * request's parameters.
     */
    private ServerApi deleteApiClient;                              //API客户端
    private Map<String, Object> params;                             //请求参数
    private Map<String, Object> deleteParams;                       //请求参数
    private int resourceId;                                         //点播视频ID
    private static final String TAG = "VideoLibraryModel";              //日志标志
    /**
     * Guards loadListTask. deleteFinished guards deleteTask separately. cancelAll sets both, and
     * onDismiss sets only the delete flag.
     */
    private boolean listFinished = false;                               //标志位
    private boolean listLoading = false;                                //列表请求进行中
    private boolean refreshPending = false;                             //待执行的刷新
    private Integer pageSize = 10;                                       //每页加载条数
    /**
     * Handed to callback.onSuccess as the same instance each time; it is cleared and refilled in
     * place.
     */
    private List<HashMap<String, Object>> videoList = new ArrayList<>();          //视频点播库列表

    public VideoLibraryModel(Context context, ListLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 取消所有异步任务
     */
    @Override
    public void cancelAll() {
        // Resetting listLoading and refreshPending lets the next refresh or loadMore start at once
        // instead of waiting for the cancelled load's result.
        listFinished = true;
        deleteFinished = true;
        listLoading = false;
        refreshPending = false;
    }

    public void refresh() {
        // A refresh during a load is deferred rather than dropped, so it still runs once the
        // current load returns.
        if (listLoading) {
            refreshPending = true;
            return;
        }
        // First page: op 0 and no cursor, so listHandler clears videoList before adding the new
        // items.
        op = 0;
        lastId = null;
        listLoading = true;
        listFinished = true;
        listFinished = false;
        CommonUtils.getThreadPool().execute(loadListTask);
    }

    public void loadMore() {
        // A load more during any list load, a refresh included, is ignored and not queued.
        if (listLoading) {
            return;
        }
        // op 1 keeps lastId from the last successful page, so new results are appended after it.
        op = 1;
        listLoading = true;
        listFinished = true;
        listFinished = false;
        CommonUtils.getThreadPool().execute(loadListTask);
    }

    /**
     * 数据加载任务
     */
    private Runnable loadListTask = new Runnable() {
        @Override
        public void run() {
            // One pass per submission, since the body ends by setting listFinished.
            while (!listFinished) {
                if (apiClient == null) {
                    apiClient = new ServerApi();
                }
                if (params == null) {
                    params = new HashMap<>();
                }

                /* 获取视频列表 */
                params.put("page_size", pageSize);

                // params is reused across passes, so an old last_id must be removed for a
                // first-page load. For example, after loadMore sent last_id 20, a refresh with
                // lastId null would otherwise send 20 again.
                if (lastId == null) {
                    if (params.get("last_id") != null) {
                        params.remove("last_id");
                    }
                } else {
                    params.put("last_id", lastId);
                }
                params.put("op", op);

                String result = apiClient.getResourceVideos(context, AppPrefs.getAccessToken(context), params);
                // The raw response is logged at warn level before it is classified.
                Logger.logWarn(TAG, result);

                Message message = listHandler.obtainMessage();
                // Network error text is tested first, then JSON codes 0, 401 and others; anything
                // else becomes -1001.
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
                listFinished = true;
            }
        }
    };

    /**
     * 请求事件处理
     */
    @SuppressLint("HandlerLeak")
    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared first, so a refresh or loadMore made from inside the callbacks below is
            // accepted.
            listLoading = false;
            // A refresh was asked for during this load: this result is discarded, errors included,
            // and a fresh first-page load starts instead.
            if (refreshPending) {
                refreshPending = false;
                refresh();
                return;
            }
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
                case 0:
                    // Only a first-page result empties the list first; a load-more result is
                    // appended.
                    if (op == 0) {
                        videoList.clear();
                    }
                    Data data = ((BaseEntity) msg.obj).getData();
                    // An empty page adds nothing and leaves lastId as it was, but the callback is
                    // still called, with an emptied list after a refresh.
                    for (int i = 0; i < data.getVideo_list().size(); i++) {
                        HashMap<String, Object> map = new HashMap<>();

                        map.put("process_status", data.getVideo_list().get(i).getProcess_status());
                        map.put("time", data.getVideo_list().get(i).getCreate_time());
                        map.put("duration_text", data.getVideo_list().get(i).getDuration_text());
                        map.put("resource_id", data.getVideo_list().get(i).getResource_id());
                        map.put("direction", data.getVideo_list().get(i).getDirection());
                        // The first cover image is used; a null or empty array gives an empty
                        // imageUrl string.
                        String sList[] = data.getVideo_list().get(i).getCover_img_list();
                        if (sList != null && sList.length > 0) {
                            map.put("imageUrl", sList[0]);
                        } else {
                            map.put("imageUrl", "");
                        }
                        map.put("is_production", data.getVideo_list().get(i).getIs_production());
                        // isGameWorks is true only when is_production is exactly 1; isChecked
                        // always starts false.
                        if (data.getVideo_list().get(i).getIs_production() == 1) {
                            map.put("isGameWorks", true);
                        } else {
                            map.put("isGameWorks", false);
                        }
                        map.put("isChecked", false);
                        videoList.add(map);

                        //获取最后一个视频ID
                        if (i == data.getVideo_list().size() - 1) {
                            // Cursor for the next loadMore: the resource id of the last item on
                            // this page. For a page with ids 30, 25 and 20, lastId becomes 20.
                            lastId = data.getVideo_list().get(i).getResource_id();
                        }
                    }

                    // The same list instance every time, so the caller holds the list this model
                    // later clears and refills.
                    callback.onSuccess(videoList);

                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    // A fixed text is given for the login-overdue case; the server's message went
                    // only to the broadcast.
                    callback.onError(-2, "账号在其他设备登录或不存在");
                    break;
            }
        }
    };

    /**
     * 删除视频状态
     */
    private boolean deleteFinished = false;

    public void deleteVideo(int resourceId) {
        // Stored for deleteTask, which reads the field; a second deleteVideo before the pass
        // starts replaces the id.
        this.resourceId = resourceId;
        deleteFinished = true;
        deleteFinished = false;
        // The user cannot cancel this dialog, and this model is registered as its dismiss
        // listener. onDismiss sets deleteFinished, which skips deleteTask if its pass has not
        // begun.
        LoadingDialogManager.getInstance().showLoading(context, "正在删除").setAutoDismiss(false).setDismissCallback(this).show();
        CommonUtils.getThreadPool().execute(deleteTask);
    }

    /**
     * 删除视频模块
     */
    private Runnable deleteTask = new Runnable() {
        @Override
        public void run() {
            // One pass per submission; onDismiss or cancelAll before it begins skips the request.
            while (!deleteFinished) {
                if (deleteApiClient == null) {
                    deleteApiClient = new ServerApi();
                }

                if (deleteParams == null) {
                    deleteParams = new HashMap<>();
                }

                // Only resource_id is sent, overwriting the value from any earlier delete.
                deleteParams.put("resource_id", resourceId);

                String result = deleteApiClient.deleteResourceVideo(context, AppPrefs.getAccessToken(context), deleteParams);
                Logger.logWarn(TAG, result);

                // Results go to deleteHandler, not listHandler, so they never touch listLoading or
                // refreshPending.
                Message message = deleteHandler.obtainMessage();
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
                deleteFinished = true;
            }
        }
    };

    /**
     * 删除模块事件处理
     */
    @SuppressLint("HandlerLeak")
    private Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Errors are reported with the same codes as list loads, so the code alone does not
            // tell the callback which operation failed.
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
                case 0:
                    // Success shows a confirmation and reloads from the first page; if a list load
                    // is running, that refresh waits in refreshPending.
                    LoadingDialogManager.getInstance().showLoading(context, "删除成功", 3).show();
                    refresh();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    callback.onError(-2, "账号在其他设备登录或不存在");
                    break;
            }
        }
    };

    @Override
    public void onDismiss() {
        super.onDismiss();
        // A dismissal stops only the delete task; list loads are unaffected.
        deleteFinished = true;
    }
}
