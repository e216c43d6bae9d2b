/*
 * Opens the cover picker on a clip written by Clips, drags the selection box over its thumbnails
 * with raw touch events, saves, and checks the screen finishes with result code 200 and a
 * non-empty cover file at the first path of "coverArray". Each step waits through AppRobot so the
 * picker has laid out its thumbnails before any touch.
 */
package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.ui.video.SelectCoverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The cover screen, opened by the publish screen's "cover" with the video path. */
@RunWith(RobolectricTestRunner.class)
public class CoverJobTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Scrolls the view into reach, sends one event at (x, 1) with down and event time both now,
     * then lets the main thread run for 50 ms so each step of a drag is handled before the next.
     */
    private static void touch(View v, int action, float x) {
        AppRobot.reach(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1, 0));
        AppRobot.settle(50);
    }

    /** Dragging the box over the thumbnails and saving hands back the frame under it as the cover file. */
    @Test
    public void draggedFrameBecomesTheCover() throws Exception {
        // Four seconds at 30 frames per second gives 120 frames, coloured 0x204060 upward by one
        // per frame.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class)
                .putExtra("videoPath", Clips.write(tmp.getRoot(), "v.mp4", 4, 0x204060)).putExtra("direction", 1);
        SelectCoverActivity cover = AppRobot.start(SelectCoverActivity.class, intent);
        View frames = cover.findViewById(R.id.videoFrameList);
        AppRobot.await(() -> cover.findViewById(R.id.selectBox).getVisibility() == View.VISIBLE
                && ((android.view.ViewGroup) frames).getChildCount() > 0);
        // Down at x = 10, then a move and up at half the list's width, make one drag across the
        // thumbnails.
        touch(frames, MotionEvent.ACTION_DOWN, 10);
        touch(frames, MotionEvent.ACTION_MOVE, frames.getWidth() / 2f);
        touch(frames, MotionEvent.ACTION_UP, frames.getWidth() / 2f);
        AppRobot.click(cover.findViewById(R.id.save));

        assertTrue(cover.isFinishing());
        // 200 is the screen's own result code, not Activity.RESULT_OK, which is -1.
        assertEquals(200, shadowOf(cover).getResultCode());
        List<String> covers = shadowOf(cover).getResultIntent().getStringArrayListExtra("coverArray");
        assertTrue(new File(covers.get(0)).length() > 0);
    }
}
