/*
 * Shows a report form for a video, a user or a comment. The type and content_id come from the
 * intent, the title follows the type, and ReportReasonAdapter lists the reasons for that type.
 * Submitting sends the type, the id, the checked reason and the free text through
 * RegisterPresenter, and onReportSuccess closes the screen.
 */
package com.seldevo.android.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ReportReasonAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.maininterface.ResumeView;
import com.seldevo.android.presenter2.RegisterPresenter;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.FontIconView;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener, ResumeView {

    private TextView titleView;

    /**
     * 返回
     */
    private FontIconView backButton;
    private ListView listView;

    /**
     * 提交按钮
     */
    private TextView submitButton;
    private ReportReasonAdapter adapter;
    /**
     * Created on the first submit that has a checked reason, then reused for later submits.
     */
    private RegisterPresenter registerPresenter;

    /**
     * 举报类型，0:视频 1:用户 2:评论
     */
    private int type;

    /**
     * 被举报的用户id、或者视频、或者评论的id
     */
    private int contentId;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initViews();
        // The adapter is built after initViews because it needs the type read from the intent
        // there.
        adapter = new ReportReasonAdapter(this, type);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        // When missing, type defaults to 0 (video) and content_id to -1. A type outside 0–2
        // matches no case and leaves the layout's own title.
        type = getIntent().getIntExtra("type", 0);
        contentId = getIntent().getIntExtra("content_id", -1);
        titleView = findView(R.id.title);
        backButton = findView(R.id.back);
        listView = findView(R.id.listView);
        submitButton = findView(R.id.submit);
        editText = findView(R.id.edit);
        switch (type) {
            case 0:
                titleView.setText("视频举报");

                break;
            case 1:
                titleView.setText("用户举报");
                break;
            case 2:
                titleView.setText("评论举报");
                break;
        }

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Submit does nothing until the adapter exists. Without a checked reason it shows
                // a prompt through LoadingDialogManager instead of sending a report.
                if (adapter != null) {
                    if (adapter.hasCheckedReason()) {
                        if (registerPresenter == null) {
                            registerPresenter = new RegisterPresenter(this, this);
                        }
                        registerPresenter.reportContent(type, contentId, adapter.getCheckedReason(), editText.getText().toString());
                    } else {
                        LoadingDialogManager.getInstance().showLoading(this, "请选择举报原因", 2).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onReportSuccess() {
        // The callback can arrive after the screen has started finishing; in that case no toast is
        // shown and finish is not called again.
        if (isFinishing()) return;
        ToastUtils.getInstance().showToast("举报成功");
        finish();
    }


}
