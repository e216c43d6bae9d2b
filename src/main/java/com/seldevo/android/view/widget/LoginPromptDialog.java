/*
 * Modal prompt asking the user to log in, with a title and cancel and confirm buttons inflated
 * from dialog_login_prompt. The constructor binds the views, sets a fixed width from R.dimen.x_810
 * centred on screen, and lets a touch outside cancel it. Each show variant sets the title and
 * confirm text first and calls super.show only when the dialog is not already showing, so calling
 * one while visible just rewrites the text. Confirm runs the listener and then dismisses, while
 * cancel only dismisses. A VoteEvent can be stored for callers to read back, and the plain show
 * clears it.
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
import com.seldevo.android.rx.event.VoteEvent;

/**
 * 未登录时进行一些操作需要登录的提示对话框
 */

public class LoginPromptDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    private OnConfirmListener listener;
    private VoteEvent voteEvent;


    public LoginPromptDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        // Runs before window sizing; every show method writes to the views it binds.
        initLayout();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public void showForCode(int code) {
        // Codes 105, 106 and 107 each get their own title with the same re-login button text; any
        // other code falls back to the generic prompt.
        if (code == 105) {
            titleView.setText("用户已经在其他地方登录，请重新登录");
            confirmButton.setText("重新登录");
        } else if (code == 106) {
            titleView.setText("未登录，请登录后操作");
            confirmButton.setText("重新登录");
        } else if (code == 107) {
            titleView.setText("登录已失效，请重新登录");
            confirmButton.setText("重新登录");
        } else {
            titleView.setText("当前未登录，请登录后操作");
            confirmButton.setText("去登录");
        }
        if (!isShowing())
            super.show();
    }

    public void showErrorMessage(int errorCode, String errorMessage) {
        if (errorCode == 401) {
            // A null or empty message falls back to a fixed title; both branches set the same
            // button text.
            titleView.setText((errorMessage == null || errorMessage.equals("")) ? "用户已经在其他地方登录，请重新登录" : errorMessage);
            confirmButton.setText("去登录");
        } else {
            titleView.setText((errorMessage == null || errorMessage.equals("")) ? "当前未登录，请登录后操作" : errorMessage);
            confirmButton.setText("去登录");
        }
        if (!isShowing())
            super.show();
    }

    public void showPrompt(String prompt, boolean isMulti) {
        titleView.setText((prompt == null || prompt.equals("")) ? "当前未登录，请登录后操作" : prompt);
        // isMulti only chooses the confirm button text.
        confirmButton.setText(isMulti ? "重新登录" : "去登录");

        if (!isShowing())
            super.show();
    }

    @Override
    public void show() {
        titleView.setText("当前未登录，请登录后操作");
        confirmButton.setText("去登录");
        if (!isShowing()) {
            super.show();
        }
        // Cleared after showing, so a caller must call setVoteEvent after show() for getVoteEvent
        // to return it.
        if (voteEvent != null) {
            voteEvent = null;
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_prompt, null);
        bindViews(view);
        // Calls super directly because this class's own setContentView overrides do nothing.
        super.setContentView(view);
    }

    private void bindViews(View view) {
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        confirmButton = (TextView) view.findViewById(R.id.sure);
        titleView = (TextView) view.findViewById(R.id.title);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Left empty so outside calls cannot replace the content and leave the bound views detached.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    public void setVoteEvent(VoteEvent event) {
        this.voteEvent = event;
    }

    public VoteEvent getVoteEvent() {
        return voteEvent;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
