/*
 * Connects a PagedListView to a RecommendModel that loads page by page. loadPage forwards the page
 * number, and the model answers through this presenter's CountedListCallback. A page's rows go to
 * showPage together with the item count, while errors and the start event go to showError and
 * showEmpty.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.CountedListCallback;
import com.seldevo.android.maininterface.PagedListView;
import com.seldevo.android.model.RecommendModel;

import java.util.HashMap;
import java.util.List;

public class PlayerPresenter implements CountedListCallback {

    private PagedListView view;
    private RecommendModel model;

    public PlayerPresenter(Context context,PagedListView view){
        this.view=view;
        model=new RecommendModel(context,this);
    }

    /**
     * Cancels the model's requests; call this once the view is gone.
     */
    public void release(){
        model.cancelAll();
    }

    /**
     * page goes to loadPage unchanged; the presenter keeps no state of its own.
     */
    public void loadPage(int page){
        model.loadPage(page);
    }

    @Override
    public void onSuccess(List<HashMap<String, Object>> dataList, int itemCount) {
        view.showPage(dataList,itemCount);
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
