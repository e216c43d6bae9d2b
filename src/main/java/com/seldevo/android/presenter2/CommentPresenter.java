package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.PagedListCallback;
import com.seldevo.android.maininterface.CommentView;
import com.seldevo.android.model.CommentModel;

import java.util.HashMap;
import java.util.List;

/**
 * Drives paged comment loading through CommentModel. Start maps to showEmpty, finish to
 * showCommentLoading and retry to hideCommentLoading.
 */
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
     * Asks the model to load comments for the given id and language type.
     */
    public void setCommentRange(Integer captchaId,Integer langType){
        model.loadComments(captchaId,langType);

    }

    /**
     * Returns the model's list directly. Every other method here reports through callbacks.
     */
    public List<HashMap<String, Object>> loadComments() {
       return model.resetComments();

    }

    public void loadCommentPage(Integer page){
        model.loadMoreComments(page);

    }

    public void postComment(Integer page,String entry,String location){
        model.postComment(page,entry,location);

    }

    public void likeComment(Integer position){
        model.likeComment(position);
    }

    /**
     * Forwards the same position to the model's unlikeComment.
     */
    public void deleteComment(Integer position){
        model.unlikeComment(position);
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
