package com.seldevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: waiting for the app's work on its background threads and the main
 * looper, starting its screens, and logging in through the login screen as a user does.
 * The backend stand-in must run (BackendServerRule); its seed users are 13800000001 to
 * 13800000003 with the password 123456.
 */
public final class AppRobot {
    public static final String SEED_MOBILE = "13800000001";
    public static final String SEED_PASSWORD = "123456";
    /** The smallest side, in px, of a view that a finger can tap. */
    private static final int MIN_TAP = 10;

    private AppRobot() {
    }

    /**
     * Runs the main looper until done holds, for at most 15 s; fails past that. The looper's clock
     * moves on with the real one, so the app's delayed messages come due.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 15 s");
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps each of the app's worker threads busy until the returned latch is counted down. */
    public static CountDownLatch holdWorkers() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) CommonUtils.getThreadPool();
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            pool.execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        return busy;
    }

    /** Lets the app's pending work run for a while (requests, posted messages). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the app asked to open last, started as the system would. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was opened");
        }
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity screen, int editId, String text) {
        EditText edit = screen.findViewById(editId);
        edit.setText(text);
    }

    /** Taps a view as a user does: it must be shown, of a size a finger can hit, and inside its window. */
    public static void click(View view) {
        reach(view);
        // a check box or radio button toggles on a click without a click listener of its own
        if (!view.performClick() && !(view instanceof Checkable)) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Brings a view into sight, as a user scrolls to it, and fails unless a finger can reach it: it must
     * be shown, of a size a finger can hit, and inside its window.
     */
    public static void reach(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        if (!view.isShown()) {
            throw new AssertionError("a user can't tap " + view + ": it is not shown");
        } else if (!view.getGlobalVisibleRect(seen) || seen.width() < MIN_TAP || seen.height() < MIN_TAP) {
            throw new AssertionError("a user can't tap " + view + ": " + (seen.isEmpty() ? "no part" : "only " + seen.toShortString())
                    + " of its " + view.getWidth() + "x" + view.getHeight() + " px lies in its window");
        }
    }

    /** The word a user reads on or under a control that is only art: the text shown beside it in its box. */
    public static String word(View control) {
        reach(control);
        ViewGroup box = (ViewGroup) control.getParent();
        Rect seen = new Rect();
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() >= MIN_TAP && seen.height() >= MIN_TAP) {
                return ((TextView) v).getText().toString();
            }
        }
        throw new AssertionError("no word shows with " + control);
    }

    /** Lets a pager finish its slide to the current page: the host draws no frames, so each wait steps it as a frame does. */
    public static void slide(ViewPager pager) {
        await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth() * pager.getCurrentItem();
        });
    }

    /** Logs in with the phone and password form of the login screen; returns that screen. */
    public static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding binding = binding(login);
        binding.phoneEditText1.setText(mobile);
        binding.passwordEditText.setText(password);
        click(binding.phoneLayoutRelative);
        await(() -> AppPrefs.isLogin(login));
        return login;
    }

    /** The data binding a screen keeps in its field "binding". */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("binding");
                f.setAccessible(true);
                return (B) f.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no binding field in " + screen.getClass());
    }
}
