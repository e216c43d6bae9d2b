/*
 * Registers views with LoadSir and checks how LoadService replaces a registered view with a
 * FrameLayout. That layout holds the content plus state pages built by Callback subclasses, with
 * one shown at a time. The two Callback subclasses here supply bare TextViews as state pages. The
 * tests cover the default state right after register, switching to error and back to content with
 * a tap reloading, two pages sharing one LoadSir but each keeping its own state view and listener,
 * and an IllegalArgumentException for a callback class that was never added.
 */
package com.quavifen.library.loadsir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadService;
import com.quavifen.library.loadsir.core.LoadSir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page registered with LoadSir switches between its content and the state pages. */
@RunWith(RobolectricTestRunner.class)
public class LoadServiceTest {

    /**
     * Each state page is a TextView built from the inherited context, which is enough to check
     * visibility and clicks.
     */
    public static class LoadingCallback extends Callback {
        @Override
        protected View onCreateView() {
            return new TextView(context);
        }
    }

    public static class ErrorCallback extends Callback {
        @Override
        protected View onCreateView() {
            return new TextView(context);
        }
    }

    @Test
    public void showsTheDefaultStateThenErrorThenContentAndReloadsOnTap() {
        Context context = RuntimeEnvironment.getApplication();
        // The content sits at index 1 behind a filler view, so the test can check that the wrapper
        // takes the content's own index in the parent.
        LinearLayout page = new LinearLayout(context);
        View content = new View(context);
        page.addView(new View(context));
        page.addView(content);
        final int[] reloads = {0};
        LoadService service = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class).build()
                .register(content, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        reloads[0]++;
                    }
                });

        // After register, the parent's child 1 is expected to be the FrameLayout wrapper, with the
        // content inside it and hidden, and the default loading page at child 1 visible.
        FrameLayout layout = (FrameLayout) page.getChildAt(1);
        assertSame(layout, content.getParent());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());

        service.showCallback(ErrorCallback.class);
        // The error page is expected at index 2 in the wrapper, after the content and the loading
        // page.
        View error = layout.getChildAt(2);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
        // A tap on a state page should reach the OnReloadListener passed to register, raising the
        // count from 0 to 1.
        error.performClick();
        assertEquals(1, reloads[0]);

        // showSuccess brings the content back and hides the error page.
        service.showSuccess();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Two pages registered with one LoadSir each show their own state page, and a tap reloads that page. */
    @Test
    public void twoPagesOfOneLoadSirShowTheirOwnStatePages() {
        Context context = RuntimeEnvironment.getApplication();
        LoadSir loadSir = new LoadSir.Builder().addCallback(new ErrorCallback()).build();
        // One counter per page, so a tap can be shown to reach only the listener of its own page.
        final int[] reloads = {0, 0};
        LoadService[] services = new LoadService[2];
        FrameLayout[] layouts = new FrameLayout[2];
        for (int i = 0; i < 2; i++) {
            // A final copy of the loop index for the anonymous listener to capture.
            final int page = i;
            LinearLayout parent = new LinearLayout(context);
            parent.addView(new View(context));
            services[i] = loadSir.register(parent.getChildAt(0), new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    reloads[page]++;
                }
            });
            // register puts the wrapper in child 0's place in the parent, so the wrapper is read
            // back from there.
            layouts[i] = (FrameLayout) parent.getChildAt(0);
        }
        services[0].showCallback(ErrorCallback.class);
        services[1].showCallback(ErrorCallback.class);

        for (FrameLayout layout : layouts) {
            // Only ErrorCallback was added, so each wrapper should hold exactly two children: its
            // hidden content and its own visible error page.
            assertEquals(2, layout.getChildCount());
            assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
            assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
        }
        // Tapping page 1's error view should count only in reloads[1].
        layouts[1].getChildAt(1).performClick();
        assertEquals(0, reloads[0]);
        assertEquals(1, reloads[1]);
    }

    /**
     * Only LoadingCallback is added to this LoadSir, so asking to show ErrorCallback is expected
     * to throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anUnregisteredStateIsRefused() {
        View content = new View(RuntimeEnvironment.getApplication());
        new LoadSir.Builder().addCallback(new LoadingCallback()).build().register(content, null).showCallback(ErrorCallback.class);
    }
}
