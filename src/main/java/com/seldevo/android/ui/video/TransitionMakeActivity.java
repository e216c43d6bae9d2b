/*
 * Builds a short title clip for the video editor. The width and height extras set the encoding
 * size only when both are positive; otherwise the PLVideoEncodeSetting default is used.
 * TitlePreview puts a centred white TransitionView into the container, and the text watcher copies
 * every edit into it. The preview plays on resume, stops on pause and is released on destroy. Save
 * writes an mp4 and returns its path as "path" with RESULT_OK, while a failure re-enables the
 * button and shows the error code.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.transition.TransitionPreview;
import com.seldevo.android.transition.TransitionView;
import com.seldevo.android.util.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

/**
 * 制作标题转场: 输入的文字显示在黑底卡片上, 保存为与原视频同尺寸的短片, 路径以"path"交回剪辑页
 */
public class TransitionMakeActivity extends BaseActivity implements View.OnClickListener, PLVideoSaveListener {

    private TransitionPreview preview;
    private EditText titleInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_make);
        // A missing extra reads as 0, which leaves the default size.
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        PLVideoEncodeSetting setting = new PLVideoEncodeSetting(this);
        if (width > 0 && height > 0) {
            setting.setPreferredEncodingSize(width, height);
        }
        preview = new TitlePreview((FrameLayout) findViewById(R.id.transition_container), setting);

        titleInput = (EditText) findViewById(R.id.title_input);
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the whole preview text with the field's current content.
                preview.getPrimaryView().setText(s.toString());
            }
        });
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preview.stop();
    }

    @Override
    protected void onDestroy() {
        preview.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // A title of only spaces counts as empty.
                if (titleInput.getText().toString().trim().isEmpty()) {
                    ToastUtils.getInstance().showToast("请输入标题");
                    return;
                }
                // The file goes into external storage under the app_name folder's VideoTrim; the
                // millisecond timestamp in its name keeps repeated saves apart.
                String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/VideoTrim/";
                new File(filePath).mkdirs();
                // Disabled so a second save cannot start while one is running; only a failure
                // turns it back on, since success finishes the screen.
                v.setEnabled(false);
                preview.save(filePath + "transition_" + System.currentTimeMillis() + ".mp4", this);
                break;
        }
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        // The save result is handled on the main thread, since it sets the result and finishes the
        // activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("path", filePath);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.save).setEnabled(true);
                ToastUtils.getInstance().showToast("生成转场失败: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 一行居中的白色标题
     */
    static class TitlePreview extends TransitionPreview {

        TitlePreview(ViewGroup container, PLVideoEncodeSetting setting) {
            super(container, setting);
        }

        @Override
        protected void createViews() {
            primaryView = new TransitionView(context);
            primaryView.setTextColor(Color.WHITE);
            primaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            primaryView.setGravity(Gravity.CENTER);
        }

        @Override
        protected void updateViews() {
            // Filling the whole frame lets the centre gravity put the text in the middle of the
            // clip.
            primaryView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            editor.addText(primaryView);
        }
    }
}
