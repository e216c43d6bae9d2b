/*
 * Walks the withdrawal flows from a fresh SMS login: Settings opens the hub, and the hub's rows
 * lead to setting or changing the pay password and to binding payout accounts. Each screen a click
 * opens is taken with next(), which also checks its exact class. SMS codes come from
 * BackendServerRule.smsCode, read only after the status dialog confirms the send; the unbind
 * dialog shows no such status, so that test polls the count of SMS lines in the server log
 * instead. Each test logs in with its own mobile, so pay password and account state never carry
 * from one test into another on the shared server. The status reader, the reflection helper and
 * the login come from LoginJobsTest.
 */
package com.seldevo.android.jobs.account;

import static com.seldevo.android.jobs.account.LoginJobsTest.field;
import static com.seldevo.android.jobs.account.LoginJobsTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.databinding.AccountManagementBinding;
import com.seldevo.android.databinding.ActivityBindAlipayBinding;
import com.seldevo.android.databinding.ActivityBindWechatBinding;
import com.seldevo.android.databinding.ForgetPayPasswordActivityBinding;
import com.seldevo.android.databinding.ModifyPayPasswordBinding;
import com.seldevo.android.databinding.SetPayPasswordBinding;
import com.seldevo.android.databinding.SettingBinding;
import com.seldevo.android.databinding.VerificationCodeDialogBinding;
import com.seldevo.android.databinding.WithdrawCashBinding;
import com.seldevo.android.ui.me.AccountManagementActivity;
import com.seldevo.android.ui.me.BindAlipayActivity;
import com.seldevo.android.ui.me.BindWechatActivity;
import com.seldevo.android.ui.me.ForgetPayPasswordActivity;
import com.seldevo.android.ui.me.ModifyPayPasswordActivity;
import com.seldevo.android.ui.me.SetPayPasswordActivity;
import com.seldevo.android.ui.me.SettingActivity;
import com.seldevo.android.ui.me.WithdrawCashActivity;
import com.seldevo.server.BackendServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The withdrawal hub, the pay password (set, change, forgot) and the Alipay / WeChat payout accounts. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {
    /**
     * One server serves every test of this class.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** How many SMS the server has sent to this mobile (its log outlives the server). */
    private static long smsCount(String mobile) throws Exception {
        // Reads the whole log on each call. The spaces on both sides of the mobile keep it from
        // matching inside a longer number: "00000204" would not match a line holding " 13700000204
        // code ", because no space comes before it there.
        return Files.readAllLines(Paths.get(BackendServer.logPath())).stream()
                .filter(l -> l.startsWith("SMS ") && l.contains(" " + mobile + " code ")).count();
    }

    private static Activity next(Class<? extends Activity> expected) {
        // startNext takes the activity that the last click queued; equals on the classes rejects a
        // subclass as well as a different screen.
        Activity next = AppRobot.startNext();
        assertEquals(expected, next.getClass());
        return next;
    }

    /** Opens the hub as a user does: Settings, then 提现 once the server says a mobile is bound. */
    private static WithdrawCashActivity openHub() {
        SettingActivity settings = AppRobot.start(SettingActivity.class);
        SettingBinding s = AppRobot.binding(settings);
        // The cash row appears only after the server reports a bound mobile, so clicking it
        // earlier would miss.
        AppRobot.await(() -> s.cashLayout.getVisibility() == View.VISIBLE);
        AppRobot.click(s.cashLayout);
        WithdrawCashActivity hub = (WithdrawCashActivity) next(WithdrawCashActivity.class);
        // The 500 ms lets the hub load the account's state. The same password row opens the set
        // screen or the modify screen depending on that state.
        AppRobot.settle(500);
        return hub;
    }

    /** Sets the pay password on the screen the hub opens, with the code sent by SMS. */
    private static void setPayPassword(WithdrawCashActivity hub, String mobile, String password) throws Exception {
        // With no pay password yet, the password row opens SetPayPasswordActivity; next() fails if
        // another screen opens.
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).passwordLayout);
        SetPayPasswordActivity set = (SetPayPasswordActivity) next(SetPayPasswordActivity.class);
        SetPayPasswordBinding b = AppRobot.binding(set);
        AppRobot.click(b.sendCodeView);
        AppRobot.await(() -> "发送验证码成功".equals(status()));
        b.codeInput.setText(BackendServerRule.smsCode(mobile));
        b.payPasswordInput.setText(password);
        b.repeatPasswordInput.setText(password);
        // The submit control is a private field of the binding without an id, so it is read by
        // reflection.
        AppRobot.click((View) field(b, "submitText"));
        AppRobot.await(() -> "设置成功".equals(status()));
    }

    @Test
    public void payPasswordIsSetFromTheHubAndThenChanged() throws Exception {
        LoginJobsTest.logInBySms("13700000201");
        WithdrawCashActivity hub = openHub();
        setPayPassword(hub, "13700000201", "Abc123");

        // After setPayPassword, the same row on the same hub opens the modify screen, which shows
        // the hub now knows a password exists.
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).passwordLayout);
        ModifyPayPasswordActivity modify = (ModifyPayPasswordActivity) next(ModifyPayPasswordActivity.class);
        ModifyPayPasswordBinding b = AppRobot.binding(modify);
        AppRobot.click(b.sendCodeView);
        AppRobot.await(() -> "发送验证码成功".equals(status()));
        b.codeEdit.setText(BackendServerRule.smsCode("13700000201"));
        b.payPasswordEdit.setText("Xyz789");
        b.repeatPasswordEdit.setText("Xyz789");
        AppRobot.click(b.submitText);
        AppRobot.await(() -> "设置成功".equals(status()));
        // On success the modify screen closes itself.
        AppRobot.await(modify::isFinishing);
    }

    @Test
    public void weakPayPasswordIsRefusedAndNothingIsSet() throws Exception {
        LoginJobsTest.logInBySms("13700000202");
        WithdrawCashActivity hub = openHub();
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).passwordLayout);
        SetPayPasswordBinding b = AppRobot.binding(next(SetPayPasswordActivity.class));
        // The status is read right after the click without waiting, so the rule is enforced in the
        // app before any request; "1234" was never sent and its value does not matter.
        b.codeInput.setText("1234");
        // "abcdef" uses only lowercase letters, one of the three kinds, while the rule asks for at
        // least two.
        b.payPasswordInput.setText("abcdef");
        b.repeatPasswordInput.setText("abcdef");
        AppRobot.click((View) field(b, "submitText"));
        assertEquals("支付密码由大写字母、小写字母和数字三种格式中的至少两种组合", status());

        // A fresh hub still opens the set screen, which shows that no password was stored.
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(openHub())).passwordLayout);
        next(SetPayPasswordActivity.class);
    }

    @Test
    public void forgottenPayPasswordIsResetBySms() throws Exception {
        LoginJobsTest.logInBySms("13700000203");
        WithdrawCashActivity hub = openHub();
        setPayPassword(hub, "13700000203", "Abc123");
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).passwordLayout);
        ModifyPayPasswordActivity modify = (ModifyPayPasswordActivity) next(ModifyPayPasswordActivity.class);
        AppRobot.click(((ModifyPayPasswordBinding) AppRobot.binding(modify)).forgetPasswordText);

        ForgetPayPasswordActivity forget = (ForgetPayPasswordActivity) next(ForgetPayPasswordActivity.class);
        ForgetPayPasswordActivityBinding b = AppRobot.binding(forget);
        // In this form, inputCode takes the mobile and inputPhone takes the SMS code.
        b.inputCode.setText("13700000203");
        AppRobot.click(b.getCodeView);
        AppRobot.await(() -> "发送验证码成功".equals(status()));
        b.inputPhone.setText(BackendServerRule.smsCode("13700000203"));
        b.inputPassword.setText("New456");
        b.inputRepeatPassword.setText("New456");
        AppRobot.click((View) field(b, "forgetPwdText"));
        AppRobot.await(() -> "设置成功".equals(status()));
        AppRobot.await(() -> forget.isFinishing() && modify.isFinishing());
    }

    @Test
    public void alipayAccountIsBoundThenUnboundWithAnSmsCode() throws Exception {
        LoginJobsTest.logInBySms("13700000204");
        WithdrawCashActivity hub = openHub();
        setPayPassword(hub, "13700000204", "Abc123");
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).bindAliPayLayout);
        BindAlipayActivity alipay = (BindAlipayActivity) next(BindAlipayActivity.class);
        ActivityBindAlipayBinding b = AppRobot.binding(alipay);
        b.bindAlipay.accountEdit.setText("li.si@example.com");
        b.bindAlipay.realNameEdit.setText("李四");
        AppRobot.click(b.bindAlipay.bindButton);
        // Once bound, the info panel shows the real name followed by the account in parentheses.
        AppRobot.await(() -> b.alipayInfo.accountText.getText().toString().equals("李四(li.si@example.com)"));
        assertEquals(View.VISIBLE, b.alipayInfo.getRoot().getVisibility());

        AppRobot.click(b.alipayInfo.bindButton);
        VerificationCodeDialogBinding d = AppRobot.binding(
                alipay.getSupportFragmentManager().findFragmentByTag("VerificationCodeDialog"));
        // The count is taken before the tap, so the wait below sees a new SMS. Without it, smsCode
        // could return the code sent earlier for the pay password.
        long sent = smsCount("13700000204");
        AppRobot.click(d.verificationCodeView);
        AppRobot.await(() -> {
            try {
                return smsCount("13700000204") > sent;
            } catch (Exception e) {
                // The await lambda cannot throw the checked exception from reading the log, so it
                // is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        d.verificationCodeEdit.setText(BackendServerRule.smsCode("13700000204"));
        AppRobot.click(d.determineText);
        // Unbinding swaps the panels back: the bind form shows and the info panel is gone.
        AppRobot.await(() -> b.bindAlipay.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.alipayInfo.getRoot().getVisibility());
    }

    @Test
    public void weChatPayoutAccountIsBoundWithTheRealName() throws Exception {
        LoginJobsTest.logInBySms("13700000205");
        WithdrawCashActivity hub = openHub();
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub)).bindWechatLayout);
        // Without a pay password the hub starts no activity for the WeChat row.
        assertTrue("no pay password: the hub asks for one first",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        setPayPassword(hub, "13700000205", "Abc123");

        // The device id differs from the one in LoginJobsTest, so this test gets its own WeChat
        // account.
        LoginJobsTest.installWeChat("account-withdraw");
        AccountManagementActivity accounts = AppRobot.start(AccountManagementActivity.class);
        AppRobot.settle(500);
        // After the third switch on the account screen is toggled, the next hub finds a WeChat
        // account; the 1000 ms lets its request finish.
        AppRobot.click(((AccountManagementBinding) AppRobot.binding(accounts)).switchThree);
        AppRobot.settle(1000);

        // A new hub loads the account state again; the bind row is clicked only after its private
        // wechatAccount is set.
        WithdrawCashActivity hub2 = openHub();
        AppRobot.await(() -> {
            try {
                return field(hub2, "wechatAccount") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        AppRobot.click(((WithdrawCashBinding) AppRobot.binding(hub2)).bindWechatLayout);
        BindWechatActivity wechat = (BindWechatActivity) next(BindWechatActivity.class);
        ActivityBindWechatBinding b = AppRobot.binding(wechat);
        b.bindWeixin.realNameEdit.setText("王五");
        AppRobot.click(b.bindWeixin.bindButton);
        AppRobot.await(() -> "绑定成功".equals(status()));

        // A freshly started bind screen shows the info panel, so the binding came back from the
        // server.
        BindWechatActivity reopened = AppRobot.start(BindWechatActivity.class);
        ActivityBindWechatBinding r = AppRobot.binding(reopened);
        AppRobot.await(() -> r.weixinInfo.getRoot().getVisibility() == View.VISIBLE);
    }
}
