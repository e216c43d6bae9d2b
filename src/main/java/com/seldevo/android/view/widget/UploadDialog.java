/*
 * Full-screen dialog that hosts an upload view and relays its outcome. startUpload shows the
 * dialog, then hands the activity, path and cover time to the upload view. On success it posts an
 * event string on RxBus and dismisses, and on failure it only dismisses. Every dismissal,
 * including an outside tap, tells the upload view to stop. The public setContentView overloads do
 * nothing, so the inflated layout stays.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;
import com.seldevo.android.rx.RxBus;

public class UploadDialog extends Dialog implements UploadTolLibrary.OnUploadTolLibraryListener, UploadTolLibrary.OnUploadVideoFailListener {

    private UploadTolLibrary uploadView;

    private Context context;
    public UploadDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        // Runs on every dismissal, so the success and failure callbacks also lead to the stop
        // call.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                uploadView.stop();
            }
        });
    }

    //region initViews
    private void initView() {
        View contentVeiw = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upload_to_library, null);
        bindViews(contentVeiw);
        super.setContentView(contentVeiw);
    }

    private void bindViews(View contentView) {
        uploadView = (UploadTolLibrary) contentView.findViewById(R.id.uploadTolLibrary);
        uploadView.setOnUploadTolLibraryListener(this);
        uploadView.setOnUploadVideoFailListener(this);
    }

    /**
     * The dialog is shown first so it is on screen before the upload begins.
     */
    public void startUpload(Activity activity, String path, int coverTime){
        show();
        uploadView.startUpload(activity, path, coverTime);
    }


    @Override
    public void onUploadStateChanged(boolean finish) {

    }

    @Override
    public void onUploadSuccess() {
        // Posted before dismiss, so the event goes out before the dismiss listener stops the
        // upload view.
        RxBus.getInstance().post("upload_long_video_success");
        dismiss();
    }


    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }
    //endregion

    @Override
    public void onUploadVideoFail() {
        dismiss();
    }
}
