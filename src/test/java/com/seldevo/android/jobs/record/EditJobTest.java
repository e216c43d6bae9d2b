package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.ui.video.ReleaseVideoActivity;
import com.seldevo.android.ui.video.VideoEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor, opened by the shooting screen's save with the recorded file. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private VideoEditActivity open(int seconds) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("filePath", Clips.write(tmp.getRoot(), "rec.mp4", seconds, 0x405060)).putExtra("direction", 1);
        VideoEditActivity edit = AppRobot.start(VideoEditActivity.class, intent);
        AppRobot.settle(300);
        return edit;
    }

    /** J-EDIT-EXPORT: "next" exports the 12 s video and opens the publish screen on the exported file. */
    @Test
    public void nextExportsAndOpensPublish() throws Exception {
        VideoEditActivity edit = open(12);
        AppRobot.click(edit.findViewById(R.id.next));
        Intent[] next = new Intent[1];
        AppRobot.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ReleaseVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(12000, new PLMediaFile(next[0].getStringExtra("filePath")).getDurationMs(), 100);
        assertTrue(edit.isFinishing());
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
