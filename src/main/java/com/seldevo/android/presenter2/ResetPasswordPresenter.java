/*
 * Connects a ProgressView to an AccountModel for resetting a password with an SMS code. sendCode
 * requests the code for the account, and resetPassword submits the account, the code and the new
 * password. The model's start and finish events show and hide progress, and errors go to
 * showError.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ActionCallback;
import com.seldevo.android.maininterface.ProgressView;
import com.seldevo.android.model.AccountModel;

public class ResetPasswordPresenter implements ActionCallback {

    private AccountModel model;
    private ProgressView view;

    public ResetPasswordPresenter(Context context,ProgressView view){
        model=new AccountModel(context,this);
        this.view=view;
    }

    public void sendCode(String account){
        model.requestSmsCode(account);
    }

    public void resetPassword(String account,String code,String password){
        model.resetPassword(account,code,password);
    }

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
        view.showError(code,message);
    }


}
