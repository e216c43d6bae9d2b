/*
 * Runs the profile screen's server calls off the main thread and hands results back through
 * ComplexCallback. It covers loading a member's profile with their first page of videos, paging
 * further videos, checking an apply status, sending a video id to deleteVideo, renaming the user
 * and uploading a new head image. Each operation pairs a Runnable, queued on the CommonUtils
 * thread pool, with a Handler that receives a Message coded 0 for success, -2 for server code 401
 * (outside the nickname flow), -1 for other nonzero codes, -1001 for a non-JSON reply and -1002
 * for a network error. A boolean per operation gates its task loop. userId, nextVideoId and
 * videoList are shared by the profile and video flows, so later pages append to the rows the first
 * load built. The image upload goes to Qiniu storage first, and only then is the key registered
 * with the server.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ComplexCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 真正请求
 */
public class MemberModel extends BaseModel {
    /**
     * Used on pool threads for preferences and server calls, and on the handler thread for loading
     * dialogs.
     */
    private Context context;
    /**
     * Receives every result, always from inside a handleMessage, so it is called on the thread
     * whose Looper the handlers bound to.
     */
    private ComplexCallback listener;

    /**
     * The handlers are field initialisers built with the no-argument Handler constructor, so they
     * bind to the Looper of the thread running this constructor. That thread must have a Looper,
     * which the main thread does.
     */
    public MemberModel(Context context, ComplexCallback listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Tag under which the raw reply of most requests is logged at warn level.
     */
    private final String logTag = "MemberModel";

    /**
     * Created lazily on the first pass of memberTask or memberListTask, then reused by both.
     */
    private ServerApi memberApi;
    /**
     * Reused across requests; user_id is overwritten on every pass, so no earlier value survives
     * into a new request.
     */
    private Map<String, Object> memberParams;
    /**
     * Whose data the member and video tasks request. Null is sent as an empty user_id and is
     * replaced by AppPrefs.getUserId once a success reply with rows is handled.
     */
    private Integer userId;
    /**
     * Gate for memberTask and memberListTask: the loop runs while false and each pass sets it
     * true, so one start yields one request. If it is already true when a task starts, the request
     * is skipped.
     */
    private boolean memberDone = false;
    /**
     * Accumulated rows passed to the listener. The member and video-list handlers append to it,
     * and only the load methods that clear it start a new list.
     */
    private List<HashMap<String, Object>> videoList = new ArrayList<>();
    /**
     * Paging cursor sent as next_video_id; null means the first page. It is updated from replies
     * by the member and video-list handlers, under different rules.
     */
    private Integer nextVideoId;
    /**
     * Fetches the detail of userId with the access token, logs the reply, turns it into one
     * Message code and posts it to memberHandler.
     */
    private Runnable memberTask = new Runnable() {
        @Override
        public void run() {
            while (!memberDone) {
                if (memberApi == null) {
                    memberApi = new ServerApi();
                }
                if (memberParams == null) {
                    memberParams = new HashMap<>();
                }

                // A null userId is sent as an empty string rather than being left out of the map.
                if (userId == null) {
                    memberParams.put("user_id", "");
                } else {
                    memberParams.put("user_id", userId);
                }

                // Blocking call on the pool thread. Its string is tested below as a network error
                // text first, then as JSON, and otherwise treated as unreadable.
                String json = memberApi.getUserDetailAuthed(context, AppPrefs.getAccessToken(context), memberParams);
                Logger.logWarn(logTag, json);

                Message msg = memberHandler.obtainMessage();
                // The network check comes first, so its text travels as msg.obj and the handler
                // can show it to the user.
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    // Code 0 carries the whole parsed entity. Code 401 broadcasts the overdue
                    // login and posts -2 with no text. Any other code posts its msg text as -1.
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    // Neither a network error nor JSON: nothing is attached, and the handler shows
                    // its own fixed -1001 text.
                    msg.what = -1001;
                }
                // Posted before the flag is set, so a cancel that arrives after the request was
                // sent still delivers this message.
                msg.sendToTarget();
                // Ends the loop after a single pass.
                memberDone = true;
            }
        }
    };
    /**
     * Turns a detail reply into string-keyed rows and calls onSuccess. Errors show a loading
     * dialog and call onError with the same code, while -2 only dismisses the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler memberHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This first map becomes a row only when the reply has no videos; otherwise
                    // each video gets a new map and this one is dropped.
                    HashMap<String, Object> videoMap = new HashMap<>();
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    Data data = baseEntity.getData();
                    // 用户数据
                    videoMap.clear();
                    videoMap.put("detail", baseEntity.getData().getDetail());
                    videoMap.put("headImg", baseEntity.getData().getDetail().getHead_img());
                    videoMap.put("nickName", baseEntity.getData().getDetail().getNickname());
                    videoMap.put("userName", baseEntity.getData().getDetail().getUser_name());
                    videoMap.put("isFollow", baseEntity.getData().getDetail().getIs_follow());
                    videoMap.put("fansTotal", baseEntity.getData().getDetail().getFans_total());
                    videoMap.put("followTotal", baseEntity.getData().getDetail().getFollow_total());
                    videoMap.put("nextVideoId", baseEntity.getData().getNext_video_id());
                    // Filling a null userId from AppPrefs gives every row an id, and later calls
                    // that keep userId ask for the same user.
                    if (userId == null) {
                        userId = AppPrefs.getUserId(context);
                        videoMap.put("userId", userId);
                    } else {
                        videoMap.put("userId", userId);
                    }
                    // With no videos, one profile-only row is added with videoListSize 0, so the
                    // listener still receives the header data.
                    if (data.getVideo_list().size() == 0) {
                        videoMap.put("videoListSize", 0);
                        videoList.add(videoMap);
                    } else {
                        // One row per video, each repeating all profile fields plus that video's
                        // own fields and the total count. Example: 3 videos give 3 rows, each with
                        // videoListSize 3.
                        for (int i = 0; i < data.getVideo_list().size(); i++) {
                            // 用户数据
                            videoMap = new HashMap<>();
                            videoMap.clear();
                            videoMap.put("detail", baseEntity.getData().getDetail());
                            videoMap.put("headImg", baseEntity.getData().getDetail().getHead_img());
                            videoMap.put("nickName", baseEntity.getData().getDetail().getNickname());
                            videoMap.put("userName", baseEntity.getData().getDetail().getUser_name());
                            videoMap.put("isFollow", baseEntity.getData().getDetail().getIs_follow());
                            videoMap.put("fansTotal", baseEntity.getData().getDetail().getFans_total());
                            videoMap.put("followTotal", baseEntity.getData().getDetail().getFollow_total());
                            videoMap.put("nextVideoId", baseEntity.getData().getNext_video_id());
                            // 视频列表数据
                            videoMap.put("time", baseEntity.getData().getVideo_list().get(i).getCreate_time());
                            videoMap.put("direction", baseEntity.getData().getVideo_list().get(i).getDirection());
                            videoMap.put("title", baseEntity.getData().getVideo_list().get(i).getTitle());
                            videoMap.put("videoId", baseEntity.getData().getVideo_list().get(i).getVideo_id());
                            videoMap.put("imgList", baseEntity.getData().getVideo_list().get(i).getCover_img_list());
                            videoMap.put("userList", baseEntity.getData().getVideo_list().get(i).getAt_user_list());
                            videoMap.put("subjectList", baseEntity.getData().getVideo_list().get(i).getSubject_list());
                            videoMap.put("fromUserNickname", baseEntity.getData().getVideo_list().get(i).getFrom_user_nickname());
                            videoMap.put("fromUserId", baseEntity.getData().getVideo_list().get(i).getFrom_user_id());
                            // imgArray holds the same cover list as imgList under a second key.
                            videoMap.put("imgArray", baseEntity.getData().getVideo_list().get(i).getCover_img_list());
                            // Every row references the same video list object from this reply.
                            videoMap.put("videoList", baseEntity.getData().getVideo_list());
                            videoMap.put("processStatus", baseEntity.getData().getVideo_list().get(i).getProcess_status());
                            videoMap.put("nextVideoId", baseEntity.getData().getNext_video_id());
                            videoMap.put("videoListSize", data.getVideo_list().size());
                            if (userId == null) {
                                userId = AppPrefs.getUserId(context);
                                videoMap.put("userId", userId);
                            } else {
                                videoMap.put("userId", userId);
                            }
                            // Assigned on every row, so after a reply with videos the cursor
                            // equals the reply's next_video_id, even when that is 0. With no
                            // videos it stays null, as the load methods set it.
                            nextVideoId = baseEntity.getData().getNext_video_id();
                            videoList.add(videoMap);
                        }
                    }
                    //签到数据
                    videoMap.put("sign_in_status", baseEntity.getData().getDetail().getSign_in_status());
                    videoMap.put("coin", baseEntity.getData().getDetail().getCoin());

                    // Just before this call, sign_in_status and coin are put into videoMap, which
                    // is the last row added or the single profile row, and that same map is passed
                    // second. Example: with 2 videos, only the second row carries coin.
                    listener.onSuccess(videoList, videoMap);
                    break;
                case -1:
                    // The server text is shown in a loading dialog and then passed to onError with
                    // the same code.
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    listener.onError(-1001, "加载失败(-1001)");
                    break;
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1002, (String) msg.obj);
                    break;
                // broadcastLoginOverdueWithMessage has already run on the pool thread; here only
                // the dialog is dismissed, and the listener gets no call.
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };

    private ServerApi sessionApi;
    /**
     * Reused map; both entries are rewritten from AppPrefs on every pass.
     */
    private Map<String, Object> sessionParams;
    /**
     * Gate for sessionTask; refreshSession clears it and cancelAll sets it.
     */
    private boolean loginDone = false;
    /**
     * Sends the stored user id and access token to checkApplyStatus, and posts the classified
     * reply to sessionHandler. The token goes both in the map and as the call's token argument.
     */
    private Runnable sessionTask = new Runnable() {
        @Override
        public void run() {
            while (!loginDone) {
                if (sessionApi == null) {
                    sessionApi = new ServerApi();
                }
                if (sessionParams == null) {
                    sessionParams = new HashMap<>();
                }

                sessionParams.put("user_id", AppPrefs.getUserId(context));
                sessionParams.put("access_token", AppPrefs.getAccessToken(context));
                Logger.logWarn(logTag, "user_id:" + AppPrefs.getUserId(context));
                String json = sessionApi.checkApplyStatus(context, AppPrefs.getAccessToken(context), sessionParams);
                Logger.logWarn(logTag, json);

                Message msg = sessionHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                loginDone = true;
            }
        }
    };
    /**
     * Stores the apply status and url in AppPrefs and then reports them through onFailure. Success
     * uses the reply's values, while -1, -1001 and -1002 all store status 0 with an empty url.
     * Code -2 falls to default, which leaves the stored status unchanged and calls no listener
     * method.
     */
    @SuppressLint("HandlerLeak")
    private Handler sessionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    Data data = baseEntity.getData();
                    AppPrefs.saveApplyStatus(context, data.getStatus(), data.getUrl());
                    listener.onFailure(data.getStatus(), data.getUrl());
                    break;
                case -1:
                    AppPrefs.saveApplyStatus(context, 0, "");
                    listener.onFailure(0, "");
                    break;
                case -1001:
                    AppPrefs.saveApplyStatus(context, 0, "");
                    listener.onFailure(0, "");
                    break;
                case -1002:
                    AppPrefs.saveApplyStatus(context, 0, "");
                    listener.onFailure(0, "");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Client for videoDetailTask, created on its first run.
     */
    private ServerApi videoDetailApi;
    private Map<String, Object> videoDetailParams;
    /**
     * Sent as video_id.
     */
    private Integer videoId;
    /**
     * Never sent to the server; success hands it back unchanged through onStatus.
     */
    private Integer pageNumber;
    /**
     * Gate for videoDetailTask; loadVideoDetail clears it and cancelAll sets it.
     */
    private boolean videoDetailDone = false;
    /**
     * Sends videoId to the server's deleteVideo call and posts the classified reply. Unlike the
     * other tasks, its 401 branch also attaches the server text for the handler to show.
     */
    private Runnable videoDetailTask = new Runnable() {
        @Override
        public void run() {
            while (!videoDetailDone) {
                if (videoDetailApi == null) {
                    videoDetailApi = new ServerApi();
                }
                if (videoDetailParams == null) {
                    videoDetailParams = new HashMap<>();
                }

                videoDetailParams.put("video_id", videoId);
                String json = videoDetailApi.deleteVideo(context, AppPrefs.getAccessToken(context), videoDetailParams);
                Logger.logWarn(logTag, json);

                Message msg = videoDetailHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                        msg.obj = baseEntity.getMsg();
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                videoDetailDone = true;
            }
        }
    };
    /**
     * Success calls onStatus with pageNumber. Every failure, including 401, shows a loading dialog
     * and calls onWarning with its code.
     */
    @SuppressLint("HandlerLeak")
    private Handler videoDetailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    listener.onStatus(pageNumber);
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onWarning(-1, (String) msg.obj);
                    break;
                // Nothing is attached for -1001, so onWarning receives a null text while the
                // dialog shows its own fixed message.
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "不是标准的JSON", 2).show();
                    listener.onWarning(-1001, (String) msg.obj);
                    break;
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onWarning(-1002, (String) msg.obj);
                    break;
                // The current loading dialog is dismissed first, then the 401 text is shown and
                // forwarded, so the listener hears about this case.
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onWarning(-2, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Object key set in onTokenAndDomainReceived. It is sent to the server as key and joined to
     * basePath to form the head image address.
     */
    private String uploadKey;
    private ServerApi fileApi;
    private Map<String, Object> fileParams;
    /**
     * Domain from the same callback. It is joined as basePath + "/" + uploadKey; for example,
     * domain d and key k give d/k.
     */
    private String basePath;
    /**
     * Gate for uploadTask; cancelAll and onDismiss set it, so a cancel or a dismissed dialog
     * before the task starts skips the server call.
     */
    private boolean uploadDone = false;
    /**
     * Runs only after the file has reached storage. It registers uploadKey with the server through
     * uploadHeadImage and, on code 0, saves the joined address as the head image before posting.
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            while (!uploadDone) {
                if (fileApi == null) {
                    fileApi = new ServerApi();
                }
                if (fileParams == null) {
                    fileParams = new HashMap<>();
                }
                fileParams.put("key", uploadKey);

                Message msg = fileHandler.obtainMessage();
                String json = fileApi.uploadHeadImage(context, AppPrefs.getAccessToken(context), fileParams);
                Logger.logWarn(logTag, json);
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        // Written on the pool thread before the message is sent, so the new
                        // address is already stored when onMessage fires.
                        AppPrefs.setHeadImg(context, basePath + "/" + uploadKey);
                        msg.what = 0;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                uploadDone = true;
            }
        }
    };
    /**
     * Success shows a dialog and passes the joined address to onMessage. Failures only show
     * dialogs and never call the listener.
     */
    @SuppressLint("HandlerLeak")
    private Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LoadingDialogManager.getInstance().showLoading(context, "更改成功", 3).show();
                    listener.onMessage(basePath + "/" + uploadKey);
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    break;
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by videoListTask and moreVideoListTask, and created by whichever runs first.
     */
    private ServerApi videoApi;
    /**
     * Shared, reused map; next_video_id stays in it between requests unless the cursor branch
     * removes or replaces it.
     */
    private Map<String, Object> videoParams;
    /**
     * One gate for both video tasks, so finishing or cancelling one affects either.
     */
    private boolean videoListDone = false;
    /**
     * Requests one page of userId's videos with the access token, using nextVideoId as the cursor,
     * and posts the classified reply to videoListHandler.
     */
    private Runnable videoListTask = new Runnable() {
        @Override
        public void run() {
            while (!videoListDone) {
                if (videoApi == null) {
                    videoApi = new ServerApi();
                }
                if (videoParams == null) {
                    videoParams = new HashMap<>();
                }

                if (userId == null) {
                    videoParams.put("user_id", "");
                } else {
                    videoParams.put("user_id", userId);
                }

                // Null removes any cursor left in the reused map, so the first page is requested.
                // A positive value replaces it. Zero or negative leaves the map as it was; for
                // example, a map holding 40 with nextVideoId 0 sends 40 again.
                if (nextVideoId == null) {
                    if (videoParams.get("next_video_id") != null) {
                        videoParams.remove("next_video_id");
                    }
                } else if (nextVideoId > 0) {
                    videoParams.put("next_video_id", nextVideoId);
                }

                // The authed call; moreVideoListTask differs only in calling getUserVideos without
                // the token.
                String json = videoApi.getUserVideosAuthed(context, AppPrefs.getAccessToken(context), videoParams);
                Logger.logWarn(logTag, json);

                Message msg = videoListHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                videoListDone = true;
            }
        }
    };
    /**
     * Same steps as videoListTask, but it calls getUserVideos with no access token. It shares
     * videoParams, the cursor, the gate and videoListHandler, so its rows append the same way.
     */
    private Runnable moreVideoListTask = new Runnable() {
        @Override
        public void run() {
            while (!videoListDone) {
                if (videoApi == null) {
                    videoApi = new ServerApi();
                }
                if (videoParams == null) {
                    videoParams = new HashMap<>();
                }

                if (userId == null) {
                    videoParams.put("user_id", "");
                } else {
                    videoParams.put("user_id", userId);
                }

                if (nextVideoId == null) {
                    if (videoParams.get("next_video_id") != null) {
                        videoParams.remove("next_video_id");
                    }
                } else if (nextVideoId > 0) {
                    videoParams.put("next_video_id", nextVideoId);
                }

                String json = videoApi.getUserVideos(context, videoParams);
                Logger.logWarn(logTag, json);

                Message msg = videoListHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                videoListDone = true;
            }
        }
    };
    /**
     * Appends one row per video, without the profile fields the member handler adds, and calls
     * onRefreshed with the accumulated list and the last row built.
     */
    @SuppressLint("HandlerLeak")
    private Handler videoListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // If the reply has no videos, this empty map is what onRefreshed receives
                    // second, and videoList is unchanged.
                    HashMap<String, Object> videoMap = new HashMap<>();
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    Data data = baseEntity.getData();
                    for (int i = 0; i < data.getVideo_list().size(); i++) {
                        // 视频列表数据
                        videoMap = new HashMap<>();
                        videoMap.put("time", baseEntity.getData().getVideo_list().get(i).getCreate_time());
                        videoMap.put("direction", baseEntity.getData().getVideo_list().get(i).getDirection());
                        videoMap.put("title", baseEntity.getData().getVideo_list().get(i).getTitle());
                        videoMap.put("videoId", baseEntity.getData().getVideo_list().get(i).getVideo_id());
                        videoMap.put("imgList", baseEntity.getData().getVideo_list().get(i).getCover_img_list());
                        videoMap.put("userList", baseEntity.getData().getVideo_list().get(i).getAt_user_list());
                        videoMap.put("subjectList", baseEntity.getData().getVideo_list().get(i).getSubject_list());
                        videoMap.put("fromUserNickname", baseEntity.getData().getVideo_list().get(i).getFrom_user_nickname());
                        videoMap.put("fromUserId", baseEntity.getData().getVideo_list().get(i).getFrom_user_id());
                        videoMap.put("imgArray", baseEntity.getData().getVideo_list().get(i).getCover_img_list());
                        videoMap.put("videoList", baseEntity.getData().getVideo_list());
                        videoMap.put("processStatus", baseEntity.getData().getVideo_list().get(i).getProcess_status());
                        videoMap.put("nextVideoId", baseEntity.getData().getNext_video_id());
                        // Resolved as in the member handler, so userId is non-null after any page
                        // that had videos.
                        if (userId == null) {
                            userId = AppPrefs.getUserId(context);
                            videoMap.put("userId", userId);
                        } else {
                            videoMap.put("userId", userId);
                        }
                        // The cursor only moves forward on a positive response value. Rows are
                        // always added, including a first page whose response cursor is 0.
                        // Example: stored 40, response 0 keeps the cursor at 40 and the rows are
                        // added.
                        if (baseEntity.getData().getNext_video_id() > 0) {
                            nextVideoId = baseEntity.getData().getNext_video_id();
                        }
                        videoList.add(videoMap);
                    }
                    // The whole list since the last clear is passed, not only this page's rows.
                    listener.onRefreshed(videoList, videoMap);
                    break;
                case -1:
                    // Failures show a loading dialog and then call onError with the same code, as
                    // in the member handler.
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1, (String) msg.obj);
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    listener.onError(-1001, "加载失败(-1001)");
                    break;
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    listener.onError(-1002, (String) msg.obj);
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Client for nicknameTask, created on its first run.
     */
    private ServerApi nicknameApi;
    private Map<String, Object> nicknameParams;
    /**
     * Guaranteed non-empty by updateNickname; written to AppPrefs only after code 0.
     */
    private String nickname;
    /**
     * Defaults to false; updateNickname clears it, and cancelAll and onDismiss set it.
     */
    private boolean nicknameDone;
    /**
     * Sends nickname to updateNickname. There is no 401 branch, so any nonzero code, 401 included,
     * posts -1 with the server text, and the reply is not logged.
     */
    private Runnable nicknameTask = new Runnable() {
        @Override
        public void run() {
            while (!nicknameDone) {
                if (nicknameApi == null) {
                    nicknameApi = new ServerApi();
                }
                if (nicknameParams == null) {
                    nicknameParams = new HashMap<>();
                }
                nicknameParams.put("nickname", nickname);

                String json = nicknameApi.updateNickname(context, AppPrefs.getAccessToken(context), nicknameParams);

                Message msg = nicknameHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        // Stored on the pool thread before the success message is posted.
                        AppPrefs.setNickname(context, nickname);
                        msg.what = 0;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                nicknameDone = true;
            }
        }
    };
    /**
     * Success shows a dialog and calls onStart; failures only show dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler nicknameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LoadingDialogManager.getInstance().showLoading(context, "更改成功", 3).show();
                    listener.onStart();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -1001:
                    LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                    break;
                case -1002:
                    LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                    break;
                case -2:
                    LoadingDialogManager.getInstance().dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts a fresh profile load. It clears the rows and cursor and nulls userId, so an empty
     * user_id is sent; the gate ends false, so memberTask makes one request.
     */
    public void loadCurrentMember() {
        memberDone = true;
        memberDone = false;
        videoList.clear();
        nextVideoId = null;
        userId = null;
        CommonUtils.getThreadPool().execute(memberTask);
    }

    /**
     * Same reset as loadCurrentMember but for the given user, through the authed detail call.
     */
    public void loadMember(int userId) {
        memberDone = true;
        memberDone = false;
        nextVideoId = null;
        this.userId = userId;
        videoList.clear();
        CommonUtils.getThreadPool().execute(memberTask);
    }

    /**
     * Same reset as loadMember, but runs memberListTask, which calls getUserDetail without the
     * token; the reply still reaches memberHandler and onSuccess.
     */
    public void loadMemberList(int userId) {
        memberDone = true;
        memberDone = false;
        nextVideoId = null;
        this.userId = userId;
        videoList.clear();
        CommonUtils.getThreadPool().execute(memberListTask);
    }

    /**
     * Requests a first page for an empty user_id through videoListTask; rows and cursor are
     * cleared, and results arrive through onRefreshed.
     */
    public void loadVideos() {
        videoListDone = true;
        videoListDone = false;
        nextVideoId = null;
        userId = null;
        videoList.clear();
        CommonUtils.getThreadPool().execute(videoListTask);
    }

    /**
     * Same as loadVideos but for the given user, whose id is kept for later pages.
     */
    public void loadUserVideos(int userId) {
        videoListDone = true;
        videoListDone = false;
        this.userId = userId;
        nextVideoId = null;
        videoList.clear();
        CommonUtils.getThreadPool().execute(videoListTask);
    }

    /**
     * Keeps videoList and nextVideoId, so the next page is appended. userId is nulled, so an empty
     * user_id is sent even after a load that set one.
     */
    public void appendVideos() {
        videoListDone = true;
        videoListDone = false;
        userId = null;
        CommonUtils.getThreadPool().execute(videoListTask);
    }

    /**
     * Keeps rows and cursor and requests the next page for the given user; a null argument sends
     * an empty user_id.
     */
    public void loadVideosOf(Integer userId) {
        videoListDone = true;
        videoListDone = false;
        this.userId = userId;
        CommonUtils.getThreadPool().execute(videoListTask);
    }

    /**
     * Like loadVideosOf, but through moreVideoListTask, which makes the request without the access
     * token.
     */
    public void loadFurtherVideos(Integer userId) {
        videoListDone = true;
        videoListDone = false;
        this.userId = userId;
        CommonUtils.getThreadPool().execute(moreVideoListTask);
    }

    /**
     * After the base class cancels, this sets the upload, nickname, session and delete gates. A
     * task that has not reached its loop check then skips its request, while one already past it
     * still posts its message.
     */
    @Override
    public void cancelAll() {
        super.cancelAll();
        uploadDone = true;
        nicknameDone = true;
        loginDone = true;
        videoDetailDone = true;
    }

    /**
     * Clears the session gate and queues one checkApplyStatus request.
     */
    public void refreshSession() {
        loginDone = true;
        loginDone = false;
        CommonUtils.getThreadPool().execute(sessionTask);
    }

    /**
     * Stores the id and page before queuing, because the task reads videoId and the handler reads
     * pageNumber from these fields.
     */
    public void loadVideoDetail(Integer videoId, Integer pageNumber) {
        videoDetailDone = true;
        videoDetailDone = false;
        this.videoId = videoId;
        this.pageNumber = pageNumber;
        CommonUtils.getThreadPool().execute(videoDetailTask);
    }

    /**
     * 上传
     */
    private String uploadFilePath;
    /**
     * Same steps as memberTask, but calls getUserDetail without an access token. It shares
     * memberApi, memberParams, memberDone and memberHandler.
     */
    private Runnable memberListTask = new Runnable() {
        @Override
        public void run() {
            while (!memberDone) {
                if (memberApi == null) {
                    memberApi = new ServerApi();
                }
                if (memberParams == null) {
                    memberParams = new HashMap<>();
                }

                if (userId == null) {
                    memberParams.put("user_id", "");
                } else {
                    memberParams.put("user_id", userId);
                }

                String json = memberApi.getUserDetail(context, memberParams);
                Logger.logWarn(logTag, json);

                Message msg = memberHandler.obtainMessage();
                if (CommonUtils.isNetworkErrorMessage(json)) {
                    msg.what = -1002;
                    msg.obj = json;
                } else if (CommonUtils.isJson(json)) {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        msg.what = 0;
                        msg.obj = baseEntity;
                    } else if (baseEntity.getCode() == 401) {
                        broadcastLoginOverdueWithMessage(context, baseEntity.getCode(), baseEntity.getMsg());
                        msg.what = -2;
                    } else {
                        msg.what = -1;
                        msg.obj = baseEntity.getMsg();
                    }
                } else {
                    msg.what = -1001;
                }
                msg.sendToTarget();
                memberDone = true;
            }
        }
    };

    /**
     * Stores the local path and asks the base class for an upload token and domain; the upload
     * itself starts in onTokenAndDomainReceived.
     */
    public void setFilePath(String filePath) {
        this.uploadFilePath = filePath;

        fetchTokenAndDomain(context);
    }

    /**
     * Keeps the key and domain for uploadTask and the success message, then uploads the stored
     * file under that key.
     */
    @Override
    public void onTokenAndDomainReceived(String token, String key, String domain) {
        this.uploadKey = key;
        this.basePath = domain;

        doUpload(token, key);
    }

    /**
     * Errors delivered to this override trigger no dialog or listener call.
     */
    @Override
    public void onError(int errorCode, String message) {
    }

    /**
     * Uploads uploadFilePath to Qiniu storage under key with the given token. On success it clears
     * uploadDone and shows a loading dialog that does not auto-dismiss and calls onDismiss when
     * dismissed, then queues uploadTask to register the key.
     */
    private void doUpload(String token, String key) {
        // Chunks of 512 * 1024 = 524288 bytes, a put threshold of 1024 * 1024 = 1048576 bytes
        // above which the SDK uploads in chunks, a 10 second connect timeout, a 60 second response
        // timeout, HTTPS and the fixed zone0.
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024).putThreshhold(1024 * 1024).connectTimeout(10).useHttps(true).responseTimeout(60).zone(FixedZone.zone0).build();

        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(uploadFilePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a successful storage upload leads to the server call. A failed one shows a
                // dialog and calls no listener method.
                if (info.isOK()) {
                    uploadDone = true;
                    uploadDone = false;
                    LoadingDialogManager.getInstance().showLoading(context, "正在上传").setAutoDismiss(false).setDismissCallback(MemberModel.this).show();
                    CommonUtils.getThreadPool().execute(uploadTask);
                } else {
                    LoadingDialogManager.getInstance().showLoading(context, "上传失败", 2).show();
                }
            }
        }, null);
    }

    /**
     * Null or empty names return at once, with no dialog or request. Otherwise the name is stored
     * and the gate cleared. The dialog shown does not auto-dismiss, and dismissing it before the
     * task reaches its check skips the request through onDismiss.
     */
    public void updateNickname(String nickname) {
        if (nickname == null || nickname.equals("")) {
            return;
        }

        this.nickname = nickname;

        nicknameDone = true;
        nicknameDone = false;
        LoadingDialogManager.getInstance().showLoading(context, "正在更改").setAutoDismiss(false).setDismissCallback(this).show();
        CommonUtils.getThreadPool().execute(nicknameTask);
    }

    /**
     * Runs when a loading dialog registered with this callback is dismissed. Setting both gates
     * stops an upload or nickname task that has not yet reached its loop check.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        uploadDone = true;
        nicknameDone = true;
    }
}
