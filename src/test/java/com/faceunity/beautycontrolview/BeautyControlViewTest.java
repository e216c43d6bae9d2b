package com.faceunity.beautycontrolview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.MotionEvent;
import android.os.SystemClock;

import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The beauty panel passes the level set for the checked box to the renderer (J-REC-BEAUTY). */
@RunWith(RobolectricTestRunner.class)
public class BeautyControlViewTest {

    @Test
    public void levelOfTheCheckedBoxReachesTheRenderer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyControlView panel = new BeautyControlView(activity);
        activity.setContentView(panel);
        FURenderer renderer = new FURenderer.Builder(activity).build();
        panel.setOnFaceUnityControlListener(renderer);

        panel.findViewById(R.id.beauty_color_box).performClick();
        DiscreteSeekBar seekBar = panel.findViewById(R.id.beauty_seek_bar);
        drag(seekBar, 0.8f);

        Float level = renderer.getBeautyLevel("color_level");
        assertEquals(seekBar.getProgress() / 100f, level, 0.001f);
        assertNull(renderer.getBeautyLevel("blur_level"));

        // the next box starts half way; going back shows the level set before
        panel.findViewById(R.id.beauty_blur_box).performClick();
        assertEquals(50, seekBar.getProgress());
        panel.findViewById(R.id.beauty_color_box).performClick();
        assertEquals(Math.round(level * 100), seekBar.getProgress());
    }

    /** Drags the seek bar, laid out 1000 px wide, to the fraction of its track. */
    public static void drag(DiscreteSeekBar seekBar, float fraction) {
        seekBar.layout(0, 0, 1000, 60);
        float x = seekBar.getPaddingLeft() + fraction * (1000 - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 30, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 30, 0));
    }
}
