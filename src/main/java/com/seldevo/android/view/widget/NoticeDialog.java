/*
 * Data-bound notice dialog that shows a message with two buttons. The constructor passes the text
 * and the dialog itself, as presenter, to the binding. onConfirmClick and onCancelClick each run
 * their stored listener, if there is one, and then dismiss. The setters return this so calls can
 * be chained.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogNoticeBinding;

/**
 * @description: 通用信息对话框
 */
public class NoticeDialog extends Dialog {

    private Context ownerContext;

    private DialogNoticeBinding binding;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    /**
     * Uses the dynamic_dialog style.
     */
    public NoticeDialog(@NonNull Context context, String text) {
        this(context, R.style.dynamic_dialog, text);
    }

    public NoticeDialog(@NonNull Context context, @StyleRes int style, String text) {
        super(context, style);
        ownerContext = context;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_notice, null, false);
        binding.setContent(text);
        binding.setPresenter(this);
        setContentView(binding.getRoot());
    }

    public NoticeDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public NoticeDialog setConfirmButton(String text, View.OnClickListener listener) {
        // Also sets the firstButton label, whereas setConfirmListener changes only the listener.
        binding.firstButton.setText(text);
        confirmListener = listener;
        return this;
    }

    public NoticeDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public NoticeDialog setCancelButton(String text, View.OnClickListener listener) {
        binding.secondButton.setText(text);
        cancelListener = listener;
        return this;
    }

    public void hideDivider() {
        // Hides the titleText view.
        binding.titleText.setVisibility(View.GONE);
    }

    public void onConfirmClick(View view) {
        if (confirmListener != null) confirmListener.onClick(view);
        // dismiss runs after the listener, and it runs even when no listener is set.
        dismiss();
    }

    public void onCancelClick(View view) {
        if (cancelListener != null) cancelListener.onClick(view);
        dismiss();
    }

    public NoticeDialog setMessage(String text) {
        // Replaces the message on a dialog that is already built.
        binding.setContent(text);
        return this;
    }

    public NoticeDialog setMessageGravity(int gravity) {
        binding.contentText.setGravity(gravity);
        return this;
    }
}
