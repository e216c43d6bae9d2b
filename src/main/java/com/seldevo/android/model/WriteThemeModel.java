/*
 * Searches subjects page by page and records a chosen subject name. searchThemes starts a new
 * search: it bumps listGeneration, resets the lastId cursor, clears themeList and submits
 * listTask, while loadMoreThemes submits the same task with the cursor kept. listTask stamps its
 * message with the generation it started under, and listHandler adds results only while that stamp
 * still matches, so a reply to an older search is dropped. createTheme broadcasts a non-empty name
 * with a null id and calls callback.onStart without a server request; createTask sends
 * subject_name to addSubjectRow and broadcasts the id and name the server returns.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ListCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.entity.SubjectDetail;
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
 * 选择主题
 */
public class WriteThemeModel extends BaseModel {
    private Context context;                                      //上下文
    private ListCallback callback;                                //回调
    private ServerApi apiClient;                                  //API客户端
    private ServerApi listApiClient;                              //API客户端
    private Map<String, Object> params;                           //请求参数
    private Map<String, Object> listParams;                       //请求参数
    /**
     * subjectId and subjectNameResult are filled only by createTask from the server's subject
     * detail, then broadcast together.
     */
    private Integer subjectId;                                    //主题ID
    /**
     * Read by listTask when it runs, so a later search call can change the name an already
     * submitted task sends.
     */
    private String searchName;                                    //查询主题
    private String subjectName;                                   //主题名称
    private String subjectNameResult;                             //主题名称
    private static final String TAG = "WriteThemeModel";              //日志标志
    /**
     * Guards listTask, while createFinished guards createTask. cancelAll and onDismiss set both.
     */
    private boolean listFinished = false;                         //标志位
    private Integer lastId;                                       //最后一个主题ID
    /**
     * Bumped by each new search and read by listTask on the pool thread; volatile makes that read
     * see the latest bump. listHandler compares it with message.arg1.
     */
    private volatile int listGeneration = 0;                      //搜索序号
    private int pageSize = 10;                                    //每页加载条数
    private List<HashMap<String, Object>> themeList = new ArrayList<>();               //主题列表
    private boolean createFinished = false;                        //标志位

    public WriteThemeModel(Context context, ListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 取消所有异步任务
     */
    @Override
    public void cancelAll() {
        createFinished = true;
        listFinished = true;
    }

    /**
     * 创建主题
     */
    public void createTheme(String subjectName) {
        // A null or empty name only shows a prompt dialog; nothing is broadcast and the callback
        // is not called.
        if (subjectName == null || subjectName.equals("")) {
            LoadingDialogManager.getInstance().showLoading(context, "请输入主题", 2).show();
        } else {
            this.subjectName = subjectName;
            // The id is null because no subject is created here; the listener gets only the typed
            // name.
            broadcastWriteThemeSuccess(context, null , this.subjectName);
            callback.onStart();
        }
    }

    /**
     * 数据请求处理任务
     */
    private Runnable createTask = new Runnable() {
        @Override
        public void run() {
            // One pass per submission: the body ends by setting createFinished.
            while (!createFinished) {
                if (apiClient == null) {
                    apiClient = new ServerApi();
                }
                if (params == null) {
                    params = new HashMap<>();
                }

                /* 添加主题 */
                params.put("subject_name", subjectName);

                String result = apiClient.addSubjectRow(context, AppPrefs.getAccessToken(context), params);
                Message message = createHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else if (CommonUtils.isJson(result)) {
                    Gson gson = new Gson();
                    BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        // On success the returned name and id are stored and broadcast from the
                        // pool thread, before the handler runs.
                        subjectNameResult = entity.getData().getSubject_detail().getSubject_name();
                        subjectId = entity.getData().getSubject_detail().getSubject_id();
                        broadcastWriteThemeSuccess(context, subjectId, subjectNameResult);
                        // No obj is attached, since the handler needs only the code on success.
                        message.what = 0;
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
                createFinished = true;
            }
        }
    };

    /**
     * HTTP请求事件处理
     */
    @SuppressLint("HandlerLeak")
    private Handler createHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Errors show a dialog; success and 401 close the loading dialog, and only success
            // calls onStart.
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismissLoading();
                    callback.onStart();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
            }
        }
    };

    public void searchThemes(String searchName){
        // Null or empty search text is ignored, leaving the current list and cursor as they are.
        if (searchName != null && !searchName.equals("")) {
            this.searchName = searchName;
            // A new generation means any reply still in flight for the previous search will be
            // discarded. For example, a search at generation 1 followed by another at generation 2
            // drops the first reply, whose arg1 is 1.
            listGeneration++;
            lastId = null;
            // Cleared on the calling thread, so the old results leave the list before the new
            // reply arrives.
            themeList.clear();
            listFinished = true;
            listFinished = false;
            CommonUtils.getThreadPool().execute(listTask);
        }
    }

    public void loadMoreThemes(String searchName){
        if (searchName != null && !searchName.equals("")) {
            // Keeps lastId and the generation, so the next page follows the last subject received,
            // whatever name is passed.
            this.searchName = searchName;
            listFinished = true;
            listFinished = false;
            CommonUtils.getThreadPool().execute(listTask);
        }
    }

    /**
     * 数据加载任务
     */
    private Runnable listTask = new Runnable() {
        @Override
        public void run() {
            while (!listFinished) {
                // Captured before the request, so the reply is tagged with the search that was
                // current when the pass started.
                int generation = listGeneration;
                if (listApiClient == null) {
                    listApiClient = new ServerApi();
                }
                if (listParams == null) {
                    listParams = new HashMap<>();
                }

                /* 获取主题列表 */
                listParams.put("subject_name", searchName);
                listParams.put("page_size", pageSize);

                // listParams is reused, so a stale last_id must be removed when starting from the
                // first page.
                if (lastId == null) {
                    if (listParams.get("last_id") != null) {
                        listParams.remove("last_id");
                    }
                } else {
                    listParams.put("last_id", lastId);
                }

                // Blocking call on the pool thread; unlike the create request, it passes no access
                // token.
                String result = listApiClient.getSelectedSubjects(context, listParams);
                Logger.logWarn(TAG, result);
                Message message = listHandler.obtainMessage();
                // The handler uses this tag to tell a current reply from a stale one.
                message.arg1 = generation;
                if (CommonUtils.isNetworkErrorMessage(result)) {
                    message.what = -1002;
                    message.obj = result;
                } else if (CommonUtils.isJson(result)) {
                    Gson gson = new Gson();
                    BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.obj = entity;
                        message.what = 0;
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
                // One pass per submission; the task never sets listFinished, so only cancelAll or
                // onDismiss do.
                break;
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
            // Network errors, non-JSON replies and -1 server errors change nothing visible; -1 has
            // no case at all.
            switch (msg.what) {
                case -1002:
                    break;
                case -1001:
                    break;
                case 0:
                    // A stale reply from an earlier search adds no subjects and does not move
                    // lastId. loadMoreThemes replies carry the current generation, so they pass.
                    if (msg.arg1 != listGeneration) {
                        break;
                    }
                    Data data = ((BaseEntity) msg.obj).getData();
                    for (int i = 0; i < data.getSubject_list().size(); i++) {
                        HashMap<String, Object> map = new HashMap<>();
                        // type is always 2 for these rows.
                        map.put("type", 2);
                        map.put("imageUrl", data.getSubject_list().get(i).getCover_img());
                        map.put("subjectId", data.getSubject_list().get(i).getSubject_id());
                        map.put("themeName", data.getSubject_list().get(i).getSubject_name());
                        map.put("videoNum", data.getSubject_list().get(i).getVideo_total());

                        //获取最后一个主题ID
                        if (i == data.getSubject_list().size() - 1) {
                            // Cursor for the next loadMoreThemes: the last subject id on this
                            // page. An empty page leaves it unchanged.
                            lastId = data.getSubject_list().get(i).getSubject_id();
                        }

                        themeList.add(map);
                    }

                    // The same accumulated list instance each time, holding every page since the
                    // last search.
                    callback.onSuccess(themeList);
                    break;
                case -2:
                    // A 401 only closes the loading dialog; the callback is not told.
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
            }
        }
    };

    @Override
    public void onDismiss() {
        super.onDismiss();
        createFinished = true;
        // A dismissal stops both tasks if they have not yet begun their pass.
        listFinished = true;
    }

}
