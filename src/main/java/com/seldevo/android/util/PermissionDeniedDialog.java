/*
 * Builds a NoticeDialog that lists the denied permissions one per line inside the
 * message_permission_always_failed string. The 确定 button, placed in the dialog's cancel slot,
 * opens the system app-details settings page for this package.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.NoticeDialog;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * Shown after permissions were denied for good (as BaseActivity.showPermissionDeniedDialog):
 * names them and leads to the app's settings page, the only place they can still be granted.
 */
public class PermissionDeniedDialog {

    private final Context context;

    public PermissionDeniedDialog(Context context) {
        this.context = context;
    }

    public void show(Context context, List<String> permissions) {
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        NoticeDialog dialog = new NoticeDialog(context, message);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setConfirmButton("取消", null);
        dialog.setCancelButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPermissionSettings();
            }
        });
        dialog.show();
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public void open() {
        openPermissionSettings();
    }

    public void openPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
