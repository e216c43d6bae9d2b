package com.seldevo.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.pili.pldroid.player.PlayerState;
import com.quavifen.library.swiperecyclerview.HeaderFooterAdapter;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.FragmentHomeBinding;
import com.seldevo.android.adapter.VideoDetailsPagerAdapter;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.entity.Token;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.ApiService;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.home.FocusVideoFragment;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.MainDialogManager;
import com.seldevo.android.util.QiniuUploader;
import com.seldevo.android.view.video.VideoListPlayer;
import com.seldevo.android.view.widget.VerticalViewPager;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Paging and playing in the feeds, on Robolectric's network (mobile data): with the seed plus eight
 * more videos, the end of a list loads the next page and a pull down the first again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private static int publisher;

    /** Lets the app's requests of a finished test end before the next test starts. */
    @After
    public void settle() {
        AppRobot.settle(800);
    }

    /** The first card plays; the end of the list loads the next page, a pull down the first page again. */
    @Test
    public void recommendFeedPlaysAndPages() throws Exception {
        publishEightMore();
        // A fresh start shows the home advert over the feed, which plays once the user closes it.
        MainActivity.needsRefresh = true;
        Object before = MainDialogManager.getInstance().getMainDialog();
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.await(() -> MainDialogManager.getInstance().getMainDialog() != before
                && MainDialogManager.getInstance().getMainDialog().findViewById(R.id.close_advertising_iv).getVisibility() == View.VISIBLE);
        AppRobot.click(MainDialogManager.getInstance().getMainDialog().findViewById(R.id.close_advertising_iv));
        VideoListPlayer feed = playFirst(HomeFeedJobTest.firstCard(main).findViewById(R.id.fl_video));
        RecyclerView list = feed.getVideoList().getRecyclerView();
        assertEquals(10, items(list));
        list.scrollBy(0, 100000);
        AppRobot.await(() -> items(list) > 10);
        list.scrollBy(0, -100000);
        pull(feed.getVideoList().getRefreshLayout(), 300);
        AppRobot.await(() -> items(list) == 10);
    }

    /** For a user who follows the authors of 11 videos, the first plays and the end of the list loads the next page. */
    @Test
    public void followingFeedPlaysItsFirstVideoAndPages() throws Exception {
        publishEightMore();
        int ming = AppPrefs.getUserId(AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD));
        AppRobot.logIn(newUser(), AppRobot.SEED_PASSWORD);
        ApiClient.getTokenService().followUser(publisher, 1).blockingFirst();
        ApiClient.getTokenService().followUser(ming, 1).blockingFirst();
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.click(AppRobot.<FragmentHomeBinding>binding(HomeFeedJobTest.home(main)).headerLoginBinding.tabLayout.getTabAt(0).view);
        RecyclerView list = HomeFeedJobTest.child(main, FocusVideoFragment.class).getView().findViewById(R.id.recycler_view);
        AppRobot.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.videoFrame) != null);
        playFirst(list.getChildAt(0).findViewById(R.id.videoFrame));
        assertEquals(10, items(list));
        list.scrollBy(0, 100000);
        AppRobot.await(() -> items(list) > 10);
    }

    /** Opened from a feed card, the details pager goes on past the feed's 10th video with its next page. */
    @Test
    @SuppressWarnings("unchecked")
    public void detailsPagerGoesOnWithTheFeedsNextPage() throws Exception {
        publishEightMore();
        MainActivity main = AppRobot.start(MainActivity.class);
        AppRobot.click(HomeFeedJobTest.firstCard(main).findViewById(R.id.full_screen));
        View details = AppRobot.startNext().getWindow().getDecorView();
        VerticalViewPager[] found = {null};
        AppRobot.await(() -> (found[0] = pager(details)) != null && found[0].getAdapter() != null && found[0].getAdapter().getCount() == 10);
        VerticalViewPager pager = found[0];
        pager.setCurrentItem(9, true);
        // Robolectric draws no frames, and a pager's settle ends only in the frames' computeScroll.
        AppRobot.await(() -> {
            pager.computeScroll();
            return pager.getAdapter().getCount() > 10;
        });
        Field pages = VideoDetailsPagerAdapter.class.getDeclaredField("videoDetails");
        pages.setAccessible(true);
        Set<Integer> ids = new HashSet<>();
        for (VideoDetails video : (List<VideoDetails>) pages.get(pager.getAdapter())) {
            assertTrue(ids.add(video.getVideo_id()));
        }
    }

    /** The seed plus eight more videos, published once through the server's API by a new user. */
    static void publishEightMore() throws Exception {
        if (publisher != 0) {
            return;
        }
        SeldevoVideoEntity seed = HomeFeedJobTest.hotVideos().get(0);
        byte[] clip = read(seed.getPrivate_video_down_url_list()[seed.getPrivate_video_down_url_list().length - 1]);
        byte[] cover = read(seed.getCover_img());
        publisher = AppPrefs.getUserId(AppRobot.logIn(newUser(), AppRobot.SEED_PASSWORD));
        ApiService api = ApiClient.getTokenService();
        String coverKey = upload(api.getCoverToken().blockingFirst().data, cover);
        for (int i = 0; i < 8; i++) {
            api.releaseVideo("新作" + i, upload(api.getVideoToken().blockingFirst().data, clip), 0, "", "", "[]", coverKey, "", null).blockingFirst();
        }
    }

    /** A new account, opened through the server's API with the SMS code it sent. */
    static String newUser() throws Exception {
        String mobile = "136" + (10000000 + new Random().nextInt(89999999));
        ApiClient.getTokenService().sendVerifyCode(mobile).blockingFirst();
        ApiClient.getTokenService().register(mobile, AppRobot.SEED_PASSWORD, BackendServerRule.smsCode(mobile), "test").blockingFirst();
        return mobile;
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String upload(Token token, byte[] data) throws Exception {
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), data);
        String[] key = {null};
        QiniuUploader.getInstance().upload(file.getPath(), token.getKey(), token.getToken(), new QiniuUploader.UploadCallback() {
            public void onSuccess(String uploaded) {
                key[0] = uploaded;
            }

            public void onFailure(String message) {
                key[0] = "";
            }
        });
        AppRobot.await(() -> key[0] != null);
        assertEquals(token.getKey(), key[0]);
        return key[0];
    }

    /**
     * Gives each TextureView that the list attaches in frame the surface a device's renderer would
     * (Robolectric's gives it none), until its video plays; returns the list's player.
     */
    static VideoListPlayer playFirst(ViewGroup frame) {
        View[] given = {null};
        VideoListPlayer[] feed = {null};
        AppRobot.await(() -> {
            if (frame.getChildCount() > 0 && frame.getChildAt(0) != given[0]) {
                TextureView view = (TextureView) (given[0] = frame.getChildAt(0));
                feed[0] = (VideoListPlayer) view.getSurfaceTextureListener();
                feed[0].onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
            }
            return feed[0] != null && feed[0].getPlayer() != null && feed[0].getPlayer().getPlayerState() == PlayerState.PLAYING;
        });
        return feed[0];
    }

    private static VerticalViewPager pager(View v) {
        if (v instanceof VerticalViewPager) {
            return (VerticalViewPager) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            VerticalViewPager found = pager(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The videos a list holds (without its header, footer and loading rows). */
    static int items(RecyclerView list) {
        return ((HeaderFooterAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Drags a finger down over frame by dy px, as a pull to refresh. */
    static void pull(View frame, int dy) {
        AppRobot.reach(frame);
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10f, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 10 + dy, 0));
        ShadowLooper.idleMainLooper();
    }
}
