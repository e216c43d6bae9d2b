/*
 * Connects an ErrorView to a LoginModel for mobile-and-password login and third-party token login.
 * The model reports through this presenter's BaseCallback. A start event calls the view's onRetry,
 * and an error goes to showError with its code and message.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.BaseCallback;
import com.seldevo.android.maininterface.ErrorView;
import com.seldevo.android.model.LoginModel;

public class PlaylistPresenter implements BaseCallback{

    private ErrorView view;
    private LoginModel model;

    public PlaylistPresenter(Context context,ErrorView view){
        model=new LoginModel(context,this);
        this.view=view;
    }

    /**
     * Cancels the login model's pending requests.
     */
    public void release(){
        model.cancelAll();
    }

    public void login(String mobile,String password){
        model.login(mobile,password);
    }

    /**
     * loginType is passed as the third argument of loginThirdParty.
     */
    public void loginThirdParty(String accessToken,String openId,int loginType){
        model.loginThirdParty(accessToken,openId,loginType);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }
}
