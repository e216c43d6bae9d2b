package com.seldevo.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldevo.android.App;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.LoginInfoEntity;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.ApiSubscriber;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;

import io.reactivex.Flowable;

import java.util.Random;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens' calls through ApiClient's two services and RxHelper, against the backend stand-in:
 * code 0 reaches onResult, 401 onUnauthorized (logged out), any other code onFailure with its msg.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientSessionTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private final String mobile = "137" + (10000000 + new Random().nextInt(89999999));

    /** The callback a screen passes, recording which branch the reply took. */
    static class Outcome implements UnauthorizedListener<Response<?>> {
        String branch;
        Response<?> response;

        @Override
        public void onResult(Response<?> result) {
            branch = "result";
            response = result;
        }

        @Override
        public void onFailure(Response failure) {
            branch = "failure";
            response = failure;
        }

        @Override
        public void onUnauthorized(Response unauthorized) {
            branch = "unauthorized";
            response = unauthorized;
        }
    }

    private static Outcome call(Flowable<? extends Response<?>> request) throws InterruptedException {
        Outcome outcome = new Outcome();
        RxHelper.subscribe(request, outcome);
        for (int i = 0; i < 300 && outcome.branch == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return outcome;
    }

    private void register(String password) throws Exception {
        assertEquals("result", call(ApiClient.getTokenService().sendVerifyCode(mobile)).branch);
        assertEquals("result", call(ApiClient.getTokenService().register(mobile, password,
                BackendServerRule.smsCode(mobile), "test")).branch);
    }

    @Test
    public void passwordLoginGivesTheTokenThatTheTokenServiceThenSends() throws Exception {
        register("secret1");
        Outcome login = call(ApiClient.getDeviceService().loginWithPassword(mobile, "secret1", AppUtils.generateAppSign()));
        assertEquals("result", login.branch);
        LoginInfoEntity info = (LoginInfoEntity) login.response.data;
        assertFalse(info.getAccess_token().isEmpty());
        assertEquals(mobile, info.getUser().getMobile());
        AppPrefs.saveUserEntity(App.getContext(), info.getUser(), "secret1", info.getAccess_token(), true);

        Outcome check = call(ApiClient.getTokenService().checkToken(info.getAccess_token()));
        assertEquals(1, (int) ((CheckToken) check.response.data).getStatus());
        assertEquals("result", call(ApiClient.getTokenService().getCoinIndex()).branch);
    }

    @Test
    public void aWrongPasswordFailsWithItsMessageAndAStaleTokenLogsOut() throws Exception {
        register("secret1");
        Outcome login = call(ApiClient.getDeviceService().loginWithPassword(mobile, "secret2", AppUtils.generateAppSign()));
        assertEquals("failure", login.branch);
        assertEquals(114, (int) login.response.code());
        assertFalse(login.response.getMsg().isEmpty());

        App.getContext().getSharedPreferences(AppPrefs.USER_PREFS, 0).edit().putString("access_token", "stale").commit();
        Outcome coins = call(ApiClient.getTokenService().getCoinIndex());
        assertEquals("unauthorized", coins.branch);
        assertEquals(ApiSubscriber.CODE_UNAUTHORIZED, (int) coins.response.code());
    }
}
