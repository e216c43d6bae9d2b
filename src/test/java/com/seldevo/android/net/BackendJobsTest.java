package com.seldevo.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.seldevo.android.BackendServerRule;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account and publishing jobs against the backend stand-in, sent to the hosts the app names with its
 * headers, as net.ApiClient sends them (OkHttp, Retrofit's form fields); the Apache client's calls go to its
 * host the same way until that client runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private static final String RETROFIT_BASE = "https://api.backend.example/v1/";
    private static final String APACHE_BASE = "https://api.service.example/v1";
    private final OkHttpClient okHttp = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
    private final String mobile = "139" + (10000000 + new Random().nextInt(89999999));

    /** Token service when a token is given, device service (no Authorization) when it is null. */
    private JsonObject retrofit(String token, String path, String... fields) throws Exception {
        return call(RETROFIT_BASE + path, token, fields);
    }

    private JsonObject call(String url, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build())
                .header("deviceid", "test-device").header("app-version", token == null ? "1" : "1.0")
                .header("From", "app").header("channel", "test");
        if (token != null) {
            request.header("Authorization", token);
        }
        try (okhttp3.Response response = okHttp.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The login answer's data: access_token and user. */
    private JsonObject registerAndLogin(String mobile) throws Exception {
        assertEquals(0, retrofit(null, "UserAccount/registerSms", "mobile", mobile).get("code").getAsInt());
        JsonObject registered = retrofit(null, "UserAccount/register", "mobile", mobile, "password", "secret1",
                "sms_code", BackendServerRule.smsCode(mobile), "f", "test");
        assertEquals(0, registered.get("code").getAsInt());
        JsonObject login = retrofit(null, "UserAccount/loginByPwd", "mobile", mobile, "password", "secret1", "cs", "x");
        assertEquals(0, login.get("code").getAsInt());
        return login.getAsJsonObject("data");
    }

    private String registerAndLogin() throws Exception {
        return registerAndLogin(mobile).get("access_token").getAsString();
    }

    @Test
    public void registeredUserLogsInAndSeesTheirProfile() throws Exception {
        String token = registerAndLogin();
        JsonObject me = retrofit(token, "Index/userDetail");
        assertEquals(0, me.get("code").getAsInt());
        JsonObject detail = me.getAsJsonObject("data").getAsJsonObject("detail");
        assertEquals(mobile, detail.get("user_name").getAsString());
        assertTrue(detail.get("nickname").getAsString().endsWith(mobile.substring(7)));
        assertEquals(1, retrofit(null, "Util/checkToken", "access_token", token).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void wrongPasswordCodeOrTokenIsRefusedWithTheAppsCodes() throws Exception {
        retrofit(null, "UserAccount/registerSms", "mobile", mobile);
        String code = BackendServerRule.smsCode(mobile);
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals(112, retrofit(null, "UserAccount/register", "mobile", mobile, "password", "secret1",
                "sms_code", wrong, "f", "test").get("code").getAsInt());
        assertEquals(0, retrofit(null, "UserAccount/register", "mobile", mobile, "password", "secret1",
                "sms_code", code, "f", "test").get("code").getAsInt());
        assertEquals(111, retrofit(null, "UserAccount/registerSms", "mobile", mobile).get("code").getAsInt());
        assertEquals(114, retrofit(null, "UserAccount/loginByPwd", "mobile", mobile, "password", "secret2", "cs", "x")
                .get("code").getAsInt());
        assertEquals(401, retrofit("not-a-token", "Coin/index").get("code").getAsInt());
        assertEquals(0, retrofit("not-a-token", "Index/hot").get("code").getAsInt());
    }

    @Test
    public void videoUploadedThroughQiniuIsPublishedIntoTheFeeds() throws Exception {
        String token = registerAndLogin();
        JsonObject videoToken = retrofit(token, "Video/uploadToken").getAsJsonObject("data");
        JsonObject coverToken = retrofit(token, "Video/coverImgUploadToken").getAsJsonObject("data");
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[2048]);
        UploadManager uploads = new UploadManager(new Configuration.Builder().zone(FixedZone.zone0).useHttps(true).build());
        for (JsonObject t : new JsonObject[]{videoToken, coverToken}) {
            AtomicReference<String> done = new AtomicReference<>();
            uploads.put(file, t.get("key").getAsString(), t.get("token").getAsString(),
                    (key, info, response) -> done.set(info.isOK() ? key : String.valueOf(info)), null);
            for (int i = 0; i < 300 && done.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(t.get("key").getAsString(), done.get());
        }
        String title = "clip " + mobile;
        assertEquals(0, retrofit(token, "Video/upload", "title", title, "key", videoToken.get("key").getAsString(),
                "direction", "0", "location", "", "subject_ids", "", "subject_list", "[]",
                "cover_img", coverToken.get("key").getAsString(), "at_user_ids", "").get("code").getAsInt());
        assertTrue(titles(retrofit(token, "Index/userVideoList", "next_video_id", "0")).contains(title));
        assertTrue(titles(retrofit(null, "Index/recommend", "last_time", "0")).contains(title));
        JsonObject video = retrofit(null, "Index/recommend").getAsJsonObject("data").getAsJsonArray("video_list")
                .get(titles(retrofit(null, "Index/recommend")).indexOf(title)).getAsJsonObject();
        String url = video.getAsJsonArray("private_video_down_url_list").get(0).getAsString();
        try (okhttp3.Response response = okHttp.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(2048, response.body().bytes().length);
        }
    }

    @Test
    public void followAndCommentShowOnBothSides() throws Exception {
        String fan = registerAndLogin();
        JsonObject star = registerAndLogin("138" + mobile.substring(3));
        String starId = star.getAsJsonObject("user").get("user_id").getAsString();
        assertEquals(0, retrofit(fan, "User/follow", "user_id", starId, "op", "1").get("code").getAsInt());
        assertEquals(119, retrofit(fan, "User/follow", "user_id", starId, "op", "1").get("code").getAsInt());
        assertEquals(starId, retrofit(fan, "User/followList", "page_size", "20").getAsJsonObject("data")
                .getAsJsonArray("follow_list").get(0).getAsJsonObject().get("user_id").getAsString());
        JsonArray fans = retrofit(star.get("access_token").getAsString(), "User/fansList", "page_size", "20")
                .getAsJsonObject("data").getAsJsonArray("fans_list");
        assertEquals(1, fans.size());
        assertTrue(fans.get(0).getAsJsonObject().get("nickname").getAsString().endsWith(mobile.substring(7)));

        // util.ServerApi sends comments through the Apache client's host with the token
        String videoId = retrofit(null, "Index/recommend").getAsJsonObject("data").getAsJsonArray("video_list").get(0)
                .getAsJsonObject().get("video_id").getAsString();
        assertEquals(117, call(APACHE_BASE + "/Video/comment", fan, "video_id", videoId, "video_comment", " ")
                .get("code").getAsInt());
        assertEquals(0, call(APACHE_BASE + "/Video/comment", fan, "video_id", videoId, "video_comment", "nice " + mobile)
                .get("code").getAsInt());
        JsonObject comment = call(APACHE_BASE + "/Index/comments", null, "video_id", videoId, "user_id", "0")
                .getAsJsonObject("data").getAsJsonArray("comment_list").get(0).getAsJsonObject();
        assertEquals("nice " + mobile, comment.get("comment").getAsString());
    }

    private static List<String> titles(JsonObject page) {
        List<String> titles = new ArrayList<>();
        JsonArray list = page.getAsJsonObject("data").getAsJsonArray("video_list");
        for (JsonElement e : list) {
            titles.add(e.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }
}
