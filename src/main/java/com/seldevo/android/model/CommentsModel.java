/*
 * Loads the replies under one comment. loadComments records the id, increments a generation
 * counter and queues a worker on the shared thread pool. The worker fetches with the stored access
 * token and posts one tagged Message to loadHandler. The handler ignores messages from older loads
 * and reports errors through the listener; on success it copies each returned comment into a list
 * the model owns and passes that list to onSuccess. No dialog is shown.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.CommentListCallback;
import com.seldevo.android.entity.SecondaryComment;
import com.seldevo.android.entity.SecondaryEntity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 二级评论模块
 */
public class CommentsModel extends BaseModel{

    private Context context;
    private CommentListCallback listener;

    private ServerApi client;
    /**
     * The same list instance is cleared on each load and passed to every onSuccess call, so a
     * caller that keeps it sees it emptied by the next load.
     */
    private List<SecondaryComment> comments = new ArrayList<>();
    private Integer commentId;
    private Map<String, Object> params;
    private boolean stopped = false;
    /**
     * Volatile because the calling thread writes it and the pool worker reads it; the handler
     * compares each message's tag with it.
     */
    private volatile int loadGeneration = 0;

    public CommentsModel(Context context, CommentListCallback listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void cancelAll(){
        stopped = true;
    }

    public void loadComments(Integer commentId){
        this.commentId = commentId;
        // Incremented before the worker is queued, so any message tagged with an older value is
        // dropped.
        loadGeneration++;
        // Cleared on the calling thread; only the handler appends to it.
        comments.clear();
        stopped = true;
        stopped = false;
        CommonUtils.getThreadPool().execute(loadRunnable);
    }

    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Captured when the worker starts, not when it is queued. Example: loadComments(5)
            // sets generation 1 and its worker captures 1; loadComments(7) then sets 2, so the
            // first reply, tagged 1, is dropped and only the second reaches the listener.
            final int generation = loadGeneration;
            // The break after sending makes this a single pass; the flag only decides whether the
            // request is made at all.
            while (!stopped){
                if(client == null){
                    client = new ServerApi();
                }
                if(params == null){
                    params = new HashMap<>();
                }
                // Shared map; comment_id is overwritten on each run, and a null id is stored as
                // null.
                params.put("comment_id", commentId);
                String result = client.getBetweenComments(context, AppPrefs.getAccessToken(context), params);
                Message message = loadHandler.obtainMessage();
                message.arg1 = generation;
                if(CommonUtils.isNetworkErrorMessage(result)){
                    message.what = -1002;
                    message.obj = result;
                }else{
                    if(CommonUtils.isJson(result)){
                        SecondaryEntity entity = new Gson().fromJson(result, SecondaryEntity.class);
                        if(entity.getCode() == 0){
                            message.what = 0;
                            message.obj = entity;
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
     * Bound to the Looper of the thread that constructs the model, so replies are handled on that
     * thread.
     */
    private Handler loadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The stale-load filter runs before every outcome, errors included.
            if (msg.arg1 != loadGeneration) {
                return;
            }
            switch (msg.what){
                case -1002:
                    listener.onError(-1002, (String)msg.obj);
                    break;
                case -1001:
                    listener.onError(-1001, "加载失败(-1001)");
                    break;
                case -1:
                    listener.onError(-1, (String)msg.obj);
                    break;
                case 0:
                    SecondaryEntity entity = (SecondaryEntity)msg.obj;
                    // The six fields are copied into a new SecondaryComment for each entry, so the
                    // list holds new objects rather than the parsed ones.
                    for (int i = 0; i<entity.getData().getComment_list().size(); i++){
                        SecondaryComment comment = new SecondaryComment();
                        comment.setComment_id(entity.getData().getComment_list().get(i).getComment_id());
                        comment.setCreate_time(entity.getData().getComment_list().get(i).getCreate_time());
                        comment.setHead_img(entity.getData().getComment_list().get(i).getHead_img());
                        comment.setNickname(entity.getData().getComment_list().get(i).getNickname());
                        comment.setUser_id(entity.getData().getComment_list().get(i).getUser_id());
                        comment.setVideo_comment(entity.getData().getComment_list().get(i).getVideo_comment());
                        comments.add(comment);
                    }
                    listener.onSuccess(comments);
                    break;
            }
        }
    };

}
