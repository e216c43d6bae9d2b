/*
 * Connects a LoadView to a BindMobileModel that sends a verification code and binds a mobile
 * number using that code and a password. The model is built with this presenter as its
 * StatusCallback. Its start, finish and error events come back here and are shown through the
 * view's progress and error methods.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.StatusCallback;
import com.seldevo.android.maininterface.LoadView;
import com.seldevo.android.model.BindMobileModel;

public class AccountPresenter implements StatusCallback {

    private LoadView view;
    private BindMobileModel model;

    public AccountPresenter(Context context,LoadView view){
        model=new BindMobileModel(context,this);
        this.view=view;
    }

    /**
     * Only asks the model to send a code to the number. The binding itself happens in bindMobile.
     */
    public void sendCode(String mobile){
        model.sendCode(mobile);
    }

    public void bindMobile(String mobile,String smsCode,String password){
        model.bindMobile(mobile,smsCode,password);
    }

    /**
     * Cancels the model's outstanding requests; call when the owning view is torn down.
     */
    public void release(){
        model.cancelAll();
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onFinish() {
        view.hideProgress();
    }

    @Override
    public void onError(int code, String message) {
        view.showLoadError(code,message);
    }


}
