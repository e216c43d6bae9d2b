/*
 * Subscribes to RxBus once for LoginEvent and once for String, posts a LoginEvent from a separate
 * thread, then drains the main looper so queued deliveries run. The event is expected once, as the
 * same instance, on the main looper's thread, and never at the String subscriber. After the login
 * subscription is disposed, a further LoginEvent is dropped while a String post still arrives.
 * Subscriptions are made through getInstance and posts through getDefault, and the reverse, so the
 * test expects both to reach one bus.
 */
package com.seldevo.android.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldevo.android.rx.event.LoginEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events reach the subscribers of their type on the main thread, as MainActivity's handlers expect. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void loginEventPostedOffTheMainThreadReachesOnlyItsTypeOnTheMainThread() throws Exception {
        final List<Object> logins = new ArrayList<>();
        final List<Object> texts = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        Disposable login = RxBus.getInstance().subscribe(LoginEvent.class, new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent event) {
                logins.add(event);
                // Records the delivering thread so it can be compared with the main looper's
                // thread after the looper has run.
                threads.add(Thread.currentThread());
            }
        });
        Disposable text = RxBus.getDefault().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) {
                texts.add(event);
            }
        });
        final LoginEvent event = new LoginEvent();
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(event);
            }
        });
        poster.start();
        // join makes sure the post has happened before the looper is drained; idle() then delivers
        // whatever the bus queued for the main thread.
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, logins.size());
        assertSame(event, logins.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertTrue(texts.isEmpty());

        // With the login subscription disposed, the count must stay at 1 while the String post
        // raises the text subscriber's count to 1.
        login.dispose();
        RxBus.getInstance().post(new LoginEvent());
        RxBus.getInstance().post("logout_success");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logins.size());
        assertEquals(1, texts.size());
        text.dispose();
    }
}
