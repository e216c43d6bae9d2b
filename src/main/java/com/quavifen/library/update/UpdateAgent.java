/*
 * Takes the server's answer to a version check, filters it and shows an alert dialog whose buttons
 * start the download, close it, or record the version as ignored. setInfo parses and filters the
 * answer, then showUpdate builds the dialog and tells the listener when it shows and when it
 * closes. UpdateManager sets parser, listener and ignorable after construction, and they must be
 * set before setInfo runs.
 */
package com.quavifen.library.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Shows a new version to the user and downloads it once accepted. As a CheckAgent it takes the
 * server's answer, parses it and shows the result.
 */
public class UpdateAgent extends AppUpdater implements CheckAgent {
    /**
     * Only one ignored version is kept per app, so a new choice overwrites the stored one:
     * ignoring 2.1 and then 2.2 leaves only 2.2.
     */
    static final String PREFS = "wsj.update.ignore";
    static final String KEY_IGNORE = "wsj.update.prefs.ignore";

    UpdateParser parser;
    OnUpdateListener listener;
    boolean ignorable;

    public UpdateAgent(Context context, String url, boolean force, boolean silent, int notifyId) {
        super(context, url, force, silent, notifyId);
    }

    @Override
    public void setInfo(String info) {
        try {
            // A null result from the parser ends the call quietly, and so does any exception here
            // or in showUpdate, apart from the printed trace.
            UpdateInfo update = parser.parse(info);
            if (update == null || (ignorable && update.appVersion != null
                    && update.appVersion.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IGNORE, "")))) {
                return;
            }
            showUpdate(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUpdate(final UpdateInfo info) {
        if (listener != null && !listener.isDialogAllowed()) {
            return;
        }
        // The dialog needs an activity window: the agent's own context when it is one, else the
        // attached activity while it is still alive, else the context as it is.
        Context host = context instanceof Activity || UpdateOptions.activity.get() == null ? context : UpdateOptions.activity.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(host)
                .setTitle("发现新版本 " + (info.appVersion != null ? info.appVersion : ""))
                .setMessage(info.updateDescribe)
                .setCancelable(!info.forceUpdate && !force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Falls back to the check url when the answer gives no download url, and a
                        // silent agent never shows the notice.
                        download(info.downUrl != null ? info.downUrl : url, info.appVersion, info.showNotice && !silent, info.autoInstall, info.onlyWifi);
                    }
                });
        if (!info.forceUpdate && !force) {
            builder.setNegativeButton("以后再说", null);
            if (ignorable) {
                builder.setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                        prefs.edit().putString(KEY_IGNORE, info.appVersion).apply();
                    }
                });
            }
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDialogDismiss();
                }
            }
        });
        // onDialogShow follows show(). onDismiss fires on any close, whether by a button, the back
        // key or an outside touch.
        dialog.show();
        if (listener != null) {
            listener.onDialogShow();
        }
    }
}
