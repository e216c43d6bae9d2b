/*
 * Fetches user info through a UserInfoModel, handing this presenter to the model as an OptionView.
 * The model's calls to onOptionSelected land here and are relayed unchanged to the wrapped view.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.maininterface.OptionView;
import com.seldevo.android.model.UserInfoModel;

public class SessionPresenter implements OptionView {

    private UserInfoModel model;
    private OptionView view;

    public SessionPresenter(Context context,OptionView view){
        this.view=view;
        model=new UserInfoModel(context,this);
    }

    /**
     * accessToken is passed to fetchUserInfo.
     */
    public void fetchUserInfo(String accessToken){
        model.fetchUserInfo(accessToken);
    }

    public void release(){
        model.cancelAll();
    }

    @Override
    public void onOptionSelected(Integer selectedOption) {
        view.onOptionSelected(selectedOption);
    }
}
