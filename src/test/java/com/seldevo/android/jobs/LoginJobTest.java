package com.seldevo.android.jobs;

import static org.junit.Assert.assertEquals;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.ui.me.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone and password log the user in and keep the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    @Test
    public void passwordLoginKeepsTheUser() {
        // logIn already waits until AppPrefs reports a login, so the stored mobile can be read at
        // once.
        LoginActivity login = AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        assertEquals(AppRobot.SEED_MOBILE, AppPrefs.getMobile(login));
    }
}
