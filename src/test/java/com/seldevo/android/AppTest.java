/*
 * Checks App.checkLogin against a saved session and a re-entrant listener. A subscriber to String
 * events on RxBus calls checkLogin again from inside its handler. The test expects the token
 * cleared, the user id back to -1 and exactly one "logout_success" event.
 */
package com.seldevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.AppPrefs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application's session: a stored login that is ended once, even when a listener asks again. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void checkLoginEndsAStoredLoginOnce() {
        App app = App.getInstance();
        // Stores a login with a non-empty token, so checkLogin has a session to end.
        AppPrefs.saveUser(app, 7, "name", "nick", "token", "", true, "13800000000", "pw", 0);
        final List<String> events = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) {
                events.add(event);
                // BaseActivity answers "logout_success" with checkLogin again.
                App.getInstance().checkLogin();
            }
        });

        app.checkLogin();
        // Runs whatever was posted to the main looper, so bus delivery finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPrefs.isLogin(app));
        assertEquals("", AppPrefs.getAccessToken(app));
        assertEquals(Integer.valueOf(-1), AppPrefs.getUserId(app));
        assertEquals("[logout_success]", events.toString());
        // The bus is a shared singleton, so disposing keeps this subscriber out of later tests.
        subscription.dispose();
    }
}
