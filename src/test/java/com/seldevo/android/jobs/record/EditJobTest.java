package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.faceunity.beautycontrolview.EffectEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.entity.Clip;
import com.seldevo.android.entity.EditConfig;
import com.seldevo.android.ui.video.ChooseMusicActivity;
import com.seldevo.android.ui.video.ReleaseVideoActivity;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.TestProgress;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** The editor, opened by the shooting screen's save with the recorded file. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private VideoEditActivity open(int seconds) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("filePath", Clips.write(tmp.getRoot(), "rec.mp4", seconds, 0x405060)).putExtra("direction", 1);
        VideoEditActivity edit = AppRobot.start(VideoEditActivity.class, intent);
        AppRobot.settle(300);
        return edit;
    }

    /** "next": the export is done and the publish screen opened; its intent. */
    private static Intent export(VideoEditActivity edit) {
        AppRobot.click(edit.findViewById(R.id.next));
        Intent[] next = new Intent[1];
        AppRobot.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ReleaseVideoActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void touch(View view, int action, float x) {
        AppRobot.reach(view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1, 0));
    }

    /** Holds an effect button, as a finger does, until the timeline has drawn the effect for a while. */
    private static void hold(View button, TestProgress timeline) throws Exception {
        Field recording = TestProgress.class.getDeclaredField("recording");
        recording.setAccessible(true);
        touch(button, MotionEvent.ACTION_DOWN, 1);
        AppRobot.await(() -> {
            try {
                return recording.getBoolean(timeline);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        AppRobot.settle(300);
        touch(button, MotionEvent.ACTION_UP, 1);
    }

    /** "next" exports the 12 s video and opens the publish screen on the exported file. */
    @Test
    public void nextExportsAndOpensPublish() throws Exception {
        VideoEditActivity edit = open(12);
        Intent next = export(edit);
        assertEquals(12000, new PLMediaFile(next.getStringExtra("filePath")).getDurationMs(), 100);
        assertTrue(edit.isFinishing());
    }

    /**
     * A held effect is marked on the timeline and goes with the export, with the
     * filter picked (薄荷) and its level; clearing empties the timeline, the back button takes the
     * last held effect off, and the play button pauses and plays again.
     */
    @Test
    public void heldEffectAndFilterLevelGoWithTheExport() throws Exception {
        VideoEditActivity edit = open(12);
        TestProgress timeline = edit.findViewById(R.id.test_progress);
        View playView = edit.findViewById(R.id.playView);
        AppRobot.click(edit.findViewById(R.id.effect));
        hold(edit.findViewById(R.id.soul), timeline);
        assertEquals(1, timeline.getClips().size());
        AppRobot.click(edit.findViewById(R.id.effect_cancel_tv));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.firstButton));
        assertEquals(0, timeline.getClips().size());
        assertEquals(View.GONE, edit.findViewById(R.id.effectControlView).getVisibility());

        AppRobot.click(edit.findViewById(R.id.effect));
        hold(edit.findViewById(R.id.effect_one_tt), timeline);
        assertEquals(View.VISIBLE, playView.getVisibility());
        AppRobot.click(edit.findViewById(R.id.effect_play_tt));
        assertEquals(View.GONE, playView.getVisibility());
        hold(edit.findViewById(R.id.mosaic), timeline);
        assertEquals(2, timeline.getClips().size());
        AppRobot.click(edit.findViewById(R.id.effect_back_tt));
        AppRobot.click(edit.findViewById(R.id.filter_radio));
        AppRobot.click(((ViewGroup) ((ViewGroup) edit.findViewById(R.id.filterScrollView)).getChildAt(0)).getChildAt(2));
        edit.findViewById(R.id.beauty_seek_bar).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AppRobot.click(edit.findViewById(R.id.effect_comfirm_tv));

        EditConfig config = (EditConfig) export(edit).getSerializableExtra("clips");
        assertEquals(1, config.getClips().size());
        Clip held = config.getClips().get(0);
        assertSame(EffectEnum.Effect_Fu_3dyanjing.effect(), held.getEffect());
        assertTrue(held.getEndMs() > held.getBeginMs());
        assertEquals(0.55f, config.getFilterLevel(), 0.001f);
        assertSame(EffectEnum.Effect_fu_filter_bo_he.effect(), config.getFilter());
    }

    /**
     * Once the music chooser has given a song, the volume dialog opens; the music
     * turned down to nothing there goes with the export, with the song.
     */
    @Test
    public void musicVolumeSetInTheDialogGoesWithTheExport() throws Exception {
        VideoEditActivity edit = open(12);
        AppRobot.click(edit.findViewById(R.id.music));
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseMusicActivity.class.getName(), choose.getComponent().getClassName());
        String song = tmp.newFile("song.mp3").getPath();
        shadowOf(edit).receiveResult(choose, 201, new Intent().putExtra("music_path", song).putExtra("music_name", "夜的节拍")
                .putExtra("music_id", 3).putExtra("music_progress", 0L).putExtra("music_duration", 30000L));

        AppRobot.click(edit.findViewById(R.id.volume));
        Dialog volume = ShadowDialog.getLatestDialog();
        assertTrue(volume.isShowing());
        touch(volume.findViewById(R.id.musicSeek), MotionEvent.ACTION_DOWN, 0);
        AppRobot.click(volume.findViewById(R.id.save));
        assertFalse(volume.isShowing());

        EditConfig config = (EditConfig) export(edit).getSerializableExtra("clips");
        assertEquals(song, config.getMusicPath());
        assertEquals(0f, config.getMusicVolume(), 0.001f);
        assertEquals(1f, config.getOriginalVolume(), 0.001f);
    }

    /**
     * "next" on a video over 30 s offers to trim it; 保存 in that dialog uploads the
     * video as it is, and the user's resource library then holds it, 32 s long.
     */
    @Test
    public void tooLongVideoSavedFromTheDialogGoesToTheLibrary() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        VideoEditActivity edit = open(32);
        AppRobot.click(edit.findViewById(R.id.next));
        Dialog tooLong = ShadowDialog.getLatestDialog();
        assertEquals("视频长度超过30秒，现在去剪辑？", ((TextView) tooLong.findViewById(R.id.hint)).getText().toString());
        AppRobot.click(tooLong.findViewById(R.id.save));
        View upload = edit.findViewById(R.id.uploadToLibrary);
        assertEquals(View.VISIBLE, upload.getVisibility());
        AppRobot.await(() -> upload.getVisibility() == View.GONE);
        assertEquals("上传成功", ShootingJobTest.toast());

        String library = new ServerApi().getResourceVideos(edit, AppPrefs.getAccessToken(edit), new HashMap<>());
        JsonObject newest = new JsonParser().parse(library).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("video_list").get(0).getAsJsonObject();
        assertEquals("00:32", newest.get("duration_text").getAsString());
        try (InputStream stored = new URL(newest.get("play_url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(tmp.getRoot().getPath(), "rec.mp4")), stored.readAllBytes());
        }
    }

    /**
     * 取消上传 tapped while the upload's token is still on its way: once the token comes the video is
     * not uploaded after all.
     */
    @Test
    public void uploadCancelledBeforeItsTokenComesUploadsNothing() throws Exception {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        VideoEditActivity edit = open(32);
        int held = library(edit).size();
        AppRobot.click(edit.findViewById(R.id.next));
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.save);
        AppRobot.reach(save);
        // tapped without running the screen's queue after the taps: the token's answer, once in,
        // waits there until the user has tapped 取消上传
        save.performClick();
        View upload = edit.findViewById(R.id.uploadToLibrary);
        View cancel = upload.findViewById(R.id.cancel);
        for (int i = 0; i < 1500 && !ShootingJobTest.<Boolean>field(upload, "tokenDone"); i++) {
            Thread.sleep(10);
        }
        assertTrue(cancel.isShown());
        cancel.performClick();
        AppRobot.settle(1000);
        assertEquals(View.GONE, upload.getVisibility());
        assertEquals(held, library(edit).size());
    }

    /** The videos in the logged-in user's resource library, newest first. */
    private static JsonArray library(VideoEditActivity edit) {
        String library = new ServerApi().getResourceVideos(edit, AppPrefs.getAccessToken(edit), new HashMap<>());
        return new JsonParser().parse(library).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("video_list");
    }

    /** Under 10 s the export is refused; the volume dialog is refused while no music is chosen. */
    @Test
    public void shortVideoAndVolumeWithoutMusicAreRefused() throws Exception {
        VideoEditActivity edit = open(5);
        AppRobot.click(edit.findViewById(R.id.next));
        assertEquals("视频时长不能小于10秒", ShootingJobTest.toast());
        AppRobot.click(edit.findViewById(R.id.volume));
        assertEquals("请先选择音乐", ShootingJobTest.toast());
        AppRobot.settle(300);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
