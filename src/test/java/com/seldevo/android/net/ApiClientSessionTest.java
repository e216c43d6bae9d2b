/*
 * Robolectric tests of the app's network layer. Requests from ApiClient's token and device
 * services are subscribed through RxHelper into an Outcome, which records which callback the reply
 * reached. Each test registers its own random mobile; registerAndLogin also logs it in and saves
 * the user and token to AppPrefs. That saved token is what later token-service calls send, as the
 * stale-token test shows. The remaining tests cover QiniuUploader's shared singleton with tokens
 * from the token service, and VideoDetailsModel's delete callback.
 */
package com.seldevo.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldevo.android.App;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.callback2.VideoDetailsCallback;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.LoginInfoEntity;
import com.seldevo.android.entity.Token;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.model.VideoDetailsModel;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.ApiSubscriber;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.QiniuUploader;
import com.seldevo.android.util.ServerApi;

import io.reactivex.Flowable;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens' calls through ApiClient's two services and RxHelper, against the backend stand-in:
 * code 0 reaches onResult, 401 onUnauthorized (logged out), any other code onFailure with its msg;
 * and a published video deleted from its details page (VideoDetailsModel, Video/del).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientSessionTest {
    /**
     * One backend is shared by every test in the class, and fresh mobiles keep their accounts
     * apart.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /**
     * JUnit creates a new instance for each test, so each test gets its own 11-digit number
     * starting 137, between 13710000000 and 13799999998.
     */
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

    /**
     * Runs the main looper and sleeps up to 300 times for 20 ms each, roughly 6 seconds. On
     * timeout it returns an Outcome with a null branch, so callers' assertEquals fail instead of
     * hanging, and reading response then throws a NullPointerException.
     */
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

    private LoginInfoEntity registerAndLogin() throws Exception {
        register("secret1");
        Outcome login = call(ApiClient.getDeviceService().loginWithPassword(mobile, "secret1", AppUtils.generateAppSign()));
        assertEquals("result", login.branch);
        LoginInfoEntity info = (LoginInfoEntity) login.response.data;
        // Stores the user, password and token, so that token-service calls made later in the test
        // send this token.
        AppPrefs.saveUserEntity(App.getContext(), info.getUser(), "secret1", info.getAccess_token(), true);
        return info;
    }

    @Test
    public void passwordLoginGivesTheTokenThatTheTokenServiceThenSends() throws Exception {
        LoginInfoEntity info = registerAndLogin();
        assertFalse(info.getAccess_token().isEmpty());
        assertEquals(mobile, info.getUser().getMobile());

        Outcome check = call(ApiClient.getTokenService().checkToken(info.getAccess_token()));
        // The check is expected to report status 1 for the token just issued.
        assertEquals(1, (int) ((CheckToken) check.response.data).getStatus());
        // getCoinIndex takes no token argument, so reaching onResult shows the saved token was
        // sent.
        assertEquals("result", call(ApiClient.getTokenService().getCoinIndex()).branch);
    }

    @Test
    public void aWrongPasswordFailsWithItsMessageAndAStaleTokenLogsOut() throws Exception {
        register("secret1");
        Outcome login = call(ApiClient.getDeviceService().loginWithPassword(mobile, "secret2", AppUtils.generateAppSign()));
        assertEquals("failure", login.branch);
        // The backend answers a wrong password with code 114, and the reply still carries a
        // non-empty message.
        assertEquals(114, (int) login.response.code());
        assertFalse(login.response.getMsg().isEmpty());

        // Replaces only the saved token, in private mode, with "stale". commit() writes at once,
        // so the next request reads the stale value.
        App.getContext().getSharedPreferences(AppPrefs.USER_PREFS, 0).edit().putString("access_token", "stale").commit();
        Outcome coins = call(ApiClient.getTokenService().getCoinIndex());
        assertEquals("unauthorized", coins.branch);
        assertEquals(ApiSubscriber.CODE_UNAUTHORIZED, (int) coins.response.code());
    }

    /**
     * Returns the uploaded key on success, "failed: " plus the message on failure, or null if
     * nothing arrives within the poll; the callers compare it with the token's key.
     */
    private String uploaded(Token token, File file) throws InterruptedException {
        final String[] key = {null};
        QiniuUploader.getInstance().upload(file.getPath(), token.getKey(), token.getToken(), new QiniuUploader.UploadCallback() {
            public void onSuccess(String uploadedKey) {
                key[0] = uploadedKey;
            }

            public void onFailure(String failureMessage) {
                key[0] = "failed: " + failureMessage;
            }
        });
        for (int i = 0; i < 300 && key[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return key[0];
    }

    // A paused uploader cancels an upload that reports its progress.
    @Test
    public void aPausedUploaderCancelsAnUploadThatReportsProgress() throws Exception {
        registerAndLogin();
        File file = File.createTempFile("clip", ".mp4");
        // A 2048-byte file of zeros; only its upload matters here, not its content.
        Files.write(file.toPath(), new byte[2048]);
        Token video = (Token) call(ApiClient.getTokenService().getVideoToken()).response.data;
        final String[] key = {null};
        QiniuUploader.ProgressListener listener = new QiniuUploader.ProgressListener() {
            public void onProgress(int progress) { }

            public void onSuccess(String uploadedKey) {
                key[0] = uploadedKey;
            }

            public void onFailure(String failureMessage) {
                key[0] = "failed";
            }
        };
        // The singleton is paused before the upload starts. It is resumed in finally, so later
        // tests are not left with a paused uploader even when this one fails.
        QiniuUploader.getInstance().pause();
        try {
            QiniuUploader.getInstance().upload(file.getPath(), video.getKey(), video.getToken(), listener);
            for (int i = 0; i < 300 && key[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            QiniuUploader.getInstance().resume();
        }
        // The upload must end in onFailure; a success or a timeout leaves a different value.
        assertEquals("failed", key[0]);
    }

    // A mobile bound with a password holding spaces, "&" and "=" logs in with that password.
    @Test
    public void aMobileBoundWithAPasswordOfSpacesAndAmpersandsLogsInWithIt() throws Exception {
        registerAndLogin();
        // Swaps the 137 prefix for 136 and keeps the same 8 digits: 13712345678 becomes
        // 13612345678, a number no other test registers.
        String other = "136" + mobile.substring(3);
        String token = AppPrefs.getAccessToken(App.getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", other);
        // The same map is used for both calls, so bindMobile sends the mobile from the first step
        // along with the code and password added here.
        new ServerApi().bindMobileSms(App.getContext(), token, params);
        params.put("sms_code", BackendServerRule.smsCode(other));
        // The space, "&" and "=" must reach the server intact in both bindMobile and the login
        // below, which fails if either call sends them unencoded in a form or query.
        params.put("password", "my pass&word=1");
        new ServerApi().bindMobile(App.getContext(), token, params);
        assertEquals("result", call(ApiClient.getDeviceService().loginWithPassword(other, "my pass&word=1",
                AppUtils.generateAppSign())).branch);
    }

    @Test
    public void aPublishedVideoDeletedFromItsDetailsPageLeavesTheOwnersWorks() throws Exception {
        LoginInfoEntity me = registerAndLogin();
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[2048]);
        Token video = (Token) call(ApiClient.getTokenService().getVideoToken()).response.data;
        Token cover = (Token) call(ApiClient.getTokenService().getCoverToken()).response.data;
        assertEquals(video.getKey(), uploaded(video, file));
        assertEquals(cover.getKey(), uploaded(cover, file));
        assertEquals("result", call(ApiClient.getTokenService().releaseVideo("clip " + mobile, video.getKey(), 0, "", "",
                "[]", cover.getKey(), "", null)).branch);
        UserDetailInfo works = (UserDetailInfo) call(ApiClient.getTokenService().getUserVideos(me.getUser().getUser_id(), null)).response.data;
        // The account is fresh, so its first work is the video just released.
        Integer published = works.getVideo_list().get(0).getVideo_id();

        final boolean[] finished = {false};
        // Only onVideoDeleted sets the flag, so a failure or error callback leaves it false and
        // the assertTrue after the poll fails.
        new VideoDetailsModel(App.getContext(), new VideoDetailsCallback() {
            public void onNotInterested() { }
            public void onSuccess(VideoDetails videoDetails) { }
            public void onLikeChanged(boolean statusResult, Integer total, int operate) { }
            public void onStatusChanged(int operate, Integer result) { }
            public void onFailure(int operate, String message) { }
            public void onError(int operate, String message) { }
            public void onVideoDeleted() {
                finished[0] = true;
            }
        }).deleteVideo(published);
        for (int i = 0; i < 300 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(finished[0]);
        works = (UserDetailInfo) call(ApiClient.getTokenService().getUserVideos(me.getUser().getUser_id(), null)).response.data;
        // An empty list means the delete reached the backend and not just the local screen state.
        assertTrue(works.getVideo_list().isEmpty());
    }
}
