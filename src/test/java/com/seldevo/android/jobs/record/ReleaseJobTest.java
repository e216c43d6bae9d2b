/*
 * Robolectric tests of the publish screen, each started through open with a freshly written clip
 * and then driven against the class-wide backend rule. The release tests depend on the session:
 * logged in, the cover and video upload and the screen closes; logged out, the cover token is
 * refused and the release button unlocks again. Results are checked through the server's own video
 * list, the toast, the button's lock flag, the ids the @-list hands back and the preview's player.
 * Each test writes its clip into its own temporary folder.
 */
package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pili.pldroid.player.PLMediaPlayer;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityAtUserBinding;
import com.seldevo.android.databinding.ReleaseVideoBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.video.AtUserListActivity;
import com.seldevo.android.ui.video.PreviewVideoActivity;
import com.seldevo.android.ui.video.ReleaseVideoActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.ThemeTagView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The publish screen, started with the extras the editor's export hands it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobTest {
    /**
     * One backend instance serves every test in the class, so the accounts and follows the tests
     * make reach the same server.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();
    /**
     * Clips.write puts each test's generated video here, and the folder is new for each test.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The one file is passed as both the exported video and its source, with direction 1, as the
     * editor's export would pass them.
     */
    private ReleaseVideoActivity open(String video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class);
        intent.putExtra("filePath", video);
        intent.putExtra("sourceVideo", video);
        intent.putExtra("direction", 1);
        return AppRobot.start(ReleaseVideoActivity.class, intent);
    }

    /** Cover and video go up through the upload tokens, the release is accepted, the screen closes; the video lasts its 3 s. */
    @Test
    public void releaseUploadsCoverAndVideoAndCloses() throws Exception {
        // Log in before opening: without a session the cover token is refused, as
        // releaseWithoutSessionUnlocks shows.
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ReleaseVideoActivity release = open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699));
        ReleaseVideoBinding binding = AppRobot.binding(release);
        binding.videoTitle.setText("海边");
        AppRobot.settle(1100);
        AppRobot.click(binding.release);
        AppRobot.await(release::isFinishing);
        assertEquals("发布成功", ShootingJobTest.toast());
        // Reads the seed user's video list back from the server; entry 0 is taken as the newest,
        // so a 3 s clip must read "00:03" there.
        String mine = new ServerApi().getUserVideoList(release, AppPrefs.getAccessToken(release), new HashMap<>());
        assertEquals("00:03", new JsonParser().parse(mine).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("video_list")
                .get(0).getAsJsonObject().get("duration_text").getAsString());
    }

    /** Without a session the cover token is refused: nothing is published, the button unlocks again. */
    @Test
    public void releaseWithoutSessionUnlocks() throws Exception {
        ReleaseVideoActivity release = open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699));
        ReleaseVideoBinding binding = AppRobot.binding(release);
        AppRobot.settle(1100);
        AppRobot.click(binding.release);
        // Right after the tap the button is locked; the await then needs it to unlock once the
        // refused token ends the attempt.
        assertTrue(binding.release.getIsRelease());
        AppRobot.await(() -> !binding.release.getIsRelease());
        // A refused release leaves the publish screen open.
        assertTrue(!release.isFinishing());
    }

    /** The hot topics load; touching one adds it to the video's topics, once. */
    @Test
    public void hotTopicIsAddedOnce() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ReleaseVideoBinding binding = AppRobot.binding(open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699)));
        AppRobot.await(() -> binding.hotThemeLayout.getChildCount() > 0);
        ThemeTagView hot = (ThemeTagView) binding.hotThemeLayout.getChildAt(0);
        AppRobot.reach(hot);
        long t = SystemClock.uptimeMillis();
        hot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // DOWN alone already adds the topic; getThemeName().substring(1) drops the first character
        // of the hot tag's shown name before comparing it with the listed names.
        assertEquals(hot.getThemeName().substring(1), binding.themeTagLayout.getThemeNames());
        hot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // The same single name after UP shows the release of the touch does not add the topic a
        // second time.
        assertEquals(hot.getThemeName().substring(1), binding.themeTagLayout.getThemeNames());
    }

    /** The nicknames of the rows the @-list shows. */
    private static List<TextView> rows(ListView list) {
        // Only rows that hold a nickname view are collected; rows without one are skipped.
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nickname);
            if (name != null) {
                rows.add(name);
            }
        }
        return rows;
    }

    /** "@" lists the user's followees; searched for and ticked, 阿杰 comes back to the publish screen. */
    @Test
    public void followeePickedFromTheAtListIsMentioned() throws Exception {
        // Each login returns the context used to read that account's user id; the last login
        // leaves the seed user as the session that follows both.
        int hong = AppPrefs.getUserId(AppRobot.logIn("13800000002", AppRobot.SEED_PASSWORD));
        int jie = AppPrefs.getUserId(AppRobot.logIn("13800000003", AppRobot.SEED_PASSWORD));
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // blockingFirst waits for each follow to finish before the publish screen opens and asks
        // for followees.
        ApiClient.getTokenService().followUser(hong, 1).blockingFirst();
        ApiClient.getTokenService().followUser(jie, 1).blockingFirst();
        ReleaseVideoBinding binding = AppRobot.binding(open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699)));
        AppRobot.click(binding.atUserTagLayout.getChildAt(0));
        AtUserListActivity at = (AtUserListActivity) AppRobot.startNext();
        ActivityAtUserBinding list = AppRobot.binding(at);
        // Both followees must be listed before the search narrows the list.
        AppRobot.await(() -> rows(list.listView).size() >= 2);
        list.inputEditText.setText("阿杰");
        AppRobot.await(() -> rows(list.listView).size() == 1 && rows(list.listView).get(0).getText().toString().equals("阿杰"));
        // The checkbox is found through the nickname's parent, the row it belongs to.
        AppRobot.click(((View) rows(list.listView).get(0).getParent()).findViewById(R.id.cbChecked));
        // The title bar's subtitle confirms the pick and finishes the @-list.
        AppRobot.click(list.searchBar.subtitleView);
        assertTrue(at.isFinishing());
        AppRobot.settle(100);
        // Only the ticked followee's id comes back, not the other followee's.
        assertEquals(List.of(jie), binding.atUserTagLayout.getAtUserArrayList());
    }

    /** "preview" plays the video full screen and starts it again at its end; close goes back. */
    @Test
    public void previewLoopsTheVideoFullScreen() throws Exception {
        // A 1 s clip makes the restart quick to see: once past 500 ms, another 700 ms passes its
        // end.
        String video = Clips.write(tmp.getRoot(), "out.mp4", 1, 0x336699);
        AppRobot.click(open(video).findViewById(R.id.preview));
        PreviewVideoActivity preview = (PreviewVideoActivity) AppRobot.startNext();
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        PLMediaPlayer player = ShootingJobTest.field(preview.findViewById(R.id.pLVideoTextureView), "player");
        assertEquals(video, player.getDataSource());
        AppRobot.await(() -> player.isPlaying() && player.getCurrentPosition() > 500);
        long before = player.getCurrentPosition();
        AppRobot.settle(700);
        // A position lower than before while still playing means the player went back to the start
        // instead of stopping.
        assertTrue(player.isPlaying() && player.getCurrentPosition() < before);
        AppRobot.click(preview.findViewById(R.id.close));
        assertTrue(preview.isFinishing());
    }
}
