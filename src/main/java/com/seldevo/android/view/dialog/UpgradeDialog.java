/*
 * Upgrade prompt built on the flyco BaseDialog. onCreateView inflates the layout and caches its
 * text views, and setUiBeforShow then fills the title with the version name from MainDialogEntity
 * and wires the buttons. Confirm starts the update download through AppUpdater and leaves the
 * dialog open; cancel and ignore both just dismiss it.
 */
package com.seldevo.android.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.entity.MainDialogEntity;

public class UpgradeDialog extends com.flyco.dialog.widget.base.BaseDialog {


    private Context context;
    /**
     * Supplies the version name, update URL, content text and update flag, and must be non-null
     * when setUiBeforShow runs.
     */
    private MainDialogEntity entity;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView ignoreButton;
    private TextView titleView;

    public UpgradeDialog(Context context, MainDialogEntity entity) {
        super(context);
        this.context = context;
        this.entity = entity;
    }

    /**
     * Inflates the layout and caches the four text views that setUiBeforShow() reads, so this must run before
     * setUiBeforShow().
     */
    @Override
    public View onCreateView() {
        // The width is set through the base dialog as a 0.75 scale.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_version_upgrde, null);
        confirmButton = (TextView) inflate.findViewById(R.id.confirm_tv);
        cancelButton = (TextView) inflate.findViewById(R.id.cancel_tv);
        ignoreButton = (TextView) inflate.findViewById(R.id.ignore_tv);
        titleView = (TextView) inflate.findViewById(R.id.title_tv);
        return inflate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUiBeforShow() {
        // The version name is appended directly after the prompt text, with no separator.
        titleView.setText("发现新版本" + entity.getVersionName());
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is started from the entity's update URL. The same URL also goes
                // into the bean's updateUrl field.
                Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
                com.quavifen.library.update.AppUpdater updateUtil = new com.quavifen.library.update.AppUpdater(mContext, entity.getUpdateUrl(), false, false, 999);
                com.quavifen.library.update.UpdateConfig bean = new com.quavifen.library.update.UpdateConfig();
                bean.hasUpdate = entity.isHasUpdate();
                bean.updateContent = entity.getContext();
                bean.versionName = entity.getVersionName();
                bean.updateUrl = entity.getUpdateUrl();
                // These three flags are fixed to false instead of being read from the entity.
                bean.ignorable = false;
                bean.silent = false;
                bean.forceUpdate = false;
                updateUtil.startUpdate(bean);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Ignoring records nothing; it behaves the same as cancel.
        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
