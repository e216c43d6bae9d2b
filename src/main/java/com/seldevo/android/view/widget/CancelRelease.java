/*
 * Overlay that shows upload progress for a release. It inflates a layout holding a progress bar, a
 * hint text and an underlined cancel text, and forwards taps on the cancel text to the registered
 * listener. Each stage method (token fetch, cover, numbered cover, video, processing) sets the bar
 * value and the hint, then makes the hint, the bar and the overlay itself visible. reset hides the
 * overlay and returns it to 0%. Because each stage method sets the bar and the hint afresh, they
 * can be called in any order.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;

public class CancelRelease extends FrameLayout {

    private Context context;

    private View contentView;
    private ProgressBar progressBar;
    private TextView hintView;
    private TextView cancelView;
    private int uploadType = 1;
    private OnCancelClickListener cancelListener;


    public void setOnCancelReleaseCancelListener(OnCancelClickListener l) {
        this.cancelListener = l;
    }

    public CancelRelease(@NonNull Context context) {
        this(context, null);
    }

    public CancelRelease(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelRelease(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With no parent given, the inflated root's own layout attributes are ignored; addView
        // below gives it the frame's default parameters, which fill the frame.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_cancel_release, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
        hintView = (TextView) contentView.findViewById(R.id.hint);
        cancelView = (TextView) contentView.findViewById(R.id.cancel);
        // setFlags replaces the paint's whole flag set, so the cancel text is drawn with only the
        // underline flag.
        cancelView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on cancel does nothing until a listener is set, and the overlay's visible
                // state is left for the listener to change.
                if (cancelListener != null) {
                    cancelListener.onCancelReleaseCancelClick();
                }
            }
        });
        addView(contentView);
    }

    public void startUpload() {
        // Unlike the stage methods below, this shows the overlay unconditionally and leaves the
        // hint's visibility unchanged.
        setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        hintView.setText("正在上传（0%）");
        progressBar.setVisibility(View.VISIBLE);
    }



    public void reset() {
        setVisibility(View.GONE);
        // INVISIBLE keeps the bar's space in the inner layout, while the whole overlay is GONE.
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        hintView.setText("正在上传（0%）");
    }

    public void getToken() {

        progressBar.setProgress(0);
        hintView.setText("正在处理中...");

        // isShown is false whenever this overlay or an ancestor is hidden, so the children are
        // also made visible in that case, and the overlay itself is shown last.
        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    // cover
    public void startCoverUpload() {
        progressBar.setProgress(0);
        hintView.setText("正在上传封面（0%）");

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    public void setCoverProgress(int progress) {

        progressBar.setProgress(progress);
        // The hint shows the number only for 1 to 100; 0, negative or larger values show 0%, while
        // the bar still receives the raw value.
        if (progress > 0 && progress < 101) {
            hintView.setText("正在上传封面（" + progress + "%）");
        } else {
            hintView.setText("正在上传封面（0%）");
        }

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    // cover
    public void startFirstCoverUpload() {
        progressBar.setProgress(0);
        hintView.setText("正在上传第1张封面（0%）");

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    public void setNumberedCoverProgress(int number, int progress) {

        progressBar.setProgress(progress);
        if (progress > 0 && progress < 101) {
            // The number is shown as given, e.g. (2, 45) shows the text for the second cover at
            // 45%.
            hintView.setText("正在上传第" + number +"张封面（" + progress + "%）");
        } else {
            hintView.setText("正在上传第" + number +"张封面（0%）");
        }

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    // video
    public void startVideoUpload() {

        progressBar.setProgress(0);
        hintView.setText("正在上传视频（0%）");

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * This is the only synchronized method; it locks on this view, so it orders only concurrent
     * calls to itself.
     */
    public synchronized void setVideoProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress > 0 && progress < 101) {
            hintView.setText("正在上传视频（" + progress + "%）");
        } else {
            hintView.setText("正在上传视频（0%）");
        }

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    public void showProcessing() {
        // Fills the bar to 100 while the hint switches to the processing message.
        progressBar.setProgress(100);
        hintView.setText("正在处理，请稍后");

        if (!hintView.isShown()) {
            hintView.setVisibility(VISIBLE);
        }

        if (!progressBar.isShown()) {
            progressBar.setVisibility(VISIBLE);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }

    private String getMediaName(int type) {
        String name = "";
        if (type == 1) name = "视频";
        else name = "封面";
        return name;
    }

    public interface OnCancelClickListener {
        void onCancelReleaseCancelClick();
    }
}
