/*
 * Modal dialog showing save progress as a bar and a percentage, with a cancel control. The
 * constructor inflates its layout, gives the window a fixed dimension width centred on screen, and
 * keeps outside touches from closing it. A cancel click tells the callback, then dismisses and
 * resets the display.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;

public class SaveVideoProgressDialog extends Dialog {
    public void setCallback(CancelCallback callback) {
        this.callback = callback;
    }

    /**
     * While null, the cancel control does nothing and the dialog stays open.
     */
    private CancelCallback callback;

    private Context context;
    private TextView cancelText, hintText;
    private ProgressBar progressBar;

    public SaveVideoProgressDialog(Context context) {
        super(context, R.style.blackDialog);
        this.context = context;
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Outside touches are ignored, so the cancel control or code must close the dialog.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_save_video_for_edit, null);
        bindViews(rootView);
        super.setContentView(rootView);
    }

    private void bindViews(View rootView) {
        cancelText = (TextView) rootView.findViewById(R.id.cancel);
        hintText = (TextView) rootView.findViewById(R.id.progressHint);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                    // The callback runs before dismiss, and the reset after it, so the next show
                    // starts at 0%.
                    dismiss();
                    resetProgress();
                }
            }
        });
    }

    public void resetProgress() {
        hintText.setText("0%");
        progressBar.setProgress(0);
    }

    public void setProgress(int progress) {
        // Zero and negative values are ignored, so only resetProgress returns the display to 0%;
        // setProgress(42) sets the bar to 42 and the text to "42%".
        if (progress > 0) {
            progressBar.setProgress(progress);
            hintText.setText(progress + "%");
        }
    }

    public interface CancelCallback {
        void onCancel();
    }
}
