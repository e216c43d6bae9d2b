/*
 * Sends five kinds of video request (details, like, follow toggle, not-interested and delete) to
 * the server on pool threads and turns each raw reply into a listener call, a loading dialog, a
 * toast or, for details, a retry. Each public entry method writes its arguments into fields,
 * clears that request's stop flag and hands its Runnable to CommonUtils.getThreadPool(). The
 * Runnable reads those fields when its pass starts, fills its reused params map and calls
 * ServerApi. It then sorts the reply string into a Message what code and sends it to the matching
 * Handler. That Handler runs on the Looper of the thread that built the model and maps each code
 * to its outcome. Argument fields are shared between the caller's thread and the pool, so calling
 * an entry method again before the earlier pass reads them replaces what that pass sends.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.App;
import com.seldevo.android.callback2.ComplexCallback;
import com.seldevo.android.callback2.ProgressListCallback;
import com.seldevo.android.callback2.ProgressPageCallback;
import com.seldevo.android.callback2.VideoDetailsCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.AttentionEvent;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the video detail screen. It runs details, like, follow, "not interested" and delete
 * requests on the shared thread pool and returns each result through its own Handler on the
 * constructing thread. Each request has its own stop flag, reused params map and ServerApi,
 * created lazily on first use.
 */
public class VideoDetailsModel extends BaseModel {

    /**
     * Used on pool threads for the login check, the access token lookup and every ServerApi call
     * that takes a context, and on the handler thread as the host for loading dialogs.
     */
    private Context context;

    /**
     * Set only by the VideoDetailsCallback constructor and left null by the other three;
     * attentionHandler and dislikeHandler test it for null before calling it, the other handlers
     * call it directly.
     */
    private VideoDetailsCallback callback;
    /**
     * Written by both loadDetails and doLike and read by detailsTask, likeTask and the -2 branch
     * of detailsHandler, so whichever of the two methods ran last decides the video id that the
     * next details or like pass sends.
     */
    private Integer videoId;
    /**
     * Optional details filter, like the four fields after it: detailsTask puts each under its own
     * key when it is not null and removes that key when it is null, because detailParams is kept
     * between requests.
     */
    private Integer userId;
    private Integer subjectId;
    private Integer messageId;
    private Integer categoryId;
    /**
     * Besides null, a value of -1 also counts as absent here: either one drops the type key from
     * the details request, while any other value, 0 included, is sent.
     */
    private Integer type;
    /**
     * Sent as user_blacklist, and the next field as source_user_blacklist, under the same
     * add-or-remove rule as the other details filters.
     */
    private Integer userBlacklist;
    private Integer sourceUserBlacklist;

    /**
     * Tag for the user id log in loadDetails; the tasks log under literal tags instead.
     */
    private final String logTag = "VideoDetailsModel";

    /**
     * Created by likeTask on its first pass, on a pool thread, and reused for every later like
     * request of this model.
     */
    private ServerApi likeApi;
    /**
     * Reused across passes; each pass overwrites both of its keys, video_id and op, so no value
     * from an earlier like request can stay in it.
     */
    private Map<String, Object> likeParams;
    /**
     * Op sent with the like request. likeHandler reads this field again when the reply is handled,
     * so a doLike issued before the previous reply arrives changes how that earlier reply is
     * shown, since the success dialog depends on the op.
     */
    private int likeOp;
    /**
     * True once a pass has finished and after cancelAll or onDismiss; doLike clears it right
     * before scheduling likeTask, which is what lets the loop run.
     */
    private boolean likeStopped = false;

    /**
     * Each handler is an anonymous subclass, so it keeps a reference to this model, and through it
     * to context, while messages are queued. The lint warning for that is suppressed here.
     */
    @SuppressLint("HandlerLeak")
    private Handler likeHandler;

    /**
     * Created on the first details pass and kept for the life of the model; unlike the per-call
     * arguments it never needs resetting.
     */
    private ServerApi detailApi;
    /**
     * Kept between details requests, which is why every optional key is removed explicitly when
     * its field is null instead of just being left out.
     */
    private Map<String, Object> detailParams;
    /**
     * Cleared by loadDetails and set by cancelAll; three of the four constructors' details tasks
     * also set it after their pass, while the first ends its loop with break.
     */
    private boolean detailsStopped = false;
    private List<VideoDetails> videoDetailsList = new ArrayList<>();
    private Map<Integer, VideoDetails> videoDetailsCache = new HashMap<>();

    /**
     * Receives details outcomes; every reply is reported to callback except -2, which starts a new
     * details request instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler detailsHandler;

    //关注用户
    private ServerApi attentionApi;
    /**
     * Holds user_id and op; both keys are written on every pass, so the reused map never carries a
     * stale user or op.
     */
    private Map<String, Object> attentionParams;
    /**
     * Op sent to followUser together with the user id; toggleAttention sets it right before each
     * run.
     */
    private int attentionOp;
    /**
     * Target user of the follow request; attentionTask also copies it into arg1 of the success
     * message, and that becomes the first value the status and progress listeners receive.
     */
    private int attentionUserId;
    /**
     * Cleared by toggleAttention and set after each pass, by cancelAll and by onDismiss.
     */
    private boolean attentionStopped = false;

    /**
     * Receives follow outcomes; on success it reports to whichever of the four listener fields is
     * not null and dismisses the loading dialog first.
     */
    @SuppressLint("HandlerLeak")
    private Handler attentionHandler;

    //不喜欢
    private Runnable dislikeTask;
    /**
     * Dislike keeps its own ServerApi, params and video id, so a not-interested request never
     * touches the videoId shared by details and like.
     */
    private ServerApi dislikeApi;
    private Map<String, Object> dislikeParams;
    /**
     * An int, so a dislike request always carries a number, unlike the nullable id of the delete
     * request.
     */
    private int dislikeVideoId;//不喜欢
    private boolean dislikeStopped = false;

    /**
     * Dislike outcomes: failures show their text in a type 2 dialog, and -2 only dismisses the
     * loading dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler dislikeHandler;

    /**
     * Delete runs through its own task, params and Integer id, separate from the video id that
     * details and like share.
     */
    private Runnable deleteTask;
    private ServerApi deleteApi;
    private Map<String, Object> deleteParams;
    private Integer deleteVideoId;
    private boolean deleteStopped = false;

    /**
     * Delete outcomes are shown as toasts rather than loading dialogs, except that -2 also
     * dismisses any loading dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler deleteHandler;

    /**
     * Each of the four constructors builds the same tasks and handlers and differs only in which
     * listener it stores. This one stores the callback used for details, like, dislike and delete
     * results.
     */
    public VideoDetailsModel(Context context, VideoDetailsCallback callback) {
        // Must run on a thread that has a Looper: each new Handler() below binds to the
        // constructing thread's Looper and throws if that thread has none, so every reply is later
        // handled on this thread.
        this.context = context;
        this.callback = callback;

        // Runs on a pool thread once per loadDetails call. It reads the seven details fields when
        // the pass starts, not when loadDetails was called, so values written by a later
        // loadDetails before the pass begins are the ones sent.
        detailsTask = new Runnable() {
            @Override
            public void run() {
                // The loop makes at most one pass per execute(): it breaks right after the message
                // is sent. cancelAll() only prevents the request if it sets the
                // flag before the pass begins. Once the request is under way, the result is still
                // delivered to detailsHandler.
                while (!detailsStopped) {
                    // Lazy creation happens on the pool thread, so the first details request pays
                    // for building the ServerApi and later passes reuse the same instance.
                    if (null == detailApi) {
                        detailApi = new ServerApi();
                    }

                    if (null == detailParams) {
                        detailParams = new HashMap<>();
                    }

                    // Put even when videoId is null; HashMap keeps null values, so the key then
                    // maps to null rather than being absent.
                    detailParams.put("video_id", videoId);

                    // Each optional key follows the same add-or-remove rule. Example:
                    // loadDetails(12, 3, null, null, null, 2) leaves {video_id=12, user_id=3,
                    // type=2}; a later loadDetails(12, null, null, null, null, -1) removes user_id
                    // and type, leaving {video_id=12} instead of resending 3 and 2.
                    if (null == userBlacklist) {
                        if (null != detailParams.get("user_blacklist")) {
                            detailParams.remove("user_blacklist");
                        }
                    } else {
                        detailParams.put("user_blacklist", userBlacklist);
                    }
                    if (null == sourceUserBlacklist) {
                        if (null != detailParams.get("source_user_blacklist")) {
                            detailParams.remove("source_user_blacklist");
                        }
                    } else {
                        detailParams.put("source_user_blacklist", sourceUserBlacklist);
                    }


                    if (null == userId) {
                        if (null != detailParams.get("user_id")) {
                            detailParams.remove("user_id");
                        }
                    } else {
                        detailParams.put("user_id", userId);
                    }

                    if (null == subjectId) {
                        if (null != detailParams.get("subject_id")) {
                            detailParams.remove("subject_id");
                        }
                    } else {
                        detailParams.put("subject_id", subjectId);
                    }

                    if (null == messageId) {
                        if (null != detailParams.get("message_id")) {
                            detailParams.remove("message_id");
                        }
                    } else {
                        detailParams.put("message_id", messageId);
                    }

                    if (null == categoryId) {
                        if (null != detailParams.get("category_id")) {
                            detailParams.remove("category_id");
                        }
                    } else {
                        detailParams.put("category_id", categoryId);
                    }

                    // Unlike the other filters, type also treats -1 as absent, so a caller can
                    // pass -1 to mean that no type filter is sent at all.
                    if (null == type || type == -1) {
                        if (null != detailParams.get("type")) {
                            detailParams.remove("type");
                        }
                    } else {
                        detailParams.put("type", type);
                    }

                    // Obtained from detailsHandler so sendToTarget delivers it there. A fresh or
                    // recycled message starts with what 0, obj null and both args 0, so every
                    // branch below sets what itself.
                    Message message = detailsHandler.obtainMessage();
                    String str = "";
                    // Logged-in users get the authed variant with the access token read at pass
                    // time; others get the anonymous call with the params only. The empty initial
                    // value is always replaced by one of the two results.
                    if (AppPrefs.isLogin(context)) {
                        str = detailApi.getVideoDetailAuthed(context, AppPrefs.getAccessToken(context), detailParams);
                    } else {
                        str = detailApi.getVideoDetail(detailParams);
                    }
                    // Both the params and the raw reply are logged at warn level on every pass,
                    // before the reply is sorted.
                    Logger.logWarn("视频详情", "" + detailParams.toString());
                    Logger.logWarn("视频详情", str);

                    // Order matters here: a network error text is recognised first and passed on
                    // as -1002 together with the text itself, so it never reaches the JSON check
                    // or the parser.
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        // A reply that is not JSON becomes -1001 with no obj; detailsHandler
                        // supplies its own fixed text for that case.
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            CallerLogger.logLong("str---->" + str);
                            // Only code, msg and data of the parsed entity are used; on code 0 the
                            // handler receives the VideoDetails taken from data rather than the
                            // entity itself.
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getVideo_detail();
                            } else if (be.getCode() == 104 || be.getCode() == 655 || be.getCode() == 654 || be.getCode() == 653) {
                                // Server codes 104, 655, 654 and 653 all land here as -4 with the
                                // server message, so callers see them as one error kind, kept
                                // apart from the generic -1.
                                message.what = -4;
                                message.obj = be.getMsg();
                            } else if (be.getCode() == 401) {
                                // On code 401 this task calls App.getInstance().checkLogin()
                                // rather than the inherited broadcastLoginOverdueWithMessage used
                                // by the other tasks, and sends -2 with no obj.
                                App.getInstance().checkLogin();
                                message.what = -2;
                            } else {
                                // Every other server code ends as -1 with the server message as
                                // obj.
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    // Sending comes before the break, which ends the loop after this single pass.
                    message.sendToTarget();
                    break;
                }
            }
        };

        // Bound to the Looper of the constructing thread, so onSuccess and onError run there and
        // never on the pool thread that did the request.
        detailsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Six what values are handled; any value outside them is ignored. The String casts
                // rely on the task always putting a String in obj for -1, -1002 and -4.
                switch (msg.what) {

                    case 0:
                        callback.onSuccess((VideoDetails) msg.obj);
                        break;

                    case -1:
                        callback.onError(-1, (String) msg.obj);
                        break;

                    case -1002:
                        callback.onError(-1002, (String) msg.obj);
                        break;

                    case -1001:
                        callback.onError(-1001, "不是标准的JSON");
                        break;

                    case -4:
                        callback.onError(-4, (String) msg.obj);
                        break;

                    // A -2 reply never reaches the callback: it calls loadDetails again with the
                    // stored fields, which clears detailsStopped and schedules another pass with
                    // whatever ids are current when the message is handled.
                    case -2:
                        loadDetails(videoId, userId, subjectId, messageId, categoryId, type);
                        break;
                }
            }
        };

        // One pass per doLike; the request uses videoId and likeOp as they are when the pass
        // starts, not as they were when doLike was called.
        likeTask = new Runnable() {
            @Override
            public void run() {
                while (!likeStopped) {
                    if (null == likeApi) {
                        likeApi = new ServerApi();
                    }

                    if (null == likeParams) {
                        likeParams = new HashMap<>();
                    }

                    likeParams.put("video_id", videoId);
                    likeParams.put("op", likeOp);

                    // Always sent with the access token; unlike detailsTask there is no anonymous
                    // branch for users who are not logged in.
                    String str = likeApi.likeVideo(context, AppPrefs.getAccessToken(context), likeParams);
                    Logger.logWarn("VideoDetailsModel", "" + str);

                    Message message = likeHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            // On code 0 only the bonus coin value from data is forwarded, as an
                            // Integer in obj.
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getBonus_coin();
                            } else if (be.getCode() == 401) {
                                // A 401 reply is passed to the inherited
                                // broadcastLoginOverdueWithMessage with the server code and
                                // message, then -2 is sent with no obj.
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                // Unlike the other tasks, a failed like carries the whole
                                // BaseEntity, so likeHandler can check its code for 118 and read
                                // bonus coin from its data.
                                message.what = -1;
                                message.obj = be;
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    // Ending the pass by setting the flag leaves likeStopped true until the next
                    // doLike clears it, so the loop never repeats on its own.
                    likeStopped = true;
                }
            }
        };

        likeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Example: doLike(8, 0) answered with code 0 and bonus 5 shows the fixed type
                    // 3 dialog, because 0 is not 1, then calls onLikeChanged(false, 5, 0);
                    // doLike(8, 1) with the same reply skips the dialog and calls
                    // onLikeChanged(false, 5, 1).
                    case 0:
                        if (likeOp != 1) {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, "取消了喜欢", 3)
                                    .show();
                        }
                        callback.onLikeChanged(false, (Integer) msg.obj, likeOp);
                        break;
                    // -2 only dismisses the loading dialog that doLike opened for op 0; the
                    // callback is not told about the 401.
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    // Code 118 is not shown as an error: it reaches onLikeChanged with true as the
                    // first argument and the bonus coin taken from the entity's data. Any other
                    // code shows the server message in a type 2 dialog.
                    case -1:
                        if (((BaseEntity) msg.obj).getCode() == 118) {
                            callback.onLikeChanged(true, ((BaseEntity) msg.obj).getData().getBonus_coin(), likeOp);
                        } else {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, ((BaseEntity) msg.obj).getMsg(), 2)
                                    .show();
                        }
                        break;

                    // Network failures show the error text that ServerApi returned.
                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                        break;

                    // Non-JSON replies show a fixed text that includes the -1001 code, since the
                    // task set no obj.
                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                        break;

                }
            }
        };

        // One pass per toggleAttention, using the user id and op stored there at the time the pass
        // starts.
        attentionTask = new Runnable() {
            @Override
            public void run() {
                while (!attentionStopped) {
                    if (null == attentionApi) {
                        attentionApi = new ServerApi();
                    }

                    if (null == attentionParams) {
                        attentionParams = new HashMap<>();
                    }

                    attentionParams.put("user_id", attentionUserId);
                    attentionParams.put("op", attentionOp);


                    // The params are logged at debug level before the request, so the op and user
                    // id of every follow call appear in the log.
                    Logger.logDebug("关注", "参数:" + attentionParams.toString());
                    // Sent with the access token read at pass time, so a token refreshed between
                    // calls is picked up by the next pass.
                    String str = attentionApi.followUser(context, AppPrefs.getAccessToken(context), attentionParams);


                    Message message = attentionHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            // On code 0 the message carries the user id in arg1 and the bonus coin
                            // in obj; an AttentionEvent with attentionOp and the user id is posted
                            // on RxBus from this pool thread before the message is sent.
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = be.getData().getBonus_coin();
                                //发送关注状态广播
                                RxBus.getInstance().post(new AttentionEvent(attentionOp, attentionUserId));
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else if (be.getCode() == 119) {
                                // Code 119 is reported as success with a bonus of 0 and without
                                // any RxBus event. Example: toggleAttention(42, 1) answered with
                                // 119 sends what 0, arg1 42, obj 0, so the listener sees 0.
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = 0;
                            } else {
                                // Any other code becomes -1 with the server message.
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    attentionStopped = true;
                }
            }
        };

        // Success dismisses the loading dialog, then calls each listener field that is not null.
        // Each constructor sets exactly one of callback, singleListener, resultListener and
        // bonusListener, so exactly one of the four calls below runs.
        attentionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (callback != null) {
                            callback.onStatusChanged(msg.arg1, (Integer) msg.obj);
                        }
                        if (singleListener != null) {
                            singleListener.onCount((Integer) msg.obj);
                        }
                        if (resultListener != null) {
                            // attentionTask never sets arg2, so the progress listeners always
                            // receive 0 as their second argument from the cleared message.
                            resultListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }
                        if (bonusListener != null) {
                            bonusListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }

                        break;
                    // -2 dismisses the dialog without telling any listener.
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    // Server errors and network errors both show their text in a type 2 dialog.
                    case -1:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };


        // One pass per notInterested call, using dislikeVideoId rather than the videoId shared by
        // details and like.
        dislikeTask = new Runnable() {
            @Override
            public void run() {
                while (!dislikeStopped) {
                    if (null == dislikeApi) {
                        dislikeApi = new ServerApi();
                    }

                    if (null == dislikeParams) {
                        dislikeParams = new HashMap<>();
                    }

                    dislikeParams.put("video_id", dislikeVideoId);

                    Logger.logDebug("不感兴趣", "参数:" + dislikeParams.toString());
                    // Sent with the access token read at pass time; nothing from the reply's data
                    // is read on success.
                    String str = dislikeApi.dislikeVideo(context, AppPrefs.getAccessToken(context), dislikeParams);


                    Message message = dislikeHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            // Success carries no obj; dislikeHandler needs nothing beyond the what
                            // code.
                            if (be.getCode() == 0) {
                                message.what = 0;
                            } else if (be.getCode() == 401) {
                                // 401 goes through broadcastLoginOverdueWithMessage and then -2,
                                // as in the like and follow tasks.
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    dislikeStopped = true;
                }
            }
        };

        // Success is reported only through callback.onNotInterested(), which is skipped when no
        // callback was given.
        dislikeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        if (callback != null) {
                            callback.onNotInterested();
                        }
                        break;
                    // -2 only dismisses the loading dialog; onNotInterested is not called.
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:

                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };

        // Deletes deleteVideoId through deleteVideo (Video/del). Results go to deleteHandler, which shows
        // toasts for failures.
        deleteTask = new Runnable() {
            @Override
            public void run() {
                while (!deleteStopped) {
                    if (null == deleteApi) {
                        deleteApi = new ServerApi();
                    }

                    if (null == deleteParams) {
                        deleteParams = new HashMap<>();
                    }

                    deleteParams.put("video_id", deleteVideoId);

                    // Sent with the access token read at pass time; the raw reply is logged at
                    // warn level before it is sorted.
                    String str = deleteApi.deleteVideo(context, AppPrefs.getAccessToken(context), deleteParams);
                    Logger.logWarn("VideoDetailsModel", str);

                    Message message = deleteHandler.obtainMessage();

                    // Same sorting as the like and dislike tasks: -1002 with the text, 0 on
                    // success, -2 after the login broadcast, -1 with the server message, and -1001
                    // for non-JSON.
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                // The entity is attached but deleteHandler's success case does not
                                // read it.
                                message.obj = be;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    deleteStopped = true;
                }
            }
        };

        // Failures are shown as toasts using msg.obj as the text. For -2 the task sets no obj, so
        // the toast receives null; -1001 shows a fixed text.
        deleteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Success is reported only through onVideoDeleted; no toast is shown.
                    case 0:
                        callback.onVideoDeleted();
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;
                    // -1 and -1002 both carry a String in obj, so one toast branch serves both.
                    case -1:
                    case -1002:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                    case -1001:
                        ToastUtils.getInstance().showToast("加载失败(-1001)");
                        break;

                }
            }
        };
    }

    /**
     * Declared between constructors; Java gives fields their defaults before any constructor body
     * runs, so this is null until the constructor in use assigns it, wherever the declaration
     * sits.
     */
    private Runnable detailsTask;
    /**
     * Each of these three listeners is set only by its own constructor and is read only in
     * attentionHandler's success case.
     */
    private ComplexCallback singleListener;
    private ProgressPageCallback resultListener;
    private ProgressListCallback bonusListener;

    /**
     * Stores a ComplexCallback, which of all outcomes receives only the follow bonus through
     * onCount; callback stays null with this constructor.
     */
    public VideoDetailsModel(Context context, ComplexCallback singleListener) {
        this.context = context;
        this.singleListener = singleListener;

        detailsTask = new Runnable() {
            @Override
            public void run() {
                // Same single pass as the first constructor's details task, ended here by setting
                // the flag instead of by break; loadDetails clears the flag before each execute,
                // so both forms give one pass per call.
                while (!detailsStopped) {
                    if (null == detailApi) {
                        detailApi = new ServerApi();
                    }

                    if (null == detailParams) {
                        detailParams = new HashMap<>();
                    }

                    // The video id comes from the shared field, which doLike may also have written
                    // since the last loadDetails.
                    detailParams.put("video_id", videoId);

                    if (null == userBlacklist) {
                        if (null != detailParams.get("user_blacklist")) {
                            detailParams.remove("user_blacklist");
                        }
                    } else {
                        detailParams.put("user_blacklist", userBlacklist);
                    }
                    if (null == sourceUserBlacklist) {
                        if (null != detailParams.get("source_user_blacklist")) {
                            detailParams.remove("source_user_blacklist");
                        }
                    } else {
                        detailParams.put("source_user_blacklist", sourceUserBlacklist);
                    }

                    // Same add-or-remove rule: a null userId deletes any user_id left over from an
                    // earlier request.
                    if (null == userId) {
                        if (null != detailParams.get("user_id")) {
                            detailParams.remove("user_id");
                        }
                    } else {
                        detailParams.put("user_id", userId);
                    }

                    if (null == subjectId) {
                        if (null != detailParams.get("subject_id")) {
                            detailParams.remove("subject_id");
                        }
                    } else {
                        detailParams.put("subject_id", subjectId);
                    }

                    if (null == messageId) {
                        if (null != detailParams.get("message_id")) {
                            detailParams.remove("message_id");
                        }
                    } else {
                        detailParams.put("message_id", messageId);
                    }

                    if (null == categoryId) {
                        if (null != detailParams.get("category_id")) {
                            detailParams.remove("category_id");
                        }
                    } else {
                        detailParams.put("category_id", categoryId);
                    }

                    // Null or -1 drops the type key; any other value, including 0, is sent.
                    if (null == type || type == -1) {
                        if (null != detailParams.get("type")) {
                            detailParams.remove("type");
                        }
                    } else {
                        detailParams.put("type", type);
                    }

                    // The message is bound to detailsHandler before the request but only sent
                    // after the reply has been sorted.
                    Message message = detailsHandler.obtainMessage();
                    String str = "";
                    // Whether to use the authed call is decided on each pass, so a login that
                    // completes between two loadDetails calls switches the next request to the
                    // authed variant.
                    if (AppPrefs.isLogin(context)) {
                        str = detailApi.getVideoDetailAuthed(context, AppPrefs.getAccessToken(context), detailParams);
                    } else {
                        str = detailApi.getVideoDetail(detailParams);
                    }
                    Logger.logWarn("视频详情", "" + detailParams.toString());
                    Logger.logWarn("视频详情", str);

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            CallerLogger.logLong("str---->" + str);
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getVideo_detail();
                            } else if (be.getCode() == 104 || be.getCode() == 655 || be.getCode() == 654 || be.getCode() == 653) {
                                // Codes 104, 655, 654 and 653 become -4 with the server text.
                                message.what = -4;
                                message.obj = be.getMsg();
                            } else if (be.getCode() == 401) {
                                // 401 triggers checkLogin and a -2, which makes detailsHandler
                                // call loadDetails again.
                                App.getInstance().checkLogin();
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    detailsStopped = true;
                }
            }
        };

        detailsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 0:
                        callback.onSuccess((VideoDetails) msg.obj);
                        break;

                    case -1:
                        callback.onError(-1, (String) msg.obj);
                        break;

                    case -1002:
                        callback.onError(-1002, (String) msg.obj);
                        break;

                    case -1001:
                        callback.onError(-1001, "不是标准的JSON");
                        break;

                    case -4:
                        callback.onError(-4, (String) msg.obj);
                        break;

                    // -2 re-enters loadDetails with the fields current at handling time, starting
                    // another pass.
                    case -2:
                        loadDetails(videoId, userId, subjectId, messageId, categoryId, type);
                        break;
                }
            }
        };

        // Same steps as the first constructor's like task: one pass with videoId and likeOp, after
        // which the flag is set.
        likeTask = new Runnable() {
            @Override
            public void run() {
                while (!likeStopped) {
                    if (null == likeApi) {
                        likeApi = new ServerApi();
                    }

                    if (null == likeParams) {
                        likeParams = new HashMap<>();
                    }

                    likeParams.put("video_id", videoId);
                    likeParams.put("op", likeOp);

                    String str = likeApi.likeVideo(context, AppPrefs.getAccessToken(context), likeParams);
                    Logger.logWarn("VideoDetailsModel", "" + str);

                    Message message = likeHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                // The bonus coin from data is the only value forwarded on success.
                                message.obj = be.getData().getBonus_coin();
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                // The whole entity is sent on failure so the handler can tell code
                                // 118 apart from other errors.
                                message.what = -1;
                                message.obj = be;
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    likeStopped = true;
                }
            }
        };

        likeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // The fixed success dialog is skipped only for op 1.
                        if (likeOp != 1) {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, "取消了喜欢", 3)
                                    .show();
                        }
                        callback.onLikeChanged(false, (Integer) msg.obj, likeOp);
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        // 118 takes the onLikeChanged path with true instead of an error dialog.
                        if (((BaseEntity) msg.obj).getCode() == 118) {
                            callback.onLikeChanged(true, ((BaseEntity) msg.obj).getData().getBonus_coin(), likeOp);
                        } else {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, ((BaseEntity) msg.obj).getMsg(), 2)
                                    .show();
                        }
                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                        break;

                }
            }
        };

        // Follow task for this constructor; its success path posts an AttentionEvent built from
        // attentionOp and attentionUserId.
        attentionTask = new Runnable() {
            @Override
            public void run() {
                while (!attentionStopped) {
                    if (null == attentionApi) {
                        attentionApi = new ServerApi();
                    }

                    if (null == attentionParams) {
                        attentionParams = new HashMap<>();
                    }

                    // user_id and op are rewritten on every pass, so the reused map never holds
                    // stale values.
                    attentionParams.put("user_id", attentionUserId);
                    attentionParams.put("op", attentionOp);


                    Logger.logDebug("关注", "参数:" + attentionParams.toString());
                    String str = attentionApi.followUser(context, AppPrefs.getAccessToken(context), attentionParams);


                    Message message = attentionHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = be.getData().getBonus_coin();
                                //发送关注状态广播
                                RxBus.getInstance().post(new AttentionEvent(attentionOp, attentionUserId));
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else if (be.getCode() == 119) {
                                // 119 is turned into a success with 0 as the bonus and no event.
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = 0;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    attentionStopped = true;
                }
            }
        };

        // Only singleListener is set with this constructor, so success reaches onCount with the
        // bonus value; the user id in arg1 is not passed on.
        attentionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (callback != null) {
                            callback.onStatusChanged(msg.arg1, (Integer) msg.obj);
                        }
                        if (singleListener != null) {
                            singleListener.onCount((Integer) msg.obj);
                        }
                        if (resultListener != null) {
                            resultListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }
                        if (bonusListener != null) {
                            bonusListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }

                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };


        // Dislike task: one pass that sends dislikeVideoId, kept apart from the like and details
        // id.
        dislikeTask = new Runnable() {
            @Override
            public void run() {
                while (!dislikeStopped) {
                    if (null == dislikeApi) {
                        dislikeApi = new ServerApi();
                    }

                    if (null == dislikeParams) {
                        dislikeParams = new HashMap<>();
                    }

                    dislikeParams.put("video_id", dislikeVideoId);

                    Logger.logDebug("不感兴趣", "参数:" + dislikeParams.toString());
                    String str = dislikeApi.dislikeVideo(context, AppPrefs.getAccessToken(context), dislikeParams);


                    Message message = dislikeHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            // No data is read from a successful dislike reply.
                            if (be.getCode() == 0) {
                                message.what = 0;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    dislikeStopped = true;
                }
            }
        };

        // callback is null with this constructor, so a successful dislike produces no listener
        // call; failures still show dialogs.
        dislikeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        if (callback != null) {
                            callback.onNotInterested();
                        }
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:

                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };

        // Delete task: one pass per deleteVideo call with deleteVideoId, which may be null.
        deleteTask = new Runnable() {
            @Override
            public void run() {
                while (!deleteStopped) {
                    if (null == deleteApi) {
                        deleteApi = new ServerApi();
                    }

                    if (null == deleteParams) {
                        deleteParams = new HashMap<>();
                    }

                    deleteParams.put("video_id", deleteVideoId);

                    String str = deleteApi.deleteVideo(context, AppPrefs.getAccessToken(context), deleteParams);
                    Logger.logWarn("VideoDetailsModel", str);

                    Message message = deleteHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    deleteStopped = true;
                }
            }
        };

        deleteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        callback.onVideoDeleted();
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;
                    case -1:
                    case -1002:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                    case -1001:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                }
            }
        };
    }

    /**
     * Assigned in every constructor, like the other task fields, and null until then.
     */
    private Runnable likeTask;

    /**
     * Stores a ProgressListCallback, called only from attentionHandler's success case with the
     * user id, 0 and the bonus value; callback stays null.
     */
    public VideoDetailsModel(Context context, ProgressListCallback bonusListener) {
        this.context = context;
        this.bonusListener = bonusListener;

        detailsTask = new Runnable() {
            @Override
            public void run() {
                // Details task for this constructor, with the same single-pass flow as the others.
                while (!detailsStopped) {
                    if (null == detailApi) {
                        detailApi = new ServerApi();
                    }

                    if (null == detailParams) {
                        detailParams = new HashMap<>();
                    }

                    // video_id is always present in the map, even when its value is null.
                    detailParams.put("video_id", videoId);

                    if (null == userBlacklist) {
                        if (null != detailParams.get("user_blacklist")) {
                            detailParams.remove("user_blacklist");
                        }
                    } else {
                        detailParams.put("user_blacklist", userBlacklist);
                    }
                    if (null == sourceUserBlacklist) {
                        if (null != detailParams.get("source_user_blacklist")) {
                            detailParams.remove("source_user_blacklist");
                        }
                    } else {
                        detailParams.put("source_user_blacklist", sourceUserBlacklist);
                    }

                    if (null == userId) {
                        if (null != detailParams.get("user_id")) {
                            detailParams.remove("user_id");
                        }
                    } else {
                        detailParams.put("user_id", userId);
                    }

                    if (null == subjectId) {
                        if (null != detailParams.get("subject_id")) {
                            detailParams.remove("subject_id");
                        }
                    } else {
                        detailParams.put("subject_id", subjectId);
                    }

                    if (null == messageId) {
                        if (null != detailParams.get("message_id")) {
                            detailParams.remove("message_id");
                        }
                    } else {
                        detailParams.put("message_id", messageId);
                    }

                    if (null == categoryId) {
                        if (null != detailParams.get("category_id")) {
                            detailParams.remove("category_id");
                        }
                    } else {
                        detailParams.put("category_id", categoryId);
                    }

                    // A type of -1 behaves exactly like null.
                    if (null == type || type == -1) {
                        if (null != detailParams.get("type")) {
                            detailParams.remove("type");
                        }
                    } else {
                        detailParams.put("type", type);
                    }

                    Message message = detailsHandler.obtainMessage();
                    String str = "";
                    // AppPrefs.isLogin at pass time picks the authed or the anonymous details
                    // call.
                    if (AppPrefs.isLogin(context)) {
                        str = detailApi.getVideoDetailAuthed(context, AppPrefs.getAccessToken(context), detailParams);
                    } else {
                        str = detailApi.getVideoDetail(detailParams);
                    }
                    Logger.logWarn("视频详情", "" + detailParams.toString());
                    Logger.logWarn("视频详情", str);

                    // Network errors are checked before JSON parsing so their text is kept for the
                    // handler.
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            CallerLogger.logLong("str---->" + str);
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getVideo_detail();
                            } else if (be.getCode() == 104 || be.getCode() == 655 || be.getCode() == 654 || be.getCode() == 653) {
                                // These four server codes map to -4.
                                message.what = -4;
                                message.obj = be.getMsg();
                            } else if (be.getCode() == 401) {
                                // checkLogin runs first, then -2 asks detailsHandler for a retry.
                                App.getInstance().checkLogin();
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    detailsStopped = true;
                }
            }
        };

        detailsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 0:
                        callback.onSuccess((VideoDetails) msg.obj);
                        break;

                    case -1:
                        callback.onError(-1, (String) msg.obj);
                        break;

                    case -1002:
                        callback.onError(-1002, (String) msg.obj);
                        break;

                    case -1001:
                        callback.onError(-1001, "不是标准的JSON");
                        break;

                    case -4:
                        callback.onError(-4, (String) msg.obj);
                        break;

                    // On -2 the handler schedules a new details pass instead of reporting an
                    // error.
                    case -2:
                        loadDetails(videoId, userId, subjectId, messageId, categoryId, type);
                        break;
                }
            }
        };

        // Like task: the request uses likeOp and the shared videoId.
        likeTask = new Runnable() {
            @Override
            public void run() {
                while (!likeStopped) {
                    if (null == likeApi) {
                        likeApi = new ServerApi();
                    }

                    if (null == likeParams) {
                        likeParams = new HashMap<>();
                    }

                    likeParams.put("video_id", videoId);
                    likeParams.put("op", likeOp);

                    String str = likeApi.likeVideo(context, AppPrefs.getAccessToken(context), likeParams);
                    Logger.logWarn("VideoDetailsModel", "" + str);

                    Message message = likeHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getBonus_coin();
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                // Failures carry the entity so likeHandler can make its 118 check.
                                message.obj = be;
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    likeStopped = true;
                }
            }
        };

        likeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Op 1 alone skips the fixed success dialog.
                        if (likeOp != 1) {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, "取消了喜欢", 3)
                                    .show();
                        }
                        callback.onLikeChanged(false, (Integer) msg.obj, likeOp);
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        if (((BaseEntity) msg.obj).getCode() == 118) {
                            callback.onLikeChanged(true, ((BaseEntity) msg.obj).getData().getBonus_coin(), likeOp);
                        } else {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, ((BaseEntity) msg.obj).getMsg(), 2)
                                    .show();
                        }
                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                        break;

                }
            }
        };

        attentionTask = new Runnable() {
            @Override
            public void run() {
                while (!attentionStopped) {
                    if (null == attentionApi) {
                        attentionApi = new ServerApi();
                    }

                    if (null == attentionParams) {
                        attentionParams = new HashMap<>();
                    }

                    // Both keys are rewritten on each pass.
                    attentionParams.put("user_id", attentionUserId);
                    attentionParams.put("op", attentionOp);


                    Logger.logDebug("关注", "参数:" + attentionParams.toString());
                    String str = attentionApi.followUser(context, AppPrefs.getAccessToken(context), attentionParams);


                    Message message = attentionHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = be.getData().getBonus_coin();
                                //发送关注状态广播
                                RxBus.getInstance().post(new AttentionEvent(likeOp, attentionUserId));
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else if (be.getCode() == 119) {
                                // 119 counts as success with 0 as the bonus.
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = 0;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    attentionStopped = true;
                }
            }
        };

        // Only bonusListener is set with this constructor, so success calls its onProgress with
        // the user id, 0 and the bonus.
        attentionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (callback != null) {
                            callback.onStatusChanged(msg.arg1, (Integer) msg.obj);
                        }
                        if (singleListener != null) {
                            singleListener.onCount((Integer) msg.obj);
                        }
                        if (resultListener != null) {
                            resultListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }
                        if (bonusListener != null) {
                            bonusListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }

                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };


        // Dislike task: sends dislikeVideoId only.
        dislikeTask = new Runnable() {
            @Override
            public void run() {
                while (!dislikeStopped) {
                    if (null == dislikeApi) {
                        dislikeApi = new ServerApi();
                    }

                    if (null == dislikeParams) {
                        dislikeParams = new HashMap<>();
                    }

                    dislikeParams.put("video_id", dislikeVideoId);

                    Logger.logDebug("不感兴趣", "参数:" + dislikeParams.toString());
                    String str = dislikeApi.dislikeVideo(context, AppPrefs.getAccessToken(context), dislikeParams);


                    Message message = dislikeHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    dislikeStopped = true;
                }
            }
        };

        // callback is null with this constructor, so successful dislikes produce no listener call.
        dislikeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        if (callback != null) {
                            callback.onNotInterested();
                        }
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:

                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };

        // Delete task, with the same single pass as in the other constructors.
        deleteTask = new Runnable() {
            @Override
            public void run() {
                while (!deleteStopped) {
                    if (null == deleteApi) {
                        deleteApi = new ServerApi();
                    }

                    if (null == deleteParams) {
                        deleteParams = new HashMap<>();
                    }

                    deleteParams.put("video_id", deleteVideoId);

                    String str = deleteApi.deleteVideo(context, AppPrefs.getAccessToken(context), deleteParams);
                    Logger.logWarn("VideoDetailsModel", str);

                    Message message = deleteHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    deleteStopped = true;
                }
            }
        };

        deleteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        callback.onVideoDeleted();
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;
                    case -1:
                    case -1002:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                    case -1001:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                }
            }
        };
    }

    /**
     * Assigned in every constructor; where it is declared among them has no effect on
     * initialization.
     */
    private Runnable attentionTask;

    /**
     * Stores a ProgressPageCallback, reached only from attentionHandler's success case with the
     * user id, 0 and the bonus; callback stays null.
     */
    public VideoDetailsModel(Context context, ProgressPageCallback resultListener) {
        this.context = context;
        this.resultListener = resultListener;

        detailsTask = new Runnable() {
            @Override
            public void run() {
                // Details pass as in the other constructors; it ends by setting detailsStopped.
                while (!detailsStopped) {
                    if (null == detailApi) {
                        detailApi = new ServerApi();
                    }

                    if (null == detailParams) {
                        detailParams = new HashMap<>();
                    }

                    detailParams.put("video_id", videoId);

                    if (null == userBlacklist) {
                        if (null != detailParams.get("user_blacklist")) {
                            detailParams.remove("user_blacklist");
                        }
                    } else {
                        detailParams.put("user_blacklist", userBlacklist);
                    }
                    if (null == sourceUserBlacklist) {
                        if (null != detailParams.get("source_user_blacklist")) {
                            detailParams.remove("source_user_blacklist");
                        }
                    } else {
                        detailParams.put("source_user_blacklist", sourceUserBlacklist);
                    }

                    if (null == userId) {
                        if (null != detailParams.get("user_id")) {
                            detailParams.remove("user_id");
                        }
                    } else {
                        detailParams.put("user_id", userId);
                    }

                    if (null == subjectId) {
                        if (null != detailParams.get("subject_id")) {
                            detailParams.remove("subject_id");
                        }
                    } else {
                        detailParams.put("subject_id", subjectId);
                    }

                    if (null == messageId) {
                        if (null != detailParams.get("message_id")) {
                            detailParams.remove("message_id");
                        }
                    } else {
                        detailParams.put("message_id", messageId);
                    }

                    if (null == categoryId) {
                        if (null != detailParams.get("category_id")) {
                            detailParams.remove("category_id");
                        }
                    } else {
                        detailParams.put("category_id", categoryId);
                    }

                    // A null or -1 type leaves the key out.
                    if (null == type || type == -1) {
                        if (null != detailParams.get("type")) {
                            detailParams.remove("type");
                        }
                    } else {
                        detailParams.put("type", type);
                    }

                    Message message = detailsHandler.obtainMessage();
                    String str = "";
                    // The login state read here picks the authed or the anonymous request.
                    if (AppPrefs.isLogin(context)) {
                        str = detailApi.getVideoDetailAuthed(context, AppPrefs.getAccessToken(context), detailParams);
                    } else {
                        str = detailApi.getVideoDetail(detailParams);
                    }
                    Logger.logWarn("视频详情", "" + detailParams.toString());
                    Logger.logWarn("视频详情", str);

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            CallerLogger.logLong("str---->" + str);
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getVideo_detail();
                            } else if (be.getCode() == 104 || be.getCode() == 655 || be.getCode() == 654 || be.getCode() == 653) {
                                message.what = -4;
                                message.obj = be.getMsg();
                            } else if (be.getCode() == 401) {
                                // 401 is handled with checkLogin here as well, not with the login
                                // broadcast used by the other tasks.
                                App.getInstance().checkLogin();
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    detailsStopped = true;
                }
            }
        };

        detailsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 0:
                        callback.onSuccess((VideoDetails) msg.obj);
                        break;

                    case -1:
                        callback.onError(-1, (String) msg.obj);
                        break;

                    case -1002:
                        callback.onError(-1002, (String) msg.obj);
                        break;

                    case -1001:
                        callback.onError(-1001, "不是标准的JSON");
                        break;

                    case -4:
                        callback.onError(-4, (String) msg.obj);
                        break;

                    // -2 restarts the request through loadDetails.
                    case -2:
                        loadDetails(videoId, userId, subjectId, messageId, categoryId, type);
                        break;
                }
            }
        };

        likeTask = new Runnable() {
            @Override
            public void run() {
                while (!likeStopped) {
                    if (null == likeApi) {
                        likeApi = new ServerApi();
                    }

                    if (null == likeParams) {
                        likeParams = new HashMap<>();
                    }

                    likeParams.put("video_id", videoId);
                    likeParams.put("op", likeOp);

                    String str = likeApi.likeVideo(context, AppPrefs.getAccessToken(context), likeParams);
                    Logger.logWarn("VideoDetailsModel", "" + str);

                    Message message = likeHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be.getData().getBonus_coin();
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                // The entity is passed whole so code 118 can be recognised.
                                message.obj = be;
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    likeStopped = true;
                }
            }
        };

        likeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // A success dialog is shown unless the op is 1.
                        if (likeOp != 1) {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, "取消了喜欢", 3)
                                    .show();
                        }
                        callback.onLikeChanged(false, (Integer) msg.obj, likeOp);
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        if (((BaseEntity) msg.obj).getCode() == 118) {
                            callback.onLikeChanged(true, ((BaseEntity) msg.obj).getData().getBonus_coin(), likeOp);
                        } else {
                            LoadingDialogManager.getInstance()
                                    .showLoading(context, ((BaseEntity) msg.obj).getMsg(), 2)
                                    .show();
                        }
                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();
                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
                        break;

                }
            }
        };

        attentionTask = new Runnable() {
            @Override
            public void run() {
                while (!attentionStopped) {
                    if (null == attentionApi) {
                        attentionApi = new ServerApi();
                    }

                    if (null == attentionParams) {
                        attentionParams = new HashMap<>();
                    }

                    attentionParams.put("user_id", attentionUserId);
                    attentionParams.put("op", attentionOp);


                    Logger.logDebug("关注", "参数:" + attentionParams.toString());
                    String str = attentionApi.followUser(context, AppPrefs.getAccessToken(context), attentionParams);


                    Message message = attentionHandler.obtainMessage();
                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = be.getData().getBonus_coin();
                                //发送关注状态广播
                                RxBus.getInstance().post(new AttentionEvent(likeOp, attentionUserId));
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else if (be.getCode() == 119) {
                                // 119 is reported as success with a bonus of 0.
                                message.what = 0;
                                message.arg1 = attentionUserId;
                                message.obj = 0;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    attentionStopped = true;
                }
            }
        };

        // resultListener is the only listener set here, so success reaches its onProgress.
        attentionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (callback != null) {
                            callback.onStatusChanged(msg.arg1, (Integer) msg.obj);
                        }
                        if (singleListener != null) {
                            singleListener.onCount((Integer) msg.obj);
                        }
                        if (resultListener != null) {
                            resultListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }
                        if (bonusListener != null) {
                            bonusListener.onProgress(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }

                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };


        dislikeTask = new Runnable() {
            @Override
            public void run() {
                while (!dislikeStopped) {
                    if (null == dislikeApi) {
                        dislikeApi = new ServerApi();
                    }

                    if (null == dislikeParams) {
                        dislikeParams = new HashMap<>();
                    }

                    // Sends dislikeVideoId, not videoId.
                    dislikeParams.put("video_id", dislikeVideoId);

                    Logger.logDebug("不感兴趣", "参数:" + dislikeParams.toString());
                    String str = dislikeApi.dislikeVideo(context, AppPrefs.getAccessToken(context), dislikeParams);


                    Message message = dislikeHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    dislikeStopped = true;
                }
            }
        };

        // There is no callback with this constructor, so only dislike failures are visible.
        dislikeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        if (callback != null) {
                            callback.onNotInterested();
                        }
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        break;

                    case -1:

                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1002:
                        LoadingDialogManager.getInstance().showLoading(context, (String) msg.obj, 2).show();

                        break;

                    case -1001:
                        LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();

                        break;
                }
            }
        };

        deleteTask = new Runnable() {
            @Override
            public void run() {
                while (!deleteStopped) {
                    if (null == deleteApi) {
                        deleteApi = new ServerApi();
                    }

                    if (null == deleteParams) {
                        deleteParams = new HashMap<>();
                    }

                    // deleteVideoId may be null; the key then maps to null.
                    deleteParams.put("video_id", deleteVideoId);

                    String str = deleteApi.deleteVideo(context, AppPrefs.getAccessToken(context), deleteParams);
                    Logger.logWarn("VideoDetailsModel", str);

                    Message message = deleteHandler.obtainMessage();

                    if (CommonUtils.isNetworkErrorMessage(str)) {
                        message.what = -1002;
                        message.obj = str;
                    } else {
                        if (CommonUtils.isJson(str)) {
                            Gson gson = new Gson();
                            BaseEntity be = gson.fromJson(str, BaseEntity.class);
                            if (be.getCode() == 0) {
                                message.what = 0;
                                message.obj = be;
                            } else if (be.getCode() == 401) {
                                broadcastLoginOverdueWithMessage(context, be.getCode(), be.getMsg());
                                message.what = -2;
                            } else {
                                message.what = -1;
                                message.obj = be.getMsg();
                            }
                        } else {
                            message.what = -1001;
                        }
                    }
                    message.sendToTarget();
                    deleteStopped = true;
                }
            }
        };

        // Delete outcomes are shown as toasts, as in the other constructors.
        deleteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        callback.onVideoDeleted();
                        break;
                    case -2:
                        LoadingDialogManager.getInstance().dismissLoading();
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;
                    case -1:
                    case -1002:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                    case -1001:
                        ToastUtils.getInstance().showToast((String) msg.obj);
                        break;

                }
            }
        };
    }

    /**
     * Sets the like, attention, details and delete stop flags. dislikeStopped is left as it is;
     * onDismiss is what sets it. Passes already under way still deliver their message.
     */
    @Override
    public void cancelAll() {
        likeStopped = true;
        attentionStopped = true;
        detailsStopped = true;
        deleteStopped = true;
    }

    /**
     * All six arguments go into fields that detailsTask reads when its pass starts, so calling
     * again before that pass starts replaces the first call's arguments; -2 replies re-enter here
     * with the stored values.
     */
    public void loadDetails(Integer videoId, Integer userId, Integer subjectId, Integer messageId, Integer categoryId, Integer type) {
        this.videoId = videoId;
        this.userId = userId;
        // Only the user id is logged here.
        Logger.logWarn(logTag, "type_user_id:" + this.userId);
        this.subjectId = subjectId;
        this.messageId = messageId;
        this.categoryId = categoryId;
        this.type = type;

        // Writing true and then false leaves the flag false, so the loop in detailsTask runs its
        // single pass.
        detailsStopped = true;
        detailsStopped = false;
        // Each call schedules one pass of the single detailsTask that the constructor built.
        CommonUtils.getThreadPool().execute(detailsTask);
    }

    /**
     * Stores videoId in the field shared with loadDetails, and likeOp, which likeHandler reads
     * again when the reply arrives.
     */
    public void doLike(int videoId, int op) {
        this.videoId = videoId;
        likeOp = op;

        // Clearing the flag before execute lets likeTask make its one pass even after an earlier
        // pass, cancelAll or onDismiss has set it.
        likeStopped = true;
        likeStopped = false;

        // Only op 0 shows a blocking, non-cancelable loading dialog. This model is its dismiss
        // listener, so dismissing the dialog reaches onDismiss and sets the like, attention and
        // dislike stop flags.
        if (likeOp == 0) {
            LoadingDialogManager.getInstance().showLoading(context, "正在操作").setAutoDismiss(false).setDismissCallback(this).show();
        }

        CommonUtils.getThreadPool().execute(likeTask);
    }

    /**
     * Shows no dialog itself, yet attentionHandler dismisses the loading dialog on success and on
     * -2.
     */
    public void toggleAttention(int user_id, int op) {
        attentionUserId = user_id;
        attentionOp = op;

        // Clears the flag so attentionTask makes its pass; cancelAll and onDismiss are the other
        // places that set it.
        attentionStopped = true;
        attentionStopped = false;

        CommonUtils.getThreadPool().execute(attentionTask);
    }

    /**
     * No loading dialog is shown here. On success dislikeHandler calls callback.onNotInterested().
     */
    public void notInterested(int videoId) {
        dislikeVideoId = videoId;
        // Clears the flag so dislikeTask makes one pass. cancelAll does not set this flag;
        // onDismiss does.
        dislikeStopped = true;
        dislikeStopped = false;

        // Schedules the single dislikeTask that the constructor built.
        CommonUtils.getThreadPool().execute(dislikeTask);
    }

    /**
     * videoId may be null and is sent as it is under "video_id". On success deleteHandler calls
     * callback.onVideoDeleted().
     */
    public void deleteVideo(Integer videoId) {
        deleteVideoId = videoId;
        // Clears the flag so deleteTask makes one pass. Only cancelAll sets it; onDismiss does
        // not.
        deleteStopped = true;
        deleteStopped = false;

        CommonUtils.getThreadPool().execute(deleteTask);
    }

    /**
     * Reached when the loading dialog from doLike is dismissed. It stops the like, attention and
     * dislike loops but leaves details and delete untouched. As with cancelAll, it only prevents
     * passes that have not yet started their request.
     */
    @Override
    public void onDismiss() {
        // BaseModel's onDismiss runs before the three flags are set.
        super.onDismiss();
        likeStopped = true;
        attentionStopped = true;
        dislikeStopped = true;
    }
}
