/*
 * Exercises the video details screen against the class's backend. It opens the screen with a
 * videoId extra, waits for that video's TestVideoDetailsItem by walking the view tree, and then
 * drives likes, follows, the more menu, comments, sharing and download. Setup that would be slow
 * through the UI, such as following, posting comments and forwarding, goes straight to ServerApi
 * through call(), using the token that AppRobot.logIn stored. The same calls read server state
 * back to check results. Dialogs are found among Robolectric's shown dialogs, text by a tree
 * search, and request counts in the server log. Posted texts carry a nanoTime tag so they can be
 * told apart on the shared server, and the @After wait lets pending requests end.
 */
package com.seldevo.android.jobs.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ImageViewpagerActivityBinding;
import com.seldevo.android.ui.photoview.ImageViewPagerActivity;
import com.seldevo.android.ui.video.MemberVideosFragment;
import com.seldevo.android.ui.video.ReportActivity;
import com.seldevo.android.ui.video.TestVideoDetailsActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.CommentDialog;
import com.seldevo.android.view.widget.GiveALike;
import com.seldevo.android.view.widget.IconTextView;
import com.seldevo.android.view.widget.MoreMenuDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.ShareDialog;
import com.seldevo.android.view.widget.TestVideoDetailsItem;
import com.seldevo.android.view.widget.VideoPlayerLayout;
import com.seldevo.server.BackendServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Section 3 jobs on the details screen, opened with the extras a feed card passes. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** 小红's first seed video (小红 is user 13); the tests log in as 小明. */
    private static final int VIDEO = 15;
    /**
     * AUTHOR is the user id that owns VIDEO; the follow calls send it as user_id.
     */
    private static final int AUTHOR = 13;

    static VideoDetailsActivity open(int videoId) {
        // videoId is the only extra, which is what a feed card is described as passing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("videoId", videoId);
        return AppRobot.start(VideoDetailsActivity.class, intent);
    }

    static TestVideoDetailsItem item(Activity screen, int videoId) {
        // The one-element array lets the lambda keep the found view, since a lambda cannot assign
        // a local variable.
        TestVideoDetailsItem[] found = new TestVideoDetailsItem[1];
        // The whole tree search runs again on each try, because the item appears only after the
        // details arrive.
        AppRobot.await(() -> (found[0] = find(screen.getWindow().getDecorView(), TestVideoDetailsItem.class, videoId)) != null);
        return found[0];
    }

    /** The first view of the type under v (with that video id, for an item). */
    static <T extends View> T find(View v, Class<T> type, int videoId) {
        // Pre-order, depth-first search. A matching view is returned before its children are
        // searched, and the video id is compared only for a TestVideoDetailsItem. Callers looking
        // for other types pass 0, which is ignored.
        if (type.isInstance(v) && (!(v instanceof TestVideoDetailsItem) || ((TestVideoDetailsItem) v).getVideoId() == videoId)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, videoId);
                if (t != null) {
                    return t;
                }
            }
        }
        // Returns null when nothing matches; callers either await a non-null result or assert on
        // it.
        return null;
    }

    /** The window of the dialog of that type opened last that still shows. */
    static View shown(Class<? extends Dialog> type) {
        // Dialogs are listed in the order they were shown, so walking back from the end finds the
        // latest one; dismissed dialogs are skipped.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        // Throwing here instead of returning null makes a missing dialog fail at the lookup, not
        // later on a null.
        throw new AssertionError("no dialog shows");
    }

    /** Lets the app's requests of a finished test end before the next test starts. */
    @After
    public void settle() {
        // 800 ms of settling, so a request started by one test does not land in the next test.
        AppRobot.settle(800);
    }

    static View withText(View v, String text) {
        // Needs the whole text to be equal and returns the first match in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Sets up the server the way a test needs it, with the logged-in user's token, as the app's model layer calls it. */
    static String call(String what, Object... params) {
        Map<String, Object> map = new HashMap<>();
        // params are key and value pairs: ("user_id", 13, "op", 0) gives {user_id=13, op=0}. An
        // odd count throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        ServerApi api = new ServerApi();
        // The token is the logged-in user's; "detail" is sent without it.
        String token = AppPrefs.getAccessToken(RuntimeEnvironment.getApplication());
        switch (what) {
            case "follow":
                return api.followUser(RuntimeEnvironment.getApplication(), token, map);
            case "comment":
                return api.postComment(RuntimeEnvironment.getApplication(), token, map);
            case "comments":
                return api.getComments(RuntimeEnvironment.getApplication(), token, map);
            case "likeComment":
                return api.likeVideoComment(RuntimeEnvironment.getApplication(), token, map);
            case "forward":
                return api.forwardVideo(RuntimeEnvironment.getApplication(), token, map);
            case "detail":
                return api.getVideoDetail(map);
            case "myVideos":
                return api.getUserVideoList(RuntimeEnvironment.getApplication(), token, map);
            default:
                // A name not listed above fails at once, rather than silently sending nothing.
                throw new IllegalArgumentException(what);
        }
    }

    @Test
    public void detailsShowTheVideoAndItsAuthor() {
        VideoDetailsActivity screen = open(VIDEO);
        TestVideoDetailsItem item = item(screen, VIDEO);
        // Title and nickname come from the server's seed data for VIDEO.
        assertEquals("小红的视频1", item.getTitle());
        assertEquals("@小红", ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** The opened video plays once its surface shows; a tap on it pauses it. */
    @Test
    public void aTapOnThePlayingVideoPausesIt() {
        // autoplay off Wi-Fi at its default (a settings test may have left it off)
        PrefsHelper.putBoolean("extra_key_non_wifi_play", true);
        // The extra_key_non_wifi_play flag is set before opening, because autoplay on this screen
        // depends on it.
        VideoDetailsActivity screen = open(VIDEO);
        VideoPlayerLayout frame = find(item(screen, VIDEO), VideoPlayerLayout.class, VIDEO);
        TextureView texture = frame.findViewById(R.id.tuv_video);
        // Robolectric never makes the surface available by itself, so the listener is called by
        // hand with a new SurfaceTexture and the frame's size; playback starts from there.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), frame.getWidth(), frame.getHeight());
        AppRobot.await(frame::isPlaying);
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the decor view, which
        // routes them down to the frame.
        float x = at[0] + frame.getWidth() / 2f;
        float y = at[1] + frame.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        // A DOWN and an UP at the same point, 50 ms apart, make a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRobot.settle(300);
        assertTrue(!frame.isPlaying());
    }

    /** The author's page, the details screen's second page, once it shows the author. */
    static View authorPage(VideoDetailsActivity screen) {
        // Waiting for the item first means the pager's fragments exist before they are searched.
        item(screen, VIDEO);
        MemberVideosFragment author = null;
        // The last MemberVideosFragment found is kept; with none, author stays null and getView
        // below throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberVideosFragment) {
                author = (MemberVideosFragment) f;
            }
        }
        // the user swipes left to the author's page
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View page = author.getView();
        // The page counts as ready once the author's nickname shows on it.
        AppRobot.await(() -> withText(page, "小红") != null);
        return page;
    }

    /** Drags a finger up over a list by 200 px from near its bottom, as a user does at its end. */
    static void dragUp(View list) {
        AppRobot.reach(list);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts 20 px above the bottom. Ten moves 16 ms apart each go 20 px higher, reaching y -
        // 200, and the UP at t + 200 ends there.
        float y = list.getHeight() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 200, 0));
        // Runs the work queued on the main looper, so a load the drag may start is already posted
        // when the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** How many requests to this path the server has answered (its log outlives the server). */
    public static long requests(String path) throws Exception {
        // Counts every log line with the path followed by a space, over the whole run, so callers
        // compare a count taken before with one taken after.
        return Files.readAllLines(Paths.get(BackendServer.logPath())).stream().filter(l -> l.contains(path + " ")).count();
    }

    @Test
    public void authorPageShowsTheAuthorsVideos() throws Exception {
        View page = authorPage(open(VIDEO));
        android.support.v7.widget.RecyclerView grid = page.findViewById(R.id.recycler_view);
        // The adapter count includes the header row, so the wait is for some of the author's
        // videos to be listed beneath it.
        AppRobot.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 3);
        // her videos fit on one page: a drag up at its end asks for no more and leaves no loading footer
        long pages = requests("Index/userVideoList");
        dragUp(page.findViewById(R.id.refresh_view));
        dragUp(page.findViewById(R.id.refresh_view));
        AppRobot.settle(500);
        View loading = withText(grid, "正在加载...");
        assertTrue(loading == null || !loading.isShown());
        // An unchanged count means the drags requested no further page.
        assertEquals(pages, requests("Index/userVideoList"));
        // a video under the header row opens in the details
        AppRobot.await(() -> grid.getChildCount() > 1);
        // Child 0 is the header row, so child 1 is the first video.
        AppRobot.click(grid.getChildAt(1));
        assertEquals(VideoDetailsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authorAvatarOpensTheImageViewer() {
        // the avatar in the header row above the author's videos
        AppRobot.click(authorPage(open(VIDEO)).findViewById(R.id.recycler_view).findViewById(R.id.imageLayout));
        ImageViewPagerActivity viewer = (ImageViewPagerActivity) AppRobot.startNext();
        ImageViewpagerActivityBinding b = AppRobot.binding(viewer);
        // A single avatar gives a one-page pager whose counter reads "1/1".
        assertEquals("1/1", b.subtitleText.getText().toString());
        assertEquals(1, b.viewPager.getAdapter().getCount());
        View photo = viewer.findViewById(R.id.photoDraweeView);
        // The photo must fill the pager's width.
        assertEquals(b.viewPager.getWidth(), photo.getWidth());
    }

    /** Brought back after the system ended the app, the details screen is built from its saved state; a swipe still turns to the author's page. */
    @Test
    public void restoredDetailsStillSwipeToTheAuthorsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("videoId", VIDEO);
        // The controller is kept so the test can drive each lifecycle step itself.
        ActivityController<VideoDetailsActivity> before = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        item(before.get(), VIDEO);
        Bundle saved = new Bundle();
        // Pause, save and stop, in that order, as when the system ends the screen in the
        // background; the bundle gets the saved state.
        before.pause().saveInstanceState(saved).stop();
        before.get().finish();
        before.destroy();
        // setup(saved) builds a new activity from the same intent and the saved bundle.
        VideoDetailsActivity screen = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup(saved).get();
        item(screen, VIDEO);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
    }

    /** Brought back after the system ended the app on the author's page, either details screen is built again on that page, its author shown; its back arrow turns back to the video. */
    @Test
    public void detailsBroughtBackOnTheAuthorsPageTurnBackToTheVideo() {
        // The same steps run for both details classes, so each must restore in the same way.
        for (Class<? extends FragmentActivity> type : List.of(VideoDetailsActivity.class, TestVideoDetailsActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoId", VIDEO);
            ActivityController<? extends FragmentActivity> before = Robolectric.buildActivity(type, intent).setup();
            item(before.get(), VIDEO);
            ((android.support.v4.view.ViewPager) before.get().findViewById(R.id.viewPager)).setCurrentItem(1, false);
            Bundle saved = new Bundle();
            before.pause().saveInstanceState(saved).stop();
            before.get().finish();
            before.destroy();
            FragmentActivity screen = Robolectric.buildActivity(type, intent).setup(saved).get();
            android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewPager);
            assertEquals(1, pager.getCurrentItem());
            AppRobot.await(() -> withText(pager, "小红") != null);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof MemberVideosFragment) {
                    // The back arrow on the author's page turns the pager back to page 0, where
                    // the item must be found again.
                    AppRobot.click(f.getView().findViewById(R.id.back_layout));
                }
            }
            assertEquals(0, pager.getCurrentItem());
            item(screen, VIDEO);
        }
    }

    @Test
    public void likeButtonTogglesTheLike() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        TestVideoDetailsItem item = item(open(VIDEO), VIDEO);
        GiveALike like = item.findViewById(R.id.giveALike);
        // The starting state is recorded, since another test may have left the video liked; the
        // click only has to flip it.
        boolean before = like.isLiked();
        AppRobot.click(like);
        AppRobot.await(() -> like.isLiked() != before);
        // opened again, the server's answer shows the new state
        GiveALike again = item(open(VIDEO), VIDEO).findViewById(R.id.giveALike);
        assertEquals(!before, again.isLiked());
    }

    @Test
    public void followFromTheAvatarFollowsTheAuthor() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // op 0 beforehand makes the follow button visible when the screen opens, whatever an
        // earlier test left behind.
        call("follow", "user_id", AUTHOR, "op", 0);
        TestVideoDetailsItem item = item(open(VIDEO), VIDEO);
        View plus = item.findViewById(R.id.focus_on);
        assertEquals(View.VISIBLE, plus.getVisibility());
        AppRobot.click(plus);
        AppRobot.await(() -> plus.getVisibility() != View.VISIBLE);
        // following again is refused by the server: the first follow was kept
        assertTrue(call("follow", "user_id", AUTHOR, "op", 1).contains("\"code\":119"));
    }

    @Test
    public void notInterestedClosesTheDetails() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        VideoDetailsActivity screen = open(VIDEO);
        AppRobot.click(item(screen, VIDEO).findViewById(R.id.more));
        // The menu item is found by its visible text inside the shown MoreMenuDialog.
        AppRobot.click(withText(shown(MoreMenuDialog.class), "不感兴趣"));
        AppRobot.await(screen::isFinishing);
    }

    @Test
    public void reportFromTheMoreMenuSubmitsAReason() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        VideoDetailsActivity screen = open(VIDEO);
        AppRobot.click(item(screen, VIDEO).findViewById(R.id.more));
        AppRobot.click(withText(shown(MoreMenuDialog.class), "举报"));
        ReportActivity report = (ReportActivity) AppRobot.startNext();
        assertEquals("视频举报", ((TextView) report.findViewById(R.id.title)).getText().toString());
        ListView reasons = report.findViewById(R.id.listView);
        // Picks the first reason in the list, so the submit has something to send.
        AppRobot.click(reasons.getChildAt(0).findViewById(R.id.reportItem));
        AppRobot.click(report.findViewById(R.id.submit));
        AppRobot.await(report::isFinishing);
        // The success toast is looked up by its text inside the toast's view.
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "举报成功"));
    }

    @Test
    public void commentListShowsTheCommentsAndTheirLikes() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // nanoTime modulo 1000000 gives up to six digits, so this run's comment can be told from
        // earlier ones on the same server.
        String text = "看过" + System.nanoTime() % 1000000;
        // The comment is posted through the API, and its new id is parsed from the reply.
        int commentId = id(call("comment", "video_id", VIDEO, "video_comment", text));
        TestVideoDetailsItem item = item(open(VIDEO), VIDEO);
        AppRobot.click(item.findViewById(R.id.comment));
        View row = awaitRow(item, text);
        // The heart of that comment likes it on the server
        AppRobot.click(row.findViewById(R.id.tv_giveALike));
        // The regex needs comment_id and user_comment_like:1 with no brace between them, so both
        // belong to the same JSON object; (?s) lets . match newlines too.
        AppRobot.await(() -> call("comments", "video_id", VIDEO).matches("(?s).*\"comment_id\":" + commentId + ",[^{}]*\"user_comment_like\":1.*"));
    }

    static int id(String posted) {
        // Greedy .* takes the last comment_id in the reply: {"comment_id":57} gives 57. A reply
        // with no comment_id stays unchanged and makes parseInt throw NumberFormatException.
        return Integer.parseInt(posted.replaceAll(".*\"comment_id\":(\\d+).*", "$1"));
    }

    /**
     * The soft keyboard shows over the screen (height > 0) or hides: the window's visible frame loses or
     * regains its height and the window is laid out again. Robolectric gives a window the display's frame.
     */
    static void keyboard(Activity screen, int height) {
        Point real = new Point();
        // The real size is the full display, from which the keyboard's height is taken off.
        ShadowDisplay.getDefaultDisplay().getRealSize(real);
        // A height of 0 sets the display back to its full height.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(real.y - height);
        // A new layout pass lets the window notice that its visible frame changed.
        screen.getWindow().getDecorView().requestLayout();
        AppRobot.settle(100);
    }

    /** Types into the comment dialog the details page shows and submits it, the keyboard up meanwhile. */
    static void write(Activity screen, String text) {
        View dialog = shown(CommentDialog.class);
        // The keyboard is shown before typing and hidden after the publish click; the comment
        // above the next test says the comment is sent only once the keyboard is down.
        keyboard(screen, 300);
        ((TextView) dialog.findViewById(R.id.commentEdit)).setText(text);
        AppRobot.click(dialog.findViewById(R.id.published));
        keyboard(screen, 0);
    }

    // Written in the comment box, sent once the keyboard is down; a tap on a comment answers it
    @Test
    public void commentWrittenInDetailsIsListedAndAReplyCarriesItsParent() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        String text = "拍得真好" + System.nanoTime() % 1000000;
        VideoDetailsActivity screen = open(VIDEO);
        TestVideoDetailsItem item = item(screen, VIDEO);
        // This control opens the comment dialog that write() looks for.
        AppRobot.click(item.findViewById(R.id.ll_comment_lead));
        write(screen, text);
        ListView list = item.findViewById(R.id.lv_test);
        AppRobot.click(item.findViewById(R.id.comment));
        View row = awaitRow(item, text);
        String listed = call("comments", "video_id", VIDEO);
        // The regex picks the id whose object holds exactly this comment text; the text is built
        // from CJK characters and digits, so nothing in it needs escaping.
        int commentId = Integer.parseInt(listed.replaceAll("(?s).*\"comment_id\":(\\d+),[^{}]*\"comment\":\"" + text + "\".*", "$1"));
        AppRobot.reach(row);
        // performItemClick calls the list's item listener for this row as a tap would, and the
        // reply dialog opens.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The hint names the parent comment's author, who is the logged-in seed user.
        assertEquals("回复@小明", ((TextView) shown(CommentDialog.class).findViewById(R.id.commentEdit)).getHint().toString());
        write(screen, "同意" + text);
        AppRobot.await(() -> call("comments", "video_id", VIDEO)
                .matches("(?s).*\"comment\":\"同意" + text + "\"[^{}]*\"parent_id\":" + commentId + "\\b.*"));
    }

    // A reply deep in a thread lists the first earlier comments and the last; "more" shows those between
    @Test
    public void expandingAThreadShowsTheRepliesBetween() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        String tag = "-" + System.nanoTime() % 1000000;
        // parent starts at 0 for the first comment; each later one replies to the one before,
        // which builds a chain five deep.
        int parent = 0;
        for (int i = 1; i <= 5; i++) {
            parent = id(call("comment", "video_id", VIDEO, "video_comment", "楼" + i + tag, "parent_id", parent));
        }
        TestVideoDetailsItem item = item(open(VIDEO), VIDEO);
        AppRobot.click(item.findViewById(R.id.comment));
        View row = awaitRow(item, "楼5" + tag);
        ViewGroup thread = row.findViewById(R.id.secondaryComment);
        // Collapsed, the thread hides the middle replies, so the third one is absent.
        assertNull(withText(thread, "楼3" + tag));
        // The first IconTextView under the thread is the control that expands it; the 0 is ignored
        // because it is not an item.
        AppRobot.click(find(thread, IconTextView.class, 0));
        AppRobot.await(() -> withText(thread, "楼3" + tag) != null);
        for (int i = 0; i < 4; i++) {
            // After expanding, rows 0 to 3 hold the first four replies in order, each showing its
            // ordinal.
            assertNotNull(withText(thread.getChildAt(i), "楼" + (i + 1) + tag));
            assertNotNull(withText(thread.getChildAt(i), String.valueOf(i + 1)));
        }
    }

    // scrolled to its end, the comment list adds the next page; the best comment stays a single row on top
    @Test
    public void nextCommentPageShowsTheBestCommentOnce() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        String tag = "-" + System.nanoTime() % 1000000;
        // on 小红's second video, whose comments the other tests leave alone: one liked, the best, and a page more
        call("likeComment", "comment_id", id(call("comment", "video_id", 16, "video_comment", "顶" + tag)));
        for (int i = 1; i <= 20; i++) {
            call("comment", "video_id", 16, "video_comment", "第" + i + tag);
        }
        TestVideoDetailsItem item = item(open(16), 16);
        AppRobot.click(item.findViewById(R.id.comment));
        ListView list = item.findViewById(R.id.lv_test);
        // More than 20 rows means the first page has loaded.
        AppRobot.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 20);
        int rows = list.getAdapter().getCount();
        // The drag repeats inside the await until the adapter grows, because one drag may come
        // before the list is ready to load more.
        AppRobot.await(() -> {
            dragUp(list);
            return list.getAdapter().getCount() > rows;
        });
        int best = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Rows that are maps hold their Comment under "comment"; other rows are skipped and
            // only best flags are counted.
            if (row instanceof Map && ((com.seldevo.android.entity.Comment) ((Map<?, ?>) row).get("comment")).isIs_best_comment()) {
                best++;
            }
        }
        assertEquals(1, best);
    }

    /** The comment row that holds text, once the item's comment list shows it. */
    static View awaitRow(TestVideoDetailsItem item, String text) {
        ListView list = item.findViewById(R.id.lv_test);
        View[] row = new View[1];
        AppRobot.await(() -> {
            // The loop stops at the first row that holds the text.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                View child = list.getChildAt(i);
                // A row counts only if it holds commentLayout, so text found in another kind of
                // row is not taken.
                row[0] = withText(child, text) != null && child.findViewById(R.id.commentLayout) != null ? child : null;
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void deleteOwnVideoRemovesItAndClosesTheDetails() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // Forwarding creates a video owned by the logged-in user; newest() takes the highest id in
        // their list as that video.
        call("forward", "video_id", VIDEO, "title", "转给大家");
        int mine = newest(call("myVideos"));
        VideoDetailsActivity screen = open(mine);
        AppRobot.click(item(screen, mine).findViewById(R.id.more));
        // On the user's own video, the more button shows a NoticeDialog that has a delete entry.
        AppRobot.click(withText(shown(NoticeDialog.class), "删除"));
        AppRobot.await(screen::isFinishing);
        // After deletion, the highest id in the user's list is no longer the deleted video.
        assertNotEquals(mine, newest(call("myVideos")));
    }

    static int newest(String videoList) {
        // Returns 0 when the list has no video_id.
        int max = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"video_id\":(\\d+)").matcher(videoList);
        while (m.find()) {
            max = Math.max(max, Integer.parseInt(m.group(1)));
        }
        return max;
    }

    @Test
    public void shareToWeChatIsReportedAndCopyLinkFillsTheClipboard() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // The package name comes from the sharing library's WeChat entry, the one it checks for an
        // installed app.
        weChat.packageName = com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The share total is taken before sharing, and the wait below needs exactly one more.
        int shares = shares();
        VideoDetailsActivity screen = open(VIDEO);
        AppRobot.click(item(screen, VIDEO).findViewById(R.id.forwarding));
        View sheet = shown(ShareDialog.class);
        AppRobot.click(sheet.findViewById(R.id.wechatLayout));
        AppRobot.await(() -> shares() == shares + 1);
        // copy the invite text
        AppRobot.click(item(screen, VIDEO).findViewById(R.id.forwarding));
        AppRobot.click(shown(ShareDialog.class).findViewById(R.id.shareLayout));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text combines the author, the app name, the title and a share link that ends
        // in the video id.
        assertEquals("[小红]在每日一乐发布了【小红的视频1】https://api.backend.example/s/" + VIDEO, clip.getText().toString());
    }

    static int shares() {
        // Reads user_share_total from the detail reply; greedy .* keeps the last such number if
        // there are several.
        return Integer.parseInt(call("detail", "video_id", VIDEO).replaceAll(".*\"user_share_total\":(\\d+).*", "$1"));
    }

    @Test
    public void downloadSavesTheVideoToTheCameraFolder() {
        // The write permission is granted so the download can write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDetailsActivity screen = open(VIDEO);
        AppRobot.click(item(screen, VIDEO).findViewById(R.id.forwarding));
        AppRobot.click(shown(ShareDialog.class).findViewById(R.id.datLayout));
        java.io.File camera = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The wait is for the media scan broadcast, which the screen sends after saving the file.
        AppRobot.await(() -> shadowOf(screen).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        java.io.File[] saved = camera.listFiles();
        // Exactly one non-empty file must be in the camera folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
