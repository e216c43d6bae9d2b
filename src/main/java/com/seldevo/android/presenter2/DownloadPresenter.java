/*
 * Connects a ShareStatusView to a LaunchCheckModel: startCheck starts the model's check, and the
 * model reports items back through this presenter's ItemActionCallback. onAdd reaches the view as
 * a share success and onRemove as a share failure. Both pass the same position, entry and
 * location.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ItemActionCallback;
import com.seldevo.android.maininterface.ShareStatusView;
import com.seldevo.android.model.LaunchCheckModel;

public class DownloadPresenter implements ItemActionCallback {

    private ShareStatusView view;
    private LaunchCheckModel model;

    public DownloadPresenter(Context context,ShareStatusView view){
        model=new LaunchCheckModel(context,this);
        this.view=view;
    }

    /**
     * Cancels all model requests.
     */
    public void release(){
        model.cancelAll();
    }

    public void startCheck(){
        model.startCheck();
    }

    @Override
    public void onAdd(int position, String entry, String location) {
        view.onShareSuccess(position,entry,location);
    }

    @Override
    public void onRemove(int position, String entry, String location) {
        view.onShareFailure(position,entry,location);
    }
}
