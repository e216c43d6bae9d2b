package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.databinding.ReleaseVideoBinding;
import com.seldevo.android.ui.video.ReleaseVideoActivity;
import com.seldevo.android.view.widget.ThemeTagView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publish screen, started with the extras the editor's export hands it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private ReleaseVideoActivity open(String video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class);
        intent.putExtra("filePath", video);
        intent.putExtra("sourceVideo", video);
        intent.putExtra("direction", 1);
        return AppRobot.start(ReleaseVideoActivity.class, intent);
    }

    /** J-PUB-RELEASE: cover and video go up through the upload tokens, the release is accepted, the screen closes. */
    @Test
    public void releaseUploadsCoverAndVideoAndCloses() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ReleaseVideoActivity release = open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699));
        ReleaseVideoBinding binding = AppRobot.binding(release);
        binding.videoTitle.setText("海边");
        AppRobot.settle(1100);
        AppRobot.click(binding.release);
        AppRobot.await(release::isFinishing);
        assertEquals("发布成功", ShootingJobTest.toast());
    }

    /** Without a session the cover token is refused: nothing is published, the button unlocks again. */
    @Test
    public void releaseWithoutSessionUnlocks() throws Exception {
        ReleaseVideoActivity release = open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699));
        ReleaseVideoBinding binding = AppRobot.binding(release);
        AppRobot.settle(1100);
        AppRobot.click(binding.release);
        assertTrue(binding.release.getIsRelease());
        AppRobot.await(() -> !binding.release.getIsRelease());
        assertTrue(!release.isFinishing());
    }

    /** J-PUB-TOPIC: the hot topics load; touching one adds it to the video's topics, once. */
    @Test
    public void hotTopicIsAddedOnce() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        ReleaseVideoBinding binding = AppRobot.binding(open(Clips.write(tmp.getRoot(), "out.mp4", 3, 0x336699)));
        AppRobot.await(() -> binding.hotThemeLayout.getChildCount() > 0);
        ThemeTagView hot = (ThemeTagView) binding.hotThemeLayout.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        hot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(hot.getThemeName().substring(1), binding.themeTagLayout.getThemeNames());
        hot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(hot.getThemeName().substring(1), binding.themeTagLayout.getThemeNames());
    }
}
