/*
 * Process-wide singleton that holds at most one StatusDialog. Each showLoading call dismisses the
 * current dialog before building, storing and returning a new one, and dismissLoading dismisses
 * the stored dialog and forgets it.
 */
package com.seldevo.android.util;

import android.content.Context;

import com.seldevo.android.view.widget.StatusDialog;

public class LoadingDialogManager {
    private static LoadingDialogManager instance;
    private static Context context;
    private StatusDialog dialog;
    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    /**
     * mode is passed to setStatusMessage. The returned dialog replaces the stored one, so a later
     * dismissLoading acts on it.
     */
    public synchronized StatusDialog showLoading(Context context, String dialogMsg, int mode) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new StatusDialog(context).setStatusMessage(dialogMsg, mode);
        dialog.updateStatus(dialogMsg);
        return dialog;
    }

    public synchronized StatusDialog showLoading(Context context, String dialogMsg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new StatusDialog(context).setMessage(dialogMsg);
        dialog.updateStatus(dialogMsg);
        return dialog;
    }

    /**
     * Clearing the field makes a repeated call do nothing. This method is not synchronized, while
     * both showLoading overloads are.
     */
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
