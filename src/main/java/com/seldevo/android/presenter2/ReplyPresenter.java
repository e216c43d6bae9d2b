/*
 * Connects a CommentsView to a CommentsModel that loads secondary comments. loadReplies passes its
 * position argument to the model's loadComments. The model's CommentListCallback results come back
 * here: the SecondaryComment list goes to showSecondaryComments and errors go to showError.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.CommentListCallback;
import com.seldevo.android.entity.SecondaryComment;
import com.seldevo.android.maininterface.CommentsView;
import com.seldevo.android.model.CommentsModel;

import java.util.List;

public class ReplyPresenter implements CommentListCallback {

    private CommentsView view;
    private CommentsModel model;

    public ReplyPresenter(Context context,CommentsView view){
        this.view=view;
        model=new CommentsModel(context,this);
    }

    public void loadReplies(Integer position) {
        model.loadComments(position);

    }

    public void release(){
        model.cancelAll();
    }


    @Override
    public void onSuccess(List<SecondaryComment>list) {
        view.showSecondaryComments(list);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }
}
