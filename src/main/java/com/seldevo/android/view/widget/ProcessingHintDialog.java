/*
 * Shows a modal dialog with a title, a percentage label and a progress bar for work in progress,
 * with a cancel label that closes it. The constructor inflates and binds the views before it sizes
 * the window, so setHint, setProgress and resetProgress work as soon as construction returns. The
 * window is centred and its width comes from a dimension resource. A touch outside does not close
 * it. Every dismissal goes through the internal dismiss listener, which forwards to the
 * OnDismissListener set through setDismissListener.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.Logger;

public class ProcessingHintDialog extends Dialog {
    private Context context;
    private TextView titleView, cancelView, progressHintView;
    private ProgressBar progressBar;

    public ProcessingHintDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = this.context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(false);
        // This listener is registered on the dialog itself, so a dismiss from the cancel label,
        // the back key or a caller's dismiss() all reach dismissListener. If outside code calls
        // Dialog.setOnDismissListener, it replaces this listener and the forwarding stops.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Logger.logWarn(tag, "onDismiss");
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            }
        });

    }

    /**
     * The callback above can use this field: instance field initialisers run before the
     * constructor body, wherever the field is declared.
     */
    private final String tag = "VideoProcessingHintDialog";

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_processing_hint, null);

        bindViews(view);

        super.setContentView(view);
    }

    private OnDismissListener dismissListener;

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.title);
        cancelView = (TextView) view.findViewById(R.id.cancel);
        progressHintView = (TextView) view.findViewById(R.id.progressHint);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs after the dismiss, so the next time the dialog is shown it starts
                // at 0%.
                dismiss();
                resetProgress();
            }
        });
    }

    /**
     * A null or empty hint falls back to the default processing text instead of leaving the old
     * title.
     */
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            titleView.setText(hint);
        } else {
            titleView.setText("正在处理...");
        }
    }

    public void resetProgress() {
        progressHintView.setText("0%");
        progressBar.setProgress(0);
    }

    /**
     * Values of zero or below are ignored, so setProgress(0) leaves a displayed 40% in place;
     * resetProgress is the only way back to 0%. There is no upper clamp on the label: 150 shows
     * "150%", while the bar stops at its maximum.
     */
    public void setProgress(int progress) {
        if (progress > 0) {
            progressBar.setProgress(progress);
            progressHintView.setText(progress + "%");
        }
    }

    public interface OnDismissListener {
        void onDismissed();
    }
}
