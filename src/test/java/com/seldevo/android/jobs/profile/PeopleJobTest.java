/*
 * Robolectric tests for the Me tab and for relations between users: own videos, another user's
 * profile, follows, fans and the blacklist. Each test creates its own users with Profiles.signUp,
 * which also logs the app in as that user. Tests that need two accounts therefore sign the other
 * user up first and then the user under test, or sign up again with the first mobile to switch
 * back. The results are checked on screen and on the server, where following() and blacklist()
 * list the logged-in user's follows and blocked users.
 */
package com.seldevo.android.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityNewMainBinding;
import com.seldevo.android.databinding.FragmentMemberBinding;
import com.seldevo.android.entity.BlackListUser;
import com.seldevo.android.entity.FollowEntity;
import com.seldevo.android.entity.TransmitEntity;
import com.seldevo.android.entity.UserVideoEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.BlackListActivity;
import com.seldevo.android.ui.me.MemberFragment;
import com.seldevo.android.ui.me.MyAttentionActivity;
import com.seldevo.android.ui.me.MyFansActivity;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.view.loadmore.RefreshListManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The Me tab and people: the Me header, one's own videos, another user's profile, blocking, follows, fans and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest {
    /**
     * A single backend, started once, serves every test of the class.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** Signs a new user up and returns the id; the app is then logged in as that user. */
    private static int newUser(String mobile) {
        // Returns the id of the account just signed up, read from the value signUp returns.
        return AppPrefs.getUserId(Profiles.signUp(mobile));
    }

    /**
     * Opens the Me tab by clicking tabLayout2 and sliding the pager, then takes the fragment from
     * MainActivity's private meFragment field.
     */
    private static MemberFragment meTab() {
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.click(main.findViewById(R.id.tabLayout2));
        ActivityNewMainBinding b = AppRobot.binding(main);
        AppRobot.slide(b.viewPager);
        return Profiles.field(main, "meFragment");
    }

    @Test
    public void meTabShowsTheLoggedInUser() {
        String mobile = Profiles.newMobile();
        newUser(mobile);
        MemberFragment me = meTab();
        // A new account's default nickname is 用户 followed by the mobile from index 7 on; for an
        // 11-digit number that is its last four digits.
        String nickname = "用户" + mobile.substring(7);
        AppRobot.await(() -> Profiles.find(me.getView(), nickname) != null);
        // A user without a signature sees this placeholder text in the header.
        assertNotNull(Profiles.find(me.getView(), "您还没有设置签名哦..."));
    }

    // 零钱提现 opens the withdrawal page, whose title bar offers 提现记录
    @Test
    public void cashOpensTheWithdrawPageAndItsRecord() {
        newUser(Profiles.newMobile());
        MemberFragment me = meTab();
        Profiles.clickText(me.getView(), "零钱提现");
        // startNext launches the activity that the click asked for and returns it.
        Activity withdraw = AppRobot.startNext();
        assertEquals("https://coin.example/#/stock-withdraw", withdraw.getIntent().getStringExtra("extra_key_url"));
        AppRobot.settle(1000); // ClickThrottle: a tap within a second of the last one does nothing
        Profiles.clickText(withdraw.getWindow().getDecorView(), "提现记录");
        // The record page is taken from the application's queue of started intents; only the end
        // of its URL is compared.
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConcertActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("extra_key_url").endsWith("#/stock-withdraw-record"));
    }

    @Test
    public void ownVideoOpensInDetailsAndIsDeletedFromTheMeTabByLongPress() {
        // The user signed up here is the one logged in for the rest of the test, so the released
        // video is that user's own.
        int id = newUser(Profiles.newMobile());
        // A video of the user's own (any stored file will do as its key)
        ApiClient.getTokenService().releaseVideo("我的作品", "head/" + id + ".png", 1, "", "", "", "cover/seed0.png",
                "", null).blockingFirst();
        MemberFragment me = meTab();
        FragmentMemberBinding b = AppRobot.binding(me);
        // videoAdapter is private; it is read by reflection to wait until the server's one video
        // is in the grid.
        RefreshListManager<UserVideoEntity> grid = Profiles.field(me, "videoAdapter");
        AppRobot.await(() -> grid.getItems().size() == 1);
        // the grid's first cell (after the header), scrolled to as a user does
        b.recyclerView.scrollToPosition(1);
        // scrollToPosition only asks for a layout, so the holder for position 1 is awaited before
        // it is used.
        AppRobot.await(() -> b.recyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder cell = b.recyclerView.findViewHolderForAdapterPosition(1);
        // a work the server shows (status 2) opens in details with the grid's works to page through
        AppRobot.click(cell.itemView);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details receive the grid's works in the transmit extra; here there is exactly one.
        assertEquals(1, ((TransmitEntity) details.getSerializableExtra("transmit")).getVideos().size());
        // performLongClick returns true only if a long-click listener handled the press, which
        // opens the delete dialog.
        assertTrue(cell.itemView.performLongClick());
        // Confirming the dialog deletes the work: the grid empties and the server lists no videos
        // for the user.
        Profiles.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppRobot.await(() -> grid.getItems().isEmpty());
        assertTrue(ApiClient.getTokenService().getUserDetail(null).blockingFirst().data.getVideo_list().isEmpty());
    }

    @Test
    public void followFromAnotherUsersProfile() {
        // The other user is signed up first, so the app ends up logged in as the second account,
        // which does the following.
        int other = newUser(Profiles.newMobile());
        newUser(Profiles.newMobile());
        UserDetailActivity profile = AppRobot.start(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", other));
        // the other user has no videos: the list is hidden and the header above it shows the button
        View follow = Profiles.field(profile, "bottomFocusOn");
        // The follow button is enabled only once the profile has loaded.
        AppRobot.await(follow::isEnabled);
        AppRobot.click(follow);
        // following() lists the logged-in user's follows, so the one entry must be the profile's
        // owner.
        AppRobot.await(() -> following().size() == 1);
        assertEquals(other, (int) following().get(0).getUser_id());
    }

    @Test
    public void blockAnotherUserFromTheProfileMenu() {
        int other = newUser(Profiles.newMobile());
        newUser(Profiles.newMobile());
        UserDetailActivity profile = AppRobot.start(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", other));
        // The report menu is opened only after blacklistState is set, which happens once the
        // profile knows whether the owner is blocked.
        AppRobot.await(() -> Profiles.field(profile, "blacklistState") != null);
        AppRobot.click(profile.findViewById(R.id.report));
        Profiles.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        AppRobot.await(() -> blacklist().size() == 1);
        assertEquals(other, (int) blacklist().get(0).getBlack_user_id());
        // After blocking, the menu offers 解除黑名单 instead.
        AppRobot.await(() -> Profiles.find(profile.getWindow().getDecorView(), "解除黑名单") != null);
    }

    /** A mutual follow shows as followed in 我的关注, and a tap unfollows it. */
    @Test
    public void unfollowFromMyFollows() {
        String mobile = Profiles.newMobile();
        int me = newUser(mobile);
        String otherMobile = Profiles.newMobile();
        int other = newUser(otherMobile);
        // While logged in as the other user, that user follows me; signing up again with my mobile
        // switches back, and my follow then makes the pair mutual.
        ApiClient.getTokenService().followUser(me, 1).blockingFirst();
        Profiles.signUp(mobile);
        ApiClient.getTokenService().followUser(other, 1).blockingFirst();
        MyAttentionActivity follows = AppRobot.start(MyAttentionActivity.class);
        AppRobot.await(() -> Profiles.find(follows.getWindow().getDecorView(), "用户" + otherMobile.substring(7)) != null);
        // The follow button shows the followed state through isSelected; tapping it unfollows the
        // user.
        assertTrue(follows.findViewById(R.id.hasFocusOn).isSelected());
        AppRobot.click(follows.findViewById(R.id.hasFocusOn));
        AppRobot.await(() -> following().isEmpty());
    }

    @Test
    public void followBackFromMyFans() {
        String mobile = Profiles.newMobile();
        int me = newUser(mobile);
        String fanMobile = Profiles.newMobile();
        int fan = newUser(fanMobile);
        // The fan, logged in at this point, follows me; signing up again with my mobile logs me
        // back in to see the fan.
        ApiClient.getTokenService().followUser(me, 1).blockingFirst();
        Profiles.signUp(mobile);
        MyFansActivity fans = AppRobot.start(MyFansActivity.class);
        AppRobot.await(() -> Profiles.find(fans.getWindow().getDecorView(), "用户" + fanMobile.substring(7)) != null);
        // focusOn follows the fan back, so my follow list then holds exactly the fan.
        AppRobot.click(fans.findViewById(R.id.focusOn));
        AppRobot.await(() -> following().size() == 1);
        assertEquals(fan, (int) following().get(0).getUser_id());
    }

    @Test
    public void removeFromTheBlacklist() {
        String otherMobile = Profiles.newMobile();
        int other = newUser(otherMobile);
        newUser(Profiles.newMobile());
        // The second user, logged in at this point, blocks the other user directly on the server
        // before the list is opened.
        ApiClient.getTokenService().addBlacklist(other).blockingFirst();
        BlackListActivity list = AppRobot.start(BlackListActivity.class);
        AppRobot.await(() -> Profiles.find(list.getWindow().getDecorView(), "用户" + otherMobile.substring(7)) != null);
        Profiles.clickText(list.getWindow().getDecorView(), "移出");
        AppRobot.await(() -> blacklist().isEmpty());
    }

    private static List<FollowEntity> following() {
        // Only the first page of follows is read; each test creates at most one follow, so that
        // page is enough.
        return ApiClient.getTokenService().getFollowList(null, 20, null).blockingFirst().data.getFollow_list();
    }

    private static List<BlackListUser> blacklist() {
        // Returns the logged-in user's blacklist as the server reports it.
        return ApiClient.getTokenService().getBlackList(0, null, 20).blockingFirst().data;
    }
}
