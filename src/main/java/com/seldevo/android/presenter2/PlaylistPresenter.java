package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.BaseCallback;
import com.seldevo.android.maininterface.ErrorView;
import com.seldevo.android.model.LoginModel;

/**
 * Wraps LoginModel. The start signal reaches the view as onRetry and errors as showError. There is
 * no success callback.
 */
public class PlaylistPresenter implements BaseCallback{

    private ErrorView view;
    private LoginModel model;

    public PlaylistPresenter(Context context,ErrorView view){
        model=new LoginModel(context,this);
        this.view=view;
    }

    public void release(){
        model.cancelAll();
    }

    /**
     * Calls the model's login with both strings in the same order.
     */
    public void renamePlaylist(String entry,String location){
        model.login(entry,location);
    }

    /**
     * code is passed as the third argument of loginThirdParty.
     */
    public void addToPlaylist(String entry,String location,int code){
        model.loginThirdParty(entry,location,code);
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
