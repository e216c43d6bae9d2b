/*
 * Drives the settings screens end to end under Robolectric against the server held by the class
 * rule. Most tests first sign up a fresh mobile with Profiles.signUp, then start a screen with
 * AppRobot, fill its bound views, click, and await the outcome on screen, in prefs, or by asking
 * the backend through ApiClient's token service. SMS codes are read back from the backend by
 * mobile number; a test that needs a second code waits until the stored one differs from the code
 * sign-up used. Tests that log in through WEIXIN call weChatInstalled first, and the release test
 * withdraws what it publishes.
 */
package com.seldevo.android.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.util.AppConstants;
import com.seldevo.android.databinding.AccountManagementBinding;
import com.seldevo.android.databinding.ActivityAboutSeldevoBinding;
import com.seldevo.android.databinding.ActivityBindingPhoneBinding;
import com.seldevo.android.databinding.ActivityFeedbackDetailsBinding;
import com.seldevo.android.databinding.ActivityModifyPhoneBinding;
import com.seldevo.android.databinding.ActivityMyCodeBinding;
import com.seldevo.android.databinding.DialogFeedbackBinding;
import com.seldevo.android.databinding.ModifyPasswordBinding;
import com.seldevo.android.databinding.SettingBinding;
import com.seldevo.android.entity.BindInfo;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.AboutSeldevoActivity;
import com.seldevo.android.ui.me.AccountManagementActivity;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.ui.me.FeedbackActivity;
import com.seldevo.android.ui.me.FeedbackDetailsActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.me.ModifyPasswordActivity;
import com.seldevo.android.ui.me.ModifyPhoneActivity;
import com.seldevo.android.ui.me.MyCodeActivity;
import com.seldevo.android.ui.me.ScanCodeActivity;
import com.seldevo.android.ui.me.SettingActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.view.dialog.FeedbackDialog;
import com.seldevo.server.BackendServer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.UUID;

/**
 * Settings and what hangs off it: the switches, bound accounts, binding and changing the phone, the password,
 * the QR card and the scanner, feedback and its threads, about, and the app update.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** WeChat on this device, signed in as a device of its own (the sign-in stand-in derives the account from both). */
    private static void weChatInstalled() {
        // A random ANDROID_ID on each call gives each WEIXIN test a device id of its own, so two
        // such tests do not sign in to the same account.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString());
        PackageInfo weChat = new PackageInfo();
        // Registering a PackageInfo under the share library's WEIXIN package name makes
        // Robolectric's package manager report that package as installed.
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void settingsKeepTheNonWifiSwitch() {
        Profiles.signUp(Profiles.newMobile());
        SettingActivity settings = AppRobot.start(SettingActivity.class);
        SettingBinding b = AppRobot.binding(settings);
        // The cash row is asserted visible here, which this test reaches only after a completed
        // sign-up.
        assertEquals(View.VISIBLE, b.cashLayout.getVisibility());
        assertTrue(b.nonWifiPlaySwitch.isChecked());
        AppRobot.click(b.nonWifiPlaySwitch);
        // The default passed is true, so an absent key would also read true; the assertion passes
        // only if the single click stored false.
        assertFalse(PrefsHelper.getBooleanOrDefault("extra_key_non_wifi_play", true));
    }

    @Test
    public void weChatIsBoundInAccountManagement() {
        weChatInstalled();
        Profiles.signUp(Profiles.newMobile());
        AccountManagementActivity account = AppRobot.start(AccountManagementActivity.class);
        AccountManagementBinding b = AppRobot.binding(account);
        AppRobot.click(b.switchThree);
        // The bound account's label arrives after a server round trip, so the check is awaited
        // rather than asserted at once.
        AppRobot.await(() -> "微信用户".contentEquals(b.valueText.getText()));
        // blockingFirst waits for the first emission of the app's own API call, so the check reads
        // what the server stored rather than what the screen shows.
        BindInfo.BindInfoBean bound = ApiClient.getTokenService().getBindInfo().blockingFirst().data.getBind_info().get(0);
        assertEquals(1, (int) bound.getType());
    }

    @Test
    public void phoneIsBoundToAWeChatAccount() {
        weChatInstalled();
        LoginActivity login = AppRobot.start(LoginActivity.class);
        // Logging in by the WEIXIN icon gives an account with no phone yet, which is the case
        // BindingPhoneActivity handles.
        AppRobot.click(login.findViewById(R.id.login_weixin_iv));
        AppRobot.await(() -> AppPrefs.isLogin(login));
        BindingPhoneActivity bind = AppRobot.start(BindingPhoneActivity.class);
        ActivityBindingPhoneBinding b = AppRobot.binding(bind);
        String mobile = Profiles.newMobile();
        // The fields are filled as this screen reads them: inviteInput takes the mobile,
        // extraInput the SMS code, and codeInput and phoneInput the password and its repeat.
        b.inviteInput.setText(mobile);
        AppRobot.click(b.getCodeView);
        // The mobile is new, so no code exists for it until the click sends one; a non-null code
        // means the send went through.
        AppRobot.await(() -> Profiles.code(mobile) != null);
        b.extraInput.setText(Profiles.code(mobile));
        b.codeInput.setText("654321");
        b.phoneInput.setText("654321");
        Profiles.clickText(decor(bind), "确定");
        AppRobot.await(bind::isFinishing);
        assertEquals(mobile, AppPrefs.getMobile(bind));
        // Logging in with the new mobile and "654321" shows that the binding also set the
        // password.
        AppRobot.logIn(mobile, "654321");
    }

    @Test
    public void bindingPhoneRefusesUnequalPasswords() {
        // No sign-up is done, and says is checked with no await, so the mismatch message has to
        // appear during the click itself, before anything is sent.
        BindingPhoneActivity bind = AppRobot.start(BindingPhoneActivity.class);
        ActivityBindingPhoneBinding b = AppRobot.binding(bind);
        b.inviteInput.setText(Profiles.newMobile());
        b.extraInput.setText("123456");
        b.codeInput.setText("654321");
        b.phoneInput.setText("654322");
        Profiles.clickText(decor(bind), "确定");
        assertTrue(Profiles.says("两次密码输入不一致"));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void wrongSmsCodeDoesNotChangeThePassword() {
        Profiles.signUp(Profiles.newMobile());
        ModifyPasswordActivity change = AppRobot.start(ModifyPasswordActivity.class);
        ModifyPasswordBinding b = AppRobot.binding(change);
        // No code was requested on this screen, so "0000" cannot match one and the server's
        // refusal is what the test awaits.
        b.confirmPasswordEdit.setText("0000");
        b.newPasswordEdit.setText("abcdef");
        b.oldPasswordEdit.setText("abcdef");
        Profiles.clickText(decor(change), "确定");
        AppRobot.await(() -> Profiles.says("验证码错误或已过期"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() {
        String mobile = Profiles.newMobile();
        Profiles.signUp(mobile);
        ModifyPasswordActivity change = AppRobot.start(ModifyPasswordActivity.class);
        ModifyPasswordBinding b = AppRobot.binding(change);
        // Holds the code sign-up used, so the wait below can tell when the password screen's
        // request has replaced it.
        String login = Profiles.code(mobile);
        AppRobot.click(b.verificationCodeView);
        AppRobot.await(() -> !login.equals(Profiles.code(mobile)));
        b.confirmPasswordEdit.setText(Profiles.code(mobile));
        b.newPasswordEdit.setText("abcdef");
        b.oldPasswordEdit.setText("abcdef");
        Profiles.clickText(decor(change), "确定");
        AppRobot.await(change::isFinishing);
        // After a successful change the app starts MainActivity, which Robolectric records as the
        // next started activity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Logging in with "abcdef" shows the server now holds the new password.
        AppRobot.logIn(mobile, "abcdef");
    }

    @Test
    public void phoneIsChangedWithTheOldPhoneAndPassword() {
        String mobile = Profiles.newMobile();
        Profiles.signUp(mobile);
        String login = Profiles.code(mobile);
        // The password is set through the API rather than the password screen, so that
        // ModifyPhoneActivity has an old phone and password to check.
        ApiClient.getTokenService().sendModifyPasswordCode(mobile).blockingFirst();
        AppRobot.await(() -> !login.equals(Profiles.code(mobile)));
        ApiClient.getTokenService().modifyPassword(Profiles.code(mobile), "abcdef", "abcdef").blockingFirst();
        ModifyPhoneActivity change = AppRobot.start(ModifyPhoneActivity.class);
        ActivityModifyPhoneBinding b = AppRobot.binding(change);
        String newMobile = Profiles.newMobile();
        b.editAccount.setText(mobile);
        b.editPassword.setText("abcdef");
        b.editPhone.setText(newMobile);
        AppRobot.click(b.codeView);
        // The new mobile had no code before the click, so any code at all is the one just sent.
        AppRobot.await(() -> Profiles.code(newMobile) != null);
        b.editCode.setText(Profiles.code(newMobile));
        Profiles.clickText(decor(change), "确定");
        AppRobot.await(change::isFinishing);
        assertEquals(newMobile, AppPrefs.getMobile(change));
        // Logging in with the new mobile and the same password shows the account moved numbers and
        // kept its password.
        AppRobot.logIn(newMobile, "abcdef");
    }

    /** Signs a new user up, opens the QR card once its code shows, and opens its menu. */
    private static void openMyCodeMenu() {
        Profiles.signUp(Profiles.newMobile());
        MyCodeActivity code = AppRobot.start(MyCodeActivity.class);
        ActivityMyCodeBinding b = AppRobot.binding(code);
        AppRobot.await(() -> b.codeText.getVisibility() == View.VISIBLE);
        AppRobot.settle(800);
        AppRobot.click(b.titleLayout.moreIcon);
        // The menu is a dialog, and dialog() reads the latest one, so the tests that follow need
        // it showing before they click in it.
        AppRobot.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myQrCodeIsShownAndSaved() {
        openMyCodeMenu();
        File saved = new File(AppConstants.dcimPath + "myCode.jpg");
        // Deleting first means the length check below can only pass if this click wrote the file;
        // File.length returns 0 for a missing file.
        saved.delete();
        Profiles.clickText(dialog(), "下载二维码");
        assertTrue(saved.length() > 0);
        // the server's share URL, which the QR code and the copied link complete with "?seldevo=userIndex&uid=…"
        assertTrue(PrefsHelper.getString("code_web_url").matches("https://[^?]+"));
    }

    // with the gallery's camera folder gone the card can't be written, and the user is told so
    @Test
    public void myQrCodeThatCannotBeWrittenIsNotReportedSaved() {
        openMyCodeMenu();
        File camera = new File(AppConstants.dcimPath);
        for (File f : camera.listFiles()) {
            f.delete();
        }
        // File.delete removes only an empty directory, hence the loop above; asserting it
        // guarantees the folder is really gone before the save is tried.
        assertTrue(camera.delete());
        Profiles.clickText(dialog(), "下载二维码");
        assertTrue(Profiles.says("保存图片失败"));
    }

    // the card is left while its avatar download runs: the avatar that comes in after is dropped, not drawn on the closed screen
    @Test
    public void myQrCodeLeftBeforeItsAvatarArrives() throws Exception {
        Profiles.signUp(Profiles.newMobile());
        // Giving the card a share URL up front leaves the avatar download as what the test waits
        // on.
        PrefsHelper.putString("code_web_url", "https://api.app.example/s");
        // not idled, so the downloaded avatar waits in the queue until the card is gone
        ActivityController<MyCodeActivity> card = Robolectric.buildActivity(MyCodeActivity.class).create().start().resume();
        // The screen's private handler is read by reflection so the test can see the queued
        // message without running it.
        Handler handler = Profiles.field(card.get(), "handler");
        // The download runs off the main thread, so the wait is polled on the wall clock, every 30
        // ms for up to 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (!handler.hasMessages(1) && System.currentTimeMillis() < end) {
            Thread.sleep(30);
        }
        assertTrue(handler.hasMessages(1));
        AppRobot.<ActivityMyCodeBinding>binding(card.get()).titleLayout.backIcon.performClick();
        card.pause().stop().destroy();
        // Running the main looper only now hands the queued message to an activity already
        // destroyed; the test passes if nothing throws.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scannedLinkOpensInTheWebPage() throws Exception {
        ScanCodeActivity scan = AppRobot.start(ScanCodeActivity.class);
        // The screen's private camera is taken by reflection so the test can set its preview size
        // and feed it a frame.
        Camera camera = Profiles.field(scan, "camera");
        Camera.Parameters parameters = camera.getParameters();
        // 240 by 240 matches both the QR matrix and the frame buffer below, so each module maps to
        // one pixel.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        BitMatrix qr = new QRCodeWriter().encode("https://api.app.example/s/1", BarcodeFormat.QR_CODE, 240, 240);
        // An NV21 frame holds a 240 × 240 luma plane (57,600 bytes) and half as much chroma
        // (28,800 bytes), 86,400 bytes in all; 128 is neutral chroma.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Only the luma plane is written, row by row at y * 240 + x: dark modules become 0
                // and light ones 255.
                frame[y * 240 + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the screen's preview callback, after which the next started activity
        // is checked right away.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConcertActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.app.example/s/1", web.getStringExtra("extra_key_url"));
    }

    // a new user, with no feedback yet, starts one from the button under the (empty) list
    @Test
    public void feedbackIsSentFromTheDialog() {
        Profiles.signUp(Profiles.newMobile());
        FeedbackActivity feedback = AppRobot.start(FeedbackActivity.class);
        AppRobot.click(feedback.findViewById(R.id.feedbackButton));
        DialogFeedbackBinding b = null;
        // The dialog is a FeedbackDialog fragment; its binding is taken from the fragment list,
        // and if none is found b stays null and the next line throws.
        for (Object f : feedback.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedbackDialog) {
                b = AppRobot.binding(f);
            }
        }
        b.content.setText("视频加载太慢");
        AppRobot.click(b.feedback);
        // The sent text appearing anywhere in the screen's views shows the list was reloaded with
        // the new feedback.
        AppRobot.await(() -> Profiles.find(decor(feedback), "视频加载太慢") != null);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        Profiles.signUp(Profiles.newMobile());
        FeedbackActivity feedback = AppRobot.start(FeedbackActivity.class);
        AppRobot.click(feedback.findViewById(R.id.feedbackButton));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.feedback));
        assertTrue(Profiles.says("请输入吐槽内容"));
        // Waiting half a second gives any request the click might have started time to finish
        // before the server's list is checked.
        AppRobot.settle(500);
        assertTrue(ApiClient.getTokenService().getFeedbackList(null, 20).blockingFirst().data.getOpinion_feedback_list().isEmpty());
    }

    @Test
    public void feedbackThreadTakesAReply() {
        Profiles.signUp(Profiles.newMobile());
        // Submitting through the API puts a row in the list before the screen opens, so the test
        // needs no dialog.
        ApiClient.getTokenService().submitFeedback(null, "无法上传", null).blockingFirst();
        FeedbackActivity feedback = AppRobot.start(FeedbackActivity.class);
        AppRobot.await(() -> Profiles.find(decor(feedback), "无法上传") != null);
        // the row of a feedback with a reply shows its marker until it is opened; its text stays
        TextView row = Profiles.find(decor(feedback), "无法上传");
        // The marker is looked up in the row text's parent, which ties it to this row rather than
        // to another one.
        View marker = ((View) row.getParent()).findViewById(R.id.redPoint);
        assertEquals(View.VISIBLE, marker.getVisibility());
        Profiles.clickText(decor(feedback), "无法上传");
        assertEquals(View.GONE, marker.getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());
        FeedbackDetailsActivity thread = (FeedbackDetailsActivity) AppRobot.startNext();
        // The thread screen's binding is a private field, read by reflection.
        ActivityFeedbackDetailsBinding b = Profiles.field(thread, "binding2");
        b.inputEdit.setText("换了网络也不行");
        AppRobot.click(b.submitText);
        AppRobot.await(() -> Profiles.find(decor(thread), "换了网络也不行") != null);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheUserAgreement() {
        Profiles.signUp(Profiles.newMobile());
        SettingActivity settings = AppRobot.start(SettingActivity.class);
        AppRobot.settle(1000);
        // aboutLayout is read from the binding by reflection rather than by a typed field.
        AppRobot.click(Profiles.field(AppRobot.binding(settings), "aboutLayout"));
        AboutSeldevoActivity about = (AboutSeldevoActivity) AppRobot.startNext();
        // The About binding is recovered from the first child of the content view through
        // DataBindingUtil.getBinding.
        ActivityAboutSeldevoBinding b = DataBindingUtil.getBinding(((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(b.secondText.getText().toString().startsWith("版本：V"));
        // With no newer release published the upgrade entry stays hidden; the release test below
        // finds it and clicks it.
        assertEquals(View.GONE, b.firstText.getVisibility());
        AppRobot.click(Profiles.field(b, "userAgreementText"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://api.company.example/index/util/servicePolicy", web.getStringExtra("extra_key_url"));
    }

    // A newer release published on the server is offered with its description on the main
    // screen, and in About's upgrade entry; it is withdrawn afterwards so that no other test sees it
    @Test
    public void newerReleaseIsOfferedOnTheMainScreenAndInAbout() throws Exception {
        Profiles.signUp(Profiles.newMobile());
        BackendServer.publishRelease(2, "1.1", "修复了评论的问题");
        try {
            AppRobot.start(MainActivity.class);
            // The update offer is a dialog the main screen opens after a server call, hence the
            // await.
            AppRobot.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("修复了评论的问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            SettingActivity settings = AppRobot.start(SettingActivity.class);
            SettingBinding s = AppRobot.binding(settings);
            AppRobot.await(() -> s.updateText.getVisibility() == View.VISIBLE);
            AppRobot.click(Profiles.field(s, "aboutLayout"));
            AboutSeldevoActivity about = (AboutSeldevoActivity) AppRobot.startNext();
            ActivityAboutSeldevoBinding b = DataBindingUtil.getBinding(((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0));
            AppRobot.click(b.firstText);
            // The dialog title joins its fixed text with the published version name "1.1".
            assertEquals("发现新版本1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        } finally {
            // In finally, so the release is withdrawn even when an assertion above fails.
            BackendServer.publishRelease(0, "", "");
        }
    }
}
