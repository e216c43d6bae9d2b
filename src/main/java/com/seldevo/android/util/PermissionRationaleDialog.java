package com.seldevo.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.NoticeDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class PermissionRationaleDialog implements Rationale<List<String>> {

    @Override
    public void showRationale(final Context context, List<String> permissionList, final RequestExecutor executor) {
        // Permission names are joined one per line and inserted into the rationale string
        // resource.
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissionList)));
        final NoticeDialog dialog = new NoticeDialog(context, message);
        dialog.setMessageGravity(Gravity.LEFT );
        dialog.setTitle("提示" );
        // The confirm slot is labelled 取消; it calls executor.cancel(), so the request ends as denied,
        // and then dismisses.
        dialog.setConfirmButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executor.cancel();
                dialog.dismiss();
            }
        });
        // The cancel slot is labelled 继续; it calls executor.execute() and then dismisses.
        dialog.setCancelButton("继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executor.execute();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
