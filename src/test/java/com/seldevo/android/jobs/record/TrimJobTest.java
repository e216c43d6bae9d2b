package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.seldevo.android.ui.video.VideoTrimActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J-EDIT-TRIM: the trim screen the editor's "trim" opens with the video path. */
@RunWith(RobolectricTestRunner.class)
public class TrimJobTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** Splitting at the cursor (1.0"), deleting the part after it and saving gives the editor the first part only. */
    @Test
    public void splitDeleteAndSaveKeepsTheFirstPart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra("filePath", Clips.write(tmp.getRoot(), "v.mp4", 4, 0x204060)).putExtra("direction", 1);
        VideoTrimActivity trim = AppRobot.start(VideoTrimActivity.class, intent);
        RecyclerView frames = trim.findViewById(R.id.recyclerView);
        TextView divide = trim.findViewById(R.id.divide);
        AppRobot.await(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() > 4);
        AppRobot.settle(1500);
        int second = trim.getResources().getDisplayMetrics().widthPixels / 8;

        frames.scrollBy(second * 3 / 2, 0);
        AppRobot.settle(200);
        assertEquals("分割", divide.getText().toString());
        assertEquals("1.0\"", ((TextView) trim.findViewById(R.id.currentTime)).getText().toString());
        AppRobot.click(divide);
        AppRobot.settle(1500);

        frames.scrollBy(second, 0);
        AppRobot.settle(200);
        View delete = trim.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        AppRobot.click(delete);
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        AppRobot.settle(1500);

        AppRobot.click(trim.findViewById(R.id.save));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Intent[] next = new Intent[1];
        AppRobot.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoEditActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1000, new PLMediaFile(next[0].getStringExtra("filePath")).getDurationMs(), 100);
    }
}
