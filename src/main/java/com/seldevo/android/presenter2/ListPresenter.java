/*
 * Connects a ListCallback view to an AtUserListModel that searches users by keyword and loads
 * further results by nickname. The model reports through this presenter's ListResultCallback.
 * Success and error both pass straight to the view's methods of the same names.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ListResultCallback;
import com.seldevo.android.maininterface.ListCallback;
import com.seldevo.android.model.AtUserListModel;

import java.util.HashMap;
import java.util.List;

public class ListPresenter implements ListResultCallback {

    private ListCallback view;
    private AtUserListModel model;

    public ListPresenter(Context context,ListCallback view){
        model=new AtUserListModel(context,this);
        this.view=view;
    }

    public void release(){
        model.cancelAll();
    }

    /**
     * loadList starts a fresh search with the keyword, while loadMore continues by nickname.
     */
    public void loadList(String keyword){
        model.search(keyword);
    }

    /**
     * Passes nickname to the model's loadMore.
     */
    public void loadMore(String nickname){
        model.loadMore(nickname);
    }

    @Override
    public void onSuccess(List<HashMap<String, Object>> dataList) {
        view.onSuccess(dataList);
    }

    @Override
    public void onError(int code, String message) {
        view.onError(code,message);
    }
}
