/*
 * Writes zero-filled files into the internal and external cache directories, then checks
 * CacheUtil's formatted total across both. Clearing is expected to bring the total to 0B while the
 * internal cache directory itself still exists.
 */
package com.seldevo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings page shows the size of the cache folders and clears them. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    private static void write(File file, int bytes) throws IOException {
        // Creates missing parent folders, such as glide under the cache directory, before the file
        // is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeCountsBothCacheFoldersAndClearingEmptiesThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        write(new File(context.getCacheDir(), "glide/a"), 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "b"), 512 * 1024);
        // 1 MiB plus 512 KiB is 1.5 MiB, shown as 1.50MB, so the size is counted in powers of 1024
        // with two decimals.
        assertEquals("1.50MB", CacheUtil.getCacheSize(context));

        CacheUtil.clearCache(context);
        assertEquals("0B", CacheUtil.getCacheSize(context));
        assertTrue(context.getCacheDir().exists());
    }
}
