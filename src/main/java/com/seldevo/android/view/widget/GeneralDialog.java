/*
 * Shows a centred status dialog with a progress spinner or a warning or success icon beside a
 * message, managed through one static instance. showLoading and showWithType set the shared
 * currentType before building a new dialog, because initViews reads it in the constructor to
 * choose the spinner or the icon; getInstance instead reuses the instance for the same context.
 * show refuses an empty message and, while autoDismiss is set, dismisses itself 1500 ms after
 * showing.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.Logger;

public class GeneralDialog extends Dialog {
    /**
     * Shared by every static entry point; showLoading and showWithType dismiss the previous dialog
     * before replacing it.
     */
    private static GeneralDialog instance;

    private String logTag = "GeneralDialog";
    private View contentView;

    private ProgressBar progressBar;
    private ImageView resultIcon;
    private TextView messageText;

    /**
     * 加载类型
     */
    public static final int TYPE_LOADING = 1;

    /**
     * 错误类型
     */
    public static final int TYPE_WARNING = 2;

    /**
     * 成功类型
     */
    public static final int TYPE_SUCCESS = 3;

    /**
     * 当前类型
     */
    private static int currentType = TYPE_LOADING;

    /**
     * 默认会自动消失
     */
    private boolean autoDismiss = true;

    /**
     * 消失回调
     */
    public interface DismissCallback {
        void onDismiss();
    }
    /**
     * initViews runs before the window setup and reads currentType at that moment, so a later
     * change of currentType does not alter a dialog already built.
     */
    public GeneralDialog(Context context) {
        super(context, R.style.blackDialog);
        initViews();

        Window win = getWindow();
        win.setWindowAnimations(R.style.noWindowAnim);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);

        setOnKeyListener(keyListener);
        // 允许点击dialog消失
        setCanceledOnTouchOutside(true);

        autoDismiss = true;
    }

    /**
     * Acts only on the first back event of a press (repeat count 0) by dismissing; returning false
     * lets the dialog's normal key handling run as well.
     */
    private android.content.DialogInterface.OnKeyListener keyListener = new android.content.DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
            return false;
        }

    };

    /**
     * Reuses the existing instance, with its type, while it was built with the same context; another
     * context, such as a screen opened after the old one finished, gets a new one. Only the window
     * animation is reset on each call.
     */
    public static synchronized GeneralDialog getInstance(Context context) {
        // Dialog wraps the given context in a themed ContextWrapper, so the base context is what
        // is compared with the caller's context.
        if (instance == null || ((android.content.ContextWrapper) instance.getContext()).getBaseContext() != context) {
            instance = new GeneralDialog(context);
        }

        instance.getWindow().setWindowAnimations(R.style.noWindowAnim);
        return instance;
    }

    /**
     * 获得 & 隐藏之前showing的dialog并改变dialog内容
     */
    public static synchronized GeneralDialog showLoading(Context context, String message) {
        currentType = TYPE_LOADING;

        if (instance != null) {
            instance.dismiss();
        }
        instance = new GeneralDialog(context);
        instance.setMessage(message);
        return instance;
    }

    /**
     * 获得 & 隐藏之前showing的dialog并改变dialog内容
     */
    public static synchronized GeneralDialog showWithType(Context context, String message,int type) {
        currentType = type;

        if (instance != null) {
            instance.dismiss();
        }
        instance = new GeneralDialog(context);
        instance.setMessage(message);
        return instance;
    }

    /**
     * Passing false also turns off the 1500 ms auto-dismiss in show, since both use the same flag.
     */
    public GeneralDialog setCancelOnTouchOutside(boolean canceledOnTouchOutside) {
        instance.setCanceledOnTouchOutside(canceledOnTouchOutside);
        autoDismiss = canceledOnTouchOutside;
        return instance;
    }

    /**
     * The callback is called without a null check, so a non-null callback is expected.
     */
    public GeneralDialog setOnDismissCallback(final DismissCallback callback) {
        instance.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
        return instance;
    }

    @Override
    public void show() {
        // An empty message makes show log a warning and leave the dialog hidden; any exception
        // from showing the window is swallowed.
        if (!messageText.getText().toString().equals("")) { // 如果detail没填，就不给予展示
            try {
                super.show();
                if (autoDismiss) {//dialog状态提示时候的消失
                    // new Handler() binds to the calling thread's Looper, so show must be called
                    // on a thread that has one, usually the UI thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1500);
                }
            } catch (Exception e) {
                // ignore
            }
        }else{
            Logger.logWarn(logTag,"提示文字不能为空");
        }
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_general, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        resultIcon = (ImageView) contentView.findViewById(R.id.resultIcon);
        // A type value matching no case leaves both views with the visibility set in the layout
        // resource.
        switch (currentType){
            case TYPE_LOADING:
                resultIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case TYPE_WARNING:
                progressBar.setVisibility(View.GONE);
                resultIcon.setBackgroundResource(R.drawable.warning_icon);
                resultIcon.setVisibility(View.VISIBLE);
                break;
            case TYPE_SUCCESS:
                progressBar.setVisibility(View.GONE);
                resultIcon.setBackgroundResource(R.drawable.success_icon);
                resultIcon.setVisibility(View.VISIBLE);
                break;
        }
        messageText = (TextView) contentView.findViewById(R.id.content);
        // super is called directly because this class's setContentView overrides do nothing.
        super.setContentView(contentView);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Example: 45 shows as 45%.
        messageText.setText(progress + "%");
    }

    /**
     * 设置dialog文字
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * These empty overrides keep callers from replacing the content built in initViews.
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
}
