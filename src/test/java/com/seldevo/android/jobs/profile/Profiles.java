package com.seldevo.android.jobs.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * What the profile tests share: a new account for each test that changes one (so that no other test
 * sees its edits), found texts and clicks on them, and a screen's private field.
 */
final class Profiles {
    private static final Random RANDOM = new Random();

    private Profiles() {
    }

    static String newMobile() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Opens an account for a new mobile by logging in with an SMS code on the login screen. */
    static LoginActivity signUp(String mobile) {
        LoginActivity login = AppRobot.start(LoginActivity.class);
        ActivityLoginBinding b = AppRobot.binding(login);
        login.toMessageLogin(null);
        b.phoneEditText2.setText(mobile);
        String old = code(mobile);
        login.getCode(null);
        AppRobot.await(() -> code(mobile) != null && !code(mobile).equals(old));
        b.messageEditText.setText(code(mobile));
        login.loginByCode(null);
        AppRobot.await(() -> mobile.equals(AppPrefs.getMobile(login)) && AppPrefs.isLogin(login));
        return login;
    }

    static String code(String mobile) {
        try {
            return BackendServerRule.smsCode(mobile);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The shown TextView under root whose text is text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the app's last message (its toast or its status dialog) shows text. */
    static boolean says(String text) {
        return ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), text) != null
                || ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    static void clickText(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppRobot.click(target);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }
}
