/*
 * Runs the app's start-up paths against the backend rule's server under Robolectric. Tests start
 * MainActivity, sometimes after logging in or storing prefs or permissions, then drive tabs, the
 * home header, dialogs and broadcasts. Started screens are found with opened and openedScreen,
 * which drain Robolectric's queue of started intents, so each call sees only what was started
 * since the previous drain. A bare opened() call clears the queue before the action under test.
 * Private fragments and dialogs are reached through field, AppRobot's binding lookups and the
 * dialog manager singleton.
 */
package com.seldevo.android.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldevo.android.App;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.databinding.ActivityNewMainBinding;
import com.seldevo.android.databinding.BottomTablayoutBinding;
import com.seldevo.android.databinding.FragmentHomeBinding;
import com.seldevo.android.jobs.account.LoginJobsTest;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.MainDialogManager;
import com.seldevo.android.view.dialog.HomeAdDialog;
import com.seldevo.android.view.widget.LoginPromptDialog;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Section 1 of jobs.md: the application, the main shell and what it routes, the home popups, the session. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {
    /**
     * One server for the whole class, shared by every test in it.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantShootingPermissions() {
        // Storage, camera and audio are granted before each test; the rationale test denies the
        // camera again itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Every screen the app asked to open since the last call, oldest first. */
    private List<Intent> opened() {
        List<Intent> out = new ArrayList<>();
        // Each getNextStartedActivity call removes the newest started intent, so inserting at
        // index 0 gives oldest-first order; the queue is empty afterwards.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            out.add(0, i);
        }
        return out;
    }

    private Intent openedScreen(Class<?> screen) {
        // Returns the first match in oldest-first order and, since the queue was drained, discards
        // the rest; intents without a component never match.
        for (Intent i : opened()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    private static Object field(Object owner, String name) throws Exception {
        // Sees only fields declared on the owner's own runtime class; reflection errors propagate
        // to the test.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static ActivityNewMainBinding main(MainActivity main) {
        return AppRobot.binding(main);
    }

    private static BottomTablayoutBinding tabs(MainActivity main) {
        return AppRobot.binding(main(main).tabView);
    }

    @Test
    public void applicationStartsTheSdksAndFinishesScreensOfAClass() {
        assertTrue(app instanceof App);
        assertEquals("1.0", App.getVersionName());
        // A non-empty registration id shows the push library was started with the application.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        LoginActivity login = AppRobot.start(LoginActivity.class);
        App.getInstance().finishActivitiesOf(LoginActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void meTabShowsTheMemberPageAndBackGoesToTheLauncher() {
        // Logged in, so the me tab opens its page instead of sending the user to login.
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        MainActivity main = AppRobot.start(MainActivity.class);
        assertEquals(0, main(main).viewPager.getCurrentItem());
        assertEquals("金币", AppRobot.word(tabs(main).image1));
        AppRobot.click(tabs(main).image1);
        // image1 and tabLayout2 both lead to page 1, and tabLayout0 leads back to page 0.
        assertEquals(1, main(main).viewPager.getCurrentItem());
        AppRobot.click(tabs(main).tabLayout0);
        assertEquals(0, main(main).viewPager.getCurrentItem());
        AppRobot.click(tabs(main).tabLayout2);
        assertEquals(1, main(main).viewPager.getCurrentItem());
        // Clears the queue so the intent read after back is the one the back press started.
        opened();
        main.onBackPressed();
        // Back leaves the main screen alive and starts an intent with the home category instead.
        assertFalse(main.isFinishing());
        assertTrue(opened().get(0).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void guestTappingMeIsSentToLogin() {
        MainActivity main = AppRobot.start(MainActivity.class);
        opened();
        AppRobot.click(tabs(main).tabLayout2);
        // As a guest, the me tab leaves the pager on page 0 and opens login.
        assertEquals(0, main(main).viewPager.getCurrentItem());
        openedScreen(LoginActivity.class);
    }

    @Test
    public void launchUrlOpensTheWebPage() {
        Intent launch = new Intent(app, MainActivity.class).putExtra("extra_key_url", "https://h5.app.example/event");
        AppRobot.start(MainActivity.class, launch);
        assertEquals("https://h5.app.example/event", openedScreen(ConcertActivity.class).getStringExtra("extra_key_url"));
    }

    @Test
    public void loginAskedForByTheCoinPageShowsTheMeTab() {
        // The main screen is started first, so it is alive when the login screen, opened with a
        // CoinFragment login event, succeeds; the wait ends once its pager reaches page 1.
        MainActivity main = AppRobot.start(MainActivity.class);
        LoginActivity login = AppRobot.start(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("extra_key_class", new LoginEvent("CoinFragment")));
        ActivityLoginBinding binding = AppRobot.binding(login);
        binding.phoneEditText1.setText(AppRobot.SEED_MOBILE);
        binding.passwordEditText.setText(AppRobot.SEED_PASSWORD);
        AppRobot.click(binding.phoneLayoutRelative);
        AppRobot.await(() -> main(main).viewPager.getCurrentItem() == 1);
    }

    // A guest's shoot button leads to login, and logging in there goes on to shooting.
    @Test
    public void shootButtonSendsAGuestThroughLoginToShooting() throws Exception {
        MainActivity main = AppRobot.start(MainActivity.class);
        FragmentHomeBinding home = AppRobot.binding(field(main, "homeFragment"));
        opened();
        assertEquals("拍摄", AppRobot.word(home.headerLoginBinding.videoImage));
        AppRobot.click(home.headerLoginBinding.videoImage);
        Intent toLogin = openedScreen(LoginActivity.class);
        // The login intent carries the shooting screen's simple name as the event's target class.
        assertEquals("ShootingActivity", ((LoginEvent) toLogin.getSerializableExtra("extra_key_class")).getTargetClass());

        // The very intent the home screen sent starts login, so the event travels with it.
        LoginActivity login = AppRobot.start(LoginActivity.class, toLogin);
        ActivityLoginBinding binding = AppRobot.binding(login);
        binding.phoneEditText1.setText(AppRobot.SEED_MOBILE);
        binding.passwordEditText.setText(AppRobot.SEED_PASSWORD);
        AppRobot.click(binding.phoneLayoutRelative);
        // Each opened() call drains the queue, so intents from earlier polls are kept here until
        // the shooting screen turns up among them.
        List<Intent> seen = new ArrayList<>();
        AppRobot.await(() -> {
            seen.addAll(opened());
            return seen.stream().anyMatch(i -> i.getComponent() != null
                    && i.getComponent().getClassName().equals(ShootingActivity.class.getName()));
        });
    }

    // With the camera not yet allowed, the shoot button first says why it is needed; "继续" goes on to ask for it.
    @Test
    public void shootButtonsPermissionReasonContinuesToTheRequest() throws Exception {
        // Camera denied with a rationale due, so the shoot button first shows the reason dialog.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity main = AppRobot.start(MainActivity.class);
        FragmentHomeBinding home = AppRobot.binding(field(main, "homeFragment"));
        opened();
        AppRobot.click(home.headerLoginBinding.videoImage);
        TextView next = ShadowDialog.getLatestDialog().findViewById(R.id.secondButton);
        assertEquals("继续", next.getText().toString());
        AppRobot.click(next);
        openedScreen(PermissionActivity.class);
    }

    // Reached after the update check finds no update, a guest gets the guests' advert, whose
    // picture leads to login on the way to its page; closed, it gives way to the reminder to turn notifications on
    // (off, last reminded more than three days ago), whose button opens the app's settings.
    @Test
    public void guestGetsTheAdvertThenIsRemindedToTurnNotificationsOn() {
        // Notifications are turned off for the app, a state the reminder dialog checks for.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity.needsRefresh = true;
        // The dialog manager is a singleton that may still hold an earlier dialog, so the wait
        // looks for a different instance that is showing.
        HomeAdDialog before = MainDialogManager.getInstance().getMainDialog();
        AppRobot.start(MainActivity.class);
        AppRobot.await(() -> MainDialogManager.getInstance().getMainDialog() != before
                && MainDialogManager.getInstance().getMainDialog().isShowing());
        HomeAdDialog advert = MainDialogManager.getInstance().getMainDialog();
        opened();
        AppRobot.click(advert.findViewById(R.id.advertising_iv));
        // The advert sends a guest to login, passing the advert's page as the event's data.
        LoginEvent then = (LoginEvent) openedScreen(LoginActivity.class).getSerializableExtra("extra_key_class");
        assertEquals("https://coin.app.example/#/stock-invite", then.data);
        // The close icon is waited for, since it does not show at once with the advert.
        AppRobot.await(() -> advert.findViewById(R.id.close_advertising_iv).getVisibility() == View.VISIBLE);
        AppRobot.click(advert.findViewById(R.id.close_advertising_iv));
        AppRobot.await(() -> MainDialogManager.getInstance().getMainDialog() != advert
                && MainDialogManager.getInstance().getMainDialog().isShowing());
        // The dialog that follows is the reminder; its yes button opens the app's details settings
        // page.
        AppRobot.click(MainDialogManager.getInstance().getMainDialog().findViewById(R.id.yes_btn));
        Intent settings = opened().get(0);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    // A user whose friend took their invitation code in the new-year event finds the red packet
    // on the main screen; its button opens the packet's page.
    @Test
    public void inviterFindsTheNewYearRedPacket() throws Exception {
        // A new mobile number each run: 137 followed by the last eight digits of nanoTime, zero
        // padded, so 42 gives 13700000042.
        String inviter = String.format("137%08d", System.nanoTime() % 100000000L);
        // Logging in the new number creates the inviter, whose user id serves as the invitation
        // code.
        String code = String.valueOf(AppPrefs.getUserId(LoginJobsTest.logInBySms(inviter)));
        // A second account, the same number with 136 in place of 137, is logged in and binds the
        // code through the API; blockingFirst waits for the answer.
        LoginJobsTest.logInBySms(inviter.replaceFirst("^137", "136"));
        ApiClient.getTokenService().bindInviteCode(code, AppUtils.generateAppSign()).blockingFirst();
        // Logging back in as the inviter makes the main screen show the packet.
        LoginJobsTest.logInBySms(inviter);
        AppRobot.start(MainActivity.class);
        // The wait also requires the count view, which the assertion below reads.
        AppRobot.await(() -> MainDialogManager.getInstance().getNewYearDialog() != null
                && MainDialogManager.getInstance().getNewYearDialog().isShowing()
                && MainDialogManager.getInstance().getNewYearDialog().findViewById(R.id.red_count_tv) != null);
        HomeAdDialog packet = MainDialogManager.getInstance().getNewYearDialog();
        assertEquals("您有8.00元的红包待领取", ((TextView) packet.findViewById(R.id.red_count_tv)).getText().toString());
        opened();
        AppRobot.click(packet.findViewById(R.id.to_get_btn));
        assertEquals("https://coin.app.example/#/stock-invite", openedScreen(ConcertActivity.class).getStringExtra("extra_key_url"));
    }

    // A stored login the server no longer knows is ended, and the dialog leads to login.
    @Test
    public void refusedSessionEndsTheLoginAndOffersToLogInAgain() {
        // Stores a logged-in user with a token the server refuses.
        AppPrefs.saveUser(app, 99, "x", "x", "expired-token", "", true, AppRobot.SEED_MOBILE, "", 0);
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.await(() -> ShadowDialog.getLatestDialog() instanceof LoginPromptDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The refusal must have cleared the stored login by the time the prompt shows.
        assertFalse(AppPrefs.isLogin(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        opened();
        AppRobot.click(dialog.findViewById(R.id.sure));
        assertNotNull(openedScreen(LoginActivity.class));
        // Going to login leaves the main screen open underneath.
        assertFalse(main.isFinishing());
    }

    // The models' "loginOverdue" broadcast (401: logged in elsewhere) reaches the screen on top only.
    @Test
    public void overdueBroadcastTellsTheTopScreenTheUserWasLoggedInElsewhere() {
        AppRobot.start(MainActivity.class);
        // Forgets earlier dialogs, so the count below covers only what the broadcast causes.
        ShadowDialog.reset();
        app.sendBroadcast(new Intent("loginOverdue").putExtra("code", 401));
        AppRobot.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginPromptDialog && dialog.isShowing());
        // Exactly one prompt is shown, on the screen on top.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("用户已经在其他地方登录，请重新登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        opened();
        AppRobot.click(dialog.findViewById(R.id.sure));
        openedScreen(LoginActivity.class);
    }
}
