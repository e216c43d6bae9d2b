/*
 * Loads a video's comments page by page, posts comments or replies, and likes or unlikes a
 * comment. Each action runs a Runnable on the shared thread pool and sends a result code to its
 * own Handler. Loaded comments build up in one list of maps, each holding type 3 and a Comment,
 * and the whole list goes to the PagedListCallback after each page. lastCommentId drives paging.
 * When it is null, the page is a first page, which clears the list and adds the best and hot
 * comments. Otherwise it is sent as last_id and then updated from the newest item. The done flags
 * let cancelAll or closing a dialog stop a task that has not yet started.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.PagedListCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.BestCommentEvent;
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

public class CommentModel extends BaseModel {
  private final String TAG = "CommentModel";
  private Context context;
  private PagedListCallback callback;
  private Integer videoId;
  private Integer userId;
  /**
   * Null means the next result is a first page. After a page, it holds the id of the list's last
   * item, which becomes the cursor for the next request.
   */
  private Integer lastCommentId;
  /**
   * This one instance is cleared and refilled, never replaced while non-null. Both onPageLoaded
   * and resetComments hand it to the caller.
   */
  private List<HashMap<String, Object>> comments = new ArrayList<>();

  //加载评论
  private ServerApi commentApi;
  private Map<String, Object> loadParams;
  /**
   * Unlike the other flags, loadTask never sets this one itself. Only cancelAll or onDismiss make
   * it true, and both load methods reset it before each start.
   */
  private boolean loadDone = false;
  private Runnable loadTask = new Runnable() {
    @Override public void run() {

      // One pass per execute: the loop ends after the message is sent, and the flag turns true
      // before the pass if cancelled.
      while (!loadDone) {
        if (commentApi == null) {
          commentApi = new ServerApi();
        }
        if (loadParams == null) {
          loadParams = new HashMap<>();
        }
        loadParams.put("video_id", videoId);
        loadParams.put("user_id", userId);
        if (lastCommentId == null) {
          // last_id is removed when there is no cursor, so the reused params map does not resend
          // the old cursor on a fresh load.
          if (loadParams.get("last_id") != null) {
            loadParams.remove("last_id");
          }
        } else {
          loadParams.put("last_id", lastCommentId);
        }
        String result = commentApi.getComments(context, AppPrefs.getAccessToken(context),
            loadParams);
        Logger.logWarn(TAG, result);
        Message msg = loadHandler.obtainMessage();
        if (CommonUtils.isNetworkErrorMessage(result)) {
          msg.what = -1002;
          msg.obj = result;
        } else if (CommonUtils.isJson(result)) {
          Gson gson = new Gson();
          BaseEntity resp = gson.fromJson(result, BaseEntity.class);
          if (resp.getCode() == 0) {
            msg.what = 0;
            // The whole entity is passed to the handler, which builds the list items on its own
            // thread.
            msg.obj = resp;
          } else if (resp.getCode() == 401) {
            broadcastLoginOverdueWithMessage(context, resp.getCode(), resp.getMsg());
            msg.what = -2;
          } else {
            msg.what = -1;
            msg.obj = resp.getMsg();
          }
        } else {
          msg.what = -1001;
        }
        msg.sendToTarget();
        break;
      }
    }
  };
  /**
   * Load errors go straight to the callback without a dialog, and -2 only closes any open dialog.
   * Like the other handlers, it binds to the Looper of the thread that builds the model.
   */
  private Handler loadHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case -1002:
          callback.onError(-1002, (String) msg.obj);
          break;
        case -1001:
          callback.onError(-1001, "不是标准的JSON");
          break;
        case -2:
          LoadingDialogManager.getInstance().dismissLoading();
          break;
        case -1:
          callback.onError(-1, (String) msg.obj);
          break;
        case 0:
          //初次加载
          if (lastCommentId == null) {
            // Clearing happens when the first page arrives, so the old items stay in the list
            // until then.
            comments.clear();
          }
          BaseEntity resp = (BaseEntity) msg.obj;
          // The best comment may be null. comment_list is read with size() on every success, and
          // hot_comment_list is also read on a first page that has entries.
          Comment bestComment = resp.getData().getBest_comments();
          List<Comment> hotComments = resp.getData().getHot_comment_list();
          List<Comment> commentList = resp.getData().getComment_list();
          // This stays null for later pages, so onPageLoaded receives a total only with a first
          // page.
          Integer commentTotal = null;
          //评论总数，只在第一页获取
          if (lastCommentId == null) {
            commentTotal = resp.getData().getComment_total();
          }
          // 评论完了的情况
          if (commentList.size() == 0) {
            // An empty page after items are already listed calls onStart instead of onPageLoaded.
            // When nothing is listed, the best comment alone (if present) forms the list, and its
            // id becomes the cursor.
            if (comments.size() > 0) {
              callback.onStart();
            } else {
              //列表为空，只加入最佳评论
              if (bestComment != null) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("type", 3);
                bestComment.setIs_best_comment(true);
                item.put("comment", bestComment);
                comments.add(item);
                lastCommentId = bestComment.getComment_id();
              }
              callback.onPageLoaded(commentTotal, comments);
            }
          } else {
            //最佳评论可能为空
            if (bestComment != null && lastCommentId == null) {
              HashMap<String, Object> item = new HashMap<>();
              item.put("type", 3);
              bestComment.setIs_best_comment(true);
              item.put("comment", bestComment);
              comments.add(item);
            }
            //加入热门评论
            for (int i = 0; lastCommentId == null && i < hotComments.size(); i++) {
              HashMap<String, Object> item = new HashMap<>();
              item.put("type", 3);
              item.put("comment", hotComments.get(i));
              comments.add(item);
              if (i == 2) break;//只取前三条热门评论
            }
            //合并普通评论到评论列表中
            for (int i = 0; i < commentList.size(); i++) {
              HashMap<String, Object> item = new HashMap<>();
              item.put("type", 3);
              commentList.get(i).setIs_best_comment(false);//设置非最佳评论
              item.put("comment", commentList.get(i));
              comments.add(item);
            }
            // The cursor is taken from the last list item. After a non-empty page, that is the
            // page's last normal comment, e.g. the 20th in the example above.
            if (comments != null
                && comments.size() > 0
                && comments.get(comments.size() - 1).get("comment") != null) {
              lastCommentId = ((Comment) comments.get(comments.size() - 1).get("comment"))
                  .getComment_id();
            }
            //刷新评论列表
            callback.onPageLoaded(commentTotal, comments);
          }
          break;
      }
    }
  };

  //回复评论
  private ServerApi replyApi;
  private Map<String, Object> replyParams;
  private String parentId;//父评论id
  private String commentContent;
  private boolean replyDone = false;
  private Runnable replyTask = new Runnable() {
    @Override public void run() {

      while (!replyDone) {
        if (replyApi == null) {
          replyApi = new ServerApi();
        }
        if (replyParams == null) {
          replyParams = new HashMap<>();
        }
        replyParams.put("video_id", videoId);
        // parent_id is removed when null, so a plain comment sent after a reply does not go out as
        // a reply.
        if (parentId == null) {
          if (replyParams.get("parent_id") != null) {
            replyParams.remove("parent_id");
          }
        } else {
          replyParams.put("parent_id", parentId);
        }
        replyParams.put("video_comment", commentContent);
        String result = replyApi.postComment(context, AppPrefs.getAccessToken(context),
            replyParams);
        Message msg = replyHandler.obtainMessage();
        if (CommonUtils.isNetworkErrorMessage(result)) {
          msg.what = -1002;
          msg.obj = result;
        } else if (CommonUtils.isJson(result)) {
          Gson gson = new Gson();
          BaseEntity resp = gson.fromJson(result, BaseEntity.class);
          if (resp.getCode() == 0) {
            msg.what = 0;
          } else if (resp.getCode() == 401) {
            broadcastLoginOverdueWithMessage(context, resp.getCode(), resp.getMsg());
            msg.what = -2;
          } else {
            msg.what = -1;
            msg.obj = resp.getMsg();
          }
        } else {
          msg.what = -1001;
        }
        msg.sendToTarget();
        replyDone = true;
      }
    }
  };
  /**
   * Results only show in the dialog; callback.onFinish is called on success alone.
   */
  private Handler replyHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case -1002:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case -1001:
          LoadingDialogManager.getInstance()
              .showLoading(context, "加载失败(-1001)", 2)
              .show();
          break;
        case -2:
          LoadingDialogManager.getInstance().dismissLoading();
          break;
        case -1:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case 0:
          LoadingDialogManager.getInstance()
              .showLoading(context, "评论成功", 3)
              .show();
          callback.onFinish();
          break;
      }
    }
  };

  //点赞评论
  private ServerApi likeApi;
  private Map<String, Object> likeParams;
  private Integer commentId;
  /**
   * true selects the like endpoint and false the cancel endpoint. The handler reads it again to
   * choose the success text and which way the count moves.
   */
  private boolean liked = true;
  private boolean likeDone = false;
  private Runnable likeTask = new Runnable() {
    @Override public void run() {

      while (!likeDone) {
        if (likeApi == null) {
          likeApi = new ServerApi();
        }
        if (likeParams == null) {
          likeParams = new HashMap<>();
        }
        likeParams.put("comment_id", commentId);
        String result;
        if (liked) {
          result = likeApi.likeVideoComment(context, AppPrefs.getAccessToken(context), likeParams);
        } else {
          result =
              likeApi.cancelLikeVideoComment(context, AppPrefs.getAccessToken(context), likeParams);
        }
        Message msg = likeHandler.obtainMessage();
        if (CommonUtils.isNetworkErrorMessage(result)) {
          msg.what = -1002;
          msg.obj = result;
        } else if (CommonUtils.isJson(result)) {
          Gson gson = new Gson();
          BaseEntity resp = gson.fromJson(result, BaseEntity.class);
          if (resp.getCode() == 0) {
            msg.what = 0;
          } else if (resp.getCode() == 401) {
            broadcastLoginOverdueWithMessage(context, resp.getCode(), resp.getMsg());
            msg.what = -2;
          } else {
            msg.what = -1;
            msg.obj = resp.getMsg();
          }
        } else {
          msg.what = -1001;
        }
        msg.sendToTarget();
        likeDone = true;
      }
    }
  };
  private Handler likeHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case -1002:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case -1001:
          LoadingDialogManager.getInstance()
              .showLoading(context, "加载失败(-1001)", 2)
              .show();
          break;
        case -2:
          LoadingDialogManager.getInstance().dismissLoading();
          break;
        case -1:
          LoadingDialogManager.getInstance()
              .showLoading(context, (String) msg.obj, 2)
              .show();
          break;
        case 0:
          LoadingDialogManager.getInstance()
              .showLoading(context, liked ? "点赞成功" : "取消点赞成功", 3)
              .show();
          //需要处理最佳评论
          if (isBestComment(commentId)) {
            if (liked) {
              RxBus.getInstance()
                  .post(new BestCommentEvent(commentId, 1, ((Comment) comments.get(0)
                      .get("comment")).getLike_total() + 1));
            } else {
              int count = ((Comment) comments.get(0)
                  .get("comment")).getLike_total() - 1 < 0 ? 0 : ((Comment) comments.get(0)
                  .get("comment")).getLike_total() - 1;
              RxBus.getInstance().post(new BestCommentEvent(commentId, 0, count));
            }
          }
          //刷新列表
          callback.onRetry();
          break;
      }
    }
  };

  public CommentModel(Context context, PagedListCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * Sets all three flags; each one only stops a task that has not reached its loop head.
   */
  @Override public void cancelAll() {
    this.loadDone = true;
    this.replyDone = true;
    this.likeDone = true;
  }

  /**
   * 加载评论列表
   */
  public void loadComments(Integer videoId, Integer userId) {
    if (videoId == null) {
      return;
    }
    this.videoId = videoId;
    this.userId = userId;
    // Resetting the cursor makes the next result a first page, so the handler clears the list and
    // adds the best and hot comments.
    this.lastCommentId = null;
    loadDone = true;
    loadDone = false;
    CommonUtils.getThreadPool().execute(loadTask);
  }

  /**
   * 加载更多评论
   */
  public void loadMoreComments(Integer videoId) {
    if (videoId == null) {
      return;
    }
    // userId and the cursor stay from earlier calls, so the request continues after the last
    // loaded item.
    this.videoId = videoId;
    loadDone = true;
    loadDone = false;
    CommonUtils.getThreadPool().execute(loadTask);
  }

  /**
   * 重置评论
   */
  public List<HashMap<String, Object>> resetComments() {
    // Returns the same list the model keeps filling, so whoever holds it sees later pages.
    // lastCommentId is left unchanged.
    if (comments == null) {
      comments = new ArrayList<>();
    } else {
      comments.clear();
    }
    return comments;
  }

  /**
   * 提交评论
   */
  public void postComment(Integer videoId, String parentId, String content) {
    // A null video id returns silently. Empty content shows a prompt and returns before any field
    // changes.
    if (videoId == null) {
      return;
    }
    if (content == null || content.equals("")) {
      LoadingDialogManager.getInstance()
          .showLoading(context, "请输入评论内容", 2)
          .show();
      return;
    }
    this.videoId = videoId;
    this.parentId = parentId;//父评论，回复，可能为空
    this.commentContent = content;
    Logger.logWarn(TAG, "video_comment长度：" + content.length());
    replyDone = true;
    replyDone = false;
    LoadingDialogManager.getInstance()
        .showLoading(context, "正在评论")
        .setAutoDismiss(false)
        .setDismissCallback(this)
        .show();
    CommonUtils.getThreadPool().execute(replyTask);
  }

  /**
   * 点赞评论
   */
  public void likeComment(Integer commentId) {
    if (commentId == null) {
      Logger.logWarn(TAG, "待点赞的评论id为null");
      return;
    }
    this.commentId = commentId;
    // The flag is set before the task starts because both the task and the handler read it.
    liked = true;
    likeDone = true;
    likeDone = false;
    LoadingDialogManager.getInstance()
        .showLoading(context, "正在操作")
        .setAutoDismiss(false)
        .setDismissCallback(this)
        .show();
    CommonUtils.getThreadPool().execute(likeTask);
  }

  /**
   * 取消点赞评论
   */
  public void unlikeComment(Integer commentId) {
    if (commentId == null) {
      Logger.logWarn(TAG, "待取消点赞的评论id为null");
      return;
    }
    this.commentId = commentId;
    liked = false;
    likeDone = true;
    likeDone = false;
    LoadingDialogManager.getInstance()
        .showLoading(context, "正在操作")
        .setAutoDismiss(false)
        .setDismissCallback(this)
        .show();
    CommonUtils.getThreadPool().execute(likeTask);
  }

  //判断该评论是否为列表首位的最佳评论
  private boolean isBestComment(Integer commentId) {
    if (comments == null || comments.size() == 0) {
      return false;
    }
    if (commentId == null) {
      return false;
    }
    Comment comment = (Comment) comments.get(0).get("comment");
    // Matches by int value and also needs the best flag. The load handler sets that flag true only
    // on the best comment and false on normal ones.
    if (comment != null && comment.getComment_id().intValue() == commentId && comment.isIs_best_comment()) {
      return true;
    }
    return false;
  }

  /**
   * Closing any of this model's dialogs marks all three tasks done, including a waiting load that
   * showed no dialog of its own.
   */
  @Override public void onDismiss() {
    super.onDismiss();
    replyDone = true;
    loadDone = true;
    likeDone = true;
  }
}
