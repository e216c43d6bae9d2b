/*
 * A centred dialog with a title and cancel and confirm buttons, built from one inflated layout.
 * Its window width comes from a dimension resource, its height wraps the content, and touching
 * outside dismisses it. showMode picks the title and confirm texts and records the mode. The
 * confirm click then uses that mode to decide whether to call the bind-mobile listener before
 * dismissing. Cancel only dismisses.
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
import com.seldevo.android.util.Logger;

public class GuideHintDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView cancelButton, sureButton;

    /**
     * May be null. In mode 1 a confirm then only logs and dismisses.
     */
    private OnBindMobileClickListener bindListener;
    private TextView titleView;
    /**
     * The texts the inflated layout started with, kept so that any mode other than 1 can restore
     * them.
     */
    private CharSequence defaultTitle, defaultSure;

    private int mode;
    /**
     * Log tag for the click logging below.
     */
    private final String tag = "GuideHintDialog";

    public interface OnBindMobileClickListener {
        void onBindMobileClick();
    }

    /**
     * Mode 1 sets the bind title and confirm text; other modes restore the layout's. The mode is
     * stored even when the dialog is already showing, so the next confirm uses it.
     */
    public void showMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            titleView.setText("投票需要先绑定手机号");
            sureButton.setText("去绑定");
        } else {
            titleView.setText(defaultTitle);
            sureButton.setText(defaultSure);
        }
        // Calling showMode on a visible dialog only swaps its texts and mode. It does not show the
        // dialog a second time.
        if (!isShowing()) super.show();

    }

    public GuideHintDialog(Context context) {
        // initView has to run in the constructor, because showMode and onClick dereference the
        // views that bindViews assigns.
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dimension is a pixel offset, so the width is whole pixels and the same on each call.
        int dlgWidth = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        layoutParams.width = dlgWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public void setOnBindMobileClickListener(OnBindMobileClickListener listener) {
        this.bindListener = listener;
    }

    /**
     * All three content setters are overridden to do nothing, so outside calls cannot replace the
     * layout. initView goes through super to install it.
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

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_hint, null);
        bindViews(view);
        super.setContentView(view);
    }

    private void bindViews(View view) {
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        sureButton = (TextView) view.findViewById(R.id.sure);
        titleView = (TextView) view.findViewById(R.id.title);
        // Read right after inflation, before any showMode call could change the texts.
        defaultTitle = titleView.getText();
        defaultSure = sureButton.getText();
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                Logger.logWarn(tag,"绑定手机号cancel");
                dismiss();
                break;
            case R.id.sure:
                Logger.logWarn(tag,"绑定手机号");
                // Only mode 1 calls the listener. In every mode a confirm ends with dismiss.
                if (mode == 1) {
                    if (bindListener != null) {
                        Logger.logWarn(tag,"绑定手机号回调onBindingMobileClick");
                        bindListener.onBindMobileClick();
                    }
                    else Logger.logWarn(tag,"绑定手机号不回调onBindingMobileClick");

                }
                dismiss();
                break;
        }
    }

}
