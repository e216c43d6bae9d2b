/*
 * Queues an update package with the system download manager. When install is requested, it listens
 * for download-complete broadcasts until the one carrying its own id arrives, then opens the
 * package installer on the saved file. startUpdate builds the download from an UpdateConfig and
 * falls back to the URL given at construction.
 */
package com.quavifen.library.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

/**
 * Downloads a new version's package through the system download manager and, when asked, opens
 * the installer once it is complete.
 */
public class AppUpdater {
    protected final Context context;
    protected final String url;
    protected final boolean force;
    protected final boolean silent;
    /**
     * Also names the saved file, update_<id>.apk, so each id has a file of its own.
     */
    protected final int notifyId;

    public AppUpdater(Context context, String url, boolean force, boolean silent, int notifyId) {
        this.context = context;
        this.url = url;
        this.force = force;
        this.silent = silent;
        this.notifyId = notifyId;
    }

    public void startUpdate(UpdateConfig config) {
        // The config's URL wins over the constructor's; a notice shows unless the updater or the
        // config is silent, and installing after the download is always requested.
        download(config.updateUrl != null ? config.updateUrl : url, config.versionName, !(silent || config.silent), true, false);
    }

    /**
     * Queues the download, on Wi-Fi only when the version or the app-wide option asks for it;
     * returns its id in the download manager.
     */
    protected long download(String downloadUrl, String version, boolean showNotice, boolean autoInstall, boolean onlyWifi) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // With no version name, the URL becomes the notification title; the file goes to the app's
        // external files directory under Downloads.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(version != null ? version : downloadUrl)
                .setMimeType("application/vnd.android.package-archive")
                .setAllowedOverMetered(!(onlyWifi || UpdateOptions.wifiOnly))
                .setNotificationVisibility(showNotice ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update_" + notifyId + ".apk");
        final long id = manager.enqueue(request);
        if (UpdateOptions.debug) {
            Log.d("AppUpdater", "download " + id + ": " + downloadUrl);
        }
        if (autoInstall) {
            // The receiver is registered on the application context, so it does not depend on the
            // lifetime of the context passed in.
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // The completion broadcast arrives for every download, so other ids are
                    // skipped and the receiver stays registered for its own.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                        return;
                    }
                    // Removed once its own download completes, so it acts only once.
                    c.unregisterReceiver(this);
                    Uri apk = ((DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id);
                    // The download manager gives no URI for a failed download, so the installer is
                    // then not opened.
                    if (apk != null) {
                        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        c.startActivity(install);
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        return id;
    }
}
