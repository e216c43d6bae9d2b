/*
 * A centred modal dialog that tells the user a video is over a length limit and offers to trim it
 * or save it. The constructor inflates its own layout, sizes the window to a fixed width and its
 * content's height, and lets a touch outside close it. showTooLong writes the limit into both
 * texts before showing. Each button reports to the optional listener and then closes the dialog.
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

/**
 * 视频太长弹窗
 */
public class VideoTooLongDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView hintText;  //视频提示
    private TextView trimButton;   //剪辑
    private TextView saveButton;   // 保存

    private VideoTooLongListener listener;  //视频太长监听

    public void setListener(VideoTooLongListener listener){

        this.listener = listener;
    }

    /**
     * The three setContentView overloads do nothing, so outside calls cannot swap the layout.
     * initView reaches the real implementation through super.setContentView.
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

    public VideoTooLongDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        initView();
        // Replaces the window size given by the style. The width comes from a dimension resource,
        // the height wraps the content, and the window is centred.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    //初始化视图
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_video_is_too_long, null);
        bindViews(view);
        super.setContentView(view);
    }

    //显示视频太长弹窗
    public void showTooLong(int maxSecond){
        // For a limit of 60, the hint reads 视频长度超过60秒，现在去剪辑？ and the trim button reads 剪辑至60秒.
        hintText.setText("视频长度超过" + maxSecond + "秒，现在去剪辑？");
        trimButton.setText("剪辑至" + maxSecond + "秒");
        super.show();
    }

    //绑定View
    private void bindViews(View view){
        trimButton = view.findViewById(R.id.trim);
        saveButton = view.findViewById(R.id.save);
        hintText = view.findViewById(R.id.hint);

        trimButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.trim:
                // With no listener set, either button just closes the dialog.
                if(listener != null){
                    listener.onTrim();
                }
                dismiss();
                break;
            case R.id.save:
                if(listener != null){
                    listener.onSave();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    //监听视频太长弹窗
    public interface VideoTooLongListener{

        //裁剪
        void onTrim();

        //保存
        void onSave();
    }
}
