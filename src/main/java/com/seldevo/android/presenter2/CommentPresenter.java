/*
 * Connects a CommentView to a CommentModel that loads, pages, posts, likes and unlikes video
 * comments. Requests pass from the public methods straight to the model, which was given this
 * presenter as its PagedListCallback. Each callback is forwarded to one view method: onStart shows
 * the empty state, onFinish shows the comment loading indicator and onRetry hides it.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.PagedListCallback;
import com.seldevo.android.maininterface.CommentView;
import com.seldevo.android.model.CommentModel;

import java.util.HashMap;
import java.util.List;

public class CommentPresenter implements PagedListCallback {

    private CommentView view;
    private CommentModel model;

    public CommentPresenter(Context context,CommentView view){
        this.view=view;
        model=new CommentModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }



    /**
     * Asks the model to load comments for the given video and user ids.
     */
    public void loadComments(Integer videoId,Integer userId){
        model.loadComments(videoId,userId);

    }

    /**
     * Returns whatever list the model hands back and does not touch the view.
     */
    public List<HashMap<String, Object>> resetComments() {
       return model.resetComments();

    }

    /**
     * Unlike loadComments, no user id is passed when loading further comments.
     */
    public void loadMoreComments(Integer videoId){
        model.loadMoreComments(videoId);

    }

    public void postComment(Integer videoId,String parentId,String content){
        model.postComment(videoId,parentId,content);

    }

    public void likeComment(Integer commentId){
        model.likeComment(commentId);
    }

    /**
     * Forwards the comment id to the model's unlikeComment.
     */
    public void unlikeComment(Integer commentId){
        model.unlikeComment(commentId);
    }

    @Override
    public void onPageLoaded(Integer page, List<HashMap<String, Object>> dataList) {
        view.showCommentPage(page, dataList);
    }

    @Override
    public void onError(int code, String message) {
        view.showFailure(code, message);
    }

    @Override
    public void onStart() {
        view.showEmpty();
    }

    @Override
    public void onFinish() {
        view.showCommentLoading();
    }

    @Override
    public void onRetry() {
        view.hideCommentLoading();
    }

}
