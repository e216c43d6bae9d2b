/*
 * Drives SlideBackHelper in a Robolectric Activity with synthetic edge drags and checks that it
 * finishes the page only past a threshold; a StatusBarUtil colour check is also included. start()
 * creates the activity and sets its content before building the helper, then brings the activity
 * to visible. The helper's callback counts finishSlide calls in a field shared with the tests.
 * drag() sends a down near the left edge, two moves and an up, then lets the looper run so the
 * release settles.
 */
package com.quavifen.library.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** A slide-back page follows an edge drag and is finished once dragged past the threshold. */
@RunWith(RobolectricTestRunner.class)
public class SlideBackHelperTest {

    /**
     * Count of finishSlide calls; JUnit makes a new instance for each test, so it starts at zero.
     */
    private final int[] finished = {0};

    private SlideBackHelper start(ActivityController<Activity> controller) {
        // The helper is built after create() and setContentView but before start(), and the first
        // test expects it to sit two levels above the content view.
        controller.create();
        controller.get().setContentView(new TextView(controller.get()));
        SlideBackHelper helper = new SlideBackHelper(controller.get(), new SlideBackHelper.SlideCallback() {
            @Override
            public void finishSlide() {
                finished[0]++;
            }

            @Override
            public boolean isSlideable() {
                return true;
            }

            @Override
            public void onSlideStateChanged() {
            }

            @Override
            public void onSlideOffset(float offset) {
            }
        });
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return helper;
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // The down lands at x = from, 2 px in the tests, with a 20 px move before the jump to the
        // target x, all at y = 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, from + 20, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 100, 0));
        // 500 ms of looper time lets the helper's release movement reach its end before the
        // asserts read the translation.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void aShortEdgeDragReturnsAndALongOneFinishes() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        SlideBackHelper helper = start(controller);
        assertSame(helper, controller.get().getWindow().getDecorView().findViewById(android.R.id.content).getParent().getParent());
        int width = helper.getWidth();

        // A drag to 20% of the width should spring back, with no finish and the child's
        // translation back near 0.
        drag(helper, 2, width * 0.2f);
        assertEquals(0, finished[0]);
        assertEquals(0f, helper.getChildAt(0).getTranslationX(), 0.5f);

        // A drag to 80% should finish once, and leave the child translated a full width.
        drag(helper, 2, width * 0.8f);
        assertEquals(1, finished[0]);
        assertEquals(width, helper.getChildAt(0).getTranslationX(), 0.5f);
    }

    @Test
    public void theStatusBarColorIsDarkenedByAlpha() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StatusBarUtil.setColor(activity, Color.WHITE, 112);
        // White has 255 in each channel, and darkening by alpha 112 gives 255 × (1 − 112/255) =
        // 143 = 0x8f per channel, fully opaque.
        assertEquals(0xff8f8f8f, activity.getWindow().getStatusBarColor());
    }
}
