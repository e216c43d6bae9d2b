package com.seldevo.android.util;

import android.os.Environment;

import java.io.File;

/**
 * Shared constants; the class also serves as the lock of the lazily made helpers.
 */
public class AppConstants {

    /**
     * The camera folder of the gallery, ending with a separator.
     */
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + File.separator + "Camera" + File.separator;
}
