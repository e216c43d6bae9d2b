/*
 * Drives the shooting screen under Robolectric with raw touch events and reflection. Each test
 * starts the screen through readyScreen, which returns only once the shooting and magic buttons
 * are enabled. Sections are recorded with tap, and seek bars are moved with drag. Results are
 * checked by what the screen does next: a started editor intent with a non-empty file, a toast
 * with a dimmed save button, or a finishing activity. The camera and beauty checks compare check
 * boxes and seek bars with the private recorder, camera setting and renderer fields read through
 * field.
 */
package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.FURenderer;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityShootingBinding;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoEditActivity;
import com.seldevo.android.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** The shooting screen records sections with the stand-in camera and saves them into the editor; its beauty panel. */
@RunWith(RobolectricTestRunner.class)
public class ShootingJobTest {

    /**
     * Runs before each test, so the shooting screen starts with camera, microphone and storage
     * permissions already granted.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Presses a view with a raw down and up touch pair at point (1,1), both stamped with the same
     * uptime, instead of a click, so views that react to touch events get the gesture;
     * AppRobot.reach is called first.
     */
    private static void tap(View button) {
        AppRobot.reach(button);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Drags a seek bar, as a finger does, to the fraction of its track. */
    private static void drag(DiscreteSeekBar seekBar, float fraction) {
        AppRobot.reach(seekBar);
        // Maps the fraction onto the track between the paddings: with width 300 and 20 px padding
        // on each side, 0.8 gives 20 + 0.8 × 260 = 228 px; y stays at the vertical middle.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        float y = seekBar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up all land on the same x, with event times 10 ms apart, so the gesture
        // includes a move as a finger's would.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    static String toast() {
        // Looks up the toastText view inside the latest toast's own view; if no toast has been
        // shown, getLatestToast gives null and this fails with a NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    /** A screen's or view's private field. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField searches only the owner's runtime class, so a field declared in a
            // superclass is not found and the lookup fails.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast to T is unchecked; a wrong type at the call site surfaces there as a
            // ClassCastException.
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so callers need no throws clause and a
            // field that is not there fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the binding of a fresh shooting screen only after both buttons are enabled, then
     * lets 300 ms pass before any test touches it.
     */
    private static ActivityShootingBinding readyScreen() {
        ShootingActivity shooting = AppRobot.start(ShootingActivity.class);
        ActivityShootingBinding binding = AppRobot.binding(shooting);
        AppRobot.await(() -> binding.shootingButton.isEnabled() && binding.magicButton.isEnabled());
        AppRobot.settle(300);
        return binding;
    }

    /** One section of 5.5 s at the slowest speed (0.5) counts as 11 s: save makes the clip and opens the editor on it. */
    @Test
    public void slowSectionIsSavedAndOpensTheEditor() {
        ActivityShootingBinding binding = readyScreen();
        // Opens the speed bar and picks the super-slow speed before recording, so the section
        // counts at the 0.5 factor.
        AppRobot.click(binding.speedView);
        AppRobot.click(binding.shootSpeedLayout.findViewById(R.id.super_slow_speed_text));

        // The first tap starts recording and the second, 5.5 s later, stops it; 5500 ms ÷ 0.5 = 11
        // s, above the 10 s that shortRecordingIsNotSaved shows is refused.
        tap(binding.shootingButton);
        AppRobot.settle(5500);
        tap(binding.shootingButton);
        AppRobot.await(() -> binding.videoActionLayout.getVisibility() == View.VISIBLE);

        AppRobot.click(binding.saveButton);
        Activity next = null;
        Intent editor = null;
        // Polls every 100 ms for up to 15 s, because making the clip takes time; if nothing
        // starts, editor stays null and the assertion below fails with a NullPointerException.
        long end = System.currentTimeMillis() + 15000;
        while (editor == null && System.currentTimeMillis() < end) {
            AppRobot.settle(100);
            editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(VideoEditActivity.class.getName(), editor.getComponent().getClassName());
        // The saved clip must exist on disk with content, not only be named in the intent.
        assertTrue(new File(editor.getStringExtra("filePath")).length() > 0);
    }

    /** A section under 10 s is refused by save, whose button stays dimmed. */
    @Test
    public void shortRecordingIsNotSaved() {
        ActivityShootingBinding binding = readyScreen();
        tap(binding.shootingButton);
        AppRobot.settle(1000);
        tap(binding.shootingButton);
        AppRobot.await(() -> binding.videoActionLayout.getVisibility() == View.VISIBLE);

        AppRobot.click(binding.saveButton);
        assertEquals("录制时间少于10秒，再拍一段吧！", toast());
        // Alpha 0.5 is the dimmed state of the refused save button; the delta of 0.01 allows for
        // float rounding.
        assertEquals(0.5f, binding.saveButton.getAlpha(), 0.01f);
    }

    /** The delete button's dialog removes the last section; leaving with a section asks first, and its 删除 closes the screen. */
    @Test
    public void deleteDialogRemovesTheLastSectionAndLeaves() {
        ActivityShootingBinding binding = readyScreen();
        oneSecondSection(binding);
        // Confirming the delete dialog removes the only section, so the action layout is gone
        // again.
        AppRobot.click(binding.deleteButton);
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals(View.GONE, binding.videoActionLayout.getVisibility());

        oneSecondSection(binding);
        AppRobot.click(binding.closeButton);
        // With a section recorded, close asks first; confirming finishes the activity, which is
        // the root view's context.
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(((Activity) binding.getRoot().getContext()).isFinishing());
    }

    private static void oneSecondSection(ActivityShootingBinding binding) {
        tap(binding.shootingButton);
        AppRobot.settle(1000);
        tap(binding.shootingButton);
        AppRobot.await(() -> binding.videoActionLayout.getVisibility() == View.VISIBLE);
    }

    /** The flash box lights the back camera's flash; the camera box turns to the front camera, flash off. */
    @Test
    public void flashLightsOnTheBackCameraAndTheCameraBoxSwitches() {
        ActivityShootingBinding binding = readyScreen();
        Object shooting = binding.getRoot().getContext();
        CheckBox flash = binding.functionControlView.findViewById(R.id.secondCheckBox);
        AppRobot.click(flash);
        // Checks both the box and the recorder's private flashEnabled flag, read through two
        // nested reflection lookups.
        assertTrue(flash.isChecked() && (Boolean) field(field(shooting, "recorder"), "flashEnabled"));
        AppRobot.click(binding.functionControlView.findViewById(R.id.thirdCheckBox));
        // Switching the camera must set the front id in the screen's camera setting and also clear
        // the flash box.
        assertEquals(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT, ((PLCameraSetting) field(shooting, "cameraSetting")).getCameraId());
        assertFalse(flash.isChecked());
    }

    /**
     * The beauty level, the face shape (网红, shape 1), a filter (薄荷) and its level and
     * the magic effect picked through the shooting screen's beauty, filter and magic buttons reach the renderer.
     */
    @Test
    public void beautyFilterAndMagicReachTheRenderer() {
        ActivityShootingBinding binding = readyScreen();
        FURenderer renderer = field(binding.getRoot().getContext(), "beautyRenderer");

        AppRobot.click(binding.beauty);
        assertEquals(View.VISIBLE, binding.beautyControlView.getVisibility());
        AppRobot.click(binding.beautyControlView.findViewById(R.id.beauty_color_box));
        DiscreteSeekBar level = binding.beautyControlView.findViewById(R.id.beauty_seek_bar);
        // Dragging to 0.8 of the track sets the color level; the 0.011 tolerance allows for the
        // bar's whole-number progress, where 80 stands for 0.8.
        drag(level, 0.8f);
        assertEquals(0.8f, renderer.getBeautyLevel("color_level"), 0.011f);
        // the next box starts half way; going back shows the level set before
        AppRobot.click(binding.beautyControlView.findViewById(R.id.beauty_blur_box));
        assertEquals(50, level.getProgress());
        AppRobot.click(binding.beautyControlView.findViewById(R.id.beauty_color_box));
        assertEquals(80, level.getProgress(), 1);
        AppRobot.click(binding.beautyControlView.findViewById(R.id.beauty_radio_face_shape));
        AppRobot.click(binding.beautyControlView.findViewById(R.id.face_shape_1_wanghong));
        assertEquals(1f, renderer.getBeautyLevel("face_shape"), 0f);

        // Tapping the empty area closes the beauty panel, and opening filters must leave it
        // hidden.
        AppRobot.click(binding.beautyControlView.findViewById(R.id.empty_view));
        AppRobot.click(binding.filterView);
        assertEquals(View.VISIBLE, binding.filterLayout.getVisibility());
        assertEquals(View.GONE, binding.beautyControlView.getVisibility());
        // Filter items sit in the single child of the filter scroll view; the third of them is
        // picked.
        ViewGroup filters = (ViewGroup) ((ViewGroup) binding.filterLayout.findViewById(R.id.filterScrollView)).getChildAt(0);
        AppRobot.click(filters.getChildAt(2));
        drag(binding.filterLayout.findViewById(R.id.beauty_seek_bar), 0.3f);
        // The renderer's private filter and filterLevel fields must match the picked effect and
        // the 0.3 drag.
        assertEquals(EffectEnum.Effect_fu_filter_bo_he.effect(), field(renderer, "filter"));
        assertEquals(0.3f, (float) field(renderer, "filterLevel"), 0.011f);

        AppRobot.click(binding.filterLayout.findViewById(R.id.filter_description));
        AppRobot.click(binding.magicButton);
        assertEquals(View.VISIBLE, binding.magicListLayout.getVisibility());
        // each magic tab is fitted to its text, with 10 dp on each side
        ViewGroup tabs = (ViewGroup) ((ViewGroup) binding.magicListLayout.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab's left margin must equal 10 dp converted to pixels by CommonUtils.dp2px,
            // whatever the screen density.
            assertEquals(CommonUtils.dp2px(binding.getRoot().getContext(), 10f), ((ViewGroup.MarginLayoutParams) tabs.getChildAt(i).getLayoutParams()).leftMargin);
        }
        RecyclerView magic = binding.magicListLayout.findViewById(R.id.magic_list);
        // The magic list fills later, so the test waits for a first item; picking it must set the
        // renderer's effect to the none effect.
        AppRobot.await(() -> magic.getChildCount() > 0);
        AppRobot.click(magic.getChildAt(0));
        assertEquals(EffectEnum.getEffectNone(), field(renderer, "effect"));
    }
}
