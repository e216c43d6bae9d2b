/*
 * Drives the login screen and the screens around it under Robolectric against one backend server
 * shared by the class, reading login state back from AppPrefs. Each test starts a screen through
 * AppRobot, fills its binding's fields, clicks, then waits for a status text or for the login
 * flag, because the server answers asynchronously. The helpers read the latest status dialog and
 * toast, reach private fields by reflection, and make the WeChat app appear installed on a chosen
 * device id. WithdrawJobsTest reuses status, field, installWeChat and logInBySms, so changing
 * their behaviour changes both classes. Each test uses its own mobile, so accounts made on the
 * shared server do not collide.
 */
package com.seldevo.android.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.databinding.DialogNoticeBinding;
import com.seldevo.android.databinding.SettingBinding;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.me.SettingActivity;
import com.seldevo.android.ui.me.WithdrawCashActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.view.widget.LoginPromptDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by SMS code and by a third-party account, the login prompt, logout and the refused password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * As a class rule there is one server instance for every test in this class, not one per test.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** The text of the app's status dialog (LoadingDialogManager) shown last. */
    static String status() {
        // Before any dialog has shown, getLatestDialog gives null and this returns "", so an await
        // that compares the status with a text stays false until the dialog appears.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.content);
        return t == null ? "" : t.getText().toString();
    }

    private static String toast() {
        // The toast's text sits in a custom view under R.id.toastText; with no toast shown yet
        // getLatestToast is null and this call throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    /** A member a screen or binding keeps private (a bound button without an id, a header binding). */
    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Installs the WeChat app on a phone of its own: the sign-in stand-in derives the WeChat account from the
     * device, and the server keeps its accounts for the whole test run.
     */
    static void installWeChat(String device) {
        // A distinct ANDROID_ID per caller gives a distinct WeChat account; this class passes
        // "account-login" and WithdrawJobsTest passes "account-withdraw", which keeps their
        // accounts apart on the shared server.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, device);
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "com.tencent.mm";
        // Without this package entry, a tap on the WeChat icon signs nobody in, as the first half
        // of eachPlatformAsksForItsAppAndWeChatLogsIn shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Logs in with an SMS code through the login screen's SMS form; a new mobile gets an account. */
    public static LoginActivity logInBySms(String mobile) throws Exception {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        // This click switches the screen to the SMS form; phoneEditText2 and messageEditText
        // belong to that form.
        AppRobot.click(b.phoneHintView);
        b.phoneEditText2.setText(mobile);
        AppRobot.click(b.registerCodeView);
        // The wait is needed because the code must exist on the server before
        // BackendServerRule.smsCode reads it; a read made earlier could find no code for this
        // mobile.
        AppRobot.await(() -> "发送验证码成功".equals(status()));
        b.messageEditText.setText(BackendServerRule.smsCode(mobile));
        // With both the mobile and the code filled, the submit layout must be enabled, or the
        // click below would prove nothing.
        assertTrue(b.phoneCleanLayout.isEnabled());
        AppRobot.click(b.phoneCleanLayout);
        // Login finishes after the server's reply, so the test waits for the AppPrefs flag instead
        // of checking it right after the click.
        AppRobot.await(() -> AppPrefs.isLogin(login));
        return login;
    }

    @Test
    public void smsCodeLogsInANewMobile() throws Exception {
        // The mobile is unused by the other tests, so this login creates a new account and must
        // also store the mobile.
        LoginActivity login = logInBySms("13900000101");
        assertEquals("13900000101", AppPrefs.getMobile(login));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        b.phoneEditText1.setText(AppRobot.SEED_MOBILE);
        // The seed account exists, so a refusal here comes from the password alone; "654321" is
        // taken as differing from AppRobot.SEED_PASSWORD.
        b.passwordEditText.setText("654321");
        // On the password form, phoneLayoutRelative is the control that submits.
        AppRobot.click(b.phoneLayoutRelative);
        AppRobot.await(() -> "账号名或密码错误".equals(status()));
        assertFalse(AppPrefs.isLogin(login));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        AppRobot.click(b.phoneHintView);
        b.phoneEditText2.setText("13700000103");
        AppRobot.click(b.registerCodeView);
        AppRobot.await(() -> "发送验证码成功".equals(status()));
        String code = BackendServerRule.smsCode("13700000103");
        // Always types a code that differs from the real one: a real "0000" gives "1111", and any
        // other code, for example "4821", gives "0000".
        b.messageEditText.setText(code.equals("0000") ? "1111" : "0000");
        AppRobot.click(b.phoneCleanLayout);
        AppRobot.await(() -> "验证码错误或已过期".equals(status()));
        assertFalse(AppPrefs.isLogin(login));
    }

    @Test
    public void smsLoginButtonFollowsTheSmsFormWhateverIsTypedLast() {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        AppRobot.click(b.phoneHintView);
        // The code is typed before the mobile, so the enabled state must also be worked out again
        // when the mobile field changes, not only when the code field does.
        b.messageEditText.setText("1234");
        b.phoneEditText2.setText("13700000104");
        assertTrue(b.phoneCleanLayout.isEnabled());
    }

    @Test
    public void eachPlatformAsksForItsAppAndWeChatLogsIn() {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        assertEquals("微博", AppRobot.word(b.weiboIcon));
        // Robolectric's package manager has no Weibo or QQ app, so each icon only shows a toast
        // asking the user to install it.
        AppRobot.click(b.weiboIcon);
        assertEquals("请先安装微博!", toast());
        assertEquals("QQ", AppRobot.word(b.qqIcon));
        AppRobot.click(b.qqIcon);
        assertEquals("请先安装QQ!", toast());
        assertEquals("微信", AppRobot.word(b.weixinIcon));
        AppRobot.click(b.weixinIcon);
        // The WeChat icon shows no toast, so the test waits 300 ms and then checks that nothing
        // logged in.
        AppRobot.settle(300);
        assertFalse("no WeChat app, no sign-in", AppPrefs.isLogin(login));

        // The same click, now with the package present, goes through sign-in and leaves a
        // non-empty access token.
        installWeChat("account-login");
        AppRobot.click(b.weixinIcon);
        AppRobot.await(() -> AppPrefs.isLogin(login));
        assertTrue(AppPrefs.getAccessToken(login).length() > 0);
    }

    @Test
    public void loggedOutRequestAsksToLogInAndOpensTheLoginScreen() {
        // No one is logged in here, so the hub's request makes the app show the login prompt.
        AppRobot.start(WithdrawCashActivity.class);
        AppRobot.await(() -> ShadowDialog.getLatestDialog() instanceof LoginPromptDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Clearing the queue means startNext returns the activity started by the prompt's sure
        // button, not anything queued before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.click(prompt.findViewById(R.id.sure));
        Activity next = AppRobot.startNext();
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        // Logging in first gives the settings screen a session to clear.
        logInBySms("13700000102");
        SettingActivity settings = AppRobot.start(SettingActivity.class);
        SettingBinding b = AppRobot.binding(settings);
        AppRobot.click(b.logoutButton);
        // Logout asks for confirmation in a notice dialog; its second button confirms.
        DialogNoticeBinding confirm = AppRobot.binding(ShadowDialog.getLatestDialog());
        AppRobot.click(confirm.secondButton);
        assertFalse(AppPrefs.isLogin(settings));
        // After logout the token reads back as empty, and the settings screen finishes.
        assertEquals("", AppPrefs.getAccessToken(settings));
        assertTrue(settings.isFinishing());
    }
}
