/*
 * Robolectric tests of the Me tab's message badges and the like-message list, run against the
 * backend that BackendServerRule starts. Setup for the like tests happens partly over raw HTTP:
 * post() logs the seed user and a second account in directly, and the second account likes the
 * seed user's first video. After that, likeBadge() drives the app itself, opening MainActivity,
 * reaching the Me page and waiting for the like badge's dot. likeList() clicks that badge, starts
 * the activity it launched and forces layout passes until a real message row exists. The static
 * likedVideo carries the liked id from that setup to the assertion on the video-details intent.
 */
package com.seldevo.android.jobs.web;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityMessageTypeBinding;
import com.seldevo.android.databinding.ActivityNewMainBinding;
import com.seldevo.android.databinding.FragmentMemberBinding;
import com.seldevo.android.databinding.ItemSystemMessageBinding;
import com.seldevo.android.databinding.MessageRedPointBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.message.MessageTypeActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.view.widget.MessageRedPointView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Section 8: the Me tab's message badges, a list of one kind of message, and what an item opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Started once for the whole class and shared by every test, which reach it both through the
     * app's own ApiClient and through post().
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /**
     * post() appends the path straight onto this base, which already ends in a slash, so paths are
     * written without a leading one, e.g. "Video/like".
     */
    private static final String API = "https://api.backend.example/v1/";
    /**
     * Written by anotherUserLikesAVideo and read later in the same test to check the videoId
     * extra, so that helper must run before the check.
     */
    private static int likedVideo;

    /**
     * The fields are alternating name/value pairs: ("video_id", "5", "op", "1") becomes two form
     * fields, and an odd count throws ArrayIndexOutOfBoundsException at fields[i + 1].
     */
    private static JsonObject post(String token, String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The same fixed device, version, origin and channel headers go with every call, logged in
        // or not.
        Request.Builder request = new Request.Builder().url(API + path).post(form.build()).header("deviceid", "test-device")
                .header("app-version", "1.0").header("From", "app").header("channel", "test");
        // Login calls pass null here and so go out without an Authorization header.
        if (token != null) {
            request.header("Authorization", token);
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
        // The HTTP status is not checked: the body is parsed as JSON and callers read its "code"
        // field. A body that is not a JSON object makes getAsJsonObject throw, and
        // try-with-resources closes the response either way.
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Returns data.access_token from a password login; if the reply has no "data" object, the
     * chained calls throw a NullPointerException instead of returning.
     */
    private static String token(String mobile) throws Exception {
        return post(null, "UserAccount/loginByPwd", "mobile", mobile, "password", AppRobot.SEED_PASSWORD, "cs", "x")
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Another user likes a video of the seed user, who gets an unread like message. */
    private static void anotherUserLikesAVideo() throws Exception {
        // Uses the first entry of the seed user's video list, so the seed data must give that user
        // at least one video.
        likedVideo = post(token(AppRobot.SEED_MOBILE), "User/VideoList").getAsJsonObject("data")
                .getAsJsonArray("video_list").get(0).getAsJsonObject().get("video_id").getAsInt();
        String other = token("13800000002");
        // This first call's reply is ignored; only the following call, with op "1", has to return
        // code 0, whatever state earlier tests left behind.
        post(other, "Video/like", "video_id", String.valueOf(likedVideo), "op", "0");
        assertEquals(0, post(other, "Video/like", "video_id", String.valueOf(likedVideo), "op", "1").get("code").getAsInt());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The Me tab of the main screen, opened from its tab, once its like badge is up. */
    private static MessageRedPointView likeBadge() throws Exception {
        // The like is created before MainActivity starts, so the badge the screen fetches already
        // counts it.
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        anotherUserLikesAVideo();
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.click(main.findViewById(R.id.tabLayout2));
        ActivityNewMainBinding pager = AppRobot.binding(main);
        AppRobot.slide(pager.viewPager);
        // Reads the private fields meFragment and likeView by name; renaming either in the app
        // breaks this helper at run time rather than at compile time.
        MessageRedPointView like = field(field(main, "meFragment"), "likeView");
        MessageRedPointBinding badge = AppRobot.binding(like);
        // Polls until the badge's dot turns visible, which also means the unread count has come
        // back from the backend.
        AppRobot.await(() -> badge.tvRedPoint.getVisibility() == View.VISIBLE);
        return like;
    }

    /** The like messages, opened from the Me tab's like badge. */
    private static MessageTypeActivity likeList() throws Exception {
        AppRobot.click(likeBadge());
        // Waits until the click has queued an activity start; startNext then creates that
        // activity, and the cast fails if anything other than MessageTypeActivity was queued.
        AppRobot.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MessageTypeActivity list = (MessageTypeActivity) AppRobot.startNext();
        RecyclerView rows = AppRobot.<ActivityMessageTypeBinding>binding(list).recyclerView;
        // laid out until its first row is a message (the list's footer alone counts as an item)
        AppRobot.await(() -> {
            // The RecyclerView is measured and laid out by hand at 480×800 on every poll, because
            // findViewByPosition only returns views the layout manager has actually bound.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            View first = firstRow(list);
            // Only a message row has a videoImage view, so this check skips the case where the
            // footer alone sits at position 0.
            return first != null && first.findViewById(R.id.videoImage) != null;
        });
        return list;
    }

    /**
     * Returns null while position 0 has not been laid out.
     */
    private static View firstRow(MessageTypeActivity list) {
        return AppRobot.<ActivityMessageTypeBinding>binding(list).recyclerView.getLayoutManager().findViewByPosition(0);
    }

    /** An unread like lights the like badge of the Me tab. */
    @Test
    public void anUnreadLikeLightsTheLikeBadge() throws Exception {
        MessageRedPointView like = likeBadge();
        // The badge's type label must read the like label, which shows that this is the like badge
        // and not another one.
        assertEquals("点赞", ((TextView) like.findViewById(R.id.tv_message_type)).getText().toString());
    }

    /** A new user's welcome notice lights the ✉ dot and the Me tab's; once the notices are read, back on the Me tab both are gone. */
    @Test
    public void readNoticesClearTheNoticeAndTabDots() throws Exception {
        // nextInt(89999999) gives 0 to 89999998, so the suffix is always 8 digits, from 10000000
        // to 99999998: 0 gives 13710000000. The result is a fresh 11-digit number that has not
        // been registered yet.
        String mobile = "137" + (10000000 + new Random().nextInt(89999999));
        // blockingFirst makes both steps finish before login; the verification code comes from
        // BackendServerRule.smsCode for this number.
        ApiClient.getTokenService().sendVerifyCode(mobile).blockingFirst();
        ApiClient.getTokenService().register(mobile, AppRobot.SEED_PASSWORD, BackendServerRule.smsCode(mobile), "test").blockingFirst();
        AppRobot.logIn(mobile, AppRobot.SEED_PASSWORD);
        // An ActivityController is kept instead of AppRobot.start so the test can stop the main
        // screen while the notice list is open and restart it afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ActivityNewMainBinding screen = AppRobot.binding(main);
        View tabDot = screen.tabView.findViewById(R.id.redPoint2);
        AppRobot.await(() -> tabDot.getVisibility() == View.VISIBLE);
        AppRobot.click(main.findViewById(R.id.tabLayout2));
        AppRobot.slide(screen.viewPager);
        FragmentMemberBinding me = AppRobot.binding(field(main, "meFragment"));
        AppRobot.await(() -> me.tvRedPoint.getVisibility() == View.VISIBLE);
        AppRobot.click(me.iconLeft);
        AppRobot.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The main screen is paused and stopped before the list starts, as when another activity
        // covers it; restart().resume() below then acts as the return.
        controller.pause().stop();
        MessageTypeActivity notices = (MessageTypeActivity) AppRobot.startNext();
        AppRobot.await(() -> {
            // getBinding returns null for a row that was not inflated through data binding, so a
            // null binding and a missing row both keep the poll going.
            ItemSystemMessageBinding first = firstRow(notices) == null ? null : DataBindingUtil.getBinding(firstRow(notices));
            return first != null && first.title.getText().toString().startsWith("欢迎");
        });
        AppRobot.click(AppRobot.<ActivityMessageTypeBinding>binding(notices).headBinding.backIcon);
        controller.restart().resume();
        // The Me page's dot must go before the tab's dot is checked.
        AppRobot.await(() -> me.tvRedPoint.getVisibility() == View.GONE);
        // the app's init, asked again on the return, tells whether anything is unread
        AppRobot.settle(1000);
        // After the one-second settle the tab dot is checked once, not polled, so it must already
        // be gone.
        assertEquals(View.GONE, tabDot.getVisibility());
    }

    /** The like badge opens the likes, newest first, with who liked. */
    @Test
    public void theLikeBadgeListsWhoLiked() throws Exception {
        View row = firstRow(likeList());
        // The newest like, which was just made, sits at position 0, so the name is that of account
        // 13800000002.
        assertEquals("小红", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("赞了我的视频", ((TextView) row.findViewById(R.id.type)).getText().toString());
    }

    /** A like's video opens its details, the liker's avatar their profile. */
    @Test
    public void aMessageOpensItsVideoAndItsSender() throws Exception {
        View row = firstRow(likeList());
        // getNextStartedActivity removes the intent it returns, so the avatar click below is
        // checked against its own intent and not against this one.
        AppRobot.click(row.findViewById(R.id.videoImage));
        Intent details = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The 0 default would only match if likedVideo were also 0.
        assertEquals(likedVideo, details.getIntExtra("videoId", 0));
        AppRobot.click(row.findViewById(R.id.avatar));
        assertEquals(UserDetailActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
