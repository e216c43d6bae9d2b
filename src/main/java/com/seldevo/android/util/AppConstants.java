package com.seldevo.android.util;

import android.os.Environment;

import java.io.File;

/**
 * Shared constants; the class also serves as the lock of the lazily made helpers.
 */
public class AppConstants {

    /**
     * The camera folder of the gallery, ending with a separator; made when missing.
     */
    public static final String dcimPath = camera().getPath() + File.separator;

    private static File camera() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir;
    }
}
