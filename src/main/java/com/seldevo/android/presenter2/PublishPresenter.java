/*
 * Connects a TokenView to a ReleaseVideoModel for publishing a video and for publishing from a
 * draft. publish forwards to releaseVideo and publishDraft to forwardVideo, each with its
 * arguments in the same order. The model reports start, a token list, a single token with its
 * video id, and errors through this presenter's TokenCallback. attach and detach go straight to
 * the model and are separate from release, which cancels its requests.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.TokenCallback;
import com.seldevo.android.entity.Token;
import com.seldevo.android.maininterface.TokenView;
import com.seldevo.android.model.ReleaseVideoModel;

import java.util.List;

public class PublishPresenter implements TokenCallback {

    private TokenView view;
    private ReleaseVideoModel model;

    public PublishPresenter(Context context,TokenView view){
        this.view=view;
        model=new ReleaseVideoModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }

    public void detach(){
        model.detach();
    }

    public void attach(){
        model.attach();
    }

    public void publish(String kindId,String category,int index,String content,String metadata,List<String> images,List<String> paths,String entity,Integer alias){
        model.releaseVideo(kindId,category,index,content,metadata,images,paths,entity,alias);

    }

    public void publishDraft(Integer id,String content,int timestamp,String entry,String localPath,List<String> paths,String metadata){
        model.forwardVideo(id,content,timestamp,entry,localPath,paths,metadata);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onSuccess(List<Token> list) {
        view.showTokens(list);
    }

    @Override
    public void onKeyLoaded(String token, String videoId) {
        view.onTokenReady(token,videoId);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }


}
