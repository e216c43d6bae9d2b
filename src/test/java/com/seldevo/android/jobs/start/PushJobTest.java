/*
 * Checks how push notifications, vendor push extras, logout alarms and screen broadcasts reach the
 * app, under Robolectric with the backend rule's server. Pushes are faked either as the push
 * library's notification-opened broadcast or as a launch extra. The screens they start are read by
 * draining Robolectric's started-activity queue through openedScreens or opened. The alarm test
 * goes through a real login and logout, backgrounds both screens and fires the earliest scheduled
 * alarm twice. The monitor test registers a listener, sends screen broadcasts and idles the main
 * looper so they are delivered.
 */
package com.seldevo.android.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.databinding.DialogNoticeBinding;
import com.seldevo.android.maininterface.ScreenStateMonitor;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.me.SettingActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Section 11 of jobs.md: JPush and vendor pushes routed to screens, coin reminders, the screen-state listener. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains the started intents into oldest-first order, naming each by its class or, for an
     * implicit intent, by its action.
     */
    private List<String> openedScreens() {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            out.add(0, i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return out;
    }

    private Intent opened(Class<?> screen) {
        Intent found = null;
        // Drains the whole queue newest first, so the match kept at the end is the oldest intent
        // for the screen.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(screen.getSimpleName() + " was not opened");
        }
        return found;
    }

    private void notificationOpened(String extra) {
        // The action, the category and package set to the app's package, and the push extras form
        // a notification-opened broadcast; the JSON in the extra picks the screen.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.MSG_ID", "m1");
        app.sendBroadcast(push);
        // Runs the receiver, and anything it posts to the main looper, before the test reads the
        // started screens.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openedWebNotificationOpensThePage() {
        AppRobot.start(MainActivity.class);
        // Clears what starting the main screen opened.
        openedScreens();
        notificationOpened("{\"appAction\":\"openWeb\",\"appActionParam\":{\"url\":\"https:\\\\/\\\\/h5.app.example\\\\/coin\"}}");
        assertEquals("https://h5.app.example/coin", opened(ConcertActivity.class).getStringExtra("extra_key_url"));
    }

    @Test
    public void openedNotificationWithoutAnActionOpensHome() {
        notificationOpened("{\"type\":1}");
        assertEquals(List.of(MainActivity.class.getName()), openedScreens());
    }

    @Test
    public void openedMeNotificationSendsAGuestToLoginOverHome() {
        notificationOpened("{\"appAction\":\"User.index\"}");
        // For a guest, the me action opens home and then login over it.
        assertEquals(List.of(MainActivity.class.getName(), LoginActivity.class.getName()), openedScreens());
    }

    @Test
    public void vendorPushExtraOpensTheVideo() {
        Intent launch = new Intent(app, MainActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"1\",\"n_extras\":{\"appAction\":\"playVideo\",\"appActionParam\":{\"video_id\":7}}}");
        AppRobot.start(MainActivity.class, launch);
        // The default of -1 makes a missing videoId fail the check.
        assertEquals(7, opened(VideoDetailsActivity.class).getIntExtra("videoId", -1));
    }

    // A device logged out in the settings gets the server's coin-decrease plan as the app goes to the
    // background; its days become alarms, and each one notifies once.
    @Test
    public void logoutDeductionAlarmNotifiesOnce() throws Exception {
        // Built through a controller, unlike AppRobot.start, so it can be paused and stopped
        // below.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityLoginBinding form = AppRobot.binding(login.get());
        form.phoneEditText1.setText(AppRobot.SEED_MOBILE);
        form.passwordEditText.setText(AppRobot.SEED_PASSWORD);
        AppRobot.click(form.phoneLayoutRelative);
        AppRobot.await(() -> AppPrefs.isLogin(app));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        AppRobot.click(settings.get().findViewById(R.id.logoutButton));
        AppRobot.click(((DialogNoticeBinding) AppRobot.binding(ShadowDialog.getLatestDialog())).secondButton);
        // Pausing and stopping both screens sends the app to the background, after which the test
        // waits for two scheduled alarms.
        login.pause().stop();
        settings.pause().stop();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AppRobot.await(() -> alarms.getScheduledAlarms().size() == 2);

        ShadowAlarmManager.ScheduledAlarm halve = alarms.getScheduledAlarms().get(0);
        // Keeps the alarm with the earliest trigger time.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.getTriggerAtMs() < halve.getTriggerAtMs()) {
                halve = a;
            }
        }
        // Firing the same alarm twice, idling after each, must still leave a single notification.
        halve.operation.send();
        ShadowLooper.idleMainLooper();
        halve.operation.send();
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("你已多日没登录每日一乐APP，金币将减半，请尽快登录。",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void screenMonitorReportsOnOffAndUnlock() {
        List<String> heard = new ArrayList<>();
        ScreenStateMonitor monitor = new ScreenStateMonitor(app);
        monitor.register(new ScreenStateMonitor.ScreenListener() {
            public void onScreenOn() {
                heard.add("on");
            }

            public void onScreenOff() {
                heard.add("off");
            }

            public void onUserPresent() {
                heard.add("present");
            }
        });
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        monitor.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // The leading on is heard before any broadcast is delivered, so it comes with registering;
        // the off sent after unregister is not heard.
        assertEquals(List.of("on", "off", "on", "present"), heard);
    }
}
