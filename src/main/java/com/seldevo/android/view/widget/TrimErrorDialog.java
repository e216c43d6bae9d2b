/*
 * Shows a centered one-button notice for trimming errors with one of two fixed hints, and closes
 * on the sure button or an outside tap. Its window setup matches the confirm dialog: a fixed width
 * from x_810 and a height that follows the content. The public setContentView overloads do
 * nothing, so the inflated layout stays.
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

public class TrimErrorDialog extends Dialog implements View.OnClickListener{


    private TextView sureButton;
    private TextView titleText;
    private TextView hintText;

    private int mode = 1;

    private String[] hints = {"视频太短了，每一段视频必须大于0.5秒",
            "请选择完封面图"};

    private Context context;


    public TrimErrorDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A plain show always uses the first hint, replacing any text left by showCoverHint.
     */
    @Override
    public void show() {
        hintText.setText(hints[0]);
        super.show();
    }

    /**
     * Shows the second hint instead of the first.
     */
    public void showCoverHint(){
        hintText.setText(hints[1]);
        super.show();
    }

    //region initViews
    private void initView() {
        View contentVeiw = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trim_error, null);
        bindViews(contentVeiw);
        // Calls the superclass because this class's own setContentView overloads are empty.
        super.setContentView(contentVeiw);
    }

    private void bindViews(View contentView) {
        sureButton = (TextView) contentView.findViewById(R.id.sure);
        titleText = (TextView) contentView.findViewById(R.id.title);
        hintText = (TextView) contentView.findViewById(R.id.hint);

        sureButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the sure button has this listener, so clicks with any other id are ignored.
        switch (id){
            case R.id.sure:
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
}
