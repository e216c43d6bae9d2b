/*
 * Forwards a content report's type, content id, reason and description to a ReportModel and
 * cancels its requests on release. The model holds this presenter as its SimpleStartCallback.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.SimpleStartCallback;
import com.seldevo.android.maininterface.ResumeView;
import com.seldevo.android.model.ReportModel;

/**
 * Submits a content report through ReportModel. Its only callback is onStart, which calls the
 * view's onReportSuccess.
 */
public class RegisterPresenter implements SimpleStartCallback {

    private ResumeView view;
    private ReportModel model;

    public RegisterPresenter(Context context,ResumeView view){
        this.view=view;
        model=new ReportModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }

    /**
     * All four values go to the model unchanged, and no field is checked here.
     */
    public void reportContent(Integer type,Integer contentId,String reportReason,String reportDesc){
        model.reportContent(type,contentId,reportReason,reportDesc);
    }

    @Override
    public void onStart() {
        view.onReportSuccess();
    }
}
