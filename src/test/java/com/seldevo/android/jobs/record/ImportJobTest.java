package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityShootingBinding;
import com.seldevo.android.ui.video.ChooseDirectionActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/** Gallery clips instead of a recording: the picker, then the direction screen that turns and joins them. */
@RunWith(RobolectricTestRunner.class)
public class ImportJobTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private static Intent awaitNext() {
        Intent[] next = new Intent[1];
        AppRobot.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Two picked clips, the first turned right, are joined and opened in the editor. */
    @Test
    public void pickedClipsAreTurnedJoinedAndEdited() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShootingActivity shooting = AppRobot.start(ShootingActivity.class);
        ActivityShootingBinding binding = AppRobot.binding(shooting);
        AppRobot.click(binding.uploadButton);
        Intent picker = shadowOf(shooting).getNextStartedActivityForResult().intent;

        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(Clips.write(tmp.getRoot(), "a.mp4", 2, 0x112233), 2000, "video/mp4"));
        picked.add(new LocalMedia(Clips.write(tmp.getRoot(), "b.mp4", 3, 0x445566), 3000, "video/mp4"));
        shadowOf(shooting).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        Intent direction = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseDirectionActivity.class.getName(), direction.getComponent().getClassName());
        // The picker's start is still listed (the for-result list is a separate one): the editor is awaited alone.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity choose = AppRobot.start(ChooseDirectionActivity.class, direction);
        AppRobot.settle(500);
        AppRobot.click(choose.findViewById(R.id.right));
        AppRobot.click(choose.findViewById(R.id.save));
        Intent editor = awaitNext();
        assertEquals(VideoEditActivity.class.getName(), editor.getComponent().getClassName());
        PLMediaFile joined = new PLMediaFile(editor.getStringExtra("filePath"));
        assertEquals(5000, joined.getDurationMs());
    }

    /** A clip turned and saved while the screen is still reading the clips (the app's worker threads busy) is not saved yet, and no crash; saved again once they are read, it opens in the editor. */
    @Test
    public void aTurnedClipSavedBeforeItIsReadIsSavedOnceRead() throws Exception {
        ArrayList<String> clips = new ArrayList<>();
        clips.add(Clips.write(tmp.getRoot(), "a.mp4", 2, 0x112233));
        CountDownLatch busy = AppRobot.holdWorkers();
        Activity choose;
        try {
            choose = AppRobot.start(ChooseDirectionActivity.class, new Intent().putStringArrayListExtra("videoList", clips));
            AppRobot.click(choose.findViewById(R.id.right));
            AppRobot.click(choose.findViewById(R.id.save));
        } finally {
            busy.countDown();
        }
        // the clip's thumbnail shows once it has been read; the button takes one tap a second
        AppRobot.await(() -> ((ViewGroup) choose.findViewById(R.id.chooseDirectionFoot)).getChildCount() > 0);
        AppRobot.settle(1000);
        AppRobot.click(choose.findViewById(R.id.save));
        assertEquals(VideoEditActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    /** The direction screen draws its rounded preview where the manifest's target SDK applies. */
    @Test
    public void theDirectionScreenDrawsItsRoundedPreview() throws Exception {
        ArrayList<String> clips = new ArrayList<>();
        clips.add(Clips.write(tmp.getRoot(), "a.mp4", 2, 0x112233));
        Activity choose = AppRobot.start(ChooseDirectionActivity.class, new Intent().putStringArrayListExtra("videoList", clips));
        AppRobot.settle(500);
        View preview = choose.findViewById(R.id.preview);
        // A device sets the canvas rules of the app's target SDK (28) before the app draws.
        int before = ReflectionHelpers.getStaticField(Canvas.class, "sCompatibilityVersion");
        ReflectionHelpers.setStaticField(Canvas.class, "sCompatibilityVersion", 28);
        try {
            preview.draw(new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888)));
        } finally {
            ReflectionHelpers.setStaticField(Canvas.class, "sCompatibilityVersion", before);
        }
    }
}
