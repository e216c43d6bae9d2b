/*
 * Drives UpdateManager under Robolectric through one shared setup. check builds an updater whose
 * checker answers at once with "version|url" and whose parser splits that answer, while the
 * listener counts each dialog it is told was shown. One test accepts the offer and reads the
 * request queued in the shadow DownloadManager. The other picks the neutral button, forgets the
 * recorded dialogs and checks again, expecting no new dialog. Each test goes check, then a button
 * click, then an idle main looper, before it reads anything.
 */
package com.quavifen.library.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The updater passes the server's answer through the parser, offers the version and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * A one-element array lets the anonymous listener increment the count; JUnit builds a new test
     * instance for each method, so each test starts from 0.
     */
    private final int[] shown = {0};

    private void check(Activity activity) {
        UpdateManager.create(activity)
                .setUrl("https://api.service.example/v1")
                .setIgnorable(true)
                .setChecker(new UpdateChecker() {
                    @Override
                    public void check(CheckAgent agent, String url) {
                        agent.setInfo("2.0|" + url + "/app.apk");
                    }
                })
                .setParser(new UpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) {
                        UpdateInfo info = new UpdateInfo();
                        // split takes a regex, so the bar is escaped; the answer above yields
                        // appVersion "2.0" and downUrl ending "/v1/app.apk". An answer without a
                        // bar makes index 1 throw.
                        info.appVersion = source.split("\\|")[0];
                        info.downUrl = source.split("\\|")[1];
                        // The first test expects this flag to reach the download request as not
                        // allowed over metered networks.
                        info.onlyWifi = true;
                        return info;
                    }
                })
                .setOnUpdateListener(new OnUpdateListener() {
                    @Override
                    public boolean isDialogAllowed() {
                        return true;
                    }

                    @Override
                    public void onDialogShow() {
                        shown[0]++;
                    }

                    @Override
                    public void onDialogDismiss() {
                    }
                })
                .check();
    }

    @Test
    public void acceptingTheOfferDownloadsTheParsedUrlOnWifiAsTheVersionAsks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        check(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, shown[0]);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main thread before the queued download is read.
        ShadowLooper.idleMainLooper();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://api.service.example/v1/app.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertFalse(shadowOf(shadowOf(manager).getRequest(0)).getAllowedOverMetered());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        check(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // Forgets earlier dialogs, so the null check below sees only what the second check shows.
        ShadowAlertDialog.reset();

        check(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, shown[0]);
    }
}
