/*
 * Fetches recommended videos by page number and hands a growing, de-duplicated list to a
 * ListPageCallback. refresh resets page to 1 and loadMore increments it, and both run requestTask
 * on the shared thread pool. The task calls the logged-in or the anonymous API depending on login
 * state and posts the classified result to handler. The handler clears the list for page-1
 * results, skips videos whose id was already seen, turns each video into a row map and reports the
 * list. After cancelAll, the handler ignores results until the next refresh or loadMore.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ListPageCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.entity.Direction;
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

public class RecommendModel2 extends BaseModel{
    private final String tag = "RecommendModel";
    private Context context;
    private boolean cancelled = false;
    /**
     * The page sent by the next request. refresh sets it to 1 and loadMore adds 1 before
     * requesting, so the first loadMore after a refresh asks for page 2.
     */
    private int page = 1;
    private List<HashMap<String, Object>> videos = new ArrayList<>();
    private ListPageCallback callback;
    private ServerApi api;
    private Map<String, Object> params;
    /**
     * Ids of the videos already in videos, used as a set in which key and value are the same id.
     * It is cleared together with the list on page-1 results, and removeVideoId takes a single id
     * out.
     */
    private Map<Integer, Integer> videoIds = new HashMap<>();

    public RecommendModel2(Context context, ListPageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void cancelAll() {
        // Removing all pending messages discards results that were posted but not yet handled. The
        // cancelled flag makes the handler ignore results posted later and stops a task that has
        // not started from sending.
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }

    // 刷新、加载更多共用此任务，只改变page
    private Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            // The loop body breaks at its end, so each execution sends at most one request
            // for the current page value.
            while (!cancelled) {
                String response;
                if (api == null)
                    api = new ServerApi();
                if (params == null)
                    params = new HashMap<>();
                // The page is copied so the result carries the page it was requested for, even if
                // loadMore changes page meanwhile. The handler tests this copy, not page, to
                // decide whether to clear the list.
                int requestPage = page;
                params.put("page", requestPage);
                // Login state is read for every request, so a login or logout between pages
                // switches between the authed and the anonymous API.
                if (AppPrefs.isLogin(context))
                    response = api.getRecommendVideosAuthed(context, AppPrefs.getAccessToken(context), params);
                else
                    response = api.getRecommendVideos(context, params);
                Logger.logWarn(tag, response);
                Message message = handler.obtainMessage();
                message.arg1 = requestPage;
                if (CommonUtils.isNetworkErrorMessage(response)) {
                    message.what = -1002;
                    message.obj = response;
                } else if (CommonUtils.isJson(response)) {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity.getCode() == 0) {
                        message.what = 0;
                        message.obj = entity;
                    } else if (entity.getCode() == 401) {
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

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Set by cancelAll and cleared by refresh or loadMore.
            if (cancelled)
                return;
            switch (msg.what) {
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1002, (String) msg.obj);
                    break;
                case -1001:
                    // No text is attached for a non-JSON body, so a fixed message is shown and
                    // reported instead.
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    callback.onError(-1001, "加载失败(-1001)");
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    callback.onError(-1, (String) msg.obj);
                    break;
                // After the login-expired broadcast, the request is issued again: page 1 goes
                // through refresh, later pages repeat the same page without advancing it.
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    if (page == 1)
                        refresh();
                    else
                        CommonUtils.getThreadPool().execute(requestTask);
                    break;
                case 0:
                    // Only a page-1 result restarts the list and the set of seen ids.
                    if (msg.arg1 == 1) {
                        videos.clear();
                        videoIds.clear();
                    }
                    BaseEntity obj = (BaseEntity) msg.obj;
                    Data data = obj.getData();
                    int len = data.getVideo_list().size();
                    // An empty page with rows already loaded reports onStart rather than
                    // onSuccess. With no rows loaded, the empty list is reported through
                    // onSuccess.
                    if (len == 0) {
                        if (videos.size() > 0) {
                            callback.onStart();
                        } else {
                            callback.onSuccess(videos);
                        }
                        return;
                    }
                    // Example: page 1 brings ids 5, 6 and 7, so videos holds 3 rows. Page 2 brings
                    // 7 and 8: 7 is skipped and 8 added, giving 4 rows. A page made only of
                    // repeats still reaches onSuccess with an unchanged list.
                    for (int i = 0; i < len; i++) {
                        // 跳过重复视频
                        if (videoIds.get(obj.getData().getVideo_list().get(i).getVideo_id()) != null)
                            continue;
                        videoIds.put(obj.getData().getVideo_list().get(i).getVideo_id(), obj.getData().getVideo_list().get(i).getVideo_id());
                        HashMap<String, Object> video = new HashMap<>();
                        // type is 1 for any direction that Direction.isVertical accepts, otherwise
                        // 0.
                        if (Direction.isVertical(data.getVideo_list().get(i).getDirection()))
                            video.put("type", 1);
                        else
                            video.put("type", 0);
                        video.put("time", obj.getData().getVideo_list().get(i).getCreate_time());
                        video.put("title", obj.getData().getVideo_list().get(i).getTitle());
                        video.put("userImg", "");
                        video.put("imgArray", obj.getData().getVideo_list().get(i).getCover_img_list());
                        video.put("videoId", obj.getData().getVideo_list().get(i).getVideo_id());
                        video.put("at_user_count", obj.getData().getVideo_list().get(i).getAt_user_count());
                        video.put("userId", obj.getData().getVideo_list().get(i).getUser_id());

                        video.put("direction", obj.getData().getVideo_list().get(i).getDirection());
                        video.put("source_user_id", obj.getData().getVideo_list().get(i).getSource_user_id());
                        video.put("source_user_head_img", obj.getData().getVideo_list().get(i).getSource_user_head_img());
                        video.put("head_img_url", obj.getData().getVideo_list().get(i).getHead_img_url());

                        video.put("is_competition_contestants", obj.getData().getVideo_list().get(i).getIs_competition_contestants());
                        video.put("source_user_is_competition_contestants", obj.getData().getVideo_list().get(i).getSource_user_is_competition_contestants());
                        video.put("setSource_link_id", obj.getData().getVideo_list().get(i).getSource_link_id());
                        video.put("is_competition_production",obj.getData().getVideo_list().get(i).getIs_competition_production());

                        videos.add(video);
                    }
                    callback.onSuccess(videos);
                    break;
            }
        }
    };

    // 删除视频id
    public void removeVideoId(Integer videoId){
        // Forgetting an id lets that video be added again if a later page returns it. Null ids and
        // ids that are not present are ignored.
        if(videoId != null && videoIds.get(videoId)!=null){
            videoIds.remove(videoId);
        }
    }
    /**
     * 刷新
     */
    public void refresh() {
        // The true-then-false pair ends with cancelled false, so a request runs even after
        // cancelAll.
        page = 1;
        cancelled = true;
        cancelled = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        page++;
        cancelled = true;
        cancelled = false;
        CommonUtils.getThreadPool().execute(requestTask);
    }
}
