/*
 * Connects a DataView to a RecommendModel2 that refreshes, pages and removes videos by id. The
 * view calls refresh, loadMore or removeVideoId, and the model answers through this presenter's
 * ListPageCallback. Rows go to showData, errors go to showError and the start event goes to
 * showEmpty.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ListPageCallback;
import com.seldevo.android.maininterface.DataView;
import com.seldevo.android.model.RecommendModel2;

import java.util.HashMap;
import java.util.List;

public class HistoryPresenter implements ListPageCallback {

    private RecommendModel2 model;
    private DataView view;

    public HistoryPresenter(Context context,DataView view){
        this.view=view;
        model=new RecommendModel2(context,this);
    }

    public void removeVideoId(Integer videoId){
        model.removeVideoId(videoId);

    }

    /**
     * Call when the view is destroyed so the model's outstanding requests are cancelled.
     */
    public void release(){
        model.cancelAll();
    }

    public void refresh(){
        model.refresh();
    }

    public void loadMore(){
        model.loadMore();
    }


    @Override
    public void onSuccess(List<HashMap<String, Object>> dataList) {
        view.showData(dataList);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }

    @Override
    public void onStart() {
        view.showEmpty();
    }

}
