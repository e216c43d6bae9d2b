/*
 * Connects a DetailsView to a LongVideoDetailsModel that loads long-video details, loads an opus
 * and casts a vote. Each request goes to the model unchanged. The model reports back through this
 * presenter's DetailCallback methods, which route video details, music, success values and errors
 * to the matching view method.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.DetailCallback;
import com.seldevo.android.entity.LongVideoDetailsEntity;
import com.seldevo.android.entity.MusicBaseEntity;
import com.seldevo.android.maininterface.DetailsView;
import com.seldevo.android.model.LongVideoDetailsModel;

public class DetailPresenter implements DetailCallback {

    private DetailsView view;
    private LongVideoDetailsModel model;

    public DetailPresenter(Context context,DetailsView view){
        this.view=view;
        model=new LongVideoDetailsModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }

    public void loadDetails(Integer resourceId){
        model.loadDetails(resourceId);
    }

    /**
     * opusId is passed to loadOpus.
     */
    public void loadOpus(Integer opusId){
        model.loadOpus(opusId);
    }

    /**
     * Calls vote on the model with both arguments.
     */
    public void vote(String zcode, Integer matchId){
        model.vote(zcode, matchId);
    }

    @Override
    public void onLongVideoLoaded(LongVideoDetailsEntity longVideoEntity) {
        view.showLongVideo(longVideoEntity);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code, message);
    }


    @Override
    public void onMusicLoaded(MusicBaseEntity musicBaseEntity) {
        view.showMusic(musicBaseEntity);
    }

    /**
     * Success reports a kind string and a code, and the view shows them through showCategory.
     */
    @Override
    public void onSuccess(String kind, Integer indirectCode) {
        view.showCategory(kind, indirectCode);
    }
}
