package com.seldevo.android.jobs.account;

import static com.seldevo.android.jobs.account.LoginJobsTest.field;
import static com.seldevo.android.jobs.account.LoginJobsTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogInviteBinding;
import com.seldevo.android.databinding.DialogNoticeBinding;
import com.seldevo.android.databinding.DialogSignInBinding;
import com.seldevo.android.databinding.FooterGoldBinding;
import com.seldevo.android.databinding.GoldActivityBinding;
import com.seldevo.android.databinding.HeaderGoldBinding;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.databinding.SeldevoEventBinding;
import com.seldevo.android.ui.coin.CoinActivity;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.view.dialog.InviteDialog;
import com.seldevo.android.view.dialog.SignInDialog;
import com.seldevo.android.view.widget.NoticeDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The "赚金币" page (the home page's floating entrance opens it): coins, sign-in, invite code, missions, H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private static HeaderGoldBinding header(CoinActivity coins) throws Exception {
        return (HeaderGoldBinding) field(coins, "headerBinding");
    }

    /** Opens the page and waits for the server's coin index. */
    private static CoinActivity openCoins() throws Exception {
        CoinActivity coins = AppRobot.start(CoinActivity.class);
        HeaderGoldBinding h = header(coins);
        // Both conditions mark the index response as applied: the sign-in label is shown and the
        // coin total has text. await fails after 15 s.
        AppRobot.await(() -> h.labelSignIn.getVisibility() == View.VISIBLE && h.totalGoldNum.getText().length() > 0);
        return coins;
    }

    private static int coins(HeaderGoldBinding h) {
        // parseInt throws on a blank or non-numeric total, so this is called only after openCoins
        // has waited for text.
        return Integer.parseInt(h.totalGoldNum.getText().toString());
    }

    /** The clickable view that holds the given text, looked up under root. */
    private static View clickableWithText(View root, String text) {
        // Searches depth first. On a text match it walks up to the nearest ancestor with a click
        // listener; if none has one, the search goes on among the remaining children.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        // A RecyclerView holds only its bound rows, so rows scrolled off screen are not found;
        // callers scroll first.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void coinPageShowsTheUsersCoinsAndHidesTheLoginMask() throws Exception {
        LoginJobsTest.logInBySms("13700000301");
        CoinActivity coins = openCoins();
        GoldActivityBinding page = (GoldActivityBinding) field(coins, "activityBinding");
        // The user is logged in, so the mask image over the page stays gone.
        assertEquals(View.GONE, page.imageView.getVisibility());
        assertEquals(View.VISIBLE, header(coins).labelWriteInviteCode.getVisibility());
        assertTrue(header(coins).totalGoldNum.getText().toString().matches("\\d+"));
        assertEquals("邀请好友", header(coins).titleInvite.getText().toString());
        // Drops screens opened while logging in, so the next read is the one the invite tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.settle(1000); // ClickThrottle: a tap within a second of the last one does nothing
        AppRobot.click(header(coins).labelInvite);
        Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("邀请好友", invite.getStringExtra("extra_key_title"));
        assertTrue(invite.getStringExtra("extra_key_url").endsWith("#/stock-invite"));
    }

    @Test
    public void loggedOutCoinPageMasksAndOpensLogin() throws Exception {
        CoinActivity coins = AppRobot.start(CoinActivity.class);
        GoldActivityBinding page = (GoldActivityBinding) field(coins, "activityBinding");
        // Logged out, the page shows the mask image, and tapping it must open the login screen.
        AppRobot.await(() -> page.imageView.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.click(page.imageView);
        assertEquals(LoginActivity.class, AppRobot.startNext().getClass());
    }

    @Test
    public void dailySignInAddsItsCoinsOnce() throws Exception {
        LoginJobsTest.logInBySms("13700000302");
        CoinActivity coins = openCoins();
        HeaderGoldBinding h = header(coins);
        int before = coins(h);
        assertTrue(h.signBtn.isEnabled());
        AppRobot.click(h.signBtn);
        AppRobot.await(() -> "已签到".equals(h.signBtn.getText().toString()));
        // The dialog may be registered by tag or be found only by its type, so either counts.
        AppRobot.await(() -> coins.getSupportFragmentManager().findFragmentByTag("SignInDialog") != null
                || coins.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SignInDialog));
        // A daily sign-in adds 10 coins: a total of 50 must reach 60.
        AppRobot.await(() -> coins(h) == before + 10);

        // A fresh page reads today's state from the server, so the sign-in button must now be
        // disabled.
        CoinActivity again = openCoins();
        assertTrue("signed in today: the button stays off", !header(again).signBtn.isEnabled());
    }

    @Test
    public void afterTheSignInTheInviteCodeStillOpensItsDialog() throws Exception {
        LoginJobsTest.logInBySms("13700000306");
        CoinActivity coins = openCoins();
        HeaderGoldBinding h = header(coins);
        int before = coins(h);
        AppRobot.click(h.signBtn);
        AppRobot.await(() -> coins(h) == before + 10);
        // Closes any sign-in dialog through its confirm button before the invite label is tapped.
        for (Object f : coins.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInDialog) {
                AppRobot.click(((DialogSignInBinding) AppRobot.binding(f)).confirmButton);
            }
        }
        AppRobot.click(h.labelWriteInviteCode);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteDialog);
    }

    @Test
    public void inviteCodeGivesTheBonusAndClosesTheMission() throws Exception {
        // The inviter's user id serves as the invite code. Logging in 13700000303 afterwards makes
        // that account the one that enters it.
        String inviterCode = String.valueOf(AppPrefs.getUserId(LoginJobsTest.logInBySms("13700000313")));
        LoginJobsTest.logInBySms("13700000303");
        CoinActivity coins = openCoins();
        HeaderGoldBinding h = header(coins);
        AppRobot.click(h.labelWriteInviteCode);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteDialog);
        DialogInviteBinding d = AppRobot.binding(ShadowDialog.getLatestDialog());
        // An unknown code must be rejected first, then the inviter's code accepted, after which
        // the label hides.
        d.inviteCode.setText("0");
        AppRobot.click(d.submitButton);
        AppRobot.await(() -> "邀请码无效".equals(status()));
        d.inviteCode.setText(inviterCode);
        AppRobot.click(d.submitButton);
        AppRobot.await(() -> "绑定成功".equals(status()));
        AppRobot.await(() -> h.labelWriteInviteCode.getVisibility() == View.GONE);
    }

    @Test
    public void withoutAMobileTheMissionAndTheInviteCodeLeadToPhoneBinding() throws Exception {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        // Logs in through the WeChat button, so the account has no bound mobile, as the test name
        // expects.
        LoginJobsTest.installWeChat("account-coin");
        AppRobot.click(((ActivityLoginBinding) AppRobot.binding(login)).weixinIcon);
        AppRobot.await(() -> AppPrefs.isLogin(login));

        CoinActivity coins = openCoins();
        GoldActivityBinding page = (GoldActivityBinding) field(coins, "activityBinding");
        View row = null;
        // Takes at most 20 steps of 200 px, about 4000 px, with 50 ms of looper time each, until a
        // bound row shows the bind-mobile text.
        for (int i = 0; i < 20 && row == null; i++) {
            page.recyclerView.scrollBy(0, 200);
            AppRobot.settle(50);
            row = clickableWithText(page.recyclerView, "绑定手机号");
        }
        assertNotNull("the mission list shows the bind-mobile mission", row);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.click(row);
        assertEquals(BindingPhoneActivity.class, AppRobot.startNext().getClass());

        // Without a mobile, the invite label is expected to show a NoticeDialog whose second
        // button opens phone binding.
        AppRobot.click(header(coins).labelWriteInviteCode);
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        AppRobot.click(((DialogNoticeBinding) AppRobot.binding(notice)).secondButton);
        assertEquals(BindingPhoneActivity.class, AppRobot.startNext().getClass());
    }

    @Test
    public void incomeRecordOpensItsH5Page() throws Exception {
        LoginJobsTest.logInBySms("13700000304");
        CoinActivity coins = openCoins();
        GoldActivityBinding page = (GoldActivityBinding) field(coins, "activityBinding");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The title bar's subtitle opens the income record in ConcertActivity.
        AppRobot.click(page.titleInclude.subtitleView);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConcertActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("extra_key_url").endsWith("#/stock-income"));
    }

    @Test
    public void eventCardOpensItsEventPage() throws Exception {
        LoginJobsTest.logInBySms("13700000305");
        CoinActivity coins = openCoins();
        FooterGoldBinding footer = (FooterGoldBinding) field(coins, "footerBinding");
        GoldActivityBinding page = (GoldActivityBinding) field(coins, "activityBinding");
        View[] card = new View[1];
        // Each await pass scrolls 400 px further until the footer's first item holds the event
        // view; await gives up after 15 s.
        AppRobot.await(() -> {
            page.recyclerView.scrollBy(0, 400);
            View item = footer.footerRecyclerView.getChildAt(0);
            card[0] = item == null ? null : item.findViewById(R.id.seldevo_event);
            return card[0] != null;
        });
        SeldevoEventBinding event = AppRobot.binding(card[0]);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.click(event.getRoot());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConcertActivity.class.getName(), next.getComponent().getClassName());
        // The event URL must end in a numeric id query on the H5 hash route.
        assertTrue(next.getStringExtra("extra_key_url").matches("https://coin\\.app\\.example/h5/#/\\?id=\\d+"));
    }
}
