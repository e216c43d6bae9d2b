/*
 * Connects a PairListView to an AtUserModel that loads users for a video. The model returns an
 * integer list and a string list through this presenter's IdNameCallback, and both go to showPairs
 * together. Errors go to showFailure.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.IdNameCallback;
import com.seldevo.android.maininterface.PairListView;
import com.seldevo.android.model.AtUserModel;

import java.util.List;

public class TagPresenter implements IdNameCallback{

    private PairListView view;
    private AtUserModel model;

    public TagPresenter(Context context, PairListView view){
        this.view=view;
        model=new AtUserModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }

    /**
     * The videoId goes straight to loadAtUsers; it is not range-checked here.
     */
    public void loadAtUsers(Integer videoId){
        model.loadAtUsers(videoId);
    }

    @Override
    public void onResult(List<Integer> listOne, List<String> listTwo) {
        // The two lists are passed on as the model produced them, with no length check here.
        view.showPairs(listOne, listTwo);
    }

    @Override
    public void onError(int code, String message) {
        view.showFailure(code, message);
    }

}
