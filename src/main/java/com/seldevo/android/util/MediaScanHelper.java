/*
 * Asks the system media scanner to index one file. It connects in the constructor, scans the file
 * once the connection is up, and disconnects when the scan completes.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Describe: 多媒体扫描工具类
 */

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient{

    private File file;
    private MediaScannerConnection connection;

    public MediaScanHelper(Context context, File file) {
        this.file=file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Closes the connection after the single scan, so each instance scans exactly one file.
        connection.disconnect();
    }
}
