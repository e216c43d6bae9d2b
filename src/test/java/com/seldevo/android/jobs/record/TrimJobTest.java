/*
 * Exercises the trim screen through its strip of frame thumbnails. open writes a clip of whole
 * seconds into a temporary folder, starts the screen on it and converts seconds into scroll
 * distance. awaitThumbnails then blocks until the screen's private frame list has a thumbnail for
 * every picture frame. The tests scroll the strip to place the cursor, act through the divide
 * button and its dialogs, and end with saveToEditor. The file it returns is opened as a media file
 * to check its duration and, for the title card, a pixel.
 */
package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.entity.VideoFrame;
import com.seldevo.android.ui.video.TransitionMakeActivity;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.seldevo.android.ui.video.VideoTrimActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The trim screen the editor's "trim" opens with the video path. */
@RunWith(RobolectricTestRunner.class)
public class TrimJobTest {
    /**
     * A fresh folder for each test holds the written clip.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private VideoTrimActivity trim;
    private RecyclerView strip;
    private TextView divide;
    private int second;

    private void open(int seconds) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra("filePath", Clips.write(tmp.getRoot(), "v.mp4", seconds, 0x204060)).putExtra("direction", 1);
        trim = AppRobot.start(VideoTrimActivity.class, intent);
        strip = trim.findViewById(R.id.recyclerView);
        divide = trim.findViewById(R.id.divide);
        // One second of video is taken as one eighth of the screen width in the strip; on a 480 px
        // wide screen that is 60 px.
        second = trim.getResources().getDisplayMetrics().widthPixels / 8;
        awaitThumbnails(seconds);
    }

    /**
     * Waits until the strip holds this many picture frames (video or title card), each with its
     * thumbnail: the screen's thumbnail task has then stopped writing into the strip.
     */
    @SuppressWarnings("unchecked")
    private void awaitThumbnails(int pictures) throws Exception {
        Field f = VideoTrimActivity.class.getDeclaredField("frames");
        f.setAccessible(true);
        List<VideoFrame> frames = (List<VideoFrame>) f.get(trim);
        AppRobot.await(() -> {
            int done = 0;
            for (int i = 0; i < frames.size(); i++) {
                VideoFrame frame = frames.get(i);
                // Only frame types 1 and 3 count as picture frames; one with an empty path still
                // lacks its thumbnail, so the wait goes on.
                if (frame.getFrameType() == 1 || frame.getFrameType() == 3) {
                    if (TextUtils.isEmpty(frame.getFramePath())) {
                        return false;
                    }
                    done++;
                }
            }
            // The count must match exactly, and the strip must have its adapter.
            return done == pictures && strip.getAdapter() != null;
        });
        AppRobot.settle(100);
    }

    /** The file that saving hands to the editor. */
    private String saveToEditor() {
        AppRobot.click(trim.findViewById(R.id.save));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        // A one-element array holds the intent, because the lambda can only assign into an
        // effectively final variable.
        Intent[] next = new Intent[1];
        AppRobot.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoEditActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("filePath");
    }

    /** Splitting at the cursor (1.0"), deleting the part after it and saving gives the editor the first part only. */
    @Test
    public void splitDeleteAndSaveKeepsTheFirstPart() throws Exception {
        open(4);
        // Scrolls one and a half seconds' width, 90 px at 60 px per second; the cursor label then
        // reads 1.0" and the divide button offers a split.
        strip.scrollBy(second * 3 / 2, 0);
        AppRobot.settle(200);
        assertEquals("分割", divide.getText().toString());
        assertEquals("1.0\"", ((TextView) trim.findViewById(R.id.currentTime)).getText().toString());
        AppRobot.click(divide);
        // Splitting leaves the four picture frames of the 4 s clip.
        awaitThumbnails(4);

        // One more second moves the cursor into the part after the split, where delete appears.
        strip.scrollBy(second, 0);
        AppRobot.settle(200);
        View delete = trim.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        AppRobot.click(delete);
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        awaitThumbnails(1);

        assertEquals(1000, new PLMediaFile(saveToEditor()).getDurationMs(), 100);
    }

    /**
     * "插入" at the start of the strip opens the title card maker with the video's size;
     * the 2.5 s card it makes goes in at the cursor, before the video, in what the editor gets.
     */
    @Test
    public void titleCardIsInsertedAtTheCursor() throws Exception {
        open(4);
        // A quarter second's scroll keeps the cursor near the start, where the divide button
        // offers insertion instead of a split.
        strip.scrollBy(second / 4, 0);
        AppRobot.settle(200);
        assertEquals("插入", divide.getText().toString());
        AppRobot.click(divide);
        Activity make = AppRobot.startNext();
        assertEquals(TransitionMakeActivity.class, make.getClass());
        assertEquals(544, make.getIntent().getIntExtra("width", 0));

        AppRobot.type(make, R.id.title_input, "第一章");
        AppRobot.click(make.findViewById(R.id.save));
        AppRobot.await(make::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the maker's
        // result code and intent are delivered to the trim screen here.
        shadowOf(trim).receiveResult(make.getIntent(), shadowOf(make).getResultCode(), shadowOf(make).getResultIntent());
        awaitThumbnails(7);

        PLMediaFile saved = new PLMediaFile(saveToEditor());
        // 6500 ms is the 2.5 s card plus the 4 s clip; a black pixel at 1 s shows the card comes
        // first.
        assertEquals(6500, saved.getDurationMs(), 100);
        assertEquals(Color.BLACK, saved.getVideoFrameByTime(1000, false).toBitmap().getPixel(0, 0));
    }
}
