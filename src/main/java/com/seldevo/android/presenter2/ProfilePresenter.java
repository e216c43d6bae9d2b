/*
 * Connects a ReplyView to a RegisterModel that sends SMS codes, checks a mobile number and
 * registers an account. Requests pass to the model unchanged, and its MapCallback events come back
 * here. Start shows the empty state, a result map goes to showReply and onFinish hides the loading
 * indicator. Errors and failures go to two separate view methods.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.MapCallback;
import com.seldevo.android.maininterface.ReplyView;
import com.seldevo.android.model.RegisterModel;

import java.util.HashMap;

public class ProfilePresenter implements MapCallback {

    private RegisterModel model;
    private ReplyView view;

    public ProfilePresenter(Context context,ReplyView view){
        model=new RegisterModel(context,this);
        this.view=view;
    }

    public void release(){
        model.cancelAll();
    }

    public void sendCode(String mobile){
        model.sendCode(mobile);
    }

    /**
     * The model checks the argument as a mobile number.
     */
    public void checkMobile(String mobile){
        model.checkMobile(mobile);
    }

    /**
     * Argument order is mobile, password, smsCode, unlike AccountPresenter.bindMobile.
     */
    public void register(String mobile,String password,String smsCode){
        model.register(mobile,password,smsCode);
    }


    @Override
    public void onStart() {
        view.showEmpty();
    }

    @Override
    public void onSuccess(HashMap<String, Object> dataMap) {
        view.showReply(dataMap);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }

    @Override
    public void onFinish() {
        view.hideLoading2();
    }

    @Override
    public void onFailure(int code, String message) {
        view.showDeleteError(code, message);
    }


}
