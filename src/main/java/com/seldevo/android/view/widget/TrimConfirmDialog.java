/*
 * Shows a centered confirm dialog for video trimming that asks one of three questions and, on
 * confirm, calls the matching listener method. Each show variant sets the mode and the hint
 * together, so the mode always matches the question on screen. The sure button acts on the mode
 * and then dismisses, while the cancel button only dismisses. The public setContentView overloads
 * do nothing, so the layout from initView stays.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldevo.android.R;

public class TrimConfirmDialog extends Dialog implements View.OnClickListener{


    private TextView sureButton;
    private TextView cancelButton;
    private TextView titleText;
    private TextView hintText;

    /**
     * Indexed by mode minus one: mode 1 shows hints[0], mode 2 shows hints[1] and mode 3 shows
     * hints[2].
     */
    private String[] hints = {"是否删除本段视频？",
                            "是否保存已剪辑的操作",
                            "是否放弃已进行的剪辑操作？"
    };

    /**
     * Only onClick reads this value, to pick which listener method to call.
     */
    private int mode = 1;

    public void setListener(TrimConfirmListener listener) {
        this.listener = listener;
    }

    private TrimConfirmListener listener;

    private Context context;
    public TrimConfirmDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is fixed by the x_810 dimension, and the height follows the content.
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A plain show behaves exactly like showDeleteConfirm.
     */
    @Override
    public void show() {
        mode = 1;
        hintText.setText(hints[0]);
        super.show();
    }

    public void showDeleteConfirm(){
        mode = 1;
        hintText.setText(hints[0]);
        super.show();
    }

    public void showSaveConfirm(){
        mode = 2;
        hintText.setText(hints[1]);
        super.show();
    }

    public void showDiscardConfirm(){
        mode = 3;
        hintText.setText(hints[2]);
        super.show();
    }

    //region initViews
    private void initView() {
        View contentVeiw = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trim_ask, null);
        bindViews(contentVeiw);
        // Calls the superclass directly because this class's own setContentView overloads are
        // empty.
        super.setContentView(contentVeiw);
    }

    private void bindViews(View contentView) {
        sureButton = (TextView) contentView.findViewById(R.id.sure);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel);
        titleText = (TextView) contentView.findViewById(R.id.title);
        hintText = (TextView) contentView.findViewById(R.id.hint);

        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.sure:
                // With no listener set, confirming only dismisses. Otherwise mode 1 calls
                // onDelete, mode 2 calls onSave and mode 3 calls onResetClicked.
                if (listener != null){
                    switch (mode){
                        case 1:
                            listener.onDelete();
                            break;
                        case 2:
                            listener.onSave();
                            break;
                        case 3:
                            listener.onResetClicked();
                            break;
                    }

                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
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

    public interface TrimConfirmListener{
        void onDelete();
        void onSave();
        void onResetClicked();
    }
}
