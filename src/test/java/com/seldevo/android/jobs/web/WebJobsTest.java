/*
 * Robolectric tests of ConcertActivity, the screen that shows a web page and registers a bridge
 * object named "App" for its script. open() starts the screen with the URL and title extras and
 * waits until the shadow WebView records that URL. js() calls a bridge method by reflection with
 * String arguments and then lets queued work run. Results are read from the shadow WebView's last
 * evaluated script, the latest toast or dialog, and the started-activity queue, which next() takes
 * one intent from at a time. Permissions are granted before every test, and one test denies one of
 * them again.
 */
package com.seldevo.android.jobs.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityConcertBinding;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.dialog.ShareDialog;
import com.seldevo.android.view.widget.UploadDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Section 10: the H5 screen (ConcertActivity) and the calls its page makes through the "App" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * One backend serves the whole class; the upload and WeChat tests reach it through the app's
     * own calls.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /**
     * open() waits for this exact string, so it passes only while no other URL has been loaded
     * since; the first test shows the screen later loading a URL that contains "nightStyle".
     */
    private static final String PAGE = "https://coin.example/#/event";

    @Before
    public void grantPermissions() {
        // Granted before each test so the picker and camera paths run without stopping at
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static ConcertActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConcertActivity.class);
        intent.putExtra("extra_key_url", PAGE);
        intent.putExtra("extra_key_title", "活动");
        ConcertActivity screen = AppRobot.start(ConcertActivity.class, intent);
        // Polls until the shadow WebView records this URL; a screen that never loads it leaves the
        // await to give up.
        AppRobot.await(() -> PAGE.equals(web(screen).getLastLoadedUrl()));
        return screen;
    }

    private static WebView webView(ConcertActivity screen) {
        return AppRobot.<ActivityConcertBinding>binding(screen).webView;
    }

    private static ShadowWebView web(ConcertActivity screen) {
        return shadowOf(webView(screen));
    }

    /** Calls a bridge method as the page's script does: on the bridge object the screen registered as "App". */
    private static void js(ConcertActivity screen, String method, String... args) throws Exception {
        Object bridge = web(screen).getJavascriptInterface("App");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        AppRobot.settle(100);
    }

    /**
     * False before the page has had any script evaluated, since the shadow then returns null.
     */
    private static boolean evaluated(ConcertActivity screen, String prefix) {
        String script = web(screen).getLastEvaluatedJavascript();
        return script != null && script.startsWith(prefix);
    }

    /**
     * Fails with "no toast shown" when no toast exists; otherwise it returns the first text in the
     * toast's view, since a custom toast view can wrap its text in other layouts.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        return firstText(toast.getView());
    }

    /**
     * Searches depth-first, in child order, and returns the first TextView's text: for a layout
     * holding an ImageView and then a TextView "a", the ImageView gives null and "a" is returned.
     * It returns null when no TextView exists.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Registers a package with this name in the shadow PackageManager, so the app's installed
     * check passes for the rest of the test; earlier calls in the same test still see it missing.
     */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Removes and returns the oldest queued start, or null if none is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page's URL is loaded under its title; once loaded it shows and gets the user's session. */
    @Test
    public void opensThePageUnderItsTitleAndHandsItTheSession() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ConcertActivity screen = open();
        assertEquals("活动", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        assertTrue(web(screen).getJavascriptInterface("App") != null);
        // The shadow WebView loads no real content, so onPageFinished is called by hand; the
        // screen's reaction to it is what the next three checks see.
        web(screen).getWebViewClient().onPageFinished(webView(screen), PAGE);
        assertEquals(View.VISIBLE, webView(screen).getVisibility());
        assertTrue(web(screen).getLastEvaluatedJavascript().contains(AppPrefs.getAccessToken(screen)));
        assertTrue(web(screen).getLastLoadedUrl().contains("nightStyle"));
    }

    /** A telephone link on the page opens the dialer on its number. */
    @Test
    public void aTelephoneLinkOpensTheDialer() {
        ConcertActivity screen = open();
        // True means the screen handled the tel: link itself instead of letting the WebView load
        // it.
        assertTrue(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView(screen), "tel:4001234567"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    /** A page opened without a URL says the link is wrong and closes. */
    @Test
    public void aMissingUrlClosesTheScreen() {
        // finish() in onCreate: the system then skips onStart and onResume, so only create runs
        ConcertActivity screen = Robolectric.buildActivity(ConcertActivity.class).create().get();
        // With no URL extra at all, the screen shows its wrong-link toast.
        assertEquals("链接错误", toastText());
        assertTrue(screen.isFinishing());
    }

    /** Share opens the share sheet; the WeChat shares go to WeChat, or ask to install it first. */
    @Test
    public void sharesFromThePage() throws Exception {
        ConcertActivity screen = open();
        // The share payload has link, title, desc and imgUrl fields, and imgUrl is left empty.
        String share = "{\"link\":\"https://coin.example/s/1\",\"title\":\"活动\",\"desc\":\"d\",\"imgUrl\":\"\"}";
        js(screen, "share", share);
        // The share sheet is found by its "ShareDialog" fragment tag.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ShareDialog") instanceof ShareDialog);
        js(screen, "shareFriendsWX", share);
        // Before installWeChat the app reports that WeChat is missing; after it, a different
        // bridge method reports success.
        assertEquals("请先安装微信!", toastText());
        installWeChat();
        js(screen, "shareFriendsCircleWX", share);
        assertEquals("分享成功!", toastText());
    }

    /** The page's topic shoot takes a guest through login and then to the recorder on the topic, as a user goes there at once. */
    @Test
    public void shootsAVideoForThePagesTopic() throws Exception {
        AppRobot.start(MainActivity.class);
        ConcertActivity screen = open();
        // With no one logged in, the topic call starts the login screen, which startNext brings
        // up.
        js(screen, "activityData", "夏日");
        ActivityLoginBinding login = AppRobot.binding(AppRobot.startNext());
        login.phoneEditText1.setText(AppRobot.SEED_MOBILE);
        login.passwordEditText.setText(AppRobot.SEED_PASSWORD);
        // Clicking this layout submits the phone and password typed above.
        AppRobot.click(login.phoneLayoutRelative);
        Intent[] shoot = new Intent[1];
        // The array lets the lambda store the intent it polls. Each poll takes one intent, so any
        // starts queued before the recorder's are dropped until a ShootingActivity intent turns
        // up.
        AppRobot.await(() -> (shoot[0] = next()) != null && ShootingActivity.class.getName().equals(shoot[0].getComponent().getClassName()));
        assertEquals("夏日", shoot[0].getStringExtra("extra_key_subject"));
        js(screen, "activityData", "秋日");
        // Now that the user is logged in, the same call goes straight to the recorder with the new
        // topic.
        assertEquals("秋日", next().getStringExtra("extra_key_subject"));
    }

    /** The picked image is uploaded and its key handed back to the page. */
    @Test
    public void uploadsThePickedImageAndGivesThePageItsKey() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // Removes a start that may have been queued during login, so that the next() after the
        // bridge call returns the picker's intent.
        next();
        ConcertActivity screen = open();
        js(screen, "idCardImgDiscern");
        Intent picker = next();
        assertNotNull(picker);
        File image = new File(screen.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(new LocalMedia(image.getPath(), 0, "image/jpeg"));
        // Delivers the picked file to the screen as the picker's result, under the
        // "extra_result_media" key.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", chosen));
        // The upload runs off the test thread, so the test waits until the page's image-key
        // callback has been evaluated.
        AppRobot.await(() -> evaluated(screen, "javascript:getIDCardImageKey("));
    }

    /** A picked video goes up in the upload box to the resource library with its orientation, and the page hears of it. */
    @Test
    public void uploadsThePickedVideoToTheLibraryAndTellsThePage() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        next();
        ConcertActivity screen = open();
        js(screen, "uploadVideo");
        Intent picker = next();
        File clip = new File(screen.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 9, 8, 7});
        // Registers a 64×36 frame for this path, so a metadata frame lookup on the clip returns a
        // picture wider than it is tall.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(new LocalMedia(clip.getPath(), 12000, "video/mp4"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", chosen));
        // The upload box is shown as soon as the result arrives, before the upload finishes.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadDialog);
        AppRobot.await(() -> evaluated(screen, "javascript:recordFinishBack()"));
        // Index 0 is taken as the newest entry, so the library lists newest first.
        String library = new ServerApi().getResourceVideos(screen, AppPrefs.getAccessToken(screen), new HashMap<>());
        JsonObject newest = new JsonParser().parse(library).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("video_list").get(0).getAsJsonObject();
        // The expected direction, 3, is the value stored for this 64×36 clip.
        assertEquals(3, newest.get("direction").getAsInt());
        // Downloads the stored video and compares it byte for byte with the local clip, so the
        // file was uploaded unchanged.
        try (InputStream stored = new URL(newest.get("play_url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), stored.readAllBytes());
        }
    }

    /** The page's file field, with storage not allowed yet, first says why; 取消 there gives the page its empty answer. */
    @Test
    public void cancellingThePermissionReasonAnswersThePagesFileField() {
        // READ_EXTERNAL_STORAGE is denied with the rationale flag set, so asking for a file shows
        // the reason dialog before any system request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ConcertActivity screen = open();
        List<Uri[]> answers = new ArrayList<>();
        // answers::add stands in for the page's ValueCallback, and the file chooser params are
        // null.
        web(screen).getWebChromeClient().onShowFileChooser(webView(screen), answers::add, null);
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.firstButton);
        assertEquals("取消", cancel.getText().toString());
        AppRobot.click(cancel);
        // The page's callback must be called exactly once, and with null, so the page gets an
        // empty answer instead of a file list.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** PlayVideo opens the video's details (a bad id is refused); getUserInfo answers the page. */
    @Test
    public void playsTheVideoThePageNames() throws Exception {
        ConcertActivity screen = open();
        js(screen, "playVideo", "7");
        Intent details = next();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("videoId", 0));
        // A non-numeric id is refused with a toast, and no details screen is started.
        js(screen, "playVideo", "x");
        assertEquals("视频无效", toastText());
        js(screen, "getUserInfo");
        assertTrue(evaluated(screen, "javascript:userInfo("));
    }

    /** The page's bind button signs in to WeChat, binds it to the account and gives the page the WeChat user. */
    @Test
    public void bindsWeChatToTheAccount() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ConcertActivity screen = open();
        js(screen, "clickBindWeChat");
        assertEquals("请先安装微信!", toastText());
        installWeChat();
        js(screen, "clickBindWeChat");
        // After the install, the bind runs its sign-in and account calls in the background until
        // the page's WeChat-user callback is evaluated.
        AppRobot.await(() -> evaluated(screen, "javascript:getWeChatInfo("));
    }
}
