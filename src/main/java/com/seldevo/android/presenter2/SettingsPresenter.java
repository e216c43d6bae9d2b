/*
 * Connects a ShareDialogView to a PublishStatusModel. startRequest passes a status code, a url and
 * a timestamp to the model. The model's PairCallback events come back here: a success pair goes to
 * onShareRequest and a start event dismisses the dialog through onDismiss. close and release are
 * separate calls to the model.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.PairCallback;
import com.seldevo.android.maininterface.ShareDialogView;
import com.seldevo.android.model.PublishStatusModel;

public class SettingsPresenter implements PairCallback {

    private PublishStatusModel model;
    private ShareDialogView view;

    public SettingsPresenter(Context context,ShareDialogView view){
        this.view=view;
        model=new PublishStatusModel(context,this);
    }

    /**
     * Cancels all model requests; closing the model happens in close.
     */
    public void release(){
        model.cancelAll();
    }

    public void close(){
        model.close();
    }

    public void startRequest(int statusCode,String url,int timestamp){
        model.startRequest(statusCode,url,timestamp);
    }


    @Override
    public void onSuccess(String first, String second) {
        view.onShareRequest(first, second);
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }
}
